/*
 * Shows a venue rating as text inside an inflated layout. Every constructor path reaches initView,
 * which inflates the layout, adds it as the only child and keeps its rating TextView. setRating
 * therefore works right after construction.
 */
package com.jaltenix.android.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.phdmobi.timescity.R;

public class VenueRatingView extends FrameLayout {

    TextView mTvRating;

    public VenueRatingView(Context context) {
        this(context, null);
    }

    public VenueRatingView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VenueRatingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public VenueRatingView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView();
    }

    private void initView() {
        // Inflated unattached and then added, so the child gets default FrameLayout params.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_venue_rating, this, false);
        addView(view);
        mTvRating = (TextView) view.findViewById(R.id.tv_rating);
    }

    public void setRating(float rating) {
        // Float.toString prints the raw value, so 4.5f shows "4.5" and 4f shows "4.0".
        mTvRating.setText(Float.toString(rating));
    }
}
