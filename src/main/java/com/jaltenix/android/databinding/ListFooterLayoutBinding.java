/*
 * Holds typed references to a list footer's root frame, progress bar and logo container, with no
 * data expressions to apply. The constructor resolves three view slots with mapBindings, removes
 * the root's marker tag, attaches this binding to the root and marks it dirty; executeBindings
 * then only clears that mark.
 */
package com.jaltenix.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.phdmobi.timescity.R;

public class ListFooterLayoutBinding extends BaseBinding  {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    
    
    /**
     * Set to -1 (all bits on) so the binding counts as pending before the constructor's
     * invalidateAll stores 0x1.
     */
    private long dirtyFlags = -1;
    public final LinearLayout logoLayout;
    public final ProgressBar progressBar;
    public final FrameLayout rootLayout;

    static {
        sIncludes = null;
        // The id lookup sets array positions: the progress bar id fills slot 1 and the logo layout
        // id fills slot 2, while slot 0 is the root found through its own tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.progress_bar, 1);
        sViewsWithIds.put(R.id.logo_layout, 2);
    }
    
    public ListFooterLayoutBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.logoLayout = (LinearLayout) bindings[2];
        this.progressBar = (ProgressBar) bindings[1];
        this.rootLayout = (FrameLayout) bindings[0];
        // Clearing the plain tag removes the layout marker that bind() checks, so calling bind()
        // again on the same root throws.
        this.rootLayout.setTag(null);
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
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Swaps the flags to zero under the lock; with nothing to bind, this is the whole pass,
        // and it is what makes hasPendingBindings return false afterwards.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
    public static ListFooterLayoutBinding bind(View view, DataBindingComponent bindingComponent) {
        
        // Only a root tagged with this layout's marker is accepted; any other view, or one whose
        // marker was already cleared by a binding, throws.
        if (!"layout/list_footer_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ListFooterLayoutBinding(bindingComponent, view);
    }
}
