/*
 * Plays a muted, looping video in a small window drawn over other apps, started with a URL extra.
 * onCreate computes a small size (200 by 100 times the density, bottom-right) and a full-screen
 * large size. It then builds the window parameters, the gesture listener and a FrameLayout holding
 * an EMVideoView under a transparent overlay. onStartCommand adds the window once and drives the
 * player through UN_INITIALIZED, PREPARING and PREPARED. Vertical flings animate between the small
 * and large sizes, and a right fling slides the video out and stops the service. onDestroy removes
 * the window and releases the player.
 */
package com.jaltenix.android.services;

import android.app.Activity;
import android.app.Service;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.os.Binder;
import android.os.IBinder;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.devbrackets.android.exomedia.listener.OnCompletionListener;
import com.devbrackets.android.exomedia.listener.OnPreparedListener;
import com.devbrackets.android.exomedia.ui.widget.EMVideoView;
import com.phdmobi.timescity.R;
import com.jaltenix.android.utils.DebugLog;
import com.jaltenix.android.utils.DisplayUtils;

public class VideoPublishService extends Service implements OnPreparedListener {

    public static final String URL = "url";
    private static final String TAG = VideoPublishService.class.getSimpleName();
    /**
     * Scales with screen density: at density 3 a swipe must cover more than 150 pixels.
     */
    private static final int SWIPE_MIN_DISTANCE = 50 * DisplayUtils.getInstance().getDensity();
    /**
     * Compared against the fling velocities from GestureDetector, which are in pixels per second.
     */
    private static final int SWIPE_THRESHOLD_VELOCITY = 50;
    private static final long ANIMATION_DURATION = 500;
    /**
     * Returned from onBind so bound clients can reach this service instance through LocalBinder.
     */
    private final IBinder mBinder = new LocalBinder();
    /**
     * Records whether the window is attached, so it is added at most once and removed only if it
     * was added.
     */
    boolean mIsViewAdded;
    int mLargeViewHeight;
    int mLargeViewWidth;
    int mSmallViewHeight;
    int mSmallViewWidth;
    /**
     * Starts SMALL to match the size initWindowParams gives the window.
     */
    DISPLAY_STATE mDisplayState = DISPLAY_STATE.SMALL;
    WindowManager.LayoutParams mParams;
    private WindowManager mWindowManager;
    private FrameLayout mWindowView;
    private EMVideoView mVideoView;
    private String mVideoUrl;
    private GestureDetector mGestureDetector;
    private View.OnTouchListener mGestureListener;
    /**
     * Tracks the player lifecycle; initializeVideo and onStartCommand read it to decide whether to
     * prepare or play.
     */
    private STATE currentState = STATE.UN_INITIALIZED;

    public static void killService(Activity pActivity) {
        Intent intent = new Intent(pActivity, VideoPublishService.class);
        pActivity.stopService(intent);
    }

    private void addViewIfRequired() {
        // The flag is checked first because adding an already attached view to WindowManager
        // throws IllegalStateException.
        if (!mIsViewAdded) {
            mIsViewAdded = true;
            mWindowManager.addView(mWindowView, mParams);
        }
    }

    private void createVideoLayout() {
        FrameLayout.LayoutParams matchParentParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT);
        mWindowView = new FrameLayout(this.getApplicationContext());
        matchParentParams.gravity = Gravity.RIGHT | Gravity.BOTTOM;

