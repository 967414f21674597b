/*
 * ViewPager adapter that shows one page per MediaType. Each page is inflated from
 * event_video_layout, gets its image through Glide, and shows a video view when the media is a
 * video. Only one video is tracked at a time: activateVideo pauses the previous one, points a weak
 * reference at the current page's video view, and starts or prepares it. destroyItem releases a
 * page's video view before removing the page.
 */
package com.jaltenix.android.ui.adapters;

import android.app.Activity;
import android.graphics.Bitmap;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.devbrackets.android.exomedia.core.video.scale.ScaleType;
import com.phdmobi.timescity.R.id;
import com.phdmobi.timescity.R.layout;
import com.jaltenix.android.datatypes.MediaType;
import com.jaltenix.android.ui.widgets.WhatsHotVideoView;
import com.jaltenix.android.ui.widgets.frescoutils.zoomable.TouchImageView;
import com.jaltenix.android.utils.DebugLog;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class MediaPagerAdapter extends PagerAdapter {

    private static final String TAG = MediaPagerAdapter.class.getSimpleName();

    Activity activity;
    private ArrayList<MediaType> mediaList;
    /**
     * A weak reference, so a page's video view can still be collected after its page is destroyed.
     */
    private WeakReference<WhatsHotVideoView> videoViewRef = null;
    /**
     * Package-visible; it is applied to each page only when that page is created.
     */
    View.OnClickListener clickListener;
    String caption = "";

    public MediaPagerAdapter(Activity activity, ArrayList<MediaType> mediaList) {
        this.activity = activity;
        this.mediaList = mediaList;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    /**
     * Does nothing if no view is tracked, or if the view is already playing or detached. An
     * initialized player is resumed; otherwise the media URL is set and the view is initialized.
     */
    private void startVideo(MediaType media) {
        if (videoViewRef != null && videoViewRef.get() != null
                && !videoViewRef.get().isPlaying()
                && !videoViewRef.get().isDetached()) {
            if (videoViewRef.get().isInitialized()) {
                DebugLog.logKeyValue(TAG, "initialized true");
                videoViewRef.get().start();
            } else {
                videoViewRef.get().setVideoPath(media.getUrl());
                videoViewRef.get().initVideoView(false);
                // With release on detach turned off, the player is freed only by the explicit
                // release in destroyItem.
                videoViewRef.get().setReleaseOnDetachFromWindow(false);
            }
        }
    }

    public void pauseVideo() {
        if (videoViewRef != null && videoViewRef.get() != null) {
            videoViewRef.get().pause();
            DebugLog.logKeyValue(TAG, "Video paused");
        }
    }

    public void activateVideo(int position, View view) {
        // An out-of-range position or a null view is ignored, and in that case the current video
        // is not paused. Otherwise the previous video is paused before the reference moves.
        if (position < mediaList.size() && view != null) {
            pauseVideo();
            MediaType media = mediaList.get(position);
            if (media != null && media.isVideo()) {
                // The view must be the page created by instantiateItem, since the cast assumes
                // event_video holds a WhatsHotVideoView.
                WhatsHotVideoView videoView = (WhatsHotVideoView) view.findViewById(id.event_video);
                videoView.setScaleType(ScaleType.FIT_CENTER);
                videoViewRef = new WeakReference<>(videoView);
                startVideo(media);
            }
        }
    }

    public void setCaption(String caption) {
        this.caption = caption;
    }

    @Override
    public void destroyItem(final ViewGroup container, int position, Object object) {
        final MediaType media = mediaList.get(position);
        if (media != null && media.isVideo()) {
            ((WhatsHotVideoView) ((View) object).findViewById(id.event_video)).release();
        }
        // The object is the page view itself, as returned by instantiateItem.
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        // A null list counts as no pages.
        return mediaList == null ? 0 : mediaList.size();
    }

    @Override
    public Object instantiateItem(final ViewGroup container, final int position) {
        final View pageView = LayoutInflater.from(container.getContext()).inflate(layout.event_video_layout, container, false);
        container.addView(pageView);
        pageView.setOnClickListener(clickListener);
        // The position is stored as a tag, so the shared click listener can tell which page was
        // tapped.
        pageView.setTag(position);
        final MediaType media = mediaList.get(position);
        if (media != null && media.isVideo()) {
            // Only turned on for videos; non-video pages keep the layout's own visibility.
            pageView.findViewById(id.event_video).setVisibility(View.VISIBLE);
        }
        final TouchImageView imageView = (TouchImageView) pageView.findViewById(id.iv_event_image);
        // The bitmap is loaded with the activity as the Glide context and set directly on the
        // zoomable image view once it is ready.
        Glide.with(activity).load(media.getImageUrl()).asBitmap().into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> glideAnimation) {
                imageView.setImageBitmap(bitmap);
            }
        });
        return pageView;
    }


}
