/*
 * Binds the search result layout, whose only mapped view is its root container. mapBindings fills
 * a one-slot array, the constructor keeps slot 0 as container and registers on the root, and
 * dirtyFlags follows the same set, check and clear cycle as the other bindings in this package.
 */
package com.jaltenix.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

public class SearchResultActivityBinding extends BaseBinding {

    private static final IncludedLayouts sIncludes = null;
    /**
     * Both tables are null because the root is the only view captured, so no ids need slot
     * numbers.
     */
    private static final SparseIntArray sViewsWithIds = null;

    // views
    public final FrameLayout container;
    private long dirtyFlags = -1;

    public SearchResultActivityBinding(DataBindingComponent bindingComponent, View view) {
        super(bindingComponent, view, 0);
        final Object[] bindings = mapBindings(bindingComponent, view, 1, sIncludes, sViewsWithIds);
        this.container = (FrameLayout) bindings[0];
        // Clears the container's tag after mapping and before setRootTag runs.
        this.container.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    public static SearchResultActivityBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects any root whose tag is not this layout's marker, a null tag included.
        if (!"layout/activity_search_result_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SearchResultActivityBinding(bindingComponent, view);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets the single dirty bit, so hasPendingBindings reports true until the next
            // executeBindings.
            dirtyFlags = 0x1L;
        }
        requestRebind();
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
}
