/*
 * Gives typed access to the views of an inflated popular-hubs card: a flow layout and a "see all"
 * text view under a RelativeLayout root. bind checks the layout tag and then constructs the
 * binding. The constructor sorts the views into three slots and calls invalidateAll to schedule a
 * pass. That pass binds no values and only resets the dirty flag that hasPendingBindings reports
 * under the lock.
 */
package com.jaltenix.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.jaltenix.android.ui.widgets.HorizontalFlowLayout;

/**
 * Binds hubs_item_view: the popular hubs as chips in a flow layout, and a "see all" action.
 */
public class HubsItemViewBinding extends BaseBinding {

    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;
    private long dirtyFlags = -1L;
    public final HorizontalFlowLayout horizontalFlowLayout;
    public final RelativeLayout root;
    public final TextView seeAll;

    static {
        includes = null;
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(com.phdmobi.timescity.R.id.horizontal_flow_layout, 1);
        viewsWithIds.put(com.phdmobi.timescity.R.id.see_all, 2);
    }

    public HubsItemViewBinding(DataBindingComponent bindingComponent, View v) {
        super(bindingComponent, v, 0);
        // Slot 0 holds the RelativeLayout root, slot 1 horizontal_flow_layout and slot 2 see_all,
        // as viewsWithIds maps them.
        Object[] views = mapBindings(bindingComponent, v, 3, includes, viewsWithIds);
        this.root = (RelativeLayout) views[0];
        // Removes the layout tag from the root once the views are mapped, since bind has already
        // checked it.
        this.root.setTag(null);
        this.horizontalFlowLayout = (HorizontalFlowLayout) views[1];
        this.seeAll = (TextView) views[2];
        setRootTag(v);
        invalidateAll();
    }

    public static HubsItemViewBinding bind(View view, DataBindingComponent bindingComponent) {
        Object tag = view.getTag();
        // Rejects a null tag as well, because the comparison starts from the literal.
        if (!"layout/hubs_item_view_0".equals(tag)) {
            throw new RuntimeException("view tag isn't correct on view:" + tag);
        }
        return new HubsItemViewBinding(bindingComponent, view);
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The lock makes this write and the reset in executeBindings take effect one after the
            // other.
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
