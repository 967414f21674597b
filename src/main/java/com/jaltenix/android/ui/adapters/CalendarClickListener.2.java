package com.jaltenix.android.ui.adapters;

import android.view.View;

import com.jaltenix.android.utils.AppUtils;

import java.util.Date;

/**
 * Passes the event's start and end time to {@link AppUtils#addCalendarEvent}
 */
class CalendarClickListener implements View.OnClickListener {

    /**
     * holder, startDate and endDate must all be assigned before a click arrives.
     */
    CollectionVotingAdapter.ItemViewHolder holder;
    Date startDate;
    Date endDate;

    @Override
    public void onClick(View v) {
        // The calendar entry uses the holder's time container context and both dates in epoch
        // milliseconds.
        AppUtils.addCalendarEvent(holder.eventTimeContainer.getContext(), startDate.getTime(), endDate.getTime());
    }
}
