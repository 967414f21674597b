/*
 * Forwards ViewPager state to its MediaPagerAdapter. A page change listener calls activateVideo
 * for the current page once scrolling settles to idle. Two delayed tasks on one Handler call
 * activateVideo or pauseVideo one second after being scheduled.
 */
package com.jaltenix.android.utils;

import android.os.Handler;
import android.support.v4.view.ViewPager;

import com.jaltenix.android.ui.adapters.MediaPagerAdapter;

public class PagerAutoScroller {
    ViewPager viewPager;
    ViewPager.OnPageChangeListener pageChangeListener;
    /**
     * Created on the constructing thread, so that thread needs a Looper, and both runnables run on
     * it.
     */
    Handler handler = new Handler();
    private final int delayMillis = 1000;

    public PagerAutoScroller(ViewPager viewPager) {
        this.viewPager = viewPager;
        pageChangeListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {}

            @Override
            public void onPageSelected(int i) {}

            @Override
            public void onPageScrollStateChanged(int state) {
                // findViewWithTag compares tags with equals, so it finds a page only if its tag is
                // its position as an Integer; otherwise activateVideo receives null.
                if(state == ViewPager.SCROLL_STATE_IDLE)
                    if (getPagerAdapter() != null)
                        getPagerAdapter().activateVideo(PagerAutoScroller.this.viewPager.getCurrentItem(), PagerAutoScroller.this.viewPager.findViewWithTag(PagerAutoScroller.this.viewPager.getCurrentItem()));
            }
        };

        viewPager.removeOnPageChangeListener(pageChangeListener);
        viewPager.addOnPageChangeListener(pageChangeListener);
    }

    private Runnable refreshRunnable = new Runnable() {
        @Override
        public void run() {
            if(getPagerAdapter() != null)
                getPagerAdapter().pauseVideo();
        }
    };

    private Runnable scrollRunnable = new Runnable() {
        @Override
        public void run() {
            if (getPagerAdapter() != null)
                getPagerAdapter().activateVideo(PagerAutoScroller.this.viewPager.getCurrentItem(), PagerAutoScroller.this.viewPager.findViewWithTag(PagerAutoScroller.this.viewPager.getCurrentItem()));
        }
    };

    public void scheduleScroll() {
        // Clears every pending callback and message on this handler, so only the latest
        // scheduleScroll or scheduleRefresh call runs, 1000 ms after that call.
        handler.removeCallbacksAndMessages(null);
        handler.postDelayed(scrollRunnable, delayMillis);
    }

    public void scheduleRefresh() {
        handler.removeCallbacksAndMessages(null);
        handler.postDelayed(refreshRunnable, delayMillis);
    }

    public MediaPagerAdapter getPagerAdapter() {
        return (MediaPagerAdapter) viewPager.getAdapter();
    }
}
