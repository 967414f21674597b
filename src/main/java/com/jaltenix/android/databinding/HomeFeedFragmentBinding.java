/*
 * Binds the home feed screen. The root is a progress layout widget, inside which mapBindings finds
 * a vertical swipe-refresh layout and an endless recycler by id. There is no included binding, so
 * invalidateAll, executeBindings and hasPendingBindings only manage this binding's own dirty flag.
 * bind accepts only a view tagged as this layout's root.
 */
package com.jaltenix.android.databinding;

import android.view.View;

public class HomeFeedFragmentBinding extends BaseBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 0 is the root, the refresh layout is slot 1 and the recycler slot 2, making three
        // slots for mapBindings.
        sViewsWithIds.put(com.phdmobi.timescity.R.id.refreshLayout, 1);
        sViewsWithIds.put(com.phdmobi.timescity.R.id.home_recycler_view, 2);
    }
    private long mDirtyFlags = -1L;
    // views
    public final com.jaltenix.android.ui.widgets.EndlessRecyclerView homeRecycler;
    public final com.jaltenix.android.ui.widgets.VerticalSwipeRefreshLayout refreshLayout;
    public final com.jaltenix.android.ui.widgets.ProgressLayout progressLayout;

    public HomeFeedFragmentBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.homeRecycler = (com.jaltenix.android.ui.widgets.EndlessRecyclerView) bindings[2];
        this.refreshLayout = (com.jaltenix.android.ui.widgets.VerticalSwipeRefreshLayout) bindings[1];
        this.progressLayout = (com.jaltenix.android.ui.widgets.ProgressLayout) bindings[0];
        // Clears the binding tag the root carried for mapBindings before setRootTag stores this
        // binding there.
        this.progressLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public static HomeFeedFragmentBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        Object tag = view.getTag();
        // The literal is the receiver of equals, so a null tag is rejected here rather than
        // throwing a NullPointerException.
        if (!"layout/fragment_home_feed_0".equals(tag)) {
            throw new RuntimeException("view tag isn't correct on view:" + tag);
        }
        return new HomeFeedFragmentBinding(bindingComponent, view);
    }
    

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
}
