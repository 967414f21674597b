/*
 * Keeps the LinearLayout root and a single TextView of one layout as fields. One id maps to slot
 * 1, so the constructor asks mapBindings for two slots. invalidateAll, executeBindings and
 * hasPendingBindings share one dirty-flag word guarded by the instance lock.
 */
package com.jaltenix.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A Data Binding Holder
 */
public class UpcomingKeywordItemviewBinding extends BaseBinding {

    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;
    private long dirtyFlags = -1L;
    public final LinearLayout root;
    public final TextView title;

    static {
        includes = null;
        viewsWithIds = new SparseIntArray();
        // The single mapped id goes to slot 1, and the constructor reads the title from there.
        viewsWithIds.put(com.phdmobi.timescity.R.id.title, 1);
    }

    public UpcomingKeywordItemviewBinding(DataBindingComponent bindingComponent, View v) {
        super(bindingComponent, v, 0);
        // Two slots: the root at 0 and the title at 1.
        Object[] views = mapBindings(bindingComponent, v, 2, includes, viewsWithIds);
        this.root = (LinearLayout) views[0];
        // Removes the layout tag after mapping.
        this.root.setTag(null);
        // The view at title must be a TextView, or construction throws.
        this.title = (TextView) views[1];
        setRootTag(v);
        invalidateAll();
    }

    public static UpcomingKeywordItemviewBinding bind(View view, DataBindingComponent bindingComponent) {
        Object tag = view.getTag();
        // Rejects any view not tagged as this layout's first variant.
        if (!"layout/upcoming_keyword_itemview_0".equals(tag)) {
            throw new RuntimeException("view tag isn't correct on view:" + tag);
        }
        return new UpcomingKeywordItemviewBinding(bindingComponent, view);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Reads and zeroes the flags under the lock that invalidateAll also takes.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // the layout binds no expressions, so only the flags are cleared
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets the flag to 1 and then requests a pass.
            this.dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // For example, true just after construction and false after the first pass.
            return this.dirtyFlags != 0;
        }
    }
}
