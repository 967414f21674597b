/*
 * Fills a big shopping story card from a WhatsHotEntity: it picks a cover image and sets the
 * decoded title. For shopping places it also sets the first subcategory, a shortened address,
 * location 0's first opening hours and an open or closed label for today. Static createViewHolder
 * inflates the binding that the constructor hands to StoryViewHolder, and bind then writes the
 * item into those views. Adapter positions divisible by 3 show two covers side by side when both
 * exist, and other positions show one full-width image. Share and card clicks go to this holder as
 * View.OnClickListener, bookmark changes go to the inherited clickListener, and each of these
 * views is tagged with the adapter position.
 */
package com.jaltenix.android.ui.cards;

import android.content.res.Resources;
import android.os.Build;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import android.databinding.DataBindingUtil;
import com.phdmobi.timescity.R;
import com.jaltenix.android.application.WhatsHotApplication;
import com.jaltenix.android.databinding.BigStoryNearbyShoppingBinding;
import com.jaltenix.android.datatypes.LocationsShopping;
import com.jaltenix.android.datatypes.MediaType;
import com.jaltenix.android.datatypes.ShoppingType;
import com.jaltenix.android.datatypes.TimingsShopping;
import com.jaltenix.android.datatypes.WhatsHotEntity;
import com.jaltenix.android.ui.widgets.CustomLikeButton;
import com.jaltenix.android.utils.AppUtils;
import com.jaltenix.android.utils.ViewUtils;
import com.jaltenix.android.utils.image.ImageRequest;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class NearbyShoppingStoryHolder extends StoryViewHolder<BigStoryNearbyShoppingBinding, WhatsHotEntity> implements View.OnClickListener {

    public NearbyShoppingStoryHolder(BigStoryNearbyShoppingBinding binding) {
        super(binding);
    }

    /**
     * Inflates big_story_nearby_shopping without attaching it to parent; parent only supplies the
     * context and layout params, and the caller attaches the view.
     */
    public static BigStoryNearbyShoppingBinding createViewHolder(ViewGroup parent) {

        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        return DataBindingUtil.inflate(layoutInflater, R.layout.big_story_nearby_shopping, parent, false);
    }

    @Override
    public void bind(WhatsHotEntity entity) {
        MediaType mediaType = null;
        String strCategoryType = "";
        MediaType mediaType1 = entity.getCoverImage1();
        MediaType mediaType2 = entity.getCoverImage2();
        MediaType webCover = entity.getWebCover();

        // Cover fallback order is web cover, then cover 2, then cover 1, then the plain cover
        // image; e.g. no web cover and no cover 2 but a cover 1 gives cover 1. The result is used
        // only by the single-image layout.
        mediaType = webCover == null ? mediaType2 : webCover;
        mediaType = mediaType == null ? mediaType1 : mediaType;
        mediaType = mediaType == null ? entity.getCoverImage() : mediaType;

        String name = entity.getName();

        // From N on, the flags overload is used. toString drops the styling and keeps only decoded
        // text, so "A &amp; B" becomes "A & B".
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            binding.tvShoppingTitle.setText(Html.fromHtml(name, Html.FROM_HTML_MODE_LEGACY).toString());
        } else {
            binding.tvShoppingTitle.setText(Html.fromHtml(name).toString());
        }
        // Both labels are cleared first because only the shopping-place branch below refills them,
        // so other entities, or a timing that fails to parse, leave them empty.
        binding.tvShoppingOutletTiming.setText("");
        binding.tvOpenToday.setText("");
        if (entity.isShoppingPlaceType()) {
            // The entity is cast to ShoppingType and passed through
            // WhatsHotApplication.getCachedEntity, and the rest of this branch reads only the
            // returned object.
            ShoppingType shoppingType = (ShoppingType) WhatsHotApplication.getCachedEntity((ShoppingType) entity);

            // Null or empty subcategories hide the genre label; otherwise only the first
            // subcategory's name is shown, upper-cased, e.g. "malls" becomes "MALLS".
            if (shoppingType.getSubCategories() == null || shoppingType.getSubCategories().size() == 0) {
                ViewUtils.setVisibility(View.GONE, binding.exploreShoppingGenre);
            } else {
                ViewUtils.setVisibility(View.VISIBLE, binding.exploreShoppingGenre);
                if (shoppingType.getSubCategories() != null) {
                    strCategoryType = shoppingType.getSubCategories().get(0).getName();
                    binding.exploreShoppingGenre.setText(strCategoryType.toUpperCase());
                } else {
                    ViewUtils.setVisibility(View.GONE, binding.exploreShoppingGenre);
                }
            }

            if (shoppingType.getLocation() == null) {
                ViewUtils.setVisibility(View.GONE, binding.tvShoppingLocation);
            } else {
                ViewUtils.setVisibility(View.VISIBLE, binding.tvShoppingLocation);
                String mAddress = shoppingType.getLocation().getAddress();
                if (mAddress != null) {
                    // Addresses over 32 characters are cut to their first 32 with no ellipsis,
                    // e.g. a 40-character address loses its last 8 characters.
                    if (mAddress.length() > 32) {
                        mAddress = mAddress.substring(0, 32);
                    }
                    binding.tvShoppingLocation.setText(mAddress);
                } else {
                    ViewUtils.setVisibility(View.GONE, binding.tvShoppingLocation);
                }
            }

            // One try covers both the hours and the open-day label, so a ParseException on
            // location 0's first timing also skips the label loop and leaves tvOpenToday empty.
            try {
                // H:mm reads 24-hour strings such as "18:30"; the parsed Dates are only
                // reformatted below, so their calendar date plays no part.
                DateFormat sdf = new SimpleDateFormat("H:mm");
                if (shoppingType.getLocations().size() > 0) {
                    if (shoppingType.getLocations().get(0).getTimings().size() > 0) {
                        Date shoppingStartingTime = sdf.parse(shoppingType.getLocations().get(0).getTimings().get(0).getStartTime());
                        Date shoppingEndingTime = sdf.parse(shoppingType.getLocations().get(0).getTimings().get(0).getEndTime());


                        // Only location 0's first timing is shown. h prints hours 1 to 12, so
                        // "18:30" shows as "6:30 PM" and "12:15" shows as "12:15 PM".
                        binding.tvShoppingOutletTiming.setText(new SimpleDateFormat("h:mm a", Locale.US).format(shoppingStartingTime) + " - " + new SimpleDateFormat("h:mm a", Locale.US).format(shoppingEndingTime));

                    }
                }

                int[] days = new int[]{0, 1, 2, 3, 4, 5, 6, 7};
                // EEEE uses the US locale, so it matches the English day names below.
                String currentDay = new SimpleDateFormat("EEEE", Locale.US).format(new Date());
                ArrayList<LocationsShopping> locations = shoppingType.getLocations();
                // currentDays holds the last mapped day name and carries over across timings and
                // locations; a day value outside 0 to 7 keeps the previous name.
                String currentDays = "";
                // openToday is never reset inside the loops, so once any timing matches it stays
                // true for every later location.
                boolean openToday = false;

                // Timing day 0 means open every day, 1 to 7 are Monday to Sunday
                for (int x = 0; x < locations.size(); x++) {
                    ArrayList<TimingsShopping> timings = locations.get(x).getTimings();
                    for (int y = 0; y < timings.size(); y++) {
                        // Example: on a Wednesday, a timing with day 3 maps to "Wednesday", which
                        // equals currentDay, so openToday becomes true; day 0 maps to "Open Today"
                        // and matches on any day.
                        currentDays = timings.get(y).getDay() == 0 ? "Open Today" :
                                timings.get(y).getDay() == 1 ? "Monday" :
                                        timings.get(y).getDay() == 2 ? "Tuesday" :
                                                timings.get(y).getDay() == 3 ? "Wednesday" :
                                                        timings.get(y).getDay() == 4 ? "Thursday" :
                                                                timings.get(y).getDay() == 5 ? "Friday" :
                                                                        timings.get(y).getDay() == 6 ? "Saturday" :
                                                                                timings.get(y).getDay() == 7 ? "Sunday" : currentDays;
                        if (currentDays.equals("Open Today") || currentDay.equals(currentDays))
                            openToday = true;
                    }

                    // Any timing of any location seen so far that matches today marks the place open.
                    if (openToday)
                        binding.tvOpenToday.setText("Open Today :");
                    else if (currentDay.equals(currentDays)) {
                        binding.tvOpenToday.setText("Open Today :");

                    } else {
                        // The label is rewritten after each location, so the text left after the
                        // last location is what shows; with an empty location list the loop never
                        // runs and the label stays empty.
                        binding.tvOpenToday.setText("Close Today :");
                    }
                }

            } catch (ParseException e) {
                // On a parse failure the stack trace is printed and bind goes on to the images and
                // listeners.
                e.printStackTrace();
            }
        }

        // Positions 0, 3, 6 and so on use the double-image layout only when both cover 1 and cover
        // 2 exist; position 3 with no cover 2, for example, falls back to the single image.
        boolean doubleCardView = getAdapterPosition() % 3 == 0;
        if (doubleCardView && mediaType1 != null && mediaType2 != null) {
            // Both branches set both containers, so exactly one of the two layouts is visible
            // after each bind.
            binding.doubleImgContainer.setVisibility(View.VISIBLE);
            binding.listItemContainer.setVisibility(View.GONE);

            // Each half image is requested at half the system display width and the
            // big_card_height dimension, center-cropped, with placeholder_cover as its
            // placeholder.
            ImageRequest
                    .builder(itemView.getContext())
                    .setMediaType(mediaType1)
                    .setSizeMode(ImageView.ScaleType.CENTER_CROP)
                    .setView(binding.ivCoverImg1)
                    .setWidth(Resources.getSystem().getDisplayMetrics().widthPixels / 2)
                    .setHeight(AppUtils.dimenPx(itemView.getContext(), R.dimen.big_card_height))
                    .setPlaceholder(R.drawable.placeholder_cover)
                    .show();

            ImageRequest
                    .builder(itemView.getContext())
                    .setMediaType(mediaType2)
                    .setSizeMode(ImageView.ScaleType.CENTER_CROP)
                    .setView(binding.ivCoverImg2)
                    .setWidth(Resources.getSystem().getDisplayMetrics().widthPixels / 2)
                    .setHeight(AppUtils.dimenPx(itemView.getContext(), R.dimen.big_card_height))
                    .setPlaceholder(R.drawable.placeholder_cover)
                    .show();
        } else {
            binding.listItemContainer.setVisibility(View.VISIBLE);
            binding.doubleImgContainer.setVisibility(View.GONE);
            // The single image uses the fallback cover at full display width; mediaType can still
            // be null here when the entity has none of the four covers.
            ImageRequest
                    .builder(itemView.getContext())
                    .setView(binding.ivStoryImage)
                    .setSizeMode(ImageView.ScaleType.CENTER_CROP)
                    .setMediaType(mediaType)
                    .setWidth(Resources.getSystem().getDisplayMetrics().widthPixels)
                    .setHeight(AppUtils.dimenPx(itemView.getContext(), R.dimen.big_card_height))
                    .setPlaceholder(R.drawable.placeholder_cover)
                    .show();
        }

        // The bookmark is reset to unliked on every bind, whatever the entity holds.
        binding.ivBookmarkShoppingNear.setLiked(false);
        // Each clickable view is tagged with the adapter position at bind time, so a click handler
        // can read which item the view was showing.
        binding.fbShareNear.setTag(getAdapterPosition());
        binding.fbShareNear.setOnClickListener(this);
        // Liking and unliking both forward the button to the inherited clickListener when it is
        // set, so the listener must read the button's state to tell the two apart.
        binding.ivBookmarkShoppingNear.setOnLikeListener(new CustomLikeButton.OnLikeListener() {
            @Override
            public void liked(CustomLikeButton likeButton) {
                if (clickListener != null) {
                    clickListener.onClick(likeButton);
                }
            }


            @Override
            public void unLiked(CustomLikeButton likeButton) {
                if (clickListener != null) {
                    clickListener.onClick(likeButton);
                }
            }
        });

        binding.ivBookmarkShoppingNear.setTag(getAdapterPosition());
        // The card root uses this holder as its click listener, like the share button.
        binding.root.setTag(getAdapterPosition());
        binding.root.setOnClickListener(this);
    }
}
