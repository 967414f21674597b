/*
 * Pages a ViewPager through frames held by a VideoBuffer, showing each frame as an image page or a
 * video page and auto-advancing with wrap-around. Selecting a page tells the buffer which frame is
 * current and then sets that page up. Images stay for a fixed time driven by a CountDownTimer, and
 * videos play their cached file and advance on completion; both keep the IndicatorView's progress
 * updated. The single mTimer and mCurrentPlayingVideoView are shared across pages, so each setup
 * cancels or pauses what the previous page started. Callers construct it, call setData to start,
 * and call clearResources when done.
 */
package com.jaltenix.android.ui.widgets.hls;

import android.net.Uri;
import android.os.CountDownTimer;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.devbrackets.android.exomedia.listener.OnCompletionListener;
import com.devbrackets.android.exomedia.listener.OnErrorListener;
import com.devbrackets.android.exomedia.listener.OnPreparedListener;
import com.devbrackets.android.exomedia.ui.widget.EMVideoView;
import com.phdmobi.timescity.R;
import com.jaltenix.android.datatypes.MediaType;
import com.jaltenix.android.ui.widgets.WhatsHotImageView;
import com.jaltenix.android.utils.DebugLog;

import java.util.ArrayList;

public class CustomVideoAdapter extends PagerAdapter implements ViewPager.OnPageChangeListener {

    private static final String TAG = CustomVideoAdapter.class.getSimpleName();
    IndicatorView indicatorView;
    ViewPager mViewPager;
    VideoBuffer mVideoBuffer;
    /**
     * Latest counts reported by the buffer's update listener.
     */
    int mCurrentMedia, mTotalCurrentFrames;
    /**
     * One timer serves whichever page is focused; it is cancelled before each new one is created,
     * so at most one page's timer runs.
     */
    CountDownTimer mTimer;
    int mCurrentFocusedPosition;
    /**
     * Non-null only while a video page is focused; setupImage and clearResources clear it, which
     * also makes a leftover video timer cancel itself on its next tick.
     */
    EMVideoView mCurrentPlayingVideoView;

    /**
     * Image pages advance after 2000 ms, with indicator updates about every 250 ms; the video
     * timer uses the same tick interval.
     */
    final int IMAGE_SLIDE_INTERVAL = 250;
    final int IMAGE_SLIDE_DURATION = 2000;

    public CustomVideoAdapter(ViewPager viewPager, IndicatorView indicatorView) {
        mViewPager = viewPager;

        // Registering here means every page selection, including automatic advances, runs
        // onPageSelected.
        mViewPager.addOnPageChangeListener(this);
        setIndicatorView(indicatorView);

        mVideoBuffer = new VideoBuffer(viewPager.getContext());
        mVideoBuffer.setBufferedUpdateListener(new VideoBuffer.BufferUpdateListener() {
            @Override
            public void onBufferUpdate(int currentMedia, int currentFrames) {
                // Each buffer update refreshes the pager, since getCount reads its count from the
                // buffer.
                mCurrentMedia = currentMedia;
                mTotalCurrentFrames = currentFrames;
                notifyDataSetChanged();
            }
        });
    }

    private void loadNextPage(EMVideoView videoView, int position) {
        if (videoView != null) {
            videoView.seekTo(3);
        }
        // Wraps modulo the page count: position 4 of 5 goes to page 0, and the selection change
        // then runs onPageSelected for the new page.
        int nextPage = (position + 1) % getCount();
        mViewPager.setCurrentItem(nextPage, true);
    }

