/*
 * Holds typed references to the notification screen's views under a LinearLayout root. The
 * constructor maps the inflated tree into a five-slot array using the id table, with slot 0 for
 * the root, and copies each slot into its field. No expressions are bound, so the flag methods
 * only track whether a rebind was requested, and executeBindings changes no view.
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

public class ActivityNotificationBinding extends BaseBinding {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * Starts with all bits set, so hasPendingBindings() reports pending work from construction until executeBindings() clears it.
     */
    private long mDirtyFlags = -1L;

    public final ProgressLayout progressLayout;

    public final RecyclerView recyclerView;

    public final SwipeRefreshLayout swipeRefreshLayout;

    private final LinearLayout rootLayout;

    public final Toolbar toolbar;

    // View ids mapped to their binding indexes
    static {
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.activity_notification_progressLayout, 2);
        sViewsWithIds.put(R.id.activity_notification_swipeLayout, 3);
        sViewsWithIds.put(R.id.activity_notification_rv, 4);
    }

    public ActivityNotificationBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 5 is the slot count: the root at index 0 plus the four ids in the table, so every index
        // in the table must stay below 5.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.progressLayout = (ProgressLayout) bindings[2];
        this.recyclerView = (RecyclerView) bindings[4];
        this.swipeRefreshLayout = (SwipeRefreshLayout) bindings[3];
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the root's tag after mapping. Because bind requires the layout tag, calling bind
        // again on this view would throw.
        this.rootLayout.setTag(null);
        this.toolbar = (Toolbar) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any earlier flags with a single bit; any nonzero value means a rebind is
            // pending.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    public static ActivityNotificationBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only a view whose tag is this layout's marker is accepted; any other tag, null included,
        // throws.
        if ("layout/activity_notification_0".equals(view.getTag())) {
            return new ActivityNotificationBinding(bindingComponent, view);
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
        // Takes and zeroes the flags under the lock, so a concurrent invalidateAll is either seen
        // now or kept for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }
}
