/*
 * Binds the feed screen layout, a progress layout root holding a swipe-refresh layout and a
 * recycler view, to typed fields. The constructor casts the three slots that mapBindings builds
 * from the id table, and one dirty-flag word tracks whether a rebind is pending.
 */
package com.jaltenix.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;

import com.phdmobi.timescity.R;
import com.jaltenix.android.ui.widgets.ProgressLayout;

public class FeedFragmentLayoutBinding extends BaseBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public final RecyclerView recyclerView;
    private long mDirtyFlags = -1L;
    /**
     * The root itself is a ProgressLayout, so slot 0 must hold that type or the cast in the
     * constructor fails.
     */
    public final ProgressLayout rootLayout;
    public final SwipeRefreshLayout swipeRefreshLayout;

    static {
        sViewsWithIds.put(R.id.swipe_refresh_layout, 1);
        sViewsWithIds.put(R.id.recycler_view, 2);
    }

    public FeedFragmentLayoutBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.recyclerView = (RecyclerView) bindings[2];
        this.rootLayout = (ProgressLayout) bindings[0];
        // Removes the layout tag that bind() looks for, so bind() cannot be repeated on this view
        // without throwing.
        this.rootLayout.setTag(null);
        this.swipeRefreshLayout = (SwipeRefreshLayout) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    public static FeedFragmentLayoutBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/feed_fragment_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FeedFragmentLayoutBinding(bindingComponent, view);
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Non-zero from construction until executeBindings runs, because the constructor ends
            // with invalidateAll.
            return mDirtyFlags != 0;
        }
    }

}
