/*
 * Forwards the VideoView's prepared, completion and error callbacks to the one listener of each
 * kind set here, and holds its MediaPlayer only from the prepared callback until the next URI
 * change or stop.
 */
package com.devbrackets.android.exomedia.ui.widget;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import com.devbrackets.android.exomedia.core.builder.RenderBuilder;
import com.devbrackets.android.exomedia.core.video.scale.ScaleType;
import com.devbrackets.android.exomedia.listener.OnCompletionListener;
import com.devbrackets.android.exomedia.listener.OnErrorListener;
import com.devbrackets.android.exomedia.listener.OnPreparedListener;

/**
 * Stand-in for ExoMedia 2.x's EMVideoView (ExoMedia 2.x is not served by any registry here): a
 * RelativeLayout that hands playback to Android's own VideoView and MediaPlayer, which load the
 * URI themselves, so a RenderBuilder given with it is not used. Smooth Streaming and DASH, which
 * MediaPlayer can't play, end in the error listener.
 */
public class EMVideoView extends RelativeLayout {

    private VideoView videoView;
    private MediaPlayer mediaPlayer;
    private Uri videoUri;
    private VideoControls controls;
    private ScaleType scaleType = ScaleType.FIT_CENTER;
    private float volume = 1f;
    private boolean releaseOnDetachFromWindow = true;
    private OnPreparedListener onPreparedListener;
    private OnCompletionListener onCompletionListener;
    private OnErrorListener onErrorListener;

    public EMVideoView(Context context) {
        super(context);
        setup(context);
    }

    public EMVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setup(context);
    }

    public EMVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setup(context);
    }

    public EMVideoView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        setup(context);
    }

    private void setup(Context context) {
        videoView = new VideoView(context);
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        params.addRule(CENTER_IN_PARENT);
        addView(videoView, params);
        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mediaPlayer = mp;
                mp.setVolume(volume, volume);
                if (onPreparedListener != null) {
                    onPreparedListener.onPrepared();
                }
            }
        });
        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                if (onCompletionListener != null) {
                    onCompletionListener.onCompletion();
                }
            }
        });
        // Always reported as handled, so VideoView shows no dialog of its own.
        videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                if (onErrorListener != null) {
                    onErrorListener.onError();
                }
                return true;
            }
        });
        videoView.addOnLayoutChangeListener(new OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom,
                                       int oldLeft, int oldTop, int oldRight, int oldBottom) {
                applyScaleType();
            }
        });
    }

    /**
     * VideoView already fits the video inside itself (FIT_CENTER, CENTER_INSIDE); CENTER_CROP
     * scales it up around the centre until it covers this view.
     */
    private void applyScaleType() {
        float scale = 1f;
        if (scaleType == ScaleType.CENTER_CROP && videoView.getWidth() > 0 && videoView.getHeight() > 0) {
            scale = Math.max((float) getWidth() / videoView.getWidth(), (float) getHeight() / videoView.getHeight());
        }
        videoView.setScaleX(scale);
        videoView.setScaleY(scale);
    }

    public void setVideoPath(String path) {
        setVideoURI(Uri.parse(path));
    }

    public void setVideoURI(Uri uri) {
        setVideoURI(uri, null);
    }

    public void setVideoURI(Uri uri, RenderBuilder renderBuilder) {
        videoUri = uri;
        // Clearing the player makes setVolume return false and only store the value until the new
        // video's prepared callback applies it.
        mediaPlayer = null;
        if (uri != null) {
            videoView.setVideoURI(uri);
        } else {
            videoView.stopPlayback();
        }
    }

    public Uri getVideoUri() {
        return videoUri;
    }

    public void setOnPreparedListener(OnPreparedListener listener) {
        onPreparedListener = listener;
    }

    public void setOnCompletionListener(OnCompletionListener listener) {
        onCompletionListener = listener;
    }

    public void setOnErrorListener(OnErrorListener listener) {
        onErrorListener = listener;
    }

    public void setControls(VideoControls controls) {
        if (this.controls != null) {
            removeView(this.controls);
        }
        this.controls = controls;
        if (controls != null) {
            addView(controls);
        }
    }

    public void setScaleType(ScaleType scaleType) {
        this.scaleType = scaleType;
        applyScaleType();
    }

    public void setReleaseOnDetachFromWindow(boolean releaseOnDetach) {
        releaseOnDetachFromWindow = releaseOnDetach;
    }

    /**
     * Applied at once when the video is prepared, otherwise when it becomes prepared.
     */
    public boolean setVolume(float volume) {
        this.volume = volume;
        if (mediaPlayer != null) {
            mediaPlayer.setVolume(volume, volume);
            return true;
        }
        return false;
    }

    public void start() {
        videoView.start();
    }

    public void pause() {
        videoView.pause();
    }

    public void seekTo(int milliSeconds) {
        videoView.seekTo(milliSeconds);
    }

    /**
     * Plays the current video again from its start; false when there is none.
     */
    public boolean restart() {
        if (videoUri == null) {
            return false;
        }
        videoView.seekTo(0);
        videoView.start();
        return true;
    }

    public void stopPlayback() {
        mediaPlayer = null;
        videoView.stopPlayback();
    }

    public void release() {
        stopPlayback();
    }

    public boolean isPlaying() {
        return videoView.isPlaying();
    }

    public int getCurrentPosition() {
        return videoView.getCurrentPosition();
    }

    public int getDuration() {
        return videoView.getDuration();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (releaseOnDetachFromWindow) {
            release();
        }
    }
}
