/*
 * Binds a layout rooted in a RelativeLayout to three typed child views. The constructor maps the
 * tree into four slots by id, keeps typed references and ends with invalidateAll(). No values are
 * pushed into the views. mDirtyFlags, guarded by the instance lock, only records whether a rebind
 * is pending between invalidateAll() and executeBindings(). bind() checks the root's tag before
 * constructing.
 */
package com.jaltenix.android.databinding;

import android.view.View;

import com.phdmobi.timescity.R;

public class NewTagsRestaurantBinding extends BaseBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.newtags_for_restaurant, 1);
        sViewsWithIds.put(R.id.ll_restaurant_catagories, 2);
        sViewsWithIds.put(R.id.tv_restaurant_catagories, 3);
    }
    // views
    public final android.widget.RelativeLayout rootLayout;
    public final android.widget.LinearLayout llRestaurantCatagories;
    public final android.widget.LinearLayout newTagsForRestaurant;
    public final android.widget.TextView tvRestaurantCatagories;

    public NewTagsRestaurantBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Slot 0 is the root and slots 1 to 3 come from sViewsWithIds. sIncludes is null because
        // no other binding is nested here.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.llRestaurantCatagories = (android.widget.LinearLayout) bindings[2];
        this.newTagsForRestaurant = (android.widget.LinearLayout) bindings[1];
        this.tvRestaurantCatagories = (android.widget.TextView) bindings[3];
        
        setRootTag(root);
        // rebind dirty flags
        invalidateAll();
    }
    /**
     * Every access to the flags below holds the instance lock, so hasPendingBindings() on one thread sees a executeBindings() or
     * invalidateAll() made on another.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    
    @Override
    protected void executeBindings() {
        // Resets only the flag; nothing here writes to the mapped views.
        synchronized(this) {
            mDirtyFlags = 0x0L;
        }
    }
    
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        // The flag is set before requestRebind() runs, so hasPendingBindings() already reports pending work while requestRebind() is
        // executing.
        requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true right after construction, because the constructor ends with
            // invalidateAll(). It stays true until executeBindings() runs.
            return mDirtyFlags != 0x0;
        }
    }
    public static NewTagsRestaurantBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // The tag must match this exact string. A view inflated from any other layout throws here
        // instead of failing later on a bad cast.
        if (!"layout/new_tags_itemview_restaurant_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new NewTagsRestaurantBinding(bindingComponent, view);
    }
}
