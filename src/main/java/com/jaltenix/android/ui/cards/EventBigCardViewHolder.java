/*
 * Binds a feed entity into a big event card; `inflate` builds the `R.layout.event_big_card`
 * binding and `bind` fills it per adapter position. For a `NewEventType`, `bind` reads the
 * following flag, title, category, place and time from the cached copy. It then shows either two
 * half-width covers or one full-width cover. The share button and root layout carry the adapter
 * position as their tag and use this holder as click listener, while bookmark toggles go to the
 * inherited `clickListener`.
 */
package com.jaltenix.android.ui.cards;

import android.content.res.Resources;
import android.databinding.DataBindingUtil;
import android.os.Build;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.phdmobi.timescity.R;
import com.jaltenix.android.application.WhatsHotApplication;
import com.jaltenix.android.databinding.EventBigCardBinding;
import com.jaltenix.android.datatypes.MediaType;
import com.jaltenix.android.datatypes.NewEventType;
import com.jaltenix.android.datatypes.WhatsHotEntity;
import com.jaltenix.android.ui.widgets.CustomLikeButton;
import com.jaltenix.android.utils.AppUtils;
import com.jaltenix.android.utils.image.ImageRequest;

public class EventBigCardViewHolder extends StoryViewHolder<EventBigCardBinding, WhatsHotEntity> implements View.OnClickListener {


    public EventBigCardViewHolder(EventBigCardBinding binding) {
        super(binding);
    }


    public static EventBigCardBinding inflate(ViewGroup parent) {
        return DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.event_big_card,
                parent,
                false);
    }

    @Override
    public void bind(WhatsHotEntity whatsHotEntity) {
        // Stays 0, meaning not bookmarked, when the entity is not a `NewEventType`.
        int checkRsvpStatusOfEvent = 0;

        MediaType coverImage1 = whatsHotEntity.getCoverImage1();
        MediaType coverImage2 = whatsHotEntity.getCoverImage2();
        // Prefer the web cover, then the second and first covers, then the default cover
        MediaType coverImage = whatsHotEntity.getWebCover();
        coverImage = (coverImage == null) ? coverImage2 : coverImage;
        coverImage = (coverImage == null) ? coverImage1 : coverImage;
        coverImage = (coverImage == null) ? whatsHotEntity.getCoverImage() : coverImage;

        if (whatsHotEntity instanceof NewEventType) {
            // Title, category, places and the following flag come from the entity returned by
            // `getCachedEntity`; the covers still come from `whatsHotEntity`.
            NewEventType newEventType = (NewEventType) WhatsHotApplication.getCachedEntity((NewEventType) whatsHotEntity);
            checkRsvpStatusOfEvent = newEventType.getFollowing();

            String text = newEventType.getName();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {

                // Converting through Html and calling toString keeps only the text, so markup is
                // dropped and entities are decoded, e.g. "&amp;" shows as "&".
                binding.eventTitleText.setText(Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY).toString());
            } else {
                binding.eventTitleText.setText(Html.fromHtml(text).toString());
            }
            // The genre line shows the name of the event's category object.
            binding.eventGenreText.setText(newEventType.getCatagoryNewEvent().getName());

            // With more than one place, generic "multiple locations" and "multiple timings"
            // strings replace the details. Otherwise the first place supplies the address and the
            // time range.
            if (newEventType.getPlaceDetails().size() > 1) {
                binding.eventLocationText.setText(R.string.multiple_locations);
                binding.eventDateRangeText.setText(R.string.multiple_timings);
            } else {
                String locationText = newEventType.getPlaceDetails().get(0).getAddress();
                // Addresses longer than 30 characters are cut to their first 30, so a 45-character
                // address shows only characters 0 to 29, with no ellipsis added.
                if (locationText.length() > 30) {
                    locationText = locationText.substring(0, 30);
                }
                binding.eventLocationText.setText(locationText);
                // The range is built by `AppUtils.formatDateTimeRange` from the first place's
                // start and end times.
                binding.eventDateRangeText.setText(AppUtils.formatDateTimeRange(newEventType.getPlaceDetails().get(0).getStartTime(), newEventType.getPlaceDetails().get(0).getEndTime()));

            }


        }

        // Positions divisible by 3 show both covers side by side when both are available
        if (getAdapterPosition() % 3 == 0 && coverImage1 != null && coverImage2 != null) {
            // Both containers are set on every bind because a recycled holder can switch between
            // the double and single layouts.
            binding.doubleImageContainer.setVisibility(View.VISIBLE);
            binding.listItemContainer.setVisibility(View.GONE);
            // Each cover is requested at half the screen width, for example 540 px on a 1080 px
            // display, and at `big_card_height`, cropped to fill.
            ImageRequest.builder(itemView.getContext())
                    .mediaType(coverImage1)
                    .scaleType(ImageView.ScaleType.CENTER_CROP)
                    .into(binding.coverOneImage)
                    .width(Resources.getSystem().getDisplayMetrics().widthPixels / 2)
                    .height(AppUtils.dimenPx(itemView.getContext(), R.dimen.big_card_height))
                    .placeholder(R.drawable.placeholder_cover)
                    .load();

            ImageRequest.builder(itemView.getContext())
                    .mediaType(coverImage2)
                    .scaleType(ImageView.ScaleType.CENTER_CROP)
                    .into(binding.coverTwoImage)
                    .width(Resources.getSystem().getDisplayMetrics().widthPixels / 2)
                    .height(AppUtils.dimenPx(itemView.getContext(), R.dimen.big_card_height))
                    .placeholder(R.drawable.placeholder_cover)
                    .load();


        } else {

            binding.listItemContainer.setVisibility(View.VISIBLE);
            binding.doubleImageContainer.setVisibility(View.GONE);

            // The single cover is the result of the fallback chain, requested at the full screen
            // width.
            ImageRequest.builder(itemView.getContext())
                    .into(binding.storyImage)
                    .scaleType(ImageView.ScaleType.CENTER_CROP)
                    .mediaType(coverImage)
                    .width(Resources.getSystem().getDisplayMetrics().widthPixels)
                    .height(AppUtils.dimenPx(itemView.getContext(), R.dimen.big_card_height))
                    .placeholder(R.drawable.placeholder_cover)
                    .load();

        }


        // Only a following value of exactly 1 shows the bookmark as liked.
        binding.bookmarkButton.setLiked(checkRsvpStatusOfEvent == 1);
        binding.facebookShareButton.setTag(getAdapterPosition());
        binding.facebookShareButton.setOnClickListener(this);

        // Both toggle directions pass the same button to `clickListener`, and nothing happens when
        // it is null.
        binding.bookmarkButton.setOnLikeListener(new CustomLikeButton.OnLikeListener() {

            @Override
            public void liked(CustomLikeButton buttonLike) {

                if (clickListener != null) {
                    clickListener.onClick(buttonLike);
                }
            }

            @Override
            public void unLiked(CustomLikeButton buttonLike) {
                if (clickListener != null) {
                    clickListener.onClick(buttonLike);
                }
            }
        });

        // The bookmark's tag is refreshed on each bind so it holds the holder's current position.
        binding.bookmarkButton.setTag(getAdapterPosition());

        // The root layout carries the current position, and clicks on it go to this holder's
        // `onClick`.
        binding.rootLayout.setTag(getAdapterPosition());
        binding.rootLayout.setOnClickListener(this);
    }
}
