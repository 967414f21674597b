/*
 * Adds a calendar event spanning startDate to endDate in epoch milliseconds, using the holder's
 * time-container context; all three fields must be set first.
 */
package com.jaltenix.android.ui.adapters;

import android.view.View;

import com.jaltenix.android.utils.AppUtils;

import java.util.Date;

class StoryDateClickListener implements View.OnClickListener {
	CollectionAdapter2.ItemViewHolder holder;
	Date startDate;
	Date endDate;
	@Override
	public void onClick(View v) {
		AppUtils.addCalendarEvent(holder.timeContainer.getContext(), startDate.getTime(), endDate.getTime());
	}
}
