/*
 * Shows a slide-up panel that lists the cities from ConstantsManager under a "detect location"
 * row, and stores the city the user picks as the selected city. Tapping a city either stores it at
 * once through showCity or, when a user is signed in, passes it to the CityPresenter. The detect
 * row asks for location permissions and requests a fix from LocationHelper. onLocation then
 * reverse-geocodes that fix and matches the locality name to an entry in the list.
 * finishWithSelection ends the screen: it returns a result or, when the ONBOARDING extra is true,
 * launches the main screen. Pressing back or touching the dimmed overlay or the panel slides the
 * panel down and finishes the screen when the animation ends.
 */
package com.jaltenix.android.ui.activities;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Address;
import android.location.Location;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.phdmobi.timescity.R;
import com.jaltenix.android.application.LaunchIntentFactory;
import com.jaltenix.android.base.BaseActivity;
import com.jaltenix.android.base.BasePresenter;
import com.jaltenix.android.contracts.CityContract;
import com.jaltenix.android.presenter.CityPresenter;
import com.jaltenix.android.data.db.daomodels.CityModel;
import com.jaltenix.android.databinding.ActivityChangeLocationBinding;
import com.jaltenix.android.error.ApiException;
import com.jaltenix.android.managers.CleverTapHelper;
import com.jaltenix.android.services.WhatsHotGA;
import com.jaltenix.android.utils.AppUtils;
import com.jaltenix.android.utils.ConstantsManager;
import com.jaltenix.android.utils.DebugLog;
import com.jaltenix.android.utils.LocationHelper;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RequestExecutor;

import java.util.ArrayList;
import java.util.List;

public class LocationChangeActivity extends BaseActivity implements CityContract.Presenter, LocationHelper.LocationListener {
    private static final String TAG = LocationChangeActivity.class.getSimpleName();

    /**
     * Replaced in onViewReady by the list from ConstantsManager; autoSelectCity reads it by fixed
     * index.
     */
    List<CityModel> cities = new ArrayList<>();
    private LocationHelper locationHelper;
    /**
     * Last fix delivered to onLocation; autoSelectCity copies its coordinates into latitude and
     * longitude for getCityNameFromLocation.
     */
    private Location currentLocation;
    private double latitude;
    private double longitude;
    /**
     * Read from the ONBOARDING extra in init; it decides whether finishWithSelection launches the
     * main screen or only returns a result.
     */
    private boolean onboarding;
    /**
     * Lets onBackPressed run its closing animation only once, so repeated back presses do not
     * restart it.
     */
    boolean backEnabled = true;


