/*
 * Holds the LinearLayout root and a VerticalViewPager of one layout. One id maps to slot 1, and
 * construction maps two slots, casts them, clears the root tag and invalidates. The root field is
 * private, so callers use only the pager. The flag word is guarded by the instance lock in
 * invalidateAll, executeBindings and hasPendingBindings.
 */
package com.jaltenix.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.jaltenix.android.ui.widgets.VerticalViewPager;

/**
 * A Data Binding Holder
 */
public class VerticalPagerTestBinding extends BaseBinding {

    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;
    private long dirtyFlags = -1L;
    /**
     * Private, so only this class refers to the root through this field.
     */
    private final LinearLayout root;
    public final VerticalViewPager pager;

    static {
        includes = null;
        viewsWithIds = new SparseIntArray();
        // The only mapped id; the pager is read from slot 1.
        viewsWithIds.put(com.phdmobi.timescity.R.id.pager, 1);
    }

    public VerticalPagerTestBinding(DataBindingComponent bindingComponent, View v) {
        super(bindingComponent, v, 0);
        // Two slots: the root at 0 and the pager at 1.
        Object[] views = mapBindings(bindingComponent, v, 2, includes, viewsWithIds);
        this.root = (LinearLayout) views[0];
        this.root.setTag(null);
        // The view at pager must be a VerticalViewPager, or construction throws.
        this.pager = (VerticalViewPager) views[1];
        setRootTag(v);
        invalidateAll();
    }

    public static VerticalPagerTestBinding bind(View view, DataBindingComponent bindingComponent) {
        Object tag = view.getTag();
        // Accepts only a view tagged with this layout's tag string.
        if (!"layout/vertical_pager_test_0".equals(tag)) {
            throw new RuntimeException("view tag isn't correct on view:" + tag);
        }
        return new VerticalPagerTestBinding(bindingComponent, view);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Zeroes the flags under the lock shared with invalidateAll.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // the layout binds no expressions, so only the flags are cleared
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets the flag to 1 regardless of its earlier value.
            this.dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reports pending until a pass clears the flag.
            return this.dirtyFlags != 0;
        }
    }
}
