/*
 * Holds the back ImageView and the title TextView of a toolbar layout with a LinearLayout root.
 * Two ids map to slots 1 and 2, and the constructor asks mapBindings for three slots in all. Here
 * invalidateAll writes 2 to the flag word; executeBindings still zeroes it, and hasPendingBindings
 * only checks whether it is non-zero.
 */
package com.jaltenix.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A Data Binding Holder
 */
public class ToolbarBinding extends BaseBinding {

    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;
    private long dirtyFlags = -1L;
    public final ImageView backButton;
    public final LinearLayout root;
    public final TextView title;

    static {
        includes = null;
        viewsWithIds = new SparseIntArray();
        // The view at iv_back fills slot 1 and must be an ImageView for the constructor's cast.
        viewsWithIds.put(com.phdmobi.timescity.R.id.iv_back, 1);
        // The id toolbar_title maps to slot 2, which becomes the field title.
        viewsWithIds.put(com.phdmobi.timescity.R.id.toolbar_title, 2);
    }

    public ToolbarBinding(DataBindingComponent bindingComponent, View v) {
        super(bindingComponent, v, 0);
        // Three slots: the root at 0, the back button at 1 and the title at 2.
        Object[] views = mapBindings(bindingComponent, v, 3, includes, viewsWithIds);
        this.backButton = (ImageView) views[1];
        this.root = (LinearLayout) views[0];
        // Drops the layout tag once mapping has used it.
        this.root.setTag(null);
        this.title = (TextView) views[2];
        setRootTag(v);
        invalidateAll();
    }

    public static ToolbarBinding bind(View view, DataBindingComponent bindingComponent) {
        Object tag = view.getTag();
        // Checked before construction so a mismatched view fails with its actual tag in the
        // message.
        if (!"layout/toolbar_0".equals(tag)) {
            throw new RuntimeException("view tag isn't correct on view:" + tag);
        }
        return new ToolbarBinding(bindingComponent, view);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Read and cleared as a single step under the instance lock.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // the layout binds no expressions, so only the flags are cleared
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Writes 2; because hasPendingBindings only tests for non-zero, it reports pending
            // exactly as it would for 1.
            this.dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // For example, it returns true after invalidateAll stores 2 and false after
            // executeBindings resets the flag to 0.
            return this.dirtyFlags != 0;
        }
    }
}
