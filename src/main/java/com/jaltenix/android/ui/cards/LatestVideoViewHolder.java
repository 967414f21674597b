/*
 * Binds one video entity into a card: it turns the HTML title into plain text, shows the series
 * name and duration, loads the app cover or falls back to the general cover, and formats the
 * update time. Tapping the root opens the video detail screen with the item's type and id. The
 * bookmark button shows the following state, and both like and unlike are forwarded to the shared
 * clickListener with the adapter position as its tag.
 */
package com.jaltenix.android.ui.cards;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.phdmobi.timescity.R;
import com.jaltenix.android.databinding.LatestVideoCardBinding;
import com.jaltenix.android.datatypes.MediaType;
import com.jaltenix.android.datatypes.WhatshotVideosEntity;
import com.jaltenix.android.ui.activities.VideoDetailActivity;
import com.jaltenix.android.ui.widgets.CustomLikeButton;
import com.jaltenix.android.utils.image.ImageRequest;

import java.text.SimpleDateFormat;
import java.util.Date;

public class LatestVideoViewHolder extends StoryViewHolder<LatestVideoCardBinding, WhatshotVideosEntity> implements View.OnClickListener {

    public LatestVideoViewHolder(LatestVideoCardBinding binding) {
        super(binding);
    }

    public static LatestVideoCardBinding inflate(ViewGroup parent) {
        return DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.latest_video_card, parent, false);
    }

    void spanIndex(int absCount, int span){
        int absCounter = absCount%4;

    }

    @Override
    public void bind(WhatshotVideosEntity item) {
        if (item != null) {
            int following = item.getFollowing();

            // API 24 and later take the mode flag, while older releases have only the one-argument
            // form. Calling toString drops the styling, so only the text remains.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
                // A null title leaves whatever text the view already holds.
                if (item.getVideoTitle() != null) {
                    binding.tvLatestVideoTitle.setText(Html.fromHtml(item.getVideoTitle(), Html.FROM_HTML_MODE_LEGACY).toString());
                }
            } else {
                if (item.getVideoTitle() != null) {
                    binding.tvLatestVideoTitle.setText(Html.fromHtml(item.getVideoTitle()).toString());
                }
            }
            binding.tvLatestVideosGenre.setText(item.getWebseriesName());
            binding.tvLatestVideosDuration.setText(item.getDuration());

            MediaType mediaType = item.getAppCover();
            // The app-specific cover is preferred, and the general cover is used only when it is
            // missing.
            if (mediaType == null) {
                mediaType = item.getCoverImage();
            }

            ImageRequest.builder(itemView.getContext())
                    .setTarget(binding.ivLatestVideo)
                    .setScaleType(ImageView.ScaleType.FIT_XY)
                    .setMediaType(mediaType)
                    .setPlaceholder(R.drawable.placeholder_cover)
                    .show();

            // Going through String.valueOf accepts updatedOn of any type that prints as a whole
            // number; any other text throws NumberFormatException.
            long unixSeconds = Long.parseLong(String.valueOf(item.getUpdatedOn()));
            Date date = new Date(unixSeconds * 1000L); // *1000 is to convert seconds to milliseconds
            // Formatting uses the device's default locale and time zone, so the same stored value
            // can read differently from one device to another.
            SimpleDateFormat sdf = new SimpleDateFormat("MMM dd, yyyy  |  HH:mm");

            String formattedDate = sdf.format(date);
            binding.tvLatestVideoDateNTime.setText(formattedDate);


            binding.rootLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Only type and id travel in the extras, so the detail screen must load
                    // everything else itself.
                    Intent intent = new Intent(itemView.getContext() , VideoDetailActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("type", item.getType());
                    bundle.putString("id", item.getId());
                    intent.putExtras(bundle);
                    itemView.getContext().startActivity(intent);

                }
            });

            // The button starts liked only when following is exactly 1; any other value starts it
            // unliked.
            binding.ivLatestVideoBookmark.setLiked(following == 1);

            binding.ivLatestVideoBookmark.setOnClickListener(this);

            // Like and unlike are forwarded the same way, so the receiver has to read the button's
            // state to know which one happened.
            binding.ivLatestVideoBookmark.setOnLikeListener(new CustomLikeButton.OnLikeListener() {
                @Override
                public void liked(CustomLikeButton button) {
                    if (clickListener != null) {
                        clickListener.onClick(button);
                    }
                }

                @Override
                public void unLiked(CustomLikeButton button) {
                    if (clickListener != null) {
                        clickListener.onClick(button);
                    }

                }
            });
            // The position tag lets the receiver find which item was bookmarked.
            binding.ivLatestVideoBookmark.setTag(getAdapterPosition());
        }

    }


}
