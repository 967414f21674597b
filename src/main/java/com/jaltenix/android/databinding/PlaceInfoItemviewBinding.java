/*
 * Binds a RelativeLayout row holding an icon ImageView and a title TextView to public typed
 * fields, with the root public too. The constructor maps three slots by id, stores the views and
 * ends with invalidateAll(). A lock-guarded flag is the only state: invalidateAll() sets it and
 * executeBindings() clears it. No values are bound. bind() checks the root's tag.
 */
package com.jaltenix.android.databinding;

import android.view.View;

import com.phdmobi.timescity.R;

public class PlaceInfoItemviewBinding extends BaseBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.icon_img, 1);
        sViewsWithIds.put(R.id.tv_title_place, 2);
    }
    // views
    public final android.widget.ImageView iconImg;
    public final android.widget.RelativeLayout rootLayout;
    public final android.widget.TextView tvTitlePlace;

    public PlaceInfoItemviewBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Three slots: root 0, icon 1 and title 2.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.iconImg = (android.widget.ImageView) bindings[1];
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // The tag is cleared once mapping has used it, before setRootTag() stores this binding on
        // the root.
        this.rootLayout.setTag(null);
        this.tvTitlePlace = (android.widget.TextView) bindings[2];
        
        setRootTag(root);
        // rebind dirty flags
        invalidateAll();
    }
    private long mDirtyFlags = 0xffffffffffffffffL;
    
    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing to zero ends the pending state. Nothing else happens because the views
            // receive no values.
            mDirtyFlags = 0x0L;
        }
    }
    
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // The binding is marked pending before requestRebind() is called. The constructor calls this last,
            // so the flags read 1 when requestRebind() is first entered.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Starts true after construction and turns false only after executeBindings().
            return mDirtyFlags != 0x0;
        }
    }
    public static PlaceInfoItemviewBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Fails for a null tag as well as for a wrong one, and no binding object is created in
        // either case.
        if (!"layout/place_info_itemview_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PlaceInfoItemviewBinding(bindingComponent, view);
    }
}
