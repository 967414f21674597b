/*
 * Maps a RelativeLayout-rooted layout to three typed child views and tracks whether a rebind is
 * pending. The constructor fills a four-slot array by id, stores the typed views and calls
 * invalidateAll(). That method sets a single lock-guarded flag, and executeBindings() clears it.
 * No view values are assigned. bind() accepts only a root whose tag names the expected layout.
 */
package com.jaltenix.android.databinding;

import android.view.View;

import com.phdmobi.timescity.R;

public class NewTagsShoppingBinding extends BaseBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.newtags_for_shopping, 1);
        sViewsWithIds.put(R.id.ll_shopping_catagories, 2);
        sViewsWithIds.put(R.id.tv_shopping_catagories_click, 3);
    }
    // views
    public final android.widget.RelativeLayout rootLayout;
    public final android.widget.LinearLayout llShoppingCatagories;
    public final android.widget.LinearLayout newTagsForShopping;
    public final android.widget.TextView tvShoppingCatagoriesClick;

    public NewTagsShoppingBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Four slots: 0 for the root, 1 to 3 from the id table, and none for includes.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // The root's layout tag is dropped once mapping has used it, and setRootTag() below stores
        // this binding on the root.
        this.rootLayout.setTag(null);
        this.llShoppingCatagories = (android.widget.LinearLayout) bindings[2];
        this.newTagsForShopping = (android.widget.LinearLayout) bindings[1];
        this.tvShoppingCatagoriesClick = (android.widget.TextView) bindings[3];
        
        setRootTag(root);
        // rebind dirty flags
        invalidateAll();
    }
    /**
     * Assigned after super() returns; the invalidateAll() call that closes the constructor overwrites it with
     * 1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    
    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flag goes to zero and no view is written, so a rebind here only ends the pending
            // state.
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
            // This reads the same lock that invalidateAll() and executeBindings() take, so a flag
            // change made on another thread is visible here.
            return mDirtyFlags != 0x0;
        }
    }
    public static NewTagsShoppingBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // The expected tag is new_tags_itemview, which is the string the layout root must carry
        // for this binding. Any other tag, including null, throws.
        if (!"layout/new_tags_itemview_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new NewTagsShoppingBinding(bindingComponent, view);
    }
}
