/*
 * Binds one shopping place to a card. The static inflate method builds the mall_places_card_data
 * binding, and bind fills it on each reuse. bind picks a cover image by priority and formats the
 * category. It then shows or hides the rating, the "great for" tags, the name, a dial button and
 * the opening hours, each based on whether its data is present. A card tap opens the place detail
 * screen, and bookmark like and unlike events are forwarded to the inherited clickListener with
 * the adapter position as the button's tag.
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
import com.jaltenix.android.databinding.MallPlacesCardDataBinding;
import com.jaltenix.android.datatypes.MediaType;
import com.jaltenix.android.datatypes.WhatshotNewEntities;
import com.jaltenix.android.ui.activities.HomeScreenActivity;
import com.jaltenix.android.ui.fragments.PlacesDetailPageFragment;
import com.jaltenix.android.ui.widgets.CustomLikeButton;
import com.jaltenix.android.utils.AppUtils;
import com.jaltenix.android.utils.ViewUtils;
import com.jaltenix.android.utils.image.ImageRequest;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class PlacesCardHolder extends StoryViewHolder<MallPlacesCardDataBinding, WhatshotNewEntities>
        implements View.OnClickListener {

    public PlacesCardHolder(MallPlacesCardDataBinding binding) {
        super(binding);
    }

    public static MallPlacesCardDataBinding inflate(ViewGroup parent) {
        return DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.mall_places_card_data, parent, false);
    }

    @Override public void bind(final WhatshotNewEntities entity) {
        // A null entity returns early, so the recycled views keep the previous row's content.
        if (entity == null) {
            return;
        }

        MediaType coverImage1 = entity.getCoverImage1();
        MediaType coverImage2 = entity.getCoverImage2();
        MediaType webCover = entity.getWebCover();
        MediaType cover = null;

        // The cover is chosen in order web cover, second cover, first cover, then the general
        // cover image; if all four are null the image request gets a null media type.
        if (webCover != null){
            cover = webCover;
        }else if (coverImage2 != null){
            cover = coverImage2;
        }else if (coverImage1 != null){
            cover = coverImage1;
        }

        if (cover == null){
            cover = entity.getCoverImage();
        }

        MediaType thumbMediaType = cover;
        int isFav = entity.getFollowing();

        String category = entity.getShoppingCategory() != null ? entity.getShoppingCategory() : "";
        // capitalizing the first letter
        if (!category.isEmpty()) {
            // The first character is upper-cased and the rest lower-cased, so "HOME DECOR" becomes
            // "Home decor" and "a" becomes "A".
            category = category.substring(0, 1).toUpperCase() + category.substring(1).toLowerCase();
        }

        // The category is passed through Html.fromHtml, with the flags overload on API 24 and up,
        // so any HTML entities are shown as plain characters.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            if (category != null) {
                binding.categoryText.setText(Html.fromHtml(category, Html.FROM_HTML_MODE_LEGACY).toString());
            }
        } else {
            if (category != null) {
                binding.categoryText.setText(Html.fromHtml(category).toString());
            }
        }

        // Only a positive rating is shown; for example, 4.5 is written as "4.5", and 0.0 hides the
        // field.
        if (entity.getRating() > 0.0){
            ViewUtils.setVisibility(View.VISIBLE, binding.ratingText);
            binding.ratingText.setText(entity.getRating() + "");
        }else {
            ViewUtils.setVisibility(View.GONE, binding.ratingText);
        }

        // At most the first three tag names are shown, joined by ", "; for example, five tags A to
        // E show "A, B, C". With no tags, both the tag row and its separator are hidden.
        if (entity.getNewTagsRestaurants().size() > 0) {
            ViewUtils.setVisibility(View.VISIBLE, binding.greatForLayout);
            ViewUtils.setVisibility(View.VISIBLE, binding.greatForView);

            if (entity.getNewTagsRestaurants().size() == 1) {
                binding.greatForValueText.setText(entity.getNewTagsRestaurants().get(0).getName());
            }
            if (entity.getNewTagsRestaurants().size() == 2) {
                binding.greatForValueText.setText(entity.getNewTagsRestaurants().get(0).getName()
                        + ", " + entity.getNewTagsRestaurants().get(1).getName());
            }
            if (entity.getNewTagsRestaurants().size() > 2) {
                binding.greatForValueText.setText(entity.getNewTagsRestaurants().get(0).getName()
                        + ", " + entity.getNewTagsRestaurants().get(1).getName()
                        + ", " + entity.getNewTagsRestaurants().get(2).getName());
            }
        }else {
            ViewUtils.setVisibility(View.GONE, binding.greatForLayout);
            ViewUtils.setVisibility(View.GONE, binding.greatForView);
        }

        // The name view is hidden when the short name is null or empty, not left blank.
        if (entity.getShortName() != null && !entity.getShortName().equals("")){
            ViewUtils.setVisibility(View.VISIBLE, binding.nameText);
            binding.nameText.setText(entity.getShortName());
        }else {
            ViewUtils.setVisibility(View.GONE, binding.nameText);
        }

        // Only the first contact's phone is used; the icon appears only when that phone is not an
        // empty string.
        if (entity.getContactRestaurants().size() > 0) {
            if (!entity.getContactRestaurants().get(0).getRestaurantPhone().equals("")){
                ViewUtils.setVisibility(View.VISIBLE, binding.contactIcon);
                binding.contactIcon.setOnClickListener(new View.OnClickListener() {
                    @Override public void onClick(View view) {
                        // The phone is read again when the icon is tapped, so it uses the entity
                        // bound at that moment.
                        AppUtils.dialPhone(itemView.getContext(),
                                entity.getContactRestaurants().get(0).getRestaurantPhone());
                    }
                });
            }else {
                ViewUtils.setVisibility(View.GONE, binding.contactIcon);

            }
        }else {
            ViewUtils.setVisibility(View.GONE, binding.contactIcon);
        }

        try {
            // Start and end times are expected in 24-hour "H:mm" form, such as "9:30" or "21:15";
            // anything that does not parse ends in the catch below.
            SimpleDateFormat my24HourFormat = new SimpleDateFormat("H:mm");

            if (entity.getLocationsRestaurant().size() > 0) {
                // if there exists timings of the restaurant
                if (entity.getLocationsRestaurant().get(0).getTimings().size() > 0) {

                    Date newStartTime = my24HourFormat.parse(
                            entity.getLocationsRestaurant().get(0).getTimings().get(0)
                                    .getStartTime());
                    Date newEndTime = my24HourFormat.parse(
                            entity.getLocationsRestaurant().get(0).getTimings().get(0)
                                    .getEndTime());
                    String startTime = "", endTime = "";

                    // midnight and noon are displayed as 12:00
                    if (new SimpleDateFormat("K:mm a", Locale.US).format(newStartTime)
                            .equals("0:00 AM")) {
                        startTime = "12:00 AM";
                    } else if (new SimpleDateFormat("K:mm a", Locale.US).format(newStartTime)
                            .equals("0:00 PM")) {
                        startTime = "12:00 PM";
                    } else {
                        // Other times use the 1 to 12 hour format; for example, "21:15" becomes
                        // "9:15 PM" and "9:30" becomes "9:30 AM".
                        startTime = new SimpleDateFormat("h:mm a", Locale.US).format(newStartTime);
                    }
                    // midnight and noon are displayed as 12:00
                    if (new SimpleDateFormat("K:mm a", Locale.US).format(newEndTime).equals("0:00 AM")) {
                        endTime = "12:00 AM";
                    } else if (new SimpleDateFormat("K:mm a", Locale.US).format(newEndTime).equals("0:00 PM")) {
                        endTime = "12:00 PM";
                    } else {
                        endTime = new SimpleDateFormat("h:mm a", Locale.US).format(newEndTime);
                    }
                    // setting the timing to be shown
                    ViewUtils.setVisibility(View.VISIBLE, binding.timingText);
                    // The result reads like "9:30 AM - 11:00 PM".
                    binding.timingText.setText(startTime + " - " + endTime);
                } else {
                    ViewUtils.setVisibility(View.GONE, binding.timingText);
                }

            } else {
                ViewUtils.setVisibility(View.GONE, binding.timingText);
            }
        } catch (final ParseException e) {
            // A parse failure is logged, and the timing text is hidden.
            e.printStackTrace();
            ViewUtils.setVisibility(View.GONE, binding.timingText);
        }


        // The image is requested at the full screen width in pixels and at a fixed
        // dimension-resource height, cropped from the center to fill that box.
        ImageRequest.builder(itemView.getContext())
                .setView(binding.mallImage)
                .setScaleType(ImageView.ScaleType.CENTER_CROP)
                .setMediaType(thumbMediaType)
                .setWidth(Resources.getSystem().getDisplayMetrics().widthPixels)
                .setHeight(AppUtils.dimenPx(itemView.getContext(), R.dimen.big_card_mall_height_increase))
                .setPlaceholderId(R.drawable.placeholder_cover)
                .load();

        binding.listItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The holder's context must be a HomeScreenActivity or this cast throws on tap;
                // this card uses getType, not getEntityType, for the detail screen.
                HomeScreenActivity homeScreenActivity = (HomeScreenActivity) itemView.getContext();
                homeScreenActivity.showFragment(PlacesDetailPageFragment.newInstance(
                        entity.getId(),
                        entity.getType(),
                        "", null), true);
            }
        });

        // The button shows as liked only when following is exactly 1.
        binding.bookmarkButton.setLiked(isFav == 1 ? true : false);
        binding.bookmarkButton.setOnClickListener(this);
        binding.bookmarkButton.setOnLikeListener(new CustomLikeButton.OnLikeListener() {
            @Override public void liked(CustomLikeButton likeButton) {
               if(clickListener != null){
                   clickListener.onClick(likeButton);
               }
            }

            @Override public void unLiked(CustomLikeButton likeButton) {
                if(clickListener != null){
                    clickListener.onClick(likeButton);
                }
            }
        });
        // The tag keeps the adapter position from this bind for whoever handles the forwarded
        // button.
        binding.bookmarkButton.setTag(getAdapterPosition());
    }

}
