/*
 * Binds one shopping entry to a card in a recycler list: a decoded title, cover images, and
 * bookmark and share controls. When the entry is a shopping place, it also shows the genre, a
 * shortened address, the first opening hours and an open-or-closed-today label, all read from the
 * application's cached copy of the entry. The static create method inflates the layout for the
 * constructor, and the list calls bind for each item. The timing and open-today texts are cleared
 * first, so entries that are not places show them empty. Share, bookmark and card-root taps are
 * tagged with the adapter position and routed to this holder's listeners.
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
import com.jaltenix.android.databinding.BigStorySimilarShoppingBinding;
import com.jaltenix.android.datatypes.LocationsShopping;
import com.jaltenix.android.datatypes.MediaType;
import com.jaltenix.android.datatypes.ShoppingType;
import com.jaltenix.android.datatypes.TimingsShopping;
import com.jaltenix.android.datatypes.WhatsHotEntity;
import com.jaltenix.android.ui.widgets.CustomLikeButton;
import com.jaltenix.android.utils.AppUtils;
import com.jaltenix.android.utils.ViewUtils;
import com.jaltenix.android.utils.image.ImageRequest;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class ShoppingCardHolder extends StoryViewHolder<BigStorySimilarShoppingBinding, WhatsHotEntity> implements View.OnClickListener {

    public ShoppingCardHolder(BigStorySimilarShoppingBinding binding) {
        super(binding);
    }

    /**
     * Inflates without attaching to the parent; the list adds the view when it places the holder.
     */
    public static BigStorySimilarShoppingBinding create(ViewGroup parent) {
        return DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.big_story_similar_shopping, parent, false);
    }

    @Override
    public void bind(WhatsHotEntity item) {
        // The cover fallback runs web cover, then cover 2, then cover 1, then the plain cover, and
        // can still end at null.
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
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            binding.tvShoppingTitle.setText(Html.fromHtml(title, Html.FROM_HTML_MODE_LEGACY).toString());
        } else {
            binding.tvShoppingTitle.setText(Html.fromHtml(title).toString());
        }

        // Both texts are reset before the place check, because only place entries fill them again.
        binding.tvShoppingOutletTiming.setText("");
        binding.tvOpenToday.setText("");
        if (item.isShoppingPlaceType()) {
            // The item is cast to ShoppingType before the cache lookup, so an item that reports
            // the place type but is not a ShoppingType throws ClassCastException. All place data
            // below comes from the cached copy, not from the item itself.
            ShoppingType shops = (ShoppingType) WhatsHotApplication.getCachedEntity((ShoppingType) item);
            // A null or empty sub-category list hides the genre.
            if (shops.getSubCategories() == null || shops.getSubCategories().size() == 0) {
                ViewUtils.setVisibility(View.GONE, binding.exploreShoppingGenre);
            } else {
                ViewUtils.setVisibility(View.VISIBLE, binding.exploreShoppingGenre);
                if (shops.getSubCategories() != null) {
                    // Shows the first sub-category's name, upper-cased in the default locale. No
                    // empty check is made, so an empty name leaves the view visible with no text.
                    binding.exploreShoppingGenre.setText(shops.getSubCategories().get(0).getName().toUpperCase());
                } else {
                    ViewUtils.setVisibility(View.GONE, binding.exploreShoppingGenre);
                }

            }


            if (shops.getLocation() == null) {
                ViewUtils.setVisibility(View.GONE, binding.tvShoppingLocation);
            } else {
                ViewUtils.setVisibility(View.VISIBLE, binding.tvShoppingLocation);
                String address = shops.getLocation().getAddress();
                if (address != null) {
                    // Addresses longer than 32 characters are cut to their first 32, with no
                    // ellipsis.
                    if (address.length() > 32) {
                        address = address.substring(0, 32);
                    }

                    binding.tvShoppingLocation.setText(address);
                } else {
                    ViewUtils.setVisibility(View.GONE, binding.tvShoppingLocation);
                }
            }

            try {
                SimpleDateFormat timeFormat;
                Date startDate, endDate;
                String startTime = "", endTime = "";
                // Parsing uses the default locale. A bad time jumps to the catch, which leaves the
                // open-today label empty from the earlier reset.
                timeFormat = new SimpleDateFormat("H:mm");
                // Only the first timing of the first location is shown, converted from "H:mm" to
                // "h:mm a". For example, "18:45" becomes "6:45 PM".
                if (shops.getLocations().size() > 0 && shops.getLocations().get(0).getTimings().size() > 0) {

                    startDate = timeFormat.parse(shops.getLocations().get(0).getTimings().get(0).getStartTime());
                    endDate = timeFormat.parse(shops.getLocations().get(0).getTimings().get(0).getEndTime());

                    startTime = new SimpleDateFormat("h:mm a", Locale.US).format(startDate);
                    endTime = new SimpleDateFormat("h:mm a", Locale.US).format(endDate);
                    binding.tvShoppingOutletTiming.setText(startTime + " - " + endTime);
                }
                // Today's English day name is compared with the English names stored in show.
                String dayname = new SimpleDateFormat("EEEE", Locale.US).format(new Date());
                int[] everyday = {0, 1, 2, 3, 4, 5, 6, 7};
                // show keeps the English day name of the latest timing seen, across all timings
                // and all locations. A day value outside 0 to 7 leaves it at whatever the previous
                // timing set.
                String show = "";
                // openToday is never reset inside the loops, so once any timing of any location
                // matches, every later location also reads open.
                boolean openToday = false;
                // Day 0 marks a timing that applies to every day
                ArrayList<LocationsShopping> locations = shops.getLocations();
                // Any timing of any location for every day (day 0) or for today marks the place
                // open; the label reads "Open Today :" then, and "Close Today :" otherwise.
                for (int i = 0; i < locations.size(); i++) {
                    ArrayList<TimingsShopping> timings = locations.get(i).getTimings();
                    for (int j = 0; j < timings.size(); j++) {
                        if (timings.get(j).getDay() == 0) {
                            show = "Open Today";
                        } else if (timings.get(j).getDay() == 1) {
                            show = "Monday";
                        } else if (timings.get(j).getDay() == 2) {
                            show = "Tuesday";
                        } else if (timings.get(j).getDay() == 3) {
                            show = "Wednesday";
                        } else if (timings.get(j).getDay() == 4) {
                            show = "Thursday";
                        } else if (timings.get(j).getDay() == 5) {
                            show = "Friday";
                        } else if (timings.get(j).getDay() == 6) {
                            show = "Saturday";
                        } else if (timings.get(j).getDay() == 7) {
                            show = "Sunday";
                        }
                        if (show.equals("Open Today") || show.equals(dayname)) {
                            openToday = true;
                        }
                    }
                    // The label is rewritten after each location, so the last location decides it.
                    // For example, on a Tuesday with location A having day 1 and location B having
                    // day 2, A first writes "Close Today :" and then B writes "Open Today :". With
                    // no locations the label stays empty.
                    if (openToday) {
                        binding.tvOpenToday.setText("Open Today :");
                    } else if (dayname.equals(show)) {
                        binding.tvOpenToday.setText("Open Today :");
                    } else {
                        binding.tvOpenToday.setText("Close Today :");
                    }
                }

            } catch (ParseException e) {
                e.printStackTrace();
            }
        }


        // Every third card shows both cover images side by side
        if (getAdapterPosition() % 3 == 0 && coverImg1 != null && coverImg2 != null) {
            binding.doubleImgContainer.setVisibility(View.VISIBLE);
            binding.listItemContainer.setVisibility(View.GONE);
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
                    .into(binding.ivCoverImg2).setWidth(Resources.getSystem().getDisplayMetrics().widthPixels / 2)
                    .setHeight(AppUtils.dimenPx(itemView.getContext(), R.dimen.big_card_height))
                    .setPlaceholder(R.drawable.placeholder_cover)
                    .load();

        } else {
            binding.listItemContainer.setVisibility(View.VISIBLE);
            binding.doubleImgContainer.setVisibility(View.GONE);
            ImageRequest.builder(itemView.getContext())
                    .into(binding.ivStoryImage)
                    .setScaleType(ImageView.ScaleType.CENTER_CROP)
                    .setMediaType(coverImage)
                    .setWidth(Resources.getSystem().getDisplayMetrics().widthPixels)
                    .setHeight(AppUtils.dimenPx(itemView.getContext(), R.dimen.big_card_height))
                    .setPlaceholder(R.drawable.placeholder_cover)
                    .load();
        }
        // Shopping cards always start with the bookmark unliked, whatever the entry holds.
        binding.ivBookmarkShoppingSimilar.setLiked(false);
        binding.fbShareSimilar.setTag(getAdapterPosition());
        binding.fbShareSimilar.setOnClickListener(this);
        // Both like-state changes forward the same onClick to the holder's clickListener, and are
        // skipped while none is set.
        binding.ivBookmarkShoppingSimilar.setOnLikeListener(new CustomLikeButton.OnLikeListener() {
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
        // The position tags on the bookmark and the card root let the shared handlers find the
        // bound item.
        binding.ivBookmarkShoppingSimilar.setTag(getAdapterPosition());
        binding.root.setTag(getAdapterPosition());
        binding.root.setOnClickListener(this);

    }
}
