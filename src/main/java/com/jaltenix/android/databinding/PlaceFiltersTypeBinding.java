/*
 * Binds a LinearLayout root holding a RelativeLayout with a text and an ImageView, plus a
 * LinearLayout, into typed fields. It uses the same slot layout as the cuisine filter row. The
 * constructor maps five slots by id, keeps the root private and calls invalidateAll() last. One
 * flag guarded by the instance lock tracks whether a rebind is pending. bind() validates the
 * root's tag.
 */
package com.jaltenix.android.databinding;

import android.view.View;

import com.phdmobi.timescity.R;

public class PlaceFiltersTypeBinding extends BaseBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.rl_type, 1);
        sViewsWithIds.put(R.id.tv_type, 2);
        // ck_luxury_dining also appears in the cuisine filter table, and here it resolves within
        // this layout's tree.
        sViewsWithIds.put(R.id.ck_luxury_dining, 3);
        sViewsWithIds.put(R.id.ll_type, 4);
    }
    // views
    public final android.widget.ImageView ckLuxuryDining;
    public final android.widget.LinearLayout llType;
    private final android.widget.LinearLayout rootLayout;
    public final android.widget.RelativeLayout rlType;
    public final android.widget.TextView tvType;

    public PlaceFiltersTypeBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Slot 0 is the root and slots 1 to 4 follow the id table. Slot 3 must be an ImageView for
        // the cast below.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.ckLuxuryDining = (android.widget.ImageView) bindings[3];
        this.llType = (android.widget.LinearLayout) bindings[4];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.rlType = (android.widget.RelativeLayout) bindings[1];
        this.tvType = (android.widget.TextView) bindings[2];
        
        setRootTag(root);
        // rebind dirty flags
        invalidateAll();
    }
    private long mDirtyFlags = 0xffffffffffffffffL;
    
    @Override
    protected void executeBindings() {
        synchronized(this) {
            // This clears the flag and does nothing else, because no view values are bound.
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
            // Reads under the same lock as the writers, so the answer reflects the latest
            // invalidateAll() or executeBindings().
            return mDirtyFlags != 0x0;
        }
    }
    public static PlaceFiltersTypeBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only a root tagged with this exact layout string is accepted; anything else throws with
        // the tag shown.
        if (!"layout/place_filters_type_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PlaceFiltersTypeBinding(bindingComponent, view);
    }
}
