/*
 * Hosts the app's bottom-tab screen, where tabs 0 (home feed), 1 (explore) and 3 (profile) share
 * one container view and every screen change ends in replaceFragment, which swaps the container's
 * fragment and records it in currentFragment. pushFragment first saves the outgoing fragment on
 * the base class's back stack under the current tab, and onBackPressed either returns to the tab
 * fragment from getTabFragment or pops that stack and restores the tab it came from. Launch and
 * later intents (URI data, tab extras, widget entities, deep-link results) are dispatched to the
 * same four handlers. A location fix is reverse-geocoded to a city index, and a dialog offers to
 * switch when that city differs from the selected one.
 */
package com.jaltenix.android.ui.activities;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.location.Address;
import android.location.Location;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.util.Pair;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.appsflyer.AppsFlyerLib;
import com.phdmobi.timescity.R;
import com.jaltenix.android.backstack.BackStackActivity;
import com.jaltenix.android.databinding.ActivityHomeScreenBinding;
import com.jaltenix.android.data.db.daomodels.CityModel;
import com.jaltenix.android.data.network.models.DeepLinkInfoResult;
import com.jaltenix.android.datatypes.WhatsHotEntity;
import com.jaltenix.android.interfaces.BaseInteractor;
import com.jaltenix.android.services.FCMInstanceIdService;
import com.jaltenix.android.ui.fragments.AdvancedWebViewFragment;
import com.jaltenix.android.ui.fragments.DeepLinkHandlerFragment;
import com.jaltenix.android.ui.fragments.ExploreFragment;
import com.jaltenix.android.ui.fragments.HomeFeedFragment;
import com.jaltenix.android.ui.fragments.RefreshableFragment;
import com.jaltenix.android.ui.fragments.UserProfileFragment;
import com.jaltenix.android.utils.AppUtils;
import com.jaltenix.android.utils.ConstantsManager;
import com.jaltenix.android.utils.DebugLog;
import com.jaltenix.android.utils.LocationHelper;

import java.util.List;

