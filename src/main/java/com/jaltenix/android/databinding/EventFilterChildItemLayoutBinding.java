/*
 * Holds typed references to the root and the twelve id-bearing views of the event filter panel:
 * headers, filter containers, a distance seek bar and its label, see-all links and a checkbox. The
 * constructor fills them from a thirteen-slot array that mapBindings builds using the static id
 * table, then clears the root tag, records the binding on the root and marks it dirty.
 * executeBindings only resets the dirty-flag word.
 */
package com.jaltenix.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.phdmobi.timescity.R;
import com.jaltenix.android.ui.widgets.WhatshotCheckBox;

public class EventFilterChildItemLayoutBinding extends BaseBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot index per view id; the indices run 1 to 12 without gaps, and the array size passed to
     * mapBindings must stay one above the highest of them.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public final WhatshotCheckBox ctvOnlyFreeEvent;
    public final LinearLayout eventsPerfectForFilter;
    public final LinearLayout eventsTypesFilter;
    /**
     * Holds -1 until the constructor's invalidateAll sets it to 0x1, and it stays non-zero until
     * executeBindings runs.
     */
    private long mDirtyFlags = -1L;
    public final LinearLayout rootLayout;
    public final SeekBar sbEventsFilterDistance;
    public final LinearLayout timeFilters;
    public final TextView tvDistanceHeader;
    public final TextView tvEventFilterDistance;
    public final TextView tvEventPerfectForHeader;
    public final TextView tvEventTypeHeader;
    public final TextView tvSeeAllEventTypes;
    public final TextView tvSeeAllEventsPerfectFor;
    public final TextView tvTimeFiltersHeader;

    static {
        sViewsWithIds.put(R.id.tv_time_filters_header, 1);
        sViewsWithIds.put(R.id.time_filters, 2);
        sViewsWithIds.put(R.id.tv_distance_header, 3);
        sViewsWithIds.put(R.id.tv_event_filter_distance, 4);
        sViewsWithIds.put(R.id.sb_events_filter_distance, 5);
        sViewsWithIds.put(R.id.tv_event_type_header, 6);
        sViewsWithIds.put(R.id.events_types_filter, 7);
        sViewsWithIds.put(R.id.tv_see_all_event_types, 8);
        sViewsWithIds.put(R.id.tv_event_perfect_for_header, 9);
        sViewsWithIds.put(R.id.events_perfect_for_filter, 10);
        sViewsWithIds.put(R.id.tv_see_all_events_perfect_for, 11);
        sViewsWithIds.put(R.id.ctv_only_free_event, 12);
    }

    public EventFilterChildItemLayoutBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Each slot is cast to the field's declared type, so the layout's view at slot 5, for
        // example, must be a SeekBar or construction fails with ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.ctvOnlyFreeEvent = (WhatshotCheckBox) bindings[12];
        this.eventsPerfectForFilter = (LinearLayout) bindings[10];
        this.eventsTypesFilter = (LinearLayout) bindings[7];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.sbEventsFilterDistance = (SeekBar) bindings[5];
        this.timeFilters = (LinearLayout) bindings[2];
        this.tvDistanceHeader = (TextView) bindings[3];
        this.tvEventFilterDistance = (TextView) bindings[4];
        this.tvEventPerfectForHeader = (TextView) bindings[9];
        this.tvEventTypeHeader = (TextView) bindings[6];
        this.tvSeeAllEventTypes = (TextView) bindings[8];
        this.tvSeeAllEventsPerfectFor = (TextView) bindings[11];
        this.tvTimeFiltersHeader = (TextView) bindings[1];
        // Records this binding on the root view before invalidateAll requests the first rebind.
        setRootTag(root);
        invalidateAll();
    }

    public static EventFilterChildItemLayoutBinding bind(View view, DataBindingComponent bindingComponent) {
        // A null tag makes equals false, so it throws too.
        if (!"layout/event_filter_child_item_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new EventFilterChildItemLayoutBinding(bindingComponent, view);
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
        // Held only while writing the flag; requestRebind runs outside the lock.
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

}
