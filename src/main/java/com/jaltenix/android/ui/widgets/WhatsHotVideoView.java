/*
 * Wraps the library's EMVideoView as an autoplay player with a small state machine and an optional
 * progress callback. setVideoURI moves the view to PREPARING and picks a renderer builder from the
 * URI's media type. onPrepared then sets the volume from the mute flag, starts playback when a URI
 * is set and the view is attached, and caches the duration. start and pause switch between
 * PREPARED and PAUSED, and both restart a Handler loop that feeds the position and cached duration
 * to the UpdateListener. Detaching stops that loop, and release is skipped while the
 * do-not-release flag is set.
 */
package com.jaltenix.android.ui.widgets;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.devbrackets.android.exomedia.core.builder.RenderBuilder;
import com.devbrackets.android.exomedia.listener.OnCompletionListener;
import com.devbrackets.android.exomedia.listener.OnPreparedListener;
import com.devbrackets.android.exomedia.type.MediaSourceType;
import com.devbrackets.android.exomedia.ui.widget.EMVideoView;
import com.devbrackets.android.exomedia.util.MediaSourceUtil;
import com.media.renderer.builder.DashRendererBuilder;
import com.media.renderer.builder.HlsRendererBuilder;
import com.media.renderer.builder.OkHttpRendererBuilder;
import com.stream.smooth.SmoothStreamingRendererBuilder;
import com.jaltenix.android.utils.DisplayUtils;
import com.jaltenix.android.utils.DebugLog;

public class WhatsHotVideoView extends EMVideoView implements OnCompletionListener, OnPreparedListener
{
    private static final String TAG = WhatsHotVideoView.class.getSimpleName();

    /**
     * Lifecycle as this view tracks it: UN_INITIALIZED until a URI is set or after unInitialized,
     * PREPARING after setVideoURI, PREPARED once the player reports ready or a paused view is
     * started, and PAUSED after pause on an initialized view.
     */
    private enum STATE
    {
        UN_INITIALIZED, PREPARING, PREPARED, PAUSED
    }

    /**
     * Filled by getUserAgent with a fixed app version string, the Android release and the device
     * model; the result goes to every renderer builder.
     */
    protected static final String USER_AGENT_FORMAT = "WhatsHotVideoView %s / Android %s / %s";

    public STATE mCurrentState = STATE.UN_INITIALIZED;

    /**
     * True between onDetachedFromWindow and the next onAttachedToWindow; it blocks autostart in
     * onPrepared, looping in onCompletion and rescheduling of progress updates.
     */
    boolean             mIsDetached;
    UpdateListener      mListener;
    Handler             mProgressHandler;
    /**
     * Cached in onPrepared only when playback starts there, so progress updates report 0 as
     * duration before that.
     */
    int                 mDuration;
    boolean             mIsMute;
    boolean             mLooping;
    /**
     * When true, release does not reach the library player, so clearResource from the media view
     * leaves it alive.
     */
    private boolean     mDoNotReleaseResource;
    private boolean useOkHttp = true;

    boolean             mIsUrlSet;

    public WhatsHotVideoView ( Context context )
    {
        super ( context );
        initialize ( );
    }

    public WhatsHotVideoView ( Context context, AttributeSet attrs )
    {
        this ( context, attrs, 0 );
    }

    public WhatsHotVideoView ( Context context, AttributeSet attrs, int defStyleAttr )
    {
        super ( context, attrs, defStyleAttr );
        initialize ( );
    }

    public WhatsHotVideoView ( Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes )
    {
        super ( context, attrs, defStyleAttr, defStyleRes );
        initialize ( );
    }

    private String getUserAgent ( )
    {
        return String.format ( USER_AGENT_FORMAT , "3.0.5 (30500)" , Build.VERSION.RELEASE , Build.MODEL);
    }

    /**
     * Adds an empty bottom-gravity LinearLayout, centred vertically, 30 by 170 density units with
     * a 16 unit left margin; with a multiplier of 3 from getDensity that is 90 by 510 px with a 48
     * px margin.
     */
    private void initialize ( )
    {
        LinearLayout linearLayout = new LinearLayout(getContext());
        RelativeLayout.LayoutParams soundParam = new RelativeLayout.LayoutParams( DisplayUtils.getInstance().getDensity() * 30, DisplayUtils.getInstance().getDensity() * 170);
        soundParam.addRule(RelativeLayout.CENTER_VERTICAL,
                RelativeLayout.TRUE);
        soundParam.setMargins(DisplayUtils.getInstance().getDensity()*16,0,0,0);
        linearLayout.setLayoutParams(soundParam);
        linearLayout.setGravity(Gravity.BOTTOM);
        addView(linearLayout);
        updateSoundView();
    }

    /**
     * Does nothing without a listener. Clearing pending callbacks first keeps a single update
     * chain alive even when start and pause are called repeatedly; the Handler is created lazily
     * on the calling thread's looper.
     */
    private void setupUpdateHandler ( )
    {
        if ( mListener != null )
        {
            if ( mProgressHandler != null )
            {
                mProgressHandler.removeCallbacksAndMessages ( null );
            }
            else
            {
                mProgressHandler = new Handler ( );
            }

            // Report progress every 250 ms until detached or paused
            mProgressHandler.postDelayed ( new Runnable ( )
            {
                @Override
                public void run ( )
                {
                    // Runs before the state checks, so a pause still yields one more update.
                    // Example: start at 0 ms gives updates at 250 and 500; pause at 600 clears the
                    // chain and reposts, giving one update at 850, then nothing until start.
                    mListener.update ( getCurrentPosition ( ) , mDuration );

                    if ( !mIsDetached )
                    {
                        if ( mCurrentState == STATE.PAUSED )
                            return;

                        mProgressHandler.postDelayed ( this , 250 );
                    }
                }
            } , 250 );
        }
    }

