/*
 * Builds a row of tappable day filters from a list of day items, each showing a bold day label
 * above a second line. updateView inflates one TextView per item and measures them all. If their
 * total width exceeds the screen, each keeps its natural width plus padding; otherwise the screen
 * width is split equally among them. Each filter carries its list position as its tag and forwards
 * taps to the one listener stored through setOnClickListener, so that listener has to be set
 * before any filter is tapped.
 */
package com.jaltenix.android.ui.widgets;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.phdmobi.timescity.R;
import com.jaltenix.android.datatypes.Schedule;
import com.jaltenix.android.utils.DebugLog;
import com.jaltenix.android.utils.DisplayUtils;

import java.util.ArrayList;

public class TicketDaysContainer extends LinearLayout implements View.OnClickListener {


    private static final String TAG = TicketDaysContainer.class.getSimpleName();
    /**
     * One span instance, shared by every filter built here, that bolds the day part of each label.
     */
    StyleSpan mBoldSpan = new StyleSpan(Typeface.BOLD);
    /**
     * Receives every filter tap; it is assigned only through the overridden setOnClickListener
     * below.
     */
    View.OnClickListener mGetTicketsTopListItemListener;


    public TicketDaysContainer(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public TicketDaysContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    public TicketDaysContainer(Context context) {
        super(context);
    }

    /**
     * Inflates one filter without attaching it yet, then splits name at line breaks. It bolds the
     * first piece and shows the second on the next line, so name must contain a line break; for
     * example "Fri\n07" shows a bold "Fri" over "07".
     */
    private View createFilterView(String name, int i) {

        TextView view = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.book_ticket_day_filter, this, false);
        String[] s = name.split("\\n");

        SpannableString day = new SpannableString(s[0] + "\n");
        day.setSpan(mBoldSpan, 0, s[0].length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        CharSequence date = TextUtils.concat(day, "", s[1]);
        view.setText(date);
        // The position tag lets the shared listener tell which day was tapped.
        view.setTag(i);
        view.setGravity(Gravity.CENTER);
        view.setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View v) {
        mGetTicketsTopListItemListener.onClick(v);
    }

    @Override
    public void setOnClickListener(OnClickListener mGetTicketsTopListItemListener) {
        this.mGetTicketsTopListItemListener = mGetTicketsTopListItemListener;
    }

    /**
     * Pairs a display name with a list of schedules; the list starts empty and is filled through
     * the reference getStart_time returns.
     */
    public static class TicketDayItem {

        String name;
        ArrayList<Schedule> start_time = new ArrayList<Schedule>();

        public String getName() {
            return name;
        }

        public ArrayList<Schedule> getStart_time() {
            return start_time;
        }

        public void setName(String name) {
            this.name = name;
        }
    }


    /**
     * Replaces all current filters with one per item; an empty list leaves the container with no
     * children.
     */
    public void updateView(ArrayList<TicketDayItem> items) {

        removeAllViews();

        int viewWidth = 0;

        int deviceWidth = DisplayUtils.getInstance().getScreenWidth();


        if (items.size() == 0) {
            return;
        } else {
            View[] child = new View[items.size()];

            // Creating the child.
            for (int i = 0; i < child.length; i++) {

                child[i] = createFilterView(items.get(i).getName(), i);
                // Measure our child.

                child[i].measure(0, 0);
                int actualDimeDp = child[i].getMeasuredWidth();
                // Each child counts as its measured width plus 30 density units. With density 2
                // and three 100px children, the total is 3 × (100 + 60) = 360.
                viewWidth = viewWidth + actualDimeDp + 30 * DisplayUtils.getInstance().getDensity();

            }

            // Are the children overflowing? If so, add all of them horizontally.

            DebugLog.logKeyValue(TAG, "Measured width " + viewWidth + " Device width " + deviceWidth);

            // The total is compared with the screen width: 360 against a 720px screen takes the
            // equal-share branch, while 800 against 720 keeps the natural widths.
            if (viewWidth > deviceWidth) {

                for (int i = 0; i < child.length; i++) {
                    // Natural width plus the same 30-unit padding used in the total, with a 2-unit
                    // gap on the right.
                    LayoutParams params = new LinearLayout.LayoutParams(child[i].getMeasuredWidth() + 30 * DisplayUtils.getInstance().getDensity(), child[i].getMeasuredHeight());
                    params.rightMargin = 2 * DisplayUtils.getInstance().getDensity();
                    addView(child[i], params);
                }

            }

            else {

                // Distribute the width equally, so that the columns resize to the screen width.
                int width = deviceWidth / child.length;

                for (int i = 0; i < child.length; i++) {
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, child[i].getMeasuredHeight(), 1);
                    params.setMargins(0, 0, 0, 2 * DisplayUtils.getInstance().getDensity());
                    child[i].setLayoutParams(params);
                    addView(child[i]);
                }

            }
        }
    }
}
