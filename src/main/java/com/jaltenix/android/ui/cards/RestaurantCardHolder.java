/*
 * Binds one restaurant entry to a card in a recycler list: a decoded title, the first sub-category
 * as genre, a shortened address, the first opening hours, an open-or-closed-today label, cover
 * images, and bookmark and share controls. The static create method inflates the layout whose
 * binding is passed to the constructor, and the list then calls bind for each item the holder
 * shows. Because a holder is reused for other items, bind sets text or visibility on each view it
 * fills. The share button, bookmark and card root all use this holder as their click listener, and
 * each carries the adapter position as its tag so the receiver can find the item.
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
import com.jaltenix.android.databinding.BigStorySimilarRestaurantBinding;
import com.jaltenix.android.datatypes.LocationsRestaurant;
import com.jaltenix.android.datatypes.MediaType;
import com.jaltenix.android.datatypes.TimingsRestaurant;
import com.jaltenix.android.datatypes.WhatshotNewEntities;
import com.jaltenix.android.ui.widgets.CustomLikeButton;
import com.jaltenix.android.utils.AppUtils;
import com.jaltenix.android.utils.ViewUtils;
import com.jaltenix.android.utils.image.ImageRequest;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class RestaurantCardHolder extends StoryViewHolder<BigStorySimilarRestaurantBinding, WhatshotNewEntities> implements View.OnClickListener {

    public RestaurantCardHolder(BigStorySimilarRestaurantBinding binding) {
        super(binding);

    }

    /**
     * Inflates with attachToRoot false, so the parent is used only for layout parameters and the
     * list adds the view itself later.
     */
    public static BigStorySimilarRestaurantBinding create(ViewGroup parent) {
        return DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.big_story_similar_restaurant, parent, false);
    }

    @Override
    public void bind(WhatshotNewEntities item) {
        // Picks the single cover in this order: web cover, then cover 2, then cover 1, then the
        // plain cover. For example, with no web cover and both covers set, cover 2 wins. The
        // result can still be null if all four are missing.
        final MediaType coverImg1 = item.getCoverImage1();
        final MediaType coverImg2 = item.getCoverImage2();
        MediaType coverImage = item.getWebCover();
        if (coverImage == null) {
            coverImage = coverImg2;
        }
        if (coverImage == null) {
            coverImage = coverImg1;
        }
        if (coverImage == null) {
            coverImage = item.getCoverImage();
        }
        String title = item.getName();
        // fromHtml(String) is deprecated from API 24, so both branches use legacy parsing.
        // toString() drops the spans, so only plain text with entities decoded is shown, e.g.
        // "Caf&eacute;" becomes "Café".
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            binding.tvRestaurantTitle.setText(Html.fromHtml(title, Html.FROM_HTML_MODE_LEGACY).toString());
        } else {
            binding.tvRestaurantTitle.setText(Html.fromHtml(title).toString());
        }

        int following = item.getFollowing();
        // The sub-category list must not be null here, since size() is called on it directly; an
        // empty list hides the genre.
        if (item.getSubCategoriesRestaurants().size() == 0) {
            ViewUtils.setVisibility(View.GONE, binding.tvRestaurantGenre);
        } else {
            ViewUtils.setVisibility(View.VISIBLE, binding.tvRestaurantGenre);
            // Only the first sub-category is shown, upper-cased in the default locale. An empty
            // name hides the view instead of showing a blank label.
            if (!item.getSubCategoriesRestaurants().get(0).getName().equals("")) {
                binding.tvRestaurantGenre.setText(item.getSubCategoriesRestaurants().get(0).getName().toUpperCase());
            } else {
                ViewUtils.setVisibility(View.GONE, binding.tvRestaurantGenre);
            }

        }


        if (item.getLocationRestaurant() == null) {
            ViewUtils.setVisibility(View.GONE, binding.tvRestaurantLocation);
        } else {
            ViewUtils.setVisibility(View.VISIBLE, binding.tvRestaurantLocation);
            String address = item.getLocationRestaurant().getAddress();
            if (address != null) {
                // Cuts long addresses to their first 32 characters with no ellipsis, so a
                // 40-character address loses its last 8 characters.
                if (address.length() > 32) {
                    address = address.substring(0, 32);
                }

                binding.tvRestaurantLocation.setText(address);
            } else {
                ViewUtils.setVisibility(View.GONE, binding.tvRestaurantLocation);
            }
        }

        try {
            SimpleDateFormat timeFormat;
            Date startDate, endDate;
            String startTime = "", endTime = "";

            // Stored times are parsed as 24-hour "H:mm" in the default locale. A value that does
            // not parse jumps to the catch below, which skips the open-today label for this bind.
            timeFormat = new SimpleDateFormat("H:mm");
            // Clears the previous item's hours first, so a restaurant with no timings shows an
            // empty timing line.
            binding.tvRestaurantOutletTiming.setText("");
            ViewUtils.setVisibility(View.VISIBLE, binding.tvRestaurantOutletTiming);
            // Only the first timing of the first location is displayed; other locations only
            // affect the open-today label.
            if (item.getLocationsRestaurant().size() > 0 && item.getLocationsRestaurant().get(0).getTimings().size() > 0) {

                startDate = timeFormat.parse(item.getLocationsRestaurant().get(0).getTimings().get(0).getStartTime());
                endDate = timeFormat.parse(item.getLocationsRestaurant().get(0).getTimings().get(0).getEndTime());


                // "h" counts hours 1 to 12, so "12:30" shows as "12:30 PM" and "0:15" as "12:15 AM"
                startTime = new SimpleDateFormat("h:mm a", Locale.US).format(startDate);
                endTime = new SimpleDateFormat("h:mm a", Locale.US).format(endDate);

                binding.tvRestaurantOutletTiming.setText(startTime + " - " + endTime);
            }
            // Today's name maps to 1 for Monday through 7 for Sunday, the same numbering getDay()
            // uses. The name comes from the US locale. A name matching none of the English
            // names leaves day at 0.
            String dayname = new SimpleDateFormat("EEEE", Locale.US).format(new Date());
            int day = 0;
            if (dayname.equalsIgnoreCase("Monday")) {
                day = 1;
            } else if (dayname.equalsIgnoreCase("Tuesday")) {
                day = 2;
            } else if (dayname.equalsIgnoreCase("Wednesday")) {
                day = 3;
            } else if (dayname.equalsIgnoreCase("Thursday")) {
                day = 4;
            } else if (dayname.equalsIgnoreCase("Friday")) {
                day = 5;
            } else if (dayname.equalsIgnoreCase("Saturday")) {
                day = 6;
            } else if (dayname.equalsIgnoreCase("Sunday")) {
                day = 7;
            } else {
                day = 0;
            }

            // Day 0 marks a timing that applies to every day
            ArrayList<LocationsRestaurant> locations = item.getLocationsRestaurant();
            // A card with hours reads closed unless a timing below marks the place open today.
            binding.tvOpenToday.setText(startTime.isEmpty() ? "" : "Close Today");
            // Scans every timing of every location, and any match sets the label to open. Once a
            // match is found, later timings never change the label back, because day values 1 to 7
            // only ever set it to open.
            for (int i = 0; i < locations.size(); i++) {
                ArrayList<TimingsRestaurant> timings = locations.get(i).getTimings();
                for (int j = 0; j < timings.size(); j++) {
                    // A timing with day 0 sets the label to open whatever today is.
                    if (timings.get(j).getDay() == 0) {
                        binding.tvOpenToday.setText("Open Today :");
                    } else if (timings.get(j).getDay() == 1) {
                        if (timings.get(j).getDay() == day) {
                            binding.tvOpenToday.setText("Open Today :");
                        }
                    } else if (timings.get(j).getDay() == 2) {
                        if (timings.get(j).getDay() == day) {
                            binding.tvOpenToday.setText("Open Today :");
                        }
                    } else if (timings.get(j).getDay() == 3) {
                        if (timings.get(j).getDay() == day) {
                            binding.tvOpenToday.setText("Open Today :");
                        }
                    } else if (timings.get(j).getDay() == 4) {
                        if (timings.get(j).getDay() == day) {
                            binding.tvOpenToday.setText("Open Today :");
                        }
                    } else if (timings.get(j).getDay() == 5) {
                        if (timings.get(j).getDay() == day) {
                            binding.tvOpenToday.setText("Open Today :");
                        }
                    } else if (timings.get(j).getDay() == 6) {
                        if (timings.get(j).getDay() == day) {
                            binding.tvOpenToday.setText("Open Today :");
                        }
                    } else if (timings.get(j).getDay() == 7) {
                        if (timings.get(j).getDay() == day) {
                            binding.tvOpenToday.setText("Open Today :");
                        }
                    } else {
                        if (timings.get(j).getDay() == day) {
                            binding.tvOpenToday.setText("Close Today");
                            ViewUtils.setVisibility(View.GONE, binding.tvRestaurantOutletTiming);
                        }
                    }
                }
            }
            // Hides the hours when the label reads "Close Today" and shows them otherwise.
            // contentEquals compares the label's characters rather than object identity. For
            // example, timings with none for today leave "Close Today" and hide the hours. No
            // timings at all leave the label empty, so the hours line stays visible but blank.
            ViewUtils.setVisibility("Close Today".contentEquals(binding.tvOpenToday.getText()) ? View.GONE : View.VISIBLE, binding.tvRestaurantOutletTiming);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // Every third card shows both cover images side by side
        if (getAdapterPosition() % 3 == 0 && coverImg1 != null && coverImg2 != null) {
            binding.doubleImgContainer.setVisibility(View.VISIBLE);
            binding.listItemContainer.setVisibility(View.GONE);
            // Each half image is requested at half the screen width and the fixed card height. The
            // screen width comes from the system display metrics.
            ImageRequest.builder(itemView.getContext())
                    .setMediaType(coverImg1)
                    .setScaleType(ImageView.ScaleType.CENTER_CROP)
                    .into(binding.ivCoverImg1)
                    .setWidth(Resources.getSystem().getDisplayMetrics().widthPixels / 2)
                    .setHeight(AppUtils.dimenPx(itemView.getContext(), R.dimen.big_card_height))
                    .setPlaceholder(R.drawable.placeholder_cover)
                    .load();

            ImageRequest.builder(itemView.getContext())
                    .setMediaType(coverImg2)
                    .setScaleType(ImageView.ScaleType.CENTER_CROP)
                    .into(binding.ivCoverImg2)
                    .setWidth(Resources.getSystem().getDisplayMetrics().widthPixels / 2)
                    .setHeight(AppUtils.dimenPx(itemView.getContext(), R.dimen.big_card_height))
                    .setPlaceholder(R.drawable.placeholder_cover)
                    .load();
        } else {
            binding.listItemContainer.setVisibility(View.VISIBLE);
            binding.doubleImgContainer.setVisibility(View.GONE);
            // The single layout uses the fallback cover chosen at the top of bind, requested at
            // the full screen width.
            ImageRequest.builder(itemView.getContext())
                    .into(binding.ivStoryImage)
                    .setScaleType(ImageView.ScaleType.CENTER_CROP)
                    .setMediaType(coverImage)
                    .setWidth(Resources.getSystem().getDisplayMetrics().widthPixels)
                    .setHeight(AppUtils.dimenPx(itemView.getContext(), R.dimen.big_card_height))
                    .setPlaceholder(R.drawable.placeholder_cover)
                    .load();
        }
        // The bookmark starts liked only when following is exactly 1; any other value shows it
        // unliked.
        binding.ivBookmarkRestaurantSimilar.setLiked(following == 1);
        // The position tag lets the shared onClick tell which item's share button was tapped.
        binding.fbShareRestaurantSimilar.setTag(getAdapterPosition());
        binding.fbShareRestaurantSimilar.setOnClickListener(this);
        binding.ivBookmarkRestaurantSimilar.setOnClickListener(this);
        // Both liked and unLiked forward the same onClick to the holder's clickListener, so the
        // receiver must read the new state from the button. Nothing is forwarded while no listener
        // is set.
        binding.ivBookmarkRestaurantSimilar.setOnLikeListener(new CustomLikeButton.OnLikeListener() {
            @Override
            public void liked(CustomLikeButton customLikeButton) {
                if (clickListener != null) {
                    clickListener.onClick(customLikeButton);
                }
            }

            @Override
            public void unLiked(CustomLikeButton customLikeButton) {
                if (clickListener != null) {
                    clickListener.onClick(customLikeButton);
                }
            }
        });
        binding.ivBookmarkRestaurantSimilar.setTag(getAdapterPosition());
        // The card root also carries its position tag and routes taps to this holder.
        binding.root.setTag(getAdapterPosition());
        binding.root.setOnClickListener(this);

    }


}
