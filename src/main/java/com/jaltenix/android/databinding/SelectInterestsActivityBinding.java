/*
 * Binds the interest selection layout, whose outer view is a RevealFrameLayout exposed as root.
 * mapBindings fills a six-slot array, and the constructor casts the header, close icon, done
 * button, title and hub RecyclerView out of it. dirtyFlags carries the pending-rebind state that
 * invalidateAll sets and executeBindings clears.
 */
package com.jaltenix.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.phdmobi.timescity.R;
import com.jaltenix.android.ui.widgets.RevealFrameLayout;

public class SelectInterestsActivityBinding extends BaseBinding {

    private static final IncludedLayouts sIncludes = null;
    /**
     * Slots 1 to 5 belong to the views with ids. Slot 0 is the root, so the array passed to
     * mapBindings has length 6.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.activity_selectInterest_headerLayout, 1);
        sViewsWithIds.put(R.id.activity_selectInterest_iconClose, 2);
        sViewsWithIds.put(R.id.activity_selectInterest_doneBtn, 3);
        sViewsWithIds.put(R.id.title, 4);
        sViewsWithIds.put(R.id.recycler_view_select_hub, 5);
    }
    // views
    public final TextView doneButton;
    public final RelativeLayout headerLayout;
    public final ImageView iconClose;
    /**
     * Holds slot 0, the layout's outer view, which in this binding is public.
     */
    public final RevealFrameLayout root;
    public final RecyclerView recyclerViewHubs;
    public final TextView title;
    private long dirtyFlags = -1;

    public SelectInterestsActivityBinding(DataBindingComponent bindingComponent, View view) {
        super(bindingComponent, view, 0);
        final Object[] bindings = mapBindings(bindingComponent, view, 6, sIncludes, sViewsWithIds);
        // The cast requires the done button to be a TextView in the layout. A different view type
        // at slot 3 fails here with ClassCastException.
        this.doneButton = (TextView) bindings[3];
        this.headerLayout = (RelativeLayout) bindings[1];
        this.iconClose = (ImageView) bindings[2];
        this.root = (RevealFrameLayout) bindings[0];
        this.root.setTag(null);
        this.recyclerViewHubs = (RecyclerView) bindings[5];
        this.title = (TextView) bindings[4];
        setRootTag(view);
        invalidateAll();
    }

    public static SelectInterestsActivityBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root tagged for this layout passes. Anything else, null included, throws before
        // the constructor runs.
        if (!"layout/activity_select_interests_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SelectInterestsActivityBinding(bindingComponent, view);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Marks the binding dirty, then schedules a rebind once the lock is released.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
}
