/*
 * A FrameLayout that builds its own two children: a full-size ViewPager at index 0 and a
 * MediaIndicatorView strip at index 1. getAdapter, getPagerView, getMediaIndicatorView and
 * clearResources all cast getChildAt(0) or getChildAt(1), so they depend on that add order. The
 * pager's scroller is swapped by reflection, and three offscreen pages are kept on each side.
 * clearResources releases the event_video player in each attached page. Touch interception turns
 * any exception from the ViewPager into "not intercepted".
 */
package com.jaltenix.android.ui.widgets;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.facebook.login.widget.ProfilePictureView;
import com.phdmobi.timescity.R;
import com.jaltenix.android.ui.widgets.hls.HlsVideoView;
import com.jaltenix.android.utils.DisplayUtils;

import java.lang.reflect.Field;

public class MediaViewPager extends FrameLayout {
    public MediaViewPager(final Context context) {
        this(context, null);
    }

    public MediaViewPager(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MediaViewPager(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public MediaViewPager(final Context context, final AttributeSet attrs, final int defStyleAttr, final int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView();
    }

    // Swaps the pager's private scroller via reflection to change the paging animation
    private void changePagerScroller(final ViewPager pager) {
        try {
            // mScroller is a private field of the support ViewPager. If it cannot be found or set,
            // the exception is logged below and the pager keeps its default scroller.
            final Field scrollerField = ViewPager.class.getDeclaredField("mScroller");
            scrollerField.setAccessible(true);
            scrollerField.set(pager, new HlsVideoView.ViewPagerScroller(pager.getContext()));
        } catch (Exception e) {
            Log.e(ProfilePictureView.TAG, "error of change scroller ", e);
        }
    }

    private void initView() {
        final ViewPager pager = new ViewPager(getContext());
        pager.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        changePagerScroller(pager);
        addView(pager);

        // Height and margins are dp values multiplied by the screen density. For example, at
        // density 3 the strip is 72 px tall with 15 px side margins.
        final LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, 24 * DisplayUtils.getInstance().getDensity());
        layoutParams.leftMargin = 5 * DisplayUtils.getInstance().getDensity();
        layoutParams.rightMargin = 5 * DisplayUtils.getInstance().getDensity();
        // Added second, over the pager, so that getChildAt(1) returns this indicator.
        addView(new MediaIndicatorView(getContext()), layoutParams);

        // Up to three pages on each side of the current one stay attached. These are the children
        // that clearResources walks over.
        pager.setOffscreenPageLimit(3);
    }

    public void clearResources() {
        ViewPager mPager = (ViewPager) getChildAt(0);
        // Only pages currently attached as pager children are visited. A page the adapter has
        // already destroyed is not reached here.
        for (int i = 0; i < mPager.getChildCount(); i++) {
            View child = mPager.getChildAt(i);
            WhatsHotVideoView video = (WhatsHotVideoView) child.findViewById(R.id.event_video);
            if (video != null)
                video.release();
        }
    }

    public PagerAdapter getAdapter() {
        final ViewPager pager = (ViewPager) getChildAt(0);
        return pager.getAdapter();
    }

    /**
     * Provides the media indicator view.
     */
    public MediaIndicatorView getMediaIndicatorView() {
        return (MediaIndicatorView) getChildAt(1);
    }

    /**
     * Provides the pager view
     */
    public ViewPager getPagerView() {
        return (ViewPager) getChildAt(0);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // An exception from the ViewPager's own intercept logic is swallowed and reported as not
        // intercepting, so the event passes on to the children.
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (Exception e) {
            return false;
        }
    }
}
