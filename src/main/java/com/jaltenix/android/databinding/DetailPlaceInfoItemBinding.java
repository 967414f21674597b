/*
 * Exposes the views of a place-info item as final fields: a map container and map row, venue and
 * address texts, a map button, and cost and timings rows with their texts. The constructor fills
 * eleven slots once by view ID, clears the root's marker tag and requests the first pass. No
 * values are bound, so each pass only resets the dirty flag. Callers set text and visibility
 * directly on the exposed views.
 */
package com.jaltenix.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.phdmobi.timescity.R;

public class DetailPlaceInfoItemBinding extends BaseBinding  {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 1 to 10 are filled from these IDs; slot 0 is the root.
     */
    private static final SparseIntArray sViewsWithIds;
    public final LinearLayout costContainer;
    public final LinearLayout mapLayout;
    public final RelativeLayout mapFragmentContainer;
    /**
     * Private, so the root itself is not reachable through this binding's fields.
     */
    private final LinearLayout rootLayout;
    public final LinearLayout moreInfoContainer;
    public final ImageView mapButton;
    public final LinearLayout timingsContainer;
    public final TextView addressText;
    public final TextView costForTwoText;
    public final TextView timingsText;
    public final TextView venueText;
    /**
     * -1 before the constructor's invalidateAll, 1 after it, and 0 once a pass has run.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        // The map part takes slots 1 to 5: the container, the row, the venue and address texts,
        // and the button.
        sViewsWithIds.put(R.id.map_container, 1);
        sViewsWithIds.put(R.id.ll_map, 2);
        sViewsWithIds.put(R.id.tv_venue, 3);
        sViewsWithIds.put(R.id.tv_address, 4);
        sViewsWithIds.put(R.id.place_detail_map_btn, 5);
        // The more-info part takes slots 6 to 10: its container, then a container and text for the
        // cost and again for the timings.
        sViewsWithIds.put(R.id.more_info_container, 6);
        sViewsWithIds.put(R.id.cost_container, 7);
        sViewsWithIds.put(R.id.tv_cost_for_two, 8);
        sViewsWithIds.put(R.id.timings_container, 9);
        sViewsWithIds.put(R.id.tv_timings, 10);
    }

    public DetailPlaceInfoItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Count 11 is the highest slot (10) plus one.
        Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.costContainer = ((LinearLayout) bindings[7]);
        this.mapLayout = ((LinearLayout) bindings[2]);
        this.mapFragmentContainer = ((RelativeLayout) bindings[1]);
        this.rootLayout = ((LinearLayout) bindings[0]);
        // Clearing the marker tag means the same view cannot be passed to bind a second time.
        this.rootLayout.setTag(null);
        this.moreInfoContainer = ((LinearLayout) bindings[6]);
        this.mapButton = ((ImageView) bindings[5]);
        this.timingsContainer = ((LinearLayout) bindings[9]);
        this.addressText = ((TextView) bindings[4]);
        this.costForTwoText = ((TextView) bindings[8]);
        this.timingsText = ((TextView) bindings[10]);
        this.venueText = ((TextView) bindings[3]);
        setRootTag(root);
        // Called last, so the rebind it requests runs only after every field is assigned.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            // With nothing bound, resetting the flag is the whole pass.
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public static DetailPlaceInfoItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // The tag must be exactly this string; otherwise RuntimeException reports the tag found.
        if (!"layout/detail_place_info_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DetailPlaceInfoItemBinding(bindingComponent, view);
    }
}