        mVideoView = new EMVideoView(this.getApplicationContext());
        mVideoView.setKeepScreenOn(true);
        mVideoView.setOnTouchListener(mGestureListener);
        mVideoView.setBackgroundColor(Color.RED);
        mWindowView.addView(mVideoView, matchParentParams);
        // Added after the video, this empty view sits on top and receives touches first; both
        // views use the same gesture listener.
        View overlayView = new View(this.getApplicationContext());
        overlayView.setOnTouchListener(mGestureListener);
        // Given R.id.app_name as its id so onCreate can find the overlay again with findViewById.
        overlayView.setId(R.id.app_name);
        mWindowView.addView(overlayView, matchParentParams);
    }

    private void initDimensions() {
        // Small size in pixels from the density: at density 2 the small window is 400 wide by 200
        // high; the large size is the full screen.
        mSmallViewHeight = 100 * DisplayUtils.getInstance().getDensity();
        mSmallViewWidth = 200 * DisplayUtils.getInstance().getDensity();
        mLargeViewHeight = DisplayUtils.getInstance().getScreenHeight();
        mLargeViewWidth = DisplayUtils.getInstance().getScreenWidth();
    }

    private void initTouchListener() {
        // Flings detected here reach MyGestureDetector, which resizes or dismisses the video.
        mGestureDetector = new GestureDetector(this, new MyGestureDetector());
        mGestureListener = new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return mGestureDetector.onTouchEvent(event);
            }
        };
    }

    private void initWindowParams() {
        // TYPE_PHONE places the window above other apps, and FLAG_NOT_FOCUSABLE leaves key input
        // to whatever is behind it.
        mParams = new WindowManager.LayoutParams(
                mSmallViewWidth,
                mSmallViewHeight,
                WindowManager.LayoutParams.TYPE_PHONE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                PixelFormat.TRANSLUCENT);
        mParams.gravity = Gravity.RIGHT | Gravity.BOTTOM;
    }

    private void initializeVideo() {
        if (mVideoView != null) {
            // PREPARED and idle starts playback, and UN_INITIALIZED begins preparation; in
            // PREPARING nothing happens here, since onPrepared calls back once ready.
            if (currentState == STATE.PREPARED && !mVideoView.isPlaying()) {
                playVideo();
            } else if (currentState == STATE.UN_INITIALIZED) {
                preparePlayer();
            }
        }
    }

    @Override
    public IBinder onBind(Intent pIntent) {
        return mBinder;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        DebugLog.logKeyValue(TAG, "onCreate");
        mWindowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
        initDimensions();
        initWindowParams();
        initTouchListener();
        if (mWindowView != null) {
            mVideoView.setKeepScreenOn(true);
            mWindowView.findViewById(R.id.app_name).setOnTouchListener(mGestureListener);
            DebugLog.logKeyValue("Video", "came in Video view");
            Toast.makeText(getApplicationContext(), "Not null", Toast.LENGTH_SHORT).show();
        } else {
            // Runs after initTouchListener, so mGestureListener is set before the views are
            // attached to it.
            createVideoLayout();
            Toast.makeText(getApplicationContext(), "view added", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        stopSelf();
        DebugLog.logKeyValue(TAG, "onDestroy");
        // Removing a view that was never added to WindowManager throws, hence the check.
        if (mIsViewAdded) {
            mWindowManager.removeView(mWindowView);
        }
        stopVideo();
    }

    @Override
    public void onPrepared() {
        // Marking PREPARED first lets initializeVideo take its play branch.
        currentState = STATE.PREPARED;
        initializeVideo();
    }

    @Override
    public int onStartCommand(Intent pIntent, int pFlags, int pStartId) {
        String url = pIntent.getStringExtra(URL);
        // A different non-null URL resets the state so the new video gets prepared; the same URL
        // keeps the current player.
        if (url != null && !url.equals(mVideoUrl)) {
            currentState = STATE.UN_INITIALIZED;
        }
        mVideoUrl = url;
        DebugLog.logKeyValue(TAG, "onStartCommand");
        if (mVideoUrl != null) {
            addViewIfRequired();
            initializeVideo();
            playVideo();
            DebugLog.logKeyValue("URL", mVideoUrl);
        }
        // If the process is killed, the system restarts the service and redelivers the last
        // intent, so the URL extra returns.
        return START_REDELIVER_INTENT;
    }

    private void pauseVideo() {
        if (mVideoView != null) {
            mVideoView.pause();

        }
    }

    private void playVideo() {
        if (mVideoView != null) {
            mVideoView.setVisibility(View.VISIBLE);
            mVideoView.start();
            // Volume is set to 0 after each start so playback stays muted.
            mVideoView.setVolume(0);
        }
    }

    private void preparePlayer() {
        // PREPARING is set before loading, so further initializeVideo calls do not prepare the
        // same video again.
        currentState = STATE.PREPARING;
        mVideoView.setOnPreparedListener(this);
        // Null controls leaves the floating video without playback controls.
        mVideoView.setControls(null);
        mVideoView.setVideoPath(mVideoUrl);
        mVideoView.setOnCompletionListener(new OnCompletionListener() {
            @Override
            public void onCompletion() {
                // Restarting on completion makes the video loop; volume is zeroed again so it
                // stays muted.
                mVideoView.restart();
                mVideoView.setVolume(0);
            }
        });
    }

    private void resumeVideo() {
        if (mVideoView != null) {
            mVideoView.start();
        }
    }

    private void scaleDown() {
        DebugLog.logKeyValue(TAG, "Scale down");
        if (mDisplayState != DISPLAY_STATE.SMALL) {
            mDisplayState = DISPLAY_STATE.SMALL;
            mParams.height = mSmallViewHeight;
            mParams.width = mSmallViewWidth;
            // The window shrinks at once, then the video view animates from the large size down to
            // the small one over ANIMATION_DURATION.
            mWindowManager.updateViewLayout(mWindowView, mParams);

            // Captured before the animation so playback can resume at the same point afterwards.
            final int currentPosition = mVideoView.getCurrentPosition();

            Animation a = new Animation() {
                @Override
                protected void applyTransformation(float interpolatedTime, Transformation t) {
                    // Size at progress t is small + (large - small) * (1 - t): with widths 400 and
                    // 1080, t = 0.5 gives 400 + 680 * 0.5 = 740.
                    mVideoView.getLayoutParams().width = (int) (mSmallViewWidth + (mLargeViewWidth - mSmallViewWidth) * (1 - interpolatedTime));
                    mVideoView.getLayoutParams().height = (int) (mSmallViewHeight + (mLargeViewHeight - mSmallViewHeight) * (1 - interpolatedTime));
                    mVideoView.requestLayout();
                    mVideoView.invalidate();
                    // At the end of the animation the player restarts and seeks back to the
                    // captured position.
                    if (interpolatedTime == 1) {
                        mVideoView.restart();
                        mVideoView.seekTo(currentPosition);
                    }
                }
            };
            a.setDuration(ANIMATION_DURATION);
            mVideoView.startAnimation(a);
        }
    }

    private void scaleUp() {
        DebugLog.logKeyValue(TAG, "Scale up");
        if (mDisplayState != DISPLAY_STATE.LARGE) {
            mDisplayState = DISPLAY_STATE.LARGE;
            mParams.height = mLargeViewHeight;
            mParams.width = mLargeViewWidth;
            mWindowManager.updateViewLayout(mWindowView, mParams);

            final int currentPosition = mVideoView.getCurrentPosition();

            Animation a = new Animation() {
                @Override
                protected void applyTransformation(float interpolatedTime, Transformation t) {
                    // Same formula but growing: t = 0 gives the small size and t = 1 the large
                    // size.
                    mVideoView.getLayoutParams().width = (int) (mSmallViewWidth + (mLargeViewWidth - mSmallViewWidth) * interpolatedTime);
                    mVideoView.getLayoutParams().height = (int) (mSmallViewHeight + (mLargeViewHeight - mSmallViewHeight) * interpolatedTime);
                    mVideoView.requestLayout();
                    mVideoView.invalidate();
                    if (interpolatedTime == 1) {
                        mVideoView.restart();
                        mVideoView.seekTo(currentPosition);
                    }
                }
            };
            a.setDuration(ANIMATION_DURATION);
            mVideoView.startAnimation(a);
        }
    }

    /**
     * Slides the video right by one small-window width over ANIMATION_DURATION, then stops the
     * service, which runs onDestroy.
     */
    private void slideRightVideoView() {


        Animation a = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {

                if (interpolatedTime == 1) {
                    stopSelf();
                }

                // At t = 1 the offset equals the small window width, moving the video fully past
                // the small window's right edge.
                mVideoView.setTranslationX(mSmallViewWidth * interpolatedTime);
            }
        };
        a.setDuration(ANIMATION_DURATION);
        mVideoView.startAnimation(a);
    }

    private void stopVideo() {
        if (mVideoView != null) {
            if (mVideoView.isPlaying()) {
                mVideoView.stopPlayback();
            }
            // Release frees the player, so this instance cannot play again without a new prepare.
            mVideoView.release();
        }
    }

    private enum STATE {
        UN_INITIALIZED,
        PREPARING,
        PREPARED
    }

    private enum DISPLAY_STATE {
        SMALL,
        LARGE
    }

    /**
     * Lets a client bound through onBind call this service's methods directly.
     */
    public class LocalBinder extends Binder {
        public VideoPublishService getService() {
            // Return this instance so clients can call public methods
            return VideoPublishService.this;
        }
    }

    class MyGestureDetector extends GestureDetector.SimpleOnGestureListener implements View.OnTouchListener {
        @Override
        public boolean onDown(MotionEvent e) {
            // Returning true on the down event makes the touch listener consume it, so the view
            // keeps receiving the gesture and flings can be detected.
            return true;
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
                               float velocityY) {
            boolean handled = true;
            DebugLog.logKeyValue(TAG, "Fling captured E1 " + e1 + " E2 " + e2);
            // Screen y grows downward, so e1.y - e2.y above the threshold means an upward fling,
            // which enlarges the video.
            if (e1.getY() - e2.getY() > SWIPE_MIN_DISTANCE && Math.abs(velocityY) > SWIPE_THRESHOLD_VELOCITY) {
                DebugLog.logKeyValue(TAG, "Swipe up caputred");
                scaleUp();
                // Fling up
            } else if (e2.getY() - e1.getY() > SWIPE_MIN_DISTANCE && Math.abs(velocityY) > SWIPE_THRESHOLD_VELOCITY) {
                DebugLog.logKeyValue(TAG, "Swipe up caputred");
                // A downward fling of the same size and speed shrinks the video back to the small
                // window.
                scaleDown();
            } else if (e1.getX() - e2.getX() > SWIPE_MIN_DISTANCE && Math.abs(velocityX) > SWIPE_THRESHOLD_VELOCITY) {
                // Fling left
                DebugLog.logKeyValue(TAG, "Swipe Left caputred");
            } else if (e2.getX() - e1.getX() > SWIPE_MIN_DISTANCE && Math.abs(velocityX) > SWIPE_THRESHOLD_VELOCITY) {
                // Right flings dismiss the video; left flings are only logged but still count as
                // handled.
                DebugLog.logKeyValue(TAG, "Swipe right caputred");
                slideRightVideoView();
                // Fling right
            } else {
                // Flings under both thresholds are reported as not handled.
                handled = false;
            }
            return handled;
        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            DebugLog.logKeyValue(TAG, "Gesuture detector ontouch " + event);
            // Only logs and returns false; the views use mGestureListener, which forwards events
            // to mGestureDetector.
            return false;
        }
    }
}
