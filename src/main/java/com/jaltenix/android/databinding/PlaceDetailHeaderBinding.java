/*
 * Wraps a place detail header whose root is a DetailHeaderMediaView, exposed as mediaView. A
 * single slot is mapped, the root is tagged with this binding, and a pass is requested that only
 * clears dirtyFlags.
 */
package com.jaltenix.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.jaltenix.android.ui.widgets.DetailHeaderMediaView;

public class PlaceDetailHeaderBinding extends BaseBinding  {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    
    
    private long dirtyFlags = -1;
    public final DetailHeaderMediaView mediaView;

    static {
        // Both null because the only view is the root, found in slot 0 from its own tag.
        sIncludes = null;
        sViewsWithIds = null;
    }
    
    public PlaceDetailHeaderBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.mediaView = (DetailHeaderMediaView) bindings[0];
        // The media view is the root, so its marker tag is the one cleared here.
        this.mediaView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first executeBindings, because invalidateAll leaves
            // 0x1 here.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Cleared under the lock that invalidateAll also uses, which keeps the two from
            // overlapping.
            this.dirtyFlags = 0;
        }
    }
    public static PlaceDetailHeaderBinding bind(View view, DataBindingComponent bindingComponent) {
        
        // The root must carry this layout's marker; otherwise a RuntimeException is thrown that
        // shows the tag found.
        if (!"layout/layout_place_detail_header_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PlaceDetailHeaderBinding(bindingComponent, view);
    }
}
