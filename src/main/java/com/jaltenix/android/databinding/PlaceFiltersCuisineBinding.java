/*
 * Binds a LinearLayout root holding a RelativeLayout with a text and an ImageView, plus a
 * LinearLayout, into typed fields. The constructor maps five slots by id, keeps the root private
 * and ends with invalidateAll(). A lock-guarded flag records pending state between invalidateAll()
 * and executeBindings(). No values are written to the views. bind() requires the matching layout
 * tag on the root.
 */
package com.jaltenix.android.databinding;

import android.view.View;

import com.phdmobi.timescity.R;

public class PlaceFiltersCuisineBinding extends BaseBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.rl_cuisine, 1);
        sViewsWithIds.put(R.id.tv_cuisine, 2);
        // The same id is used by the type filter layout. Ids are resolved inside this view tree
        // only, so the match does not clash.
        sViewsWithIds.put(R.id.ck_luxury_dining, 3);
        sViewsWithIds.put(R.id.ll_cuisine, 4);
    }
    // views
    public final android.widget.ImageView ckLuxuryDining;
    public final android.widget.LinearLayout llCuisine;
    private final android.widget.LinearLayout rootLayout;
    public final android.widget.RelativeLayout rlCuisine;
    public final android.widget.TextView tvCuisine;

    public PlaceFiltersCuisineBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Five slots: root 0 and ids 1 to 4.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        // Slot 3 is cast to ImageView, so the element with this id must be an ImageView or a
        // subclass of it.
        this.ckLuxuryDining = (android.widget.ImageView) bindings[3];
        this.llCuisine = (android.widget.LinearLayout) bindings[4];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.rlCuisine = (android.widget.RelativeLayout) bindings[1];
        this.tvCuisine = (android.widget.TextView) bindings[2];
        
        setRootTag(root);
        // rebind dirty flags
        invalidateAll();
    }
    private long mDirtyFlags = 0xffffffffffffffffL;
    
    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only the flag is cleared; the views keep their current state.
            mDirtyFlags = 0x0L;
        }
    }
    
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero from construction until executeBindings() runs.
            return mDirtyFlags != 0x0;
        }
    }
    public static PlaceFiltersCuisineBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // A root with a null or different tag throws and is never wrapped.
        if (!"layout/place_filters_cuisine_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PlaceFiltersCuisineBinding(bindingComponent, view);
    }
}
