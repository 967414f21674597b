/*
 * A scroll view that hands touches over a placeholder area to a ViewPager. Once setTarget supplies
 * a pager and placeholder view, each touch whose y lies above the placeholder's visible bottom
 * edge goes to the pager and counts as handled. Every other touch scrolls this view as usual.
 */
package com.jaltenix.android.ui.widgets;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.jaltenix.android.utils.DebugLog;

public class DetailNestedScrollView extends NestedScrollView {

    ViewPager mViewPager;
    View mDummyView;

    public DetailNestedScrollView(Context context) {
        super(context);
    }

    public DetailNestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DetailNestedScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY) {
        super.onOverScrolled(scrollX, scrollY, clampedX, clampedY);
        DebugLog.log(clampedY + " scrollY " + scrollY);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {

        boolean status = false;
        // Example: a 600 px placeholder scrolled by 200 leaves 400 px visible, so touches with y
        // below 400 go to the pager. The placeholder must be non-null once a pager is set. If the
        // pager throws, the error is printed and the event still counts as handled.
        if (mViewPager != null && ev.getY() < mDummyView.getMeasuredHeight() - getScrollY()) {
            try {
                mViewPager.dispatchTouchEvent(ev);
            } catch (Exception e) {
                e.printStackTrace();
            }
            status = true;
        } else {

            status = super.onTouchEvent(ev);
        }

        return status;
    }

    public void setTarget(ViewPager pager, View dummyView) {
        mViewPager = pager;
        mDummyView = dummyView;
    }
}
