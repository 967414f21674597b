/*
 * Wraps a layout whose only mapped view is its EntitiesListContainer root; with no id table and no
 * includes, mapBindings fills a one-slot array from the root's layout tag alone. The dirty-flag
 * methods match the other flat bindings: invalidateAll sets the flag to 1, executeBindings clears
 * it and hasPendingBindings reads it.
 */
package com.jaltenix.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.jaltenix.android.ui.widgets.EntitiesListContainer;

public class LayoutPlaceDetailContainerBinding extends BaseBinding  {

    private static final IncludedLayouts sIncludes = null;
    /**
     * Null because only the root is captured; no child view is given a slot.
     */
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Private, so callers have no field for the container; here it is used only to clear its tag.
     */
    private final EntitiesListContainer entitiesListContainer;

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    private long mDirtyFlags = -1L;

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 1L;
        }
        requestRebind();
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

    public LayoutPlaceDetailContainerBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // One slot, index 0, for the root.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.entitiesListContainer = (EntitiesListContainer) bindings[0];
        // The layout tag is cleared once the root is in slot 0.
        this.entitiesListContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    public static LayoutPlaceDetailContainerBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any other tag, null included, throws before construction.
        if (!"layout/layout_place_detail_container_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutPlaceDetailContainerBinding(bindingComponent, view);
    }
}
