/*
 * Binds a feed entity, either a story or an event, into a big card; `inflate` builds the
 * `R.layout.big_card` binding, the constructor wraps it, and `bind` fills it for one adapter
 * position. `bind` picks a cover image and reads the following flag, first tag label, title and
 * author from the cached copy of the entity. It then shows either two covers side by side or one
 * full-width cover. Clickable views carry the adapter position as their tag and use this holder as
 * their click listener, while bookmark toggles go to the inherited `clickListener`.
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
import com.jaltenix.android.databinding.BigCardBinding;
import com.jaltenix.android.datatypes.EventType;
import com.jaltenix.android.datatypes.MediaType;
import com.jaltenix.android.datatypes.StoryType;
import com.jaltenix.android.datatypes.UserInfo;
import com.jaltenix.android.datatypes.WhatsHotEntity;
import com.jaltenix.android.ui.widgets.CustomLikeButton;
import com.jaltenix.android.utils.AppUtils;
import com.jaltenix.android.utils.image.ImageRequest;

import java.text.SimpleDateFormat;
import java.util.Date;


public class BigCardViewHolder extends StoryViewHolder<BigCardBinding, WhatsHotEntity> implements View.OnClickListener {


    public BigCardViewHolder(BigCardBinding binding) {
        super(binding);
    }


    /**
     * `attachToRoot` is false, so `parent` only supplies layout parameters and the caller attaches
     * the view.
     */
    public static BigCardBinding inflate(ViewGroup parent) {
        return DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.big_card,
                parent,
                false);
    }

    /**
     * A null `userInfo` blanks the name and hides the avatar. Otherwise the avatar is shown and
     * loaded and the name is set. Both branches are needed because a recycled holder may keep the
     * previous card's author.
     */
    private void bindAuthor(UserInfo userInfo) {

        if (userInfo == null) {
            binding.authorName.setText("");
            binding.authorImage.setVisibility(View.GONE);
        } else {
            binding.authorImage.setVisibility(View.VISIBLE);
            // Width and height both use `feed_author_profile_width`, so the avatar is requested
            // square, with `emptyprofile` as its placeholder.
            ImageRequest.builder(itemView.getContext())
                    .placeholder(R.drawable.emptyprofile)
                    .mediaType(userInfo.getImage())
                    .width(AppUtils.dimenPx(itemView.getContext(), R.dimen.feed_author_profile_width))
                    .height(AppUtils.dimenPx(itemView.getContext(), R.dimen.feed_author_profile_width))
                    .into(binding.authorImage)
                    .load();

            binding.authorName.setText(userInfo.getName());
        }


        // The listener and position tag are set even when there is no author, so the author area
        // always carries the current position.
        binding.authorInfoLayout.setOnClickListener(this);
        binding.authorInfoLayout.setTag(getAdapterPosition());

    }

    @Override
    public void bind(WhatsHotEntity dto) {

        // These defaults remain when `dto` is neither a `StoryType` nor an `EventType`: not
        // bookmarked, no tag label and an empty title.
        int bookmarkedStatus = 0;
        String tagList = "";
        String storyTitle = "";

        MediaType coverImage1 = dto.getCoverImage1();
        MediaType coverImage2 = dto.getCoverImage2();
        // Prefer the app cover, then the second and first covers, then the default cover
        MediaType coverImage = dto.getAppCover();
        coverImage = (coverImage == null) ? coverImage2 : coverImage;
        coverImage = (coverImage == null) ? coverImage1 : coverImage;
        coverImage = (coverImage == null) ? dto.getCoverImage() : coverImage;

        if (dto instanceof StoryType) {
            // The following flag, tags, name and author come from the entity returned by
            // `getCachedEntity`, not from `dto`. Covers are still read from `dto`.
            StoryType storyType = (StoryType) WhatsHotApplication.getCachedEntity((StoryType) dto);
            bookmarkedStatus = storyType.getFollowing();
            // Gives the first tag's label, or "" when the tag list is null or empty.
            tagList = storyType.getTags() != null ? (storyType.getTags().size() == 0 ? "" : storyType.getTags().get(0).getLabel()) : "";
            storyTitle = storyType.getName();
            bindAuthor(storyType.getAuthorInfo());

            // Hidden for stories and shown for events on every bind, so a reused holder never
            // shows a stale date.
            binding.eventDate.setVisibility(View.GONE);

        } else if (dto instanceof EventType) {
            EventType eventType = (EventType) WhatsHotApplication.getCachedEntity((EventType) dto);
            bookmarkedStatus = eventType.getFollowing();
            tagList = eventType.getTags() != null ? (eventType.getTags().size() == 0 ? "" : eventType.getTags().get(0).getLabel()) : "";
            storyTitle = eventType.getName();
            bindAuthor(eventType.getAuthorInfo());


            // `startTime` is multiplied by 1000 to get the milliseconds that `Date` expects; for
            // example, 90 becomes 90,000. "d MMM" prints an unpadded day and a short month name in
            // the default locale and time zone.
            long l = eventType.getStartTime() * 1000L;
            Date date = new Date(l);
            SimpleDateFormat dateFormat = new SimpleDateFormat("d MMM");
            String dateText = dateFormat.format(date);

            binding.eventDate.setText(AppUtils.trimOrEmpty(dateText));
            binding.eventDate.setVisibility(View.VISIBLE);
        }


        // Positions divisible by 3 show both covers side by side when both are available
        if (getAdapterPosition() % 3 == 0 && coverImage1 != null && coverImage2 != null) {
            // Both containers are set on every bind because one holder can alternate between
            // layouts as it is recycled.
            binding.doubleImageContainer.setVisibility(View.VISIBLE);
            binding.listItemContainer.setVisibility(View.GONE);
            // Each cover is requested at half the screen width, for example 540 px on a 1080 px
            // wide display, and at `big_card_height`.
            ImageRequest.builder(itemView.getContext())
                    .mediaType(coverImage1)
                    .scaleType(ImageView.ScaleType.CENTER_CROP)
                    .into(binding.coverImage1)
                    .width(Resources.getSystem().getDisplayMetrics().widthPixels / 2)
                    .height(AppUtils.dimenPx(itemView.getContext(), R.dimen.big_card_height))
                    .placeholder(R.drawable.placeholder_cover)
                    .load();

            ImageRequest.builder(itemView.getContext())
                    .mediaType(coverImage2)
                    .scaleType(ImageView.ScaleType.CENTER_CROP)
                    .into(binding.coverImage2)
                    .width(Resources.getSystem().getDisplayMetrics().widthPixels / 2)
                    .height(AppUtils.dimenPx(itemView.getContext(), R.dimen.big_card_height))
                    .placeholder(R.drawable.placeholder_cover)
                    .load();


        } else {

            binding.listItemContainer.setVisibility(View.VISIBLE);
            binding.doubleImageContainer.setVisibility(View.GONE);

            // The single cover spans the full screen width and uses the fallback chain result,
            // which may be null if every cover is missing.
            ImageRequest.builder(itemView.getContext())
                    .into(binding.storyImage)
                    .scaleType(ImageView.ScaleType.CENTER_CROP)
                    .mediaType(coverImage)
                    .width(Resources.getSystem().getDisplayMetrics().widthPixels)
                    .height(AppUtils.dimenPx(itemView.getContext(), R.dimen.big_card_height))
                    .placeholder(R.drawable.placeholder_cover)
                    .load();

        }


        // Only a following value of exactly 1 shows the button as liked; any other value shows it
        // unliked.
        binding.bookmarkButton.setLiked(bookmarkedStatus == 1);
        // The tag shows only when the cached entity gave a non-empty label and `dto` itself has at
        // least one tag. The view's tag object is `dto`'s first tag rather than the label string.
        if (!AppUtils.isEmptyObject(tagList) && dto.getTags() != null && dto.getTags().size() > 0) {
            binding.tag.setText(tagList);
            binding.tag.setTag(dto.getTags().get(0));
            binding.tag.setVisibility(View.VISIBLE);
        } else {
            binding.tag.setVisibility(View.GONE);
        }

        // Android N and later take a mode flag. Either way, `toString` keeps only the text of the
        // title.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            binding.storyTitle.setText(Html.fromHtml(storyTitle, Html.FROM_HTML_MODE_LEGACY).toString());
        } else {
            binding.storyTitle.setText(Html.fromHtml(storyTitle).toString());
        }


        // `setLetterSpacing` exists from API 21, so older devices keep the default spacing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            binding.authorLabel.setLetterSpacing(0.03f);
            binding.storyTitle.setLetterSpacing(0.03f);
            binding.tag.setLetterSpacing(0.05f);
            binding.authorName.setLetterSpacing(0.06f);
        }

        binding.shareCount.setVisibility(View.GONE);
        binding.facebookShare.setTag(getAdapterPosition());
        binding.facebookShare.setOnClickListener(this);
        // Liking and unliking both forward the button to `clickListener`. When it is null, only
        // the button's own state changes.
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

        // Position tags are rewritten on each bind so they match the holder's current place in the
        // list.
        binding.bookmarkButton.setTag(getAdapterPosition());
        binding.rootLayout.setTag(getAdapterPosition());
        binding.tag.setOnClickListener(this);
        binding.rootLayout.setOnClickListener(this);

    }
}
