/*
 * Shows one event's details in a single vertical list whose adapter wraps an inflated header
 * binding and footer binding around the event's body content, and acts as the view side for a
 * NewEventPresenter. The presenter answers loadNewEventDetail, loadLatestEvents and
 * loadSimilarEvents through showEventType, showMoreEvents and showEvents, and showEventType builds
 * the views through initViews on its first call. Partial event data first drives a full detail
 * request, after which the footer fills in contact rows, latest and similar events, venues and an
 * embedded web comments page. Scrolling adds up a shared scrollY that decides the toolbar's
 * colours, the bookmark icon and whether scroll-to-top acts. A row of city chips picks which
 * place's name, dates and coordinates the header and map use.
 */
package com.jaltenix.android.ui.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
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
import android.util.Log;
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
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.phdmobi.timescity.R;
import com.jaltenix.android.application.WhatsHotApplication;
import com.jaltenix.android.base.BaseFragment;
import com.jaltenix.android.base.BasePresenter2;
import com.jaltenix.android.contracts.NewEventContract;
import com.jaltenix.android.data.prefs.BookmarkManager;
import com.jaltenix.android.databinding.ActivityNewEventCategoriesBinding;
import com.jaltenix.android.databinding.CustomStoryFooterLayoutBinding;
import com.jaltenix.android.databinding.CustomStoryHeaderLayoutBinding;
import com.jaltenix.android.datatypes.DataFacility;
import com.jaltenix.android.datatypes.FacilitiesNewEvent;
import com.jaltenix.android.datatypes.HorizontalListInfo;
import com.jaltenix.android.datatypes.HtmlJson;
import com.jaltenix.android.datatypes.MediaType;
import com.jaltenix.android.datatypes.NewEventType;
import com.jaltenix.android.datatypes.PlaceDetailNewEvents;
import com.jaltenix.android.datatypes.ShoppingViewPagerAdapter;
import com.jaltenix.android.datatypes.WhatsHotEntity;
import com.jaltenix.android.error.ApiException;
import com.jaltenix.android.interfaces.AdapterInterfaces;
import com.jaltenix.android.interfaces.HtmlJsonListener;
import com.jaltenix.android.managers.ViewHolderFactory;
import com.jaltenix.android.presenter.NewEventPresenter;
import com.jaltenix.android.services.WhatsHotGA;
import com.jaltenix.android.ui.activities.HomeScreenActivity;
import com.jaltenix.android.ui.activities.LoginPopUpActivity;
import com.jaltenix.android.ui.activities.MediaFullScreenActivity;
import com.jaltenix.android.ui.adapters.AdapterParams;
import com.jaltenix.android.ui.adapters.CollectionStoryAdapter;
import com.jaltenix.android.ui.adapters.GroupedRecyclerAdapter;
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
import com.jaltenix.android.utils.permissions.PermissionHelper;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public class NewEventsDetailsFragment extends BaseFragment implements NewEventContract.Presenter, HtmlJsonListener, CollectionStoryAdapter.CollectionListener, CustomLikeButton.OnLikeListener {
    private static final String TAG = NewEventsDetailsFragment.class.getSimpleName();
    /**
     * Created with the no-argument constructor, so it posts to the looper of the thread that
     * builds the fragment; onDestroy clears every callback queued on it, including the delayed
     * popup removal.
     */
    private Handler handler = new Handler();
    private String type;
    private String id;
    private ArrayList<AdapterParams> adapterParams = new ArrayList<>();
    private GroupedRecyclerAdapter adapter;
    private ViewHolderFactory itemHelper;
    /**
     * Starts true so that, until a story is read, the quote container and extra spacing stay
     * hidden and a detail request is made; initViews and showEventType overwrite it from
     * story.isPartialData() == 1.
     */
    private boolean partialData = true;
    /**
     * Stays null until the first showEventType call; that null check is how showEventType tells a
     * first load, which builds the views, from a refresh, which only swaps the data.
     */
    private NewEventType story;
    CustomStoryHeaderLayoutBinding headerBinding;
    CustomStoryFooterLayoutBinding footerBinding;
    CollectionStoryAdapter htmlAdapter;
    String gaLabel;
    /**
     * These three are only written when a city chip is tapped. An empty selectedCity makes the
     * first chip the highlighted one, and empty coordinates make openMap fall back to the first
     * place.
     */
    public String selectedCity = "";
    public String latitude = "";
    public String longitude = "";
    /**
     * Holds the most recent window opened by the comments page, so the delayed close handler can
     * remove that same view from the footer frame.
     */
    private WebView popupWebView;
    /**
     * An empty value means setupDescription has not yet run with a description; the first such
     * call only changes it to "first", and later calls render the text.
     */
    String descriptionState = "";
    /**
     * The argument keys must match the ones init reads.
     */
    public static NewEventsDetailsFragment newInstance(String id, String type, String gaLabel, NewEventType story) {
        NewEventsDetailsFragment fragment = new NewEventsDetailsFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        bundle.putString("id", id);
        bundle.putString("gaLabel", gaLabel);
        bundle.putParcelable("story_item", story);
        fragment.setArguments(bundle);
        return fragment;
    }
    private LinkedHashMap<String, MediaType> mediaByUrl = new LinkedHashMap<>();
    /**
     * Rebuilt from mediaByUrl on every image click rather than kept in step with it, so its order
     * always matches the map's insertion order.
     */
    private ArrayList<MediaType> mediaList = new ArrayList<>();
    /**
     * Tracks whether the comments progress bar is showing; only setProgressVisible writes it.
     */
    boolean loading;
    ArrayList<WhatsHotEntity> similarEvents = new ArrayList<>();
    ArrayList<WhatsHotEntity> latestEvents = new ArrayList<>();
    String facebookUrl;
    /**
     * Running sum of every vertical dy the list has reported since the listener was added,
     * restored from saved state; it is not clamped here, only inside handleScroll's local copy.
     */
    int scrollY;
    /**
     * Filled from a dimension resource in setupHeader; until then it is 0, which puts the toolbar
     * threshold at or below zero.
     */
    int headerHeight;
    /**
     * Set to "content_" plus the argument id each time showEventType runs.
     */
    public String contentTag = "";
    /**
     * Reused for three layout managers in turn: the horizontal city row, the vertical facilities
     * list and the city row again after a chip tap.
     */
    private LinearLayoutManager layoutManager;

    @Override
    protected void init(Bundle bundle) {
        // Reads both fragment arguments and saved state, since onSaveInstanceState writes the same
        // keys. type and id are trimmed to non-null strings, while the list keys can come back
        // null when the bundle lacks them.
        if (bundle != null) {
            type = AppUtils.trimOrEmpty(bundle.getString("type"));
            id = AppUtils.trimOrEmpty(bundle.getString("id"));
            similarEvents = bundle.getParcelableArrayList("similar_events");
            latestEvents = bundle.getParcelableArrayList("latest_events");
            scrollY = bundle.getInt("totalYScroll");
            gaLabel = bundle.getString("gaLabel");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        try {
            // The id and type are taken from the loaded story rather than the original arguments,
            // and fall back to empty strings while no story has arrived; the try block keeps a
            // failure here from escaping the save.
            outState.putString("type", story != null ? story.getType() : "");
            outState.putString("id", story != null ? story.getId() : "");
            outState.putParcelableArrayList("similar_events", similarEvents);
            outState.putInt("totalYScroll", scrollY);
            outState.putString("gaLabel", gaLabel);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards every permission answer to PermissionHelper together with the host activity, so
        // requests made on this screen are resolved there.
        PermissionHelper.handleResult(getActivity(), requestCode, permissions, grantResults);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Takes the running scroll total, clamps a local copy into 0..headerHeight, and switches the
     * toolbar style once that copy passes headerHeight minus twice the toolbar's measured height.
     * For instance, with headerHeight 600 and a 56 px toolbar the threshold is 488: a total of -20
     * becomes 0 and keeps the clear toolbar, 500 shows the white one, and 900 is clamped to 600
     * and stays white.
     */
    private void handleScroll(int scrollY) {
        // Runs before the clamp and uses the field scrollY, so the bookmark icon tracks the same
        // threshold as the toolbar.
        updateBookmarkIcon();
        DebugLog.logKeyValue(TAG, "onScrolled called with dy: "+scrollY);
        scrollY = scrollY < 0 ? 0 : scrollY;
        scrollY = scrollY > headerHeight ? headerHeight : scrollY;

        if (scrollY > headerHeight - ((ActivityNewEventCategoriesBinding) binding).toolbarLayout.getMeasuredHeight() * 2) {
            fadeInToolbar();
        } else {
            fadeOutToolbar();
        }
    }

    /**
     * Shows or hides the footer progress bar for the comments page and records the state in
     * loading; it needs footerBinding to be inflated first.
     */
    private void setProgressVisible(boolean visible) {
        loading = visible;
        if (visible) {
            footerBinding.progressBar.setVisibility(View.VISIBLE);
        } else {
            footerBinding.progressBar.setVisibility(View.GONE);
        }
    }


    /**
     * Configures the footer WebView and loads a small HTML page that pulls in the comments SDK and
     * points its comments box at facebookUrl. The page finishing hides the progress bar, and the
     * close-popup path in PageWebViewClient calls this method again to reload.
     */
    private void loadFacebookComments() {
        footerBinding.commentsView.setWebViewClient(new PageWebViewClient());
        footerBinding.commentsView.setWebChromeClient(new UriChromeClient());
        footerBinding.commentsView.getSettings().setJavaScriptEnabled(true);
        footerBinding.commentsView.getSettings().setAppCacheEnabled(true);
        footerBinding.commentsView.getSettings().setDomStorageEnabled(true);
        // Popup windows must be allowed both here and through multiple-window support, or
        // UriChromeClient.onCreateWindow is never asked to create the login and posting windows
        // the page opens.
        footerBinding.commentsView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        footerBinding.commentsView.getSettings().setSupportMultipleWindows(true);
        footerBinding.commentsView.getSettings().setSupportZoom(false);
        footerBinding.commentsView.getSettings().setBuiltInZoomControls(false);
        // Cookies are accepted process-wide, and from Lollipop the third-party cookie switch is
        // turned on for this WebView, because that platform level blocks third-party cookies by
        // default.
        CookieManager.getInstance().setAcceptCookie(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            footerBinding.commentsView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
            CookieManager.getInstance().setAcceptThirdPartyCookies(footerBinding.commentsView, true);
        }

        // The comments box shows two posts in reverse time order and takes the full width;
        // facebookUrl is inserted as is, so it must be set before this method runs.
        String script = "<!doctype html> " +
                "<html lang=\"en\"> " +
                "<head></head> " +
                "<body> " +
                "<div id=\"fb-root\"></div> " +
                "<script>(function(d, s, id) { " +
                "var js, fjs = d.getElementsByTagName(s)[0]; " +
                "if (d.getElementById(id)) return; " +
                "js = d.createElement(s); js.id = id; " +
                "js.src = \"https://connect.facebook.net/en_US/sdk.js#xfbml=1&version=v2.6\"; " +
                "fjs.parentNode.insertBefore(js, fjs); " +
                "}(document, 'script', 'facebook-jssdk'));</script> " +
                "<div class=\"fb-comments\" data-href=\"" + facebookUrl + "\" data-width=\"100%\" data-numposts=\"2\" data-order-by=\"reverse_time\"></div> " +
                "</body> " +
                "</html>";

        // Loading the markup with a base URL gives the page an http origin rather than a data
        // origin, which the SDK script and its cookies run under.
        footerBinding.commentsView.loadDataWithBaseURL("http://www.nothing.com", script, "text/html", "UTF-8", null);
    }

    /**
     * Hides the quote and spacer while the data is partial. The first call builds the
     * CollectionStoryAdapter with the header and footer roots and installs it on the list; later
     * calls only redraw it, so the header and footer bindings must be inflated beforehand.
     */
    private void setupAdapter() {
        ViewUtils.setVisibility(partialData ? View.GONE : View.VISIBLE, footerBinding.detailBottomLayout.quoteContainer);
        ViewUtils.setVisibility(partialData ? View.GONE : View.VISIBLE, footerBinding.extraSpaceAboveContainer);
        // The adapter gets this fragment as its HTML, collection and interactor listener and is
        // tied to the current story; a refresh keeps that instance, so those settings are not
        // reapplied.
        if (htmlAdapter == null) {
            htmlAdapter = new CollectionStoryAdapter(activity);
            htmlAdapter.setHtmlJsonListener(this);
            htmlAdapter.setScreenName(screenName);
            htmlAdapter.setGaLabel(gaLabel + " - Story Collections Item");
            htmlAdapter.setInteractor(this);
            htmlAdapter.setHeaderView(headerBinding.getRoot());
            htmlAdapter.setFooterView(footerBinding.getRoot());
            htmlAdapter.setEventType(story);
            ((ActivityNewEventCategoriesBinding) binding).newEventRecyclerView.setAdapter(htmlAdapter);
        } else {
            htmlAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Chooses between a paging gallery when the story has media and a single cover when it has
     * none. A pager starts on page 0, so its previous arrow is hidden, while the next arrow and
     * page indicator appear only when there is more than one item.
     */
    private void setupMedia() {
        if (story.getNewEventMedia().size() > 0) {
            // With one item all paging controls are hidden; the lines after this block repeat the
            // same result for that case.
            if (story.getNewEventMedia().size() == 1) {
                ViewUtils.setVisibility(View.GONE, headerBinding.ivPrevBtn);
                ViewUtils.setVisibility(View.GONE, headerBinding.ivNextBtn);
                ViewUtils.setVisibility(View.GONE, headerBinding.indicator);
            }
            ViewUtils.setVisibility(View.GONE, headerBinding.ivCover);
            ViewUtils.setVisibility(View.VISIBLE, headerBinding.viewPagerShopping);
            ViewUtils.setVisibility(View.GONE, headerBinding.ivPrevBtn);
            ViewUtils.setVisibility(story.getNewEventMedia().size() == 1 ? View.GONE : View.VISIBLE, headerBinding.ivNextBtn);
            ViewUtils.setVisibility(story.getNewEventMedia().size() == 1 ? View.GONE : View.VISIBLE, headerBinding.indicator);
            final ShoppingViewPagerAdapter pagerAdapter = new ShoppingViewPagerAdapter(getActivity(), story.getNewEventMedia(), story);
            headerBinding.viewPagerShopping.setAdapter(pagerAdapter);
            headerBinding.indicator.setViewPager(headerBinding.viewPagerShopping);
            // The arrows are only updated when a swipe settles into the idle state, so they
            // reflect the page actually landed on rather than each partial drag.
            headerBinding.viewPagerShopping.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {

                }

                @Override
                public void onPageScrollStateChanged(int state) {
                    if (state == ViewPager.SCROLL_STATE_IDLE) {
                        int index = headerBinding.viewPagerShopping.getCurrentItem();
                        if (index == 0) {
                            ViewUtils.setVisibility(View.GONE, headerBinding.ivPrevBtn);
                        } else {
                            ViewUtils.setVisibility(View.VISIBLE, headerBinding.ivPrevBtn);
                        }
                        // For example, with 3 pages, landing on index 0 hides previous and shows
                        // next, index 1 shows both, and index 2 shows previous and hides next
                        // because 2 equals the count minus 1.
                        if (index == pagerAdapter.getCount() - 1) {
                            ViewUtils.setVisibility(View.GONE, headerBinding.ivNextBtn);
                        } else {
                            ViewUtils.setVisibility(View.VISIBLE, headerBinding.ivNextBtn);
                        }
                    }
                }
            });
        } else {
            // No media: arrows and pager are hidden and the cover view takes their place.
            ViewUtils.setVisibility(View.GONE, headerBinding.ivPrevBtn);
            ViewUtils.setVisibility(View.GONE, headerBinding.ivNextBtn);
            ViewUtils.setVisibility(View.VISIBLE, headerBinding.ivCover);
            ViewUtils.setVisibility(View.GONE, headerBinding.viewPagerShopping);
            setupCover();
        }
    }

    private void setupCover() {
        // Without a web cover the cover and the spacer under it shrink to toolbar height and the
        // gradient goes away, leaving a plain white strip with no click handling.
        if (story.getWebCover()==null) {
            headerBinding.ivCover.getLayoutParams().height = (int) getResources().getDimension(R.dimen.toolbar_height);
            headerBinding.dummyView.getLayoutParams().height = (int) getResources().getDimension(R.dimen.toolbar_height);
            headerBinding.gradient.setVisibility(View.GONE);
            headerBinding.dummyView.setOnClickListener(null);
            headerBinding.dummyView.setBackgroundColor(Color.WHITE);
        } else {
            // With a web cover both views take the tall header height, the gradient shows, and the
            // cover view is told it holds one image.
            headerBinding.ivCover.getLayoutParams().height= (int) getResources().getDimension(R.dimen.detail_header_new_event_height);
            headerBinding.dummyView.getLayoutParams().height=(int) getResources().getDimension(R.dimen.detail_header_new_event_height);
            headerBinding.gradient.setVisibility(View.VISIBLE);
            headerBinding.ivCover.setMediaType(story.getWebCover());
            headerBinding.ivCover.setTotalImageCount(1);
            headerBinding.ivCover.setDetailHeaderMediaListener(new DetailHeaderMediaView.DetailHeaderMediaListener() {
                @Override
                public void onImageClicked(MediaType clickedImage) {
                    if (story.getWebCover() != null) {
                        ArrayList<MediaType> coverList = new ArrayList<>();
                        coverList.add(story.getWebCover());
                    }
                }

                @Override
                public void onMoreClicked() {

                }
            });

        }
    }

    /**
     * Uses the main binding rather than the header binding, which is why initViews can call it
     * before the header is inflated.
     */
    private void setupHeader() {
        updateBookmarkIcon();
        ((ActivityNewEventCategoriesBinding) binding).toolbarLayout.setOnClickListener(this);
        // This height is the reference for every threshold check in handleScroll and
        // updateBookmarkIcon.
        headerHeight = (int) getResources().getDimension(R.dimen.event_detail_header_height);
        // With a cover image the listener also restyles the toolbar as the list scrolls; without
        // one it only keeps scrollY up to date and the toolbar is fixed in its white style with
        // dark icons.
        if (story.getCoverImage() != null) {
            ((ActivityNewEventCategoriesBinding) binding).newEventRecyclerView.addOnScrollListener(
                    new RecyclerView.OnScrollListener() {
                        @Override
                        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                            super.onScrolled(recyclerView, dx, dy);
                            scrollY += dy;
                            handleScroll(scrollY);
                        }
                    }
            );
        } else {
            ((ActivityNewEventCategoriesBinding) binding).newEventRecyclerView.addOnScrollListener(
                    new RecyclerView.OnScrollListener() {
                        @Override
                        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                            super.onScrolled(recyclerView, dx, dy);
                            // The total is still kept here so that scrollToTop and
                            // updateBookmarkIcon see the real position.
                            scrollY += dy;
                        }
                    }
            );
            ((ActivityNewEventCategoriesBinding) binding).ivBack.setImageResource(R.drawable.back_arrow);
            ((ActivityNewEventCategoriesBinding) binding).ivShare.setImageResource(R.drawable.share_dark);
            ((ActivityNewEventCategoriesBinding) binding).toolbarLayout.setBackgroundColor(ContextCompat.getColor(activity, R.color.transparent_white));
        }
    }

    private void goBack() {
        activity.onBackPressed();
    }

    /**
     * The white toolbar with dark icons, used once the cover has mostly scrolled away.
     */
    private void fadeInToolbar() {
        DebugLog.logKeyValue(TAG, "Toolbar: fadeIn");
        ((ActivityNewEventCategoriesBinding) binding).ivBack.setImageResource(R.drawable.back_arrow);
        ((ActivityNewEventCategoriesBinding) binding).ivShare.setImageResource(R.drawable.share_dark);
        ((ActivityNewEventCategoriesBinding) binding).toolbarLayout.setBackgroundColor(ContextCompat.getColor(activity, R.color.transparent_white));
    }

    /**
     * The transparent toolbar with white icons, drawn over the cover image.
     */
    private void fadeOutToolbar() {
        DebugLog.logKeyValue(TAG, "Toolbar: fadeOut");
        ((ActivityNewEventCategoriesBinding) binding).ivBack.setImageResource(R.drawable.back_arrow_white);
        ((ActivityNewEventCategoriesBinding) binding).ivShare.setImageResource(R.drawable.share_white);
        ((ActivityNewEventCategoriesBinding) binding).toolbarLayout.setBackgroundColor(ContextCompat.getColor(activity, R.color.transparent));
    }


    /**
     * The bookmark reports through the like-listener callbacks rather than onClick, while back and
     * share go through onClick.
     */
    private void setClickListeners() {
        ((ActivityNewEventCategoriesBinding) binding).ivBack.setOnClickListener(this);
        ((ActivityNewEventCategoriesBinding) binding).ivBookmark.setOnLikeListener(this);
        ((ActivityNewEventCategoriesBinding) binding).ivShare.setOnClickListener(this);
    }

    /**
     * Does nothing when the story has no description. Otherwise the first call only marks the
     * state; from the second call on, the new-event description view is shown, filled from the
     * parsed body parameters when there are any, or from the raw description markup when there are
     * none.
     */
    private void setupDescription() {
        if (!AppUtils.isEmptyObject(story.getDescription())) {
            if (descriptionState.equals("")) {
                descriptionState = "first";
            } else {
                ArrayList<HtmlJson> temp = story.getBodyParams();
                ViewUtils.setVisibility(View.VISIBLE, headerBinding.tvDescriptionNewEvent);
                ViewUtils.setVisibility(View.GONE, headerBinding.tvDescription);
                if (!AppUtils.isEmptyObject(temp)) {
                    headerBinding.tvDescriptionNewEvent.setHtmlJsonInteractor(this);
                    headerBinding.tvDescriptionNewEvent.setHtmlJson(story.getBodyParams());
                } else {
                    headerBinding.tvDescriptionNewEvent.setWebContent(story.getDescription());
                }
            }
        }
    }
    /**
     * Opens the platform map viewer through an ACTION_VIEW intent on a map query URI. The
     * coordinates come from the chosen city chip when set, otherwise from the first place; any
     * exception, such as a coordinate string that does not parse as a double, is caught and
     * printed, and no map opens.
     */
    private void openMap() {
        try {
            if (story.getPlaceDetails() != null && story.getPlaceDetails().get(0).getLatitude() != null && story.getPlaceDetails().get(0).getLongitude() != null && story.getPlaceDetails().size() > 0) {
                String uri = "";
                // Only when both chip coordinates are still empty does the first place win; as
                // soon as either one is set, the chip values are parsed.
                if (latitude.equals("") && longitude.equals("")) {
                    uri = "http://maps.google.com/maps?q=loc:" + Double.parseDouble(story.getPlaceDetails().get(0).getLatitude()) + "," + Double.parseDouble(story.getPlaceDetails().get(0).getLongitude());

                } else {
                    uri = "http://maps.google.com/maps?q=loc:" + Double.parseDouble(latitude) + "," + Double.parseDouble(longitude);
                }
                Intent intent = new Intent(android.content.Intent.ACTION_VIEW, Uri.parse(uri));
                context.startActivity(intent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Does nothing while the accumulated scroll is 0 or below, so a tap on the toolbar at the top
     * triggers no scroll.
     */
    private void scrollToTop() {
        if (((ActivityNewEventCategoriesBinding) binding).newEventRecyclerView != null && scrollY > 0) {
            ((ActivityNewEventCategoriesBinding) binding).newEventRecyclerView.smoothScrollToPosition(0);
        }
    }

    /**
     * Acts on the stored state rather than on the button's new value: signed-out users are sent to
     * the login popup, and signed-in users have their follow state flipped.
     */
    private void onBookmarkClicked() {
        if (AppUtils.getCurrentUser() == null) {
            // The login popup is started after the host activity's scale-down animation ends, with
            // request code 103, which onActivityResult matches on to apply the bookmark once the
            // user has signed in; getActivity() is checked again because the fragment may have
            // been detached during the animation.
            DebugLog.logKeyValue(TAG, "UserInfo is null, starting loginpopup activity");
            ((HomeScreenActivity) activity).animateScaleDown(new HomeScreenActivity.OnAnimationEndListener() {
                @Override
                public void onAnimationDone() {
                    if (getActivity() != null) {
                        getActivity().startActivityForResult(LoginPopUpActivity.createIntent(activity, screenName, story), 103);
                    }
                }
            });
            ((ActivityNewEventCategoriesBinding) binding).ivBookmark.setLiked(false);
        } else {
            // Flips the follow state of the story through BookmarkManager, then redraws the icon
            // and reports the tap to analytics.
            BookmarkManager.getInstance().toggleFollow(story);
            updateBookmarkIcon();
            WhatsHotGA.tapped(screenName, "Android Bookmark", "Bookmarked Story", gaLabel);
        }
    }

    /**
     * Picks the icon for the unliked state: with an app cover, dark past the same toolbar
     * threshold as handleScroll and white above it. After that, a cached entity with following
     * equal to 1 overrides either choice with the selected icon.
     */
    private void updateBookmarkIcon() {
        if (story.getAppCover() != null) {
            if (scrollY > headerHeight - ((ActivityNewEventCategoriesBinding) binding).toolbarLayout.getMeasuredHeight() * 2) {
                ((ActivityNewEventCategoriesBinding) binding).ivBookmark.setUnlikeDrawableRes(R.drawable.icon_header_dark_bookmark);
            } else {
                ((ActivityNewEventCategoriesBinding) binding).ivBookmark.setUnlikeDrawableRes(R.drawable.icon_header_white_bookmark);
            }
        }
        if (story != null && WhatsHotApplication.getCachedEntity(story).getFollowing() == 1) {
            ((ActivityNewEventCategoriesBinding) binding).ivBookmark.setUnlikeDrawableRes(R.drawable.icon_header_dark_bookmark_selected);
        }
    }

    /**
     * Opens the share flow for every app with the story, then logs the tap and has the presenter
     * record the share under the argument id and type.
     */
    private void shareStory() {
        if (story != null) {
            ShareHelper.withActivity(activity).share("allApps", story);
            WhatsHotGA.tapped(screenName, "Android_Share", "Shared Story", gaLabel);
            ((NewEventPresenter) presenter).trackShare(id, type);
        }
    }

    /**
     * The header's click listeners, description and title are only applied when this callback
     * arrives, so they stay unset until then.
     */
    @Override
    public void onHeaderClicked() {
        setupListeners();
    }

    /**
     * The presenter's detail result. The first arrival builds the views through initViews; later
     * arrivals only replace the story, and the footer sections below are then refilled each time.
     */
    @Override
    public void showEventType(NewEventType newEventType) {
        hideProgress();
        if (story == null) {
            story = newEventType;
            initViews();
        } else {
            story = newEventType;
        }

        // The story is indexed and cached before the bookmark code reads it, because
        // updateBookmarkIcon reads the cached copy rather than this object.
        indexEntity(story);
        cacheEntity(story);
        contentTag = "content_" + id;
        DebugLog.logKeyValue(TAG, "is partial data: setFullStoryData: " + story.isPartialData());
        // Recomputed from the new story, so a full answer to a partial load turns on the quote and
        // spacer through the next setupAdapter call.
        partialData = story.isPartialData() == 1;

        setupAdapter();
        setupMedia();
        ViewUtils.setVisibility(View.VISIBLE, footerBinding.moreInfoParentLayout);
        ViewUtils.setVisibility(View.VISIBLE, footerBinding.tvMoreInfoHead);
        footerBinding.tvMoreInfoHead.setText(getString(R.string.more_info));
        // Each empty contact field hides its own row; the check a few lines down hides the whole
        // block when email, phone and website are all empty.
        if (!story.getContactDetails().getEmail().equals("")) {
            footerBinding.moreInfoEmail.setText(story.getContactDetails().getEmail());
        } else {
            ViewUtils.setVisibility(View.GONE, footerBinding.moreInfoEmail);
        }
        if (!story.getContactDetails().getPhone().equals("")) {
            footerBinding.moreInfoPhoneNo.setText(story.getContactDetails().getPhone());
        } else {
            ViewUtils.setVisibility(View.GONE, footerBinding.moreInfoPhoneNo);
        }
        if (!story.getContactDetails().getWebsite().equals("")) {
            footerBinding.moreInfoWebsiteUrl.setText(story.getContactDetails().getWebsite());
        } else {
            ViewUtils.setVisibility(View.GONE, footerBinding.rlWebsiteParent);
        }
        if (story.getContactDetails().getEmail().equals("") && story.getContactDetails().getPhone().equals("") && story.getContactDetails().getWebsite().equals("")) {
            ViewUtils.setVisibility(View.GONE, footerBinding.moreInfoParentLayout);
        }
        ViewUtils.setVisibility(View.VISIBLE, footerBinding.llLatestStoriesParent);
        ViewUtils.setVisibility(View.VISIBLE, footerBinding.llSimilarStoriesParent);
        footerBinding.tvLatestStoriesHeading.setText(getString(R.string.latest_events));
        footerBinding.tvSimilarStoriesHeading.setText(getString(R.string.similar_events));
        // Lists restored from saved state are shown again instead of fetched a second time; an
        // empty list triggers a presenter request whose result comes back through showMoreEvents
        // or showEvents.
        if (AppUtils.isEmptyObject(latestEvents)) {
            ((NewEventPresenter) presenter).loadLatestEvents(story.getId());
        } else {
            showMoreEvents(latestEvents);
        }
        if (AppUtils.isEmptyObject(similarEvents)) {
            ((NewEventPresenter) presenter).loadSimilarEvents(story.getId());
        } else {
            showEvents(similarEvents);
        }

        ViewUtils.setVisibility(View.VISIBLE, footerBinding.llFbCommentViewParent);
        ViewUtils.setVisibility(View.VISIBLE, footerBinding.tvFbComments);
        ViewUtils.setVisibility(View.VISIBLE, footerBinding.aboveCommentViewSeparator);
        footerBinding.tvFbComments.setText(getString(R.string.comment_string));
        // The progress bar stays visible until a page in the comments WebView finishes or fails
        // its SSL check.
        setProgressVisible(true);
        // The comments box is keyed by a URL built from the story id, so each event keeps its own
        // thread.
        facebookUrl = "https://staging.example/" + story.getId();
        loadFacebookComments();


        // Venue list here uses the location-detail heading, while initViews uses the venue-details
        // heading; the later caller's heading is the one that shows.
        if (footerBinding != null) {
            footerBinding.newEventVenueDetailList.setBaseInteractor(getInteractor());
            footerBinding.newEventVenueDetailList.setGaLabel("Shopping Location", screenName);
            footerBinding.newEventVenueDetailList.setVenueDetailContent(activity, getString(R.string.location_detail), story.getPlaceDetails());
            if (story.getPlaceDetails().size() == 0) {
                ViewUtils.setVisibility(View.GONE, footerBinding.shoppingLocationList);
            }
        }
    }

    /**
     * Errors are shown inside the header's progress layout, so nothing appears before the header
     * is inflated.
     */
    @Override
    public void showError(ApiException exception) {
        if (headerBinding != null) {
            headerBinding.storyDetailProgressLayout.showError(exception);
        }
    }

    /**
     * Keeps the list first so it survives in saved state, then fills the similar-events row only
     * when the footer exists.
     */
    @Override
    public void showEvents(ArrayList<WhatsHotEntity> eventList) {
        similarEvents = eventList;
        if (footerBinding != null) {
            footerBinding.similarStoriesShopping.setBaseInteractor(getInteractor());
            footerBinding.similarStoriesShopping.setGaLabel("Similar Stories", screenName);
            footerBinding.similarStoriesShopping.setEntitiesContentShopping(activity, similarEvents);


        }
    }

    /**
     * Keyed by image URL. A repeated URL replaces the media but keeps its first place in the
     * insertion order, and that order becomes the gallery order in onStoryImageClicked.
     */
    @Override
    public void addStoryImageToList(String imageUrl, MediaType media) {
        mediaByUrl.put(imageUrl, media);
    }

    /**
     * Same flow as showEvents, for the latest-events row.
     */
    @Override
    public void showMoreEvents(ArrayList<WhatsHotEntity> eventList) {
        latestEvents = eventList;
        if (footerBinding != null) {
            footerBinding.latestStoriesShopping.setBaseInteractor(getInteractor());
            footerBinding.latestStoriesShopping.setGaLabel("Latest Events", screenName);
            footerBinding.latestStoriesShopping.setEntitiesContentShopping(activity, latestEvents);
        }
    }

    /**
     * Both progress methods are skipped without a header binding, which is the case while the very
     * first detail request runs from initViews.
     */
    @Override
    public void showProgress() {
        if (headerBinding != null) {
            headerBinding.storyDetailProgressLayout.showProgress(true);
        }
    }

    @Override
    public void hideProgress() {
        if (headerBinding != null) {
            headerBinding.storyDetailProgressLayout.showProgress(false);
        }
    }

    /**
     * Navigation calls go to the interactor supplied by the base class and are dropped when there
     * is none.
     */
    @Override
    public void goToPreviousFragment() {
        if (getInteractor() != null) {
            getInteractor().goToPreviousFragment();
        }
    }

    /**
     * A single-argument new fragment is always added to the back stack.
     */
    @Override
    public void onNewFragment(Fragment fragment) {
        onNewFragment(fragment, true);
    }

    @Override
    public void onNewFragment(Fragment fragment, boolean addToBackStack) {
        if (getInteractor() != null) {
            getInteractor().onNewFragment(fragment, addToBackStack);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_new_event_categories;
    }

    /**
     * Builds a fresh presenter on every call; the casts to NewEventPresenter elsewhere rely on
     * createPresenter returning that type.
     */
    protected BasePresenter2 getPresenter() {
        return createPresenter();
    }

    protected NewEventPresenter createPresenter() {
        return new NewEventPresenter();
    }

    /**
     * Builds the whole screen once a story exists, otherwise asks the presenter for the detail,
     * whose answer comes back through showEventType, which then calls this again. The steps run in
     * order: toolbar and scroll setup, header and footer inflation, city chips, facilities, the
     * main adapter, then loading the rest depending on partialData.
     */
    @Override
    public void initViews() {
        if (story != null) {
            partialData = story.isPartialData() == 1;
            setClickListeners();
            setupHeader();
            ((ActivityNewEventCategoriesBinding) binding).newEventRecyclerView.setLayoutManager(new PreCachingLayoutManager(activity, DisplayUtils.getInstance().getScreenHeight() * 2));
            // Header and footer are inflated against the list but not attached, because the
            // CollectionStoryAdapter places their roots as its first and last rows.
            headerBinding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.custom_story_header_layout, ((ActivityNewEventCategoriesBinding) binding).newEventRecyclerView, false);
            footerBinding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.custom_story_footer_layout, ((ActivityNewEventCategoriesBinding) binding).newEventRecyclerView, false);
            footerBinding.detailBottomLayout.quoteText.setText(ConstantsManager.getRandomQuote());

            // A single place needs no city switcher, so the chip row is hidden and shown only for
            // zero or more than one place.
            if (story.getPlaceDetails().size() == 1) {
                ViewUtils.setVisibility(View.GONE, headerBinding.rvSubEntities);
            } else {
                ViewUtils.setVisibility(View.VISIBLE, headerBinding.rvSubEntities);
            }
            // The header's name, dates and times start from the first place; a chip tap replaces
            // them with another place's values.
            if (story.getPlaceDetails().size() > 0) {
                headerBinding.tvNewEventLocation.setText(story.getPlaceDetails().get(0).getName());
                String formatedDate = AppUtils.formatDateRange(story.getPlaceDetails().get(0).getStartTime().intValue(), story.getPlaceDetails().get(0).getEndTime().intValue());
                headerBinding.tvNewEventDate.setText(formatedDate);
                String formatedTime = AppUtils.formatDateRangeTime(story.getPlaceDetails().get(0).getStartTime().intValue(), story.getPlaceDetails().get(0).getEndTime().intValue());
                headerBinding.tvNewEventTime.setText(formatedTime);
            }
            ViewUtils.setVisibility(View.VISIBLE, headerBinding.llNewEventAddressParent);


            // The chip adapter starts with no selected city, so it highlights the first chip.
            layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
            headerBinding.rvSubEntities.setLayoutManager(layoutManager);
            PlaceDetailsAdapter placeAdapter = new PlaceDetailsAdapter(getActivity(), story.getPlaceDetails());
            headerBinding.rvSubEntities.setAdapter(placeAdapter);
            placeAdapter.notifyDataSetChanged();

            ViewUtils.setVisibility(View.VISIBLE, footerBinding.root2);
            ViewUtils.setVisibility(View.VISIBLE, footerBinding.placeInfoSeparator);
            // Facilities become one horizontal row in the vertical place-info list, wrapped in a
            // single HorizontalListInfo, and the row is added only when at least one entry was
            // kept.
            HorizontalListInfo listInfo = new HorizontalListInfo();
            ArrayList<AdapterParams> tempList = new ArrayList<>();
            // Facilities come from the first place that has them active
            for (int i = 0; i < story.getPlaceDetails().size(); i++) {
                FacilitiesNewEvent facilities = story.getPlaceDetails().get(i).getFacilities();
                ArrayList<DataFacility> facilityArrayList = facilities.getData();
                // The loop stops after the first place with active facilities and takes only its
                // entries with status 1. Each place before it hides the section and separator, and
                // the place that is taken shows them again.
                if (facilities.getActiveFacilities() == 1) {
                    ViewUtils.setVisibility(View.VISIBLE, footerBinding.root2);
                    ViewUtils.setVisibility(View.VISIBLE, footerBinding.placeInfoSeparator);
                    for (int j = 0; j < facilityArrayList.size(); j++) {
                        if (facilityArrayList.get(j).getStatus() == 1) {
                            tempList.add(new AdapterParams(facilityArrayList.get(j), 33));
                        }
                    }
                    break;
                } else {
                    ViewUtils.setVisibility(View.GONE, footerBinding.root2);
                    ViewUtils.setVisibility(View.GONE, footerBinding.placeInfoSeparator);
                }
            }
            if (tempList.size() > 0) {
                listInfo.setInfo(tempList, "NewEvent");
                adapterParams.add(new AdapterParams(listInfo, 28));
            }
            layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
            footerBinding.rvPlaceInfo.setLayoutManager(layoutManager);

            // Each row is created by ViewHolderFactory for its view type and bound by casting to
            // StoryViewHolder, so every type in adapterParams must yield a StoryViewHolder.
            itemHelper = new ViewHolderFactory(context);
            adapter = new GroupedRecyclerAdapter(adapterParams, new AdapterInterfaces.RecyclerAdapterInterfaces() {

                @Override
                public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int viewType, Object data, int position) {
                    ((StoryViewHolder) viewHolder).bind(data);
                    // The adapter position is stored as the row's tag for later lookups.
                    viewHolder.itemView.setTag(position);
                }

                @Override
                public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                    return itemHelper.createViewHolder(parent, viewType);
                }
            });

            footerBinding.rvPlaceInfo.setAdapter(adapter);

            // A place list with no active facilities, or one whose active facilities all have a
            // status other than 1, hides the section and its separator.
            if (tempList.size() == 0) {
                ViewUtils.setVisibility(View.GONE, footerBinding.root2);
                ViewUtils.setVisibility(View.GONE, footerBinding.placeInfoSeparator);
            }


            ViewUtils.setVisibility(View.GONE, headerBinding.rlAuthorInfo);
            setupAdapter();
            DebugLog.logKeyValue(TAG, "is partial data: " + partialData);
            // Partial data starts the full detail request with the header spinner on;
            // showEventType then fills the footer. Full data skips that request and fills the
            // latest and similar lists from saved state or fresh requests.
            if (partialData) {
                showProgress();
                ((NewEventPresenter) presenter).loadNewEventDetail(id, type);
            } else {
                ViewUtils.setVisibility(View.VISIBLE, footerBinding.llLatestStoriesParent);
                footerBinding.tvLatestStoriesHeading.setText(getString(R.string.latest_events));
                if (AppUtils.isEmptyObject(latestEvents)) {
                    ((NewEventPresenter) presenter).loadLatestEvents(story.getId());
                } else {
                    showMoreEvents(latestEvents);
                }
                if (AppUtils.isEmptyObject(similarEvents)) {
                    ((NewEventPresenter) presenter).loadSimilarEvents(story.getId());
                } else {
                    showEvents(similarEvents);
                }
            }

            // The footer was inflated above, so this check always passes here; an empty place list
            // hides the location list.
            if (footerBinding != null) {
                footerBinding.newEventVenueDetailList.setBaseInteractor(getInteractor());
                footerBinding.newEventVenueDetailList.setGaLabel("Shopping Location", screenName);
                footerBinding.newEventVenueDetailList.setVenueDetailContent(activity, getString(R.string.venue_details), story.getPlaceDetails());
                if (story.getPlaceDetails().size() == 0) {
                    ViewUtils.setVisibility(View.GONE, footerBinding.shoppingLocationList);
                }
            }

        } else {
            ((NewEventPresenter) presenter).loadNewEventDetail(id, type);
        }
    }

    /**
     * The bookmark button is missing here because its clicks arrive through the like-listener
     * callbacks.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                goBack();
                break;
            case R.id.iv_bookmark:
                onBookmarkClicked();
                break;
            case R.id.iv_new_evant_map:
                openMap();
                break;
            case R.id.iv_share:
                shareStory();
                break;
            case R.id.toolbar:
                scrollToTop();
                break;
            case R.id.more_info:
                if (getInteractor() != null) {
                }
                break;
            case R.id.more_info_phone_no:
                // Dials whatever text the phone row shows, trimmed, so the row's text and the
                // dialled number are the same value.
                AppUtils.dialPhone(getActivity(), footerBinding.moreInfoPhoneNo.getText().toString().trim());
                break;

            case R.id.iv_prev_btn:
                // Previous and next move the pager one page with a smooth scroll; ViewPager clamps
                // the result to the valid page range, so index 0 minus 1 stays on page 0.
                headerBinding.viewPagerShopping.setCurrentItem(headerBinding.viewPagerShopping.getCurrentItem() - 1, true);
                break;
            case R.id.iv_next_btn:
                headerBinding.viewPagerShopping.setCurrentItem(headerBinding.viewPagerShopping.getCurrentItem() + 1, true);
                break;

            case R.id.more_info_website_url:
                String url = footerBinding.moreInfoWebsiteUrl.getText().toString();
                // Website text without a scheme, such as a bare host name, is given an http prefix
                // so the view intent has a usable URI.
                if (Uri.parse(url).getScheme() == null) {
                    url = "http://" + url;
                }
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(url));
                startActivity(intent);
                break;
        }
    }

    /**
     * Attaches the click handlers for the header and footer controls, then sets the description,
     * hides the tag label and shows the story name as the title; it needs both bindings and a
     * story.
     */
    public void setupListeners() {
        headerBinding.ivWriterImage.setOnClickListener(this);
        headerBinding.rlAuthorInfo.setOnClickListener(this);
        footerBinding.moreInfoWebsiteUrl.setOnClickListener(this);
        footerBinding.moreInfoPhoneNo.setOnClickListener(this);
        headerBinding.ivPrevBtn.setOnClickListener(this);
        headerBinding.ivNextBtn.setOnClickListener(this);
        headerBinding.ivNewEventMap.setOnClickListener(this);
        setupDescription();
        ViewUtils.setVisibility(View.GONE, headerBinding.tvTag);
        headerBinding.tvStoryTitle.setText(story.getName());
    }

    /**
     * Rebuilds the gallery from mediaByUrl in insertion order and opens it at the clicked image.
     * Matching is case-insensitive on the image URL, and a later match overrides an earlier one;
     * with entries A, B, C and a click on b the gallery opens at index 1, while no match opens it
     * at index 0. Null entries are still added to the gallery.
     */
    @Override
    public void onStoryImageClicked(String mediaUrl) {
        mediaList.clear();
        int position = 0;
        for (MediaType media : mediaByUrl.values()) {
            mediaList.add(media);
            if (media != null && media.getImageUrl().equalsIgnoreCase(mediaUrl)) {
                position = mediaList.size() - 1;
            }
        }
        getContext().startActivity(MediaFullScreenActivity.createIntent(getContext(), mediaList, position));
    }

    /**
     * The HTML views inside the list are released while the binding is still available, before the
     * base class detaches.
     */
    @Override
    public void onDetach() {
        if (binding != null) {
            HtmlJsonView.release(((ActivityNewEventCategoriesBinding) binding).newEventRecyclerView);
        }
        super.onDetach();
    }

    /**
     * Besides clearing the handler, any progress indicator the share helper is showing is hidden
     * so it does not outlive the screen.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        handler.removeCallbacksAndMessages(null);
        ShareHelper.withActivity(activity).hideProgress();
    }

    /**
     * Logs the comments page's console output and supplies real WebViews when the page opens new
     * windows.
     */
    class UriChromeClient extends WebChromeClient {

        @Override
        public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
            Log.i(TAG, "onConsoleMessage: " + consoleMessage.message());
            // Returning true marks each console message as handled here.
            return true;
        }

        @Override
        public void onCloseWindow(WebView window) {

        }

        /**
         * Called when the comments page asks for a new window. A full-size WebView is added to the
         * footer frame and handed back through the transport message, which must be sent for the
         * page to get its window; the new view shares this chrome client, so it can open further
         * windows itself.
         */
        @Override
        public boolean onCreateWindow(WebView view, boolean dialog, boolean userGesture, Message resultMsg) {
            popupWebView = new WebView(context);
            popupWebView.setVerticalScrollBarEnabled(false);
            popupWebView.setHorizontalScrollBarEnabled(false);
            popupWebView.setWebViewClient(new PageWebViewClient());
            popupWebView.setWebChromeClient(this);
            popupWebView.getSettings().setJavaScriptEnabled(true);
            popupWebView.getSettings().setDomStorageEnabled(true);
            popupWebView.getSettings().setSupportZoom(false);
            popupWebView.getSettings().setBuiltInZoomControls(false);
            popupWebView.getSettings().setSupportMultipleWindows(true);
            popupWebView.setLayoutParams(new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            footerBinding.webviewFrame.addView(popupWebView);
            // The transport carried by the platform's message is the channel that returns the new
            // view to the page.
            WebView.WebViewTransport transport = (WebView.WebViewTransport) resultMsg.obj;
            transport.setWebView(popupWebView);
            resultMsg.sendToTarget();
            return true;
        }
    }

    /**
     * Used by both the comments view and every popup, so a finish or SSL error in any of them
     * hides the progress bar.
     */
    private class PageWebViewClient extends WebViewClient {
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            String host = Uri.parse(url).getHost();
            // Any page that finishes loading, in the comments view or a popup, hides the bar.
            setProgressVisible(false);
            // The popup signals it is done: drop it and reload the comments
            if (url.contains("/plugins/close_popup.php?reload")) {
                // Removal and reload run 600 ms after the close page finishes, on the field
                // handler, so onDestroy cancels them.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        footerBinding.webviewFrame.removeView(popupWebView);
                        loadFacebookComments();
                    }
                }, 600L);
            }
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            handler.cancel();
            setProgressVisible(false);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Only m.facebook.com pages are loaded inside the WebView
            String host = Uri.parse(url).getHost();
            // Returning true stops the WebView from loading; nothing else opens those URLs, so the
            // link simply does nothing. A URL without a host is stopped as well.
            return !"m.facebook.com".equals(host);
        }
    }

    /**
     * Horizontal row of city chips, one per place. The highlighted chip follows the fragment's
     * selectedCity; with none set, position 0 is highlighted.
     */
    public class PlaceDetailsAdapter extends RecyclerView.Adapter {
        private ArrayList<PlaceDetailNewEvents> placeDetails;
        private Context context;

        public PlaceDetailsAdapter(Context context, ArrayList<PlaceDetailNewEvents> placeDetails) {
            this.placeDetails = placeDetails;
            this.context = context;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createItemHolder(parent, viewType);
        }

        @Override
        public int getItemCount() {
            // A null place list gives an empty row instead of failing.
            return placeDetails != null ? placeDetails.size() : 0;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            bindItem((PlaceDetailsViewHolder) holder, position);
        }

        public PlaceDetailsViewHolder createItemHolder(ViewGroup parent, int viewType) {
            // Inflated with a null parent, so the root's layout parameters from the XML are not
            // applied.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.sub_keyword_itemview, null);
            return new PlaceDetailsViewHolder(view);
        }

        /**
         * Binds one chip's city name and highlight, and attaches a tap handler that makes its
         * place the current one.
         */
        public void bindItem(final PlaceDetailsViewHolder viewHolder, final int position) {
            final String city = placeDetails.get(position).getCityName();
            viewHolder.cityText.setText(city);
            // With no selection yet the first chip is red and the rest gray, which matches the
            // first-place values initViews puts in the header.
            if (selectedCity.equals("")) {
                if (position == 0) {
                    viewHolder.cityContainer.setBackground(getResources().getDrawable(R.drawable.rounded_corner_red_border));
                    viewHolder.cityText.setTextColor(getResources().getColor(R.color.white));
                } else {
                    viewHolder.cityContainer.setBackground(getResources().getDrawable(R.drawable.rounded_corner_gray_border));
                    viewHolder.cityText.setTextColor(getResources().getColor(R.color.event_title_color));
                }
            } else {
                // Matching is by city name, so two places that share a city name are both
                // highlighted after either is tapped.
                if (selectedCity.equals(city)) {
                    viewHolder.cityContainer.setBackground(getResources().getDrawable(R.drawable.rounded_corner_red_border));
                    viewHolder.cityText.setTextColor(getResources().getColor(R.color.white));
                } else {
                    viewHolder.cityContainer.setBackground(getResources().getDrawable(R.drawable.rounded_corner_gray_border));
                    viewHolder.cityText.setTextColor(getResources().getColor(R.color.event_title_color));
                }

            }
            // A tap records the city, copies that place's name, date range, time range and
            // coordinates into the header and map fields, then swaps in a new adapter so every
            // chip is rebound under the new selection.
            viewHolder.cityText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectedCity = city;
                    headerBinding.tvNewEventLocation.setText(placeDetails.get(position).getName());
                    String formatedDate = AppUtils.formatDateRange(placeDetails.get(position).getStartTime().intValue(), placeDetails.get(position).getEndTime().intValue());
                    headerBinding.tvNewEventDate.setText(formatedDate);
                    String formatedTime = AppUtils.formatDateRangeTime(placeDetails.get(position).getStartTime().intValue(), placeDetails.get(position).getEndTime().intValue());
                    headerBinding.tvNewEventTime.setText(formatedTime);
                    // These are read by openMap, which prefers them over the first place once they
                    // are set.
                    latitude = placeDetails.get(position).getLatitude();
                    longitude = placeDetails.get(position).getLongitude();
                    layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
                    headerBinding.rvSubEntities.setLayoutManager(layoutManager);
                    // The new adapter reads the story's current place list rather than this
                    // adapter's own copy.
                    PlaceDetailsAdapter adapter = new PlaceDetailsAdapter(getActivity(), story.getPlaceDetails());
                    headerBinding.rvSubEntities.setAdapter(adapter);
                    adapter.notifyDataSetChanged();
                }
            });
        }

        public class PlaceDetailsViewHolder extends RecyclerView.ViewHolder {
            protected TextView cityText;
            protected LinearLayout cityContainer;

            public PlaceDetailsViewHolder(View itemView) {
                super(itemView);
                cityText = (TextView) itemView.findViewById(R.id.tv_shopping_catagories);
                cityContainer = (LinearLayout) itemView.findViewById(R.id.ll_shopping_catagories);
            }
        }
    }

    /**
     * Both directions go to the same handler, which flips the stored bookmark state regardless of
     * which callback fired.
     */
    @Override
    public void liked(CustomLikeButton likeButton) {
        onBookmarkClicked();
    }

    @Override
    public void unLiked(CustomLikeButton likeButton) {
        onBookmarkClicked();
    }

    /**
     * Accepted only with an OK result, a signed-in user and a returned entity. Code 103 comes from
     * the login popup started by onBookmarkClicked; code 105 toggles the returned entity itself.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && AppUtils.getCurrentUser() != null && data != null) {
            WhatsHotEntity returnedEntity = data.getParcelableExtra("intent_entity");
            if (returnedEntity != null) {
                // The bookmark is applied only when the entity from the login flow is this
                // fragment's event, comparing trimmed ids regardless of case; the button is then
                // set from the story's follow flag.
                if (requestCode == 103) {
                    if (AppUtils.trimOrEmpty(returnedEntity.getId()).equalsIgnoreCase(AppUtils.trimOrEmpty(id))) {
                        BookmarkManager.getInstance().toggleFollow(story);
                        ((ActivityNewEventCategoriesBinding) binding).ivBookmark.setLiked(story.getFollowing() == 1);
                    }
                } else if (requestCode == 105) {
                    BookmarkManager.getInstance().toggleFollow(returnedEntity);
                }
            }
        }
    }
}
