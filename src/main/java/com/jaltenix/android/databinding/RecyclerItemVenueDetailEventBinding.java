/*
 * Binds the venue-detail event row layout to typed view fields, so callers can reach its map,
 * address and location views without looking them up. The static bind checks the root view's
 * layout tag before it builds a binding. The constructor then has mapBindings fill a six-slot
 * array: slot 0 is the root, and slots 1 to 5 come from sViewsWithIds. Dirty flags are read and
 * written under the instance lock. The constructor's invalidateAll sets them to 1 and asks for a
 * rebind, executeBindings clears them, and hasPendingBindings reports whether that clear has
 * happened yet.
 */
package com.jaltenix.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.phdmobi.timescity.R;
import com.jaltenix.android.ui.widgets.WhatsHotImageView;

public class RecyclerItemVenueDetailEventBinding extends BaseBinding {
    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps each view resource id to its slot in the array that mapBindings returns. These slot
     * numbers must match the indexes the constructor reads. For example, R.id.rl_map goes to slot
     * 5, and slot 5 is cast to RelativeLayout.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final WhatsHotImageView ivMap;
    public final RelativeLayout llEventDetailsAddress;
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces this with 1. A new
     * binding therefore reports pending work until executeBindings runs.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    public final RelativeLayout rootLayout;
    public final RelativeLayout rlMap;
    public final TextView tvEventDetailsLocation;
    public final TextView tvVanueCity;

    static {
        sViewsWithIds.put(R.id.iv_map, 1);
        sViewsWithIds.put(R.id.ll_event_details_address, 2);
        sViewsWithIds.put(R.id.tv_vanue_city, 3);
        sViewsWithIds.put(R.id.tv_event_details_location, 4);
        sViewsWithIds.put(R.id.rl_map, 5);
    }

    public RecyclerItemVenueDetailEventBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The length is 6: the root slot plus the five ids above. Each cast below throws
        // ClassCastException if the layout holds a different view type at that id.
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.ivMap = (WhatsHotImageView) bindings[1];
        this.llEventDetailsAddress = (RelativeLayout) bindings[2];
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the layout tag only after mapBindings has used it to place the root in slot 0.
        this.rootLayout.setTag(null);
        this.rlMap = (RelativeLayout) bindings[5];
        this.tvEventDetailsLocation = (TextView) bindings[4];
        this.tvVanueCity = (TextView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // Only resets the flags and writes nothing to the views, so hasPendingBindings returns
        // false straight after.
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public static RecyclerItemVenueDetailEventBinding bind(View view, DataBindingComponent bindingComponent) {
        // The comparison starts from the constant string, so a null tag reaches the throw below
        // instead of causing a NullPointerException.
        if ("layout/recycler_item_venue_detail_event_0".equals(view.getTag())) {
            return new RecyclerItemVenueDetailEventBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
