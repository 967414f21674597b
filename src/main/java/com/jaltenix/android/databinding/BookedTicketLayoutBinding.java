/*
 * Binds the root and three text views of one inflated layout, for a date, an event name and a
 * schedule venue, into fields. The static map gives each id its array slot, mapBindings fills the
 * array from the view tree, and the constructor casts each slot. bind is the checked entry point,
 * and dirtyFlags only records whether a rebind is pending.
 */
package com.jaltenix.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.phdmobi.timescity.R;

public class BookedTicketLayoutBinding extends BaseBinding {

    private static final IncludedLayouts includedLayouts = null;

    private static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(R.id.tv_date, 1);
        viewIdMap.put(R.id.tv_event_name, 2);
        viewIdMap.put(R.id.tv_schedule_venue, 3);
    }


    /**
     * Unlike the text fields, this root reference is private, so outside code cannot read it from
     * this field.
     */
    private final android.widget.LinearLayout rootLayout;

    public final android.widget.TextView dateText;

    public final android.widget.TextView eventNameText;

    public final android.widget.TextView scheduleVenueText;
    private long dirtyFlags = -1L;

    public BookedTicketLayoutBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Four slots: the root at 0 and the three mapped ids at 1 to 3.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, includedLayouts, viewIdMap);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Once the layout tag is cleared, calling bind again on this root fails the tag check.
        this.rootLayout.setTag(null);
        this.dateText = (android.widget.TextView) bindings[1];
        this.eventNameText = (android.widget.TextView) bindings[2];
        this.scheduleVenueText = (android.widget.TextView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any earlier value is replaced by 1; hasPendingBindings only tests for non-zero, so
            // the exact bit does not matter here.
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    public static BookedTicketLayoutBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws when the tag is missing or names another layout, before any view is cast.
        if (!"layout/booked_ticket_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new BookedTicketLayoutBinding(bindingComponent, view);
    }

}
