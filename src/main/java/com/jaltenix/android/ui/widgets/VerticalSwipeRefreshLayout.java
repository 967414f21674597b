/*
 * A swipe-to-refresh container that stops claiming a touch gesture once the finger has moved
 * sideways beyond the system touch slop, leaving horizontal swipes to its children. ACTION_DOWN
 * records the start x and clears the declined flag. Each later ACTION_MOVE measures against that
 * start, and once the gesture is declined, the rest of it is not intercepted.
 */
package com.jaltenix.android.ui.widgets;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

public final class VerticalSwipeRefreshLayout extends SwipeRefreshLayout {

    private float prevX;
    private int touchSlop;
    private boolean declined;

    public VerticalSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Density-scaled touch slop in pixels.
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        boolean handled = false;
        // A boxed action stays null for a null event, so both branches are skipped and the event
        // goes to the superclass.
        Integer action = null;
        if (event != null) {
            action = event.getAction();
        }
        if (action != null
            && action == MotionEvent.ACTION_DOWN) {
            prevX = event.getX();
            declined = false;
        } else if (action != null
                   && action == MotionEvent.ACTION_MOVE) {
            float eventX = event.getX();
            // Distance is measured from the down position, not from the last move, so slow drift
            // adds up: with a slop of 16, moves at +10 and then +20 decline on the second.
            float xDiff = Math.abs(eventX - prevX);

            // Stop intercepting once the gesture has moved horizontally beyond the touch slop.
            if (declined || xDiff > touchSlop) {
                declined = true; // Memorize
                // Returns false, so the children keep receiving the gesture.
                return handled;
            }
        }

        return super.onInterceptTouchEvent(event);
    }
}
