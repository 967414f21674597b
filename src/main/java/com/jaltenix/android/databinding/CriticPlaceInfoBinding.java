/*
 * Binds the root, a card, a call block with phone number and button, a map block with venue,
 * address and button, and a more-info text from one inflated layout into typed final fields.
 * viewIdMap gives the nine ids slots 1 to 9, mapBindings fills a ten-entry array with the root at
 * 0, and the constructor casts each slot. No data is bound: invalidateAll sets dirtyFlags and
 * requests a rebind, and executeBindings clears it, both under the instance lock.
 */
package com.jaltenix.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.phdmobi.timescity.R;

public class CriticPlaceInfoBinding extends BaseBinding {

    private static final IncludedLayouts includedLayouts = null;

    /**
     * Slots 1 to 8 hold the same ids as in the place item layout. Each map is private to its class.
     */
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        // The place item map keeps these same ids at slots 4 to 11, so a slot number cannot be
        // copied from one map to the other.
        viewIdMap.put(R.id.card_container, 1);
        viewIdMap.put(R.id.call_container, 2);
        viewIdMap.put(R.id.phone_number, 3);
        viewIdMap.put(R.id.place_detail_call_btn, 4);
        viewIdMap.put(R.id.map_container, 5);
        viewIdMap.put(R.id.tv_venue, 6);
        viewIdMap.put(R.id.tv_address, 7);
        viewIdMap.put(R.id.place_detail_map_btn, 8);
        // more_info is the one id not in the place item map, and its slot 9 is the highest here.
        viewIdMap.put(R.id.more_info, 9);
    }


    public final android.widget.RelativeLayout callContainer;

    public final android.widget.LinearLayout cardContainer;

    public final android.widget.LinearLayout rootLayout;

    public final android.widget.RelativeLayout mapContainer;

    public final android.widget.TextView moreInfoText;

    public final android.widget.TextView phoneText;

    public final android.widget.ImageView callButton;

    public final android.widget.ImageView mapButton;

    public final android.widget.TextView addressText;

    public final android.widget.TextView venueText;
    private long dirtyFlags = -1L;

    public CriticPlaceInfoBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Ten entries: slots 1 to 9 plus the root at 0.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, includedLayouts, viewIdMap);
        this.callContainer = (android.widget.RelativeLayout) bindings[2];
        this.cardContainer = (android.widget.LinearLayout) bindings[1];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Cast to RelativeLayout as in the place item binding; the event binding casts the same id
        // to LinearLayout.
        this.mapContainer = (android.widget.RelativeLayout) bindings[5];
        this.moreInfoText = (android.widget.TextView) bindings[9];
        this.phoneText = (android.widget.TextView) bindings[3];
        this.callButton = (android.widget.ImageView) bindings[4];
        this.mapButton = (android.widget.ImageView) bindings[8];
        this.addressText = (android.widget.TextView) bindings[7];
        this.venueText = (android.widget.TextView) bindings[6];
        setRootTag(root);
        // Requests the first rebind, which only resets dirtyFlags to zero.
        invalidateAll();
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

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.dirtyFlags;
            // After this reset hasPendingBindings returns false until invalidateAll sets the flag
            // again.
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

    public static CriticPlaceInfoBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws for a missing or foreign tag, before any slot is cast.
        if (!"layout/critic_place_info_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CriticPlaceInfoBinding(bindingComponent, view);
    }

}
