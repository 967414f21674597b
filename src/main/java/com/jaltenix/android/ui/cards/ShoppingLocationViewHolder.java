/*
 * Fills one shopping-location card with the rating, phone-button visibility, today's open or
 * closed status, hours text and short and full address, and handles taps on its map, phone and
 * hours views. setLocation stores the location and runs bindLocation, which also rebuilds the
 * timings field that showTimePopup later hands to a drop-down list. onClick sends taps by view id
 * to the maps app, the dialer or that popup. Because openMap and the phone case read the stored
 * location, setLocation must run before any tap is handled.
 */
package com.jaltenix.android.ui.cards;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListPopupWindow;

import com.phdmobi.timescity.R;
import com.jaltenix.android.databinding.RecyclerItemShoppingLocationCardBinding;
import com.jaltenix.android.datatypes.LocationsShopping;
import com.jaltenix.android.datatypes.TimePopupWindowAdapter;
import com.jaltenix.android.datatypes.TimingsShopping;
import com.jaltenix.android.interfaces.BaseInteractor;
import com.jaltenix.android.utils.AppUtils;
import com.jaltenix.android.utils.ViewUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ShoppingLocationViewHolder extends BindingViewHolder<RecyclerItemShoppingLocationCardBinding> implements View.OnClickListener {

    private BaseInteractor interactor;
    private final Context context;
    private LocationsShopping location;
    private String gaAction = "Detail";
    private String gaCategory;
    private String gaLabel;
    /**
     * Display-ready copy of the location's hours, one entry per timing with a day prefix, rebuilt
     * on every bind; the popup adapter is built on this same list, so it shows the last bound
     * location.
     */
    List<TimingsShopping> timings = new ArrayList<>();


    /**
     * All four views share this holder as their listener, and onClick tells them apart by view id,
     * so a view whose id matches no case is ignored.
     */
    public ShoppingLocationViewHolder(RecyclerItemShoppingLocationCardBinding binding) {
        super(binding);
        context = binding.getRoot().getContext();
        binding.rootLayout.setOnClickListener(this);
        binding.mapImage.setOnClickListener(this);
        binding.genresContainer.setOnClickListener(this);
        binding.timePopupContainer.setOnClickListener(this);

    }

    /**
     * setDropDownGravity needs API 19, which the annotation declares to lint.
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    private ListPopupWindow createTimePopup(View anchorView, int width, List<TimingsShopping> items, int dropDownGravity, Drawable popupBackGround) {
        final ListPopupWindow listPopupWindow = new ListPopupWindow(context);
        final TimePopupWindowAdapter popUpWindowAdapter = new TimePopupWindowAdapter(items);
        listPopupWindow.setAnchorView(anchorView);
        listPopupWindow.setWidth(width);
        listPopupWindow.setAdapter(popUpWindowAdapter);
        listPopupWindow.setDropDownGravity(dropDownGravity);
        listPopupWindow.setBackgroundDrawable(popupBackGround);

        return listPopupWindow;
    }

    /**
     * With a null parent and attachToParent false, the inflated root gets no parent-derived layout
     * params until the adapter attaches it.
     */
    public static RecyclerItemShoppingLocationCardBinding inflate(Context context) {
        return DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.recycler_item_shopping_location_card, null, false);
    }

    private void showTimePopup(View view) {
        // The popup width of 575 is in pixels, because setWidth takes pixels, and Gravity.RIGHT
        // lines the list up with the anchor's right edge.
        final ListPopupWindow listPopupWindow = createTimePopup(view, 575, timings, Gravity.RIGHT, new ColorDrawable(Color.WHITE));
        // Tapping any row only closes the popup; the rows are for display only.
        listPopupWindow.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                listPopupWindow.dismiss();
            }
        });
        listPopupWindow.show();
    }

    /**
     * The map opens only when both coordinates are present. Because the intent names a specific
     * maps activity by class, it opens in that app alone.
     */
    private void openMap() {
        if(location.getLatitude() != null && location.getLongitude() != null) {
            String format = "http://maps.google.com/maps?q=loc:" + location.getLatitude() + "," + location
                    .getLongitude() + " (Label which you want)";
            Intent intent = new Intent(android.content.Intent.ACTION_VIEW, Uri.parse(format));
            intent.setClassName("com.google.android.apps.maps", "com.google.android.maps.MapsActivity");
            context.startActivity(intent);
        }
    }

    private void bindLocation(LocationsShopping shoppingLocation) {
        // Every branch sets the visibility of the rating and the phone container, so a recycled
        // card does not keep the previous location's state.
        if (shoppingLocation.getAttributes() == null) {
            getBinding().genresContainer.setVisibility(View.GONE);
            getBinding().ratingText.setVisibility(View.GONE);
        } else {
            if (shoppingLocation.getAttributes().getAttrRatings() != null) {
                setRatingText(shoppingLocation.getAttributes().getAttrRatings().getRatingShopLoc());
            } else {
                getBinding().ratingText.setVisibility(View.GONE);
            }
            // When attributes are present, getAttrPhones() and its phone string are dereferenced
            // without checks, so they must be non-null. An empty number hides the phone container,
            // which also stops it from taking taps.
            getBinding().genresContainer.setVisibility(shoppingLocation.getAttributes().getAttrPhones().getPhoneShopLoc().equals("") ? View.GONE : View.VISIBLE);
        }

        setCallText("CALL");
        setDirectionText("Direstion");

        // Map the current weekday name to the day numbers used by the timings (1 = Monday ... 7 = Sunday)
        String strDate = new SimpleDateFormat("EEEE").format(new Date());
        // day stays 0 when the locale-formatted weekday name matches none of the seven string
        // resources; then only all-days timings (day 0) can mark the card open.
        int day = 0;
        if (strDate.equalsIgnoreCase(context.getString(R.string.monday))) {
            day = 1;
        } else if (strDate.equalsIgnoreCase(context.getString(R.string.tuesday))) {
            day = 2;
        } else if (strDate.equalsIgnoreCase(context.getString(R.string.wednesday))) {
            day = 3;
        } else if (strDate.equalsIgnoreCase(context.getString(R.string.thursday))) {
            day = 4;
        } else if (strDate.equalsIgnoreCase(context.getString(R.string.friday))) {
            day = 5;
        } else if (strDate.equalsIgnoreCase(context.getString(R.string.saturday))) {
            day = 6;
        } else if (strDate.equalsIgnoreCase(context.getString(R.string.sunday))) {
            day = 7;
        }
        List<TimingsShopping> timings = shoppingLocation.getTimings();
        // Every timing is appended to this.timings with a day prefix. The field is cleared before
        // the loop.
        this.timings.clear();
        // Status starts as closed and is switched to open by any all-days timing or one whose day
        // equals today. For example, on a Wednesday (day 3), timings for days 1 and 3 give the
        // rows "Mon: …" and "Wed: …" and the status "Open Today :".
        setOpeningText("Close Today");
        for (int index = 0; index < timings.size(); index++) {

            if (timings.get(index).getDay() == 0) {
                setOpeningText("Open Today :");
                // The first constructor argument carries the prefix plus the formatted start time,
                // and the second carries the formatted end time.
                this.timings.add(new TimingsShopping("ALL: " + AppUtils.formatTime12h(timings.get(index).getStartTime()), AppUtils.formatTime12h(timings.get(index).getEndTime())));
            } else if (timings.get(index).getDay() == 1) {

                if (timings.get(index).getDay() == day) {
                    setOpeningText("Open Today :");

                }
                this.timings.add(new TimingsShopping("Mon: " + AppUtils.formatTime12h(timings.get(index).getStartTime()), AppUtils.formatTime12h(timings.get(index).getEndTime())));

            } else if (timings.get(index).getDay() == 2) {

                if (timings.get(index).getDay() == day) {
                    setOpeningText("Open Today :");

                }
                this.timings.add(new TimingsShopping("Tue: " + AppUtils.formatTime12h(timings.get(index).getStartTime()), AppUtils.formatTime12h(timings.get(index).getEndTime())));

            } else if (timings.get(index).getDay() == 3) {


                if (timings.get(index).getDay() == day) {
                    setOpeningText("Open Today :");


                }
                this.timings.add(new TimingsShopping("Wed: " + AppUtils.formatTime12h(timings.get(index).getStartTime()), AppUtils.formatTime12h(timings.get(index).getEndTime())));

            } else if (timings.get(index).getDay() == 4) {
                if (timings.get(index).getDay() == day) {
                    setOpeningText("Open Today :");

                }
                this.timings.add(new TimingsShopping("Thu: " + AppUtils.formatTime12h(timings.get(index).getStartTime()), AppUtils.formatTime12h(timings.get(index).getEndTime())));


            } else if (timings.get(index).getDay() == 5) {
                if (timings.get(index).getDay() == day) {
                    setOpeningText("Open Today :");

                }
                this.timings.add(new TimingsShopping("Fri: " + AppUtils.formatTime12h(timings.get(index).getStartTime()), AppUtils.formatTime12h(timings.get(index).getEndTime())));

            } else if (timings.get(index).getDay() == 6) {
                if (timings.get(index).getDay() == day) {
                    setOpeningText("Open Today :");

                }
                this.timings.add(new TimingsShopping("Sat: " + AppUtils.formatTime12h(timings.get(index).getStartTime()), AppUtils.formatTime12h(timings.get(index).getEndTime())));

            } else if (timings.get(index).getDay() == 7) {
                if (timings.get(index).getDay() == day) {
                    setOpeningText("Open Today :");
                }
                this.timings.add(new TimingsShopping("Sun: " + AppUtils.formatTime12h(timings.get(index).getStartTime()), AppUtils.formatTime12h(timings.get(index).getEndTime())));


            } else if (timings.get(index).getDay() == day) {
                setOpeningText("Close Today");
                ViewUtils.setVisibility(View.GONE, new View[]{getBinding().timePopupContainer});

            }

        }
        // The hours popup container is shown only when the status text is not exactly "Close
        // Today", so its hours list can be opened only on days the location is open.
        ViewUtils.setVisibility("Close Today".contentEquals(getBinding().openingTimeKeyText.getText()) ? View.GONE : View.VISIBLE, new View[]{getBinding().timePopupContainer});
        // Today's timing (or an all-days timing) supplies the hours shown; failing that, the first
        // timing's are used. An empty list leaves both null, and they are passed to formatTime12h
        // as null.
        String start = null;
        String end = null;
        for (int index = 0; index < timings.size(); index++) {
            // The first timing always fills start and end, and each later all-days or today timing
            // overwrites them, so the last such match wins. For example, [Mon 9–5, all-days 10–8,
            // Wed 11–7] on a Wednesday ends with 11–7.
            if (start == null || timings.get(index).getDay() == 0 || timings.get(index).getDay() == day) {
                start = timings.get(index).getStartTime();
                end = timings.get(index).getEndTime();
            }
        }
        setHoursText(AppUtils.formatTime12h(start) + " - " + AppUtils.formatTime12h(end));
        String fulladdress = shoppingLocation.getAddress();
        // Addresses longer than 23 characters are cut to their first 23, so a 30-character address
        // keeps characters 0–22. getAddress() must not return null.
        setShortAddress(fulladdress.length() > 23 ? fulladdress.substring(0, 23) : fulladdress);
        // getFullAddress() must be non-null; an empty full address falls back to the plain
        // address.
        if (!shoppingLocation.getFullAddress().equals("")) {
            setFullAddress(shoppingLocation.getFullAddress());
        } else {
            setFullAddress(shoppingLocation.getAddress());
        }


    }


    /**
     * Each text setter below trims its value through AppUtils.trimOrEmpty before display.
     */
    private void setOpeningText(String value) {
        String validated = AppUtils.trimOrEmpty(value);
        getBinding().openingTimeKeyText.setText(validated);
    }

    private void setCallText(String value) {
        String validated = AppUtils.trimOrEmpty(value);
        getBinding().callButtonText.setText(validated);
    }

    private void setDirectionText(String value) {
        String validDirection = AppUtils.trimOrEmpty(value);
        getBinding().directionText.setText(validDirection);
    }

    /**
     * Forcing the view visible here undoes any hiding left from an earlier bind of this recycled
     * view.
     */
    private void setShortAddress(String value) {
        ViewUtils.setVisibility(View.VISIBLE, new View[]{getBinding().cityText});

        String address = AppUtils.trimOrEmpty(value);
        getBinding().cityText.setText(address);
    }

    private void setFullAddress(String value) {
        ViewUtils.setVisibility(View.VISIBLE, new View[]{getBinding().addressText});

        String validAddress = AppUtils.trimOrEmpty(value);
        getBinding().addressText.setText(validAddress);
    }

    /**
     * This makes the rating visible again after the GONE set in bindLocation's other branches.
     */
    private void setRatingText(String value) {
        ViewUtils.setVisibility(View.VISIBLE, new View[]{getBinding().ratingText});

        String validatedRating = AppUtils.trimOrEmpty(value);
        getBinding().ratingText.setText(validatedRating);
    }

    private void setHoursText(String value) {
        String validated = AppUtils.trimOrEmpty(value);
        getBinding().openingTimeValueText.setText(validated);

    }

    /**
     * The location is kept for the click handlers, which read it long after binding.
     */
    public void setLocation(LocationsShopping shoppingLocation) {
        this.location = shoppingLocation;
        bindLocation(shoppingLocation);
    }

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
        switch (view.getId()) {
            case R.id.iv_shopping_location_map:
                openMap();
                break;
            case R.id.ll_genres_type:
                // Without attributes the tap does nothing; the number is trimmed before dialing.
                if (location.getAttributes() != null)
                    AppUtils.dialPhone(context, location.getAttributes().getAttrPhones().getPhoneShopLoc().trim());
                break;


            // The popup is anchored to the tapped container itself.
            case R.id.rl_time_popup_parent:
                showTimePopup(view);
                break;
        }
    }
}