    private void setupImage(final View view, final int position) {
        // Leaving a video page: pause it and drop the reference so its timer stops on the next
        // tick.
        if (mCurrentPlayingVideoView != null) {
            mCurrentPlayingVideoView.pause();
            mCurrentPlayingVideoView = null;
        }
        DebugLog.logKeyValue(TAG, "image url " + mVideoBuffer.getFrame(position).getTsFileName());
        ((WhatsHotImageView) view).setImageURI(mVideoBuffer.getFrame(position).getTsFileName());
        // Starts the indicator at 0 of 2000 ms; the fourth argument counts media after the current
        // one, e.g. 5 media with index 1 current gives 3.
        indicatorView.setCurrentIndicatorImage(mVideoBuffer.getCurrentPlayingFrame(),
                mVideoBuffer.getCurrentTotalFrames(), mVideoBuffer.getCurrentPlayingMedia(),
                (mVideoBuffer.getMediaSize() - mVideoBuffer.getCurrentPlayingMedia() - 1),
                0, IMAGE_SLIDE_DURATION);
        if (mTimer != null) {
            mTimer.cancel();
        }
        mTimer = new CountDownTimer(IMAGE_SLIDE_DURATION, IMAGE_SLIDE_INTERVAL) {
            @Override
            public void onFinish() {
                // When the image's time is up the pager advances the same way a finished video
                // does, with no view to seek.
                loadNextPage(null, position);
            }

            @Override
            public void onTick(long millisUntilFinished) {
                // Elapsed time is total minus remaining: 1500 ms remaining reports 500 of 2000 ms.
                indicatorView.setCurrentIndicatorImage(mVideoBuffer.getCurrentPlayingFrame(),
                        mVideoBuffer.getCurrentTotalFrames(), mVideoBuffer.getCurrentPlayingMedia(),
                        (mVideoBuffer.getMediaSize() - mVideoBuffer.getCurrentPlayingMedia() - 1),
                        (int) (IMAGE_SLIDE_DURATION - millisUntilFinished), IMAGE_SLIDE_DURATION);
            }
        };
        mTimer.start();
    }

    private void setupVideo(View view, final int position) {
        mCurrentFocusedPosition = position;

        // Only pauses the previous video; the reference is replaced just below.
        if (mCurrentPlayingVideoView != null) {
            mCurrentPlayingVideoView.pause();
        }
        final EMVideoView emVideoView = (EMVideoView) view;
        mCurrentPlayingVideoView = emVideoView;

        if (mTimer != null) {
            mTimer.cancel();
        }

        // Plays the buffered cache file, replacing the remote URL set in instantiateItem.
        emVideoView.setVideoPath(mVideoBuffer.getFrame(position).getCachePath());

        emVideoView.setOnPreparedListener(new OnPreparedListener() {
            @Override
            public void onPrepared() {
                // Starting from 0 on each prepare makes a revisited page play from the beginning.
                emVideoView.seekTo(0);
                emVideoView.start();
            }
        });

        emVideoView.setOnErrorListener(new OnErrorListener() {
            @Override
            public boolean onError() {
                // Errors are only logged; the pager doesn't advance from here.
                DebugLog.logKeyValue(TAG, "Some error occured " + position);
                return false;
            }
        });

        emVideoView.setOnCompletionListener(new OnCompletionListener() {
            @Override
            public void onCompletion() {
                // Playback completion, not the timer, is what advances a video page.
                loadNextPage(emVideoView, position);
            }
        });

        indicatorView.setVideoProgress(mVideoBuffer.getCurrentPlayingFrame(),
                mVideoBuffer.getCurrentTotalFrames(), mVideoBuffer.getCurrentPlayingMedia(),
                (mVideoBuffer.getMediaSize() - mVideoBuffer.getCurrentPlayingMedia() - 1),
                0, mVideoBuffer.getFrame(position).getTimeInMillis());

        // Runs for the frame's stated length; its ticks update the indicator and push buffering
        // along, and its finish only updates progress once more.
        mTimer = new CountDownTimer(mVideoBuffer.getFrame(position).getTimeInMillis(), IMAGE_SLIDE_INTERVAL) {
            @Override
            public void onFinish() {
                updateVideoProgress(position);
            }

            @Override
            public void onTick(long millisUntilFinished) {
                // A null reference means focus moved to an image page or resources were cleared.
                if (mCurrentPlayingVideoView == null) {
                    cancel();
                } else {
                    updateVideoProgress(position);
                }
            }
        };
        mTimer.start();

        emVideoView.setScaleType(com.devbrackets.android.exomedia.core.video.scale.ScaleType.CENTER_CROP);
    }

