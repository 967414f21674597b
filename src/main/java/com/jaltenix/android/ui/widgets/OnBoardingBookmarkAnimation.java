/*
 * A FrameLayout that, once startAnimation is called, inflates a bookmark icon and clicks its
 * LikeButton every 800 ms. The repeat comes from a Runnable that re-posts itself on a Handler
 * bound to the constructing thread's looper. stopAnimation removes the icon and cancels every
 * pending post, which ends the loop.
 */
package com.jaltenix.android.ui.widgets;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StyleRes;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.like.LikeButton;
import com.phdmobi.timescity.R;

public class OnBoardingBookmarkAnimation extends FrameLayout {

    View mView;
    LikeButton mLikeButton;
    private Activity mActivity;
    private Handler mHandler = new Handler();
    /**
     * Because the Runnable re-posts itself, the loop runs until removeCallbacks is called.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            animateBookmark();
            mHandler.postDelayed(runnable, 800);
        }
    };

    public OnBoardingBookmarkAnimation(@NonNull Context context) {
        this(context, null);
    }

    public OnBoardingBookmarkAnimation(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OnBoardingBookmarkAnimation(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public OnBoardingBookmarkAnimation(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr, @StyleRes int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }
    /**
     * performClick simulates a user tap, so each tick goes through the button's normal click
     * handling.
     */
    private void animateBookmark() {
        mLikeButton.performClick();

    }

    /**
     * mLikeButton stays null until this method runs, so the first post is scheduled only after the
     * button exists. Calling it twice adds a second icon and a second repost chain, doubling the
     * click rate.
     */
    public void startAnimation(Activity activity) {
        mActivity = activity;
        mView = mActivity.getLayoutInflater().inflate(R.layout.onboarding_bookmark_icon, null);
        mLikeButton = (LikeButton) mView.findViewById(R.id.iv_bookmark);
        addView(mView);
        mHandler.postDelayed(runnable, 800);
    }

    public void stopAnimation() {
        this.removeAllViews();
        // removeCallbacks drops every queued post of this Runnable, so it stops all repost chains
        // at once.
        mHandler.removeCallbacks(runnable);
    }

}
