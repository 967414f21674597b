/*
 * Shows the detail screen for one shopping place as a RecyclerView driven by
 * CollectionStoryAdapter2, whose header and footer are data-bound layouts inflated here. initViews
 * either asks the ShoppingPresenter for the detail, when no entity is held yet, or builds the
 * screen from the entity. The presenter answers through showShoppingType, showEntities,
 * showFeaturedEntities, showSearchEntities and showError. When the adapter binds the header,
 * onHeaderBound calls bindStoryViews, which fills author, badge, description, timings and
 * interested users. Clicks from the header, footer, sticky bar and footer list adapters all meet
 * in one onClick switch, and the footer hosts a WebView that loads a Facebook comments plugin
 * whose popup windows are added to a frame beside it.
 */
package com.jaltenix.android.ui.fragments;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ConsoleMessage;
import android.webkit.CookieManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListPopupWindow;
import android.widget.Toast;

import com.phdmobi.timescity.R;
import com.jaltenix.android.application.WhatsHotApplication;
import com.jaltenix.android.base.BaseFragment;
import com.jaltenix.android.base.BasePresenter2;
import com.jaltenix.android.contracts.ShoppingContract;
import com.jaltenix.android.presenter.ShoppingPresenter;
import com.jaltenix.android.data.prefs.BookmarkManager;
import com.jaltenix.android.databinding.CustomStoryFooterLayoutBinding;
import com.jaltenix.android.databinding.CustomStoryHeaderLayoutBinding;
import com.jaltenix.android.databinding.RecyclerviewHolderShoppingBinding;
import com.jaltenix.android.databinding.ShoppingDetailsActivityBinding;
import com.jaltenix.android.datatypes.DataFacilityShopping;
import com.jaltenix.android.datatypes.FacilitiesShopping;
import com.jaltenix.android.datatypes.HorizontalListInfo;
import com.jaltenix.android.datatypes.LocationsShopping;
import com.jaltenix.android.datatypes.MediaType;
import com.jaltenix.android.datatypes.ShoppingMediaType;
import com.jaltenix.android.datatypes.ShoppingType;
import com.jaltenix.android.datatypes.ShoppingViewPagerAdapter;
import com.jaltenix.android.datatypes.TimePopupWindowAdapter;
import com.jaltenix.android.datatypes.TimingsShopping;
import com.jaltenix.android.datatypes.UserInfo;
import com.jaltenix.android.datatypes.Users;
import com.jaltenix.android.datatypes.WhatsHotEntity;
import com.jaltenix.android.error.ApiException;
import com.jaltenix.android.interfaces.AdapterInterfaces;
import com.jaltenix.android.interfaces.HorizontalListItemClickListener;
import com.jaltenix.android.interfaces.HtmlJsonListener;
import com.jaltenix.android.managers.ViewHolderFactory;
import com.jaltenix.android.services.WhatsHotGA;
import com.jaltenix.android.ui.activities.HomeScreenActivity;
import com.jaltenix.android.ui.activities.LoginPopUpActivity;
import com.jaltenix.android.ui.activities.MediaFullScreenActivity;
import com.jaltenix.android.ui.adapters.AdapterParams;
import com.jaltenix.android.ui.adapters.CollectionStoryAdapter2;
import com.jaltenix.android.ui.adapters.GroupedRecyclerAdapter;
import com.jaltenix.android.ui.cards.AdapterClickHandler;
import com.jaltenix.android.ui.cards.StoryViewHolder;
import com.jaltenix.android.ui.widgets.CustomLikeButton;
import com.jaltenix.android.ui.widgets.DetailHeaderMediaView;
import com.jaltenix.android.ui.widgets.HtmlJsonView;
import com.jaltenix.android.ui.widgets.layoutmanagers.PreCachingLayoutManager;
import com.jaltenix.android.utils.AppUtils;
import com.jaltenix.android.utils.ConstantsManager;
import com.jaltenix.android.utils.DebugLog;
import com.jaltenix.android.utils.DisplayUtils;
import com.jaltenix.android.utils.ShareHelper;
import com.jaltenix.android.utils.ViewUtils;
import com.jaltenix.android.utils.image.ImageRequest;
import com.jaltenix.android.utils.permissions.PermissionHelper;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;

