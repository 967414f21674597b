/*
 * Exposes the two LinearLayouts and the TextView of a small item layout as fields. The static
 * table assigns two ids to slots 1 and 2, and the constructor asks mapBindings for three slots,
 * root included. The dirty flag moves from all ones to 1 during construction and to 0 after
 * executeBindings, and hasPendingBindings reports it under the instance lock.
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
public class SubKeywordItemviewBinding extends BaseBinding {

    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;
    private long dirtyFlags = -1L;
    public final LinearLayout llShoppingCatagories;
    public final LinearLayout root;
    public final TextView tvShoppingCatagories;

    static {
        includes = null;
        viewsWithIds = new SparseIntArray();
        // Slot 1 holds the inner LinearLayout and slot 2 holds the TextView; the constructor casts
        // them in that pairing.
        viewsWithIds.put(com.phdmobi.timescity.R.id.ll_shopping_catagories, 1);
        viewsWithIds.put(com.phdmobi.timescity.R.id.tv_shopping_catagories, 2);
    }

    public SubKeywordItemviewBinding(DataBindingComponent bindingComponent, View v) {
        super(bindingComponent, v, 0);
        // Three slots; a view missing from the layout leaves its slot, and so its field, null.
        Object[] views = mapBindings(bindingComponent, v, 3, includes, viewsWithIds);
        this.llShoppingCatagories = (LinearLayout) views[1];
        this.root = (LinearLayout) views[0];
        // Clears the tag that identified the layout now that mapping is done.
        this.root.setTag(null);
        this.tvShoppingCatagories = (TextView) views[2];
        setRootTag(v);
        invalidateAll();
    }

    public static SubKeywordItemviewBinding bind(View view, DataBindingComponent bindingComponent) {
        Object tag = view.getTag();
        // The message includes the tag actually found, for example "view tag isn't correct on
        // view:null" for an untagged view.
        if (!"layout/sub_keyword_itemview_0".equals(tag)) {
            throw new RuntimeException("view tag isn't correct on view:" + tag);
        }
        return new SubKeywordItemviewBinding(bindingComponent, view);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The read and the clear happen together under the lock that invalidateAll also takes.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // the layout binds no expressions, so only the flags are cleared
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Writing a fixed 1 makes repeated invalidations idempotent: two calls in a row leave
            // the same value.
            this.dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Only zero counts as idle; any set bit reports pending.
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }
}
