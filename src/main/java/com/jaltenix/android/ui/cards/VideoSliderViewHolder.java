/*
 * Binds one video slide: it loads the cover at full screen width by half height, shows the
 * HTML-stripped title and series name from the cached video, and shows the publish time formatted
 * from updatedOn. The root carries the adapter position and routes taps to this holder. The static
 * factory inflates the slide layout.
 */
package com.jaltenix.android.ui.cards;

import android.content.res.Resources;
import android.databinding.DataBindingUtil;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.phdmobi.timescity.R;
import com.jaltenix.android.application.WhatsHotApplication;
import com.jaltenix.android.databinding.VideoSliderItemsBinding;
import com.jaltenix.android.datatypes.MediaType;
import com.jaltenix.android.datatypes.SpotLightVideoType;
import com.jaltenix.android.datatypes.WhatshotVideosEntity;
import com.jaltenix.android.utils.image.ImageRequest;
import com.jaltenix.android.utils.ViewUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

public final class VideoSliderViewHolder extends StoryViewHolder<VideoSliderItemsBinding, WhatshotVideosEntity> {

    public VideoSliderViewHolder(VideoSliderItemsBinding itemView) {
        super(itemView);
    }

    @Override
    public void bind(WhatshotVideosEntity item) {
        if( item != null) {

            // Items must be SpotLightVideoType, because the cache lookup and the field reads cast
            // to it. Title and series name come from the cached copy, while the cover and date
            // come from the passed item.
            SpotLightVideoType video = (SpotLightVideoType) WhatsHotApplication.getCachedVideos((SpotLightVideoType) item);
            String videoTitle = video.getVideoTitle();
            MediaType coverImage =   ((SpotLightVideoType) item).getCoverImage();
            if (null ==coverImage){
                coverImage = item.getCoverImage();
            }
            ImageRequest.
                    builder(itemView.getContext())
                    .setTarget(binding.ivWebseriesViewPager)
                    .setMediaType(coverImage)
                    .setWidth(Resources.getSystem().getDisplayMetrics().widthPixels)
                    .setHeight(Resources.getSystem().getDisplayMetrics().heightPixels / 2)
                    .setPlaceholder(R.drawable.placeholder_cover)
                    .setScaleType(ImageView.ScaleType.CENTER_CROP)
                    .start();
            // toString() removes HTML spans, and the flagged overload is used only from API 24.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N){
                binding.tvSpotLightTitle.setText(Html.fromHtml(videoTitle, Html.FROM_HTML_MODE_LEGACY).toString());
            } else {
                binding.tvSpotLightTitle.setText(Html.fromHtml(videoTitle).toString());
            }
            binding.tvWebSeriesName.setText(video.getWebseriesName());
            // The date view is forced visible on each bind so a recycled slide always shows it.
            ViewUtils.setVisibility(View.VISIBLE,new View[]{binding.tvVideoPublishDate});

            // updatedOn is in seconds
            long dv = Long.parseLong(String.valueOf(((SpotLightVideoType)item).getUpdatedOn()));
            // parseLong of the value's string form accepts a number or a numeric string; anything
            // else throws NumberFormatException. The pattern uses a 24-hour clock and the device's
            // default locale and time zone, with a spaced pipe between date and time.
            SimpleDateFormat df = new SimpleDateFormat("MMM dd, yyyy  |  HH:mm");
            // Multiplying by 1000 turns seconds into the milliseconds Date expects.
            String formattedDate = df.format(new Date(dv * 1000));
            binding.tvVideoPublishDate.setText(formattedDate);

            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP){
            }
            // The adapter position is stored at bind time so the shared click handling knows which
            // slide was tapped.
            binding.root.setTag(getAdapterPosition());
            binding.root.setOnClickListener(this);
        }
    }


    /**
     * Single shared factory; its private constructor prevents other instances.
     */
    public static final VideoSliderFactory factory = new VideoSliderFactory();

    public static final class VideoSliderFactory
    {
        public final VideoSliderItemsBinding inflate(ViewGroup parent)
        {
            return DataBindingUtil.
                    inflate(LayoutInflater.from(parent.getContext()),
                            R.layout.video_slider_items,parent, false);
        }

        private VideoSliderFactory() {
        }
    }

}
