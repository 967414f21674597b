/*
 * Fills a large restaurant card in a scrolling list from one story entity. The static inflate
 * builds the card's binding, the constructor hands it to the parent holder, and bind then writes
 * the views each time the holder is reused: title, first genre, a shortened address, today's hours
 * and open label, one or two cover images, and the bookmark state. A reused holder may still show
 * the previous story, so bind sets most optional views on both branches instead of relying on
 * layout defaults. Share, bookmark and the card root use this holder as their click listener and
 * carry the adapter position as a tag. Like changes are passed on to the inherited clickListener.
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
import com.jaltenix.android.databinding.BigStoryNearbyRestaurantBinding;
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

public class BigStoryNearbyRestaurantHolder extends StoryViewHolder<BigStoryNearbyRestaurantBinding, WhatshotNewEntities> implements View.OnClickListener {

    /**
     * The binding is handed to the parent holder, and bind writes to it through the inherited
     * binding field.
     */
    public BigStoryNearbyRestaurantHolder(BigStoryNearbyRestaurantBinding binding) {
        super(binding);
    }

    /**
     * Inflates against the parent so the card gets the parent's layout params. attachToRoot is
     * false because the list attaches item views itself. The result is meant for the constructor.
     */
    public static BigStoryNearbyRestaurantBinding inflate(ViewGroup parent) {
        return DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.big_story_nearby_restaurant, parent, false);
    }

    @Override
    public void bind(WhatshotNewEntities story) {

        String title;
        String restaurantLocation;
        // The cover is chosen in this order: web cover, then the second cover, then the first. The
        // plain cover image is used only when all three are null, so a story with only coverImage1
        // and coverImage shows coverImage1. The choice is used only by the single-image layout
        // further down.
        MediaType mediaType = null;
        MediaType coverImg1 = story.getCoverImage1();
        MediaType coverImg2 = story.getCoverImage2();
        MediaType webCover = story.getWebCover();
        if (webCover != null) {
            mediaType = webCover;
        } else if (coverImg2 != null) {
            mediaType = coverImg2;
        } else if (coverImg1 != null) {
            mediaType = coverImg1;
        }
        if (mediaType == null) {
            mediaType = story.getCoverImage();
        }
        title = story.getName();
        // The two-argument fromHtml exists only from API 24 (N). toString() drops any markup, so
        // "Caf&eacute; &amp; Bar" is shown as "Café & Bar".
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            binding.tvRestaurantTitle.setText(Html.fromHtml(title, Html.FROM_HTML_MODE_LEGACY).toString());
        } else {
            binding.tvRestaurantTitle.setText(Html.fromHtml(title).toString());
        }
        // A following value of 1 shows the bookmark as liked, and any other value shows it
        // unliked.
        int isLiked = story.getFollowing();
        // Only the first sub-category is shown, upper-cased, so "north indian" becomes "NORTH
        // INDIAN". An empty list or an empty first name hides the label.
        if ((story.getSubCategoriesRestaurants().size()) == 0) {
            ViewUtils.setVisibility(View.GONE, binding.tvRestaurantGenre);
        } else {
            ViewUtils.setVisibility(View.VISIBLE, binding.tvRestaurantGenre);
            if (!story.getSubCategoriesRestaurants().get(0).getName().equals("")) {
                binding.tvRestaurantGenre.setText(story.getSubCategoriesRestaurants().get(0).getName().toUpperCase());
            } else {
                ViewUtils.setVisibility(View.GONE, binding.tvRestaurantGenre);
            }
        }
        // The address is cut to its first 32 characters with no ellipsis, so a 40-character
        // address loses its last 8. A missing location or a null address hides the view.
        if (story.getLocationRestaurant() == null) {
            ViewUtils.setVisibility(View.GONE, binding.tvRestaurantLocation);
        } else {
            ViewUtils.setVisibility(View.VISIBLE, binding.tvRestaurantLocation);
            restaurantLocation = story.getLocationRestaurant().getAddress();
            if (restaurantLocation != null) {
                if (restaurantLocation.length() > 32) {
                    restaurantLocation = restaurantLocation.substring(0, 32);
                }
                binding.tvRestaurantLocation.setText(restaurantLocation);
            } else {
                ViewUtils.setVisibility(View.GONE, binding.tvRestaurantLocation);
            }
        }
        // The hours text and the open-today loop share this try. A start or end time that fails to
        // parse skips both, and the views are left empty.
        try {
            // Hours are read as 24-hour "H:mm" strings, such as "21:30", and only from the first
            // timing of the first location. Other timings only affect the open label.
            SimpleDateFormat simpleDateFormatToParse = new SimpleDateFormat("H:mm");
            // Both labels are cleared first so a reused card does not keep the previous story's
            // hours when this story has no timings.
            binding.tvRestaurantOutletTiming.setText("");
            binding.tvOpenToday.setText("");
            if (story.getLocationsRestaurant().size() > 0) {
                if (story.getLocationsRestaurant().get(0).getTimings().size() > 0) {
                    // Worked cases: "21:30" fails both K checks and is formatted by "h:mm a" as
                    // "9:30 PM". "0:00" formats under K as "0:00 AM" and is shown as "12:00 AM".
                    // "12:00" gives "0:00 PM" and is shown as "12:00 PM". "0:30" matches neither
                    // exact string and becomes "12:30 AM" through h.
                    Date fDate = simpleDateFormatToParse.parse(story.getLocationsRestaurant().get(0).getTimings().get(0).getStartTime());
                    Date toDate = simpleDateFormatToParse.parse(story.getLocationsRestaurant().get(0).getTimings().get(0).getEndTime());
                    // "K" counts hours 0-11, so midnight and noon are shown as 12 instead of 0
                    String fromDateStr, toDateStr;
                    if ((new SimpleDateFormat("K:mm a",Locale.US).format(fDate)).equals("0:00 AM")) {
                        fromDateStr = "12:00 AM";
                    } else if ((new SimpleDateFormat("K:mm a",Locale.US).format(fDate)).equals("0:00 PM")) {
                        fromDateStr = "12:00 PM";
                    } else {
                        fromDateStr = (new SimpleDateFormat("h:mm a",Locale.US).format(fDate));
                    }
                    if ((new SimpleDateFormat("K:mm a",Locale.US).format(toDate)).equals("0:00 AM")) {
                        toDateStr = "12:00 AM";
                    } else if ((new SimpleDateFormat("K:mm a",Locale.US).format(toDate)).equals("0:00 PM")) {
                        toDateStr = "12:00 PM";
                    } else {
                        toDateStr = (new SimpleDateFormat("h:mm a",Locale.US).format(toDate));
                    }
                    // The range reads "start - end", e.g. "11:00 AM - 11:00 PM".
                    binding.tvRestaurantOutletTiming.setText(fromDateStr + " - " + toDateStr);
                    // The close text is the default at this point. The day loop below replaces it
                    // with the open text when a timing fits today.
                    binding.tvOpenToday.setText("Close Today");
                }
            }

            // Today's weekday is mapped from 1 for Monday to 7 for Sunday, to be compared with
            // each timing's day value. Locale.US keeps the day names in English, so one branch
            // matches whatever the device language is.
            int currentDay = 0;
            SimpleDateFormat simpleDateformat = new SimpleDateFormat("EEEE", Locale.US);
            String currentDate = simpleDateformat.format(new Date());
            if (currentDate.equalsIgnoreCase("Monday")) {
                currentDay = 1;
            } else if (currentDate.equalsIgnoreCase("Tuesday")) {
                currentDay = 2;
            } else if (currentDate.equalsIgnoreCase("Wednesday")) {
                currentDay = 3;
            } else if (currentDate.equalsIgnoreCase("Thursday")) {
                currentDay = 4;
            } else if (currentDate.equalsIgnoreCase("Friday")) {
                currentDay = 5;
            } else if (currentDate.equalsIgnoreCase("Saturday")) {
                currentDay = 6;
            } else if (currentDate.equalsIgnoreCase("Sunday")) {
                currentDay = 7;
            }

            ArrayList<LocationsRestaurant> locationsRestaurant = story.getLocationsRestaurant();
            // Every timing of every location is checked. A later match simply writes the same
            // label again. If no entry matches, the label keeps the close text set above, or
            // stays empty when the first location has no timings.
            for (int i = 0; i < locationsRestaurant.size(); i++) {
                ArrayList<TimingsRestaurant> times = locationsRestaurant.get(i).getTimings();

                for (int j = 0; j < times.size(); j++) {
                    // A day value of 0 sets the open text whatever today is. Values 1 to 7 set it
                    // only when they equal currentDay, so a Tuesday timing (2) opens the card only
                    // on a Tuesday.
                    if (times.get(j).getDay() == 0) {
                        binding.tvOpenToday.setText("Open Today :");
                    } else if (times.get(j).getDay() == 1) {
                        if (times.get(j).getDay() == currentDay) {
                            binding.tvOpenToday.setText("Open Today :");
                        }

                    } else if (times.get(j).getDay() == 2) {
                        if (times.get(j).getDay() == currentDay) {
                            binding.tvOpenToday.setText("Open Today :");
                        }

                    } else if (times.get(j).getDay() == 3) {
                        if (times.get(j).getDay() == currentDay) {
                            binding.tvOpenToday.setText("Open Today :");
                        }

                    } else if (times.get(j).getDay() == 4) {
                        if (times.get(j).getDay() == currentDay) {
                            binding.tvOpenToday.setText("Open Today :");
                        }

                    } else if (times.get(j).getDay() == 5) {
                        if (times.get(j).getDay() == currentDay) {
                            binding.tvOpenToday.setText("Open Today :");
                        }

                    } else if (times.get(j).getDay() == 6) {
                        if (times.get(j).getDay() == currentDay) {
                            binding.tvOpenToday.setText("Open Today :");
                        }

                    } else if (times.get(j).getDay() == 7) {
                        if (times.get(j).getDay() == currentDay) {
                            binding.tvOpenToday.setText("Open Today :");
                        }

                    } else {
                        if (times.get(j).getDay() == currentDay) {
                            binding.tvOpenToday.setText("Close Today");
                            ViewUtils.setVisibility(View.GONE, binding.tvRestaurantOutletTiming);

                        }
                    }
                }

            }
            // The label's final text decides this. The hours are hidden when the label reads the
            // close text and shown otherwise, so a matched open day also shows the range set
            // above.
            ViewUtils.setVisibility("Close Today".contentEquals(binding.tvOpenToday.getText()) ? View.GONE : View.VISIBLE, binding.tvRestaurantOutletTiming);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // every third card shows both cover images side by side when available
        if (getAdapterPosition() % 3 == 0 && coverImg1 != null && coverImg2 != null) {
            // Positions 0, 3, 6 and so on qualify when both covers exist. Both containers are
            // toggled on each bind because a reused holder may have shown the other layout.
            binding.doubleImgContainer.setVisibility(View.VISIBLE);
            binding.listItemContainer.setVisibility(View.GONE);

            // Each half is requested at half the full screen width, e.g. 540 px on a 1080 px wide
            // display. The height comes from the big_card_height dimension, and CENTER_CROP fills
            // the slot.
            ImageRequest.builder(itemView.getContext())
                    .setMediaType(coverImg1)
                    .setScaleType(ImageView.ScaleType.CENTER_CROP)
                    .setTarget(binding.ivCoverImg1)
                    .setWidth(Resources.getSystem().getDisplayMetrics().widthPixels / 2)
                    .setHeight(AppUtils.dimenPx(itemView.getContext(), R.dimen.big_card_height))
                    .setPlaceholder(R.drawable.placeholder_cover)
                    .setCacheable();
            ImageRequest.builder(itemView.getContext())
                    .setMediaType(coverImg2)
                    .setScaleType(ImageView.ScaleType.CENTER_CROP)
                    .setTarget(binding.ivCoverImg2)
                    .setWidth(Resources.getSystem().getDisplayMetrics().widthPixels / 2)
                    .setHeight(AppUtils.dimenPx(itemView.getContext(), R.dimen.big_card_height))
                    .setPlaceholder(R.drawable.placeholder_cover)
                    .setCacheable();
        } else {
            binding.listItemContainer.setVisibility(View.VISIBLE);
            binding.doubleImgContainer.setVisibility(View.GONE);

            // The single image spans the full screen width and uses the cover chosen at the top of
            // bind, with the same height and placeholder as the split layout.
            ImageRequest.builder(itemView.getContext())
                    .setTarget(binding.ivStoryImage)
                    .setScaleType(ImageView.ScaleType.CENTER_CROP)
                    .setMediaType(mediaType)
                    .setWidth(Resources.getSystem().getDisplayMetrics().widthPixels)
                    .setHeight(AppUtils.dimenPx(itemView.getContext(), R.dimen.big_card_height))
                    .setPlaceholder(R.drawable.placeholder_cover)
                    .setCacheable();
        }

        binding.ivBookmarkRestaurantNear.setLiked(isLiked == 1);
        // Each clickable view carries the adapter position as its tag, so the click handler can
        // tell which item was tapped.
        binding.fbShareRestaurantNear.setTag(getAdapterPosition());
        binding.fbShareRestaurantNear.setOnClickListener(this);
        binding.ivBookmarkRestaurantNear.setOnClickListener(this);

        // Liking and unliking both pass the button to the same clickListener, so the receiver gets
        // one kind of call for either change. Nothing happens while no listener is set.
        binding.ivBookmarkRestaurantNear.setOnLikeListener(new CustomLikeButton.OnLikeListener() {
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
        binding.ivBookmarkRestaurantNear.setTag(getAdapterPosition());
        binding.root.setTag(getAdapterPosition());
        binding.root.setOnClickListener(this);
    }

}
