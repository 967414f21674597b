/*
 * A ScrollView that, when built from XML attributes, intercepts touch events only for steep
 * vertical drags and leaves other gestures to its children. The two-argument constructor is the
 * only one that creates the gesture detector. With the other constructors the detector stays null
 * and interception behaves as in a plain ScrollView.
 */
package com.jaltenix.android.ui.widgets;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.ScrollView;

public class GestureDetectorScrollView
        extends ScrollView
{

    private GestureDetector mGestureDetector;

    public GestureDetectorScrollView( Context context ) {
        super( context );
    }

    public GestureDetectorScrollView( Context context, AttributeSet attrs ) {
        super( context, attrs );
        mGestureDetector = new GestureDetector(context, new YScrollDetector());
        // Fading edges are switched off only on this constructor path.
        setFadingEdgeLength(0);
    }

    public GestureDetectorScrollView( Context context, AttributeSet attrs, int defStyleAttr ) {
        super( context, attrs, defStyleAttr );
    }

    @TargetApi( Build.VERSION_CODES.LOLLIPOP )
    public GestureDetectorScrollView( Context context, AttributeSet attrs, int defStyleAttr,
                                      int defStyleRes ) {
        super( context, attrs, defStyleAttr, defStyleRes );
    }

    @Override
    public boolean onInterceptTouchEvent( MotionEvent ev ) {
        if ( mGestureDetector == null ) {
            return super.onInterceptTouchEvent( ev );
        }
        boolean vertical = mGestureDetector.onTouchEvent( ev );
        // The detector is fed every event, even when the base would not intercept, and
        // interception needs both the base ScrollView and the detector to agree.
        return super.onInterceptTouchEvent( ev ) && vertical;
    }

    class YScrollDetector
            extends GestureDetector.SimpleOnGestureListener
    {
        @Override
        public boolean onScroll( MotionEvent e1, MotionEvent e2, float distanceX, float distanceY ) {
            // For example distanceY 30 with distanceX 2 passes (30 > 20), while distanceX 4 fails
            // (30 > 40 is false).
            if ( Math.abs( distanceY ) > Math.abs( distanceX ) * 10 ) {
                return true;
            }
            return false;
        }
    }
}