public class HomeScreenActivity extends BackStackActivity implements View.OnClickListener, BaseInteractor,
        LocationHelper.LocationListener {

    /**
     * Inflated in onCreate; gives access to rootLayout for the scale animations and to the three
     * tab views.
     */
    private ActivityHomeScreenBinding binding;
    /**
     * Set only by replaceFragment; it is the target for forwarded activity results, permission
     * results, bookmark refreshes and home-feed resets.
     */
    private Fragment currentFragment;
    /**
     * Tab fragments are cached here by the lazy getters, and switchToTab overwrites them with the
     * instance returned by getTabFragment.
     */
    private HomeFeedFragment homeFragment;
    private ExploreFragment exploreFragment;
    private UserProfileFragment profileFragment;
    /**
     * Selected tab position (0, 1 or 3), saved under state_current_tab_id and used as the
     * back-stack key when the outgoing fragment is pushed.
     */
    private int currentTab;
    private LocationHelper locationHelper;
    /**
     * Written by onLocation just before resolveCityIndex reads it.
     */
    private Location lastLocation;
    /**
     * Reloaded by every resolveCityIndex call; the dialog's Change button reads it later using the
     * captured index.
     */
    List<CityModel> cities;
    /**
     * Stays true until onResume first finds no selected city and opens the city chooser; after
     * that, a resume that still has no city finishes the activity. It is kept across recreation.
     */
    private boolean firstLocationCheck = true;


    boolean fromSplash;


    Animation scaleDownAnimation;
    Animation scaleUpAnimation;

    /**
     * Replaced on every animateScaleDown call, even when no new animation starts, and invoked when
     * the scale-down ends.
     */
    OnAnimationEndListener animationEndListener;

    public interface OnAnimationEndListener {
        void onAnimationDone();
    }

    /**
     * Registered for ACTION_BOOKMARK_UPDATED through LocalBroadcastManager in onCreate and
     * unregistered in onDestroy.
     */
    BroadcastReceiver bookmarkReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            handleBookmarkUpdate();
        }
    };

    /**
     * Makes the two scale animations alternate: scale-down runs only from the normal state and
     * scale-up only from the scaled state.
     */
    boolean isScaledDown = false;


    /**
     * Calls setSelected only when the state actually changes, so views already in the right state
     * are left untouched.
     */
    private void setViewSelected(View view, boolean selected) {
        if (selected) {
            if (!view.isSelected()) {
                view.setSelected(true);
            }
        } else {
            if (view.isSelected()) {
                view.setSelected(false);
            }
        }
    }

    /**
     * Builds a detail screen from the parcelable intent_entity, tagged with the source label
     * Widget, and pushes it only if createDetailFragment returns a fragment.
     */
    private void handleWidgetIntent(final Intent intent) {
        Bundle extras = intent.getExtras();

        if (extras != null) {
            WhatsHotEntity whatsHotEntity = extras.getParcelable("intent_entity");
            Fragment toAdd = AppUtils.createDetailFragment(whatsHotEntity, "Widget");
            if (toAdd != null) {
                pushFragment(toAdd);
            }
        }
    }

    private void handleDeepLinkIntent(final Intent intent) {

        Bundle extras = intent.getExtras();

        if (extras != null) {
            // Only intents carrying intent_deeplink_result lead to a fragment, and it is pushed
            // only if DeepLinkHandlerFragment can build one.
            DeepLinkInfoResult deepLinkInfoResult = extras.getParcelable("intent_deeplink_result");
            if (deepLinkInfoResult != null) {
                Fragment fragment = DeepLinkHandlerFragment.createFragment(this, deepLinkInfoResult);
                if (fragment != null) {
                    pushFragment(fragment);
                }

            }
        }

    }


    /**
     * Changes only the window flags and the highlight, never the fragment. For example, position 3
     * clears fullscreen, forces the bars visible, selects profileView and deselects homeView and
     * exploreView, while position 0 restores fullscreen.
     */
    private void selectTab(final int position) {
        currentTab = position;

        if (currentTab == 0) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
        } else {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
        }

        setViewSelected(binding.exploreView, currentTab == 1);
        setViewSelected(binding.profileView, currentTab == 3);
        setViewSelected(binding.homeView, currentTab == 0);
    }


    /**
     * URI data is trimmed. A match with APP_URL_PATTERN is handled in-app by
     * DeepLinkHandlerFragment, and any other non-empty URI opens in AdvancedWebViewFragment.
     */
    private void handleUriIntent(final Intent intent) {
        Uri data = intent.getData();

        if (data != null) {
            String path = data.toString();
            path = AppUtils.trimOrEmpty(path);

            if (!AppUtils.isEmptyObject(path)) {
                if (AppUtils.APP_URL_PATTERN.matcher(path).matches()) {
                    Bundle bundle = new Bundle();
                    bundle.putString("intent_extra_url", path);
                    // The intent_from_deeplink_handler flag is copied only when the intent has
                    // extras, and it defaults to false.
                    if (intent.getExtras() != null) {
                        bundle.putBoolean("intent_from_deeplink_handler", intent.getExtras().getBoolean("intent_from_deeplink_handler", false));
                    }
                    pushFragment(DeepLinkHandlerFragment.newInstance(bundle));
                } else {
                    pushFragment(AdvancedWebViewFragment.newInstance(path, ""));
                }
            }
        }
    }

    /**
     * Maps a tab position to its cached fragment. Any other position, for example 2, throws
     * IllegalArgumentException.
     */
    private Fragment createTabFragment(final int position) {
        Fragment fragment;
        switch (position) {
            case 3:
                fragment = getProfileFragment();
                break;
            case 0:
                fragment = getHomeFragment();
                break;
            case 1:
                fragment = getExploreFragment();
                break;
            default:
                throw new IllegalArgumentException();
        }
        return fragment;
    }

    private void handleHomeTabExtra(Intent intent) {
        Bundle extras = intent.getExtras();

        if (extras != null) {
            // Checking get() for null separates a missing key from an explicit 0, because getInt
            // returns 0 for an absent key.
            if (extras.get("intentHomeTabPosition") != null) {
                onTabSelected(extras.getInt("intentHomeTabPosition"));
            }
            // When intent_extra_data equals randomArticle, ignoring case, the whole extras bundle
            // is handed to DeepLinkHandlerFragment.
            if (AppUtils.trimOrEmpty(extras.getString("intent_extra_data")).equalsIgnoreCase("randomArticle")) {
                pushFragment(DeepLinkHandlerFragment.newInstance(extras));
            }
        }
    }


    /**
     * Tapping the active tab either reloads its tab fragment (strategy not 0) or scrolls the shown
     * home or explore fragment to the top. A tap on tab 3 with strategy 0 does nothing. For a
     * different tab, switchToTab runs before selectTab, so the outgoing fragment is pushed under
     * the old currentTab.
     */
    private void onTabSelected(final int position) {
        if (currentTab == position) {
            if (!isHomeTab()) {
                reselectCurrentTab();
            } else if (currentTab == 0) {
                Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.container);
                if (fragment instanceof HomeFeedFragment) {
                    ((HomeFeedFragment) fragment).scrollToTop();
                }
            } else if (currentTab == 1) {
                Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.container);
                if (fragment instanceof ExploreFragment) {
                    ((ExploreFragment) fragment).scrollToTop();
                }
            }
        } else {
            switchToTab(position);
            selectTab(position);
        }
    }


    private void switchToTab(final int newTab) {

        // The strategy comes from HomeFeedFragment. Strategy 1 reuses the fragment from
        // getTabFragment, and every other value pushes the cached fragment from createTabFragment.
        int tabStrategy = HomeFeedFragment.getTabStrategy(newTab);

        if (tabStrategy == 0) {
            pushFragment(createTabFragment(newTab));

        } else if (tabStrategy == 1) {
            Fragment fragment = getTabFragment(newTab);

            // If getTabFragment returns null, nothing is pushed, but the caller still moves the
            // highlight to the new tab.
            if (fragment != null) {
                // Re-caches the reused instance only when its type matches the tab, so the lazy
                // getters hand out this same fragment later.
                if (newTab == 0 && fragment instanceof HomeFeedFragment) {
                    homeFragment = (HomeFeedFragment) fragment;
                } else if (newTab == 1 && fragment instanceof ExploreFragment) {
                    exploreFragment = (ExploreFragment) fragment;
                } else if (newTab == 3 && fragment instanceof UserProfileFragment) {
                    profileFragment = (UserProfileFragment) fragment;
                }
                pushFragment(fragment);
            }
        } else {
            pushFragment(createTabFragment(newTab));
        }
    }


    /**
     * Only a shown fragment that is a RefreshableFragment reloads; any other fragment ignores the
     * broadcast.
     */
    private void handleBookmarkUpdate() {
        DebugLog.markCheckpoint();
        if (currentFragment instanceof RefreshableFragment) {
            ((RefreshableFragment) currentFragment).refresh();
        }
    }


    /**
     * Each getter creates its fragment once and then returns that same instance.
     */
    private Fragment getHomeFragment() {
        if (homeFragment == null) {
            homeFragment = new HomeFeedFragment();
        }
        return homeFragment;
    }

    private Fragment getProfileFragment() {
        if (profileFragment == null) {
            profileFragment = new UserProfileFragment();
        }
        return profileFragment;
    }

    private Fragment getExploreFragment() {
        if (exploreFragment == null) {
            exploreFragment = new ExploreFragment();
        }
        return exploreFragment;
    }


    /**
     * Maps the reverse-geocoded locality of lastLocation to a fixed index into the city list. For
     * example, Bangalore or Bengaluru gives 2 and Noida gives 0, while an unknown name, a null
     * locality or no location gives -1.
     */
    private int resolveCityIndex() {

        cities = ConstantsManager.getCityList();

        if (lastLocation != null) {

            // getCurrentCity reads these fields, not its arguments, so they must be set before it
            // is called.
            latitude = lastLocation.getLatitude();
            longitude = lastLocation.getLongitude();

            String cityName = getCurrentCity();

            if (cityName != null) {
                if (cityName.equalsIgnoreCase("mumbai")) {
                    return 1;
                } else if (cityName.equalsIgnoreCase("bengaluru") || cityName.equalsIgnoreCase("bangalore")) {
                    return 2;
                } else if (cityName.equalsIgnoreCase("kolkata")) {
                    return 3;
                } else if (cityName.equalsIgnoreCase("pune")) {
                    return 4;
                } else if (cityName.equalsIgnoreCase("Gurugram") || cityName.equalsIgnoreCase("Gurgaon") ||
                        cityName.equalsIgnoreCase("Delhi") || cityName.equalsIgnoreCase("faridabad") ||
                        cityName.equalsIgnoreCase("New Delhi") || cityName.equalsIgnoreCase("noida")
                        || cityName.equalsIgnoreCase("ghaziabad") || cityName.equalsIgnoreCase("Delhi NCR")) {
                    return 0;
                }
            }
        }
        return -1;
    }

    private boolean hasLocationPermission() {
        int fineLocPerm = checkCallingOrSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION);
        int coarseLocPerm = checkCallingOrSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION);
        // Either permission is enough.
        return fineLocPerm == PackageManager.PERMISSION_GRANTED || coarseLocPerm == PackageManager.PERMISSION_GRANTED;
    }

    private void registerFcmToken() {
        FCMInstanceIdService.sendRegistrationToServer(this);
    }

    private boolean isHomeTab() {
        // True when the current tab's strategy is 0, whatever the tab position is.
        return HomeFeedFragment.getTabStrategy(currentTab) == 0;
    }


    /**
     * Resets the tab and shows its fragment with replace, not push, so the outgoing fragment is
     * not added to the back stack.
     */
    private void reselectCurrentTab() {
        resetTab(currentTab);

        Fragment fragment = getTabFragment(currentTab);

        if (fragment != null) {
            replaceFragment(fragment);
        }
    }

    private void selectHomeTab() {
        onTabSelected(0);
    }

    private void selectProfileTab() {
        onTabSelected(3);
    }

    private void selectExploreTab() {
        onTabSelected(1);
    }

    @Override
    public void onLocation(Location location) {
        lastLocation = location;


        // cityIndex is final so the Change button's listener can reuse it after the dialog is
        // shown.
        final int cityIndex = resolveCityIndex();

        if (cityIndex != -1) {

            // The dialog appears only when the city list is non-empty and the city at that index
            // is not the one already selected.
            if (cities != null && !AppUtils.isEmptyObject(cities) && !cities.get(cityIndex).getId().equalsIgnoreCase(ConstantsManager.getSelectedCityId())) {
                AlertDialog.Builder builder = new AlertDialog.Builder(HomeScreenActivity.this);
                builder.setMessage("You are in " + cities.get(cityIndex).getName() + " now .Would you like to explore this city instead");
                builder.setPositiveButton("Change", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Stores the new city and resets the feed only if the home feed is the
                        // fragment currently attached.
                        ConstantsManager.setSelectedCity(cities.get(cityIndex));
                        if (currentFragment != null && currentFragment.isAdded() && currentFragment instanceof HomeFeedFragment) {
                            ((HomeFeedFragment) currentFragment).resetFeed();
                        }

                    }
                });
                builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                });

                builder.create().show();
            }
        }
    }


    public void showFragment(final Fragment fragment, boolean pushCurrent) {

        // Does nothing once the activity is finishing or destroyed. The isDestroyed check is
        // guarded because that method exists only from API 17.
        if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && isDestroyed()) || isFinishing()) {
            return;
        }

        // The outgoing fragment is stored together with currentTab so back navigation can later
        // restore both the fragment and the highlight.
        if (currentFragment != null && pushCurrent) {
            pushFragment(currentTab, currentFragment);
        }

        replaceFragment(fragment);
    }

    /**
     * The animation is reloaded and restarted on each scale-down. isScaledDown is set when the
     * animation starts, so a second call before it ends only replaces the listener.
     */
    public void animateScaleDown(OnAnimationEndListener listener) {
        animationEndListener = listener;
        if (!isScaledDown) {
            scaleDownAnimation = AnimationUtils.loadAnimation(this, R.anim.home_screen_scale_down);
            scaleDownAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    if (animationEndListener != null)
                        animationEndListener.onAnimationDone();
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            binding.rootLayout.startAnimation(scaleDownAnimation);
            isScaledDown = true;
        }

    }

    public void onHomeReady() {
    }

    /**
     * Failures reported through BaseInteractor are ignored here.
     */
    @Override
    public void onFailure(Exception e) {
    }

    public void pushFragment(Fragment fragment) {
        showFragment(fragment, true);
    }

    /**
     * currentFragment is updated before the commit. commitAllowingStateLoss lets the swap happen
     * after state is saved, for example during onActivityResult, and executePendingTransactions
     * applies it at once so findFragmentById sees the new fragment immediately.
     */
    public void replaceFragment(final Fragment fragment) {

        currentFragment = fragment;

        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

        fragmentTransaction.replace(R.id.container, fragment);
        fragmentTransaction.commitAllowingStateLoss();
        fragmentManager.executePendingTransactions();
    }

    @Override
    public void goToPreviousFragment() {
        onBackPressed();
    }


    /**
     * Returns an empty string when geocoding finds no address, and may return null when the
     * address has no locality. resolveCityIndex handles both cases.
     */
    public String getCurrentCity() {

        String city = "";

        Address address = locationHelper.reverseGeocode(latitude, longitude);

        if (address != null) {
            city = address.getLocality();
        }
        return city;
    }

    /**
     * Written only by resolveCityIndex and used only by getCurrentCity.
     */
    private double latitude;
    private double longitude;


    public void animateScaleUp() {
        if (isScaledDown) {
            scaleUpAnimation = AnimationUtils.loadAnimation(this, R.anim.home_screen_scale_up);
            binding.rootLayout.startAnimation(scaleUpAnimation);
            isScaledDown = false;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // For request 101, a successful login switches to the profile tab unless the login started
        // from a detail-screen bookmark.
        if (resultCode == RESULT_OK) {
            if (requestCode == 101) {
                if (data != null) {
                    boolean loginSuccess = data.getBooleanExtra("intent_login_status", false);
                    boolean startedFromBookmark = data.getBooleanExtra("intent_is_detail_bookmark_clicked", false);

                    if (loginSuccess && !startedFromBookmark) {
                        selectProfileTab();
                    }
                }
            }

            // A location change reported through request 101, or any OK result of request 102,
            // rebuilds the tabs. Tab 0 is reset before it is selected, and tabs 1 and 3 are reset
            // afterwards.
            if ((requestCode == 101 && data != null && data.getBooleanExtra("intent_location_change", false)) ||
                    requestCode == 102) {
                resetTab(0);
                selectHomeTab();
                resetTab(1);
                resetTab(3);
            }
        }

        // Every result, including a cancelled one, is then passed to the attached current
        // fragment.
        if (currentFragment != null && currentFragment.isAdded()) {
            currentFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBackPressed() {
        // Redirect back button event to tab fragment logic

        Fragment fragment = getTabFragment(currentTab);

        // A tab fragment from getTabFragment is shown without pushing. Otherwise the top (tab,
        // fragment) pair is popped and both are restored, and with an empty stack the default back
        // behaviour runs.
        if (fragment != null) {
            replaceFragment(fragment);
        } else {
            Pair<Integer, Fragment> prevItem = popTopFragment();

            if (prevItem != null) {
                replaceFragment(prevItem.second);
                selectTab(prevItem.first);
            } else {
                super.onBackPressed();
            }
        }
    }

    @Override
    public void onClick(View view) {
        // Clicks from any other view id are ignored.
        switch (view.getId()) {
            case R.id.explore_view:
                selectExploreTab();
                break;
            case R.id.home_view:
                selectHomeTab();
                break;
            case R.id.profile_view:
                selectProfileTab();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // Only firstLocationCheck is read here; the tab position is restored in
        // onRestoreInstanceState.
        if (savedInstanceState != null) {
            firstLocationCheck = savedInstanceState.getBoolean("intent_loc_change_first_time", true);
        }


        registerFcmToken();


        LocalBroadcastManager.getInstance(this).registerReceiver(bookmarkReceiver, new IntentFilter("ACTION_BOOKMARK_UPDATED"));
        fromSplash = getIntent().getBooleanExtra("SPLASH", false);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_home_screen);
        initOfflineBar();
        binding.exploreView.setOnClickListener(this);
        binding.profileView.setOnClickListener(this);
        binding.homeView.setOnClickListener(this);

        // Location is requested only when a permission is granted, location is enabled and Play
        // Services is available. Otherwise locationHelper stays null and onLocation is never
        // triggered.
        if (hasLocationPermission()) {

            if (AppUtils.isLocationEnabled(this)) {
                locationHelper = new LocationHelper(this);
                boolean canGetLocation = locationHelper.checkPlayServices();
                if (canGetLocation) {
                    locationHelper.requestLocation(this);
                }
            }

        }

        // On recreation, the fragment manager has already restored the container fragment, so the
        // home tab is installed only on a fresh start.
        if (savedInstanceState == null) {
            //initial pushing of home tab fragment
            replaceFragment(createTabFragment(0));

            selectTab(0);
        }

        AppsFlyerLib.getInstance().sendDeepLinkData(this);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        LocalBroadcastManager.getInstance(this).unregisterReceiver(bookmarkReceiver);
    }

    @Override
    public void onNewFragment(Fragment fragment) {
        onNewFragment(fragment, true);
    }

    /**
     * Null fragments are ignored; pushCurrent decides whether the outgoing fragment goes onto the
     * back stack.
     */
    @Override
    public void onNewFragment(Fragment fragment, boolean pushCurrent) {
        if (fragment != null) {
            showFragment(fragment, pushCurrent);
        }
    }

    @Override
    protected void onNewIntent(final Intent intent) {
        super.onNewIntent(intent);
        DebugLog.markCheckpoint();
        // Each of the four handlers may push a fragment, so an intent carrying several payloads
        // stacks several screens, and the last one pushed ends up on top.
        handleUriIntent(intent);
        handleHomeTabExtra(intent);
        handleWidgetIntent(intent);
        handleDeepLinkIntent(intent);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);

        // The launch intent is handled only on a fresh start, so recreation does not replay its
        // deep link or widget screen.
        if (savedInstanceState == null) {
            handleUriIntent(getIntent());
            handleHomeTabExtra(getIntent());
            handleWidgetIntent(getIntent());
            handleDeepLinkIntent(getIntent());
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Permission results go only to the attached current fragment.
        if (currentFragment != null && currentFragment.isAdded()) {
            currentFragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);

        // Re-points currentFragment at the restored container fragment and reapplies the saved
        // tab's window flags and highlight; a missing key gives tab 0.
        Fragment currentFragment = getSupportFragmentManager().findFragmentById(R.id.container);
        int position = savedInstanceState.getInt("state_current_tab_id");

        replaceFragment(currentFragment);
        selectTab(position);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // With no selected city, the first resume opens LocationChangeActivity. Returning without
        // a choice then finishes this activity.
        if (AppUtils.isEmptyObject(ConstantsManager.getSelectedCityId())) {
            if (firstLocationCheck) {
                firstLocationCheck = false;
                Intent intent = new Intent(this, LocationChangeActivity.class);
                startActivity(intent);
            } else {
                finish();
            }
        } else {
            // With a selected city, the home feed reloads if the city changed, and any scale-down
            // applied earlier is undone.
            if (currentFragment != null && currentFragment.isAdded() && currentFragment instanceof HomeFeedFragment) {
                ((HomeFeedFragment) currentFragment).refreshIfCityChanged();
            }
            animateScaleUp();
        }

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // These keys are read back in onRestoreInstanceState and onCreate.
        outState.putInt("state_current_tab_id", currentTab);
        outState.putBoolean("intent_loc_change_first_time", firstLocationCheck);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }
}
