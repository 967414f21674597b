/*
 * Exposes a LinearLayout root, a count TextView and a RecyclerView of one layout as fields. Two
 * ids map to slots 1 and 2, and construction maps three slots before setting the root tag and
 * invalidating. The flag word shared by invalidateAll, executeBindings and hasPendingBindings is
 * read and written only under the instance lock.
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
 * A Data Binding Holder
 */
public class UpcomingEventsRecyclerViewBinding extends BaseBinding {

    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;
    private long dirtyFlags = -1L;
    public final LinearLayout root;
    public final RecyclerView rvUpcomingEvent;
    public final TextView tvCount;

    static {
        includes = null;
        viewsWithIds = new SparseIntArray();
        // Slot 1 is the count text and slot 2 is the RecyclerView; the constructor pairs them that
        // way.
        viewsWithIds.put(com.phdmobi.timescity.R.id.tv_count, 1);
        viewsWithIds.put(com.phdmobi.timescity.R.id.rv_upcoming_event, 2);
    }

    public UpcomingEventsRecyclerViewBinding(DataBindingComponent bindingComponent, View v) {
        super(bindingComponent, v, 0);
        // Three slots in total; a view absent from the layout leaves its field null.
        Object[] views = mapBindings(bindingComponent, v, 3, includes, viewsWithIds);
        this.root = (LinearLayout) views[0];
        // Clears the tag that marked this root as the layout's top view.
        this.root.setTag(null);
        // The view at rv_upcoming_event must be a RecyclerView, or construction fails.
        this.rvUpcomingEvent = (RecyclerView) views[2];
        this.tvCount = (TextView) views[1];
        setRootTag(v);
        invalidateAll();
    }

    public static UpcomingEventsRecyclerViewBinding bind(View view, DataBindingComponent bindingComponent) {
        Object tag = view.getTag();
        // The tag is checked before any mapping, so a wrong view never reaches the constructor's
        // casts.
        if (!"layout/upcoming_events_recycler_view_0".equals(tag)) {
            throw new RuntimeException("view tag isn't correct on view:" + tag);
        }
        return new UpcomingEventsRecyclerViewBinding(bindingComponent, view);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The lock keeps this clear atomic with respect to invalidateAll.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // the layout binds no expressions, so only the flags are cleared
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any earlier value with 1.
            this.dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true until the flag is zeroed by a pass.
            return this.dirtyFlags != 0;
        }
    }
}