    private void updateVideoProgress(int position) {
        // Reports the video's real playback position rather than timer time.
        indicatorView.setVideoProgress(mVideoBuffer.getCurrentPlayingFrame(),
                mVideoBuffer.getCurrentTotalFrames(), mVideoBuffer.getCurrentPlayingMedia(),
                (mVideoBuffer.getMediaSize() - mVideoBuffer.getCurrentPlayingMedia() - 1),
                mCurrentPlayingVideoView.getCurrentPosition(), mVideoBuffer.getFrame(position).getTimeInMillis());
        // Buffering is driven from here, so it proceeds in step with the 250 ms ticks only while a
        // video page is focused.
        mVideoBuffer.bufferMore();
    }

    /**
     * Stops the page timer, the playing video and the buffer's background thread; call when the
     * pager is no longer shown.
     */
    public void clearResources() {
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
        if (mCurrentPlayingVideoView != null) {
            mCurrentPlayingVideoView.release();
            mCurrentPlayingVideoView = null;
        }
        if (mVideoBuffer != null) {
            mVideoBuffer.stopThread();
        }
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        DebugLog.logKeyValue(TAG, "Remove view " + position);
        // Only video pages hold a player to release; clearing the prepared listener stops a
        // removed view from seeking and starting.
        if (object instanceof EMVideoView) {
            ((EMVideoView) object).release();
            ((EMVideoView) object).setOnPreparedListener(null);
        }
        container.removeView(((View) object));
    }

    @Override
    public int getCount() {
        // Page count is the buffer's count, refreshed by notifyDataSetChanged on each buffer
        // update.
        return mVideoBuffer.getCount();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view;
        // The frame type picks the layout; a video page only gets its remote URL here, and
        // playback is set up later by setupVideo.
        if (mVideoBuffer.getFrame(position).isImage()) {
            WhatsHotImageView imageView = (WhatsHotImageView) LayoutInflater.from(container.getContext()).inflate(R.layout.image_view, container, false);
            view = imageView;
            imageView.setImageURI(Uri.parse(mVideoBuffer.getFrame(position).getTsFileName()));
        } else {
            final EMVideoView emVideoView = (EMVideoView) LayoutInflater.from(container.getContext()).inflate(R.layout.video_view, container, false);
            view = emVideoView;
            emVideoView.setVideoPath(mVideoBuffer.getFrame(position).getUrl());
        }

        // the position tag lets setView find this page again
        view.setTag(position);
        DebugLog.logKeyValue(TAG, "instantiateItem " + position);
        container.addView(view);
        return view;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself as the key.
        return view == object;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // The buffer learns the new current frame before setup reads its counters for the
        // indicator.
        mVideoBuffer.onFrameChanged(position);
        setView(position, mViewPager);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    public void setData(ArrayList<MediaType> mediaFrames) {
        mVideoBuffer.setMedia(mediaFrames);
        mVideoBuffer.start();
        mViewPager.setAdapter(this);
        indicatorView.setupWithViewPager(mViewPager);
        notifyDataSetChanged();
        // The pager raises no onPageSelected for the first page, so page 0 is set up explicitly
        // after 1000 ms; if it hasn't been created by then, setView does nothing.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                setView(0, mViewPager);
            }
        }, 1000);
    }

    public void setIndicatorView(IndicatorView indicatorView) {
        this.indicatorView = indicatorView;
    }

    public void setView(int position, ViewPager viewPager) {
        // Pages are found by the Integer tag set in instantiateItem; pages not yet instantiated
        // are skipped.
        View view = viewPager.findViewWithTag(position);
        if (view != null) {
            // Any page that isn't an image view is treated as a video view.
            if (view instanceof WhatsHotImageView) {
                setupImage(view, position);
            } else {
                setupVideo(view, position);
            }
        }
    }

}
