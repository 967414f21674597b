/*
 * Shows one story on a detail screen along one of two parallel paths, chosen by the presenter.
 * createPresenter returns StoryPresenter when the arguments carry "new_entity" true and
 * ContentPresenter otherwise; isNewEntity tests that choice, so init, initViews, onClick, the like
 * callbacks and onActivityResult hand off to their entity variants. Each path takes a cached
 * object (story or newEntity) or asks its presenter to load one, inflates a header and a footer
 * binding, and hands both to a RecyclerView adapter whose middle rows come from the loaded object.
 * Presenter results arrive later through show methods that fill or refresh those views. A running
 * scroll offset, totalScrollY, together with headerHeight decides the toolbar colours and the
 * bookmark icon, and it is saved with the ids so a recreated fragment can find its cached object
 * again.
 */
package com.jaltenix.android.ui.fragments;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.phdmobi.timescity.R;
import com.jaltenix.android.application.WhatsHotApplication;
import com.jaltenix.android.base.BaseFragment;
import com.jaltenix.android.base.BasePresenter;
import com.jaltenix.android.base.BasePresenter2;
import com.jaltenix.android.contracts.WhatsHotStoryContract;
import com.jaltenix.android.contracts.WhatshotNewEntityContract;
import com.jaltenix.android.presenter.ContentPresenter;
import com.jaltenix.android.presenter.StoryPresenter;
import com.jaltenix.android.databinding.CustomStoryFooterLayoutBinding;
import com.jaltenix.android.databinding.CustomStoryHeaderLayoutBinding;
import com.jaltenix.android.databinding.StoryDetailBinding;
import com.jaltenix.android.data.db.daomodels.InterestModel;
import com.jaltenix.android.data.prefs.BookmarkManager;
import com.jaltenix.android.datatypes.MediaType;
import com.jaltenix.android.datatypes.PlaceType;
import com.jaltenix.android.datatypes.StoryType;
import com.jaltenix.android.datatypes.UserInfo;
import com.jaltenix.android.datatypes.WhatsHotEntity;
import com.jaltenix.android.datatypes.WhatshotNewEntities;
import com.jaltenix.android.error.ApiException;
import com.jaltenix.android.interfaces.HtmlJsonListener;
import com.jaltenix.android.services.WhatsHotGA;
import com.jaltenix.android.ui.activities.HomeScreenActivity;
import com.jaltenix.android.ui.activities.LoginPopUpActivity;
import com.jaltenix.android.ui.activities.MediaFullScreenActivity;
import com.jaltenix.android.ui.adapters.CollectionStoryAdapter3;
import com.jaltenix.android.ui.adapters.CollectionStoryAdapter4;
import com.jaltenix.android.ui.adapters.StoryCoverPagerAdapter;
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

import java.util.ArrayList;
import java.util.LinkedHashMap;

/**
 * Implements the two contract interfaces, the body listener, both adapters' interactor interfaces
 * and the like listener, so most methods below are overrides called from outside rather than calls
 * this class makes on itself.
 */
