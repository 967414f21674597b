/*
 * Adjusts AppBarLayout's nested-fling handling so the app bar reacts to a fling in the direction
 * of the last nested scroll. A fling toward the top counts as consumed only while the scrolling
 * content is still away from its top. onNestedPreScroll records each pre-scroll's direction in
 * isPositive, and onNestedFling reads it before passing a corrected velocity and consumed flag to
 * the base behavior.
 */
package com.jaltenix.android.ui.widgets;

import android.content.Context;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

public class FlingBehavior extends AppBarLayout.Behavior {

    private static final int TOP_CHILD_FLING_THRESHOLD = 2;
    /**
     * True when the latest pre-scroll had a positive dy; false until the first pre-scroll arrives.
     */
    private boolean isPositive;

    public FlingBehavior() {
        super();
    }

    public FlingBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onNestedFling(CoordinatorLayout coordinatorLayout, AppBarLayout child,
                                 View target, float velocityX, float velocityY, boolean consumed) {

        boolean flinging = consumed;
        // Forces the sign of velocityY to match the last scroll; for example velocityY 1500 after
        // a pre-scroll with dy -4 becomes -1500.
        if (velocityY > 0 && !isPositive || velocityY < 0 && isPositive) {
            velocityY = velocityY * -1;
        }
        // A SwipeRefreshLayout wrapper is swapped for its first child so the checks below see the
        // view that actually scrolls.
        if (target instanceof SwipeRefreshLayout && velocityY < 0) {
            target = ((SwipeRefreshLayout) target).getChildAt(0);
        }

        if (target instanceof NestedScrollView && velocityY < 0) {
            NestedScrollView nsv = ((NestedScrollView) target);
            final int scrollY = nsv.computeVerticalScrollOffset();
            flinging = scrollY > 0;
        }

        if (target instanceof RecyclerView && velocityY < 0) {
            final RecyclerView recyclerView = (RecyclerView) target;

            final int firstPos = recyclerView.getChildAdapterPosition(recyclerView.getChildAt(0));
            // For example a first visible adapter position of 5 gives true, while positions 0 to 2
            // give false.
            flinging = firstPos > TOP_CHILD_FLING_THRESHOLD;
        }
        return super.onNestedFling(coordinatorLayout, child, target, velocityX, velocityY, flinging);
    }

    @Override
    public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, AppBarLayout child,
                                  View target, int dx, int dy, int[] consumed) {
        super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed);
        // Updated on every pre-scroll, so the flag reflects only the most recent one.
        isPositive = dy > 0;

    }
}
