package com.jaltenix.android.ui.adapters;

import android.view.View;

import com.jaltenix.android.utils.AppUtils;

import java.util.Date;

/**
 * Adds a calendar event from startDate to endDate. holder and both dates must be set before any
 * click.
 */
class CalendarClickListener implements View.OnClickListener {
	@Override
	public void onClick(View v) {
		AppUtils.addCalendarEvent(holder.timeContainer.getContext(), startDate.getTime(), endDate.getTime());
	}

	CollectionAdapter.ItemViewHolder holder;
	Date startDate, endDate;
}
