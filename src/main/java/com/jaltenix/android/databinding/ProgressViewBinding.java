/*
 * Wraps a progress view whose only view is its root frame layout, exposed as progressView.
 * mapBindings needs one slot, the root is tagged with this binding, and each pass only resets
 * dirtyFlags.
 */
package com.jaltenix.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

public class ProgressViewBinding extends BaseBinding  {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    
    
    private long dirtyFlags = -1;
    public final FrameLayout progressView;

    static {
        // Both null because the root is the only view and is found through its own tag.
        sIncludes = null;
        sViewsWithIds = null;
    }
    
    public ProgressViewBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.progressView = (FrameLayout) bindings[0];
        // The root's marker is cleared, so bind() no longer accepts this view.
        this.progressView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Stored under the lock so executeBindings cannot clear it halfway through.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Zeroed in the same locked step as the read; no views are updated afterwards.
            this.dirtyFlags = 0;
        }
    }
    public static ProgressViewBinding bind(View view, DataBindingComponent bindingComponent) {
        
        // Only a view with this layout's exact marker tag passes; anything else throws.
        if (!"layout/layout_progress_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ProgressViewBinding(bindingComponent, view);
    }
}
