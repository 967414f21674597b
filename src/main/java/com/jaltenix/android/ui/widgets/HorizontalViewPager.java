/*
 * A ViewPager that never intercepts touch events from its children. Child views therefore receive
 * every gesture first, and the pager handles only events that reach its own onTouchEvent.
 */
package com.jaltenix.android.ui.widgets;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;

import com.jaltenix.android.utils.DebugLog;

public class HorizontalViewPager
        extends ViewPager
{
    private GestureDetector mGestureDetector;
    private Context mContext;

    public HorizontalViewPager( Context context ) {
        super( context );
        init( context );
    }

    public HorizontalViewPager( Context context, AttributeSet attrs ) {
        super( context, attrs );
        init( context );
    }

    private void init( Context context ) {
        mContext = context;
        mGestureDetector = new GestureDetector( mContext, new PagerGestureListener() );
    }

    @Override
    public boolean canScrollVertically( int direction ) {
        DebugLog.markCheckpoint();
        return super.canScrollVertically( direction );
    }

    @Override
    public boolean onInterceptTouchEvent( MotionEvent ev ) {
        // Because this returns false for every event, a child that takes the down event keeps the
        // whole gesture, and swipe paging works only where no child consumes touches.
        return false;
    }

    private class PagerGestureListener
            extends GestureDetector.SimpleOnGestureListener
    {
        @Override
        public boolean onScroll( MotionEvent e1, MotionEvent e2, float distanceX, float distanceY ) {
            if ( Math.abs( distanceY ) > Math.abs( distanceX ) ) {
                return true;
            }
            return false;
        }
    }
}
