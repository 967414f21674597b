/*
 * Wraps a single text view that is itself the layout root and exposes it as countText for callers
 * to fill. With no included layouts and no id lookups, mapBindings needs only one slot, and the
 * bind cycle only sets and clears a dirty mark.
 */
package com.jaltenix.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

public class ListItemAuthorStoriesCountBinding extends BaseBinding  {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    
    
    private long dirtyFlags = -1;
    public final TextView countText;

    static {
        // Both tables are null because the only view is the root, which mapBindings puts in slot 0
        // from its own tag.
        sIncludes = null;
        sViewsWithIds = null;
    }
    
    public ListItemAuthorStoriesCountBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.countText = (TextView) bindings[0];
        // The root is countText itself, so the layout marker is cleared on this text view rather
        // than on a container.
        this.countText.setTag(null);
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
                // Under the same lock that executeBindings uses to clear it, so a set and a clear
                // never interleave.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reading and zeroing the long together under the lock keeps another thread from
            // seeing a half-updated value, since Java does not make plain long writes atomic.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
    public static ListItemAuthorStoriesCountBinding bind(View view, DataBindingComponent bindingComponent) {
        
        // getTag() is compared as an Object, so a tag that is not exactly this String, including a
        // non-String tag, is rejected.
        if (!"layout/list_item_author_stories_count_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ListItemAuthorStoriesCountBinding(bindingComponent, view);
    }
}