public class StoryDetailFragment extends BaseFragment<BasePresenter2, StoryDetailBinding> implements
        WhatsHotStoryContract.Presenter, WhatshotNewEntityContract.Presenter, HtmlJsonListener,
        CollectionStoryAdapter3.CollectionInteractor, CollectionStoryAdapter4.CollectionInteractor, CustomLikeButton.OnLikeListener {

    private static final String TAG = StoryDetailFragment.class.getSimpleName();
    /**
     * Inflated in initViews or initEntityViews and null before that, which is why showError,
     * showProgress and hideProgress check it first; its root becomes the list header.
     */
    CustomStoryHeaderLayoutBinding headerBinding;
    /**
     * Inflated next to headerBinding; its root becomes the adapter footer, and showStories and
     * showNewEntities skip filling the related row while it is still null.
     */
    CustomStoryFooterLayoutBinding footerBinding;
    /**
     * Sum of every dy the list's scroll listener reports, restored from "totalYScroll" on
     * recreation; handleScroll and updateHeaderState clamp a copy before comparing it with the
     * header.
     */
    int totalScrollY;
    /**
     * Read from a dimension resource when a scroll listener is installed and zero before that; the
     * toolbar switches at headerHeight minus twice the toolbar's measured height.
     */
    int headerHeight;
    /**
     * Created by the first setupAdapter call; later calls reuse it and only swap its items.
     */
    CollectionStoryAdapter3 storyAdapter;
    /**
     * Tracking label taken from the bundle; the adapter receives it with " - Story Collections
     * Item" appended.
     */
    String gaLabel;
    /**
     * Its pending callbacks and messages are all removed in onDestroy.
     */
    private Handler handler = new Handler();
    /**
     * Null until init finds it in the application cache or showStoryType delivers it; most setup
     * methods dereference it without a check, so they must run after it is set.
     */
    private StoryType story;
    private boolean resumed;
    private String storyType;
    private String storyId;
    /**
     * Recomputed as story.isPartialData() == 1; while true the footer quote and spacer stay hidden
     * and the description is not rendered.
     */
    private boolean isPartialData = true; //Is only the partial data of the story loaded
    /**
     * Keyed by image URL and kept in insertion order, so the full-screen viewer lists images in
     * the order the body reported them; a repeated URL keeps its first position but takes the
     * newer media.
     */
    private LinkedHashMap<String, MediaType> storyImages = new LinkedHashMap<>();
    /**
     * Scratch list rebuilt from storyImages on each image tap and passed to the viewer.
     */
    private ArrayList<MediaType> storyImageList = new ArrayList<>();
    /**
     * Related stories; once filled, a later showStoryType or a recreated fragment replays them
     * through showStories instead of asking the presenter again.
     */
    ArrayList<WhatsHotEntity> similarStories = new ArrayList<>();
    /**
     * Cover media entries with a non-empty URL, accumulated by showMoreStories; while non-empty,
     * setupHeaderCover shows the pager instead of the single cover image.
     */
    ArrayList<WhatsHotEntity> contentStories = new ArrayList<>();
    /**
     * Set to "content_" plus storyId on each delivery of either path.
     */
    public String contentKey = "";
    /**
     * Entity-path counterpart of storyAdapter, created by the first setupEntityAdapter call.
     */
    CollectionStoryAdapter4 adapter;
    /**
     * Entity-path counterpart of story; null until initEntity finds it in the cache or showEntity
     * delivers it.
     */
    private WhatshotNewEntities newEntity;
    /**
     * Entity-path counterpart of isPartialData, set from newEntity.isPartialData() == 1.
     */
    private boolean partialData = true;
    /**
     * Entity-path related list, saved under the same "similar_stories" key as similarStories.
     */
    ArrayList<WhatshotNewEntities> similarEntities = new ArrayList<>();

    /**
     * Does nothing until a story is loaded; the ContentPresenter cast holds because onClick sends
     * entity-path share taps to shareEntity instead.
     */
    private void shareStory() {
        if (story != null) {
            ShareHelper.withActivity(activity).share("allApps", story);
            WhatsHotGA.tapped(screenName, "Android_Share", "Shared Story", gaLabel);
            ((ContentPresenter) presenter).trackShare(storyId, storyType);
        }
    }

    /**
     * Builds the ContentPresenter variant: with no "new_entity" flag createPresenter picks
     * ContentPresenter, and init reads "type", "id" and "gaLabel" back from this bundle.
     */
    public static StoryDetailFragment newInstance(String entityId, String type, String gaLabel, StoryType story) {
        StoryDetailFragment fragment = new StoryDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        bundle.putString("id", entityId);
        bundle.putString("gaLabel", gaLabel);
        bundle.putParcelable("story_item", story);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Method called to handle scroll position, to show hide toolbar and set transparency
     */
    private void handleScroll(int scrollY) {
        // The icon is refreshed first, from the unclamped totalScrollY. Example with headerHeight
        // 600 and a 112-pixel toolbar: the threshold is 600 - 224 = 376, so scrollY 400 fades the
        // toolbar in and 300 fades it out; -50 is clamped to 0 and 900 to 600 before the test.
        updateBookmarkIcon();
        DebugLog.logKeyValue(TAG, "onScrolled called with dy: " + scrollY);

        // Clamping changes only this local copy; totalScrollY keeps the raw sum.
        if (scrollY < 0) {
            scrollY = 0;
        }
        if (scrollY > headerHeight) {
            scrollY = headerHeight;
        }

        if (scrollY > headerHeight - (binding.toolbar.getMeasuredHeight() * 2)) {
            fadeInToolbar();
        } else {
            fadeOutToolbar();
        }
    }

    /**
     * Appends "/5" and pads whole numbers with ".0", so "4" becomes "4.0/5" and "3.5" becomes
     * "3.5/5". The span covers every character but the last, so in "4.0/5" the "4.0/" is black and
     * the final "5" keeps the view's own colour. text must be non-null.
     */
    private void setRatingText(TextView view, String text) {
        String strRating;
        if (!text.contains(".")) {
            strRating = text + ".0/5";
        } else {
            strRating = text + "/5";
        }
        Spannable str = new SpannableString(strRating);
        str.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.default_text_black)), 0, strRating.length() - 1, 0);
        view.setText(str);
    }

    /**
     * Method to define adapter for list and attach it.
     */
    private void setupAdapter() {
        // Hides the footer quote and spacer while the story is partial, so they appear when a full
        // result arrives and this runs again; needs story, headerBinding and footerBinding already
        // set.
        ViewUtils.setVisibility(isPartialData ? View.GONE : View.VISIBLE, footerBinding.detailBottomLayout.quoteContainer);
        ViewUtils.setVisibility(isPartialData ? View.GONE : View.VISIBLE, footerBinding.extraSpaceAboveContainer);
        setupHeaderCover();

        // The first call builds the adapter with the header and footer roots and attaches it to
        // the list; later calls keep it and refresh it with the current items.
        if (storyAdapter == null) {
            storyAdapter = new CollectionStoryAdapter3(activity);
            storyAdapter.setHtmlJsonListener(this);
            storyAdapter.setScreenName(screenName);
            storyAdapter.setGaLabel(gaLabel + " - Story Collections Item");
            storyAdapter.setInteractor(this);
            storyAdapter.setHeaderView(headerBinding.getRoot());
            storyAdapter.setFooterView(footerBinding.getRoot());
            storyAdapter.setStoryItems(story.getItems());
            // The view cache holds four plus one per story item, so six items give ten and null or
            // empty items give four.
            int cacheSize = AppUtils.isEmptyObject(story.getItems()) ? 0 : story.getItems().size();
            binding.storyList.setItemViewCacheSize(4 + cacheSize);
            binding.storyList.setAdapter(storyAdapter);
        } else {
            int cacheSize = AppUtils.isEmptyObject(story.getItems()) ? 0 : story.getItems().size();
            binding.storyList.setItemViewCacheSize(4 + cacheSize);
            storyAdapter.setStoryItems(story.getItems());
            storyAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Method to show and handle adapter header cover view.
     */
    private void setupHeaderCover() {
        // Picks one of three headers: no cover shrinks the cover and spacer to toolbar height on
        // white with no gradient; a cover with loaded cover media shows the pager instead of the
        // image; a cover alone shows the full-height image with its gradient.
        if (story.getAppCover() == null) {
            headerBinding.ivCover.getLayoutParams().height = (int) getResources().getDimension(R.dimen.toolbar_height);
            headerBinding.dummyView.getLayoutParams().height = (int) getResources().getDimension(R.dimen.toolbar_height);
            headerBinding.gradient.setVisibility(View.GONE);
            headerBinding.dummyView.setOnClickListener(null);
            headerBinding.dummyView.setBackgroundColor(Color.WHITE);
        } else if (contentStories.size() > 0) {
            ViewUtils.setVisibility(View.GONE, headerBinding.ivCover);
            ViewUtils.setVisibility(View.VISIBLE, headerBinding.viewPagerShopping);
        } else {
            ViewUtils.setVisibility(View.VISIBLE, headerBinding.ivCover);
            ViewUtils.setVisibility(View.GONE, headerBinding.viewPagerShopping);
            headerBinding.ivCover.getLayoutParams().height = (int) getResources().getDimension(R.dimen.detail_header_new_event_height);
            headerBinding.dummyView.getLayoutParams().height = (int) getResources().getDimension(R.dimen.detail_header_new_event_height);
            headerBinding.gradient.setVisibility(View.VISIBLE);
            headerBinding.ivCover.setMediaType(story.getAppCover());
            headerBinding.ivCover.setTotalImageCount(1);
            // Tapping the cover opens the full-screen viewer on a one-item list holding the cover;
            // the check re-reads the cover at tap time.
            headerBinding.ivCover.setDetailHeaderMediaListener(new DetailHeaderMediaView.DetailHeaderMediaListener() {
                @Override
                public void onImageClicked(MediaType mediaType) {
                    if (story.getAppCover() != null) {
                        ArrayList<MediaType> mediaList = new ArrayList<>();
                        mediaList.add(story.getAppCover());
                        startActivity(MediaFullScreenActivity.createIntent(context, mediaList));
                    }
                }

                @Override
                public void onMoreClicked() {
                }
            });
        }
    }

    /**
     * Method to set listener for scrollin list and variables to be queries on Scrolling.
     */
    private void setupScrollListener() {
        // headerHeight is assigned on the next lines, so the icon decision made here still sees
        // its earlier value, zero on first setup.
        updateBookmarkIcon();
        binding.toolbar.setOnClickListener(this);
        headerHeight = (int) getResources().getDimension(R.dimen.event_detail_header_height);
        // With a cover the toolbar fades as the list scrolls; without one it is fixed to dark
        // icons on translucent white, and the listener only keeps totalScrollY current for
        // scrollToTop.
        if (story.getAppCover() != null) {
            binding.storyList.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    totalScrollY += dy;
                    handleScroll(totalScrollY);
                }

            });
        } else {
            binding.storyList.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    totalScrollY += dy;
                }

            });
            binding.backButton.setImageResource(R.drawable.back_arrow);
            binding.shareButton.setImageResource(R.drawable.share_dark);
            binding.toolbar.setBackgroundColor(ContextCompat.getColor(activity, R.color.transparent_white));
        }
    }

    /**
     * Go back on click
     */
    private void goBack() {
        activity.onBackPressed();
    }

    /**
     * Make toolbar visible.
     */
    private void fadeInToolbar() {
        // Dark icons on translucent white, used once the list has scrolled past the threshold.
        DebugLog.logKeyValue(TAG, "Toolbar: fadeIn");
        binding.backButton.setImageResource(R.drawable.back_arrow);
        binding.shareButton.setImageResource(R.drawable.share_dark);
        binding.toolbar.setBackgroundColor(ContextCompat.getColor(activity, R.color.transparent_white));
    }

    /**
     * make toolbar settings on Scroll out.
     */
    private void fadeOutToolbar() {
        // White icons on a transparent toolbar, used while the cover image still lies under it.
        DebugLog.logKeyValue(TAG, "Toolbar: fadeOut");
        binding.backButton.setImageResource(R.drawable.back_arrow_white);
        binding.shareButton.setImageResource(R.drawable.share_white);
        binding.toolbar.setBackgroundColor(ContextCompat.getColor(activity, R.color.transparent));
    }

    /**
     * To setup Tags for the story
     */
    private void setupTags() {
        // Shows only the first tag, trimmed; a null first tag gives empty text, and with no tags
        // tvTag keeps whatever visibility the layout gave it.
        ArrayList<InterestModel> tags = story.getTags();
        if (!AppUtils.isEmptyObject(tags) && tags.size() > 0) {
            InterestModel interestModel = tags.get(0);
            String tagString = interestModel != null ? AppUtils.trimOrEmpty(interestModel.getLabel()) : "";
            headerBinding.tvTag.setText(tagString);
            headerBinding.tvTag.setOnClickListener(this);
            ViewUtils.setVisibility(View.VISIBLE, headerBinding.tvTag);
        }
    }

    /**
     * To setup reaction count for the story
     */
    private void setupReactionCount() {
        // Counts below 100 leave the reaction text untouched; at 100 or more the formatted count
        // is shown. A non-numeric count makes Long.valueOf throw NumberFormatException.
        String reactionCount = story.getReactionCount();
        if (!AppUtils.isEmptyObject(reactionCount)) {
            long reactionCountLong = Long.valueOf(reactionCount);
            if (reactionCountLong >= 100) {
                headerBinding.tvReation.setText(AppUtils.formatReactionCount(Long.valueOf(reactionCount)));
            }
        }
    }

    /**
     * Method to attach click listeners to UI components
     */
    private void setupClickListeners() {
        // The bookmark button reports through liked and unLiked, not onClick, so its id case in
        // onClick is reached only if something else routes a click to it.
        binding.backButton.setOnClickListener(this);
        binding.bookmarkButton.setOnLikeListener(this);
        binding.shareButton.setOnClickListener(this);
    }

    /**
     * Method to setup critic story related views.
     */
    private void setupCriticReview() {
        // Runs only for the type "criticReview", compared without case. An empty rating string
        // counts as zero, so that bar shows 0 and its label reads "0.0/5"; a non-numeric one makes
        // Float.parseFloat throw.
        if (story.getType().equalsIgnoreCase("criticReview")) {
            ViewUtils.setVisibility(View.VISIBLE, headerBinding.criticSection.rootLayout);
            headerBinding.criticSection.ratingFood.setRating(story.getCriticFoodRating().isEmpty() ? 0 : Float.parseFloat(story.getCriticFoodRating()));
            headerBinding.criticSection.ratingService.setRating(story.getCriticServiceRating().isEmpty() ? 0 : Float.parseFloat(story.getCriticServiceRating()));
            headerBinding.criticSection.ratingDecor.setRating(story.getCriticDecorRating().isEmpty() ? 0 : Float.parseFloat(story.getCriticDecorRating()));
            setRatingText(headerBinding.criticSection.foodRating, story.getCriticFoodRating().isEmpty() ? "0" : story.getCriticFoodRating());
            setRatingText(headerBinding.criticSection.serviceRating, story.getCriticServiceRating().isEmpty() ? "0" : story.getCriticServiceRating());
            setRatingText(headerBinding.criticSection.decorRating, story.getCriticDecorRating().isEmpty() ? "0" : story.getCriticDecorRating());
            if (story.getPlaceInfo() != null) {
                // The place comes from the application cache by the story's place info; it is
                // final so the map listener can capture it.
                final PlaceType place = WhatsHotApplication.getCachedEntity(story.getPlaceInfo());
                DebugLog.assertNotNull(place);
                DebugLog.logKeyValue(TAG, place.getName() + " " + place.getFollowing());
                ViewUtils.setVisibility(View.VISIBLE, headerBinding.criticPlaceInfo.cardContainer);
                // The first contact number is shown and the row becomes tappable; with no numbers
                // the call row is hidden.
                if (place.getContact() != null && place.getContact().size() > 0) {
                    ViewUtils.setVisibility(View.VISIBLE, headerBinding.criticPlaceInfo.callContainer);
                    headerBinding.criticPlaceInfo.phoneText.setText(place.getContact().get(0));
                    headerBinding.criticPlaceInfo.callContainer.setOnClickListener(this);
                } else {
                    ViewUtils.setVisibility(View.GONE, headerBinding.criticPlaceInfo.callContainer);
                }
                if (place.getLocation() != null) {
                    ViewUtils.setVisibility(View.VISIBLE, headerBinding.criticPlaceInfo.mapContainer);
                    headerBinding.criticPlaceInfo.venueText.setText(place.getName());
                    // Prefers the locality name and falls back to the full address when the
                    // locality is empty.
                    headerBinding.criticPlaceInfo.addressText.setText(place.getLocation().getLocalityName().isEmpty() ? place.getLocation().getAddress() : place.getLocation().getLocalityName());
                } else {
                    ViewUtils.setVisibility(View.GONE, headerBinding.criticPlaceInfo.mapContainer);
                }
                // The listener reads the place's location and name when tapped.
                headerBinding.criticPlaceInfo.mapContainer.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        AppUtils.openInMaps(context, place.getLocation(), place.getName());
                    }
                });
                headerBinding.criticPlaceInfo.moreInfoText.setOnClickListener(this);
            }
        }
    }

    /**
     * To setup author of the story
     */
    private void setupAuthor() {
        // Hides the author block when there is no author info; otherwise it loads the author image
        // with a placeholder at the author dimension and fills name and time.
        UserInfo userInfo = story.getAuthorInfo();
        if (userInfo == null) {
            ViewUtils.setVisibility(View.GONE, headerBinding.rlAuthorInfo);
        } else {
            ViewUtils.setVisibility(View.VISIBLE, headerBinding.rlAuthorInfo);
            headerBinding.rlAuthorInfo.setOnClickListener(this);
            ImageRequest
                    .builder()
                    .placeholder(R.drawable.emptyprofile)
                    .mediaType(userInfo.getImage())
                    .cacheable()
                    .width(AppUtils.dimenPx(headerBinding.ivWriterImage.getContext(), R.dimen.author_image_dimention))
                    .height(AppUtils.dimenPx(headerBinding.ivWriterImage.getContext(), R.dimen.author_image_dimention))
                    .into(headerBinding.ivWriterImage)
                    .load();

            // The name is trimmed only for the emptiness test; the untrimmed name is what gets
            // displayed.
            if (!AppUtils.isEmptyObject(AppUtils.trimOrEmpty(userInfo.getName()))) {
                ViewUtils.setVisibility(View.VISIBLE, headerBinding.tvWriterName);
                headerBinding.tvWriterName.setText(story.getAuthorInfo().getName());
            } else {
                ViewUtils.setVisibility(View.GONE, headerBinding.tvWriterName);
            }
            // A publish time of zero hides the time line; otherwise the AppUtils.timeAgo text is
            // shown with " ago" appended.
            if (story.getPublishTime() == 0) {
                ViewUtils.setVisibility(View.GONE, headerBinding.tvStoryTime);
            } else {
                ViewUtils.setVisibility(View.VISIBLE, headerBinding.tvStoryTime);
                String timeAgo = AppUtils.timeAgo(story.getPublishTime());
                timeAgo = timeAgo + " ago";
                headerBinding.tvStoryTime.setText(timeAgo);
            }

            // setLetterSpacing exists only from API 21, so older devices keep default spacing.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                headerBinding.tvWriterName.setLetterSpacing(0.16f);
                headerBinding.tvStoryTime.setLetterSpacing(0.08f);
            }
        }
    }

    /**
     * To setup description section of the story.
     */
    private void setupDescription() {
        // Renders the body only for full data with a description; structured body params win, and
        // the raw description is loaded as web content otherwise. The interactor is set before the
        // params so the view can report back while parsing.
        if (!AppUtils.isEmptyObject(story.getDescription()) && !isPartialData) {
            if (!AppUtils.isEmptyObject(story.getBodyParams())) {
                headerBinding.tvDescription.setHtmlJsonInteractor(this);
                headerBinding.tvDescription.setHtmlJson(story.getBodyParams());
            } else {
                headerBinding.tvDescription.setWebContent(story.getDescription());
            }
        }
    }

    /**
     * Method to move scroll list of story to top of story
     */
    private void scrollToTop() {
        // Skipped when totalScrollY says the list is already at or above the top.
        if (binding.storyList != null && totalScrollY > 0) {
            binding.storyList.smoothScrollToPosition(0);
        }

    }

    /**
     * Called to set interested users.
     */
    private void setupInterestedUsers() {
        // Shows the counter with " Interested" and up to four avatars. The checks cascade, each
        // making avatars up to its own index visible and loading that index's picture: with three
        // users the first three blocks load pictures one to three and the fourth block is skipped;
        // with four users all four load. getUsers() must be non-null.
        if (story.getInterestedData() != null) {
            ViewUtils.setVisibility(View.VISIBLE, headerBinding.tvInterestedPeople);
            headerBinding.tvInterestedPeople.setText(story.getInterestedData().getCounter() + " Interested");
            if (story.getInterestedData().getUsers().size() >= 1) {
                ViewUtils.setVisibility(View.VISIBLE, headerBinding.ivInterestedPeople1);
                ImageRequest
                        .builder()
                        .placeholder(R.drawable.emptyprofile)
                        .url(story.getInterestedData().getUsers().get(0).getProfile_pic_url())
                        .cacheable()
                        .width(AppUtils.dimenPx(headerBinding.ivInterestedPeople1.getContext(), R.dimen.author_image_dimention))
                        .height(AppUtils.dimenPx(headerBinding.ivInterestedPeople1.getContext(), R.dimen.author_image_dimention))
                        .into(headerBinding.ivInterestedPeople1)
                        .load();
            } else {
                ViewUtils.setVisibility(View.GONE, headerBinding.ivInterestedPeople2);
                ViewUtils.setVisibility(View.GONE, headerBinding.ivInterestedPeople3);
                ViewUtils.setVisibility(View.GONE, headerBinding.ivInterestedPeople4);
            }
            if (story.getInterestedData().getUsers().size() >= 2) {
                ViewUtils.setVisibility(View.VISIBLE, headerBinding.ivInterestedPeople1);
                ViewUtils.setVisibility(View.VISIBLE, headerBinding.ivInterestedPeople2);
                ImageRequest
                        .builder()
                        .placeholder(R.drawable.emptyprofile)
                        .url(story.getInterestedData().getUsers().get(1).getProfile_pic_url())
                        .cacheable()
                        .width(AppUtils.dimenPx(headerBinding.ivInterestedPeople2.getContext(), R.dimen.author_image_dimention))
                        .height(AppUtils.dimenPx(headerBinding.ivInterestedPeople2.getContext(), R.dimen.author_image_dimention))
                        .into(headerBinding.ivInterestedPeople2)
                        .load();
            } else {
                ViewUtils.setVisibility(View.GONE, headerBinding.ivInterestedPeople3);
                ViewUtils.setVisibility(View.GONE, headerBinding.ivInterestedPeople4);
            }
            if (story.getInterestedData().getUsers().size() >= 3) {
                ViewUtils.setVisibility(View.VISIBLE, headerBinding.ivInterestedPeople1);
                ViewUtils.setVisibility(View.VISIBLE, headerBinding.ivInterestedPeople2);
                ViewUtils.setVisibility(View.VISIBLE, headerBinding.ivInterestedPeople3);
                ImageRequest
                        .builder()
                        .placeholder(R.drawable.emptyprofile)
                        .url(story.getInterestedData().getUsers().get(2).getProfile_pic_url())
                        .cacheable()
                        .width(AppUtils.dimenPx(headerBinding.ivInterestedPeople3.getContext(), R.dimen.author_image_dimention))
                        .height(AppUtils.dimenPx(headerBinding.ivInterestedPeople3.getContext(), R.dimen.author_image_dimention))
                        .into(headerBinding.ivInterestedPeople3)
                        .load();
            } else {
                ViewUtils.setVisibility(View.GONE, headerBinding.ivInterestedPeople4);
            }
            if (story.getInterestedData().getUsers().size() >= 4) {
                ViewUtils.setVisibility(View.VISIBLE, headerBinding.ivInterestedPeople1);
                ViewUtils.setVisibility(View.VISIBLE, headerBinding.ivInterestedPeople2);
                ViewUtils.setVisibility(View.VISIBLE, headerBinding.ivInterestedPeople3);
                ViewUtils.setVisibility(View.VISIBLE, headerBinding.ivInterestedPeople4);
                ImageRequest
                        .builder()
                        .placeholder(R.drawable.emptyprofile)
                        .url(story.getInterestedData().getUsers().get(3).getProfile_pic_url())
                        .cacheable()
                        .width(AppUtils.dimenPx(headerBinding.ivInterestedPeople4.getContext(), R.dimen.author_image_dimention))
                        .height(AppUtils.dimenPx(headerBinding.ivInterestedPeople4.getContext(), R.dimen.author_image_dimention))
                        .into(headerBinding.ivInterestedPeople4)
                        .load();
            }
        }
    }

    /**
     * To Bookmark a story and show login or signup screen.
     */
    private void onBookmarkClicked() {
        // Without a signed-in user it plays the host's scale-down animation, which needs the host
        // to be a HomeScreenActivity, then starts the login popup with request code 103 that
        // onActivityResult matches; the button is reset to unliked because nothing was bookmarked
        // yet.
        UserInfo user = AppUtils.getCurrentUser();
        if (user == null) {
            DebugLog.logKeyValue(TAG, "UserInfo is null, starting loginpopup activity");
            ((HomeScreenActivity) activity).animateScaleDown(new HomeScreenActivity.OnAnimationEndListener() {
                @Override
                public void onAnimationDone() {
                    // The animation finishes later, so the activity is fetched again and the
                    // request skipped if the fragment is detached by then.
                    if (getActivity() != null) {
                        getActivity().
                                startActivityForResult(LoginPopUpActivity.
                                        createIntent(activity, screenName, story), 103);
                    }
                }
            });

            binding.bookmarkButton.setLiked(false);
        } else {
            // With a user, the stored bookmark state flips, the icon is refreshed to match and the
            // tap is tracked.
            BookmarkManager.getInstance().toggleFollow(story);
            updateBookmarkIcon();
            WhatsHotGA.tapped(screenName, "Android Bookmark", "Bookmarked Story", gaLabel);
        }
    }

    /**
     * To update bookmark icon of story
     */
    private void updateBookmarkIcon() {
        // With a cover, the unselected icon follows the toolbar: dark past the threshold
        // handleScroll uses, white above it. The selected check runs last so a bookmarked story
        // shows the selected icon at any scroll position, and it reads the cached copy of the
        // story rather than this.story.
        if (story.getAppCover() != null) {
            if (totalScrollY > headerHeight - (binding.toolbar.getMeasuredHeight() * 2)) {
                binding.bookmarkButton.setUnlikeDrawableRes(R.drawable.icon_header_dark_bookmark);
            } else {

                binding.bookmarkButton.setUnlikeDrawableRes(R.drawable.icon_header_white_bookmark);
            }
        }
        if (story != null && WhatsHotApplication.getCachedEntity(story).getFollowing() == 1) {
            binding.bookmarkButton.setUnlikeDrawableRes(R.drawable.icon_header_dark_bookmark_selected);
        }
    }

    /**
     * To open author profile screen for the story author.
     */
    private void openAuthorProfile() {
        // Nothing happens without a story or a host interactor.
        if (story != null && getInteractor() != null) {
            getInteractor().onNewFragment(AuthorFragment.newInstance(story.getAuthorInfo()));
        }
    }

    /**
     * Header content is filled from this adapter callback through populateViews, not from
     * initViews.
     */
    @Override
    public void onHeaderBound() {
        populateViews();
    }

    /**
     * isNewEntity reads presenter, so the presenter must already exist when this runs. Otherwise
     * the story is only taken from the application cache: a "content" type reads getStory and any
     * other type getCriticStory, and an empty id or type leaves story null for initViews to
     * request.
     */
    @Override
    protected void init(Bundle args) {
        if (isNewEntity()) {
            initEntity(args);
            return;
        }
        if (args != null) {
            storyType = AppUtils.trimOrEmpty(args.getString("type"));
            storyId = AppUtils.trimOrEmpty(args.getString("id"));
            // Replaces the empty list with whatever the bundle holds under "similar_stories".
            similarStories = args.getParcelableArrayList("similar_stories");
            totalScrollY = args.getInt("totalYScroll");
            gaLabel = args.getString("gaLabel");
            if (!AppUtils.isEmptyObject(storyId) && !AppUtils.isEmptyObject(storyType)) {
                if (storyType.equalsIgnoreCase("content")) {
                    story = WhatsHotApplication.getStory(storyId);
                } else {
                    story = WhatsHotApplication.getCriticStory(storyId);
                }
            }
        }
    }

    /**
     * The first delivery stores the story and builds all views through initViews; later ones
     * replace the story and refresh only the interested users here, the rest following from
     * setupAdapter below.
     */
    @Override
    public void showStoryType(StoryType story) {
        hideProgress();
        // True only on a first, full delivery; initViews below then already calls loadMedia, so
        // the media request at the end is skipped rather than sent twice.
        boolean mediaRequested = this.story == null && story.isPartialData() != 1;
        if (this.story == null) {
            this.story = story;
            initViews();
        } else {
            this.story = story;
            setupInterestedUsers();
        }
        indexEntity(this.story);
        cacheEntity(this.story);
        contentKey = "content_" + storyId;

        // Recomputed after initViews so the following setupAdapter shows the footer once a full
        // result replaces a partial one.
        isPartialData = this.story.isPartialData() == 1;
        DebugLog.logKeyValue(TAG, "is partial data: setFullStoryData: " + this.story.isPartialData());
        setupAdapter();
        // Stored lists are replayed through showStories and showMoreStories instead of being
        // requested again.
        if (AppUtils.isEmptyObject(similarStories)) {
            ((ContentPresenter) presenter).loadSimilarEntities(this.story.getId());
        } else {
            showStories(similarStories);
        }
        if (AppUtils.isEmptyObject(contentStories)) {
            if (!mediaRequested) {
                ((ContentPresenter) presenter).loadMedia(this.story.getId());
            }
        } else {
            showMoreStories(contentStories);
        }
    }

    /**
     * Errors that arrive before the header is inflated are dropped.
     */
    @Override
    public void showError(ApiException exception) {
        if (headerBinding != null) {
            headerBinding.storyDetailProgressLayout.showError(exception);
        }
    }

    /**
     * The list is stored even when the footer is missing, so initViews or showStoryType can replay
     * it once views exist.
     */
    @Override
    public void showStories(ArrayList<WhatsHotEntity> stories) {
        similarStories = stories;
        if (footerBinding != null) {
            footerBinding.latestStories.setBaseInteractor(getInteractor());
            footerBinding.latestStories.setGaLabel("Similar Stories", screenName);
            footerBinding.latestStories.setEntitiesContent(activity, "Related Stories", similarStories);
        }
    }

    /**
     * Records body images as they are reported; onStoryImageClicked later turns the map into the
     * viewer list.
     */
    @Override
    public void addStoryImageToList(String imageUrl, MediaType media) {
        storyImages.put(imageUrl, media);
    }

    /**
     * Appends the delivered entries whose URL is not empty to contentStories, then shows a pager
     * over contentStories when the delivered list is non-empty and the single cover image
     * otherwise. Each entry's getUrl() must be non-null.
     */
    @Override
    public void showMoreStories(ArrayList<WhatsHotEntity> more) {
        // the stored list is passed back in when already loaded; adding it to itself would never end
        if (more != contentStories) {
            for (int i = 0; i < more.size(); i++) {
                if (!more.get(i).getUrl().equals("")) {
                    contentStories.add(more.get(i));
                }
            }
        }
        // The pager opens on page zero, so the previous arrow starts hidden and the next one
        // shown; a single item hides both arrows and the indicator.
        if (more.size() > 0) {
            ViewUtils.setVisibility(View.GONE, headerBinding.ivCover);
            ViewUtils.setVisibility(View.VISIBLE, headerBinding.viewPagerShopping);
            ViewUtils.setVisibility(View.GONE, headerBinding.ivPrevBtn);
            ViewUtils.setVisibility(View.VISIBLE, headerBinding.ivNextBtn);
            ViewUtils.setVisibility(View.VISIBLE, headerBinding.indicator);
            if (more.size() == 1) {
                ViewUtils.setVisibility(View.GONE, headerBinding.ivPrevBtn);
                ViewUtils.setVisibility(View.GONE, headerBinding.ivNextBtn);
                ViewUtils.setVisibility(View.GONE, headerBinding.indicator);
            }
            // Each call builds a new pager adapter and adds one more page listener to the pager.
            final StoryCoverPagerAdapter adapter = new StoryCoverPagerAdapter(getActivity(), contentStories, story);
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
                    // Arrows are updated only when scrolling settles. With three pages, page 0
                    // hides previous and shows next, page 1 shows both, and page 2 shows previous
                    // and hides next.
                    if (state == ViewPager.SCROLL_STATE_IDLE) {
                        int pos = headerBinding.viewPagerShopping.getCurrentItem();
                        if (pos == 0) {
                            ViewUtils.setVisibility(View.GONE, headerBinding.ivPrevBtn);
                        } else
                            ViewUtils.setVisibility(View.VISIBLE, headerBinding.ivPrevBtn);
                        if (pos == adapter.getCount() - 1) {
                            ViewUtils.setVisibility(View.GONE, headerBinding.ivNextBtn);
                        } else
                            ViewUtils.setVisibility(View.VISIBLE, headerBinding.ivNextBtn);
                    }
                }
            });
        } else {
            // With nothing delivered, the cover image returns and the pager and arrows are hidden.
            ViewUtils.setVisibility(View.VISIBLE, headerBinding.ivCover);
            ViewUtils.setVisibility(View.GONE, headerBinding.ivPrevBtn);
            ViewUtils.setVisibility(View.GONE, headerBinding.ivNextBtn);
            ViewUtils.setVisibility(View.GONE, headerBinding.viewPagerShopping);
        }
    }

    /**
     * Each call builds a new presenter through createPresenter rather than returning the held one.
     */
    protected BasePresenter getPresenter() {
        return createPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_story_detail;
    }

    /**
     * Without a story it only requests the detail; showStoryType stores the first result and calls
     * back here.
     */
    @Override
    public void initViews() {
        if (isNewEntity()) {
            initEntityViews();
            return;
        }

        if (story == null) {
            ((ContentPresenter) presenter).loadContentDetail(storyId, storyType);
        } else {
            // Order matters: the scroll listener sets headerHeight, and both bindings are inflated
            // with attachToParent false before setupAdapter, which reads them and gives their
            // roots to the adapter to place.
            isPartialData = story.isPartialData() == 1;
            setupClickListeners();
            setupScrollListener();
            // The layout manager lays out ahead by twice the screen height.
            binding.storyList.setLayoutManager(new PreCachingLayoutManager(activity, DisplayUtils.getInstance().getScreenHeight() * 2));
            headerBinding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.custom_story_header_layout, binding.storyList, false);
            footerBinding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.custom_story_footer_layout, binding.storyList, false);
            footerBinding.detailBottomLayout.quoteText.setText(ConstantsManager.getRandomQuote());
            setupAdapter();
            setupInterestedUsers();
            DebugLog.logKeyValue(TAG, "is partial data: " + isPartialData);

            // Partial data shows progress and asks for the full detail, which arrives in
            // showStoryType; full data goes straight to related stories and cover media, replaying
            // lists already held.
            if (isPartialData) {
                showProgress();
                ((ContentPresenter) presenter).loadContentDetail(storyId, storyType);
            } else {
                if (AppUtils.isEmptyObject(similarStories)) {
                    ((ContentPresenter) presenter).loadSimilarEntities(story.getId());
                } else {
                    showStories(similarStories);
                }
                if (AppUtils.isEmptyObject(contentStories)) {
                    ((ContentPresenter) presenter).loadMedia(story.getId());
                } else {
                    showMoreStories(contentStories);
                }
            }
        }
    }

    /**
     * Progress lives in the header's progress layout, so before inflation this does nothing.
     */
    @Override
    public void hideProgress() {
        if (headerBinding != null) {
            headerBinding.storyDetailProgressLayout.showProgress(false);
        }
    }

    /**
     * Dropped when there is no host interactor.
     */
    @Override
    public void goToPreviousFragment() {
        if (getInteractor() != null) {
            getInteractor().goToPreviousFragment();
        }
    }

    /**
     * Only the entity newInstance writes "new_entity"; missing arguments or a false flag give
     * ContentPresenter.
     */
    @Override
    protected BasePresenter2 createPresenter() {
        return getArguments() != null && getArguments().getBoolean("new_entity") ? new StoryPresenter() : new ContentPresenter();
    }

    /**
     * The restaurant and new-entity story detail runs on StoryPresenter; every other story on
     * ContentPresenter.
     */
    private boolean isNewEntity() {
        return presenter instanceof StoryPresenter;
    }

    /**
     * Same guard as hideProgress: a no-op until the header exists.
     */
    @Override
    public void showProgress() {
        if (headerBinding != null) {
            headerBinding.storyDetailProgressLayout.showProgress(true);
        }
    }

    /**
     * Needs story and headerBinding. Registers header taps for the author and the pager arrows,
     * then fills author, summary, body, tags, reactions, critic data and title.
     */
    public void populateViews() {
        headerBinding.ivWriterImage.setOnClickListener(this);
        headerBinding.rlAuthorInfo.setOnClickListener(this);
        headerBinding.ivPrevBtn.setOnClickListener(this);
        headerBinding.ivNextBtn.setOnClickListener(this);
        setupAuthor();

        if (story.getSummary() != null && !story.getSummary().isEmpty()) {
            ViewUtils.setVisibility(View.VISIBLE, headerBinding.tvStorySummary);
            // Earlier children are removed so repeated binding leaves one summary view; the text
            // carries the "To the point: " prefix.
            headerBinding.tvStorySummary.removeAllViews();
            headerBinding.tvStorySummary.addView(headerBinding.tvStorySummary.setText("To the point: " + story.getSummary()));
        } else
            ViewUtils.setVisibility(View.GONE, headerBinding.tvStorySummary);
        setupDescription();
        setupTags();
        setupReactionCount();

        setupCriticReview();
        headerBinding.tvStoryTitle.setText(story.getName());
    }

    /**
     * Both like callbacks run the same toggle, so the button's own state is not read and the
     * stored bookmark state decides the outcome.
     */
    @Override
    public void liked(CustomLikeButton likeButton) {
        if (isNewEntity()) toggleBookmark(); else onBookmarkClicked();
    }

    /**
     * Acts only on RESULT_OK with a signed-in user, data and an "intent_entity". Code 103 is the
     * login popup from a bookmark tap: if the returned entity is this story by trimmed,
     * case-insensitive id, the bookmark is toggled and the button set from the story's following
     * flag. Code 105 toggles the returned entity and refreshes likes when the story is a
     * collection.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (isNewEntity()) {
            onEntityActivityResult(requestCode, resultCode, data);
            return;
        }
        if (resultCode == Activity.RESULT_OK && AppUtils.getCurrentUser() != null && data != null) {
            WhatsHotEntity entity = data.getParcelableExtra("intent_entity");
            if (entity != null) {
                if (requestCode == 103) {
                    if (AppUtils.trimOrEmpty(entity.getId()).equalsIgnoreCase(AppUtils.trimOrEmpty(storyId))) {
                        BookmarkManager.getInstance().toggleFollow(story);
                        binding.bookmarkButton.setLiked(story.getFollowing() == 1);
                    }
                } else if (requestCode == 105) {
                    BookmarkManager.getInstance().toggleFollow(entity);
                    if (storyAdapter != null && story != null && AppUtils.trimOrEmpty(story.getContentType()).equalsIgnoreCase("collection")) {
                        storyAdapter.refreshLikes(binding.storyList);
                    }
                }
            }
        }
    }

    /**
     * Entity-path clicks go to onEntityClick; the rest are routed by view id.
     */
    @Override
    public void onClick(View view) {
        if (isNewEntity()) {
            onEntityClick(view);
            return;
        }
        switch (view.getId()) {
            case R.id.iv_back:
                goBack();
                break;
            case R.id.iv_bookmark:
                onBookmarkClicked();
                break;
            case R.id.iv_share:
                shareStory();
                break;
            case R.id.iv_writer_image:
            case R.id.rl_author_info:
                openAuthorProfile();
                break;
            case R.id.toolbar:
                scrollToTop();
                break;
            case R.id.more_info:
                if (getInteractor() != null) {
                    getInteractor().onNewFragment(AppUtils.createDetailFragment(story.getPlaceInfo(), " Critic Review"));
                }
                break;
            case R.id.iv_next_btn:
                // Arrow taps move the cover pager one page with animation.
                headerBinding.viewPagerShopping.setCurrentItem(headerBinding.viewPagerShopping.getCurrentItem() + 1, true);
                break;
            case R.id.iv_prev_btn:
                headerBinding.viewPagerShopping.setCurrentItem(headerBinding.viewPagerShopping.getCurrentItem() - 1, true);
                break;
            // Opens the interest screen for the first tag; with no tags the tap does nothing.
            case R.id.tv_tag:
                if (getInteractor() != null) {
                    if (story.getTags().size() > 0) {
                        Bundle mediaBundle = new Bundle();
                        mediaBundle.putParcelable("intent_extra_data", story.getTags().get(0));
                        getInteractor().onNewFragment(InterestDetailFragment2.newInstance(mediaBundle, "Detail Screen"));
                    }
                }
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Removes queued handler work and hides any share progress as the fragment goes away.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        handler.removeCallbacksAndMessages(null);
        ShareHelper.withActivity(activity).hideProgress();
    }

    /**
     * Releases body views held by the list while binding is still set, before the superclass
     * detaches.
     */
    @Override
    public void onDetach() {
        if (binding != null) {
            HtmlJsonView.release(binding.storyList);
        }
        super.onDetach();
    }

    /**
     * Adds to the back stack by default.
     */
    @Override
    public void onNewFragment(Fragment newFragment) {
        onNewFragment(newFragment, true);
    }

    /**
     * Dropped when there is no host interactor.
     */
    @Override
    public void onNewFragment(Fragment newFragment, boolean addToBackStack) {
        if (getInteractor() != null) {
            getInteractor().onNewFragment(newFragment, addToBackStack);
        }
    }

    /**
     * Passes results on to PermissionHelper with the host activity.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionHelper.handleResult(getActivity(), requestCode, permissions, grantResults);
    }

    /**
     * resumed is set at the end, so the first resume skips the refresh and later ones refresh
     * collection likes through whichever adapter the current path built.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (story != null && AppUtils.trimOrEmpty(story.getContentType()).equalsIgnoreCase("collection") && storyAdapter != null && resumed) {
            storyAdapter.refreshLikes(binding.storyList);
        }
        if (newEntity != null && AppUtils.trimOrEmpty(newEntity.getContentType()).equalsIgnoreCase("collection") && adapter != null && resumed) {
            adapter.refreshLikeStates(binding.storyList);
        }
        resumed = true;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Whatever the superclass wrote is discarded, so the bundle holds only the keys that
        // init reads. The loaded cover media list is not saved, so it is requested again
        // after recreation.
        outState.clear();
        // Type and id come from the loaded object and become empty strings without one, which
        // makes init skip the cache lookup.
        outState.putString("type", ((story != null) ? story.getType() : ""));
        outState.putString("id", ((story != null) ? story.getId() : ""));
        outState.putParcelableArrayList("similar_stories", similarStories);
        outState.putInt("totalYScroll", totalScrollY);
        outState.putString("gaLabel", gaLabel);
        // On the entity path the same keys are overwritten with the entity's values so initEntity
        // reads them like init does. The presenter choice is not saved here; createPresenter takes
        // it from the arguments.
        if (newEntity != null) {
            outState.putString("type", newEntity.getType());
            outState.putString("id", newEntity.getId());
            outState.putParcelableArrayList("similar_stories", similarEntities);
        }
    }

    /**
     * Rebuilds the viewer list from storyImages in insertion order and opens it at the last entry
     * whose URL matches, ignoring case; null entries are listed but never match. Example: images
     * A, B, C with a tap on B give index 1, and no match keeps index 0.
     */
    @Override
    public void onStoryImageClicked(String url) {
        storyImageList.clear();
        int index = 0;
        for (MediaType media : storyImages.values()) {
            storyImageList.add(media);
            if (media != null && media.getImageUrl().equalsIgnoreCase(url)) {
                index = storyImageList.size() - 1;
            }
        }
        getContext().startActivity(MediaFullScreenActivity.createIntent(getContext(), storyImageList, index));
    }

    /**
     * Same routing as liked, so either button state toggles the stored bookmark.
     */
    @Override
    public void unLiked(CustomLikeButton likeButton) {
        if (isNewEntity()) toggleBookmark(); else onBookmarkClicked();
    }

    /**
     * The keys "type", "id" and "gaLabel" match the ones onSaveInstanceState writes and
     * init reads.
     */
    public static StoryDetailFragment newInstance(String storyId, String storyType, String gaLabel, WhatshotNewEntities
            entity) {
        StoryDetailFragment fragment = new StoryDetailFragment();
        Bundle arguments = new Bundle();
        arguments.putString("type", storyType);
        arguments.putString("id", storyId);
        arguments.putString("gaLabel", gaLabel);
        arguments.putParcelable("story_item", entity);
        // This flag makes createPresenter return StoryPresenter, which moves every branch onto the
        // entity path.
        arguments.putBoolean("new_entity", true);
        fragment.setArguments(arguments);
        return fragment;
    }

    /**
     * Entity-path header content is filled from this adapter callback through bindStory.
     */
    @Override
    public void onHeaderClicked() {
        bindStory();
    }

    /**
     * Entity counterpart of init: newEntity comes from the cache through getNewEntities for a
     * "content" type and getCriticNewEntities otherwise; a null bundle changes nothing.
     */
    private void initEntity(Bundle savedInstanceState) {

        if (savedInstanceState != null) {

            storyType = AppUtils.trimOrEmpty(savedInstanceState.getString("type"));
            storyId = AppUtils.trimOrEmpty(savedInstanceState.getString("id"));
            similarEntities = savedInstanceState.getParcelableArrayList("similar_stories");
            totalScrollY = savedInstanceState.getInt("totalYScroll");
            gaLabel = savedInstanceState.getString("gaLabel");

            if (!AppUtils.isEmptyObject(storyId) && !AppUtils.isEmptyObject(storyType)) {
                if (storyType.equalsIgnoreCase("content")) {
                    newEntity = WhatsHotApplication.getNewEntities(storyId);
                } else {
                    newEntity = WhatsHotApplication.getCriticNewEntities(storyId);
                }
            }
        }
    }

    /**
     * Same rule as handleScroll for the entity path. Example with headerHeight 600 and a 100-pixel
     * toolbar: the threshold is 400, so 450 fades in, 350 fades out, and 700 is capped at 600
     * first.
     */
    private void updateHeaderState(int totalYscroll) {
        updateEntityBookmarkIcon();
        DebugLog.logKeyValue(TAG, "onScrolled called with dy: " + totalYscroll);
        int effectiveTotalY = totalYscroll < 0 ? 0 : totalYscroll;
        effectiveTotalY = Math.min(effectiveTotalY, headerHeight);

        if (effectiveTotalY > headerHeight - binding.toolbar.getMeasuredHeight() * 2) {
            fadeInToolbar();
        } else {
            fadeOutToolbar();
        }
    }

    /**
     * Stored before the footer check so initEntityViews or showEntity can replay the list later.
     */
    @Override
    public void showNewEntities(ArrayList<WhatshotNewEntities> storyArrayList) {
        similarEntities = storyArrayList;
        if (footerBinding != null) {
            footerBinding.entitiesLatestStories.setBaseInteractor(getInteractor());
            footerBinding.entitiesLatestStories.setGaLabel("Similar Stories", screenName);
            footerBinding.entitiesLatestStories.setLatestEntitiesContent(activity, "Related" +
                    " Stories", similarEntities);
        }
    }

    @Override
    public void showEntity(WhatshotNewEntities newEntity) {
        hideProgress();
        // Only the first delivery with no cached story builds the views through initEntityViews. Later
        // deliveries just replace the story and rebind, so bindings and the adapter are created
        // once.
        if (this.newEntity == null) {
            this.newEntity = newEntity;
            initEntityViews();
        } else {
            this.newEntity = newEntity;
        }
        indexEntity(this.newEntity);
        cacheEntity(this.newEntity);

        contentKey = "content_" + storyId;
        DebugLog.logKeyValue(TAG, "is partial data: setFullStoryData: " +
                this.newEntity.isPartialData());
        // Recomputed on every delivery, because the first result may be partial and a later full
        // one clears the flag. The next setupEntityAdapter call then reveals the footer.
        partialData = this.newEntity.isPartialData() == 1;
        setupEntityAdapter();
        // A stored related list is replayed; otherwise it is requested. This path sends no cover
        // media request.
        if (AppUtils.isEmptyObject(similarEntities))
            ((StoryPresenter) presenter).loadSimilarRestaurants(this.newEntity.getId());
        else
            showNewEntities(similarEntities);
    }

    /**
     * Entity counterpart of initViews. Without an entity it only requests the detail, and
     * showEntity stores the first result and calls back here.
     */
    private void initEntityViews() {
        if (newEntity == null) {
            ((StoryPresenter) presenter).loadStoryDetail(storyId, storyType);
        } else {
            partialData = newEntity.isPartialData() == 1;
            setupClickListeners();
            setupEntityScrollListener();
            binding.storyList.setLayoutManager(new PreCachingLayoutManager(activity,
                    DisplayUtils.getInstance().getScreenHeight() * 2));
            // Header and footer bindings must exist before setupEntityAdapter, which reads both for
            // visibility and hands their roots to the adapter.
            headerBinding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout
                    .custom_story_header_layout, binding.storyList, false);
            footerBinding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout
                    .custom_story_footer_layout, binding.storyList, false);

            footerBinding.detailBottomLayout.quoteText.setText(ConstantsManager.getRandomQuote());
            setupEntityAdapter();
            DebugLog.logKeyValue(TAG, "is partial data: " + partialData);
            // Partial data shows progress and asks again for the full detail; full data goes
            // straight to related restaurants.
            if (partialData) {
                showProgress();
                ((StoryPresenter) presenter).loadStoryDetail(storyId, storyType);
            } else {
                if (AppUtils.isEmptyObject(similarEntities))
                    ((StoryPresenter) presenter).loadSimilarRestaurants(newEntity.getId());
                else
                    showNewEntities(similarEntities);
            }
        }
    }

    /**
     * Needs newEntity and both bindings; hides the footer quote and spacer while partialData is
     * true. The first call builds and attaches the adapter, later calls only swap its items.
     */
    private void setupEntityAdapter() {
        ViewUtils.setVisibility(partialData ? View.GONE : View.VISIBLE, footerBinding
                .detailBottomLayout.quoteContainer);
        ViewUtils.setVisibility(partialData ? View.GONE : View.VISIBLE, footerBinding
                .extraSpaceAboveContainer);
        setupHeaderImage();

        if (adapter == null) {
            adapter = new CollectionStoryAdapter4(activity);
            adapter.setHtmlJsonListener(this);
            adapter.setScreenName(screenName);
            adapter.setTrackingLabel(gaLabel + " - Story Collections Item");
            adapter.setInteractor(this);
            adapter.setHeaderView(headerBinding.getRoot());
            adapter.setFooterView(footerBinding.getRoot());
            adapter.setItems(newEntity.getItems());

            // Cache of items plus four, so three items give seven.
            int itemsTotal = !AppUtils.isEmptyObject(newEntity.getItems()) ? newEntity.getItems().size() : 0;
            binding.storyList.setItemViewCacheSize(itemsTotal + 4);
            binding.storyList.setAdapter(adapter);

        } else {
            int itemsTotal = !AppUtils.isEmptyObject(newEntity.getItems()) ? newEntity.getItems().size() : 0;
            binding.storyList.setItemViewCacheSize(itemsTotal + 4);
            adapter.setItems(newEntity.getItems());
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Two header layouts only: a cover uses the media height with gradient and opens the
     * full-screen viewer on tap, while no cover shrinks the header to toolbar height on white.
     * This path has no cover pager.
     */
    private void setupHeaderImage() {
        if (newEntity.getAppCover() != null) {
            headerBinding.ivCover.getLayoutParams().height = (int) getResources().getDimension(R
                    .dimen.detail_header_media_height);
            headerBinding.dummyView.getLayoutParams().height = (int) getResources()
                    .getDimension(R.dimen.detail_header_media_height);
            headerBinding.gradient.setVisibility(View.VISIBLE);
            headerBinding.ivCover.setMediaType(newEntity.getAppCover());
            headerBinding.ivCover.setTotalImageCount(1);
            headerBinding.ivCover.setDetailHeaderMediaListener(new DetailHeaderMediaView
                    .DetailHeaderMediaListener() {
                @Override
                public void onImageClicked(MediaType media) {
                    if (newEntity.getAppCover() != null) {
                        ArrayList<MediaType> mediaIList = new ArrayList<>();
                        mediaIList.add(newEntity.getAppCover());
                        startActivity(MediaFullScreenActivity.createIntent(context, mediaIList));
                    }
                }

                @Override
                public void onMoreClicked() {
                }
            });

        } else {
            headerBinding.ivCover.getLayoutParams().height = (int) getResources().getDimension(R
                    .dimen.toolbar_height);
            headerBinding.dummyView.getLayoutParams().height = (int) getResources()
                    .getDimension(R.dimen.toolbar_height);
            headerBinding.gradient.setVisibility(View.GONE);
            headerBinding.dummyView.setOnClickListener(null);
            headerBinding.dummyView.setBackgroundColor(Color.WHITE);
        }
    }

    /**
     * Entity counterpart of setupScrollListener; headerHeight is read here, and with no cover the
     * toolbar is fixed to dark icons on translucent white.
     */
    private void setupEntityScrollListener() {
        updateEntityBookmarkIcon();
        binding.toolbar.setOnClickListener(this);
        headerHeight = (int) getResources().getDimension(R.dimen.event_detail_header_height);

        if (newEntity.getAppCover() != null) {
            binding.storyList.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView parent, int dx, int dy) {
                    super.onScrolled(parent, dx, dy);
                    totalScrollY += dy;
                    updateHeaderState(totalScrollY);
                }
            });
        } else {
            binding.storyList.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView parent, int dx, int dy) {
                    super.onScrolled(parent, dx, dy);
                    totalScrollY += dy;
                }
            });
            binding.backButton.setImageResource(R.drawable.back_arrow);
            binding.shareButton.setImageResource(R.drawable.share_dark);
            binding.toolbar.setBackgroundColor(ContextCompat.getColor(activity, R.color.transparent_white));
        }
    }

    /**
     * Shows only the first tag, trimmed; with no tags tvTag keeps its layout visibility.
     */
    private void bindTags() {
        ArrayList<InterestModel> storyTags = newEntity.getTags();
        if (!AppUtils.isEmptyObject(storyTags) && storyTags.size() > 0) {
            InterestModel tag = storyTags.get(0);
            String tagName = tag != null ? AppUtils.trimOrEmpty(tag.getLabel()) : "";
            headerBinding.tvTag.setText(tagName);
            headerBinding.tvTag.setOnClickListener(this);
            ViewUtils.setVisibility(View.VISIBLE, headerBinding.tvTag);
        }
    }

    /**
     * Counts below 100 leave the text untouched; a non-numeric count makes Long.valueOf throw
     * NumberFormatException.
     */
    private void bindReactions() {
        String reactions = newEntity.getReactionCount();
        if (!AppUtils.isEmptyObject(reactions)) {
            if (Long.valueOf(reactions) >= 100)
                headerBinding.tvReation.setText(AppUtils.formatReactionCount(Long.valueOf
                        (reactions)));
        }
    }

    /**
     * Shows the critic section for "criticReview" but sets no ratings, so the rating views keep
     * what the layout gave them; place, call row and map row follow the same rules as
     * setupCriticReview.
     */
    private void bindPlaceInfo() {
        if (newEntity.getType().equalsIgnoreCase("criticReview")) {
            ViewUtils.setVisibility(View.VISIBLE, headerBinding.criticSection.rootLayout);
            if (newEntity.getPlaceInfo() != null) {
                PlaceType place = WhatsHotApplication.getCachedEntity(newEntity.getPlaceInfo());
                DebugLog.assertNotNull(place);
                DebugLog.logKeyValue(TAG, place.getName() + " " + place.getFollowing());
                ViewUtils.setVisibility(View.VISIBLE, headerBinding.criticPlaceInfo.cardContainer);
                if (place.getContact() != null && place.getContact().size() > 0) {
                    ViewUtils.setVisibility(View.VISIBLE, headerBinding.criticPlaceInfo.callContainer);
                    headerBinding.criticPlaceInfo.phoneText.setText(place.getContact().get(0));
                    headerBinding.criticPlaceInfo.callContainer.setOnClickListener(this);
                } else {
                    ViewUtils.setVisibility(View.GONE, headerBinding.criticPlaceInfo.callContainer);
                }

                if (place.getLocation() != null) {
                    ViewUtils.setVisibility(View.VISIBLE, headerBinding.criticPlaceInfo
                            .mapContainer);
                    headerBinding.criticPlaceInfo.venueText.setText(place.getName());
                    // Prefers the locality name and falls back to the full address when it is
                    // empty.
                    headerBinding.criticPlaceInfo.addressText.setText(place.getLocation()
                            .getLocalityName().isEmpty() ? place.getLocation().getAddress() :
                            place.getLocation().getLocalityName());
                } else {
                    ViewUtils.setVisibility(View.GONE, headerBinding.criticPlaceInfo.mapContainer);
                }

                headerBinding.criticPlaceInfo.mapContainer.setOnClickListener(new View.OnClickListener
                        () {
                    @Override
                    public void onClick(View v) {
                        AppUtils.openInMaps(context, place.getLocation(), place.getName());
                    }
                });
                headerBinding.criticPlaceInfo.moreInfoText.setOnClickListener(this);
            }
        }
    }

    /**
     * Loads the author image with skipAnimation, otherwise as setupAuthor does; the name is
     * trimmed only for the emptiness test.
     */
    private void bindAuthor() {
        UserInfo authorInfo = newEntity.getInfoAuthor();
        if (authorInfo == null) {
            ViewUtils.setVisibility(View.GONE, headerBinding.rlAuthorInfo);
        } else {
            ViewUtils.setVisibility(View.VISIBLE, headerBinding.rlAuthorInfo);
            headerBinding.rlAuthorInfo.setOnClickListener(this);

            ImageRequest.builder()
                    .placeholder(R.drawable.emptyprofile)
                    .mediaType(authorInfo.getImage())
                    .cacheable()
                    .width(AppUtils.dimenPx(headerBinding.ivWriterImage.getContext(), R
                            .dimen.author_image_dimention))
                    .height(AppUtils.dimenPx(headerBinding.ivWriterImage.getContext(), R
                            .dimen.author_image_dimention))
                    .into(headerBinding.ivWriterImage)
                    .skipAnimation()
                    .load();

            String authorName = AppUtils.trimOrEmpty(authorInfo.getName());
            if (!AppUtils.isEmptyObject(authorName)) {
                ViewUtils.setVisibility(View.VISIBLE, headerBinding.tvWriterName);
                headerBinding.tvWriterName.setText(newEntity.getInfoAuthor().getName());
            } else {
                ViewUtils.setVisibility(View.GONE, headerBinding.tvWriterName);
            }

            // A zero publish time hides the time line; otherwise " ago" is appended to the timeAgo
            // text.
            if (newEntity.getPublishTime() == 0) {
                ViewUtils.setVisibility(View.GONE, headerBinding.tvStoryTime);
            } else {
                ViewUtils.setVisibility(View.VISIBLE, headerBinding.tvStoryTime);
                String timeAgo = AppUtils.timeAgo(newEntity.getPublishTime()) + " ago";
                headerBinding.tvStoryTime.setText(timeAgo);
            }

            // setLetterSpacing exists only from API 21.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                headerBinding.tvWriterName.setLetterSpacing(0.16f);
                headerBinding.tvStoryTime.setLetterSpacing(0.08f);
            }
        }
    }

    /**
     * Renders from getStoryBody and only with full data; structured body params win over web
     * content.
     */
    private void bindBody() {
        if (!AppUtils.isEmptyObject(newEntity.getStoryBody())) {
            if (!partialData) {
                if (!AppUtils.isEmptyObject(newEntity.getBodyParams())) {
                    headerBinding.tvDescription.setHtmlJsonInteractor(this);
                    headerBinding.tvDescription.setHtmlJson(newEntity.getBodyParams());
                } else {
                    headerBinding.tvDescription.setWebContent(newEntity.getStoryBody());
                }
            }
        }
    }

    /**
     * Without a user it animates, starts the login popup with code 103 and resets the button; with
     * one, toggleRestaurant flips the entity's stored state and the icon follows.
     */
    private void toggleBookmark() {

        UserInfo user = AppUtils.getCurrentUser();
        if (user == null) {
            DebugLog.logKeyValue(TAG, "UserInfo is null, starting loginpopup activity");

            ((HomeScreenActivity) activity).animateScaleDown(new HomeScreenActivity.OnAnimationEndListener() {
                @Override
                public void onAnimationDone() {
                    //make sure activity is not null
                    if (getActivity() != null) {
                        // Started from the host activity once the animation ends, and skipped if
                        // the fragment has left it.
                        getActivity().startActivityForResult(
                                LoginPopUpActivity.createIntent(activity, screenName, newEntity),
                                103);
                    }
                }
            });
            binding.bookmarkButton.setLiked(false);
            return;
        }

        BookmarkManager.getInstance().toggleRestaurant(newEntity);
        updateEntityBookmarkIcon();
        WhatsHotGA.tapped(screenName, "Android Bookmark", "Bookmarked Story", gaLabel);
    }

    /**
     * Same scroll-dependent icon rule as updateBookmarkIcon; the selected icon wins when the copy
     * from getCachedNewEntities is followed.
     */
    private void updateEntityBookmarkIcon() {

        if (newEntity.getAppCover() != null) {
            if (totalScrollY > headerHeight - binding.toolbar.getMeasuredHeight() * 2) {
                binding.bookmarkButton.setUnlikeDrawableRes(R.drawable.icon_header_dark_bookmark);
            } else {
                binding.bookmarkButton.setUnlikeDrawableRes(R.drawable.icon_header_white_bookmark);
            }
        }

        //update icon context bookmark state
        if (newEntity != null && WhatsHotApplication.getCachedNewEntities(newEntity).getFollowing() == 1) {
            binding.bookmarkButton.setUnlikeDrawableRes(R.drawable.icon_header_dark_bookmark_selected);
        }
    }

    /**
     * Nothing happens without an entity or a host interactor.
     */
    private void openEntityAuthorProfile() {

        if (newEntity != null) {
            if (getInteractor() != null) {
                getInteractor().onNewFragment(AuthorFragment.newInstance(newEntity.getInfoAuthor()));
            }
        }
    }

    /**
     * Does nothing until an entity is loaded; the StoryPresenter cast holds on this path.
     */
    private void shareEntity() {
        if (newEntity != null) {
            ShareHelper.withActivity(activity).share("allApps", newEntity);
            WhatsHotGA.tapped(screenName, "Android_Share", "Shared Story", gaLabel);

            ((StoryPresenter) presenter).trackShare(storyId, storyType);
        }
    }

    /**
     * Needs newEntity and headerBinding; unlike populateViews it registers no pager arrow
     * listeners and sets no critic ratings.
     */
    public void bindStory() {
        headerBinding.ivWriterImage.setOnClickListener(this);
        headerBinding.rlAuthorInfo.setOnClickListener(this);

        bindAuthor();

        if (newEntity.getSummary() != null && !newEntity.getSummary().isEmpty()) {
            ViewUtils.setVisibility(View.VISIBLE, headerBinding.tvStorySummary);
            // Earlier children are removed so repeated binding leaves one summary view.
            headerBinding.tvStorySummary.removeAllViews();
            headerBinding.tvStorySummary.addView(headerBinding.tvStorySummary.setText("To the point: " + newEntity.getSummary()));
        } else {
            ViewUtils.setVisibility(View.GONE, headerBinding.tvStorySummary);
        }
        bindBody();
        bindTags();
        bindReactions();
        bindPlaceInfo();
        headerBinding.tvStoryTitle.setText(newEntity.getName());
    }

    /**
     * Mirrors onActivityResult for the entity path: code 103 toggles newEntity through
     * toggleRestaurant when the returned id matches storyId, and code 105 toggles the returned
     * entity and refreshes like states in a collection.
     */
    private void onEntityActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK && AppUtils.getCurrentUser() != null && data != null) {
            WhatsHotEntity entity = data.getParcelableExtra("intent_entity");
            if (entity != null) {
                if (requestCode == 103) {
                    if (AppUtils.trimOrEmpty(entity.getId()).equalsIgnoreCase(AppUtils.trimOrEmpty(storyId))) {
                        BookmarkManager.getInstance().toggleRestaurant(newEntity);
                        binding.bookmarkButton.setLiked(newEntity.getFollowing() == 1);
                    }
                } else if (requestCode == 105) {
                    BookmarkManager.getInstance().toggleFollow(entity);
                    if (adapter != null && newEntity != null && AppUtils.trimOrEmpty(newEntity.getContentType()).equalsIgnoreCase("collection")) {
                        adapter.refreshLikeStates(binding.storyList);
                    }
                }
            }
        }
    }

    /**
     * Entity-path click routing; there are no pager arrow cases, and unlisted ids do nothing.
     */
    private void onEntityClick(View v) {
        switch (v.getId()) {
            case R.id.toolbar:
                scrollToTop();
                break;
            case R.id.iv_back:
                goBack();
                break;
            case R.id.iv_bookmark:
                toggleBookmark();
                break;
            case R.id.iv_share:
                shareEntity();
                break;
            case R.id.iv_writer_image:
            case R.id.rl_author_info:
                openEntityAuthorProfile();
                break;
            case R.id.tv_tag:
                // Opens the interest screen for the first tag; without an interactor or tags the
                // tap does nothing.
                if (getInteractor() != null && newEntity.getTags().size() > 0) {
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("intent_extra_data", newEntity.getTags().get(0));
                    getInteractor().onNewFragment(InterestDetailFragment2.newInstance(bundle,
                            "Detail Screen"));
                }
                break;
            case R.id.more_info:
                if (getInteractor() != null) {
                    getInteractor().onNewFragment(AppUtils.createDetailFragment(newEntity.getPlaceInfo(), " Critic Review"));
                }
                break;
            default:
                break;
        }
    }
}
