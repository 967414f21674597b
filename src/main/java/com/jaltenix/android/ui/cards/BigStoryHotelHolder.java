/*
 * Binds a WhatshotNewEntities model into one large story card through a data-binding layout that
 * the static inflate method creates for a RecyclerView row. bind runs on each reuse of the holder.
 * It fills the title, the first subcategory (in genre), a shortened address (in location), the
 * hours of one timing and an open or closed label for today, then loads two half-width covers or
 * one full-width image. The label's layout text is captured when the holder is built and restored
 * at the start of each timing pass. The card, share button and bookmark forward clicks through
 * StoryViewHolder, tagged with the adapter position.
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
import com.jaltenix.android.databinding.HotelsStoryBinding;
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

/**
 * Clicks on views registered with this holder go to the inherited onClick, which forwards them
 * only when a listener has been set.
 */
public class BigStoryHotelHolder extends StoryViewHolder<HotelsStoryBinding, WhatshotNewEntities>
        implements View.OnClickListener {

    /**
     * Holds the open-today label's text as the layout first gives it, so that text can be put back
     * on each reuse of the holder.
     */
    private final CharSequence defaultOpenTodayText;

    public BigStoryHotelHolder(HotelsStoryBinding binding) {
        super(binding);
        // Read here, before any bind, while the view still holds the layout's initial text.
        defaultOpenTodayText = binding.openTodayText.getText();
    }

    /**
     * attachToRoot is false because RecyclerView attaches the item view itself; the parent is
     * passed so the layout's layout parameters are resolved.
     */
    public static HotelsStoryBinding inflate(ViewGroup parent) {
        return DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()),
                R.layout.big_story_for_hotels_n_getaways,
                parent,
                false);
    }

    @Override
    public void bind(WhatshotNewEntities model) {
        MediaType cover1 = model.getCoverImage1();
        MediaType cover2 = model.getCoverImage2();
        MediaType media = model.getWebCover();

        // Fallback order for the single image is web cover, cover2, cover1, then the plain cover
        // image. For example, if only the plain cover image is set, it is used. The result stays
        // null when all four are null.
        media = media == null ? cover2 : media;
        media = media == null ? cover1 : media;
        media = media == null ? model.getCoverImage() : media;

        final String name = model.getName();
        if(name != null)
        {
            ViewUtils.setVisibility(View.VISIBLE, binding.title);
            // The two-argument fromHtml needs API 24 or later. toString keeps only the text, with
            // entities decoded, e.g. "Inn &amp; Spa" shows as "Inn & Spa".
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
            {
                binding.title.setText(Html.fromHtml(name, Html.FROM_HTML_MODE_LEGACY).toString());
            }
            else
            {
                binding.title.setText(Html.fromHtml(name).toString());
            }
        }
        else
        {
            ViewUtils.setVisibility(View.GONE, binding.title);
        }
        // Applied at the end: 1 shows the bookmark as liked, any other value as not liked.
        int following = model.getFollowing();

        // Shows only the first subcategory's name, uppercased, so a list starting with "Resort"
        // shows "RESORT"; an empty list hides the view.
        if (model.getSubCategoriesRestaurants().size() == 0) ViewUtils.setVisibility(View.GONE, binding.genre);
        else {
            ViewUtils.setVisibility(View.VISIBLE, binding.genre);
            if (model.getSubCategoriesRestaurants() != null)
                binding.genre.setText(model.getSubCategoriesRestaurants().get(0).getName().toUpperCase());
            else {
                ViewUtils.setVisibility(View.GONE, binding.genre);
            }
        }

        if(model.getLocationRestaurant() == null) ViewUtils.setVisibility(View.GONE, binding.location);
        else {
            ViewUtils.setVisibility(View.VISIBLE, binding.location);
            final String address = model.getLocationRestaurant().getAddress();
            if (address != null) {
                // Cuts the address to its first 32 characters; for example, a 50-character address
                // loses its last 18, and one of 32 or fewer is shown unchanged.
                String add = (address.length() > 32) ? address.substring(0, 32) : address;
                binding.location.setText(add);
            } else {
                ViewUtils.setVisibility(View.GONE, binding.location);
            }
        }
        try {

            // Reads 24-hour times such as "0:00" or "18:00"; "0:00" parses to midnight and later
            // formats as "12:00 AM".
            SimpleDateFormat sdf = new SimpleDateFormat("H:mm");

            // Both views are shown again up front because a recycled card may have hidden them for
            // an earlier item.
            ViewUtils.setVisibility(View.VISIBLE, binding.openTodayLayout);
            ViewUtils.setVisibility(View.VISIBLE, binding.outletTiming);
            // Restored before any parsing, so if a start or end time fails to parse, the label
            // shows the layout's text instead of the previous item's result.
            binding.openTodayText.setText(defaultOpenTodayText);

            // The hours shown are those of the first timing of the first location, whatever day
            // that timing is for. With no locations, or no timings on the first one, the
            // open-today row is hidden.
            if (model.getLocationsRestaurant().size() > 0) {
                if (model.getLocationsRestaurant().get(0).getTimings().size() > 0) {

                    Date startDate = sdf.parse(model.getLocationsRestaurant().get(0).getTimings().get(0).getStartTime());
                    Date endDate = sdf.parse(model.getLocationsRestaurant().get(0).getTimings().get(0).getEndTime());

                    // "h:mm a" writes midnight as "12:00 AM" and noon as "12:00 PM", so the
                    // "0:00" comparisons never match. "18:00" becomes "6:00 PM". Locale.US
                    // makes the markers "AM"/"PM" so the comparisons can match.
                    String start = (new SimpleDateFormat("h:mm a", Locale.US)).format(startDate).equals("0:00 AM") ? "12:00 AM" : (new SimpleDateFormat("h:mm a", Locale.US)).format(startDate).equals("0:00 PM") ? "12:00 PM" : (new SimpleDateFormat("h:mm a", Locale.US)).format(startDate);
                    String end = (new SimpleDateFormat("h:mm a", Locale.US)).format(endDate).equals("0:00 AM") ? "12:00 AM" : (new SimpleDateFormat("h:mm a", Locale.US)).format(endDate).equals("0:00 PM") ? "12:00 PM" : (new SimpleDateFormat("h:mm a", Locale.US)).format(endDate);

                    // For example, "7:00" and "23:00" produce "7:00 AM - 11:00 PM".
                    binding.outletTiming.setText(start + " - " + end);
                } else ViewUtils.setVisibility(View.GONE, binding.openTodayLayout);
            } else ViewUtils.setVisibility(View.GONE, binding.openTodayLayout);


            // English day names are compared below, so format them in a fixed locale
            final String day = new SimpleDateFormat("EEEE", Locale.US).format(new Date());
            // Monday is 1 through Sunday 7, the same numbering as the timing day codes; it stays 0
            // only if no name matches.
            int today = 0;

            if (day.equalsIgnoreCase("Monday"))
                today = 1;
            else if (day.equalsIgnoreCase("Tuesday"))
                today = 2;
            else if (day.equalsIgnoreCase("Wednesday"))
                today = 3;
            else if (day.equalsIgnoreCase("Thursday"))
                today = 4;
            else if (day.equalsIgnoreCase("Friday"))
                today = 5;
            else if (day.equalsIgnoreCase("Saturday"))
                today = 6;
            else if (day.equalsIgnoreCase("Sunday"))
                today = 7;

            ArrayList<LocationsRestaurant> locationsRestaurantList = model.getLocationsRestaurant();
            // Closed unless a timing below marks the place open today.
            binding.openTodayText.setText("Close Today");

            // Each timing of each location is checked. Day 0 means open every day; a day from 1 to
            // 7 means open only when it equals today. For example, on a Sunday (today 7), a timing
            // with day 7 or day 0 sets "Open Today :", while timings only for days 1 to 6 leave
            // "Close Today".
            for (int i=0;i<locationsRestaurantList.size();i++)
            {
                ArrayList<TimingsRestaurant> timinList = locationsRestaurantList.get(i).getTimings();

                for (int j=0;j<timinList.size();j++)
                {
                    if(timinList.get(j).getDay() == 0)
                    {
                        binding.openTodayText.setText("Open Today :");
                    }
                    else if(timinList.get(j).getDay() == 1)
                    {
                        if(timinList.get(j).getDay() == today)
                        {
                            binding.openTodayText.setText("Open Today :");
                        }
                    }
                    else if(timinList.get(j).getDay() == 2)
                    {
                        if(timinList.get(j).getDay() == today)
                        {
                            binding.openTodayText.setText("Open Today :");
                        }
                    }
                    else if(timinList.get(j).getDay() == 3)
                    {
                        if(timinList.get(j).getDay() == today)
                        {
                            binding.openTodayText.setText("Open Today :");
                        }
                    }
                    else if(timinList.get(j).getDay() == 4)
                    {
                        if(timinList.get(j).getDay() == today)
                        {
                            binding.openTodayText.setText("Open Today :");
                        }
                    }
                    else if(timinList.get(j).getDay() == 5)
                    {
                        if(timinList.get(j).getDay() == today)
                        {
                            binding.openTodayText.setText("Open Today :");
                        }
                    }
                    else if(timinList.get(j).getDay() == 6)
                    {
                        if(timinList.get(j).getDay() == today)
                        {
                            binding.openTodayText.setText("Open Today :");
                        }
                    }
                    else if(timinList.get(j).getDay() == 7)
                    {
                        if(timinList.get(j).getDay() == today)
                        {
                            binding.openTodayText.setText("Open Today :");
                        }
                    }
                    else if(timinList.get(j).getDay() == today)
                    {
                        binding.openTodayText.setText("Close Today");
                        ViewUtils.setVisibility(View.GONE, binding.outletTiming);
                    }

                }
            }

            // The loop records its result only in the label text, so the hours are hidden here
            // when nothing matched today.
            if ("Close Today".equals(binding.openTodayText.getText().toString()))
                ViewUtils.setVisibility(View.GONE, binding.outletTiming);
        } catch (ParseException e) {
            // On a parse failure the day loop never runs, so the label keeps the default text
            // restored above and both timing views stay visible.
            e.printStackTrace();
        }

        // Two covers side by side are shown only at positions 0, 3, 6 and so on, and only when
        // both covers exist; other positions, or a missing cover, use the single image. A position
        // of -1 gives -1 % 3 = -1 in Java, so it also falls to the single image.
        if (getAdapterPosition() % 3 == 0 && cover1 != null && cover2 != null) {
            binding.doubleImageContainer.setVisibility(View.VISIBLE);
            binding.listItemContainer.setVisibility(View.GONE);
            // Each half is requested at half the screen width, rounded down (a 1440 px screen
            // gives 720 px), and at the card height from resources.
            ImageRequest.builder(itemView.getContext())
                    .media(cover1)
                    .scaleType(ImageView.ScaleType.CENTER_CROP)
                    .target(binding.coverImage1)
                    .width(Resources.getSystem().getDisplayMetrics().widthPixels / 2)
                    .height(AppUtils.dimenPx(itemView.getContext(), R.dimen.big_card_height))
                    .placeholder(R.drawable.placeholder_cover)
                    .load();

            ImageRequest.builder(itemView.getContext())
                    .media(cover2)
                    .scaleType(ImageView.ScaleType.CENTER_CROP)
                    .target(binding.coverImage2)
                    .width(Resources.getSystem().getDisplayMetrics().widthPixels / 2)
                    .height(AppUtils.dimenPx(itemView.getContext(), R.dimen.big_card_height))
                    .placeholder(R.drawable.placeholder_cover)
                    .load();
        } else {
            binding.listItemContainer.setVisibility(View.VISIBLE);
            binding.doubleImageContainer.setVisibility(View.GONE);
            // The single image uses the full screen width and the media chosen by the fallback
            // chain at the top of bind.
            ImageRequest.builder(itemView.getContext())
                    .target(binding.storyImage)
                    .scaleType(ImageView.ScaleType.CENTER_CROP)
                    .media(media)
                    .width(Resources.getSystem().getDisplayMetrics().widthPixels)
                    .height(AppUtils.dimenPx(itemView.getContext(), R.dimen.big_card_height))
                    .placeholder(R.drawable.placeholder_cover)
                    .load();
        }

        binding.bookmarkButton.setLiked(following == 1);
        // The adapter position stored as a tag on each clickable view lets a listener shared by
        // all cards tell which item was clicked.
        binding.facebookShare.setTag(getAdapterPosition());
        binding.facebookShare.setOnClickListener(this);
        binding.bookmarkButton.setOnClickListener(this);
        // Both the liked and unliked callbacks pass the button to the same click listener, with
        // nothing telling the two apart.
        binding.bookmarkButton.setOnLikeListener(new CustomLikeButton.OnLikeListener() {
            @Override
            public void liked(CustomLikeButton likeButton) {
                // Forwarding happens only once setClickListener has supplied a listener; before
                // that, toggles go nowhere.
                if(clickListener != null) {
                    clickListener.onClick(likeButton);
                }
            }

            @Override
            public void unLiked(CustomLikeButton likeButton) {
                if(clickListener != null) {
                    clickListener.onClick(likeButton);
                }
            }
        });
        binding.bookmarkButton.setTag(getAdapterPosition());
        binding.rootLayout.setTag(getAdapterPosition());
        binding.rootLayout.setOnClickListener(this);

    }


}
