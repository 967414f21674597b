/*
 * Gives typed access to the address and map section of a place-detail screen: two FrameLayouts, a
 * gradient view and an address text under a LinearLayout root. The four ids take slots 1 to 4 and
 * the root slot 0; the constructor casts each slot to its field. The dirty-flag methods match the
 * other flat bindings, with invalidateAll setting 1 and executeBindings clearing it under the
 * instance lock.
 */
package com.jaltenix.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.phdmobi.timescity.R;

public class LayoutPlaceDetailAddressMapBinding extends BaseBinding  {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.map_frame_layout, 1);
        sViewsWithIds.put(R.id.map_container, 2);
        // Ids mix snake case and camel case (placeDetail_mapGradient); the fields fold both into
        // camel case.
        sViewsWithIds.put(R.id.placeDetail_mapGradient, 3);
        sViewsWithIds.put(R.id.placeDetail_mapAddress, 4);
    }
    public final FrameLayout mapContainer;
    public final FrameLayout mapFrameLayout;
    public final TextView placeDetailMapAddress;
    /**
     * Typed as plain View, so slot 3 accepts whatever view class the layout uses there.
     */
    public final View placeDetailMapGradient;
    public final LinearLayout rootLayout;

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    private long mDirtyFlags = -1L;

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public LayoutPlaceDetailAddressMapBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Five slots: root plus four ids.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        // mapContainer is slot 2 and mapFrameLayout slot 1, the reverse of field order; both slots
        // hold FrameLayouts, so swapped indices would give each field the other view with no cast
        // error.
        this.mapContainer = (FrameLayout) bindings[2];
        this.mapFrameLayout = (FrameLayout) bindings[1];
        this.placeDetailMapAddress = (TextView) bindings[4];
        this.placeDetailMapGradient = (View) bindings[3];
        this.rootLayout = (LinearLayout) bindings[0];
        // The root's layout tag is cleared once slot 0 is filled.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    public static LayoutPlaceDetailAddressMapBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view tagged for any other layout, or not tagged, throws here.
        if (!"layout/layout_place_detail_address_map_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutPlaceDetailAddressMapBinding(bindingComponent, view);
    }
}
