/*
 * Binds a LinearLayout-rooted row with a quick-filters label and four option TextViews into typed
 * fields. The constructor maps six slots by id, keeps the root private and finishes with
 * invalidateAll(). The only state is a lock-guarded flag, set to 1 by invalidateAll() and cleared
 * by executeBindings(). No text or selection is bound here. bind() checks the root's layout tag.
 */
package com.jaltenix.android.databinding;

import android.view.View;

import com.phdmobi.timescity.R;

public class PlaceFiltersCostBinding extends BaseBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // The label takes slot 1 and the four option texts take 2 to 5 in order. The constructor's
        // casts read them back by these numbers.
        sViewsWithIds.put(R.id.tv_quick_filters, 1);
        sViewsWithIds.put(R.id.tv_free, 2);
        sViewsWithIds.put(R.id.tv_one, 3);
        sViewsWithIds.put(R.id.tv_two, 4);
        sViewsWithIds.put(R.id.tv_three, 5);
    }
    // views
    private final android.widget.LinearLayout rootLayout;
    public final android.widget.TextView tvFree;
    public final android.widget.TextView tvOne;
    public final android.widget.TextView tvQuickFilters;
    public final android.widget.TextView tvThree;
    public final android.widget.TextView tvTwo;

    public PlaceFiltersCostBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Six slots: root 0 plus ids 1 to 5.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvFree = (android.widget.TextView) bindings[2];
        this.tvOne = (android.widget.TextView) bindings[3];
        this.tvQuickFilters = (android.widget.TextView) bindings[1];
        this.tvThree = (android.widget.TextView) bindings[5];
        this.tvTwo = (android.widget.TextView) bindings[4];
        
        setRootTag(root);
        // rebind dirty flags
        invalidateAll();
    }
    private long mDirtyFlags = 0xffffffffffffffffL;
    
    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flags are zeroed under the lock, so a concurrent hasPendingBindings() sees
            // either the old value or 0.
            mDirtyFlags = 0x0L;
        }
    }
    
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Only bit 0 is set here, unlike the all-ones start value; hasPendingBindings() treats any nonzero
            // value alike.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // After construction this returns true, because invalidateAll() has left 1.
            return mDirtyFlags != 0x0;
        }
    }
    public static PlaceFiltersCostBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Any tag other than this exact string, null included, throws before construction.
        if (!"layout/place_filters_cost_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PlaceFiltersCostBinding(bindingComponent, view);
    }
}
