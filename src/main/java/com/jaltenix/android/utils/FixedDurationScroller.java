/*
 * Scroller that gives every scroll the same duration: both startScroll overloads hand
 * scrollDuration, 750 ms, to the parent's five-argument call, so any duration a caller passes is
 * ignored.
 */
package com.jaltenix.android.utils;

import android.content.Context;
import android.widget.Scroller;

public class FixedDurationScroller extends Scroller {
        private int scrollDuration = 750;

        public FixedDurationScroller(Context context) {
            super(context);
        }

        @Override
        public void startScroll(int startX, int startY, int dx, int dy) {
            super.startScroll(startX, startY, dx, dy, scrollDuration);
        }

        @Override
        public void startScroll(int startX, int startY, int dx, int dy, int duration) {
            super.startScroll(startX, startY, dx, dy, scrollDuration);
        }
}
