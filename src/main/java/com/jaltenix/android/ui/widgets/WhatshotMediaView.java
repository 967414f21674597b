/*
 * Shows one media item either as a centre-cropped image or as a muted autoplay video that restarts
 * on completion, using views from the layout_media layout. setEntity stores the item, loads the
 * image through ImageRequest or configures the video view and calls playVideo. A weak reference to
 * the video view and the last URL given to it decide whether playback resumes, gets a new path, or
 * is left alone. pauseVideo acts through that reference, while clearResource releases the video
 * view directly.
 */
package com.jaltenix.android.ui.widgets;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.devbrackets.android.exomedia.core.video.scale.ScaleType;
import com.devbrackets.android.exomedia.listener.OnCompletionListener;
import com.phdmobi.timescity.R;
import com.jaltenix.android.datatypes.MediaType;
import com.jaltenix.android.utils.image.ImageRequest;
import com.jaltenix.android.utils.DisplayUtils;
import com.jaltenix.android.utils.DebugLog;

import java.lang.ref.WeakReference;

public class WhatshotMediaView extends FrameLayout
{

    public static final String TAG = WhatshotMediaView.class.getSimpleName ( );


    private MediaType   mMedia;
    private Activity    mActivity;
    RelativeLayout             mParentLayout;
    WhatsHotVideoView          mVideo;
    WhatsHotImageView          mImage;

    View mView;


    /**
     * Set only when a video item is bound; it stays null for images, so pauseVideo and playVideo
     * do nothing until then.
     */
    private WeakReference<WhatsHotVideoView> mPlayingVideo = null;

    /**
     * URL last handed to the video view by playVideo.
     */
    private String mVideoUrl = null;


    public WhatshotMediaView ( Context context )
    {
        this ( context , null );
    }

    /**
     * This constructor does not inflate the layout, so the image, video and parent fields stay
     * null when it is used.
     */
    @TargetApi (Build.VERSION_CODES.LOLLIPOP)
    public WhatshotMediaView ( Context context , AttributeSet attrs , int defStyleAttr , int
            defStyleRes )
    {
        super ( context , attrs , defStyleAttr , defStyleRes );
    }

    public WhatshotMediaView ( Context context , AttributeSet attrs )
    {
        this ( context , attrs , 0 );
    }

    public WhatshotMediaView ( Context context , AttributeSet attrs , int defStyle )
    {
        super ( context , attrs , defStyle );

        LayoutInflater layoutInflater = LayoutInflater.from ( context );

        mView = layoutInflater.inflate(R.layout.layout_media,this,false);
        addView ( mView );
        mImage = (WhatsHotImageView) mView.findViewById ( R.id.iv_image );
        mVideo = (WhatsHotVideoView) mView.findViewById ( R.id.vv_video );
        mParentLayout = (RelativeLayout) mView.findViewById ( R.id.rl_parent );

    }


    /**
     * Does nothing unless a referenced video exists that is not detached and not already playing
     * the current URL. An initialized view showing the current URL is simply resumed. Otherwise
     * the path is set, and initVideoView(false) keeps the restart listener from setEntity in
     * place. Release on detach is turned off, so the player survives scrolling off screen.
     */
    private void playVideo ( )
    {
        // TextUtils.equals treats two nulls as equal. Example: the same URL while playing does
        // nothing; the same URL after pauseVideo on an initialized view calls start; a different
        // URL sets the path even while the old clip plays.
        boolean sameClip = TextUtils.equals ( mMedia.getUrl ( ) , mVideoUrl );
        if ( mPlayingVideo != null && mPlayingVideo.get ( ) != null
                && ( !mPlayingVideo.get ( ).isPlaying ( ) || !sameClip )
                && !mPlayingVideo.get ( ).isDetached ( ) )
        {
            if ( mPlayingVideo.get ( ).isInitialized ( ) && sameClip )
            {
                DebugLog.logKeyValue ( TAG , "initialized true" );
                mPlayingVideo.get ( ).start ( );
            }
            else
            {
                DebugLog.logKeyValue ( TAG , "Video Path set to: " + mMedia.getUrl ( ) );
                mPlayingVideo.get ( ).setVideoPath ( mMedia.getUrl ( ) );
                mPlayingVideo.get ( ).initVideoView ( false );
                mPlayingVideo.get ( ).setReleaseOnDetachFromWindow ( false );
                mVideoUrl = mMedia.getUrl ( );
            }
        }
    }

    /**
     * Goes through the video view's release override, so nothing is freed while its do-not-release
     * flag is set.
     */
    public void clearResource ( )
    {
        if ( mVideo != null )
        {
            mVideo.release ( );
        }
    }

    public void pauseVideo ( )
    {
        if ( mPlayingVideo != null && mPlayingVideo.get ( ) != null )
        {
            mPlayingVideo.get ( ).pause ( );
        }
    }

    public void setEntity ( Activity activity , MediaType media )
    {
        // A null item is ignored, leaving the previous item, activity and views as they were.
        if ( media == null )
        {
            DebugLog.logKeyValue ( TAG , "Media is null, returning" );
            return;
        }

        mActivity = activity;
        mMedia = media;


        DebugLog.logKeyValue ( TAG , "Media Type: " + ( ( mMedia.isVideo ( ) ) ? "Video" : "Image" ) );

        if ( !mMedia.isVideo ( ) )
        {
            // Height is 300 density units divided by 1.2: with a multiplier of 3 from getDensity
            // that is 900 / 1.2 = 750 px; width is the full screen width.
            ImageRequest.builder ( ).setMedia (
                    mMedia ).setPlaceholder ( R.drawable.placeholder_cover ).setHeight (
                            ( int ) ( DisplayUtils.getInstance().getDensity()*300/1.2 )).setWidth (
                                    DisplayUtils.getInstance().getScreenWidth () ).setImageView ( mImage ).setScaleType (
                                            ImageView.ScaleType.CENTER_CROP
            ).load ( );

            DebugLog.logKeyValue ( TAG , "Image added" );
        }

        if ( mMedia.isVideo ( ) )
        {
            mPlayingVideo = new WeakReference<WhatsHotVideoView> ( mVideo );
            // Registered before playVideo, whose initVideoView(false) does not replace it, so the
            // clip restarts at every completion even though the view's own looping flag is off.
            mVideo.setOnCompletionListener ( new OnCompletionListener()
            {

                @Override
                public void onCompletion ( )
                {
                    mVideo.restart ( );
                }
            } );
            // Only sets a flag; the video view applies it as volume in onPrepared, so it is set
            // before playVideo hands over a new path.
            mVideo.setMute ( true );
            mVideo.setScaleType (ScaleType.CENTER_CROP);
            playVideo ( );
        }
    }
}
