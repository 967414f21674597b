/*
 * Holds the views of one inflated hub chip, a LinearLayout root and its title TextView, for code
 * that fills in the chip. bind checks the layout tag on the given view before building the
 * binding. The constructor maps two slots, clears the root tag and calls invalidateAll to flag a
 * pending pass. executeBindings only resets the flag, which hasPendingBindings reads.
 */
package com.jaltenix.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Binds hubs_keyword_itemview: one hub chip, its root (id keyword_container) holding the title.
 */
public class HubsKeywordItemViewBinding extends BaseBinding {

    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;
    private long dirtyFlags = -1L;
    public final LinearLayout root;
    public final TextView title;

    static {
        includes = null;
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(com.phdmobi.timescity.R.id.title, 1);
    }

    public HubsKeywordItemViewBinding(DataBindingComponent bindingComponent, View v) {
        super(bindingComponent, v, 0);
        // Two slots: the root at 0 and the title at 1, the only id in viewsWithIds.
        Object[] views = mapBindings(bindingComponent, v, 2, includes, viewsWithIds);
        this.root = (LinearLayout) views[0];
        // Clears the layout tag checked by bind once the views are mapped.
        this.root.setTag(null);
        this.title = (TextView) views[1];
        setRootTag(v);
        invalidateAll();
    }

    public static HubsKeywordItemViewBinding bind(View view, DataBindingComponent bindingComponent) {
        Object tag = view.getTag();
        // Only the tag for this chip layout passes; any other value, null included, throws.
        if (!"layout/hubs_keyword_itemview_0".equals(tag)) {
            throw new RuntimeException("view tag isn't correct on view:" + tag);
        }
        return new HubsKeywordItemViewBinding(bindingComponent, view);
    }

    @Override
    protected void executeBindings() {
        // The layout binds no values, so the pass only resets the flag.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
}
