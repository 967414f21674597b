/*
 * Binds a row of three count blocks, for events, followers and check-ins, each a container with a
 * count text, to typed fields. The constructor casts the seven slots that mapBindings produces
 * from the id table; the root is kept in a private field while the six inner views are public. The
 * dirty-flag word is the only other state, set by invalidateAll and cleared by executeBindings.
 */
package com.jaltenix.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.phdmobi.timescity.R;

public class EventsFollowersCheckinsCountBinding extends BaseBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public final TextView checkinsCount;
    public final TextView eventsCount;
    public final TextView followersCount;
    public final LinearLayout llCheckinsCount;
    public final LinearLayout llEventsCount;
    public final LinearLayout llFollowersCount;
    private long mDirtyFlags = -1L;
    /**
     * Private, unlike the other views; callers can reach the root through getRoot().
     */
    private final LinearLayout rootLayout;

    static {
        sViewsWithIds.put(R.id.ll_events_count, 1);
        sViewsWithIds.put(R.id.events_count, 2);
        sViewsWithIds.put(R.id.ll_followers_count, 3);
        sViewsWithIds.put(R.id.followers_count, 4);
        sViewsWithIds.put(R.id.ll_checkins_count, 5);
        sViewsWithIds.put(R.id.checkins_count, 6);
    }

    public EventsFollowersCheckinsCountBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Slot 0 is the root, and slots 1 to 6 follow the order of the id table, alternating
        // container and count text.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.checkinsCount = (TextView) bindings[6];
        this.eventsCount = (TextView) bindings[2];
        this.followersCount = (TextView) bindings[4];
        this.llCheckinsCount = (LinearLayout) bindings[5];
        this.llEventsCount = (LinearLayout) bindings[1];
        this.llFollowersCount = (LinearLayout) bindings[3];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public static EventsFollowersCheckinsCountBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any tag other than this string, null included, makes bind() throw RuntimeException.
        if (!"layout/events_followers_checkins_count_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new EventsFollowersCheckinsCountBinding(bindingComponent, view);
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
        // True from construction until the first executeBindings, since invalidateAll leaves the
        // word at 0x1.
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

}
