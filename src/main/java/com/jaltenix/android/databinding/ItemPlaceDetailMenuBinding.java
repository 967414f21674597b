/*
 * Binds one inflated thumbnail cell: a FrameLayout root holding an ImageView. bind checks the
 * layout tag before constructing. The constructor maps two slots, clears the root tag and calls
 * invalidateAll so that one pass is pending. Because no values are bound, executeBindings only
 * clears the flag that hasPendingBindings reports.
 */
package com.jaltenix.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

/**
 * Binds item_place_detail_menu: one thumbnail image of a media strip.
 */
public class ItemPlaceDetailMenuBinding extends BaseBinding {

    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;
    private long dirtyFlags = -1L;
    public final ImageView image;
    public final FrameLayout rootLayout;

    static {
        includes = null;
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(com.phdmobi.timescity.R.id.image, 1);
    }

    public ItemPlaceDetailMenuBinding(DataBindingComponent bindingComponent, View v) {
        super(bindingComponent, v, 0);
        // Two slots: the root FrameLayout at 0 and the image view at 1, the only id mapped.
        Object[] views = mapBindings(bindingComponent, v, 2, includes, viewsWithIds);
        this.rootLayout = (FrameLayout) views[0];
        // The root's layout tag is no longer needed after bind has checked it, so it is cleared
        // here.
        this.rootLayout.setTag(null);
        this.image = (ImageView) views[1];
        setRootTag(v);
        invalidateAll();
    }

    public static ItemPlaceDetailMenuBinding bind(View view, DataBindingComponent bindingComponent) {
        Object tag = view.getTag();
        // Null or foreign tags throw with the tag in the message, for example "view tag isn't
        // correct on view:null".
        if (!"layout/item_place_detail_menu_0".equals(tag)) {
            throw new RuntimeException("view tag isn't correct on view:" + tag);
        }
        return new ItemPlaceDetailMenuBinding(bindingComponent, view);
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Returns true from construction until a pass sets the flag to 0, and again after each
     * invalidateAll.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
}
