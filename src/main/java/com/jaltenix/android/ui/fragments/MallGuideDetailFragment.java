/*
 * Shows a mall guide's detail screen as one RecyclerView whose CollectionAdapter carries a header
 * (media pager, title, address, rating, description) and a footer (related stories, category
 * chips, places). init reads type, id, scroll offset and gaLabel from the arguments and may take
 * the guide from the application cache. initViews either asks MallMapPresenter for the details or
 * inflates header and footer and then requests stories, places and categories. The answers come
 * back through showMallGuide, showMallGuides, showEntities and showCategories, which fill the
 * footer lists once footerBinding exists. A running scroll total switches the toolbar and bookmark
 * icons between a light and a dark style.
 */
package com.jaltenix.android.ui.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.phdmobi.timescity.R;
import com.jaltenix.android.application.WhatsHotApplication;
import com.jaltenix.android.base.BaseFragment;
import com.jaltenix.android.base.BasePresenter;
import com.jaltenix.android.data.prefs.BookmarkManager;
import com.jaltenix.android.databinding.ActivityMallGuideDetailBinding;
import com.jaltenix.android.databinding.CustomMallGuideDetailFooterBinding;
import com.jaltenix.android.databinding.MallGuideDetailHeaderBinding;
import com.jaltenix.android.datatypes.HorizontalListInfo;
import com.jaltenix.android.datatypes.MallCategoriesDataType;
import com.jaltenix.android.datatypes.MallMapViewPagerAdapter;
import com.jaltenix.android.datatypes.MediaType;
import com.jaltenix.android.datatypes.WhatsHotEntity;
import com.jaltenix.android.datatypes.WhatshotMallGuideType;
import com.jaltenix.android.datatypes.WhatshotNewEntities;
import com.jaltenix.android.error.ApiException;
import com.jaltenix.android.interfaces.AdapterInterfaces;
import com.jaltenix.android.interfaces.HorizontalListItemClickListener;
import com.jaltenix.android.interfaces.HtmlJsonListener;
import com.jaltenix.android.managers.ViewHolderFactory;
import com.jaltenix.android.contracts.MallGuideContract;
import com.jaltenix.android.presenter.MallMapPresenter;
import com.jaltenix.android.services.WhatsHotGA;
import com.jaltenix.android.ui.activities.HomeScreenActivity;
import com.jaltenix.android.ui.activities.LoginPopUpActivity;
import com.jaltenix.android.ui.activities.MediaFullScreenActivity;
import com.jaltenix.android.ui.adapters.AdapterParams;
import com.jaltenix.android.ui.adapters.CollectionAdapter;
import com.jaltenix.android.ui.adapters.GroupedRecyclerAdapter;
import com.jaltenix.android.ui.cards.AdapterClickHandler;
import com.jaltenix.android.ui.cards.StoryViewHolder;
import com.jaltenix.android.ui.widgets.CustomLikeButton;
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
import java.util.Iterator;
import java.util.LinkedHashMap;

/**
 * Acts as its own listener for spinner selection, horizontal list taps, HTML JSON content,
 * collection header binding and like-button toggles. Views registered with
 * setOnClickListener(this) are routed through onClick further down.
 */
