/*
 * Fills a restaurant location card from a LocationsRestaurant and handles taps on it.
 * setRestaurant stores the restaurant and runs bindRestaurant. That sets the rating, the phone
 * row, the button labels, today's open status and hours, the weekly timing rows and the short and
 * full addresses. onClick later reads the stored restaurant and timingRows to open maps, dial the
 * phone or show a popup of the timing rows, so setRestaurant must run before any of those taps.
 */
package com.jaltenix.android.ui.cards;

import android.annotation.TargetApi;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListPopupWindow;

import com.phdmobi.timescity.R;
import com.jaltenix.android.databinding.RecyclerItemRestaurantLocationCardBinding;
import com.jaltenix.android.datatypes.LocationsRestaurant;
import com.jaltenix.android.datatypes.TimePopupRestaurantAdapter;
import com.jaltenix.android.datatypes.TimingsRestaurant;
import com.jaltenix.android.interfaces.BaseInteractor;
import com.jaltenix.android.utils.AppUtils;
import com.jaltenix.android.utils.ViewUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class RestaurantLocationHolder extends BindingViewHolder<RecyclerItemRestaurantLocationCardBinding> implements View.OnClickListener {

    /**
     * Taken from the binding's root view once in the constructor; used for the popup, the day
     * string resources and the maps and dial helpers.
     */
    private final Context context;
    /**
     * Display rows for the timing popup, rebuilt by bindRestaurant. There is one row for each
     * timing whose day is 0 to 7, labelled with its day and holding its start and end in 12-hour
     * form.
     */
    List<TimingsRestaurant> timingRows = new ArrayList<>();
    private String gaAction = "Detail";
    private BaseInteractor interactor;
    private LocationsRestaurant restaurant;
    private String gaCategory;
    private String gaLabel;

    public RestaurantLocationHolder(RecyclerItemRestaurantLocationCardBinding binding) {
        super(binding);
        context = binding.getRoot().getContext();

        // All four views report to onClick, which tells them apart by view id.
        binding.rootLayout.setOnClickListener(this);
        binding.mapImage.setOnClickListener(this);
        binding.genresContainer.setOnClickListener(this);
        binding.timePopupContainer.setOnClickListener(this);
    }

    /**
     * Builds a list popup anchored to the given view but does not show it; the annotation marks
     * API 19, the level that added setDropDownGravity.
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    private ListPopupWindow createTimePopup(View view, int width, List<TimingsRestaurant> rows, int gravity, Drawable background) {
        ListPopupWindow timePopup = new ListPopupWindow(context);
        TimePopupRestaurantAdapter restaurantAdapter = new TimePopupRestaurantAdapter(rows);

        timePopup.setAnchorView(view);
        timePopup.setWidth(width);
        timePopup.setAdapter(restaurantAdapter);
        timePopup.setDropDownGravity(gravity);
        timePopup.setBackgroundDrawable(background);

        return timePopup;
    }


    /**
     * Inflated with no parent and not attached, so the caller adds the root to its container.
     */
    public static RecyclerItemRestaurantLocationCardBinding inflate(Context context) {
        return DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.recycler_item_restaurant_location_card, null, false);
    }

    private void showTimePopup(View anchorView) {
        // A new popup is built on every tap from the current timingRows. It is 575 pixels wide,
        // right-aligned on the anchor and on a white background, and tapping any row just closes
        // it.
        final ListPopupWindow popup = createTimePopup(anchorView, 575, timingRows, Gravity.RIGHT, new ColorDrawable(Color.WHITE));

        popup.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                popup.dismiss();
            }
        });

        popup.show();
    }

    private void bindRestaurant(LocationsRestaurant restaurant) {
        // The rating is shown only when the whole attributes and ratings chain is non-null, and
        // the phone row is hidden when the phone string is empty. With no attributes, both the
        // phone row and the rating are hidden.
        if (restaurant.getAttributes() != null) {
            if (restaurant.getAttributes().getAttrRatings() != null) {
                if (restaurant.getAttributes().getAttrRatings().getRatingResLoc() != null) {
                    setRatingText(restaurant.getAttributes().getAttrRatings().getRatingResLoc());
                }
            }
            if (restaurant.getAttributes().getAttrPhones().getPhoneResLoc().equals("")) {
                getBinding().genresContainer.setVisibility(View.GONE);
            } else {
                getBinding().genresContainer.setVisibility(View.VISIBLE);
            }
        } else {
            getBinding().genresContainer.setVisibility(View.GONE);
            getBinding().ratingText.setVisibility(View.GONE);
        }

        setCallLabel("CALL");
        setDirectionLabel("Direction");
        // Full weekday name in the default locale, matched against the day string resources below;
        // for example, on a Wednesday whose name equals R.string.wednesday, day_tm becomes 3.
        String day = new SimpleDateFormat("EEEE").format(new Date());
        // Today's day index as used by the timings: 1 = Monday ... 7 = Sunday, 0 if unmatched
        int day_tm = 0;


        // If no resource matches, as in a locale whose day names differ, day_tm stays 0 and only
        // all-days entries mark today open.
        if (day.equalsIgnoreCase(context.getString(R.string.monday))) {
            day_tm = 1;
        } else if (day.equalsIgnoreCase(context.getString(R.string.tuesday))) {
            day_tm = 2;
        } else if (day.equalsIgnoreCase(context.getString(R.string.wednesday))) {
            day_tm = 3;
        } else if (day.equalsIgnoreCase(context.getString(R.string.thursday))) {
            day_tm = 4;
        } else if (day.equalsIgnoreCase(context.getString(R.string.friday))) {
            day_tm = 5;
        } else if (day.equalsIgnoreCase(context.getString(R.string.saturday))) {
            day_tm = 6;
        } else if (day.equalsIgnoreCase(context.getString(R.string.sunday))) {
            day_tm = 7;
        }

        ArrayList<TimingsRestaurant> timingsList = restaurant.getTimings();
        timingRows.clear();
        // Default status; it switches to "Open Today :" only when an entry has day 0, meaning all
        // days, or a day equal to day_tm.
        setOpenStatus("Close Today");

        for (int index = 0; index < timingsList.size(); index++) {


            // timingRows is cleared above, so each setRestaurant() call starts from no rows.
            if (timingsList.get(index).getDay() == 0) {
                // An all-days entry marks today open whatever day_tm is, and adds a row labelled
                // "ALL: " followed by the start time.
                setOpenStatus("Open Today :");
                timingRows.add(new TimingsRestaurant("ALL: " + AppUtils.formatTime12h(timingsList.get(index).getStartTime()), AppUtils.formatTime12h(timingsList.get(index).getEndTime())));
            } else if (timingsList.get(index).getDay() == 1) {

                // Each weekday branch always adds its row but sets the open status only when that
                // weekday is today.
                if (timingsList.get(index).getDay() == day_tm) {
                    setOpenStatus("Open Today :");
                }
                timingRows.add(new TimingsRestaurant("Mon: " + AppUtils.formatTime12h(timingsList.get(index).getStartTime()), AppUtils.formatTime12h(timingsList.get(index).getEndTime())));
            } else if (timingsList.get(index).getDay() == 2) {
                if (timingsList.get(index).getDay() == day_tm) {
                    setOpenStatus("Open Today :");
                }
                timingRows.add(new TimingsRestaurant("Tue: " + AppUtils.formatTime12h(timingsList.get(index).getStartTime()), AppUtils.formatTime12h(timingsList.get(index).getEndTime())));
            } else if (timingsList.get(index).getDay() == 3) {
                if (timingsList.get(index).getDay() == day_tm) {
                    setOpenStatus("Open Today :");
                }
                timingRows.add(new TimingsRestaurant("Wed: " + AppUtils.formatTime12h(timingsList.get(index).getStartTime()), AppUtils.formatTime12h(timingsList.get(index).getEndTime())));
            } else if (timingsList.get(index).getDay() == 4) {
                if (timingsList.get(index).getDay() == day_tm) {
                    setOpenStatus("Open Today :");
                }
                timingRows.add(new TimingsRestaurant("Thu: " + AppUtils.formatTime12h(timingsList.get(index).getStartTime()), AppUtils.formatTime12h(timingsList.get(index).getEndTime())));
            } else if (timingsList.get(index).getDay() == 5) {
                if (timingsList.get(index).getDay() == day_tm) {
                    setOpenStatus("Open Today :");
                }
                timingRows.add(new TimingsRestaurant("Fri: " + AppUtils.formatTime12h(timingsList.get(index).getStartTime()), AppUtils.formatTime12h(timingsList.get(index).getEndTime())));
            } else if (timingsList.get(index).getDay() == 6) {
                if (timingsList.get(index).getDay() == day_tm) {
                    setOpenStatus("Open Today :");
                }
                timingRows.add(new TimingsRestaurant("Sat: " + AppUtils.formatTime12h(timingsList.get(index).getStartTime()), AppUtils.formatTime12h(timingsList.get(index).getEndTime())));
            } else if (timingsList.get(index).getDay() == 7) {
                if (timingsList.get(index).getDay() == day_tm) {
                    setOpenStatus("Open Today :");
                }
                timingRows.add(new TimingsRestaurant("Sun: " + AppUtils.formatTime12h(timingsList.get(index).getStartTime()), AppUtils.formatTime12h(timingsList.get(index).getEndTime())));
            } else if (timingsList.get(index).getDay() == day_tm) {

                setOpenStatus("Close Today");
                ViewUtils.setVisibility(View.GONE, getBinding().timePopupContainer);
            }
        }
        // After this loop the times of the last all-days or today's entry remain, and the summary shows them.
        // With no such entry both stay null when passed to formatTime12h.
        String startTime = null;
        String endTime = null;
        // Example: on a Wednesday, entries for day 0 at 10:00-22:00 followed by day 3 at
        // 12:00-23:00 give a summary built from 12:00 and 23:00, because the later match
        // overwrites the earlier one.
        for (int index = 0; index < timingsList.size(); index++) {
            if (timingsList.get(index).getDay() == 0 || timingsList.get(index).getDay() == day_tm) {
                startTime = timingsList.get(index).getStartTime();
                endTime = timingsList.get(index).getEndTime();
            }
        }

        // formatTime12h(null) throws NullPointerException, so a day without hours shows no time.
        if (startTime != null && endTime != null) {
            setTimingText(AppUtils.formatTime12h(startTime) + " - " + AppUtils.formatTime12h(endTime));
        } else {
            setTimingText("");
        }

        // The short address keeps at most the first 23 characters, so a 30-character address is
        // cut to characters 0 to 22, and anything up to 23 characters is shown as is.
        String shortAddress = restaurant.getAddress();
        if (shortAddress.length() > 23) {
            shortAddress = shortAddress.substring(0, 23);
        }
        setAddressShort(shortAddress);

        // An empty full address falls back to the untruncated short address.
        if (!restaurant.getFullAddress().equals("")) {
            setFullAddress(restaurant.getFullAddress());
        } else {
            setFullAddress(restaurant.getAddress());
        }

    }

    /**
     * Each text setter below passes its value through AppUtils.trimOrEmpty before setting it.
     */
    private void setOpenStatus(String openStatus) {
        getBinding().openingTimeKeyText.setText(AppUtils.trimOrEmpty(openStatus));
    }

    private void setCallLabel(String callLabel) {
        getBinding().callButtonText.setText(AppUtils.trimOrEmpty(callLabel));
    }

    private void setDirectionLabel(String directionLabel) {
        getBinding().directionText.setText(AppUtils.trimOrEmpty(directionLabel));
    }

    /**
     * Puts the short address into the cityText view and makes it visible, as setFullAddress and
     * setRatingText do for their views.
     */
    private void setAddressShort(String cityText) {

        ViewUtils.setVisibility(View.VISIBLE, getBinding().cityText);
        getBinding().cityText.setText(AppUtils.trimOrEmpty(cityText));
    }

    private void setFullAddress(String fullAddress) {
        ViewUtils.setVisibility(View.VISIBLE, getBinding().addressText);
        getBinding().addressText.setText(AppUtils.trimOrEmpty(fullAddress));
    }

    private void setRatingText(String ratingText) {
        ViewUtils.setVisibility(View.VISIBLE, getBinding().ratingText);
        getBinding().ratingText.setText(AppUtils.trimOrEmpty(ratingText));
    }

    private void setTimingText(String timingText) {
        getBinding().openingTimeValueText.setText(AppUtils.trimOrEmpty(timingText));
    }

    /**
     * Stores the restaurant before binding, because onClick reads this field for the map and phone
     * taps.
     */
    public void setRestaurant(LocationsRestaurant restaurant) {
        this.restaurant = restaurant;

        bindRestaurant(restaurant);
    }

    /**
     * The interactor and the ga category, label and action are kept as fields; gaAction starts as
     * "Detail" until setGaAction replaces it.
     */
    public void setInteractor(BaseInteractor interactor) {
        this.interactor = interactor;
    }

    public void setGaAction(String gaAction) {
        this.gaAction = gaAction;
    }

    public void setGaCategory(String gaCategory) {
        this.gaCategory = gaCategory;
    }

    public void setGaLabel(String gaLabel) {
        this.gaLabel = gaLabel;
    }

    @Override
    public void onClick(View view) {
        // Dispatches on view id. The map view opens maps for the stored restaurant, the phone row
        // dials the trimmed phone when attributes exist, and the timing row shows the popup
        // anchored to itself; any other id does nothing.
        switch (view.getId()) {
            case R.id.iv_restaurant_location_map:
                AppUtils.openInMaps(context, restaurant, "Label which you want");
                break;
            case R.id.ll_genres_type:
                if (restaurant.getAttributes() != null)
                    AppUtils.dialPhone(context, restaurant.getAttributes().getAttrPhones().getPhoneResLoc().trim());
                break;
            case R.id.rl_time_popup_parent:
                showTimePopup(view);
                break;
        }
    }
}
