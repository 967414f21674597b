/*
 * RecyclerView with an adapter that lists booking time slots as bold "start to end" labels and
 * marks one slot as selected. Each row is a single TextView. The click listener given at
 * construction is set on every row, and each row's tag holds its position so the listener can tell
 * which slot was tapped.
 */
package com.jaltenix.android.ui.widgets;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.phdmobi.timescity.R;
import com.jaltenix.android.datatypes.Schedule;
import com.jaltenix.android.utils.DebugLog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class BookingTimeContainer extends RecyclerView {


    public BookingTimeContainer(Context context) {
        super(context);
    }

    public BookingTimeContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BookingTimeContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public static class BookingTimeAdapter extends Adapter<BookingTimeAdapter.DayViewHolder> {
        private static final String TAG = BookingTimeAdapter.class.getSimpleName();
        View.OnClickListener mListener;
        StyleSpan mBoldSpan = new StyleSpan(Typeface.BOLD);
        /**
         * Uses the device's default time zone and locale: a slot from 9:00 to 11:30 in the morning
         * shows as "9:00 AM to 11:30 AM".
         */
        SimpleDateFormat format = new SimpleDateFormat("h:mm a");
        ArrayList<Schedule> mScheduleList;
        /**
         * Starts at 0, so the first slot shows as selected until setSelectedPosition is called.
         */
        int mSelectedPosition;

        public BookingTimeAdapter(ArrayList<Schedule> scheduleList, OnClickListener listener) {
            mListener = listener;
            mScheduleList = scheduleList;
        }

        @Override
        public int getItemCount() {
            return mScheduleList.size();
        }

        public ArrayList<Schedule> getScheduleList() {
            return mScheduleList;
        }

        @Override
        public void onBindViewHolder(DayViewHolder holder, int position) {
            Schedule schedule = mScheduleList.get(position);
            String day = format.format(new Date(schedule.getStartTimeInMillis())) + " to " + format.format(new Date(schedule.getEndTimeInMillis()));
            Spannable spannable = new SpannableString(day);
            spannable.setSpan(mBoldSpan, 0, spannable.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);

            holder.bookingDay.setText(spannable);
            // Rewritten on every bind because recycled rows move between positions.
            holder.bookingDay.setTag(position);
            if (mSelectedPosition == position) {
                holder.bookingDay.setSelected(true);
            } else {
                holder.bookingDay.setSelected(false);
            }
            DebugLog.logKeyValue(TAG, "day- " + day);
        }

        @Override
        public DayViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // DayViewHolder casts the inflated root to a TextView, so booking_time_textview must
            // have a TextView as its root.
            View item = LayoutInflater.from(parent.getContext()).inflate(R.layout.booking_time_textview, parent, false);
            item.setOnClickListener(mListener);
            return new DayViewHolder(item);
        }

        /**
         * Only stores the index; rows change their selected state when they are bound again, so
         * callers must notify the adapter after this.
         */
        public void setSelectedPosition(int selectedPosition) {
            mSelectedPosition = selectedPosition;
        }

        public static class DayViewHolder extends RecyclerView.ViewHolder {
            TextView bookingDay;

            public DayViewHolder(View itemView) {
                super(itemView);
                bookingDay = (TextView) itemView;
            }
        }

    }
}