public class MallGuideDetailFragment extends BaseFragment
        implements AdapterView.OnItemSelectedListener, MallGuideContract.Presenter, HorizontalListItemClickListener, HtmlJsonListener, CollectionAdapter.HeaderInteractor,
        CustomLikeButton.OnLikeListener {

    private static final String TAG = MallGuideDetailFragment.class.getSimpleName();

    /**
     * Posts nothing in the code shown here, but its queue is emptied in onDestroy so no pending
     * callback can run after the fragment is gone.
     */
    private Handler handler = new Handler();

    /**
     * Stays null until init finds the guide in the application cache or showMallGuide delivers it.
     * initViews and showMallGuide both branch on whether it is null.
     */
    private WhatshotMallGuideType mallGuide;

    private String type;
    private String id;
    /**
     * False until the first onResume finishes, so like states are refreshed only on later resumes,
     * such as a return from another screen.
     */
    private boolean resumed;
    /**
     * Reset from the guide's isPartialData() flag in initViews and showMallGuide. When it is true,
     * full details are requested while the partial data stays on screen.
     */
    private boolean partialData = true;
    /**
     * Both bindings are inflated in initViews and stay null before that. Most methods that touch
     * them assume initViews has already run.
     */
    MallGuideDetailHeaderBinding headerBinding;
    CustomMallGuideDetailFooterBinding footerBinding;
    CollectionAdapter storyCollectionsAdapter;
    /**
     * Keyed by image url. A LinkedHashMap keeps insertion order, so the full-screen gallery opened
     * from onStoryImageClicked lists images in the order they were added. A repeated url replaces
     * the value but keeps its first position.
     */
    private LinkedHashMap<String, MediaType> storyImages = new LinkedHashMap<>();
    private ArrayList<MediaType> storyMediaList = new ArrayList<>();
    /**
     * Rebuilt on each showMallGuides call from the latest story list, using view type 56. onClick
     * hands it to AdapterClickHandler for taps on story rows.
     */
    private ArrayList<AdapterParams> similarStoryParams = new ArrayList<>();
    /**
     * Shared with placesAdapter. showEntities appends to it without clearing, so a category tap
     * clears it first to keep two categories' places from mixing.
     */
    private ArrayList<AdapterParams> similarPlaceParams = new ArrayList<>();
    String gaLabel;
    /**
     * An empty string stands for the ALL chip. Any other value holds the chip's name as displayed
     * (for example "FOOD") and is compared exactly when rows are bound.
     */
    String selectedCategory = "";
    /**
     * Holds the last story list from showMallGuides so initViews can replay it instead of asking
     * the presenter again.
     */
    ArrayList<WhatshotMallGuideType> mallGuides = new ArrayList<>();
    ArrayList<MallCategoriesDataType> categories = new ArrayList<>();
    ArrayList<WhatshotNewEntities> nearbyPlaces = new ArrayList<>();
    ArrayList<WhatshotNewEntities> places = new ArrayList<>();
    /**
     * Filled from the "places_location" argument in init. The code shown here does not read it
     * after that.
     */
    ArrayList<WhatshotNewEntities> placesLocation = new ArrayList<>();

    /**
     * Running sum of RecyclerView dy values, seeded from "totalYScrollPlaces" in init and saved
     * again in onSaveInstanceState. It drives every dark/light toolbar decision.
     */
    int scrollOffset;
    /**
     * Read from R.dimen.event_detail_header_height in setupHeader and stays 0 until then.
     * handleScroll clamps offsets to this value.
     */
    int headerHeight;
    private LinearLayoutManager layoutManager;
    private ViewHolderFactory viewHolderFactory;
    private GroupedRecyclerAdapter placesAdapter;
    private GroupedRecyclerAdapter storiesAdapter;
    /**
     * Kept so setupMediaPager can remove the previous listener before adding a new one when the
     * pager is rebuilt.
     */
    private ViewPager.OnPageChangeListener mediaPageListener;

    /**
     * Set to "content_" plus the id each time showMallGuide runs, for example "content_42" for id
     * "42". It is public and empty until then.
     */
    public String contentKey = "";


    private void updateFollowingIndicator() {

        // Dark mode starts once the offset passes the header height minus twice the toolbar's
        // measured height. With a 600 px header and a 56 px toolbar, the threshold is 600 - 112 =
        // 488, so an offset of 500 is dark and 400 is light.
        boolean enableToolbarDarkMode = scrollOffset > (headerHeight - ((ActivityMallGuideDetailBinding) binding).toolbarLayout.getMeasuredHeight() * 2);

        // The null check short-circuits, so the application cache is only queried when a guide is
        // loaded. The following flag is read from the cached copy, not from mallGuide itself.
        boolean isFollowing = mallGuide != null && WhatsHotApplication.getCachedMallGuide(mallGuide).getFollowing() == 1;

    }


    /**
     * Without a logged-in user, the host activity's scale-down animation runs first and the login
     * popup opens with request code 103, which onActivityResult handles. The cast requires the
     * host to be HomeScreenActivity.
     */
    private void onBookmarkStickyClick() {

        if (AppUtils.getCurrentUser() == null) {
            DebugLog.logKeyValue(TAG, "UserInfo is null, starting loginpopup activity");

            ((HomeScreenActivity) activity).animateScaleDown(new HomeScreenActivity.OnAnimationEndListener() {

                @Override
                public void onAnimationDone() {
                    // The fragment may have been detached by the time the animation ends, so the
                    // login popup opens only while an activity is still attached.
                    if (getActivity() != null)
                        getActivity().startActivityForResult(LoginPopUpActivity.createIntent(activity, screenName, mallGuide), 103);
                }
            });

        } else {
            // Toggles the stored bookmark, then recomputes the following state from the
            // application cache.
            BookmarkManager.getInstance().toggleMall(mallGuide);
            refreshFollowingState();
            WhatsHotGA.tapped(screenName, "Android Bookmark", "Bookmarked Story", gaLabel);
        }
    }

    private void refreshFollowingState() {
        boolean enableToolbarDarkMode = scrollOffset > (headerHeight - ((ActivityMallGuideDetailBinding) binding).toolbarLayout.getMeasuredHeight() * 2);

        boolean isFollowing = mallGuide != null && WhatsHotApplication.getCachedMallGuide(mallGuide).getFollowing() == 1;

    }

    /**
     * Picks the unliked drawable from the toolbar style, dark icon when scrolled past the
     * threshold and white icon otherwise. When the cached guide is followed, the selected drawable
     * overrides both.
     */
    private void updateBookmarkIcon() {
        boolean enableToolbarDarkMode = scrollOffset > (headerHeight - ((ActivityMallGuideDetailBinding) binding).toolbarLayout.getMeasuredHeight() * 2);
        if (enableToolbarDarkMode) {
            ((ActivityMallGuideDetailBinding) binding).ivBookmark.setUnlikeDrawableRes(R.drawable.icon_header_dark_bookmark);
        } else {
            ((ActivityMallGuideDetailBinding) binding).ivBookmark.setUnlikeDrawableRes(R.drawable.icon_header_white_bookmark);
        }

        boolean isFollowing = mallGuide != null && WhatsHotApplication.getCachedMallGuide(mallGuide).getFollowing() == 1;
        if (isFollowing) {
            ((ActivityMallGuideDetailBinding) binding).ivBookmark.setUnlikeDrawableRes(R.drawable.icon_header_dark_bookmark_selected);
        }
    }

    private void onAuthorInfoClick() {

        if (mallGuide != null && getInteractor() != null) {

        }
    }

    /**
     * Does nothing until a guide is loaded. Otherwise it opens the share chooser for "allApps",
     * logs the tap and reports the share to the presenter using the id and type from the
     * arguments.
     */
    private void onShareClick() {
        if (mallGuide != null) {
            ShareHelper.withActivity(activity).share("allApps", mallGuide);
            WhatsHotGA.tapped(screenName, "Android_Share", "Shared Story", gaLabel);
            ((MallMapPresenter) presenter).trackShare(id, type);
        }
    }


    /**
     * Only type, id and gaLabel travel in the arguments. The guide itself is resolved from id and
     * type in init or fetched by the presenter.
     */
    public static MallGuideDetailFragment newInstance(String id, String type, String gaLabel, WhatshotMallGuideType story) {
        MallGuideDetailFragment fragment = new MallGuideDetailFragment();
        Bundle data = new Bundle();
        data.putString("type", type);
        data.putString("id", id);
        data.putString("gaLabel", gaLabel);
        // These keys match the ones init reads and onSaveInstanceState writes, so a restored
        // fragment gets the same three values.
        fragment.setArguments(data);
        return fragment;
    }

    /**
     * Refreshes the bookmark icon from the unclamped scrollOffset field, then clamps the given
     * offset to 0 through headerHeight before choosing the toolbar style. With headerHeight 600,
     * an offset of -20 becomes 0 and 900 becomes 600.
     */
    private void handleScroll(int yOffset) {
        updateBookmarkIcon();

        DebugLog.logKeyValue(TAG, "onScrolled called with dy: " + yOffset);

        if (yOffset < 0)
            yOffset = 0;

        yOffset = yOffset > headerHeight ? headerHeight : yOffset;

        // Uses the same threshold as the bookmark icon, so the toolbar and bookmark styles switch
        // together. The style is reapplied on every scroll event, even when it has not changed.
        boolean enableToolbarDarkMode = yOffset > (headerHeight - ((ActivityMallGuideDetailBinding) binding).toolbarLayout.getMeasuredHeight() * 2);
        if (enableToolbarDarkMode) {
            showToolbarDark();
        } else {
            showToolbarLight();
        }
    }


    /**
     * The first call builds the adapter and attaches the header view, footer view and current
     * guide, so headerBinding and footerBinding must already be inflated. Later calls only notify,
     * and the adapter keeps the guide it was created with.
     */
    private void setupStoryCollections() {

        if (storyCollectionsAdapter == null) {

            // The adapter is given this fragment as its HTML JSON listener and header interactor,
            // so story image clicks and header binding come back to onStoryImageClicked and
            // bindHeader.
            storyCollectionsAdapter = new CollectionAdapter(activity);
            storyCollectionsAdapter.setHtmlJsonListener(this);
            storyCollectionsAdapter.setSource(screenName);
            storyCollectionsAdapter.setLabel(gaLabel + " - Story Collections Item");


            storyCollectionsAdapter.setHeaderInteractor(this);
            storyCollectionsAdapter.setHeaderView(headerBinding.getRoot());
            storyCollectionsAdapter.setFooterView(footerBinding.getRoot());
            storyCollectionsAdapter.setHeaderGuide(mallGuide);


            ((ActivityMallGuideDetailBinding) binding).mallGuideRecyclerView.setAdapter(storyCollectionsAdapter);
        } else {
            storyCollectionsAdapter.notifyDataSetChanged();
        }
    }


    private void setupMediaPager() {

        // A guide without a "media" key has null media and, like an empty list, hides the pager.
        // The pager always opens on page 0, so prev starts hidden and next shown.
        if (mallGuide.getMediaTypes() != null && mallGuide.getMediaTypes().size() > 0) {

            ViewUtils.setVisibility(View.VISIBLE, headerBinding.viewPager);
            if (mallGuide.getMediaTypes().size() == 1) {
                ViewUtils.setVisibility(View.GONE, headerBinding.prevButton);
                ViewUtils.setVisibility(View.GONE, headerBinding.nextButton);
                ViewUtils.setVisibility(View.GONE, headerBinding.indicator);
            } else {
                ViewUtils.setVisibility(View.GONE, headerBinding.prevButton);
                ViewUtils.setVisibility(View.VISIBLE, headerBinding.nextButton);
                ViewUtils.setVisibility(View.VISIBLE, headerBinding.indicator);
            }

            // A new adapter and indicator binding are created on every call, so a guide that
            // arrives again through showMallGuide replaces the pages.
            MallMapViewPagerAdapter pagerAdapter = new MallMapViewPagerAdapter(getActivity(), mallGuide.getMediaTypes());
            headerBinding.viewPager.setAdapter(pagerAdapter);
            headerBinding.indicator.setViewPager(headerBinding.viewPager);
            // Without this removal, each rebuild would add one more listener to the same pager and
            // run the button logic several times per swipe.
            if (mediaPageListener != null)
                headerBinding.viewPager.removeOnPageChangeListener(mediaPageListener);
            mediaPageListener = new ViewPager.OnPageChangeListener() {

                @Override
                public void onPageScrollStateChanged(int state) {

                    // Buttons are updated only when scrolling settles, reading the final page.
                    // With three pages, landing on page 2 hides next and shows prev, and landing
                    // on page 0 hides prev and shows next.
                    if (state == ViewPager.SCROLL_STATE_IDLE) {
                        int pos = headerBinding.viewPager.getCurrentItem();
                        if (pos == 0) {
                            ViewUtils.setVisibility(View.GONE, headerBinding.prevButton);
                        } else {
                            ViewUtils.setVisibility(View.VISIBLE, headerBinding.prevButton);
                        }
                        if (pos == pagerAdapter.getCount() - 1) {
                            ViewUtils.setVisibility(View.GONE, headerBinding.nextButton);
                        } else {
                            ViewUtils.setVisibility(View.VISIBLE, headerBinding.nextButton);
                        }
                    }
                }

                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {


                }
            };
            headerBinding.viewPager.addOnPageChangeListener(mediaPageListener);


        } else {

            // Without media, both arrows are hidden before the no-media hook runs.
            ViewUtils.setVisibility(View.GONE, headerBinding.prevButton);
            ViewUtils.setVisibility(View.GONE, headerBinding.nextButton);

            onNoMediaTypes();

        }
    }

    private void onNoMediaTypes() {

    }


    private void setupHeader() {

        // Runs before headerHeight is read below, so this first icon choice uses a headerHeight of
        // 0.
        updateBookmarkIcon();
        ((ActivityMallGuideDetailBinding) binding).toolbarLayout.setOnClickListener(this);
        // getDimension returns pixels as a float. The cast drops the fraction, so 600.7 becomes
        // 600.
        headerHeight = (int) getResources().getDimension(R.dimen.event_detail_header_height);


        ((ActivityMallGuideDetailBinding) binding).mallGuideRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // scrollOffset is a running sum of dy rather than a value read from the list. It
                // is seeded from saved arguments in init, so it must match the list's
                // real position.
                scrollOffset += dy;
                handleScroll(scrollOffset);
            }
        });


        ((ActivityMallGuideDetailBinding) binding).ivBack.setImageResource(R.drawable.back_arrow);
        ((ActivityMallGuideDetailBinding) binding).ivShare.setImageResource(R.drawable.share_dark);

        ((ActivityMallGuideDetailBinding) binding).toolbarLayout.setBackgroundColor(ContextCompat.getColor(activity, R.color.transparent_white));

    }


    /**
     * Leaves the screen through the activity's back handling, so the host decides whether a
     * fragment is popped or the activity closes.
     */
    private void navigateBack() {
        activity.onBackPressed();
    }


    /**
     * Dark icons, black title and a translucent white bar are used when the content has scrolled
     * under the toolbar. showToolbarLight below uses white icons on a transparent bar for the top
     * of the page.
     */
    private void showToolbarDark() {

        DebugLog.logKeyValue(TAG, "Toolbar: fadeIn");
        ((ActivityMallGuideDetailBinding) binding).ivBack.setImageResource(R.drawable.back_arrow);
        ((ActivityMallGuideDetailBinding) binding).ivShare.setImageResource(R.drawable.share_dark);
        ((ActivityMallGuideDetailBinding) binding).toolbarTitle.setTextColor(getResources().getColor(R.color.black));
        ((ActivityMallGuideDetailBinding) binding).toolbarLayout.setBackgroundColor(ContextCompat.getColor(activity, R.color.transparent_white));
    }


    private void showToolbarLight() {

        DebugLog.logKeyValue(TAG, "Toolbar: fadeOut");
        ((ActivityMallGuideDetailBinding) binding).ivBack.setImageResource(R.drawable.back_arrow_white);
        ((ActivityMallGuideDetailBinding) binding).ivShare.setImageResource(R.drawable.share_white);
        ((ActivityMallGuideDetailBinding) binding).toolbarTitle.setTextColor(getResources().getColor(R.color.white));
        ((ActivityMallGuideDetailBinding) binding).toolbarLayout.setBackgroundColor(ContextCompat.getColor(activity, R.color.transparent));
    }


    /**
     * The bookmark uses a like listener rather than a click listener, so toggles arrive through
     * liked and unLiked, which both go to onHeaderBookmarkClick.
     */
    private void setClickListeners() {
        ((ActivityMallGuideDetailBinding) binding).ivBack.setOnClickListener(this);
        ((ActivityMallGuideDetailBinding) binding).ivBookmark.setOnLikeListener(this);
        ((ActivityMallGuideDetailBinding) binding).ivShare.setOnClickListener(this);
    }


    private void setStatusBar() {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

        }
    }

    /**
     * Nothing is shown without a description. When body params exist they are rendered as HTML
     * JSON with this fragment as interactor; otherwise the description is loaded as web content.
     */
    private void loadDescription() {
        if (!AppUtils.isEmptyObject(mallGuide.getDescription())) {
            if (!AppUtils.isEmptyObject(mallGuide.getBodyParams())) {
                headerBinding.descriptionText.setHtmlJsonInteractor(this);
                headerBinding.descriptionText.setHtmlJson(mallGuide.getBodyParams());
            } else
                headerBinding.descriptionText.setWebContent(mallGuide.getDescription());
        }
    }

    private void onCallClick() {

    }


    /**
     * Fills the header's subcategory, title, address and rating.
     */
    private void bindHeaderText() {

        headerBinding.subCategoryText.setText("Mall Guide");
        headerBinding.titleText.setText(mallGuide.getName());
        headerBinding.addressText.setText(mallGuide.getDisplayAddress());
        // Compares strings, so only the exact text "0" hides the rating. "4.2" is shown, and so is
        // "0.0".
        if (mallGuide.getRating().equals("0")) {
            ViewUtils.setVisibility(View.GONE, headerBinding.ratingText);
        } else {
            ViewUtils.setVisibility(View.VISIBLE, headerBinding.ratingText);
            headerBinding.ratingText.setText(mallGuide.getRating());
        }
    }


    /**
     * Smooth-scrolls to the first item only when the running offset shows the list has moved down.
     */
    private void scrollToTop() {
        if (((ActivityMallGuideDetailBinding) binding).mallGuideRecyclerView != null && scrollOffset > 0) {
            ((ActivityMallGuideDetailBinding) binding).mallGuideRecyclerView.smoothScrollToPosition(0);
        }
    }


    /**
     * Without a user, the login popup is opened and the like button is forced back to unliked
     * because it already flipped itself. With a user, the bookmark is toggled and the button is
     * set from the guide's following flag, then the icon is refreshed.
     */
    private void onHeaderBookmarkClick() {

        if (AppUtils.getCurrentUser() == null) {
            DebugLog.logKeyValue(TAG, "UserInfo is null, starting loginpopup activity");

            ((HomeScreenActivity) activity).animateScaleDown(new HomeScreenActivity.OnAnimationEndListener() {

                @Override
                public void onAnimationDone() {

                    if (getActivity() != null)
                        getActivity().startActivityForResult(LoginPopUpActivity.createIntent(activity, screenName, mallGuide), 103);
                }
            });
            ((ActivityMallGuideDetailBinding) binding).ivBookmark.setLiked(false);
        } else {
            BookmarkManager.getInstance().toggleMall(mallGuide);
            ((ActivityMallGuideDetailBinding) binding).ivBookmark.setLiked(mallGuide.getFollowing() == 1);
            updateBookmarkIcon();
            WhatsHotGA.tapped(screenName, "Android Bookmark", "Bookmarked Story", gaLabel);
        }
    }

    /**
     * Same flow as the toolbar bookmark, but for the bookmark button inside the header. Its icon
     * is refreshed through updateMallBookmarkIcon.
     */
    private void onMallMapBookmarkClick() {
        if (AppUtils.getCurrentUser() == null) {
            DebugLog.logKeyValue(TAG, "UserInfo is null, starting loginpopup activity");

            ((HomeScreenActivity) activity).animateScaleDown(new HomeScreenActivity.OnAnimationEndListener() {

                @Override
                public void onAnimationDone() {

                    if (getActivity() != null)
                        getActivity().startActivityForResult(LoginPopUpActivity.createIntent(activity, screenName, mallGuide), 103);
                }
            });
            headerBinding.bookmarkButton.setLiked(false);
        } else {
            BookmarkManager.getInstance().toggleMall(mallGuide);
            headerBinding.bookmarkButton.setLiked(mallGuide.getFollowing() == 1);
            updateMallBookmarkIcon();
            WhatsHotGA.tapped(screenName, "Android Bookmark", "Bookmarked Story", gaLabel);
        }
    }

    /**
     * The light or dark unliked drawable is chosen only when the guide has an app cover. The
     * selected drawable is applied whenever the cached guide is followed, cover or not.
     */
    private void updateMallBookmarkIcon() {
        if (mallGuide.getAppCover() != null){
            boolean enableToolbarDarkMode = scrollOffset > (headerHeight - ((ActivityMallGuideDetailBinding) binding).toolbarLayout.getMeasuredHeight() * 2);
            if (enableToolbarDarkMode) {
                headerBinding.bookmarkButton.setUnlikeDrawableRes(R.drawable.icon_header_dark_bookmark);
            } else {
                headerBinding.bookmarkButton.setUnlikeDrawableRes(R.drawable.icon_header_white_bookmark);
            }

        }
        boolean isFollowing = mallGuide != null && WhatsHotApplication.getCachedMallGuide(mallGuide).getFollowing() == 1;
        if (isFollowing) {
            headerBinding.bookmarkButton.setUnlikeDrawableRes(R.drawable.icon_header_dark_bookmark_selected);
        }
    }

    /**
     * Same login check as the other bookmark paths. After toggling, it calls the
     * following-indicator update instead of setting a button.
     */
    private void onFavClick() {
        if (AppUtils.getCurrentUser() == null) {
            DebugLog.logKeyValue(TAG, "UserInfo is null, starting loginpopup activity");

            ((HomeScreenActivity) activity).animateScaleDown(new HomeScreenActivity.OnAnimationEndListener() {

                @Override
                public void onAnimationDone() {
                    if (getActivity() != null)
                        getActivity().startActivityForResult(LoginPopUpActivity.createIntent(activity, screenName, mallGuide), 103);
                }
            });
        } else {
            BookmarkManager.getInstance().toggleMall(mallGuide);
            updateFollowingIndicator();
            WhatsHotGA.tapped(screenName, "Android Bookmark", "Bookmarked Story", gaLabel);
        }
    }


    /**
     * Called as the CollectionAdapter header interactor and delegates to setupViews, which needs
     * headerBinding to be inflated.
     */
    @Override
    public void bindHeader() {
        setupViews();
    }

    @Override
    protected void init(Bundle arguments) {
        if (arguments != null) {
            // trimOrEmpty normalises the id and type, so later emptiness checks and the id
            // comparison in onActivityResult see trimmed text.
            type = AppUtils.trimOrEmpty(arguments.getString("type"));
            id = AppUtils.trimOrEmpty(arguments.getString("id"));
            // Bundle.getInt returns 0 when the key is missing, so a fresh fragment starts with the
            // list at the top.
            scrollOffset = arguments.getInt("totalYScrollPlaces");
            // Bundle.getParcelableArrayList returns null for a missing key, so these two lists
            // become null instead of empty when the arguments lack them.
            placesLocation = arguments.getParcelableArrayList("places_location");
            nearbyPlaces = arguments.getParcelableArrayList("nearby_places");
            gaLabel = arguments.getString("gaLabel");

            // Only the type "content", compared ignoring case, is looked up in the application
            // cache. Any other type leaves mallGuide null, so initViews fetches it.
            if (!AppUtils.isEmptyObject(id) && !AppUtils.isEmptyObject(type)) {
                if (type.equalsIgnoreCase("content")) {
                    mallGuide = WhatsHotApplication.getMallGuide(id);
                }
            }

        }
    }


    @Override
    public void showMallGuide(WhatshotMallGuideType story) {

        // Clears the footer progress spinner that initViews shows while partial data is being
        // completed.
        hideProgress();

        // The first arrival builds the whole screen through initViews. Later arrivals only
        // replace the data and rebind collections and pager.
        if (mallGuide == null) {
            mallGuide = story;
            initViews();
        } else {
            mallGuide = story;
        }

        contentKey = "content_" + id;

        DebugLog.logKeyValue(TAG, "is partial data: showMallGuide: " + mallGuide.isPartialData());
        // isPartialData() returns an int, and only 1 counts as partial. A guide that is still
        // partial here stays on screen without another request.
        partialData = mallGuide.isPartialData() == 1;

        // On the first arrival initViews has just created the adapter, so this call only notifies.
        // The pager is then built from the delivered guide.
        setupStoryCollections();
        setupMediaPager();

        if (footerBinding != null) {
        }

    }

    @Override
    public void showError(ApiException errorType) {
        // Errors are shown in the places area of the footer. Before initViews inflates it there is
        // nowhere to show them, and they are dropped.
        if (footerBinding != null)
            footerBinding.mallPlacesRoot.showError(errorType);
    }

    @Override
    public void showMallGuides(ArrayList<WhatshotMallGuideType> mallGuides) {
        // The list is kept even when there is no footer yet, so initViews can replay it later.
        this.mallGuides = mallGuides;
        if (this.footerBinding != null) {

            if (mallGuides != null && mallGuides.size() > 0) {
                ViewUtils.setVisibility(View.VISIBLE, footerBinding.mallStoriesRecycler);
                ViewUtils.setVisibility(View.VISIBLE, footerBinding.mallStoriesTitle);
                footerBinding.mallStoriesTitle.setText(getString(R.string.mall_stories));
                // Cleared first, so repeated calls rebuild the story rows rather than appending
                // duplicates.
                similarStoryParams.clear();
                for (int i = 0; i < mallGuides.size(); i++) {
                    similarStoryParams.add(new AdapterParams(mallGuides.get(i), 56));
                }
            } else {
                ViewUtils.setVisibility(View.GONE, footerBinding.mallStoriesRecycler);
                ViewUtils.setVisibility(View.GONE, footerBinding.mallStoriesTitle);
            }


            // A new layout manager, view holder factory and adapter are created on each call. The
            // layoutManager field is shared with showCategories and showEntities, so it holds
            // whichever list was set up last.
            layoutManager = new LinearLayoutManager(this.context, LinearLayout.VERTICAL, false);
            footerBinding.mallStoriesRecycler.setLayoutManager(layoutManager);

            viewHolderFactory = new ViewHolderFactory(context);

            storiesAdapter = new GroupedRecyclerAdapter(similarStoryParams, new AdapterInterfaces.RecyclerAdapterInterfaces() {
                @Override
                public void onBindViewHolder(RecyclerView.ViewHolder holder, int viewType, Object data, int position) {
                    StoryViewHolder storyViewHolder = (StoryViewHolder) holder;
                    storyViewHolder.bind(data);
                    holder.itemView.setTag(Integer.valueOf(position));
                }

                @Override
                public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                    return viewHolderFactory.createViewHolder(parent, viewType);
                }
            });

            footerBinding.mallStoriesRecycler.setAdapter(storiesAdapter);
            // Row taps return to onClick, where story row ids are handed to AdapterClickHandler
            // together with similarStoryParams.
            storiesAdapter.setOnClickListener(this);
        }
    }

    @Override
    public void addStoryImageToList(String url, MediaType mediaType) {
        // Called while story content is built. A repeated url overwrites the earlier entry, so
        // each image appears once in the gallery.
        storyImages.put(url, mediaType);
    }

    /**
     * Unlike the other callbacks it does not check footerBinding, so it must only run after
     * initViews has inflated the footer.
     */
    @Override
    public void showCategories(ArrayList<MallCategoriesDataType> categories) {
        this.categories = categories;
        layoutManager = new LinearLayoutManager(MallGuideDetailFragment.this.context, LinearLayout.HORIZONTAL, false);
        this.footerBinding.mallCategoriesRecycler.setLayoutManager(layoutManager);
        // Building the adapter inserts an ALL entry at index 0 of the given list. That list is
        // also stored in this.categories, so the stored list gains the ALL entry too.
        CategoryAdapter categoryAdapter = new CategoryAdapter(getActivity(), categories);
        footerBinding.mallCategoriesRecycler.setAdapter(categoryAdapter);
        categoryAdapter.notifyDataSetChanged();
    }

    /**
     * All three list fields refer to the list passed in, so filtering one would change all of
     * them. The ALL entry it creates stands for "no category filter".
     */
    public class CategoryAdapter extends RecyclerView.Adapter {

        private ArrayList<MallCategoriesDataType> sourceCategories;
        private ArrayList<MallCategoriesDataType> originalCategories;
        MallCategoriesDataType allCategory;
        private ArrayList<MallCategoriesDataType> displayedCategories;

        private Context context;

        public CategoryAdapter(Context context, ArrayList<MallCategoriesDataType> sourceCategories) {

            this.sourceCategories = sourceCategories;
            this.originalCategories = sourceCategories;
            allCategory = new MallCategoriesDataType();
            allCategory.setName("ALL");
            // Inserts into the caller's list rather than a copy, so the caller sees one more
            // element. For example, 5 categories become 6 with ALL first.
            this.sourceCategories.add(0, allCategory);
            this.displayedCategories = this.sourceCategories;


            this.context = context;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createCategoryViewHolder(parent, viewType);
        }

        @Override
        public int getItemCount() {
            return (displayedCategories != null ? displayedCategories.size() : 0);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            bindCategoryViewHolder((CategoryViewHolder) holder, position);
        }


        public CategoryViewHolder createCategoryViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.sub_keyword_itemview, null);
            return new CategoryViewHolder(v);
        }

        public void bindCategoryViewHolder(CategoryViewHolder holderNew, final int position) {
            final String varCategoryName;
            varCategoryName = displayedCategories.get(position).getName();
            String label = displayedCategories.get(position).getName();
            // Uppercases the first letter and lowercases the rest, so "FOOD COURT" shows as "Food
            // court" and "ALL" as "All".
            label = label.substring(0, 1).toUpperCase() + label.substring(1).toLowerCase();
            holderNew.label.setText(label);
            // With no selection, ALL is the highlighted chip; otherwise the chip whose raw name
            // equals selectedCategory is. Each highlighted bind scrolls the chip row back to its
            // start.
            if (selectedCategory.equals("")) {
                if (varCategoryName.equals("ALL")) {
                    holderNew.container.setBackground(getResources().getDrawable(R.drawable.rounded_corner_red_border));
                    holderNew.label.setTextColor(getResources().getColor(R.color.white));
                    footerBinding.mallCategoriesRecycler.scrollToPosition(0);
                } else {
                    holderNew.container.setBackground(getResources().getDrawable(R.drawable.rounded_corner_gray_border));
                    holderNew.label.setTextColor(getResources().getColor(R.color.event_title_color));
                }
            } else {
                if (varCategoryName.equals(selectedCategory)) {
                    holderNew.container.setBackground(getResources().getDrawable(R.drawable.rounded_corner_red_border));
                    holderNew.label.setTextColor(getResources().getColor(R.color.white));
                    footerBinding.mallCategoriesRecycler.scrollToPosition(0);
                } else {
                    holderNew.container.setBackground(getResources().getDrawable(R.drawable.rounded_corner_gray_border));
                    holderNew.label.setTextColor(getResources().getColor(R.color.event_title_color));
                }
            }

            // A tap empties the place list and asks for places again. ALL passes "" and other
            // categories pass the lowercased name, so "FOOD" becomes "food". The selection is kept
            // through AppUtils.setMallPlacesCategory so a rebuilt view can restore it. Categories
            // are then reloaded so the highlight is rebound.
            holderNew.label.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (varCategoryName.equals("ALL")) {
                        similarPlaceParams.clear();
                        ((MallMapPresenter) presenter).loadMallPlaces(mallGuide.getId(), "");
                        selectedCategory = "";
                        AppUtils.setMallPlacesCategory(selectedCategory);
                        // Notifying right after the clear shows an empty list until the new places
                        // arrive through showEntities.
                        placesAdapter.notifyDataSetChanged();
                    } else {
                        similarPlaceParams.clear();
                        ((MallMapPresenter) presenter).loadMallPlaces(mallGuide.getId(), varCategoryName.toLowerCase());
                        selectedCategory = varCategoryName;
                        AppUtils.setMallPlacesCategory(selectedCategory);
                        placesAdapter.notifyDataSetChanged();
                    }
                    ((MallMapPresenter) presenter).loadMallCategories();

                }
            });

        }


        /**
         * Holds the chip's label and its container, which carries the red or gray rounded border.
         */
        public class CategoryViewHolder extends RecyclerView.ViewHolder {

            protected TextView label;
            protected LinearLayout container;


            public CategoryViewHolder(View view) {
                super(view);
                label = (TextView) view.findViewById(R.id.tv_shopping_catagories);
                container = (LinearLayout) view.findViewById(R.id.ll_shopping_catagories);
            }
        }
    }

    /**
     * Goes through the protected newPresenter, so a subclass can supply a different
     * MallMapPresenter.
     */
    @Override
    protected MallMapPresenter createPresenter() {
        return newPresenter();
    }


    @Override
    public void showEntities(ArrayList<WhatshotNewEntities> nearbyPlaces) {
        // Stored even without a footer, so initViews can tell that places were already received.
        this.places = nearbyPlaces;
        if (this.footerBinding != null) {

            if (nearbyPlaces != null && nearbyPlaces.size() > 0) {
                ViewUtils.setVisibility(View.VISIBLE, footerBinding.mallPlacesRecycler);
                for (int i = 0; i < nearbyPlaces.size(); i++) {
                    // Appends with view type 58 and does not clear. Stale entries are removed only
                    // by the category tap handler, which clears before loading again.
                    similarPlaceParams.add(new AdapterParams(nearbyPlaces.get(i), 58));
                }
            } else {
                ViewUtils.setVisibility(View.GONE, footerBinding.mallPlacesRecycler);
            }
            // The chip row is shown when places arrived, or when a category is selected even if
            // that category returned nothing. This keeps the chips available to switch back to
            // ALL.
            if (nearbyPlaces != null && nearbyPlaces.size() > 0) {
                ViewUtils.setVisibility(View.VISIBLE, footerBinding.mallCategoriesRecycler);
            }

            if (!(selectedCategory.equals(""))) {
                ViewUtils.setVisibility(View.VISIBLE, footerBinding.mallCategoriesRecycler);
            }

            layoutManager = new LinearLayoutManager(this.context, LinearLayout.VERTICAL, false);
            footerBinding.mallPlacesRecycler.setLayoutManager(layoutManager);


            viewHolderFactory = new ViewHolderFactory(context);

            placesAdapter = new GroupedRecyclerAdapter(similarPlaceParams, new AdapterInterfaces.RecyclerAdapterInterfaces() {
                @Override
                public void onBindViewHolder(RecyclerView.ViewHolder holder, int viewType, Object data, int position) {
                    StoryViewHolder storyViewHolder = (StoryViewHolder) holder;
                    storyViewHolder.bind(data);
                    holder.itemView.setTag(Integer.valueOf(position));
                }

                @Override
                public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                    return viewHolderFactory.createViewHolder(parent, viewType);
                }
            });

            footerBinding.mallPlacesRecycler.setAdapter(placesAdapter);
            // The RecyclerView already has the new adapter, so this refresh redraws it with the
            // accumulated place rows.
            placesAdapter.refresh();
            placesAdapter.setOnClickListener(this);


        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_mall_guide_detail;
    }

    /**
     * Called once the guide is known, either directly or from showMallGuide. It wires the toolbar,
     * inflates header and footer, then fetches whatever footer data is not already held.
     */
    @Override
    public void initViews() {

        // With no guide yet, only the details are requested. showMallGuide calls back here once
        // they arrive.
        if (mallGuide == null) {
            ((MallMapPresenter) presenter).loadMallMapDetails(id, type);
        } else {

            partialData = mallGuide.isPartialData() == 1;

            setClickListeners();

            setupHeader();
            ((ActivityMallGuideDetailBinding) binding).mallGuideRecyclerView.setLayoutManager(new PreCachingLayoutManager(activity, DisplayUtils.getInstance().getScreenHeight() * 2));
            // Inflated with the RecyclerView as parent but not attached, because CollectionAdapter
            // places them as its header and footer views.
            headerBinding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.custom_mall_guide_detail_header, ((ActivityMallGuideDetailBinding) binding).mallGuideRecyclerView, false);
            footerBinding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.custom_mall_guide_detail_footer, ((ActivityMallGuideDetailBinding) binding).mallGuideRecyclerView, false);
            footerBinding.detailBottomLayout.quoteText.setText(ConstantsManager.getRandomQuote());

            // Must come after both inflations, since the adapter takes the header and footer roots
            // when it is created.
            setupStoryCollections();


            // Starts the header bookmark as unliked and swaps in the selected drawable when the
            // guide is already followed.
            headerBinding.bookmarkButton.setLiked(false);
            if (mallGuide.getFollowing() == 1) {
                headerBinding.bookmarkButton.setUnlikeDrawableRes(R.drawable.icon_header_dark_bookmark_selected);
            }

            DebugLog.logKeyValue(TAG, "is partial data: " + partialData);

            // Partial data stays on screen while full details are fetched. That reply comes back
            // through showMallGuide.
            if (partialData) {
                showProgress();
                ((MallMapPresenter) presenter).loadMallMapDetails(id, type);
            } else {
                setupMediaPager();
            }

            // A story list kept from an earlier pass is replayed into the new footer instead of
            // requested again.
            if (AppUtils.isEmptyObject(this.mallGuides)) {
                ((MallMapPresenter) presenter).loadStories(mallGuide.getId());
            } else
                showMallGuides(this.mallGuides);

            // Places are requested only when neither place rows nor a received places list exist.
            // This avoids a second request after showEntities ran before the footer existed.
            if (AppUtils.isEmptyObject(this.similarPlaceParams)) {

                if (AppUtils.isEmptyObject(this.places)) {
                    ((MallMapPresenter) presenter).loadMallPlaces(mallGuide.getId(), "");
                }
            } else {
                // A placesAdapter already filled means the view is being rebuilt. The last chosen
                // category is read back from AppUtils.getMallPlacesCategory, where the category click
                // stores it.
                if (similarPlaceParams.get(0).getViewType() == 58) {
                    if (AppUtils.isEmptyObject(this.categories)) {
                        this.selectedCategory = AppUtils.getMallPlacesCategory();
                        ((MallMapPresenter) presenter).loadMallCategories();
                    }
                }
            }

            if (AppUtils.isEmptyObject(this.categories)) {
                ((MallMapPresenter) presenter).loadMallCategories();
            }
        }

    }

    /**
     * Both progress methods act only on the footer's places area and do nothing before initViews
     * inflates it.
     */
    @Override
    public void hideProgress() {
        if (footerBinding != null)
            footerBinding.mallPlacesRoot.showProgress(false);
    }

    /**
     * Navigation goes through the interactor when one is attached; otherwise the request is
     * ignored.
     */
    @Override
    public void goToPreviousFragment() {
        if (getInteractor() != null)
            getInteractor().goToPreviousFragment();
    }

    protected MallMapPresenter newPresenter() {

        return new MallMapPresenter();
    }

    @Override
    public void showProgress() {
        if (footerBinding != null)
            footerBinding.mallPlacesRoot.showProgress(true);
    }

    /**
     * Wires the header buttons to onClick and fills the description and header text. It needs
     * headerBinding and a loaded guide.
     */
    public void setupViews() {

        headerBinding.locationMapImage.setOnClickListener(this);
        headerBinding.shareButton.setOnClickListener(this);
        headerBinding.prevButton.setOnClickListener(this);
        headerBinding.nextButton.setOnClickListener(this);
        headerBinding.bookmarkButton.setOnClickListener(this);
        headerBinding.locationMapImage.setOnClickListener(this);
        this.setStatusBar();
        this.loadDescription();
        this.bindHeaderText();

        headerBinding.directionText.setText("Directions");
    }

    /**
     * liked and unLiked both run the same toggle, so the button's new state is ignored and the
     * result is read back from the guide.
     */
    @Override
    public void liked(CustomLikeButton button) {
        onHeaderBookmarkClick();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Handles results only when the user is now logged in and an entity came back under
        // "intent_entity".
        if (resultCode == Activity.RESULT_OK && AppUtils.getCurrentUser() != null && data != null) {
            WhatsHotEntity placeModel = data.getParcelableExtra("intent_entity");

            if (placeModel != null) {
                switch (requestCode) {
                    case 103:
                        // Request 103 comes from the login popups opened by the bookmark taps. The
                        // pending bookmark is applied only when the returned id matches this guide
                        // after trimming and ignoring case, so " M12" matches "m12".
                        if (AppUtils.trimOrEmpty(placeModel.getId()).equalsIgnoreCase(AppUtils.trimOrEmpty(id))) {
                            BookmarkManager.getInstance().toggleMall(mallGuide);
                            ((ActivityMallGuideDetailBinding) binding).ivBookmark.setLiked(mallGuide.getFollowing() == 1);
                        }
                        break;

                    case 105:
                        // Request 105 toggles follow on whichever entity was returned, without
                        // comparing ids.
                        BookmarkManager.getInstance().toggleFollow(placeModel);
                        break;
                }
            }
        }
    }


    /**
     * Routes every click registered with this fragment by view id. Ids not listed here are
     * ignored.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.iv_back:
                navigateBack();
                break;

            case R.id.toolbar:
                scrollToTop();
                break;

            case R.id.iv_bookmark:
                onHeaderBookmarkClick();
                break;

            case R.id.iv_sticky_fav:
                onBookmarkStickyClick();
                break;

            case R.id.ll_places_detail_sticky_call_parent:
                onCallClick();
                break;

            case R.id.iv_fav:
                onFavClick();
                break;

            case R.id.rl_author_info:
                onAuthorInfoClick();
                break;

            // Story row taps are resolved by AdapterClickHandler against similarStoryParams, and
            // place bookmark taps against similarPlaceParams.
            case R.id.similar_restaurant_root:
                new AdapterClickHandler(getInteractor(), similarStoryParams, gaLabel).onClick(view);
                break;
            case R.id.iv_bookmark_restaurant_similar:
                new AdapterClickHandler(getInteractor(), similarStoryParams, gaLabel).onClick(view);
                break;

            case R.id.fb_share_restaurant_similar:
                new AdapterClickHandler(getInteractor(), similarStoryParams, gaLabel).onClick(view);
                break;

            case R.id.iv_share_mall_map_detail:
                onShareClick();
                break;

            case R.id.iv_bookmark_mall_map_detail:
                onMallMapBookmarkClick();
                break;

            case R.id.iv_mall_place_bookmark:
                new AdapterClickHandler(getInteractor(), similarPlaceParams, gaLabel).onClick(view);
                break;

            case R.id.iv_mall_map_location_map:
                AppUtils.openInMaps(getActivity(), mallGuide, "Label which you want");
                break;


            // The arrows step one page with animation. The page listener hides next on the last
            // page and prev on the first.
            case R.id.iv_next_btn:
                headerBinding.viewPager.setCurrentItem(headerBinding.viewPager.getCurrentItem() + 1, true);
                break;

            case R.id.iv_prev_btn:
                headerBinding.viewPager.setCurrentItem(headerBinding.viewPager.getCurrentItem() - 1, true);
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops any pending callbacks and hides the share helper's progress so nothing outlives
        // the fragment.
        handler.removeCallbacksAndMessages(null);
        ShareHelper.withActivity(activity).hideProgress();
    }

    @Override
    public void onDetach() {
        if (binding != null) {
            // Releases HTML JSON views held inside the recycler before the fragment leaves its
            // activity. This is skipped when no layout was bound.
            HtmlJsonView.release(((ActivityMallGuideDetailBinding) binding).mallGuideRecyclerView);
        }
        super.onDetach();
    }

    @Override
    public void onHorizontalListItemClick(View view, HorizontalListInfo horizontalListInfo, int position) {
        // Resolves the tap against the list and label carried by the horizontal list info rather
        // than this fragment's own lists.
        new AdapterClickHandler(getInteractor(), horizontalListInfo.getData(), horizontalListInfo.getGaLabel()).onClick(view);
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

    }

    @Override
    public void onNewFragment(Fragment newFragment) {
        // The one-argument form always adds the new fragment to the back stack.
        onNewFragment(newFragment, true);
    }


    @Override
    public void onNewFragment(Fragment newFragment, boolean addToStack) {
        if (getInteractor() != null)
            getInteractor().onNewFragment(newFragment, addToStack);
    }


    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards permission results to PermissionHelper with the host activity after the base
        // handling.
        PermissionHelper.handleResult(getActivity(), requestCode, permissions, grantResults);
    }


    @Override
    public void onResume() {
        super.onResume();
        if (mallGuide != null) {

            // Like states are refreshed only when a guide and adapter exist and this is not the
            // first resume, because on the first resume the rows were just bound.
            if (storyCollectionsAdapter != null && resumed)
                storyCollectionsAdapter.refreshLikeStates(((ActivityMallGuideDetailBinding) binding).mallGuideRecyclerView);
        }
        resumed = true;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Clearing after super drops whatever the base class saved, so only the four keys below
        // survive. They use the same names init reads back, and "totalYScrollPlaces"
        // carries the running scroll total.
        outState.clear();
        // Type and id come from the loaded guide rather than from the arguments, and are empty
        // when no guide is loaded.
        outState.putString("type", mallGuide != null ? mallGuide.getEntityType() : "");
        outState.putString("id", mallGuide != null ? mallGuide.getId() : "");
        outState.putInt("totalYScrollPlaces", scrollOffset);
        outState.putString("gaLabel", gaLabel);
    }

    @Override
    public void onStoryImageClicked(String url) {

        // Rebuilds the gallery list in insertion order and points the index at the matching url,
        // compared ignoring case. With three images and a match on the second, index is 1; with no
        // match, it stays 0 and the gallery opens on the first image.
        storyMediaList.clear();
        MediaType mediaType = null;
        int index = 0;
        for (Iterator<MediaType> iterator = storyImages.values().iterator(); iterator.hasNext(); ) {
            mediaType = iterator.next();
            storyMediaList.add(mediaType);
            index = mediaType != null && mediaType.getImageUrl().equalsIgnoreCase(url) ? (storyMediaList.size() - 1) : index;
        }

        getContext().startActivity(MediaFullScreenActivity.createIntent(getContext(), storyMediaList, index));
    }

    /**
     * Shares the toggle path with liked, so either direction runs onHeaderBookmarkClick.
     */
    @Override
    public void unLiked(CustomLikeButton button) {
        onHeaderBookmarkClick();
    }
}
