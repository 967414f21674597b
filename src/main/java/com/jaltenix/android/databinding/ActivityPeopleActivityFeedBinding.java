/*
 * Holds typed references to the activity feed screen's views under a LinearLayout root. The
 * constructor fills a five-slot array from the id table, with slot 0 for the root, and casts each
 * slot to its field type. No expressions are bound, so the flag methods only track whether a
 * rebind was requested. executeBindings clears that state without touching any view.
 */
package com.jaltenix.android.databinding;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.phdmobi.timescity.R;
import com.jaltenix.android.ui.widgets.ProgressLayout;

public class ActivityPeopleActivityFeedBinding extends BaseBinding {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * Nonzero from construction, so hasPendingBindings returns true until the first
     * executeBindings.
     */
    private long mDirtyFlags = -1L;

    public final RecyclerView feedRecyclerView;

    private final LinearLayout rootLayout;

    public final ProgressLayout progressLayout;

    public final SwipeRefreshLayout swipeRefreshLayout;

    public final Toolbar toolbar;

    // View ids mapped to their binding indexes
    static {
        sViewsWithIds.put(R.id.toolbar, 1);
        // The view with id root lands in slot 2, which the constructor casts to ProgressLayout.
        sViewsWithIds.put(R.id.root, 2);
        sViewsWithIds.put(R.id.swipe_refresh_layout, 3);
        sViewsWithIds.put(R.id.feed_recyclerview, 4);
    }

    public ActivityPeopleActivityFeedBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Slot count 5 covers index 0 for the root and indexes 1 to 4 from the table.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.feedRecyclerView = (RecyclerView) bindings[4];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.progressLayout = (ProgressLayout) bindings[2];
        this.swipeRefreshLayout = (SwipeRefreshLayout) bindings[3];
        this.toolbar = (Toolbar) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Collapses all flags to a single bit. Any nonzero value makes hasPendingBindings() return true.
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    public static ActivityPeopleActivityFeedBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only a view carrying this layout's tag is bound; otherwise a RuntimeException names the
        // tag that was found.
        if ("layout/activity_people_activity_feed_0".equals(view.getTag())) {
            return new ActivityPeopleActivityFeedBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the flags under the same lock hasPendingBindings uses, so it reports
        // false once this returns, unless invalidateAll runs again.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }
}
