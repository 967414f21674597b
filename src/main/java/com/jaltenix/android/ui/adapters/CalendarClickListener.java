package com.jaltenix.android.ui.adapters;

import android.view.View;

import com.jaltenix.android.utils.AppUtils;

import java.util.Date;

/**
 * Adds a calendar event from startDate to endDate. holder (or votingHolder, for a voting item) and
 * both dates must be set before any click.
 */
class CalendarClickListener implements View.OnClickListener {
	@Override
	public void onClick(View v) {
		// The calendar entry uses the holder's time container context and both dates in epoch
		// milliseconds.
		AppUtils.addCalendarEvent(holder != null ? holder.timeContainer.getContext()
				: votingHolder.eventTimeContainer.getContext(), startDate.getTime(), endDate.getTime());
	}

	CollectionAdapter.ItemViewHolder holder;
	CollectionVotingAdapter.ItemViewHolder votingHolder;
	Date startDate, endDate;
}
