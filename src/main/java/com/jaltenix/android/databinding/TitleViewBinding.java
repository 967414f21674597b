/*
 * Collects a LinearLayout root, a separator view, a title text and a filter text from one layout
 * into fields. The constructor maps four slots, clears the root's layout tag and then invalidates.
 * The root field is private, so callers reach only the three child views. The flag word is guarded
 * by the instance lock across invalidateAll, executeBindings and hasPendingBindings.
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
public class TitleViewBinding extends BaseBinding {

    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;
    private long dirtyFlags = -1L;
    public final TextView filter;
    /**
     * Private, unlike the child fields, so only this class can use the root reference.
     */
    private final LinearLayout root;
    public final TextView titleView;
    public final View topSeparator;

    static {
        includes = null;
        viewsWithIds = new SparseIntArray();
        // The id top_saperator maps to slot 1, which the constructor stores in topSeparator.
        viewsWithIds.put(com.phdmobi.timescity.R.id.top_saperator, 1);
        viewsWithIds.put(com.phdmobi.timescity.R.id.title_view, 2);
        viewsWithIds.put(com.phdmobi.timescity.R.id.filter, 3);
    }

    public TitleViewBinding(DataBindingComponent bindingComponent, View v) {
        super(bindingComponent, v, 0);
        // Four slots: the root plus three mapped ids.
        Object[] views = mapBindings(bindingComponent, v, 4, includes, viewsWithIds);
        this.filter = (TextView) views[3];
        this.root = (LinearLayout) views[0];
        this.root.setTag(null);
        this.titleView = (TextView) views[2];
        // Cast to plain View, so the separator can be any widget type.
        this.topSeparator = (View) views[1];
        setRootTag(v);
        invalidateAll();
    }

    public static TitleViewBinding bind(View view, DataBindingComponent bindingComponent) {
        Object tag = view.getTag();
        // A view inflated from another layout carries a different tag and is rejected here with a
        // RuntimeException.
        if (!"layout/title_view_0".equals(tag)) {
            throw new RuntimeException("view tag isn't correct on view:" + tag);
        }
        return new TitleViewBinding(bindingComponent, view);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The flags are cleared under the same lock that invalidateAll takes.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // the layout binds no expressions, so only the flags are cleared
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets the flag to 1 no matter what it held.
            this.dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending while the flag word is non-zero.
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }
}
