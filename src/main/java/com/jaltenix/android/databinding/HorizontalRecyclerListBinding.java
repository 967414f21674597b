/*
 * Wraps an inflated titled horizontal list, exposing its container, title TextView and
 * RecyclerView as final fields. bind accepts a view only if its tag names this layout, then
 * constructs the binding. The constructor looks up the views by id into a four-slot array, clears
 * the root tag and schedules a pass through invalidateAll. invalidateAll, hasPendingBindings and
 * executeBindings all work on one dirtyFlags field under the instance lock. A pass sets nothing on
 * the views.
 */
package com.jaltenix.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Binds horizontal_recycler_list: a title above one horizontally scrolling RecyclerView.
 */
public class HorizontalRecyclerListBinding extends BaseBinding {

    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;
    private long dirtyFlags = -1L;
    public final LinearLayout container;
    private final LinearLayout mboundView0;
    public final RecyclerView recyclerView;
    public final TextView tvTitle;

    static {
        includes = null;
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(com.phdmobi.timescity.R.id.container, 1);
        viewsWithIds.put(com.phdmobi.timescity.R.id.tv_title, 2);
        // With three ids mapped, the array holds four slots: the root at 0, then container,
        // tv_title and recycler_view.
        viewsWithIds.put(com.phdmobi.timescity.R.id.recycler_view, 3);
    }

    public HorizontalRecyclerListBinding(DataBindingComponent bindingComponent, View v) {
        super(bindingComponent, v, 0);
        Object[] views = mapBindings(bindingComponent, v, 4, includes, viewsWithIds);
        this.mboundView0 = (LinearLayout) views[0];
        this.mboundView0.setTag(null);
        this.container = (LinearLayout) views[1];
        this.tvTitle = (TextView) views[2];
        this.recyclerView = (RecyclerView) views[3];
        setRootTag(v);
        // Runs last, once every field is set, so the scheduled pass never sees an unassigned view.
        invalidateAll();
    }

    public static HorizontalRecyclerListBinding bind(View view, DataBindingComponent bindingComponent) {
        Object tag = view.getTag();
        // A view inflated from another layout, or with no tag, throws here rather than failing a
        // cast later.
        if (!"layout/horizontal_recycler_list_0".equals(tag)) {
            throw new RuntimeException("view tag isn't correct on view:" + tag);
        }
        return new HorizontalRecyclerListBinding(bindingComponent, view);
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
            this.dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flag under the same lock that invalidateAll and executeBindings write it with.
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
}
