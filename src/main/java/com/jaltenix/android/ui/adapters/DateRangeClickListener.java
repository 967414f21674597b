/*
 * Click handler that adds a calendar event from start to end via AppUtils, taking its Context from
 * the holder's time container.
 */
package com.jaltenix.android.ui.adapters;

import android.view.View;

import com.jaltenix.android.utils.AppUtils;

import java.util.Date;

class DateRangeClickListener implements View.OnClickListener {
    Date start;
    Date end;
    CollectionItemsAdapter.CollectionItemViewHolder holder;
    @Override
    public void onClick(View view) {
        AppUtils.addCalendarEvent(holder.timeContainer.getContext(),start.getTime(),end.getTime());
    }
}
