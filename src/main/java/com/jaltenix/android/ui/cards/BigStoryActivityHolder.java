/*
 * Binds a WhatshotNewEntities model into one large story card, using a data-binding layout that
 * the static inflate method creates for a RecyclerView row. bind runs each time the holder is
 * reused. It fills the title, the first subcategory, a shortened address, the hours of one timing
 * and an open or closed label for today, then loads either two half-width covers or one full-width
 * image. It switches views between visible and gone as it goes, because a recycled holder keeps
 * the previous item's state. Clicks on the card, share button and bookmark reach the listener held
 * by StoryViewHolder, and each of these views carries the adapter position as its tag.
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
import com.jaltenix.android.databinding.ActivitiesStoryBinding;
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
 * Views that register this holder as their click listener are handled by the inherited onClick,
 * which forwards to the listener from setClickListener only when one has been set.
 */
public class BigStoryActivityHolder extends StoryViewHolder<ActivitiesStoryBinding, WhatshotNewEntities>
        implements View.OnClickListener {

    /**
     * The inherited constructor keeps the binding in the binding field and uses its root as the
     * item view.
     */
    public BigStoryActivityHolder(ActivitiesStoryBinding binding) {
        super(binding);
    }

    /**
     * attachToRoot is false because RecyclerView adds the item view to the parent itself; passing
     * the parent still lets the layout's own layout parameters apply.
     */
    public static ActivitiesStoryBinding inflate(ViewGroup parent) {
        return DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()),
                R.layout.big_story_for_activities_n_fitness,
                parent,
                false);
    }


    @Override
    public void bind(WhatshotNewEntities model) {
        MediaType cover1 = model.getCoverImage1();
        MediaType cover2 = model.getCoverImage2();
        MediaType media = model.getWebCover();

        // Picks the single-image media in order of preference: web cover, then cover2, then
        // cover1, then the plain cover image. For example, with no web cover and no cover2 but
        // cover1 set, cover1 is used. The result is null only if all four are null.
        media = media == null ? cover2 : media;
        media = media == null ? cover1 : media;
        media = media == null ? model.getCoverImage() : media;
        final String name = model.getName();
        if(name!=null)
        {
            ViewUtils.setVisibility(View.VISIBLE, binding.title);
            // The flag-taking fromHtml exists only from API 24. toString drops styling, so the
            // title shows plain text with entities decoded, e.g. "A &amp; B" becomes "A & B".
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

        // Read here but applied only at the end, where 1 shows the bookmark as liked and any other
        // value as not liked.
        int following = model.getFollowing();

        // Only the first subcategory's name is shown, uppercased; for example, a list starting
        // with "Yoga" shows "YOGA". An empty list hides the label.
        if (model.getSubCategoriesRestaurants().size() == 0) ViewUtils.setVisibility(View.GONE, binding.categoriesText);
        else {
            ViewUtils.setVisibility(View.VISIBLE, binding.categoriesText);
            if (model.getSubCategoriesRestaurants() != null)
                binding.categoriesText.setText(model.getSubCategoriesRestaurants().get(0).getName().toUpperCase());
            else {
                ViewUtils.setVisibility(View.GONE, binding.categoriesText);
            }
        }
        if(model.getLocationRestaurant() == null) ViewUtils.setVisibility(View.GONE, binding.genre);
        else {
            ViewUtils.setVisibility(View.VISIBLE, binding.genre);
            final String address = model.getLocationRestaurant().getAddress();
            if (address != null) {
                // Keeps at most 32 characters; for example, a 40-character address shows its
                // characters 0 to 31, and a shorter address is shown whole.
                String add = (address.length() > 32) ? address.substring(0, 32) : address;
                binding.genre.setText(add);
            } else {
                ViewUtils.setVisibility(View.GONE, binding.genre);
            }
        }

        try {

            // Parses stored 24-hour times such as "9:05" or "18:30"; the single H pattern also
            // accepts two-digit hours.
            SimpleDateFormat sdf = new SimpleDateFormat("H:mm");

            // Both views are made visible first because a recycled card may have hidden them; the
            // branches below hide them again when there are no timings or the place is closed
            // today.
            ViewUtils.setVisibility(View.VISIBLE, binding.openTodayLayout);
            ViewUtils.setVisibility(View.VISIBLE, binding.outletTiming);
            // The hours come from the first timing of the first location, whatever day that timing
            // is for. With no location, or no timing on the first one, the whole open-today row is
            // hidden.
            if (model.getLocationsRestaurant().size() > 0) {
                if (model.getLocationsRestaurant().get(0).getTimings().size() > 0) {

                    Date startDate = sdf.parse(model.getLocationsRestaurant().get(0).getTimings().get(0).getStartTime());
                    Date endDate = sdf.parse(model.getLocationsRestaurant().get(0).getTimings().get(0).getEndTime());

                    // "h" counts hours from 1 to 12, so midnight formats as "12:00 AM", noon as
                    // "12:00 PM" and "12:30" as "12:30 PM"; e.g. "13:30" gives "1:30 PM".
                    String start = new SimpleDateFormat("h:mm a", Locale.US).format(startDate);
                    String end = new SimpleDateFormat("h:mm a", Locale.US).format(endDate);

                    // For example, "9:00" and "21:30" show as "9:00 AM - 9:30 PM".
                    binding.outletTiming.setText(start + " - " + end);
                } else ViewUtils.setVisibility(View.GONE, binding.openTodayLayout);
            } else ViewUtils.setVisibility(View.GONE, binding.openTodayLayout);


            // English day names are compared below, so format them in a fixed locale
            final String day = new SimpleDateFormat("EEEE", Locale.US).format(new Date());
            // Monday maps to 1 through Sunday to 7, matching the day codes the timing loop
            // compares against; today stays 0 if no name matches.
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

            // Scans every timing of every location. A timing with day 0 marks the place open on
            // any day; a day from 1 to 7 marks it open only when it equals today. For example, on
            // a Wednesday (today 3), a timing with day 3 sets "Open Today :", while a list holding
            // only day 5 leaves "Close Today".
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

            // The label text carries the loop's result, so the hours are hidden here whenever no
            // timing matched today.
            if ("Close Today".equals(binding.openTodayText.getText().toString()))
                ViewUtils.setVisibility(View.GONE, binding.outletTiming);
        } catch (ParseException e) {
            // An unparseable time skips the rest of the block, so the label keeps whatever text it
            // had before this bind and both timing views stay visible.
            e.printStackTrace();
        }

        // The two-image layout is used only at positions divisible by 3 (0, 3, 6, ...) when both
        // covers exist. Position 4, or position 3 without cover2, gets the single image instead.
        // In Java -1 % 3 is -1, so a holder with no adapter position also gets the single image.
        if (getAdapterPosition() % 3 == 0 && cover1 != null && cover2 != null) {
            binding.doubleImageContainer.setVisibility(View.VISIBLE);
            binding.listItemContainer.setVisibility(View.GONE);
            // Each cover is requested at half the screen width, rounded down by integer division
            // (for example 540 px on a 1080 px screen), and at the card height from resources.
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
            // The single image spans the full screen width and uses the fallback media chosen at
            // the start of bind.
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
        // Each clickable view gets the adapter position as its tag, so one listener shared by many
        // cards can tell which item was clicked.
        binding.facebookShare.setTag(getAdapterPosition());
        binding.facebookShare.setOnClickListener(this);
        binding.bookmarkButton.setOnClickListener(this);
        // Liking and unliking both pass the same button to the click listener, so the receiver
        // gets no separate signal for the two cases.
        binding.bookmarkButton.setOnLikeListener(new CustomLikeButton.OnLikeListener() {
            @Override
            public void liked(CustomLikeButton likeButton) {
                // The listener is null until setClickListener is called, so the toggle is
                // forwarded only after that.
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