public class ShoppingDetailFragment extends BaseFragment implements AdapterView.OnItemSelectedListener,
        ShoppingContract.ShoppingView, HorizontalListItemClickListener, HtmlJsonListener,
        CollectionStoryAdapter2.CollectionInteractor, CustomLikeButton.OnLikeListener {

    /**
     * Log tag used with DebugLog and for console messages relayed from the comments WebView.
     */
    private static final String TAG = ShoppingDetailFragment.class.getSimpleName();
    /**
     * Set at the end of every onResume, so the like-state refresh in onResume is skipped on the
     * first resume and runs only when the screen comes back into view.
     */
    private boolean wasResumed;
    /**
     * Id of the shown story, passed to loadShoppingDetail and loadShoppingUrl; after a restore it
     * comes from the saved "id" value, trimmed.
     */
    private String storyId;
    /**
     * Type string sent with detail and share-URL requests; init sets it to "place" on restore
     * instead of reading the saved "type".
     */
    private String storyType;
    /**
     * Entity currently shown; null until the presenter first delivers it, and most methods below
     * dereference it without a check, so they must run only after that delivery.
     */
    private ShoppingType shopping;
    /**
     * The layout manager, holder factory and grouped adapter fields are overwritten by each footer
     * section that builds a list, so after a refresh they refer to whichever section was built
     * last.
     */
    private LinearLayoutManager layoutManager;
    private ViewHolderFactory holderFactory;
    private GroupedRecyclerAdapter recyclerAdapter;
    /**
     * Backing lists for the footer's grouped adapters; each is cleared and refilled in place, and
     * the click cases in onClick pass the matching list to AdapterClickHandler.
     */
    private ArrayList<AdapterParams> similarItems = new ArrayList<>();
    private ArrayList<AdapterParams> nearbyItems = new ArrayList<>();
    private ArrayList<AdapterParams> locationItems = new ArrayList<>();
    private ArrayList<AdapterParams> tagItems = new ArrayList<>();
    /**
     * Runs the delayed comments reload posted by CommentsWebViewClient; onDestroy removes its
     * pending messages so that reload cannot run after the fragment is gone.
     */
    private Handler handler = new Handler();
    /**
     * True while the held entity is a partial record; it hides the footer quote and spacer in
     * setupCollectionAdapter and makes initViews request the full detail.
     */
    private boolean partialData = true;
    /**
     * Child window created by the comments page through UriChromeClient.onCreateWindow; it is
     * removed from webviewFrame when the page signals a popup close.
     */
    private WebView popupWebView;
    /**
     * Running sum of vertical scroll deltas from the detail recycler; saved and restored across
     * recreation and compared with the header threshold for toolbar and bookmark styling.
     */
    int totalScrollY;

    /**
     * Set to "content_" plus storyId on every entity delivery.
     */
    public String contentKey = "";
    /**
     * Story images keyed by URL in insertion order; a repeated URL replaces the stored media but
     * keeps its original position, which fixes the gallery order used by onStoryImageClicked.
     */
    private LinkedHashMap<String, MediaType> storyImages = new LinkedHashMap<String, MediaType>();
    /**
     * Rebuilt from storyImages on each image tap and handed to the full-screen media activity.
     */
    private ArrayList<MediaType> mediaList = new ArrayList<>();
    /**
     * Rows for the header timing popup; showTimings clears it before refilling.
     */
    List<TimingsShopping> timingItems = new ArrayList<TimingsShopping>();
    /**
     * Rows for the footer timing popup; showLocation appends to it without clearing first, so it
     * holds the rows of every call made so far.
     */
    List<TimingsShopping> locationTimings = new ArrayList<TimingsShopping>();

    /**
     * Header, footer and holder bindings are inflated together in initViews against the detail
     * recycler without attaching; only the header and footer roots are handed to the adapter.
     */
    CustomStoryHeaderLayoutBinding headerBinding;
    CustomStoryFooterLayoutBinding footerBinding;
    RecyclerviewHolderShoppingBinding holderBinding;

    /**
     * Taken from a dimension resource in setupScrollListener; it caps the scroll value in
     * onScrollChanged and sets the toolbar and bookmark threshold.
     */
    int headerHeight;
    /**
     * Created once by setupCollectionAdapter; later calls only notify it of changes.
     */
    CollectionStoryAdapter2 collectionAdapter;
    ArrayList<ArrayList<ShoppingMediaType>> mediaGroups = new ArrayList<>();
    List<ShoppingMediaType> shoppingMediaList = new ArrayList<>();
    /**
     * These story lists may be restored from saved state in init; showShoppingType shows a
     * restored non-empty list directly and asks the presenter only for empty ones.
     */
    ArrayList<WhatsHotEntity> similarStories = new ArrayList<>();
    ArrayList<WhatsHotEntity> nearbyStories = new ArrayList<>();
    ArrayList<WhatsHotEntity> latestStories = new ArrayList<>();
    ArrayList<WhatsHotEntity> locationEntities = new ArrayList<>();
    /**
     * Analytics label restored from state; it is passed to bookmark and share taps, to
     * AdapterClickHandler and, with a suffix, to the collection adapter.
     */
    String gaLabel;

    /**
     * Hides the "to the point" block when the short bio is null or empty; otherwise fills its
     * title from resources and its value from the bio.
     */
    private void showShortBio() {
        if (shopping.getShortBio() == null || shopping.getShortBio().isEmpty()) {
            ViewUtils.setVisibility(View.GONE, headerBinding.llToThePoint);
        } else {
            ViewUtils.setVisibility(View.VISIBLE, headerBinding.llToThePoint);
            headerBinding.tvToThePoint.setText(getString(R.string.to_the_point));
            headerBinding.tvToThePointValue.setText(shopping.getShortBio());
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionHelper.handleResult(getActivity(), requestCode, permissions, grantResults);
    }

    @Override
    public void onHeaderBound() {
        bindStoryViews();
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            storyType = "place";
            storyId = AppUtils.trimOrEmpty(savedInstanceState.getString("id"));
            totalScrollY = savedInstanceState.getInt("totalYScroll");
            // getParcelableArrayList returns null when a key is absent, so these list fields can
            // become null after a restore rather than empty.
            locationEntities = savedInstanceState
                    .getParcelableArrayList("shopping_location");
            similarStories = savedInstanceState
                    .getParcelableArrayList("similar_shopping");
            nearbyStories = savedInstanceState
                    .getParcelableArrayList("nearby_shopping");
            gaLabel = savedInstanceState.getString("gaLabel");
        }
    }

    /**
     * Fills the header location block: first sub-category name in upper case, short name, address
     * from getLocation and rating from the first location's attributes; each missing value hides
     * only its own view.
     */
    private void showBasicInfo() {
        ViewUtils.setVisibility(View.VISIBLE, headerBinding.llShoppingDetailLocInfoParent);
        headerBinding.tvDirection.setText("Direction");

        // getSubCategories is sized before anything else here, so it must not be null when this
        // runs.
        if (shopping.getSubCategories().size() > 0) {
            if (shopping.getSubCategories() != null) {
                headerBinding.tvShopSubCategory.setText(shopping.getSubCategories().get(0).getName().toUpperCase());
            } else {
                ViewUtils.setVisibility(View.GONE, headerBinding.tvShopSubCategory);
            }
        }

        if (shopping.getShortName() != null) {
            headerBinding.tvShoppingStoreTitle.setText(shopping.getShortName());
        } else {
            ViewUtils.setVisibility(View.GONE, headerBinding.tvShoppingStoreTitle);
        }

        if (shopping.getLocation() != null) {
            if (shopping.getLocation().getAddress() != null) {
                headerBinding.tvShoppingStoreAddress.setText(shopping.getLocation().getAddress());
            } else {
                ViewUtils.setVisibility(View.GONE, headerBinding.tvShoppingStoreAddress);
            }
        }

        // Rating comes from the first location only; a location without attributes leaves the
        // rating view as the layout set it.
        if (shopping.getLocations().size() > 0) {
            if (shopping.getLocations().get(0).getAttributes() != null) {
                if (shopping.getLocations().get(0).getAttributes().getAttrRatings() != null) {
                    headerBinding.shoppingRating.setText(shopping.getLocations().get(0).getAttributes().getAttrRatings().getRatingShopLoc());
                } else {
                    ViewUtils.setVisibility(View.GONE, headerBinding.shoppingRating);
                }
            }
        }

    }

    /**
     * Builds the header timing rows and the open/closed label from every location's timings;
     * timing day codes are 0 for all days and 1 to 7 for Monday to Sunday.
     */
    private void showTimings() {

        timingItems.clear();
        ViewUtils.setVisibility(View.VISIBLE, headerBinding.llOpenTodayParent);
        ViewUtils.setVisibility(View.VISIBLE, headerBinding.viewOpenTodayEnd);
        ViewUtils.setVisibility(View.VISIBLE, headerBinding.viewOpenTodayStart);

        // Today's code: the full weekday name in the default locale is matched case-insensitively
        // against string resources, giving Monday 1 through Sunday 7, or 0 when no resource
        // matches.
        int day = 0;

        String whichDay = new SimpleDateFormat("EEEE").format(new Date());
        if (whichDay.equalsIgnoreCase(getString(R.string.monday))) {
            day = 1;
        } else if (whichDay.equalsIgnoreCase(getString(R.string.tuesday))) {
            day = 2;
        } else if (whichDay.equalsIgnoreCase(getString(R.string.wednesday))) {
            day = 3;
        } else if (whichDay.equalsIgnoreCase(getString(R.string.thursday))) {
            day = 4;
        } else if (whichDay.equalsIgnoreCase(getString(R.string.friday))) {
            day = 5;
        } else if (whichDay.equalsIgnoreCase(getString(R.string.saturday))) {
            day = 6;
        } else if (whichDay.equalsIgnoreCase(getString(R.string.sunday))) {
            day = 7;
        }

        // With more than one location, an all-days first row of the first location is added up
        // front; together with the check inside the loop this keeps that row first and added once.
        // This also requires the first location to have at least one timing.
        if (shopping.getLocations().size() > 1) {
            if (shopping.getLocations().get(0).getTimings().get(0).getDay() == 0) {
                timingItems.add(new TimingsShopping("ALL: "
                        + AppUtils.formatTime12h(shopping.getLocations().get(0).getTimings().get(0).getStartTime()),
                        AppUtils.formatTime12h(shopping.getLocations().get(0).getTimings().get(0).getEndTime())));
            }
        }

        ArrayList<LocationsShopping> getLocations = shopping.getLocations();
        // The label starts as "Close Today" and is switched to "Open Today :" by any all-days row
        // or any row whose code equals today's; for example, on a Wednesday (3) rows coded 0 and 3
        // both open it, while a row coded 5 only adds "Fri:".
        headerBinding.tvOpenToday.setText("Close Today");

        for (int i = 0; i < getLocations.size(); i++) {
            ArrayList<TimingsShopping> getTimings = getLocations.get(i).getTimings();
            for (int j = 0; j < getTimings.size(); j++) {
                // An all-days row always counts as open today, whatever the current weekday.
                if (getTimings.get(j).getDay() == 0) {
                    headerBinding.tvOpenToday.setText("Open Today :");
                    // The first location's first all-days row may already have been added above.
                    if (i > 0 || j > 0 || getLocations.size() < 2) {
                        timingItems.add(new TimingsShopping("ALL: "
                                + AppUtils.formatTime12h(getTimings.get(j).getStartTime()), AppUtils.formatTime12h(getTimings.get(j).getEndTime())));
                    }
                } else if (getTimings.get(j).getDay() == 1) {
                    if (getTimings.get(j).getDay() == day) {
                        headerBinding.tvOpenToday.setText("Open Today :");
                    }
                    timingItems.add(new TimingsShopping("Mon: "
                            + AppUtils.formatTime12h(getTimings.get(j).getStartTime()), AppUtils.formatTime12h(getTimings.get(j).getEndTime())));
                } else if (getTimings.get(j).getDay() == 2) {
                    if (getTimings.get(j).getDay() == day) {
                        headerBinding.tvOpenToday.setText("Open Today :");
                    }
                    timingItems.add(new TimingsShopping("Tue: "
                            + AppUtils.formatTime12h(getTimings.get(j).getStartTime()), AppUtils.formatTime12h(getTimings.get(j).getEndTime())));
                } else if (getTimings.get(j).getDay() == 3) {
                    if (getTimings.get(j).getDay() == day) {
                        headerBinding.tvOpenToday.setText("Open Today :");
                    }
                    timingItems.add(new TimingsShopping("Wed: "
                            + AppUtils.formatTime12h(getTimings.get(j).getStartTime()), AppUtils.formatTime12h(getTimings.get(j).getEndTime())));
                } else if (getTimings.get(j).getDay() == 4) {
                    if (getTimings.get(j).getDay() == day) {
                        headerBinding.tvOpenToday.setText("Open Today :");
                    }
                    timingItems.add(new TimingsShopping("Thu: "
                            + AppUtils.formatTime12h(getTimings.get(j).getStartTime()), AppUtils.formatTime12h(getTimings.get(j).getEndTime())));
                } else if (getTimings.get(j).getDay() == 5) {
                    if (getTimings.get(j).getDay() == day) {
                        headerBinding.tvOpenToday.setText("Open Today :");
                    }
                    timingItems.add(new TimingsShopping("Fri: "
                            + AppUtils.formatTime12h(getTimings.get(j).getStartTime()), AppUtils.formatTime12h(getTimings.get(j).getEndTime())));
                } else if (getTimings.get(j).getDay() == 6) {
                    if (getTimings.get(j).getDay() == day) {
                        headerBinding.tvOpenToday.setText("Open Today :");
                    }
                    timingItems.add(new TimingsShopping("Sat: "
                            + AppUtils.formatTime12h(getTimings.get(j).getStartTime()), AppUtils.formatTime12h(getTimings.get(j).getEndTime())));
                } else if (getTimings.get(j).getDay() == 7) {
                    if (getTimings.get(j).getDay() == day) {
                        headerBinding.tvOpenToday.setText("Open Today :");
                    }
                    timingItems.add(new TimingsShopping("Sun: "
                            + AppUtils.formatTime12h(getTimings.get(j).getStartTime()), AppUtils.formatTime12h(getTimings.get(j).getEndTime())));
                } else if (getTimings.get(j).getDay() == day) {
                    headerBinding.tvOpenToday.setText("Close Today");
                    ViewUtils.setVisibility(View.GONE, headerBinding.tvShoppingOutletTiming);
                    ViewUtils.setVisibility(View.GONE, headerBinding.ivDropDown);
                }
            }
        }
        // Visibility of the timing text and drop-down is derived from the final label text, so
        // both are hidden exactly when no row opened today.
        ViewUtils.setVisibility("Close Today".contentEquals(headerBinding.tvOpenToday.getText()) ? View.GONE : View.VISIBLE, headerBinding.tvShoppingOutletTiming, headerBinding.ivDropDown);

        // The collapsed timing line always shows the first location's first timing, not today's
        // row; it throws if that location has no timings.
        headerBinding.tvShoppingOutletTiming.setText(AppUtils.formatTime12h(shopping.getLocations().get(0).getTimings().get(0)
                .getStartTime())
                + " - "
                + AppUtils.formatTime12h(shopping.getLocations().get(0).getTimings().get(0).getEndTime()));

    }

    /**
     * Shows the interested count from the counter field, which can differ from the list size, and
     * loads avatars for up to the first four users; an empty user list hides the whole block.
     * getInterestedData must not return null.
     */
    private void showInterestedUsers() {

        ArrayList<Users> userInterested = shopping.getInterestedData().getUsers();
        if (userInterested.size() > 0) {
            ViewUtils.setVisibility(View.VISIBLE, headerBinding.tvInterestedPeople);
            headerBinding.tvInterestedPeople.setText(shopping.getInterestedData().getCounter() + " Interested");

            // Each threshold block makes the slots up to its index visible and loads that user's
            // picture as a square of the author image size, with a placeholder while loading; the
            // else branches hide later slots.
            if (userInterested.size() >= 1) {
                ViewUtils.setVisibility(View.VISIBLE, headerBinding.ivInterestedPeople1);
                ImageRequest.builder()
                        .placeholder(R.drawable.emptyprofile)
                        .url(userInterested.get(0).getProfile_pic_url())
                        .scaleType(ImageView.ScaleType.CENTER_CROP)
                        .width(AppUtils.dimenPx(headerBinding.ivInterestedPeople1.getContext(),
                                R.dimen.author_image_dimention))
                        .height(AppUtils.dimenPx(headerBinding.ivInterestedPeople1.getContext(),
                                R.dimen.author_image_dimention))
                        .into(headerBinding.ivInterestedPeople1)
                        .load();
            } else {
                ViewUtils.setVisibility(View.GONE, headerBinding.ivInterestedPeople2);
                ViewUtils.setVisibility(View.GONE, headerBinding.ivInterestedPeople3);
                ViewUtils.setVisibility(View.GONE, headerBinding.ivInterestedPeople4);
            }

            if (userInterested.size() >= 2) {
                ViewUtils.setVisibility(View.VISIBLE, headerBinding.ivInterestedPeople1);
                ViewUtils.setVisibility(View.VISIBLE, headerBinding.ivInterestedPeople2);

                ImageRequest.builder()
                        .placeholder(R.drawable.emptyprofile)
                        .url(userInterested.get(1).getProfile_pic_url())
                        .scaleType(ImageView.ScaleType.CENTER_CROP)
                        .width(AppUtils.dimenPx(headerBinding.ivInterestedPeople2.getContext(),
                                R.dimen.author_image_dimention))
                        .height(AppUtils.dimenPx(headerBinding.ivInterestedPeople2.getContext(),
                                R.dimen.author_image_dimention))
                        .into(headerBinding.ivInterestedPeople2)
                        .load();
            } else {
                ViewUtils.setVisibility(View.GONE, headerBinding.ivInterestedPeople3);
                ViewUtils.setVisibility(View.GONE, headerBinding.ivInterestedPeople4);
            }

            if (userInterested.size() >= 3) {
                ViewUtils.setVisibility(View.VISIBLE, headerBinding.ivInterestedPeople1);
                ViewUtils.setVisibility(View.VISIBLE, headerBinding.ivInterestedPeople2);
                ViewUtils.setVisibility(View.VISIBLE, headerBinding.ivInterestedPeople3);

                ImageRequest.builder()
                        .placeholder(R.drawable.emptyprofile)
                        .url(userInterested.get(2).getProfile_pic_url())
                        .scaleType(ImageView.ScaleType.CENTER_CROP)
                        .width(AppUtils.dimenPx(headerBinding.ivInterestedPeople3.getContext(),
                                R.dimen.author_image_dimention))
                        .height(AppUtils.dimenPx(headerBinding.ivInterestedPeople3.getContext(),
                                R.dimen.author_image_dimention))
                        .into(headerBinding.ivInterestedPeople3)
                        .load();

            } else {
                ViewUtils.setVisibility(View.GONE, headerBinding.ivInterestedPeople4);
            }

            if (userInterested.size() >= 4) {
                ViewUtils.setVisibility(View.VISIBLE, headerBinding.ivInterestedPeople1);
                ViewUtils.setVisibility(View.VISIBLE, headerBinding.ivInterestedPeople2);
                ViewUtils.setVisibility(View.VISIBLE, headerBinding.ivInterestedPeople3);
                ViewUtils.setVisibility(View.VISIBLE, headerBinding.ivInterestedPeople4);

                ImageRequest.builder()
                        .placeholder(R.drawable.emptyprofile)
                        .url(userInterested.get(3).getProfile_pic_url())
                        .scaleType(ImageView.ScaleType.CENTER_CROP)
                        .width(AppUtils.dimenPx(headerBinding.ivInterestedPeople4.getContext(),
                                R.dimen.author_image_dimention))
                        .height(AppUtils.dimenPx(headerBinding.ivInterestedPeople4.getContext(),
                                R.dimen.author_image_dimention))
                        .into(headerBinding.ivInterestedPeople4)
                        .load();


            }
        } else {
            ViewUtils.setVisibility(View.GONE, headerBinding.rlInterestedData);
        }
    }

    /**
     * The first delivery, while shopping is still null, builds the whole view tree through
     * initViews. Later deliveries, such as the full detail replacing a partial entity, only swap
     * the entity and refresh the dependent sections.
     */
    @Override
    public void showShoppingType(ShoppingType shoppingType) {
        // The progress spinner is cleared on every delivery, including the second, full delivery
        // that follows a partial one.
        hideProgress();
        if (shopping == null) {
            shopping = shoppingType;
            initViews();
        } else {
            shopping = shoppingType;
        }
        // Both calls receive the entity before any view refresh, so every delivery, partial or
        // full, is passed to the base class.
        indexEntity(shopping);
        cacheEntity(shopping);
        contentKey = "content_" + storyId;
        DebugLog.logKeyValue(TAG, "is partial data: setFullStoryData: " + shopping.isPartialData());
        // partialData must be recomputed before setupCollectionAdapter, which reads it to decide
        // the footer quote and spacer visibility.
        partialData = shopping.isPartialData() == 1;
        setupCollectionAdapter();
        // The media pager is rebuilt on every delivery, so a full record replacing a partial one
        // also refreshes the header images.
        setupMediaPager();
        ViewUtils.setVisibility(View.VISIBLE, footerBinding.llLatestStoriesParent);
        footerBinding.tvLatestStoriesHeading.setText(getString(R.string.latest_stories));
        // A section is requested from the presenter only when its list is empty. Lists restored in
        // init are shown directly, without a new request.
        if (AppUtils.isEmptyObject(locationEntities)) {
            ((ShoppingPresenter) presenter).loadLatestStoriesShopping(shopping.getId());
        } else {
            showFeaturedEntities(locationEntities);
        }

        if (AppUtils.isEmptyObject(similarStories)) {
            ((ShoppingPresenter) presenter).loadSimilarShopping(shopping.getId());
        } else {
            showEntities(similarStories);
        }

        if (AppUtils.isEmptyObject(nearbyStories)) {
            ((ShoppingPresenter) presenter).loadNearbyShopping(shopping.getId());
        } else {
            showSearchEntities(nearbyStories);
        }
        // Everything below needs the footer binding that initViews inflates.
        if (footerBinding != null) {
            ViewUtils.setVisibility(View.VISIBLE, footerBinding.root2);
            ViewUtils.setVisibility(View.VISIBLE, footerBinding.placeInfoSeparator);

            HorizontalListInfo horizontalListInfo = new HorizontalListInfo();
            ArrayList<AdapterParams> data = new ArrayList<>();
            ArrayList<LocationsShopping> locations = shoppingType.getLocations();

            // only the first location with active facilities is listed
            for (int i = 0; i < locations.size(); i++) {
                FacilitiesShopping facilities = locations.get(i).getFacilities();
                ArrayList<DataFacilityShopping> dataFacilityShoppings = facilities.getData();
                // A location with inactive facilities hides the section, but a later active
                // location shows it again, so only the decision for the last location examined
                // sticks.
                if (facilities.getActiveFacilities() == 1) {
                    ViewUtils.setVisibility(View.VISIBLE, footerBinding.root2);
                    ViewUtils.setVisibility(View.VISIBLE, footerBinding.placeInfoSeparator);
                    for (int j = 0; j < dataFacilityShoppings.size(); j++) {
                        // Only facilities whose status equals 1 become list items.
                        if (dataFacilityShoppings.get(j).getStatus() == 1) {
                            data.add(new AdapterParams(dataFacilityShoppings.get(j), 27));
                        }
                    }
                    break;
                } else {
                    ViewUtils.setVisibility(View.GONE, footerBinding.root2);
                    ViewUtils.setVisibility(View.GONE, footerBinding.placeInfoSeparator);
                }
            }


            // The location list holds at most one wrapper, holding all collected facilities, and
            // stays empty when none were collected.
            locationItems.clear();
            if (data.size() > 0) {
                horizontalListInfo.setInfo(data, ("Shopping"));
                locationItems.add(new AdapterParams(horizontalListInfo, 28));
            }
            // A fresh layout manager, holder factory and adapter are built per section, and
            // binding each holder stores its adapter position as the item view's tag.
            layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
            footerBinding.rvPlaceInfo.setLayoutManager(layoutManager);

            holderFactory = new ViewHolderFactory(context);
            recyclerAdapter = new GroupedRecyclerAdapter(locationItems, new AdapterInterfaces.RecyclerAdapterInterfaces() {
                @Override
                public void onBindViewHolder(RecyclerView.ViewHolder holder, int viewType, Object attribute, int position) {
                    ((StoryViewHolder) holder).bind(attribute);
                    holder.itemView.setTag(position);
                }

                @Override
                public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                    return holderFactory.createViewHolder(parent, viewType);
                }
            });
            footerBinding.rvPlaceInfo.setAdapter(recyclerAdapter);

            // Emptiness is checked again after the adapter is set, so a place without active
            // facilities ends with the section hidden even if a loop step had shown it.
            if (data.size() == 0) {
                ViewUtils.setVisibility(View.GONE, footerBinding.root2);
                ViewUtils.setVisibility(View.GONE, footerBinding.placeInfoSeparator);
            }

            ViewUtils.setVisibility(View.VISIBLE, footerBinding.rootGreatFor);
            ViewUtils.setVisibility(View.VISIBLE, footerBinding.tvGreatFor);

            // The holder binding's root is hidden here; it is inflated in initViews but not
            // attached to any parent there.
            ViewUtils.setVisibility(View.GONE, holderBinding.root);
            footerBinding.tvGreatFor.setText(getString(R.string.great_for));

            HorizontalListInfo tagHorizontalListInfo = new HorizontalListInfo();
            ArrayList<AdapterParams> tagData = new ArrayList<>();

            // Every new tag is wrapped as an item of one horizontal list; tagItems gets that
            // wrapper even when there are no tags, so the check further down is what hides an
            // empty section.
            for (int i = 0; i < shoppingType.getNewTags().size(); i++) {

                tagData.add(new AdapterParams(shoppingType.getNewTags().get(i), 29));
            }

            tagHorizontalListInfo.setInfo(tagData, ("ShoppingNewTags"));
            tagItems.clear();
            tagItems.add(new AdapterParams(tagHorizontalListInfo, 30));
            layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
            footerBinding.rvGreatFor.setLayoutManager(layoutManager);

            holderFactory = new ViewHolderFactory(context);
            recyclerAdapter = new GroupedRecyclerAdapter(tagItems, new AdapterInterfaces.RecyclerAdapterInterfaces() {
                @Override
                public void onBindViewHolder(RecyclerView.ViewHolder holder, int viewType, Object attribute, int position) {
                    ((StoryViewHolder) holder).bind(attribute);
                    holder.itemView.setTag(position);
                }

                @Override
                public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                    return holderFactory.createViewHolder(parent, viewType);
                }
            });
            footerBinding.rvGreatFor.setAdapter(recyclerAdapter);

            if (tagData.size() == 0) {
                ViewUtils.setVisibility(View.GONE, footerBinding.rootGreatFor);
                ViewUtils.setVisibility(View.GONE, footerBinding.tvGreatFor);
            }

            ViewUtils.setVisibility(View.VISIBLE, footerBinding.llFbCommentViewParent);
            ViewUtils.setVisibility(View.VISIBLE, footerBinding.tvFbComments);
            ViewUtils.setVisibility(View.VISIBLE, footerBinding.aboveCommentViewSeparator);
            footerBinding.tvFbComments.setText(getString(R.string.comment_string));

            // The spinner turns on before the comments page loads; CommentsWebViewClient turns it
            // off when a page finishes or an SSL error is reported.
            setFooterProgress(true);

            // storyUrl must be set before setupWebView, because buildCommentsHtml embeds it as the
            // comments plugin's target address.
            storyUrl = "https://stagapi.cityguide.example/" + shoppingType.getId();
            setupWebView();

        }
    }

    @Override
    public void showEntities(ArrayList<WhatsHotEntity> entities) {
        similarStories = entities;
        if (footerBinding != null) {
            // The latestStories footer widget gets the similar-stories title with null content.
            footerBinding.latestStories.setEntitiesContent(activity, getString(R.string.similar_stories), null);
            similarItems.clear();

            for (int i = 0; i < entities.size(); i++) {

                similarItems.add(new AdapterParams(entities.get(i), 44));

            }

            ViewUtils.setVisibility(View.VISIBLE, footerBinding.rvShoppingSimilarStories);
            ViewUtils.setVisibility(View.VISIBLE, footerBinding.tvSimilarPlaceKey);

            footerBinding.tvSimilarPlaceKey.setText(getString(R.string.similar_places));


            layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
            footerBinding.rvShoppingSimilarStories.setLayoutManager(layoutManager);

            holderFactory = new ViewHolderFactory(context);
            recyclerAdapter = new GroupedRecyclerAdapter(similarItems, new AdapterInterfaces.RecyclerAdapterInterfaces() {
                @Override
                public void onBindViewHolder(RecyclerView.ViewHolder holder, int viewType, Object attribute, int position) {
                    ((StoryViewHolder) holder).bind(attribute);
                    holder.itemView.setTag(position);
                }

                @Override
                public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                    return holderFactory.createViewHolder(parent, viewType);
                }
            });
            footerBinding.rvShoppingSimilarStories.setAdapter(recyclerAdapter);
            recyclerAdapter.setOnClickListener(this);

        }

    }

    @Override
    public void showFeaturedEntities(ArrayList<WhatsHotEntity> entities) {
        latestStories = entities;
        if (footerBinding != null) {
            footerBinding.latestStoriesShopping.setBaseInteractor(getInteractor());
            footerBinding.latestStoriesShopping.setGaLabel("Latest Events", screenName);
            footerBinding.latestStoriesShopping.setEntitiesContentShopping(activity, latestStories);
        }
    }

    @Override
    public void showSearchEntities(ArrayList<WhatsHotEntity> entities) {
        nearbyStories = entities;
        if (footerBinding != null) {
            nearbyItems.clear();
            for (int i = 0; i < entities.size(); i++) {

                nearbyItems.add(new AdapterParams(entities.get(i), 32));

            }

            ViewUtils.setVisibility(View.VISIBLE, footerBinding.rvShoppingNearbyStories);
            ViewUtils.setVisibility(View.VISIBLE, footerBinding.rootNearby);

            // Area text comes from the first location: when city and zone names match, only one is
            // shown, e.g. zone "North", city "Metro", locality "Park" gives "North Metro, Park",
            // but with city "North" it gives "North, Park"; with no locations the heading ends in
            // an empty area.
            String area = "";
            if (shopping.getLocations().size() > 0) {
                LocationsShopping location = shopping.getLocations().get(0);
                if (location.getCityShopping().getName().equals(location.getZoneShopping().getName())) {
                    area = location.getZoneShopping().getName() + ", "
                            + location.getLocality().getName();
                } else {
                    area = location.getZoneShopping().getName() + " "
                            + location.getCityShopping().getName() + ", "
                            + location.getLocality().getName();
                }
            }
            footerBinding.tvNearby.setText("Shop Around-" + area);

            layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
            footerBinding.rvShoppingNearbyStories.setLayoutManager(layoutManager);

            holderFactory = new ViewHolderFactory(context);
            recyclerAdapter = new GroupedRecyclerAdapter(nearbyItems, new AdapterInterfaces.RecyclerAdapterInterfaces() {
                @Override
                public void onBindViewHolder(RecyclerView.ViewHolder holder, int viewType, Object attribute, int position) {
                    ((StoryViewHolder) holder).bind(attribute);
                    holder.itemView.setTag(position);
                }

                @Override
                public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                    return holderFactory.createViewHolder(parent, viewType);
                }
            });
            footerBinding.rvShoppingNearbyStories.setAdapter(recyclerAdapter);
            recyclerAdapter.setOnClickListener(this);

        }
    }

    @Override
    public void addStoryImageToList(String imageUrl, MediaType mediaType) {
        storyImages.put(imageUrl, mediaType);

    }

    @Override
    public void showError(ApiException error) {

        if (headerBinding != null) {
            headerBinding.storyDetailProgressLayout.showError(error);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shopping_details;

    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

    }

    @Override
    @SuppressLint("SetTextI18n")
    public void initViews() {
        if (shopping == null) {
            ((ShoppingPresenter) presenter).loadShoppingDetail(storyId, storyType);
        } else {
            partialData = shopping.isPartialData() == 1;
            // Listeners are attached before the bindings are inflated because they only need the
            // activity binding; setupScrollListener also reads the cover image, so the entity must
            // be present.
            setupClickListeners();
            setupScrollListener();

            ((ShoppingDetailsActivityBinding) binding).shoppingDetailRecycler.setLayoutManager(
                    new PreCachingLayoutManager(activity, DisplayUtils.getInstance().getScreenHeight() * 2));
            // Header, footer and holder layouts are inflated with the recycler as parent for
            // layout params but not attached; the adapter places the header and footer roots
            // itself.
            headerBinding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.custom_story_header_layout,
                    ((ShoppingDetailsActivityBinding) binding).shoppingDetailRecycler, false);
            footerBinding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.custom_story_footer_layout,
                    ((ShoppingDetailsActivityBinding) binding).shoppingDetailRecycler, false);

            holderBinding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.recyclerview_holder_shopping,
                    ((ShoppingDetailsActivityBinding) binding).shoppingDetailRecycler, false);

            footerBinding.detailBottomLayout.quoteText.setText(ConstantsManager.getRandomQuote());

            // This first call creates the adapter and needs both bindings inflated just above.
            setupCollectionAdapter();
            // Both bookmark buttons start unliked; clicks later set them from the entity's
            // following flag.
            headerBinding.ivFav.setLiked(false);
            ((ShoppingDetailsActivityBinding) binding).ivStickyFav.setLiked(false);


            ViewUtils.setVisibility(View.VISIBLE, footerBinding.moreInfoParentLayout);
            footerBinding.tvMoreInfoHead.setText(getString(R.string.more_info));

            // getWebsite is compared with equals, so it must not be null; the more-info block is
            // hidden when there is neither a website nor a contact.
            if (!shopping.getWebsite().equals("")) {
                footerBinding.moreInfoWebsiteUrl.setText(shopping.getWebsite());
            } else {
                ViewUtils.setVisibility(View.GONE, footerBinding.rlWebsiteParent);
            }

            if (shopping.getWebsite().equals("") && shopping.getContact().size() == 0) {
                ViewUtils.setVisibility(View.GONE, footerBinding.moreInfoParentLayout);
            }

            // Only the first contact's phone is shown; an empty phone hides the phone row.
            if (shopping.getContact().size() > 0) {
                if (!shopping.getContact().get(0).getContactPhone().equals("")) {
                    footerBinding.moreInfoPhoneNo.setText(shopping.getContact().get(0).getContactPhone());
                } else {
                    ViewUtils.setVisibility(View.GONE, footerBinding.moreInfoPhoneNo);
                }
            } else {
                ViewUtils.setVisibility(View.GONE, footerBinding.moreInfoPhoneNo);
            }

            DebugLog.logKeyValue(TAG, "is partial data: " + partialData);

            // A partial entity triggers a full detail request, whose delivery reaches
            // showShoppingType and refreshes the views; a full entity goes straight to the
            // latest-stories section.
            if (partialData) {
                showProgress();
                ((ShoppingPresenter) presenter).loadShoppingDetail(storyId, storyType);
            } else {
                ViewUtils.setVisibility(View.VISIBLE, footerBinding.llLatestStoriesParent);
                footerBinding.tvLatestStoriesHeading.setText(getString(R.string.latest_stories));
                if (AppUtils.isEmptyObject(locationEntities)) {
                    ((ShoppingPresenter) presenter).loadLatestStoriesShopping(shopping.getId());
                } else {
                    showFeaturedEntities(locationEntities);
                }

            }

            // With several outlets the collapsed row counts all but the first, e.g. 3 locations
            // give "2 OTHER OUTLET"; tapping it swaps the row for a list of every location.
            if (footerBinding != null &&
                    shopping.getLocations().size() > 1) {
                ViewUtils.setVisibility(View.VISIBLE, footerBinding.abovePlaceLocationSeparator);
                ViewUtils.setVisibility(View.VISIBLE, footerBinding.rlOtherOutlets);
                footerBinding.tvOtherLayoutCount.setText((shopping.getLocations().size() - 1) + " OTHER OUTLET");

                footerBinding.tvOtherLayoutPlus.setText("+");
                footerBinding.rlOtherOutlets.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ViewUtils.setVisibility(View.GONE, footerBinding.rlOtherOutlets);
                        ViewUtils.setVisibility(View.VISIBLE, footerBinding.shoppingLocationList);
                        ViewUtils.setVisibility(View.VISIBLE, footerBinding.abovePlaceLocationSeparator);
                        footerBinding.shoppingLocationList.setBaseInteractor(getInteractor());
                        footerBinding.shoppingLocationList.setGaLabel("Shopping Location", screenName);
                        footerBinding.shoppingLocationList.setShoppingEntitiesContent(activity,
                                getString(R.string.other_outlet_details), shopping.getLocations());

                        if (shopping.getLocations().size() == 0) {
                            ViewUtils.setVisibility(View.GONE, footerBinding.shoppingLocationList);
                            ViewUtils.setVisibility(View.GONE, footerBinding.abovePlaceLocationSeparator);
                            ViewUtils.setVisibility(View.GONE, footerBinding.rlOtherOutlets);
                        }

                    }
                });
            } else {
                ViewUtils.setVisibility(View.GONE, footerBinding.shoppingLocationList);
                ViewUtils.setVisibility(View.GONE, footerBinding.abovePlaceLocationSeparator);
                ViewUtils.setVisibility(View.GONE, footerBinding.rlOtherOutlets);
            }

            // The also-on section lists the linked stories under the short name, and only when at
            // least one linked story exists.
            if (shopping.getLinkedStories() != null && footerBinding != null && shopping.getLinkedStories().getStoriesItems().size() > 0) {

                ViewUtils.setVisibility(View.VISIBLE, footerBinding.tvAlsoOnHeading);
                footerBinding.tvAlsoOnHeading.setText("Also on " + (shopping.getShortName()));

                footerBinding.alsoOnPlaceList.setBaseInteractor(getInteractor());
                footerBinding.alsoOnPlaceList.setGaLabel("Places Location", screenName);
                footerBinding.alsoOnPlaceList.setRestaurantEntitiesContent(activity, shopping.getLinkedStories().getStoriesItems());

                if (shopping.getLinkedStories().getStoriesItems().size() == 0) {
                    ViewUtils.setVisibility(View.GONE, footerBinding.alsoOnPlaceList);
                    ViewUtils.setVisibility(View.GONE, footerBinding.tvAlsoOnHeading);
                }
            }
            // The footer location block always describes the first location, so the entity needs
            // at least one.
            showLocation(shopping.getLocations().get(0));

        }
    }

    /**
     * This is called from both initViews and showShoppingType. Only the first call builds the
     * adapter and attaches the sticky-bar scroll listener, so that listener is never added twice.
     * Later calls only refresh the data. The footer visibility is recomputed on every call, so
     * partialData must already be up to date. While the entity is partial, the footer content and
     * bottom bar stay hidden until the full detail arrives.
     */
    private void setupCollectionAdapter() {
        ViewUtils.setVisibility((partialData ? View.GONE : View.VISIBLE), footerBinding.detailBottomLayout.quoteContainer);
        ViewUtils.setVisibility((partialData ? View.GONE : View.VISIBLE), footerBinding.extraSpaceAboveContainer);
        if (collectionAdapter == null) {
            collectionAdapter = new CollectionStoryAdapter2(activity);
            collectionAdapter.setHtmlJsonListener(this);
            collectionAdapter.setSourceScreen(screenName);
            collectionAdapter.setGaLabel(gaLabel + " - Story Collections Item");
            collectionAdapter.setInteractor(this);
            // The header and footer bindings are passed in as views, so they must already be
            // inflated; initViews does this before calling here.
            collectionAdapter.setHeaderView(headerBinding.getRoot());
            collectionAdapter.setFooterView(footerBinding.getRoot());
            collectionAdapter.setShoppingType(shopping);


            // The sticky call bar is hidden for good when there is neither a website nor a
            // contact, since nothing could be called or opened.
            if (shopping.getWebsite().equals("") &&
                    shopping.getContact().size() == 0) {

                ((ShoppingDetailsActivityBinding) binding).llShoppingSticky.setVisibility(View.GONE);

            } else {

                ((ShoppingDetailsActivityBinding) binding).shoppingDetailRecycler
                        .addOnScrollListener(new RecyclerView.OnScrollListener() {
                            @Override
                            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                                super.onScrolled(recyclerView, dx, dy);
                                // Scrolling up (negative dy) hides the sticky bar, scrolling down
                                // by more than 5 pixels shows it and refreshes its bookmark icon,
                                // and deltas from 0 to 5 leave it unchanged.
                                if (dy < 0) {
                                    if (((ShoppingDetailsActivityBinding) binding).llShoppingSticky.getVisibility() != View.GONE) {
                                        ((ShoppingDetailsActivityBinding) binding).llShoppingSticky.setVisibility(View.GONE);
                                    }
                                } else if (dy > 5) {
                                    if (((ShoppingDetailsActivityBinding) binding).llShoppingSticky.getVisibility() != View.VISIBLE) {
                                        ((ShoppingDetailsActivityBinding) binding).llShoppingSticky.setVisibility(View.VISIBLE);
                                    }
                                    updateStickyBookmarkIcon();
                                }

                            }
                        });
            }

            ((ShoppingDetailsActivityBinding) binding).shoppingDetailRecycler.setAdapter(collectionAdapter);
        } else {
            // Later calls only rebind existing items; no listener is added again.
            collectionAdapter.notifyDataSetChanged();
        }
    }

    /**
     * With media, the pager replaces the cover image and the arrows start set for page 0, previous
     * hidden and next shown; with none, the cover header is shown instead.
     */
    private void setupMediaPager() {
        if (shopping.getShoppingMedia().size() > 0) {
            if (shopping.getShoppingMedia().size() == 1) {
                ViewUtils.setVisibility(View.GONE, headerBinding.ivPrevBtn);
                ViewUtils.setVisibility(View.GONE, headerBinding.ivNextBtn);
                ViewUtils.setVisibility(View.GONE, headerBinding.indicator);
            }
            ViewUtils.setVisibility(View.GONE, headerBinding.ivCover);
            ViewUtils.setVisibility(View.VISIBLE, headerBinding.viewPagerShopping);
            ViewUtils.setVisibility(View.GONE, headerBinding.ivPrevBtn);
            ViewUtils.setVisibility(View.VISIBLE, headerBinding.ivNextBtn);
            ViewUtils.setVisibility(View.VISIBLE, headerBinding.indicator);

            ShoppingViewPagerAdapter adapter = new ShoppingViewPagerAdapter(getActivity(), shopping.getShoppingMedia(), shopping);
            headerBinding.viewPagerShopping.setAdapter(adapter);
            headerBinding.indicator.setViewPager(headerBinding.viewPagerShopping);
            headerBinding.viewPagerShopping.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {

                }

                @Override
                public void onPageScrollStateChanged(int state) {

                    // Arrow visibility is recomputed when a swipe settles: e.g. with 3 pages,
                    // resting on page 2 shows previous and hides next, resting on page 0 hides
                    // previous.
                    if (state == ViewPager.SCROLL_STATE_IDLE) {
                        int pagePosition = headerBinding.viewPagerShopping.getCurrentItem();
                        if (pagePosition == 0) {
                            ViewUtils.setVisibility(View.GONE, headerBinding.ivPrevBtn);
                        } else {
                            ViewUtils.setVisibility(View.VISIBLE, headerBinding.ivPrevBtn);
                        }

                        if (pagePosition == adapter.getCount() - 1) {
                            ViewUtils.setVisibility(View.GONE, headerBinding.ivNextBtn);
                        } else {
                            ViewUtils.setVisibility(View.VISIBLE, headerBinding.ivNextBtn);
                        }
                    }
                }
            });
        } else {
            ViewUtils.setVisibility(View.GONE, headerBinding.ivPrevBtn);
            ViewUtils.setVisibility(View.GONE, headerBinding.ivNextBtn);
            ViewUtils.setVisibility(View.VISIBLE, headerBinding.ivCover);
            ViewUtils.setVisibility(View.GONE, headerBinding.viewPagerShopping);
            setupCoverHeader();
        }
    }

    /**
     * Without an app cover the header shrinks to toolbar height on a white background with no
     * gradient or tap; with one it uses the taller event header height, a gradient and a tap that
     * opens the cover full screen as a one-item gallery.
     */
    private void setupCoverHeader() {
        if (shopping.getAppCover() == null) {
            headerBinding.ivCover.getLayoutParams().height = (int) getResources().getDimension(R.dimen.toolbar_height);
            headerBinding.dummyView.getLayoutParams().height = (int) getResources().getDimension(R.dimen.toolbar_height);
            headerBinding.gradient.setVisibility(View.GONE);
            headerBinding.dummyView.setOnClickListener(null);
            headerBinding.dummyView.setBackgroundColor(Color.WHITE);
        } else {
            headerBinding.ivCover.getLayoutParams().height = (int) getResources().getDimension(R.dimen.detail_header_new_event_height);
            headerBinding.dummyView.getLayoutParams().height = (int) getResources()
                    .getDimension(R.dimen.detail_header_new_event_height);
            headerBinding.gradient.setVisibility(View.VISIBLE);
            headerBinding.ivCover.setMediaType(shopping.getAppCover());
            headerBinding.ivCover.setTotalImageCount(1);
            headerBinding.ivCover.setDetailHeaderMediaListener(new DetailHeaderMediaView.DetailHeaderMediaListener() {
                @Override
                public void onImageClicked(MediaType media) {
                    // Exceptions from starting the full-screen activity are printed and swallowed,
                    // so a failed launch leaves the screen unchanged.
                    try {
                        if (shopping.getAppCover() != null) {
                            ArrayList<MediaType> mediaList = new ArrayList<>();
                            mediaList.add(shopping.getAppCover());
                            startActivity(MediaFullScreenActivity.createIntent(context, mediaList));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onMoreClicked() {

                }
            });
        }
    }

    /**
     * A toolbar tap scrolls to the top; the scroll total is always tracked, but the toolbar fades
     * only when the entity has a cover image, otherwise it keeps the dark-icon style set here.
     */
    private void setupScrollListener() {
        ((ShoppingDetailsActivityBinding) binding).toolbar.setOnClickListener(this);
        headerHeight = (int) getResources().getDimension(R.dimen.event_detail_header_height);
        // This checks getCoverImage, while setupCoverHeader and the bookmark icons check
        // getAppCover.
        if (shopping.getCoverImage() != null) {
            ((ShoppingDetailsActivityBinding) binding).shoppingDetailRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    totalScrollY += dy;
                    onScrollChanged(totalScrollY);
                }
            });
        } else {
            ((ShoppingDetailsActivityBinding) binding).shoppingDetailRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    totalScrollY += dy;
                }
            });
            ((ShoppingDetailsActivityBinding) binding).ivBack.setImageResource(R.drawable.back_arrow);
            ((ShoppingDetailsActivityBinding) binding).ivShare.setImageResource(R.drawable.share_dark);
            ((ShoppingDetailsActivityBinding) binding).toolbar.setBackgroundColor(ContextCompat.getColor(activity, R.color.transparent_white));
        }
    }

    /**
     * Clamps the scroll total to the range 0 to headerHeight and switches toolbar style at
     * headerHeight minus twice the toolbar height; e.g. header 600 and toolbar 100 give a
     * threshold of 400, so 450 uses the solid style and 300 the transparent one.
     */
    private void onScrollChanged(int y) {
        DebugLog.logKeyValue(TAG, "onScrolled called with dy: " + y);
        if (y < 0) {
            y = 0;
        }
        if (y > headerHeight) {
            y = headerHeight;
        }

        // getMeasuredHeight is 0 before the toolbar is measured, which moves the threshold up to
        // headerHeight itself, and a clamped value never exceeds that.
        if (y > headerHeight - ((ShoppingDetailsActivityBinding) binding).toolbar.getMeasuredHeight() * 2) {
            fadeInToolbar();
        } else {
            fadeOutToolbar();
        }
    }

    private void goBack() {
        activity.onBackPressed();
    }

    /**
     * Swaps icons and background in one step, with no animation: dark icons on the light
     * background once the header has scrolled away.
     */
    private void fadeInToolbar() {
        DebugLog.logKeyValue(TAG, "Toolbar: fadeIn");
        ((ShoppingDetailsActivityBinding) binding).ivBack.setImageResource(R.drawable.back_arrow);
        ((ShoppingDetailsActivityBinding) binding).ivShare.setImageResource(R.drawable.share_dark);
        ((ShoppingDetailsActivityBinding) binding).toolbar.setBackgroundColor(ContextCompat.getColor(activity, R.color.transparent_white));
    }

    /**
     * White icons on a transparent toolbar while the header image is still under it.
     */
    private void fadeOutToolbar() {
        DebugLog.logKeyValue(TAG, "Toolbar: fadeOut");
        ((ShoppingDetailsActivityBinding) binding).ivBack.setImageResource(R.drawable.back_arrow_white);
        ((ShoppingDetailsActivityBinding) binding).ivShare.setImageResource(R.drawable.share_white);
        ((ShoppingDetailsActivityBinding) binding).toolbar.setBackgroundColor(ContextCompat.getColor(activity, R.color.transparent));
    }

    /**
     * The back and share views route to onClick, and the bookmark button reports to liked and
     * unLiked.
     */
    private void setupClickListeners() {

        ((ShoppingDetailsActivityBinding) binding).ivBack.setOnClickListener(this);
        ((ShoppingDetailsActivityBinding) binding).ivBookmark.setOnLikeListener(this);
        ((ShoppingDetailsActivityBinding) binding).ivShare.setOnClickListener(this);
        ((ShoppingDetailsActivityBinding) binding).toolbarTitle.setText(shopping.getShortName());


    }

    /**
     * Does nothing without an entity or interactor; otherwise the interactor opens the author's
     * profile fragment.
     */
    private void openAuthorProfile() {
        if (shopping == null || getInteractor() == null) {
            return;
        }

        getInteractor().onNewFragment(AuthorFragment.newInstance(shopping.getInfoAuthor()));
    }

    /**
     * Hides the author row when there is no author; otherwise loads the author image, shows the
     * upper-case name when it is not blank, and shows the update time.
     */
    private void showAuthorInfo() {

        UserInfo authorInfo = shopping.getInfoAuthor();
        if (authorInfo == null) {
            ViewUtils.setVisibility(View.GONE, headerBinding.rlAuthorInfo);
        } else {
            ViewUtils.setVisibility(View.VISIBLE, headerBinding.rlAuthorInfo);
            headerBinding.rlAuthorInfo.setOnClickListener(this);
            ImageRequest.builder()
                    .placeholder(R.drawable.emptyprofile)
                    .mediaType(authorInfo.getImage())
                    .scaleType(ImageView.ScaleType.CENTER_CROP)
                    .width(AppUtils.dimenPx(headerBinding.ivWriterImage.getContext(), R.dimen.author_image_dimention))
                    .height(AppUtils.dimenPx(headerBinding.ivWriterImage.getContext(), R.dimen.author_image_dimention))
                    .into(headerBinding.ivWriterImage)
                    .load();

            if (!AppUtils.isEmptyObject(AppUtils.trimOrEmpty(authorInfo.getName()))) {
                ViewUtils.setVisibility(View.VISIBLE, headerBinding.tvWriterName);
                headerBinding.tvWriterName.setText(shopping.getInfoAuthor().getName().toUpperCase());
                headerBinding.tvWriterName.setTextColor(getResources().getColor(R.color.home_screen_plus_end_color));
            } else {
                ViewUtils.setVisibility(View.GONE, headerBinding.tvWriterName);
            }

            // getLastUpdated holds Unix seconds as text and must not be null; a non-empty value
            // that is not a number makes parseLong throw.
            if (shopping.getLastUpdated().equals("")) {
                ViewUtils.setVisibility(View.GONE, headerBinding.tvStoryTime);
            } else {
                ViewUtils.setVisibility(View.VISIBLE, headerBinding.tvStoryTime);
                long unix_seconds = Long.parseLong(shopping.getLastUpdated());
                // Seconds are multiplied by 1000 because Date takes milliseconds, e.g. 86400
                // becomes 86400000; the result is formatted in the default locale and time zone.
                Date date = new Date(unix_seconds * 1000L);
                SimpleDateFormat jdf = new SimpleDateFormat("MMM dd, yyyy HH:mm");
                String java_date = jdf.format(date);
                headerBinding.tvStoryTime.setText("Updated On " + java_date);
                headerBinding.tvStoryTime.setTextSize(12.0f);
                headerBinding.tvStoryTime.setTextColor(getResources().getColor(R.color.author_time_txt_color_shop));
            }

            // Letter spacing exists only from API 21 on, so older devices keep the default
            // spacing.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                headerBinding.tvWriterName.setLetterSpacing(0.16f);
                headerBinding.tvStoryTime.setLetterSpacing(0.08f);


            }
        }
    }

    /**
     * The award row is shown only when a winner record exists and its flag equals 1, with the
     * category in its text.
     */
    private void showWinnerBadge() {
        if (shopping.getWinner() != null) {
            if (shopping.getWinner().getOwlersWinner() == 1) {
                ViewUtils.setVisibility(View.VISIBLE, headerBinding.rlOwlersAward);
                headerBinding.tvAwardCategories.setText("Winner in " + shopping.getWinner().getCategory());
            } else {
                ViewUtils.setVisibility(View.GONE, headerBinding.rlOwlersAward);
            }
        } else {
            ViewUtils.setVisibility(View.GONE, headerBinding.rlOwlersAward);
        }

    }

    /**
     * Structured body params take priority and report back to this fragment as HtmlJsonListener;
     * otherwise the description is shown as web content, and an empty description shows nothing
     * even if body params exist.
     */
    private void showDescription() {
        if (!AppUtils.isEmptyObject(shopping.getDescription())) {
            if (!AppUtils.isEmptyObject(shopping.getBodyParams())) {
                headerBinding.tvDescription.setHtmlJsonInteractor(this);
                headerBinding.tvDescription.setHtmlJson(shopping.getBodyParams());
            } else {
                headerBinding.tvDescription.setWebContent(shopping.getDescription());
            }
        }
    }

    /**
     * This is called through onHeaderBound. It needs shopping set and both header and footer
     * bindings inflated.
     */
    public void bindStoryViews() {
        // Click targets registered here, along with those in setupClickListeners and the adapters,
        // all meet in onClick, whose switch on view id picks the action.
        headerBinding.ivWriterImage.setOnClickListener(this);
        headerBinding.rlAuthorInfo.setOnClickListener(this);
        headerBinding.ivFacebook.setOnClickListener(this);
        footerBinding.moreInfoWebsiteUrl.setOnClickListener(this);
        footerBinding.moreInfoPhoneNo.setOnClickListener(this);
        headerBinding.ivTwitter.setOnClickListener(this);
        headerBinding.ivWhatsapp.setOnClickListener(this);
        headerBinding.llParentSocialMedia.setOnClickListener(this);
        headerBinding.ivFav.setOnClickListener(this);
        headerBinding.rlTimePopupLayout.setOnClickListener(this);
        headerBinding.ivPrevBtn.setOnClickListener(this);
        headerBinding.ivNextBtn.setOnClickListener(this);
        ((ShoppingDetailsActivityBinding) binding).ivShoppingShare.setOnClickListener(this);
        ((ShoppingDetailsActivityBinding) binding).ivStickyFav.setOnClickListener(this);
        ((ShoppingDetailsActivityBinding) binding).llStickyCallParent.setOnClickListener(this);
        footerBinding.ivPlacesLocationMap.setOnClickListener(this);
        footerBinding.llGenresType.setOnClickListener(this);
        footerBinding.rlTimePopupParent.setOnClickListener(this);
        // The show methods each read the entity separately; showBasicInfo, showTimings and
        // showInterestedUsers need its locations and interested data to be non-null, and
        // showTimings also needs timings on the first location.
        showAuthorInfo();
        showWinnerBadge();
        showDescription();
        showBasicInfo();
        showTimings();
        showShortBio();
        showInterestedUsers();
        ViewUtils.setVisibility(View.GONE, headerBinding.tvTag);
        ViewUtils.setVisibility(View.VISIBLE, headerBinding.llShoppingDetailLocInfoChild);
        headerBinding.tvStoryTitle.setText(shopping.getName());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();

        if (shopping != null && collectionAdapter != null) {
            if (wasResumed) {
                collectionAdapter.updateLikeStates(((ShoppingDetailsActivityBinding) binding).shoppingDetailRecycler);
            }
        }

        wasResumed = true;
    }

    /**
     * Without a signed-in user, the host is cast to HomeScreenActivity, so it must be one; after
     * its scale-down animation the login popup is started for result code 103, and the header
     * bookmark resets to unliked.
     */
    private void onBookmarkClicked() {

        if (AppUtils.getCurrentUser() == null) {
            DebugLog.logKeyValue(TAG, "UserInfo is null, starting loginpopup activity");
            ((HomeScreenActivity) activity).animateScaleDown(new HomeScreenActivity.OnAnimationEndListener() {
                @Override
                public void onAnimationDone() {
                    // The callback can run after the fragment has left its activity, so a null
                    // activity skips the launch.
                    if (getActivity() != null) {
                        getActivity().startActivityForResult(
                                LoginPopUpActivity.createIntent(activity, screenName, shopping),
                                103);
                    }
                }
            });
            headerBinding.ivFav.setLiked(false);
        } else {
            // A signed-in tap flips the follow state through BookmarkManager and then mirrors the
            // entity's following flag onto the toolbar bookmark.
            BookmarkManager.getInstance().toggleFollow(shopping);
            ((ShoppingDetailsActivityBinding) binding).ivBookmark.setLiked(shopping.getFollowing() == 1);
            updateBookmarkIcon();
            WhatsHotGA.tapped(screenName, "Android Bookmark", "Bookmarked Story", gaLabel);
        }
    }

    /**
     * Same flow as onBookmarkClicked but for the sticky bar's bookmark button and its icon.
     */
    private void onStickyBookmarkClicked() {

        if (AppUtils.getCurrentUser() == null) {
            DebugLog.logKeyValue(TAG, "UserInfo is null, starting loginpopup activity");
            ((HomeScreenActivity) activity).animateScaleDown(new HomeScreenActivity.OnAnimationEndListener() {
                @Override
                public void onAnimationDone() {
                    if (getActivity() != null) {
                        getActivity().startActivityForResult(
                                LoginPopUpActivity.createIntent(activity, screenName, shopping),
                                103);
                    }
                }
            });
            ((ShoppingDetailsActivityBinding) binding).ivStickyFav.setLiked(false);
        } else {
            BookmarkManager.getInstance().toggleFollow(shopping);
            ((ShoppingDetailsActivityBinding) binding).ivStickyFav.setLiked(shopping.getFollowing() == 1);
            updateStickyBookmarkIcon();
            WhatsHotGA.tapped(screenName, "Android Bookmark", "Bookmarked Story", gaLabel);
        }
    }

    /**
     * Sets the unliked drawable of the header bookmark; when the application's cached copy of the
     * entity is followed, the selected drawable wins. Follow state is read from that cache, not
     * from the field.
     */
    private void updateBookmarkIcon() {
        if (shopping.getAppCover() != null) {
            if (totalScrollY > headerHeight - ((ShoppingDetailsActivityBinding) binding).toolbar.getMeasuredHeight() * 2) {
                headerBinding.ivFav.setUnlikeDrawableRes(R.drawable.icon_header_dark_bookmark);
            } else {
                headerBinding.ivFav.setUnlikeDrawableRes(R.drawable.icon_header_dark_bookmark);
            }
        }

        if (shopping != null && WhatsHotApplication.getCachedEntity(shopping).getFollowing() == 1) {
            headerBinding.ivFav.setUnlikeDrawableRes(R.drawable.icon_header_dark_bookmark_selected);
        }

    }

    /**
     * Same icon rule for the sticky bar's bookmark, called on each downward scroll and after each
     * sticky toggle.
     */
    private void updateStickyBookmarkIcon() {
        if (shopping.getAppCover() != null) {
            if (totalScrollY > headerHeight - ((ShoppingDetailsActivityBinding) binding).toolbar.getMeasuredHeight() * 2) {
                ((ShoppingDetailsActivityBinding) binding).ivStickyFav.setUnlikeDrawableRes(R.drawable.icon_header_dark_bookmark);
            } else {
                ((ShoppingDetailsActivityBinding) binding).ivStickyFav.setUnlikeDrawableRes(R.drawable.icon_header_dark_bookmark);
            }
        }

        if (shopping != null && WhatsHotApplication.getCachedEntity(shopping).getFollowing() == 1) {
            ((ShoppingDetailsActivityBinding) binding).ivStickyFav.setUnlikeDrawableRes(R.drawable.icon_header_dark_bookmark_selected);
        }
    }

    @Override
    public void onHorizontalListItemClick(View view, HorizontalListInfo info, int itemPosition) {
        new AdapterClickHandler(getInteractor(), info.getData(), info.getGaLabel()).onClick(view);
    }

    /**
     * Opens the share sheet for all apps, logs the tap, and asks the presenter for the story's
     * share URL; nothing happens without an entity.
     */
    private void shareStory() {
        if (shopping != null) {
            ShareHelper.withActivity(activity).share("allApps", shopping);
            WhatsHotGA.tapped(screenName, "Android_Share", "Shared Story", gaLabel);
            ((ShoppingPresenter) presenter).loadShoppingUrl(storyId, storyType);
        }
    }

    @Override
    public void goToPreviousFragment() {
        if (getInteractor() != null) {
            getInteractor().goToPreviousFragment();
        }
    }


    @TargetApi(Build.VERSION_CODES.KITKAT)
    private ListPopupWindow createTimePopup(View anchorView, int width, List<TimingsShopping> data, int
            gravity, Drawable drawable) {
        final ListPopupWindow popup = new ListPopupWindow(getActivity());
        TimePopupWindowAdapter adapter = new TimePopupWindowAdapter(data);
        popup.setAnchorView(anchorView);
        popup.setWidth(width);
        popup.setAdapter(adapter);
        popup.setDropDownGravity(gravity);
        popup.setBackgroundDrawable(drawable);
        return popup;
    }


    @TargetApi(Build.VERSION_CODES.KITKAT)
    private ListPopupWindow createLocationTimePopup(View anchorView, int width, List<TimingsShopping> data, int
            gravity, Drawable drawable) {
        final ListPopupWindow popup = new ListPopupWindow(getActivity());
        TimePopupWindowAdapter adapter = new TimePopupWindowAdapter(data);
        popup.setAnchorView(anchorView);
        popup.setWidth(width);
        popup.setAdapter(adapter);
        popup.setDropDownGravity(gravity);
        popup.setBackgroundDrawable(drawable);
        return popup;
    }

    /**
     * These argument keys match the names init reads back, such as "id" and "gaLabel".
     */
    public static ShoppingDetailFragment newInstance(String storyID, String storyType, String gaLabel, ShoppingType shoppingEntity) {
        ShoppingDetailFragment fragment = new ShoppingDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", storyType);
        bundle.putString("id", storyID);
        bundle.putString("gaLabel", gaLabel);
        bundle.putParcelable("story_item", shoppingEntity);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Form-encodes text as UTF-8, so spaces become "+" and reserved characters are
     * percent-escaped, e.g. "a b&c" becomes "a+b%26c"; every Java platform must support UTF-8, so
     * the catch only rethrows unchecked.
     */
    public static String encodeUrl(String url) {

        try {
            return URLEncoder.encode(url, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            Log.wtf("wtf", "UTF-8 should always be supported", e);
            throw new RuntimeException("URLEncoder.encode() failed for " + url);
        }
    }

    /**
     * Builds a plain-text send intent with the message as text and as a stream URI, and targets
     * the first installed activity whose package name contains the Facebook app package.
     */
    public static void shareToFacebook(Activity activity, String message) {
        Intent sharingIntent = new Intent(Intent.ACTION_SEND);

        sharingIntent.setType("text/plain");
        sharingIntent.putExtra(Intent.EXTRA_TEXT, message);

        Uri screenshotUri = Uri.parse(message);
        sharingIntent.putExtra(Intent.EXTRA_STREAM, screenshotUri);

        PackageManager packManager = activity.getPackageManager();
        List<ResolveInfo> resolvedInfoList = packManager.queryIntentActivities(sharingIntent, 0);

        boolean resolved = false;
        for (ResolveInfo resolveInfo : resolvedInfoList) {
            if (resolveInfo.activityInfo.packageName.contains("com.facebook.katana")) {

                ActivityInfo activitySpecific = resolveInfo.activityInfo;
                ComponentName componentName = new ComponentName(activitySpecific.applicationInfo.packageName,
                        activitySpecific.name);
                sharingIntent.addCategory(Intent.CATEGORY_LAUNCHER);
                sharingIntent.setComponent(componentName);
                resolved = true;
                break;

            }

        }

        // fall back to the web sharer when the Facebook app is not installed
        if (!resolved) {
            // With no Facebook app installed, a view intent opens the web sharer with the message
            // appended as given, without encoding.
            String uri = "https://www.facebook.com/sharer/sharer.php?u=" + message;
            sharingIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        }
        activity.startActivity(sharingIntent);

    }

    /**
     * Builds a tweet intent address with the text form-encoded; empty text becomes an encoded
     * single space, so "" with address "x y" gives text "+" and url "x+y".
     */
    public static void shareToTwitter(Activity activity, String textMessage, String Url) {

        String baseUrl = "https://twitter.com/intent/tweet?text=";

        StringBuilder shareUrl = new StringBuilder();

        shareUrl.append(baseUrl);
        shareUrl.append(TextUtils.isEmpty(textMessage) ? encodeUrl(" ") :
                encodeUrl(textMessage));
        if (!TextUtils.isEmpty(Url)) {
            shareUrl.append("&url=");
            shareUrl.append(encodeUrl(Url));
        }

        Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(shareUrl.toString()));

        List<ResolveInfo> matches = activity.getPackageManager().queryIntentActivities(i, 0);
        // The loop does not stop at the first match, so when several Twitter packages resolve the
        // intent, the last one wins.
        for (ResolveInfo info : matches) {
            if (info.activityInfo.packageName.toLowerCase().startsWith("com.twitter")) {
                i.setPackage(info.activityInfo.packageName);
            }
        }
        activity.startActivity(i);

    }


    /**
     * getPackageInfo throws NameNotFoundException when WhatsApp is missing, which skips the send
     * and shows a toast; otherwise a chooser limited to WhatsApp opens with an empty title.
     */
    public static void shareToWhatsApp(Activity activity, String message) {
        PackageManager packManager = activity.getPackageManager();
        Intent sharingIntent;
        try {
            sharingIntent = new Intent(Intent.ACTION_SEND);
            sharingIntent.setType("text/plain");
            packManager.getPackageInfo("com.whatsapp", PackageManager.GET_META_DATA);
            sharingIntent.setPackage("com.whatsapp");
            sharingIntent.putExtra(Intent.EXTRA_TEXT, message);
            activity.startActivity(Intent.createChooser(sharingIntent, ""));
        } catch (PackageManager.NameNotFoundException e) {
            Toast.makeText(activity, "WhatsApp not installed", Toast.LENGTH_SHORT).show();
        }
    }


    @Override
    public void onStoryImageClicked(String imageUrl) {
        int position = 0;
        mediaList.clear();
        for (MediaType mediaType : storyImages.values()) {
            mediaList.add(mediaType);
            if (mediaType != null && mediaType.getImageUrl().equalsIgnoreCase(imageUrl)) {
                position = mediaList.size() - 1;
            }
        }
        getContext().startActivity(MediaFullScreenActivity.createIntent(getContext(), mediaList, position));
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        savedInstanceState.putString("type", shopping != null ? shopping.getType() : "");
        savedInstanceState.putString("id", shopping != null ? shopping.getId() : "");
        savedInstanceState.putInt("totalYScroll", totalScrollY);
        savedInstanceState.putString("gaLabel", gaLabel);
    }

    @Override
    public void onDetach() {
        if (binding != null) {
            HtmlJsonView.release(((ShoppingDetailsActivityBinding) binding)
                    .shoppingDetailRecycler);
        }
        super.onDetach();
    }

    @Override
    public void hideProgress() {
        if (headerBinding != null) {
            headerBinding.storyDetailProgressLayout.showProgress(false);
        }
    }

    /**
     * createPresenter returns this object, which is why the presenter field can be cast to
     * ShoppingPresenter throughout.
     */
    protected ShoppingPresenter newPresenter() {
        return new ShoppingPresenter();
    }

    @Override
    public void showProgress() {
        if (headerBinding != null) {
            headerBinding.storyDetailProgressLayout.showProgress(true);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        handler.removeCallbacksAndMessages(null);
        ShareHelper.withActivity(activity).hideProgress();
    }

    @Override
    protected BasePresenter2 createPresenter() {
        return newPresenter();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && AppUtils.getCurrentUser() != null && data
                != null) {
            WhatsHotEntity entity = data.getParcelableExtra("intent_entity");

            if (entity != null) {
                // For code 103, the login started by a bookmark tap, the follow is toggled only
                // when the returned id matches this story's, trimmed and ignoring case; code 105
                // toggles the returned entity itself.
                if (requestCode == 103) {
                    if (AppUtils.trimOrEmpty(entity.getId())
                            .equalsIgnoreCase(AppUtils.trimOrEmpty(storyId))) {
                        BookmarkManager.getInstance().toggleFollow(shopping);
                        ((ShoppingDetailsActivityBinding) binding).ivBookmark.setLiked(shopping.getFollowing() == 1);
                    }
                } else if (requestCode == 105) {
                    BookmarkManager.getInstance().toggleFollow(entity);
                }
            }
        }
    }

    /**
     * Fills the footer block for one location; inside, the parameter named shopping is the
     * LocationsShopping and shadows the field of the same name.
     */
    private void showLocation(LocationsShopping shopping) {

        final int DAY_TUESDAY = 2;
        final int DAY_WEDNESDAY = 3;
        final int DAY_THURSDAY = 4;
        final int DAY_FRIDAY = 5;
        final int DAY_SATURDAY = 6;
        final int DAY_SUNDAY = 7;
        final int DAY_MONDAY = 1;

        ViewUtils.setVisibility(View.VISIBLE, footerBinding.rlPlacesDetailParentLayout);
        footerBinding.tvDirection1.setText("Direction");

        // Attributes give the rating and the call row; the phone object must not be null when
        // attributes exist, and an empty phone or missing attributes hide the call row.
        if (shopping.getAttributes() != null) {
            if (shopping.getAttributes().getAttrRatings() != null && shopping.getAttributes().getAttrRatings().getRatingShopLoc() != null) {
                setRatingText(shopping.getAttributes().getAttrRatings().getRatingShopLoc());
            }

            if (shopping.getAttributes().getAttrPhones().getPhoneShopLoc().equals("")) {
                footerBinding.llGenresType.setVisibility(View.GONE);
            }
        } else {
            footerBinding.llGenresType.setVisibility(View.GONE);
            footerBinding.placesRating.setVisibility(View.GONE);
        }
        setLocationsDetailText(getString(R.string.locations_detail));

        setCallText("CALL");

        // Today's code is derived as in showTimings: weekday name matched against resources, 1 for
        // Monday to 7 for Sunday, 0 when nothing matches.
        int day = 0;

        String whichDay = new SimpleDateFormat("EEEE").format(new Date());
        if (whichDay.equalsIgnoreCase(context.getString(R.string.monday))) {
            day = DAY_MONDAY;
        } else if (whichDay.equalsIgnoreCase(context.getString(R.string.tuesday))) {
            day = DAY_TUESDAY;
        } else if (whichDay.equalsIgnoreCase(context.getString(R.string.wednesday))) {
            day = DAY_WEDNESDAY;
        } else if (whichDay.equalsIgnoreCase(context.getString(R.string.thursday))) {
            day = DAY_THURSDAY;
        } else if (whichDay.equalsIgnoreCase(context.getString(R.string.friday))) {
            day = DAY_FRIDAY;
        } else if (whichDay.equalsIgnoreCase(context.getString(R.string.saturday))) {
            day = DAY_SATURDAY;
        } else if (whichDay.equalsIgnoreCase(context.getString(R.string.sunday))) {
            day = DAY_SUNDAY;
        }

        ArrayList<TimingsShopping> getTimings = shopping.getTimings();
        // Same open/closed rule as the header, but for this location alone, and here every
        // all-days row is added.
        setOpenTodayText("Close Today");

        for (int j = 0; j < getTimings.size(); j++) {
            if (getTimings.get(j).getDay() == 0) {
                setOpenTodayText("Open Today :");
                locationTimings.add(new TimingsShopping("ALL: "
                        + AppUtils.formatTime12h(getTimings.get(j).getStartTime()),
                        AppUtils.formatTime12h(getTimings.get(j).getEndTime())));
            } else if (getTimings.get(j).getDay() == 1) {

                if (getTimings.get(j).getDay() == day) {
                    setOpenTodayText("Open Today :");
                }
                locationTimings.add(new TimingsShopping("Mon: "
                        + AppUtils.formatTime12h(getTimings.get(j).getStartTime()),
                        AppUtils.formatTime12h(getTimings.get(j).getEndTime())));

            } else if (getTimings.get(j).getDay() == 2) {
                if (getTimings.get(j).getDay() == day) {
                    setOpenTodayText("Open Today :");
                }
                locationTimings.add(new TimingsShopping("Tue: "
                        + AppUtils.formatTime12h(getTimings.get(j).getStartTime()),
                        AppUtils.formatTime12h(getTimings.get(j).getEndTime())));


            } else if (getTimings.get(j).getDay() == 3) {
                if (getTimings.get(j).getDay() == day) {
                    setOpenTodayText("Open Today :");
                }
                locationTimings.add(new TimingsShopping("Wed: "
                        + AppUtils.formatTime12h(getTimings.get(j).getStartTime()),
                        AppUtils.formatTime12h(getTimings.get(j).getEndTime())));

            } else if (getTimings.get(j).getDay() == 4) {
                if (getTimings.get(j).getDay() == day) {
                    setOpenTodayText("Open Today :");
                }
                locationTimings.add(new TimingsShopping("Thu: "
                        + AppUtils.formatTime12h(getTimings.get(j).getStartTime()),
                        AppUtils.formatTime12h(getTimings.get(j).getEndTime())));

            } else if (getTimings.get(j).getDay() == 5) {
                if (getTimings.get(j).getDay() == day) {
                    setOpenTodayText("Open Today :");
                }
                locationTimings.add(new TimingsShopping("Fri: "
                        + AppUtils.formatTime12h(getTimings.get(j).getStartTime()),
                        AppUtils.formatTime12h(getTimings.get(j).getEndTime())));

            } else if (getTimings.get(j).getDay() == 6) {
                if (getTimings.get(j).getDay() == day) {
                    setOpenTodayText("Open Today :");
                }
                locationTimings.add(new TimingsShopping("Sat: "
                        + AppUtils.formatTime12h(getTimings.get(j).getStartTime()),
                        AppUtils.formatTime12h(getTimings.get(j).getEndTime())));

            } else if (getTimings.get(j).getDay() == 7) {
                if (getTimings.get(j).getDay() == day) {
                    setOpenTodayText("Open Today :");
                }
                locationTimings.add(new TimingsShopping("Sun: "
                        + AppUtils.formatTime12h(getTimings.get(j).getStartTime()),
                        AppUtils.formatTime12h(getTimings.get(j).getEndTime())));
            } else if (getTimings.get(j).getDay() == day) {
                setOpenTodayText("Close Today");
                ViewUtils.setVisibility(View.GONE, footerBinding.rlTimePopupParent);
            }

        }
        // The popup trigger is hidden exactly when the final label still reads "Close Today".
        ViewUtils.setVisibility("Close Today".contentEquals(footerBinding.tvOpeningTimeKey.getText()) ? View.GONE : View.VISIBLE, footerBinding.rlTimePopupParent);

        // The time line shows today's timing entry (or an all-days one); failing that, the first
        // entry's. With no timings, both stay null and are passed to formatTime12h as null.
        String startTimings = null;
        // The last entry that is all-days or today's wins, and the first entry is the fallback;
        // e.g. Mon, ALL, Wed rows on a Wednesday end on the Wed row, and on a Friday on the ALL
        // row.
        String endTimings = null;
        for (int j = 0; j < getTimings.size(); j++) {
            if (startTimings == null || getTimings.get(j).getDay() == 0 || getTimings.get(j).getDay() == day) {
                startTimings = getTimings.get(j).getStartTime();
                endTimings = getTimings.get(j).getEndTime();
            }
        }
        setTimeText(AppUtils.formatTime12h(startTimings) + " - "
                + AppUtils.formatTime12h(endTimings));

        String address = shopping.getAddress();

        // The short address is cut to its first 23 characters; getAddress must not be null.
        if (address.length() > 23) {
            address = address.substring(0, 23);
        }

        setShortAddressText(address);

        // An empty full address falls back to the plain address.
        if (!shopping.getFullAddress().equals("")) {
            setFullAddressText(shopping.getFullAddress());
        } else {
            setFullAddressText(shopping.getAddress());
        }
    }

    /**
     * Shows the footer location timings in a 570-pixel-wide popup at the right; tapping any row
     * dismisses it.
     */
    private void showLocationTimePopup(View view) {
        final ListPopupWindow popup = createLocationTimePopup(view, 570, locationTimings,
                Gravity.RIGHT, new ColorDrawable(Color.WHITE));
        popup.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                popup.dismiss();
            }

        });

        popup.show();
    }

    /**
     * Same popup for the header timing rows collected by showTimings.
     */
    private void showTimePopup(View view) {
        final ListPopupWindow popup = createTimePopup(view, 570, timingItems,
                Gravity.RIGHT, new ColorDrawable(Color.WHITE));
        popup.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                popup.dismiss();
            }

        });
        popup.show();
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_prev_btn:
                // Moves the header pager one page back or forward with smooth scrolling; ViewPager
                // clamps an index past either end.
                headerBinding.viewPagerShopping.setCurrentItem(
                        headerBinding.viewPagerShopping.getCurrentItem() - 1, true);
                break;

            case R.id.iv_next_btn:
                headerBinding.viewPagerShopping.setCurrentItem(
                        headerBinding.viewPagerShopping.getCurrentItem() + 1, true);
                break;

            case R.id.rl_author_info:
            case R.id.iv_writer_image:
                openAuthorProfile();
                break;

            case R.id.iv_fav:
                onBookmarkClicked();
                break;

            case R.id.iv_shopping_share:
                shareStory();
                break;

            // The Facebook, Twitter and WhatsApp buttons all share the entity's share URL; Twitter
            // gets empty text, so its tweet text is a single encoded space.
            case R.id.iv_facebook: {
                shareToFacebook(getActivity(), shopping.getShareUrl());
                break;
            }
            case R.id.iv_twitter: {
                shareToTwitter(getActivity(), "",shopping.getShareUrl());
                break;
            }

            case R.id.iv_shopping_store_location_map:
                openMapLocation();
                break;

            case R.id.iv_places_location_map:
                openGoogleMaps();
                break;

            // Text taken from the website label gets the http scheme prepended when it has none,
            // so a bare host name still opens in a browser.
            case R.id.more_info_website_url: {

                String url = footerBinding.moreInfoWebsiteUrl.getText().toString();
                if (Uri.parse(url).getScheme() == null) {
                    url = "http://" + url;
                }
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(url));
                startActivity(intent);
                break;

            }

            // Dials the phone number shown in the more-info row, trimmed.
            case R.id.more_info_phone_no: {
                AppUtils.dialPhone(getActivity(), footerBinding.moreInfoPhoneNo.getText().toString().trim());
                break;
            }

            case R.id.more_info:
                if (getInteractor() != null) {

                }
                break;

            case R.id.iv_whatsapp:
                shareToWhatsApp(getActivity(), shopping.getShareUrl());
                break;

            case R.id.iv_share:
                shareStory();
                break;

            // Clicks from views inside the nearby and similar list items, registered through the
            // adapters' click listener, are resolved against the matching item list.
            case R.id.iv_bookmark_shopping_near:
                new AdapterClickHandler(getInteractor(), nearbyItems, gaLabel).onClick(view);
                break;

            case R.id.iv_bookmark_shopping_similar:
                new AdapterClickHandler(getInteractor(), similarItems, gaLabel).onClick(view);
                break;

            case R.id.iv_back:
                goBack();
                break;

            case R.id.iv_sticky_fav:
                onStickyBookmarkClicked();
                break;

            case R.id.ll_sticky_call_parent:
                callOrOpenWebsite();
                break;
            case R.id.tv_tag:
                if (getInteractor() != null) {
                    if (shopping.getTags().size() > 0) {
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("intent_extra_data", shopping.getTags().get(0));
                        getInteractor().onNewFragment(InterestDetailFragment2.newInstance(bundle,
                                "Detail Screen"));
                    }

                }
                break;
            // Tapping the toolbar scrolls back to the top.
            case R.id.toolbar:
                scrollToTop();
                break;

            case R.id.similar_shopping_root:
                new AdapterClickHandler(getInteractor(), similarItems, gaLabel)
                        .onClick(view);
                break;

            case R.id.near_shopping_root:
                new AdapterClickHandler(getInteractor(), nearbyItems, gaLabel)
                        .onClick(view);
                break;
            case R.id.rl_time_popup_layout:
                showTimePopup(view);
                break;

            case R.id.rl_time_popup_parent:
                showLocationTimePopup(view);
                break;

            // Dials the first location's phone when it has attributes.
            case R.id.ll_genres_type:
                if (shopping.getLocations().get(0).getAttributes() != null) {
                    AppUtils.dialPhone(context, shopping.getLocations().get(0).getAttributes().getAttrPhones().getPhoneShopLoc().trim());
                }
                break;

            case R.id.fb_share_similar:
                new AdapterClickHandler(getInteractor(), similarItems, gaLabel)
                        .onClick(view);
                break;

            case R.id.fb_share_near:
                new AdapterClickHandler(getInteractor(), nearbyItems, gaLabel)
                        .onClick(view);
                break;

            default:
                break;
        }
    }

    /**
     * Smooth-scrolls to the first item only when the tracked scroll total is above zero.
     */
    private void scrollToTop() {
        if (((ShoppingDetailsActivityBinding) binding).shoppingDetailRecycler != null && totalScrollY > 0) {
            ((ShoppingDetailsActivityBinding) binding).shoppingDetailRecycler.smoothScrollToPosition(0);
        }
    }


    /**
     * Opens the first location's coordinates in the Google Maps app by explicit class name, with a
     * fixed label in the query; nothing happens when either coordinate is null.
     */
    private void openGoogleMaps() {
        if (shopping.getLocations().get(0).getLatitude() != null &&
                shopping.getLocations().get(0).getLongitude() != null) {
            String uri = "http://maps.google.com/maps?q=loc:" + shopping.getLocations().get(0).getLatitude() + ","
                    + shopping.getLocations().get(0).getLongitude() + " (" + "Label which you want" + ")";
            Intent intent = new Intent(android.content.Intent.ACTION_VIEW, Uri.parse(uri));
            intent.setClassName("com.google.android.apps.maps", "com.google.android.maps.MapsActivity");
            context.startActivity(intent);
        }
    }

    /**
     * Uses the coordinates from getLocation but requires the locations list to be non-empty; any
     * app that handles the view intent may open it.
     */
    private void openMapLocation() {
        if (shopping.getLocation() != null) {
            if (!shopping.getLocations().isEmpty()) {
                String map = "http://maps.google.com/maps?q=loc:" + shopping.getLocation().getLatitude()
                        + "," + shopping.getLocation().getLongitude() + " (" + "Label which you want" + ")";
                Intent intent = new Intent(android.content.Intent.ACTION_VIEW, Uri.parse(map));
                context.startActivity(intent);

            }
        }
    }

    /**
     * Comments target address, built from the entity id in showShoppingType.
     */
    String storyUrl;

    /**
     * Called again after a popup close, which reloads the plugin; JavaScript, DOM storage and
     * multiple-window support let the plugin run and open its windows through UriChromeClient.
     */
    private void setupWebView() {
        footerBinding.commentsView.setWebViewClient(new CommentsWebViewClient());
        footerBinding.commentsView.setWebChromeClient(new UriChromeClient());
        footerBinding.commentsView.getSettings().setJavaScriptEnabled(true);
        footerBinding.commentsView.getSettings().setAppCacheEnabled(true);
        footerBinding.commentsView.getSettings().setDomStorageEnabled(true);
        footerBinding.commentsView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        footerBinding.commentsView.getSettings().setSupportMultipleWindows(true);
        footerBinding.commentsView.getSettings().setSupportZoom(false);
        footerBinding.commentsView.getSettings().setBuiltInZoomControls(false);
        CookieManager.getInstance().setAcceptCookie(true);

        // Mixed content and third-party cookie settings exist only from API 21, so older devices
        // keep the defaults.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            footerBinding.commentsView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
            CookieManager.getInstance().setAcceptThirdPartyCookies(footerBinding.commentsView, true);
        }

        String commentsHtml = buildCommentsHtml();

        // The base URL gives the page an https origin, so the protocol-relative SDK script address
        // inside the HTML resolves to https.
        footerBinding.commentsView.loadDataWithBaseURL("https://stagapi.cityguide.example/", commentsHtml, "text/html", "UTF-8", null);
    }

    /**
     * The loader script inserts the SDK tag only once, guarded by its element id, and the comments
     * block shows two posts, newest first, for storyUrl.
     */
    private String buildCommentsHtml() {

        String html = "<!doctype html> <html lang=\"en\">" +
                "<head></head><body> " +
                "<div id=\"fb-root\"></div>\n" +
                "<script>(function(d, s, id) {\n" +
                "  var js, fjs = d.getElementsByTagName(s)[0];\n" +
                "  if (d.getElementById(id)) return;\n" +
                "  js = d.createElement(s); js.id = id;\n" +
                "  js.src = \"//connect.facebook.net/en_GB/sdk.js#xfbml=1&version=v2.8&appId=YOUR_FACEBOOK_APP_ID\";\n" +
                "  fjs.parentNode.insertBefore(js, fjs);\n" +
                "}(document, 'script', 'facebook-jssdk'));</script>" +
                "<div class=\"fb-comments\" data-href=\"" + storyUrl + "\" data-numposts=\"2\" data-order-by=\"reverse_time\"></div>" +
                "</body></html>";
        return html;
    }

    /**
     * Only m.facebook.com pages may navigate inside the WebView; for any other host, returning
     * true cancels the load, and this client starts nothing else for it.
     */
    private class CommentsWebViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            String host = Uri.parse(url).getHost();
            return !"m.facebook.com".equals(host);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            // Every finished page hides the footer spinner; the plugin's close-popup address
            // schedules, 600 ms later, removal of the child window and a rebuild of the comments
            // view.
            super.onPageFinished(view, url);
            String host = Uri.parse(url).getHost();
            setFooterProgress(false);
            if (url.contains("/plugins/close_popup.php?reload")) {
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        footerBinding.webviewFrame.removeView(popupWebView);
                        setupWebView();
                    }
                }, 600);

            }
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            setFooterProgress(false);
        }
    }



    /**
     * Opens requested windows as a full-size child WebView stacked in the footer frame with the
     * same clients; each new window replaces the popupWebView reference.
     */
    class UriChromeClient extends WebChromeClient {

        @Override
        public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {

            popupWebView = new WebView(context);

            popupWebView.setVerticalScrollBarEnabled(false);
            popupWebView.setHorizontalScrollBarEnabled(false);
            popupWebView.setWebViewClient(new CommentsWebViewClient());
            popupWebView.setWebChromeClient(this);
            popupWebView.getSettings().setJavaScriptEnabled(true);
            popupWebView.getSettings().setDomStorageEnabled(true);
            popupWebView.getSettings().setSupportZoom(false);
            popupWebView.getSettings().setBuiltInZoomControls(false);
            popupWebView.getSettings().setSupportMultipleWindows(true);
            popupWebView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            footerBinding.webviewFrame.addView(popupWebView);

            // hand the new window's WebView back to the requesting page
            WebView.WebViewTransport transport = (WebView.WebViewTransport) resultMsg.obj;
            transport.setWebView(popupWebView);
            resultMsg.sendToTarget();

            // Returning true reports that the window was created and handed back through the
            // transport.
            return true;
        }

        @Override
        public boolean onConsoleMessage(ConsoleMessage consoleMessage) {

            Log.i(TAG, "onConsoleMessage: " + consoleMessage.message());

            return true;
        }

        @Override
        public void onCloseWindow(WebView window) {

        }
    }


    /**
     * Records the spinner state and shows or hides the footer progress bar; the footer binding
     * must already be inflated.
     */
    private void setFooterProgress(boolean show) {
        this.progressVisible = show;
        if (show) {
            footerBinding.progressBar.setVisibility(View.VISIBLE);
        } else {
            footerBinding.progressBar.setVisibility(View.GONE);
        }
    }

    boolean progressVisible;


    /**
     * These setters pass their text through trimOrEmpty; the address and rating setters also make
     * their views visible.
     */
    private void setTimeText(String text) {
        footerBinding.tvOpeningTimeValue.setText(AppUtils.trimOrEmpty(text));
    }

    private void setLocationsDetailText(String text) {
        footerBinding.tvLocationDetail.setText(AppUtils.trimOrEmpty(text));
    }

    private void setCallText(String text) {
        footerBinding.tvCallBtn.setText(AppUtils.trimOrEmpty(text));
    }

    private void setRatingText(String text) {
        ViewUtils.setVisibility(View.VISIBLE, footerBinding.placesRating);
        footerBinding.placesRating.setText(AppUtils.trimOrEmpty(text));
    }

    private void setFullAddressText(String text) {
        ViewUtils.setVisibility(View.VISIBLE, footerBinding.tvPlacesDetailAddress);
        footerBinding.tvPlacesDetailAddress.setText(AppUtils.trimOrEmpty(text));
    }

    private void setShortAddressText(String text) {
        ViewUtils.setVisibility(View.VISIBLE, footerBinding.tvPlacesLocationCity);
        footerBinding.tvPlacesLocationCity.setText(AppUtils.trimOrEmpty(text));
    }

    private void setOpenTodayText(String text) {
        footerBinding.tvOpeningTimeKey.setText(AppUtils.trimOrEmpty(text));
    }


    @Override
    public void liked(CustomLikeButton likeButton) {
        onBookmarkClicked();
    }

    @Override
    public void unLiked(CustomLikeButton likeButton) {
        onBookmarkClicked();
    }

    @Override
    public void onNewFragment(Fragment newFragment) {
        onNewFragment(newFragment, true);
    }

    @Override
    public void onNewFragment(Fragment newFragment, boolean addToBackStack) {
        if (getInteractor() != null) {
            getInteractor().onNewFragment(newFragment, addToBackStack);
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }

    /**
     * The sticky call button dials the first contact's phone when non-empty, and with contacts
     * present but an empty phone it hides the bar without trying the website; with no contacts it
     * opens the website, adding http when no scheme is given.
     */
    private void callOrOpenWebsite() {
        ViewUtils.setVisibility(View.VISIBLE, ((ShoppingDetailsActivityBinding) binding).llShoppingSticky);

        if (shopping.getContact().size() > 0) {
            if (!shopping.getContact().get(0).getContactPhone().equals("")) {
                AppUtils.dialPhone(getActivity(), shopping.getContact().get(0).getContactPhone().trim());
            } else {
                ViewUtils.setVisibility(View.GONE, ((ShoppingDetailsActivityBinding) binding).llShoppingSticky);
            }
        } else {
            if (!shopping.getWebsite().equals("")) {
                String url = shopping.getWebsite();
                if (Uri.parse(url).getScheme() == null) {
                    url = "http://" + url;
                }
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(url));
                startActivity(intent);
            } else {
                ViewUtils.setVisibility(View.GONE, ((ShoppingDetailsActivityBinding) binding).llShoppingSticky);
            }
        }

        // The bar is hidden whenever there is neither a website nor a contact, matching the rule
        // in setupCollectionAdapter.
        if (shopping.getWebsite().equals("") && shopping.getContact().size() == 0) {
            ViewUtils.setVisibility(View.GONE, ((ShoppingDetailsActivityBinding) binding).llShoppingSticky);
        }
    }

}
