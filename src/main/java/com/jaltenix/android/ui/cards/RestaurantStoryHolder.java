/*
 * Fills a big restaurant story card from a WhatshotNewEntities item: it picks a cover image and
 * sets the decoded title, the first subcategory, a shortened address, location 0's first opening
 * hours and an open or closed label for today. createViewHolder inflates big_story_for_shopping
 * into the binding the constructor passes to StoryViewHolder, and bind reads everything straight
 * from the item's getters. The open label is worked out first, and its final text then decides
 * whether the hours line is shown. Adapter positions divisible by 3 can show two covers side by
 * side. The bookmark is shown liked only when the item's following value is 1.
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
import com.jaltenix.android.databinding.BigStoryShoppingBinding;
import com.jaltenix.android.datatypes.LocationsRestaurant;
import com.jaltenix.android.datatypes.MediaType;
import com.jaltenix.android.datatypes.TimingsRestaurant;
import com.jaltenix.android.datatypes.WhatshotNewEntities;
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

public class RestaurantStoryHolder extends StoryViewHolder<BigStoryShoppingBinding, WhatshotNewEntities> implements View.OnClickListener {


    public RestaurantStoryHolder(BigStoryShoppingBinding binding) {
        super(binding);
    }

    /**
     * Inflates big_story_for_shopping without attaching it to parent; parent only supplies the
     * context and layout params, and the caller attaches the view.
     */
    public static BigStoryShoppingBinding createViewHolder(ViewGroup parent) {

        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        return DataBindingUtil.inflate(layoutInflater, R.layout.big_story_for_shopping, parent, false);
    }

    @Override
    public void bind(WhatshotNewEntities item) {
        MediaType mediaType = null;
        String strCategoryType = "";
        MediaType mediaType1 = item.getCoverImage1();
        MediaType mediaType2 = item.getCoverImage2();
        MediaType webCover = item.getWebCover();

        // Cover fallback order is web cover, then cover 2, then cover 1, then the plain cover
        // image; the result is used only by the single-image layout.
        mediaType = webCover == null ? mediaType2 : webCover;
        mediaType = mediaType == null ? mediaType1 : mediaType;
        mediaType = mediaType == null ? item.getCoverImage() : mediaType;

        String name = item.getName();

        // A null name hides the title; otherwise the name is decoded and shown as plain text, e.g.
        // "A &amp; B" as "A & B", using the flags overload from N on.
        if (name != null) {
            ViewUtils.setVisibility(View.VISIBLE, binding.tvShoppingTitle);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                binding.tvShoppingTitle.setText(Html.fromHtml(name, Html.FROM_HTML_MODE_LEGACY).toString());
            } else {
                binding.tvShoppingTitle.setText(Html.fromHtml(name).toString());
            }
        } else {
            ViewUtils.setVisibility(View.GONE, binding.tvShoppingTitle);
        }

        // following is read now and applied to the bookmark after the images are requested.
        int following = item.getFollowing();

        // An empty subcategory list hides the genre label; otherwise only the first subcategory's
        // name is shown, upper-cased, e.g. "cafe" becomes "CAFE".
        if (item.getSubCategoriesRestaurants().size() == 0) {
            ViewUtils.setVisibility(View.GONE, binding.exploreShoppingGenre);
        } else {
            ViewUtils.setVisibility(View.VISIBLE, binding.exploreShoppingGenre);
            if (item.getSubCategoriesRestaurants() != null) {
                strCategoryType = item.getSubCategoriesRestaurants().get(0).getName();
                binding.exploreShoppingGenre.setText(strCategoryType.toUpperCase());
            } else {
                ViewUtils.setVisibility(View.GONE, binding.exploreShoppingGenre);
            }
        }

        if (item.getLocationRestaurant() == null) {
            ViewUtils.setVisibility(View.GONE, binding.tvShoppingLocation);
        } else {
            ViewUtils.setVisibility(View.VISIBLE, binding.tvShoppingLocation);
            String mAddress = item.getLocationRestaurant().getAddress();
            if (mAddress != null) {
                // Addresses over 32 characters are cut to their first 32 with no ellipsis, e.g. a
                // 45-character address loses its last 13 characters.
                if (mAddress.length() > 32) {
                    mAddress = mAddress.substring(0, 32);
                }
                binding.tvShoppingLocation.setText(mAddress);
            } else {
                ViewUtils.setVisibility(View.GONE, binding.tvShoppingLocation);
            }
        }
        // The same try wraps the hours and the open-day logic, so a ParseException on location 0's
        // first timing skips the label reset, the day loop and the hours visibility at the end of
        // the block.
        try {

            // H:mm reads 24-hour strings such as "22:30"; the parsed Dates are only reformatted,
            // so their calendar date plays no part.
            DateFormat sdf = new SimpleDateFormat("H:mm");

            if (item.getLocationsRestaurant().size() > 0) {
                if (item.getLocationsRestaurant().get(0).getTimings().size() > 0) {
                    // The timing row is shown only when location 0 has at least one timing, and it
                    // shows that first timing, e.g. "09:00" and "22:30" become "9:00 AM - 10:30
                    // PM".
                    ViewUtils.setVisibility(View.VISIBLE, binding.rlOpenTodayTimingLayout);
                    Date shoppingStartingTime = sdf.parse(item.getLocationsRestaurant().get(0).getTimings().get(0).getStartTime());
                    Date shoppingEndingTime = sdf.parse(item.getLocationsRestaurant().get(0).getTimings().get(0).getEndTime());

                    // h gives hour 12 for both midnight and noon, so "00:00" shows as "12:00 AM"
                    // and "12:30" shows as "12:30 PM".
                    String strStartTime = new SimpleDateFormat("h:mm a", Locale.US).format(shoppingStartingTime).equals("0:00 AM") ? "12:00 AM" : new SimpleDateFormat("h:mm a", Locale.US).format(shoppingStartingTime).equals("0:00 PM") ? "12:00 PM" : new SimpleDateFormat("h:mm a", Locale.US).format(shoppingStartingTime);
                    String strEndTime = new SimpleDateFormat("h:mm a", Locale.US).format(shoppingEndingTime).equals("0:00 AM") ? "12:00 AM" : new SimpleDateFormat("h:mm a", Locale.US).format(shoppingEndingTime).equals("0:00 PM") ? "12:00 PM" : new SimpleDateFormat("h:mm a", Locale.US).format(shoppingEndingTime);
                    binding.tvShoppingOutletTiming.setText(strStartTime + " - " + strEndTime);
                } else {
                    // Location 0 with no timings hides the row; an empty location list runs
                    // neither branch and leaves the row's visibility as it was.
                    ViewUtils.setVisibility(View.GONE, binding.rlOpenTodayTimingLayout);
                }
            }

            // currentDay uses the same numbering as the timing day values, so the loop below can
            // compare ints directly; 0 is left only if the day name matches none of the seven.
            int currentDay;
            // EEEE uses the US locale, so the English day names below match on any device.
            String currentDayStr = new SimpleDateFormat("EEEE", Locale.US).format(new Date());

            // Monday to Sunday map to 1 to 7
            if (currentDayStr.equalsIgnoreCase("Monday")) {
                currentDay = 1;
            } else if (currentDayStr.equalsIgnoreCase("Tuesday")) {
                currentDay = 2;
            } else if (currentDayStr.equalsIgnoreCase("Wednesday")) {
                currentDay = 3;
            } else if (currentDayStr.equalsIgnoreCase("Thursday")) {
                currentDay = 4;
            } else if (currentDayStr.equalsIgnoreCase("Friday")) {
                currentDay = 5;
            } else if (currentDayStr.equalsIgnoreCase("Saturday")) {
                currentDay = 6;
            } else if (currentDayStr.equalsIgnoreCase("Sunday")) {
                currentDay = 7;
            } else {
                currentDay = 0;
            }

            ArrayList<LocationsRestaurant> locations = item.getLocationsRestaurant();
            // The label is reset before the loop so a reused card does not keep the previous
            // item's text; e.g. on a Friday, timings with days 1 and 5 end with "Open Today :",
            // while days 1 and 2 alone leave "Close Today".
            binding.tvOpenToday.setText("Close Today");
            for (int x = 0; x < locations.size(); x++) {
                ArrayList<TimingsRestaurant> timings = locations.get(x).getTimings();
                for (int y = 0; y < timings.size(); y++) {
                    // Day 0 marks the place open whatever today is, while days 1 to 7 do so only
                    // when they equal currentDay. For values 0 to 7 this loop only ever sets the
                    // open text, so with no match the label keeps the close text set above.
                    if (timings.get(y).getDay() == 0) {
                        binding.tvOpenToday.setText("Open Today :");
                    } else if (timings.get(y).getDay() == 1) {
                        if (timings.get(y).getDay() == currentDay) {
                            binding.tvOpenToday.setText("Open Today :");
                        }
                    } else if (timings.get(y).getDay() == 2) {
                        if (timings.get(y).getDay() == currentDay) {
                            binding.tvOpenToday.setText("Open Today :");
                        }
                    } else if (timings.get(y).getDay() == 3) {
                        if (timings.get(y).getDay() == currentDay) {
                            binding.tvOpenToday.setText("Open Today :");
                        }
                    } else if (timings.get(y).getDay() == 4) {
                        if (timings.get(y).getDay() == currentDay) {
                            binding.tvOpenToday.setText("Open Today :");
                        }
                    } else if (timings.get(y).getDay() == 5) {
                        if (timings.get(y).getDay() == currentDay) {
                            binding.tvOpenToday.setText("Open Today :");
                        }
                    } else if (timings.get(y).getDay() == 6) {
                        if (timings.get(y).getDay() == currentDay) {
                            binding.tvOpenToday.setText("Open Today :");
                        }
                    } else if (timings.get(y).getDay() == 7) {
                        if (timings.get(y).getDay() == currentDay) {
                            binding.tvOpenToday.setText("Open Today :");
                        }
                    } else if (timings.get(y).getDay() == currentDay) {
                        binding.tvOpenToday.setText("Close Today");
                        ViewUtils.setVisibility(View.GONE, binding.tvShoppingOutletTiming);
                    }
                }
            }
            // The hours line follows the final label text: exactly "Close Today" hides it and
            // anything else shows it, so this string must stay identical to the one set before the
            // loop.
            ViewUtils.setVisibility("Close Today".contentEquals(binding.tvOpenToday.getText()) ? View.GONE : View.VISIBLE, binding.tvShoppingOutletTiming);
        } catch (ParseException e) {
            // On a parse failure the stack trace is printed and bind goes on to the images and
            // listeners.
            e.printStackTrace();
        }

        // Positions 0, 3, 6 and so on use the double-image layout only when both cover 1 and cover
        // 2 exist; any other case, such as position 6 with no cover 1, shows the single image.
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
            // be null when the item has none of the four covers.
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

        // A following value of 1 shows the bookmark as liked, and 0 or any other value shows it
        // unliked, so each bind sets the state afresh.
        binding.ivShoppingBookmark.setLiked(following != 1 ? false : true);
        binding.fbShoppingShare.setTag(getAdapterPosition());
        binding.fbShoppingShare.setOnClickListener(this);

        // Liking and unliking both forward the button to the inherited clickListener when it is
        // set, so the listener must read the button's state to tell them apart.
        binding.ivShoppingBookmark.setOnLikeListener(new CustomLikeButton.OnLikeListener() {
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

        // The bookmark, the share button and the root all carry the adapter position, so a click
        // handler can read which item the tapped view was showing.
        binding.ivShoppingBookmark.setTag(getAdapterPosition());
        binding.root.setTag(getAdapterPosition());
        binding.root.setOnClickListener(this);
    }
}