    /**
     * Shown when the permission library asks for a rationale; the request stays pending until the
     * user picks OK or CANCEL.
     */
    private void showPermissionRationale(final RequestExecutor executor) {
        if (!isFinishing()) {
            final AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
            alertDialog.setMessage("Enable Location permission from settings");

            alertDialog.setPositiveButton("OK", new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {

                    // Resumes the pending permission request, which then ends in onGranted or
                    // onDenied.
                    executor.execute();
                    dialog.dismiss();
                }
            });

            alertDialog.setNegativeButton("CANCEL", new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Abandons the pending request, so neither the granted nor the denied action
                    // runs for it.
                    executor.cancel();
                    dialog.dismiss();
                }
            });
            alertDialog.create().show();
        }
    }


    /**
     * Builds the panel: the detect-location row comes first, then one row per city, each
     * colour-marked by comparison with the stored selected city id.
     */
    private void showCityList() {
        LinearLayout appendLayout = ((ActivityChangeLocationBinding) binding).llParentCity;
        // Clears earlier rows so that calling this again does not add the cities twice.
        appendLayout.removeAllViews();

        RelativeLayout currentLocationLayout = (RelativeLayout) LayoutInflater.from(this)
                .inflate(R.layout.detect_location_view, appendLayout, false);
        ((ActivityChangeLocationBinding) binding).llParentCity.addView(currentLocationLayout);

        // Created here, so locationHelper stays null until the city list has been shown;
        // onActivityResult checks for that.
        locationHelper = new LocationHelper(this);

        currentLocationLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Asks for coarse and fine location together, so the granted action runs only when
                // the library reports this request as granted.
                AndPermission.with(LocationChangeActivity.this).permission("android.permission.ACCESS_COARSE_LOCATION").permission("android.permission" +
                        ".ACCESS_FINE_LOCATION").rationale(new Rationale() {
                    @Override
                    public void showRationale(Context context, List<String> permissions, RequestExecutor callback) {
                        DebugLog.markCheckpoint();

                        showPermissionRationale(callback);
                    }
                }).onGranted(new Action() {
                    @Override
                    public void onAction(List<String> permissions) {
                        // A fix is requested only when the helper's Play Services check passes;
                        // otherwise no spinner is shown and nothing more happens.
                        if (locationHelper.checkPlayServices()) {
                            locationHelper.requestLocation(LocationChangeActivity.this);
                            ((ActivityChangeLocationBinding) binding).progressLayout.progressView.setVisibility(View.VISIBLE);
                        }

                    }
                }).onDenied(new Action() {
                    @Override
                    public void onAction(List<String> permissions) {
                        LocationChangeActivity.this.showMessageDialog("You have to enable permission to " +
                                "auto detect your location");
                    }
                }).start();
            }
        });

        for (int i = 0; i < cities.size(); i++) {
            RelativeLayout cityItemLayout = (RelativeLayout) LayoutInflater.from(this)
                    .inflate(R.layout.layout_city_item, appendLayout, false);
            TextView cityName = (TextView) cityItemLayout.findViewById(R.id.tv_city);
            ImageView thumsUpSelected = (ImageView) cityItemLayout.findViewById(R.id.thumsup);
            cityName.setText(cities.get(i).getName());
            thumsUpSelected.setVisibility(View.GONE);
            // Ids are trimmed, with a null id turned into an empty string, and compared to the
            // selected id ignoring case; " BLR" and "blr" therefore both mark a row as current.
            cityName.setTextColor(AppUtils.trimOrEmpty(cities.get(i).getId())
                    .equalsIgnoreCase(ConstantsManager.getSelectedCityId()) ? ContextCompat.getColor(this, R.color.default_blue) : ContextCompat.getColor(this, R.color.black));
            if (AppUtils.trimOrEmpty(cities.get(i).getId()).equalsIgnoreCase(ConstantsManager.getSelectedCityId()))
                thumsUpSelected.setVisibility(View.VISIBLE);

            // Copied into a final local so that each click listener keeps its own row index.
            final int position = i;
            cityItemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Picking the city that is already selected only closes the panel. Without a
                    // signed-in user a new city is stored locally through showCity; with one, the
                    // choice goes to the presenter instead.
                    if (AppUtils.getCurrentUser() == null) {
                        if (AppUtils.trimOrEmpty(cities.get(position).getId()).equalsIgnoreCase(ConstantsManager.getSelectedCityId())) {
                            onBackPressed();
                        } else {
                            showCity(cities.get(position));
                        }
                    } else {
                        if (AppUtils.trimOrEmpty(cities.get(position).getId()).equalsIgnoreCase(ConstantsManager.getSelectedCityId())) {
                            onBackPressed();
                        } else {
                            ((CityPresenter) presenter).setCity(cities.get(position));
                        }

                    }


                }
            });

            appendLayout.addView(cityItemLayout);
        }
        ((ActivityChangeLocationBinding) binding).llLoginBottomSheet.setVisibility(View.VISIBLE);
        ((ActivityChangeLocationBinding) binding).llLoginBottomSheet.setAnimation(
                AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_up));

        // Dims the overlay from 0 to 40% opacity over 200 ms; fill-after keeps it dimmed, and
        // onBackPressed reverses it from 0.4 back to 0.
        AlphaAnimation alpha = new AlphaAnimation(0F, 0.4F);
        alpha.setDuration(200);
        alpha.setFillAfter(true);
        ((ActivityChangeLocationBinding) binding).backgroundOverlay.startAnimation(alpha);

    }


    /**
     * During onboarding with no selected city id, the screen returns RESULT_CANCELED. During
     * onboarding with an id, it hands off to launchMainActivity. Outside onboarding it always
     * returns RESULT_OK.
     */
    private void finishWithSelection() {
        if (onboarding) {
            if (AppUtils.isEmptyObject(ConstantsManager.getSelectedCityId())) {
                setResult(RESULT_CANCELED, new Intent());
                Log.e("pratima", "1");
                finish();
            } else {
                launchMainActivity();
            }

        } else {
            Log.e("pratima", "3");
            setResult(RESULT_OK, new Intent());
            finish();
        }
    }

    /**
     * The panel is set to GONE along with the slide-down animation; the activity finishes only in
     * onAnimationEnd, so the exit stays visible.
     */
    private void hideLocationPanel() {
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.slide_down);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                finish();
            }
        });
        ((ActivityChangeLocationBinding) binding).llLoginBottomSheet.setAnimation(animation);
        ((ActivityChangeLocationBinding) binding).llLoginBottomSheet.setVisibility(View.GONE);
    }

    /**
     * Maps a reverse-geocoded locality to a fixed list position. This assumes the list from
     * ConstantsManager holds the Delhi-area entry at 0, then Mumbai, Bengaluru, Kolkata and Pune
     * at 1 to 4.
     */
    private void autoSelectCity() {
        if (currentLocation != null) {
            latitude = currentLocation.getLatitude();
            longitude = currentLocation.getLongitude();
            // getCityNameFromLocation returns "" rather than null when no address is found, so
            // that case reaches the final else and shows the not-found dialog.
            String cityName = getCityNameFromLocation();
            if (cityName != null) {
                // Matching ignores case; for example, "New Delhi" and "noida" both select index 0.
                if (cityName.equalsIgnoreCase("mumbai")) {
                    showCity(cities.get(1));

                } else if (cityName.equalsIgnoreCase("bengaluru") || cityName.equalsIgnoreCase("bangalore")) {
                    showCity(cities.get(2));

                } else if (cityName.equalsIgnoreCase("kolkata")) {
                    showCity(cities.get(3));

                } else if (cityName.equalsIgnoreCase("pune")) {
                    showCity(cities.get(4));

                } else if (cityName.equalsIgnoreCase("Gurugram") || cityName.equalsIgnoreCase("Gurgaon")
                        || cityName.equalsIgnoreCase("Delhi") || cityName.equalsIgnoreCase("faridabad")
                        || cityName.equalsIgnoreCase("New Delhi") || cityName.equalsIgnoreCase("noida")
                        || cityName.equalsIgnoreCase("ghaziabad") || cityName.equalsIgnoreCase("Delhi NCR")) {

                    showCity(cities.get(0));
                } else {
                    showMessageDialog("Sorry, we couldn't find your location on Whats Hot. Please try selecting " +
                            "from the cities mentioned.");
                }
            }
        }
    }


    @Override
    public void onLocation(Location location) {
        currentLocation = location;
        ((ActivityChangeLocationBinding) binding).progressLayout.progressView.setVisibility(View.GONE);
        autoSelectCity();
    }

    @Override
    protected void init(Bundle savedInstance) {
        // The flag defaults to false, so an intent without the extra behaves as a normal city
        // change.
        onboarding = getIntent().getBooleanExtra("ONBOARDING", false);

    }

    @Override
    public void showCity(CityModel city) {
        // Logs the change as "previous_new", with "null" standing in when no earlier city name was
        // stored; for example, "null_Pune" on a first pick.
        WhatsHotGA.tapped(
                screenName,
                "Android_Select_City",
                "City Selected",
                (AppUtils.isEmptyObject(ConstantsManager.getSelectedCityName()) ? "null" : ConstantsManager.getSelectedCityName())
                        + "_" + city.getName());
        // The city is stored and the profile pushed before finishWithSelection, because
        // finishWithSelection reads the stored selected city id.
        ConstantsManager.setSelectedCity(city);
        CleverTapHelper.getInstance().pushCityProfile();
        finishWithSelection();
    }

    @Override
    public void showError(ApiException exception) {
        ((ActivityChangeLocationBinding) binding).progressLayout.progressView.setVisibility(View.GONE);
    }

    @Override
    public void onFailure(Exception e) {
        // Falls back to a generic message when the helper passes no exception.
        String message = e != null ? e.getMessage() : "Unable to fetch your location";
        showMessageDialog(message);
        ((ActivityChangeLocationBinding) binding).progressLayout.progressView.setVisibility(View.GONE);


    }

    public void showMessageDialog(String message) {
        // Skipped while the activity is finishing, so no dialog is built for a window that is
        // going away.
        if (!isFinishing()) {
            final AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
            alertDialog.setMessage(message);
            alertDialog.setNegativeButton("OK", new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            alertDialog.create().show();

        }
    }

    @Override
    public void hideProgress() {
        ((ActivityChangeLocationBinding) binding).progressLayout.progressView.setVisibility(View.GONE);
    }

    @Override
    public void showProgress() {
        ((ActivityChangeLocationBinding) binding).progressLayout.progressView.setVisibility(View.VISIBLE);
    }

    @Override
    protected BasePresenter createPresenter() {
        return createCityPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_change_location;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are forwarded only after showCityList has created the helper; before that they
        // are ignored.
        if (locationHelper != null) {
            locationHelper.onActivityResult(requestCode, resultCode, data);
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        }
    }

    @Override
    protected void onViewReady() {
        // With a null or empty list no rows, panel or overlay animation are shown, but the touch
        // listeners below are still set.
        cities = ConstantsManager.getCityList();
        if (cities != null && !cities.isEmpty()) {
            DebugLog.logKeyValue(TAG, "city: " + cities.size());
            showCityList();
        }

        ((ActivityChangeLocationBinding) binding).backgroundOverlay.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Only ACTION_DOWN closes the panel and consumes the touch; other actions return
                // false.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    hideLocationPanel();
                    return true;
                }
                return false;
            }
        });
        ((ActivityChangeLocationBinding) binding).llLoginBottomSheet.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    hideLocationPanel();
                    return true;
                }
                return false;
            }
        });
    }

    protected CityPresenter createCityPresenter() {
        return new CityPresenter();
    }


    @Override
    public void onBackPressed() {
        // The overlay fades from 0.4 to 0 while the panel slides down; after the first press,
        // further presses do nothing.
        if (backEnabled) {
            AlphaAnimation alpha = new AlphaAnimation(0.4F, 0.0F);
            alpha.setDuration(200);
            alpha.setFillAfter(true);
            // Start animation
            ((ActivityChangeLocationBinding) binding).backgroundOverlay.startAnimation(alpha);
            hideLocationPanel();
            backEnabled = false;
        }
    }

    /**
     * Starts the launch intent with this screen's extras and data, adds on_board=true, returns the
     * same intent as RESULT_OK and finishes.
     */
    public void launchMainActivity() {
        Log.e("pratima", "2");
        Intent intent = LaunchIntentFactory.createLaunchIntent(this);

        // Copying the extras and data passes along whatever the screen was opened with, for the
        // main screen to use.
        if (getIntent().getExtras() != null) {
            intent.putExtras(getIntent().getExtras());
        }
        if (getIntent().getData() != null) {
            intent.setData(getIntent().getData());
        }
        intent.putExtra("on_board", true);
        startActivity(intent);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Get city name return by co-ordinates
     */
    public String getCityNameFromLocation() {
        // Uses the coordinates copied by autoSelectCity; if no address is found it returns ""
        // instead of null.
        Address address = locationHelper.reverseGeocode(latitude, longitude);
        return address != null ? address.getLocality() : "";
    }
}