    private void updateSoundView ( )
    {
    }

    public void showMuteIcon ( boolean flag )
    {
    }

    /**
     * Chooses a dedicated builder for HLS, DASH and Smooth Streaming URIs; every other type falls
     * to the OkHttp builder. Each builder gets the application context rather than the view's
     * context, the user agent and the URI as a string.
     */
    protected RenderBuilder getOkHttpRendererBuilder(MediaSourceType type, Uri uri) {
        switch (type) {
            case HLS:
                return new HlsRendererBuilder(getContext().getApplicationContext(), getUserAgent(), uri.toString());
            case DASH:
                return new DashRendererBuilder(getContext().getApplicationContext(), getUserAgent(), uri.toString());
            case SMOOTH_STREAM:
                return new SmoothStreamingRendererBuilder(getContext().getApplicationContext(), getUserAgent(), uri.toString());
            default:

                return new OkHttpRendererBuilder(getContext().getApplicationContext(), getUserAgent(), uri.toString());
        }
    }

    /**
     * Installs this view as the prepared listener and removes the library's playback controls.
     * Only with looping on does it register itself for completion, so with looping off an existing
     * completion listener, such as the restart one set by the media view, stays in place.
     */
    public void initVideoView ( boolean looping )
    {
        setLooping ( looping );

        setOnPreparedListener ( this );
        setControls(null);

        if ( mLooping )
        {
            setOnCompletionListener ( this );
        }
    }

    public boolean isDetached ( )
    {
        return mIsDetached;
    }

    public boolean isInitialized ( )
    {
        return mCurrentState != STATE.UN_INITIALIZED;
    }

    @Override
    protected void onAttachedToWindow ( )
    {
        super.onAttachedToWindow ( );
        mIsDetached = false;
    }

    @Override
    public void onCompletion ( )
    {
        // Only reached when initVideoView(true) registered this view; a detached view does not
        // restart.
        if ( mLooping && !mIsDetached )
        {
            restart ( );

            updateSoundView ( );
        }
    }

    @Override
    protected void onDetachedFromWindow ( )
    {
        super.onDetachedFromWindow ( );
        DebugLog.logKeyValue ( TAG , "onDetachedFromWindow" );

        mIsDetached = true;

        if ( mProgressHandler != null )
        {
            //Stopping updating of seek handler
            mProgressHandler.removeCallbacksAndMessages ( null );
        }
    }

    @Override
    public void onPrepared ( )
    {
        // The volume is applied only here, so setMute must be called before the URI is set to
        // affect the next clip.
        mCurrentState = STATE.PREPARED;

        // video is mute
        if ( mIsMute )
        {
            setVolume ( 0 );
        }
        else
        {
            setVolume ( 1.0f );
        }

        // A view detached while preparing becomes PREPARED but does not start, and mDuration keeps
        // its old value.
        if ( getVideoUri ( ) != null && !isDetached ( ) )
        {
            start ( );

            DebugLog.assertNotNull ( "Duration " + getDuration ( ) );
            mDuration = getDuration ( );
        }
    }

    @Override
    public void pause ( )
    {
        super.pause ( );
        // Pausing an uninitialized view leaves its state alone, so isInitialized stays false.
        if ( mCurrentState != STATE.UN_INITIALIZED )
        {
            mCurrentState = STATE.PAUSED;
        }

        setupUpdateHandler ( );
    }

    @Override
    public void release ( )
    {
        // With the flag set the player keeps its resources, and no other cleanup happens here.
        if ( !mDoNotReleaseResource )
            super.release ( );
    }

    public void setDoNotReleaseResource ( boolean doNotReleaseResource )
    {
        mDoNotReleaseResource = doNotReleaseResource;
    }

    public void setLooping ( boolean looping )
    {
        mLooping = looping;
    }

    public void setMute ( boolean isMute )
    {
        mIsMute = isMute;
    }

    @Override
    public void setOnPreparedListener ( OnPreparedListener listener )
    {
        super.setOnPreparedListener ( listener );
    }

    public void setProgressListener ( UpdateListener listener )
    {
        mListener = listener;
    }

    @Override
    public void setVideoURI ( Uri uri )
    {
        // Entering PREPARING is what makes isInitialized true for the media view's resume check.
        mCurrentState = STATE.PREPARING;
        if (!useOkHttp){
            super.setVideoURI(uri);
        }
        else {

            setVideoURI(uri, getOkHttpRendererBuilder(MediaSourceUtil.getType(uri), uri));
        }
    }

    @Override
    public void start ( )
    {
        super.start ( );

        updateSoundView ( );

        // Only a paused view goes back to PREPARED; a PREPARING view keeps its state until
        // onPrepared.
        if ( mCurrentState == STATE.PAUSED )
        {
            mCurrentState = STATE.PREPARED;
        }

        setupUpdateHandler ( );
    }

    /**
     * Makes isInitialized false, so the media view's next playVideo sets the path again even for
     * the same URL when it is not already playing.
     */
    public void unInitialized ( )
    {
        mCurrentState = STATE.UN_INITIALIZED;
    }

    public interface UpdateListener
    {
        /**
         * Called on the Handler's looper every 250 ms while playing, with the cached duration as
         * the second value.
         */
        void update ( int position , int duration );
    }
}
