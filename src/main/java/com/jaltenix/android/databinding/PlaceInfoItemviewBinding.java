package com.jaltenix.android.databinding;

import android.view.View;

import com.phdmobi.timescity.R;

/**
 * Binding for a small info row: an icon ImageView at slot 1, a title TextView at slot 2 and a
 * RelativeLayout root at slot 0.
 */
public class PlaceInfoItemviewBinding extends android.a.g {

    private static final android.a.g.b_2 sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.icon_img, 1);
        sViewsWithIds.put(R.id.tv_title_place, 2);
    }
    // views
    public final android.widget.ImageView iconImg;
    public final android.widget.RelativeLayout rootLayout;
    public final android.widget.TextView tvTitlePlace;

    public PlaceInfoItemviewBinding(android.a.d_2 bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 3 = two mapped ids plus the root slot.
        final Object[] bindings = a(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.iconImg = (android.widget.ImageView) bindings[1];
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvTitlePlace = (android.widget.TextView) bindings[2];
        
        a(root);
        // rebind dirty flags
        d();
    }
    private long mDirtyFlags = 0xffffffffffffffffL;
    
    @Override
    protected void c() {
        synchronized(this) {
            mDirtyFlags = 0x0L;
        }
    }
    
    @Override
    public void d() {
        synchronized(this) {
            // The binding is marked pending before g() is called. The constructor calls this last,
            // so the flags read 1 when g() is first entered.
            mDirtyFlags = 0x1L;
        }
        g();
    }
    
    @Override
    public boolean e() {
        synchronized(this) {
            return mDirtyFlags != 0x0;
        }
    }
    public static PlaceInfoItemviewBinding bind(android.view.View view, android.a.d_2 bindingComponent) {
        if (!"layout/place_info_itemview_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PlaceInfoItemviewBinding(bindingComponent, view);
    }
}
