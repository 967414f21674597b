/*
 * Wraps the more_filter_item_layout root, its only mapped view, in a typed LinearLayout field,
 * with a tag-checked bind() and a dirty flag that one scheduled pass clears.
 */
package com.jaltenix.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

public class MoreFilterItemLayoutBinding extends BaseBinding  {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts and no id-tagged views, so both tables are null and only the root is
        // mapped.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    public final LinearLayout rootLayout;
    private long mDirtyFlags = -1L;

    public MoreFilterItemLayoutBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // With null tables the array needs just slot 0, the root, hence the size 1.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    public static MoreFilterItemLayoutBinding bind(View root, DataBindingComponent bindingComponent) {
        // A null tag or one from another layout throws here before construction.
        if (!"layout/more_filter_item_layout_0".equals(root.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + root.getTag());
        }
        return new MoreFilterItemLayoutBinding(bindingComponent, root);
    }

    @Override protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Marks the binding pending and schedules the pass; executeBindings only resets
                // the flag to zero.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
