/*
 * A ViewPager that records the finger's x on ACTION_DOWN. On later moves it calls the
 * OnSwipeEndListener when the finger has moved left of that point while the last page is showing.
 */
package com.jaltenix.android.ui.widgets;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class OnBoardingAppInfoViewPager extends ViewPager {

    float mStartDragX;
    OnSwipeEndListener mListener;

    public OnBoardingAppInfoViewPager(Context context) {
        super(context);
    }

    public OnBoardingAppInfoViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {

        float x = ev.getX();

        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mStartDragX = x;
                break;

            case MotionEvent.ACTION_MOVE:
                // This fires on every qualifying MOVE event, so one drag can call onEndReach many
                // times. It requires a listener and an adapter to be set.
                if (mStartDragX > x && getCurrentItem() == getAdapter().getCount() - 1) {
                    mListener.onEndReach();
                }
                break;

        }

        // The event is still handed to ViewPager, so normal paging keeps working.
        return super.onInterceptTouchEvent(ev);
    }


    public void setOnSwipeOutListener(OnSwipeEndListener listener) {
        this.mListener = listener;
    }


    public interface OnSwipeEndListener {
        void onEndReach();
    }


}
