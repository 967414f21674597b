/*
 * Binds a loading list row whose root is a nested scroll view holding a custom ProgressLayout
 * widget. The constructor fills two slots, the root and then the widget found by its id, passes
 * the root to setRootTag and schedules a first pass. Later passes only reset dirtyFlags, since no
 * data is bound.
 */
package com.jaltenix.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v4.widget.NestedScrollView;
import android.util.SparseIntArray;
import android.view.View;

import com.phdmobi.timescity.R;
import com.jaltenix.android.ui.widgets.ProgressLayout;

public class ListItemAuthorStoriesLoadingBinding extends BaseBinding  {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    
    
    private long dirtyFlags = -1;
    /**
     * Private, so callers reach the row through the progressLayout field or the binding's root
     * view.
     */
    private final NestedScrollView rootLayout;
    /**
     * This is a widget class, not an included binding, so the bind methods do not forward to it as
     * they would to a child binding.
     */
    public final ProgressLayout progressLayout;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The progress layout id maps to slot 1, which the constructor casts to ProgressLayout.
        sViewsWithIds.put(R.id.progress_layout, 1);
    }
    
    public ListItemAuthorStoriesLoadingBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        // Slot 0 is the root; the cast throws ClassCastException if the layout's root is not a
        // NestedScrollView.
        this.rootLayout = (NestedScrollView) bindings[0];
        this.rootLayout.setTag(null);
        this.progressLayout = (ProgressLayout) bindings[1];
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
                // Any nonzero value is enough for hasPendingBindings; the real clearing happens in
                // executeBindings.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Zeroed inside the lock so a concurrent invalidateAll either comes before this reset
            // and is covered by this pass, or comes after and schedules a new one.
            this.dirtyFlags = 0;
        }
    }
    public static ListItemAuthorStoriesLoadingBinding bind(View view, DataBindingComponent bindingComponent) {
        
        // The marker must match exactly; if it differs, a RuntimeException is thrown that names
        // the tag actually found.
        if (!"layout/list_item_author_stories_loading_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ListItemAuthorStoriesLoadingBinding(bindingComponent, view);
    }
}
