/*
 * Draws a row of equal segments, one per media item, and fills the current segment in proportion
 * to playback time. initView takes the item count from a ViewPager's adapter, while
 * setCurrentMedia sets the count, the current index and the timing together and triggers a redraw.
 */
package com.jaltenix.android.ui.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

import com.jaltenix.android.utils.DisplayUtils;

public class MediaIndicatorView extends View {

    int mCurrentMedia;
    int mTotalMedia;
    boolean mCurrentMediaIsImage;
    int mDuration;
    int mCurrentTime;
    /**
     * Both sizes scale with DisplayUtils density: 2 and 3 units.
     */
    int LINE_HEIGHT = DisplayUtils.getInstance().getDensity() * 2;
    int LINE_MARGIN = DisplayUtils.getInstance().getDensity() * 3;
    int mFillColor = Color.WHITE;
    /**
     * Semi-transparent light grey used for the unfilled segments.
     */
    int mColor = 0xAAE5E5E5;
    Paint mPaint;

    public MediaIndicatorView(Context context) {
        this(context, null);
    }

    public MediaIndicatorView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MediaIndicatorView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mPaint = new Paint();
    }

    public MediaIndicatorView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        mPaint = new Paint();
    }

    public void initView(ViewPager viewPager) {
        if (viewPager == null || viewPager.getAdapter() == null ) {
            return;
        }
        // Only the count is set here; the current index and timing stay as they were until
        // setCurrentMedia is called.
        mTotalMedia = viewPager.getAdapter().getCount();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int paddingLeft = 0;

        int contentWidth = canvas.getWidth();
        int contentHeight = canvas.getHeight();
        // With no items nothing is drawn, which also prevents dividing by zero below.
        if (mTotalMedia == 0)
        {
            return;
        }
        // Example: 900 px wide with 3 items gives 300 px slots, and at density 3 a 9 px gap, so
        // each segment is 291 px long.
        int itemWidth = contentWidth / mTotalMedia;
        int totalWidth = paddingLeft;
        mPaint.setStrokeWidth(LINE_HEIGHT);
        mPaint.setColor(mColor);
        for (int i = 0; i < mTotalMedia; i++) {
            canvas.drawLine(totalWidth, contentHeight / 2, totalWidth + itemWidth - LINE_MARGIN, contentHeight / 2, mPaint);
            // Only the current segment is filled, and only when a duration is known. Example: 2000
            // of 8000 ms fills 2000/8000 * 291 = 72 px.
            if (i == mCurrentMedia && mDuration != 0) {
                // Fill the current segment in proportion to the playback progress
                int over = (int)(mCurrentTime * 1.0f / mDuration * (itemWidth - LINE_MARGIN));
                mPaint.setColor(mFillColor);
                canvas.drawLine(totalWidth, contentHeight / 2, totalWidth + over, contentHeight / 2, mPaint);
                // Restores the base colour so the following segments are drawn unfilled.
                mPaint.setColor(mColor);
            }
            totalWidth += itemWidth;
        }

    }

    /**
     * Stores all values at once and redraws; call it again as playback time advances to move the
     * fill.
     */
    public void setCurrentMedia(int total, int current, boolean isImage, int duration, int currentTime) {
        mCurrentMedia = current;
        mTotalMedia = total;
        mCurrentMediaIsImage = isImage;
        mCurrentTime = currentTime;
        mDuration = duration;
        invalidate();
    }
}
