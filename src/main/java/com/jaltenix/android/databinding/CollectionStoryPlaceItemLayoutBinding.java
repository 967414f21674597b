/*
 * Wraps one inflated layout that shows a title, a love button and a summary, plus a call block
 * with a phone number and a map block with venue, address and button, in typed final fields.
 * viewIdMap gives the eleven ids slots 1 to 11; mapBindings gathers them, with the root at 0, into
 * a twelve-entry array, and the constructor casts each slot. dirtyFlags, guarded by the instance
 * lock, tracks only whether a rebind is pending, and no data is written to the views.
 */
package com.jaltenix.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.phdmobi.timescity.R;
import com.jaltenix.android.ui.widgets.CustomLikeButton;

public class CollectionStoryPlaceItemLayoutBinding extends BaseBinding {

    private static final IncludedLayouts includedLayouts = null;

    private static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(R.id.tv_title, 1);
        viewIdMap.put(R.id.iv_place_love, 2);
        viewIdMap.put(R.id.tv_summary, 3);
        // card_container sits at slot 4 here but at slot 1 in the critic info map, so slot numbers
        // are local to each class.
        viewIdMap.put(R.id.card_container, 4);
        viewIdMap.put(R.id.call_container, 5);
        viewIdMap.put(R.id.phone_number, 6);
        viewIdMap.put(R.id.place_detail_call_btn, 7);
        viewIdMap.put(R.id.map_container, 8);
        viewIdMap.put(R.id.tv_venue, 9);
        viewIdMap.put(R.id.tv_address, 10);
        viewIdMap.put(R.id.place_detail_map_btn, 11);
    }


    public final android.widget.RelativeLayout callContainer;

    public final android.widget.LinearLayout cardContainer;

    /**
     * Declared with the imported name, while the constructor casts with the full name; both refer
     * to the same type.
     */
    public final CustomLikeButton placeLoveButton;

    public final android.widget.RelativeLayout mapContainer;

    public final android.widget.TextView phoneText;

    public final android.widget.ImageView callButton;

    public final android.widget.ImageView mapButton;

    public final android.widget.LinearLayout rootLayout;

    public final android.widget.TextView addressText;

    public final com.jaltenix.android.ui.widgets.HtmlJsonView summaryView;

    public final android.widget.TextView titleText;

    public final android.widget.TextView venueText;
    private long dirtyFlags = -1L;

    public CollectionStoryPlaceItemLayoutBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Twelve entries: slots 1 to 11 from the map plus the root at 0.
        final Object[] bindings = mapBindings(bindingComponent, root, 12, includedLayouts, viewIdMap);
        this.callContainer = (android.widget.RelativeLayout) bindings[5];
        this.cardContainer = (android.widget.LinearLayout) bindings[4];
        // Slot 2 is the iv_place_love entry; the view there must be a CustomLikeButton or the cast
        // throws.
        this.placeLoveButton = (com.jaltenix.android.ui.widgets.CustomLikeButton) bindings[2];
        this.mapContainer = (android.widget.RelativeLayout) bindings[8];
        this.phoneText = (android.widget.TextView) bindings[6];
        this.callButton = (android.widget.ImageView) bindings[7];
        this.mapButton = (android.widget.ImageView) bindings[11];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Removing the root's layout tag makes any later bind on the same view fail.
        this.rootLayout.setTag(null);
        this.addressText = (android.widget.TextView) bindings[10];
        this.summaryView = (com.jaltenix.android.ui.widgets.HtmlJsonView) bindings[3];
        this.titleText = (android.widget.TextView) bindings[1];
        this.venueText = (android.widget.TextView) bindings[9];
        setRootTag(root);
        // Requests the first rebind after all fields are final; executeBindings will only reset
        // dirtyFlags.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Non-zero means pending: -1 at creation, 1 after invalidateAll, 0 only after
            // executeBindings.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    public static CollectionStoryPlaceItemLayoutBinding bind(View view, DataBindingComponent bindingComponent) {
        // Stops a mismatched view before any of the twelve casts can run.
        if (!"layout/collection_story_place_item_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CollectionStoryPlaceItemLayoutBinding(bindingComponent, view);
    }

}
