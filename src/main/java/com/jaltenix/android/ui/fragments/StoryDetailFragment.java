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
import com.jaltenix.android.contracts.WhatsHotStoryContract;
import com.jaltenix.android.presenter.ContentPresenter;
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
import com.jaltenix.android.error.ApiException;
import com.jaltenix.android.interfaces.HtmlJsonListener;
import com.jaltenix.android.services.WhatsHotGA;
import com.jaltenix.android.ui.activities.HomeScreenActivity;
import com.jaltenix.android.ui.activities.LoginPopUpActivity;
import com.jaltenix.android.ui.activities.MediaFullScreenActivity;
import com.jaltenix.android.ui.adapters.CollectionStoryAdapter3;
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

public class StoryDetailFragment extends BaseFragment implements
        WhatsHotStoryContract.Presenter, HtmlJsonListener, CollectionStoryAdapter3.CollectionInteractor, CustomLikeButton.OnLikeListener {

    private static final String TAG = StoryDetailFragment.class.getSimpleName();
    CustomStoryHeaderLayoutBinding headerBinding;
    CustomStoryFooterLayoutBinding footerBinding;
    int totalScrollY;
    int headerHeight;
    CollectionStoryAdapter3 storyAdapter;
    String gaLabel;
    private Handler handler = new Handler();
    private StoryType story;
    private boolean resumed;
    private String storyType;
    private String storyId;
    private boolean isPartialData = true; //Is only the partial data of the story loaded
    private LinkedHashMap<String, MediaType> storyImages = new LinkedHashMap<>();
    private ArrayList<MediaType> storyImageList = new ArrayList<>();
    ArrayList<WhatsHotEntity> similarStories = new ArrayList<>();
    ArrayList<WhatsHotEntity> contentStories = new ArrayList<>();
    public String contentKey = "";

    private void shareStory() {
        // Nothing is shared or tracked until a story is loaded.
        if (story != null) {
            ShareHelper.withActivity(activity).share("allApps", story);
            WhatsHotGA.tapped(screenName, "Android_Share", "Shared Story", gaLabel);
            ((ContentPresenter) presenter).trackShare(storyId, storyType);
        }
    }

    public static StoryDetailFragment newInstance(String entityId, String type, String gaLabel, StoryType story) {
        StoryDetailFragment fragment = new StoryDetailFragment();
        Bundle bundle = new Bundle();
        // These keys must match the ones restoreState reads back.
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
        // This runs before the clamping below, so the bookmark icon is chosen from the raw
        // accumulated totalScrollY.
        updateBookmarkIcon();
        DebugLog.logKeyValue(TAG, "onScrolled called with dy: " + scrollY);

        if (scrollY < 0) {
            scrollY = 0;
        }
        if (scrollY > headerHeight) {
            scrollY = headerHeight;
        }

        // The toolbar turns opaque before the header has fully scrolled away: two toolbar heights
        // early. With a 600px header and a 100px toolbar it fades in once scrollY passes 400.
        // updateBookmarkIcon uses the same threshold, so changing it here means changing it there
        // too.
        if (scrollY > headerHeight - (binding.toolbar.getMeasuredHeight() * 2)) {
            fadeInToolbar();
        } else {
            fadeOutToolbar();
        }
    }

    private void setRatingText(TextView view, String text) {
        String strRating;
        // Whole numbers get a ".0" added so every rating shows one decimal: "4" becomes "4.0/5"
        // and "3.5" becomes "3.5/5".
        if (!text.contains(".")) {
            strRating = text + ".0/5";
        } else {
            strRating = text + "/5";
        }
        Spannable str = new SpannableString(strRating);
        // The span stops one character short of the end, so the trailing "5" keeps the TextView's
        // own colour. For "4.0/5" (length 5) the span covers "4.0/".
        str.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.default_text_black)), 0, strRating.length() - 1, 0);
        view.setText(str);
    }

    /**
     * Method to define adapter for list and attach it.
     */
    private void setupAdapter() {
        // The footer's bottom sections stay hidden while only partial data is loaded.
        // isPartialData starts as true, so they stay hidden until a story says otherwise.
        ViewUtils.setVisibility(isPartialData ? View.GONE : View.VISIBLE, footerBinding.detailBottomLayout.bottomView);
        ViewUtils.setVisibility(isPartialData ? View.GONE : View.VISIBLE, footerBinding.extraSpaceAboveContainer);
        setupHeaderCover();

        // The adapter is created only once. Later calls, such as when the full data replaces
        // partial data, reuse it and rebind the new items. headerBinding and footerBinding must be
        // inflated before the first call because their root views are handed to the adapter.
        if (storyAdapter == null) {
            storyAdapter = new CollectionStoryAdapter3(activity);
            storyAdapter.setHtmlJsonListener((HtmlJsonListener) this);
            storyAdapter.setScreenName(screenName);
            storyAdapter.setGaLabel(gaLabel + " - Story Collections Item");
            storyAdapter.setInteractor((CollectionStoryAdapter3.CollectionInteractor) this);
            storyAdapter.setHeaderView(headerBinding.getRoot());
            storyAdapter.setFooterView(footerBinding.getRoot());
            storyAdapter.setStoryItems(story.getItems());
            int cacheSize = AppUtils.isEmptyObject(story.getItems()) ? 0 : story.getItems().size();
            // The view cache holds every story item plus 4 more. For example, 10 items give 14
            // cached views, and no items give 4.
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
        // There are three header layouts. With no cover, the header shrinks to toolbar height on a
        // white background with no gradient. If cover media is loaded, the pager is shown.
        // Otherwise, the single cover image is shown at full header height.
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
            headerBinding.ivCover.setDetailHeaderMediaListener(new DetailHeaderMediaView.DetailHeaderMediaListener() {
                @Override
                public void onImageClicked(MediaType mediaType) {
                    if (story.getAppCover() != null) {
                        ArrayList<MediaType> mediaList = new ArrayList<>();
                        // The full-screen viewer gets a one-item list holding only the cover.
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
        updateBookmarkIcon();
        binding.toolbar.setOnClickListener(this);
        // headerHeight must be set before any scroll event, since handleScroll and
        // updateBookmarkIcon compare against it.
        headerHeight = (int) getResources().getDimension(R.dimen.event_detail_header_height);
        if (story.getAppCover() != null) {
            binding.storyList.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    // totalScrollY sums each dy from the start, and it is restored from saved
                    // state. Only stories with a cover fade the toolbar. Without a cover, the
                    // toolbar is fixed in its opaque, dark-icon state below.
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
        DebugLog.logKeyValue(TAG, "Toolbar: fadeIn");
        binding.backButton.setImageResource(R.drawable.back_arrow);
        binding.shareButton.setImageResource(R.drawable.share_dark);
        binding.toolbar.setBackgroundColor(ContextCompat.getColor(activity, R.color.transparent_white));
    }

    /**
     * make toolbar settings on Scroll out.
     */
    private void fadeOutToolbar() {
        DebugLog.logKeyValue(TAG, "Toolbar: fadeOut");
        binding.backButton.setImageResource(R.drawable.back_arrow_white);
        binding.shareButton.setImageResource(R.drawable.share_white);
        binding.toolbar.setBackgroundColor(ContextCompat.getColor(activity, R.color.transparent));
    }

    /**
     * To setup Tags for the story
     */
    private void setupTags() {
        ArrayList<InterestModel> tags = story.getTags();
        // Only the first tag is shown. A null first tag shows an empty label.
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
        String reactionCount = story.getReactionCount();
        if (!AppUtils.isEmptyObject(reactionCount)) {
            long reactionCountLong = Long.valueOf(reactionCount);
            // Counts below 100 leave the text set by the layout. The count string must be numeric,
            // since Long.valueOf accepts nothing else.
            if (reactionCountLong >= 100) {
                headerBinding.tvReation.setText(AppUtils.formatReactionCount(Long.valueOf(reactionCount)));
            }
        }
    }

    /**
     * Method to attach click listeners to UI components
     */
    private void setupClickListeners() {
        binding.backButton.setOnClickListener(this);
        binding.bookmarkButton.setOnLikeListener(this);
        binding.shareButton.setOnClickListener(this);
    }

    /**
     * Method to setup critic story related views.
     */
    private void setupCriticReview() {
        if (story.getType().equalsIgnoreCase("criticReview")) {
            ViewUtils.setVisibility(View.VISIBLE, headerBinding.criticSection.criticContainer);
            // An empty rating shows as an empty bar and as "0.0/5" in the text.
            headerBinding.criticSection.foodRatingBar.setRating(story.getCriticFoodRating().isEmpty() ? 0 : Float.parseFloat(story.getCriticFoodRating()));
            headerBinding.criticSection.serviceRatingBar.setRating(story.getCriticServiceRating().isEmpty() ? 0 : Float.parseFloat(story.getCriticServiceRating()));
            headerBinding.criticSection.decorRatingBar.setRating(story.getCriticDecorRating().isEmpty() ? 0 : Float.parseFloat(story.getCriticDecorRating()));
            setRatingText(headerBinding.criticSection.foodRatingText, story.getCriticFoodRating().isEmpty() ? "0" : story.getCriticFoodRating());
            setRatingText(headerBinding.criticSection.serviceRatingText, story.getCriticServiceRating().isEmpty() ? "0" : story.getCriticServiceRating());
            setRatingText(headerBinding.criticSection.decorRatingText, story.getCriticDecorRating().isEmpty() ? "0" : story.getCriticDecorRating());
            if (story.getPlaceInfo() != null) {
                // The place comes from the application cache, keyed by the story's place info.
                final PlaceType place = (PlaceType) WhatsHotApplication.getCachedEntity(story.getPlaceInfo());
                DebugLog.assertNotNull(place);
                DebugLog.logKeyValue(TAG, place.getName() + " " + place.getFollowing());
                ViewUtils.setVisibility(View.VISIBLE, headerBinding.criticPlaceInfo.placeInfoContainer);
                if (place.getContact() != null && place.getContact().size() > 0) {
                    ViewUtils.setVisibility(View.VISIBLE, headerBinding.criticPlaceInfo.contactContainer);
                    headerBinding.criticPlaceInfo.contactText.setText(place.getContact().get(0));
                    headerBinding.criticPlaceInfo.contactContainer.setOnClickListener(this);
                } else {
                    ViewUtils.setVisibility(View.GONE, headerBinding.criticPlaceInfo.contactContainer);
                }
                if (place.getLocation() != null) {
                    ViewUtils.setVisibility(View.VISIBLE, headerBinding.criticPlaceInfo.locationContainer);
                    headerBinding.criticPlaceInfo.placeNameText.setText(place.getName());
                    // The locality name is shown when it is present; otherwise the full address is
                    // used.
                    headerBinding.criticPlaceInfo.locationText.setText(place.getLocation().getLocalityName().isEmpty() ? place.getLocation().getAddress() : place.getLocation().getLocalityName());
                } else {
                    ViewUtils.setVisibility(View.GONE, headerBinding.criticPlaceInfo.locationContainer);
                }
                headerBinding.criticPlaceInfo.locationContainer.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        AppUtils.openInMaps(context, place.getLocation(), place.getName());
                    }
                });
                headerBinding.criticPlaceInfo.placeInfoButton.setOnClickListener(this);
            }
        }
    }

    /**
     * To setup author of the story
     */
    private void setupAuthor() {
        UserInfo userInfo = story.getAuthorInfo();
        if (userInfo == null) {
            ViewUtils.setVisibility(View.GONE, headerBinding.rlAuthorInfo);
        } else {
            ViewUtils.setVisibility(View.VISIBLE, headerBinding.rlAuthorInfo);
            headerBinding.rlAuthorInfo.setOnClickListener(this);
            ImageRequest
                    .builder()
                    .placeholder(R.drawable.emptyprofile)
                    .url(userInfo.getImage())
                    .builder()
                    .width(AppUtils.dimenPx(headerBinding.ivWriterImage.getContext(), R.dimen.author_image_dimention))
                    .height(AppUtils.dimenPx(headerBinding.ivWriterImage.getContext(), R.dimen.author_image_dimention))
                    .into(headerBinding.ivWriterImage)
                    .load();

            if (!AppUtils.isEmptyObject(AppUtils.trimOrEmpty(userInfo.getName()))) {
                ViewUtils.setVisibility(View.VISIBLE, headerBinding.tvWriterName);
                headerBinding.tvWriterName.setText(story.getAuthorInfo().getName());
            } else {
                ViewUtils.setVisibility(View.GONE, headerBinding.tvWriterName);
            }
            // A publish time of 0 means no time is shown.
            if (story.getPublishTime() == 0) {
                ViewUtils.setVisibility(View.GONE, headerBinding.tvStoryTime);
            } else {
                ViewUtils.setVisibility(View.VISIBLE, headerBinding.tvStoryTime);
                String timeAgo = AppUtils.timeAgo(story.getPublishTime());
                timeAgo = timeAgo + " ago";
                headerBinding.tvStoryTime.setText(timeAgo);
            }

            // setLetterSpacing exists only from API 21 onward.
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
        // The description is only rendered once the full data is loaded. Structured body
        // parameters take priority over the raw description.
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
        // This only scrolls when the list has moved, and it animates back to the header at
        // position 0.
        if (binding.storyList != null && totalScrollY > 0) {
            binding.storyList.smoothScrollToPosition(0);
        }

    }

    /**
     * Called to set interested users.
     */
    private void setupInterestedUsers() {
        if (story.getInterestedData() != null) {
            ViewUtils.setVisibility(View.VISIBLE, headerBinding.tvInterestedPeople);
            headerBinding.tvInterestedPeople.setText(story.getInterestedData().getCounter() + " Interested");
            // Slot N shows user N-1. Each count check also makes the lower slots visible, and its
            // else branch hides the higher slots.
            if (story.getInterestedData().getUsers().size() >= 1) {
                ViewUtils.setVisibility(View.VISIBLE, headerBinding.ivInterestedPeople1);
                ImageRequest
                        .builder()
                        .placeholder(R.drawable.emptyprofile)
                        .url(story.getInterestedData().getUsers().get(0).getProfile_pic_url())
                        .builder()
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
                        .builder()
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
                        .builder()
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
                        .builder()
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
        UserInfo user = AppUtils.getCurrentUser();
        if (user == null) {
            DebugLog.logKeyValue(TAG, "UserInfo is null, starting loginpopup activity");
            ((HomeScreenActivity) activity).animateScaleDown(new HomeScreenActivity.OnAnimationEndListener() {
                @Override
                public void onAnimationDone() {
                    if (getActivity() != null) {
                        getActivity().
                                startActivityForResult(LoginPopUpActivity.
                                        createIntent(activity, screenName, story), 103);
                    }
                }
            });


            // No bookmark is applied until the user logs in, so the button is reset to unliked.
            // The bookmark is applied in onActivityResult under request code 103.
            binding.bookmarkButton.setLiked(false);
        } else {
            BookmarkManager.getInstance().followStory(story);
            updateBookmarkIcon();
            WhatsHotGA.tapped(screenName, "Android Bookmark", "Bookmarked Story", gaLabel);
        }
    }

    /**
     * To update bookmark icon of story
     */
    private void updateBookmarkIcon() {
        if (story.getAppCover() != null) {
            // This threshold must match handleScroll so the bookmark icon's colour follows the
            // toolbar background. It only applies when the story has a cover; without one, the
            // toolbar never changes.
            if (totalScrollY > headerHeight - (binding.toolbar.getMeasuredHeight() * 2)) {
                binding.bookmarkButton.setUnlikeDrawableRes(R.drawable.icon_header_dark_bookmark);
            } else {

                binding.bookmarkButton.setUnlikeDrawableRes(R.drawable.icon_header_white_bookmark);
            }
        }
        // This check must stay after the scroll-based choice above, because the bookmarked state
        // overrides it. The following flag is read from the cached entity, not from the story
        // field.
        if (story != null && ((StoryType) WhatsHotApplication.getCachedEntity(story)).getFollowing() == 1) {
            binding.bookmarkButton.setUnlikeDrawableRes(R.drawable.icon_header_dark_bookmark_selected);
        }
    }

    /**
     * To open author profile screen for the story author.
     */
    private void openAuthorProfile() {
        if (story != null && getNavigator() != null) {
            getNavigator().onNewFragment(AuthorFragment.newInstance(story.getAuthorInfo()));
        }
    }

    @Override
    public void onReady() {
        populateViews();
    }

    @Override
    protected void restoreState(Bundle args) {
        if (args != null) {
            storyType = AppUtils.trimOrEmpty(args.getString("type"));
            storyId = AppUtils.trimOrEmpty(args.getString("id"));
            similarStories = args.getParcelableArrayList("similar_stories");
            totalScrollY = args.getInt("totalYScroll");
            gaLabel = args.getString("gaLabel");
            // The story is looked up in the application cache by ID. If it is not found, story
            // stays null and initViews loads it from the presenter. "content" selects the content
            // store, and any other type selects the critic store.
            if (!AppUtils.isEmptyObject(storyId) && !AppUtils.isEmptyObject(storyType)) {
                if (storyType.equalsIgnoreCase("content")) {
                    story = WhatsHotApplication.getStory(storyId);
                } else {
                    story = WhatsHotApplication.getCriticStory(storyId);
                }
            }
        }
    }

    @Override
    public void showStoryType(StoryType story) {
        hideProgress();
        // On the first result (no story yet), the whole view setup runs. On later results, such as
        // full data replacing partial data, only the interested users and the adapter are
        // refreshed.
        if (this.story == null) {
            this.story = story;
            initViews();
        } else {
            this.story = story;
            setupInterestedUsers();
        }
        setEntity(this.story);
        setStoryHeader(this.story);
        contentKey = "content_" + storyId;

        // This is recomputed from each result, so the footer and description appear once the full
        // story arrives.
        isPartialData = this.story.isPartialData() == 1;
        DebugLog.logKeyValue(TAG, "is partial data: setFullStoryData: " + this.story.isPartialData());
        setupAdapter();
        // Results already held, whether restored or loaded earlier, are reused instead of being
        // requested again.
        if (AppUtils.isEmptyObject(similarStories)) {
            ((ContentPresenter) presenter).loadSimilarEntities(this.story.getId());
        } else {
            showStories(similarStories);
        }
        if (AppUtils.isEmptyObject(contentStories)) {
            ((ContentPresenter) presenter).loadMedia(this.story.getId());
        } else {
            showMoreStories(contentStories);
        }
    }

    @Override
    public void showError(ApiException exception) {
        if (headerBinding != null) {
            headerBinding.loadingView.showError(exception);
        }
    }

    @Override
    public void showStories(ArrayList<WhatsHotEntity> stories) {
        similarStories = stories;
        if (footerBinding != null) {
            footerBinding.relatedStoriesView.setBaseInteractor(getNavigator());
            footerBinding.relatedStoriesView.setGaLabel("Similar Stories", screenName);
            footerBinding.relatedStoriesView.setEntitiesContent(activity, "Related Stories", similarStories);
        }
    }

    @Override
    public void addStoryImageToList(String imageUrl, MediaType transitionName) {
        // Adding the same URL again replaces its media but keeps its original position, since
        // LinkedHashMap keeps insertion order for existing keys.
        storyImages.put(imageUrl, transitionName);
    }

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
        // Visibility here depends on the size of the list passed in, not on the accumulated
        // contentStories list, while the pager adapter below is always built over contentStories.
        if (more.size() > 0) {
            ViewUtils.setVisibility(View.GONE, headerBinding.ivCover);
            ViewUtils.setVisibility(View.VISIBLE, headerBinding.viewPagerShopping);
            ViewUtils.setVisibility(View.GONE, headerBinding.ivPrevBtn);
            ViewUtils.setVisibility(View.VISIBLE, headerBinding.ivNextBtn);
            ViewUtils.setVisibility(View.VISIBLE, headerBinding.indicator);
            // With a single cover page there is nothing to page to, so both arrows and the
            // indicator are hidden.
            if (more.size() == 1) {
                ViewUtils.setVisibility(View.GONE, headerBinding.ivPrevBtn);
                ViewUtils.setVisibility(View.GONE, headerBinding.ivNextBtn);
                ViewUtils.setVisibility(View.GONE, headerBinding.indicator);
            }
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
                    // Arrow visibility is only updated once a swipe settles. The previous arrow
                    // hides on the first page and the next arrow hides on the last, so with 3
                    // pages page 1 shows only next, page 2 shows both and page 3 shows only
                    // previous.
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
            ViewUtils.setVisibility(View.VISIBLE, headerBinding.ivCover);
            ViewUtils.setVisibility(View.GONE, headerBinding.ivPrevBtn);
            ViewUtils.setVisibility(View.GONE, headerBinding.ivNextBtn);
            ViewUtils.setVisibility(View.GONE, headerBinding.viewPagerShopping);
        }
    }

    @Override
    protected BasePresenter getPresenter() {
        return createPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_story_detail;
    }

    @Override
    public void initViews() {

        if (story == null) {
            ((ContentPresenter) presenter).loadContentDetail(storyId, storyType);
        } else {
            isPartialData = story.isPartialData() == 1;
            setupClickListeners();
            setupScrollListener();
            binding.storyList.setLayoutManager(new PreCachingLayoutManager(activity, DisplayUtils.getInstance().getColumnCount() * 2));
            // The header and footer are inflated before setupAdapter runs, because it attaches
            // their roots to the adapter. They are not attached to the list directly.
            headerBinding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.custom_story_header_layout, binding.storyList, false);
            footerBinding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.custom_story_footer_layout, binding.storyList, false);
            footerBinding.detailBottomLayout.randomQuote.setText(ConstantsManager.getRandomQuote());
            setupAdapter();
            setupInterestedUsers();
            DebugLog.logKeyValue(TAG, "is partial data: " + isPartialData);

            // With partial data, the full detail is fetched first. Similar stories and media are
            // only requested later, from showStoryType, once complete data has arrived.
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

    @Override
    public void hideProgress() {
        if (headerBinding != null) {
            headerBinding.loadingView.showProgress(false);
        }
    }

    @Override
    public void goToPreviousFragment() {
        if (getNavigator() != null) {
            getNavigator().goToPreviousFragment();
        }
    }

    protected ContentPresenter createPresenter() {
        return new ContentPresenter();
    }

    @Override
    public void showProgress() {
        if (headerBinding != null) {
            headerBinding.loadingView.showProgress(true);
        }
    }

    public void populateViews() {
        headerBinding.ivWriterImage.setOnClickListener(this);
        headerBinding.rlAuthorInfo.setOnClickListener(this);
        headerBinding.ivPrevBtn.setOnClickListener(this);
        headerBinding.ivNextBtn.setOnClickListener(this);
        setupAuthor();

        if (story.getSummary() != null && !story.getSummary().isEmpty()) {
            ViewUtils.setVisibility(View.VISIBLE, headerBinding.tvStorySummary);
            headerBinding.tvStorySummary.addView(headerBinding.tvStorySummary.setText("To the point: " + story.getSummary()));
        } else
            ViewUtils.setVisibility(View.GONE, headerBinding.tvStorySummary);
        setupDescription();
        setupTags();
        setupReactionCount();

        setupCriticReview();
        headerBinding.tvStoryTitle.setText(story.getName());
    }

    @Override
    public void liked(CustomLikeButton likeButton) {
        onBookmarkClicked();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && AppUtils.getCurrentUser() != null && data != null) {
            WhatsHotEntity entity = data.getParcelableExtra("intent_entity");
            if (entity != null) {
                if (requestCode == 103) {
                    // The returned entity is only bookmarked if its ID matches this story's ID,
                    // after trimming and ignoring case.
                    if (AppUtils.trimOrEmpty(entity.getId()).equalsIgnoreCase(AppUtils.trimOrEmpty(storyId))) {
                        BookmarkManager.getInstance().followStory(story);
                        binding.bookmarkButton.setLiked(story.getFollowing() == 1);
                    }
                } else if (requestCode == 105) {
                    // Code 105 toggles whatever entity came back. The like state of the list rows
                    // is only refreshed for collection stories.
                    BookmarkManager.getInstance().toggleFollow(entity);
                    if (storyAdapter != null && story != null && AppUtils.trimOrEmpty(story.getContentType()).equalsIgnoreCase("collection")) {
                        storyAdapter.refreshLikes(binding.storyList);
                    }
                }
            }
        }
    }

    @Override
    public void onClick(View view) {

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
                if (getNavigator() != null) {
                    getNavigator().onNewFragment(AppUtils.createDetailFragment(story.getPlaceInfo(), " Critic Review"));
                }
                break;
            case R.id.iv_next_btn:
                // ViewPager keeps the target page within range, so the arrows cannot move past
                // either end.
                headerBinding.viewPagerShopping.setCurrentItem(headerBinding.viewPagerShopping.getCurrentItem() + 1, true);
                break;
            case R.id.iv_prev_btn:
                headerBinding.viewPagerShopping.setCurrentItem(headerBinding.viewPagerShopping.getCurrentItem() - 1, true);
                break;
            case R.id.tv_tag:
                if (getNavigator() != null) {
                    // This opens the same first tag that setupTags displays.
                    if (story.getTags().size() > 0) {
                        Bundle mediaBundle = new Bundle();
                        mediaBundle.putParcelable("intent_extra_data", story.getTags().get(0));
                        getNavigator().onNewFragment(InterestDetailFragment2.newInstance(mediaBundle, "Detail Screen"));
                    }
                }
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
        // This drops any callbacks still queued on the handler so none run after the fragment is
        // destroyed.
        handler.removeCallbacksAndMessages(null);
        ShareHelper.withActivity(activity).hideProgress();
    }

    @Override
    public void onDetach() {
        if (binding != null) {
            // The list's HTML views are released before the fragment detaches.
            HtmlJsonView.release(binding.storyList);
        }
        super.onDetach();
    }

    @Override
    public void onNewFragment(Fragment newFragment) {
        // By default, new fragments are added to the back stack.
        onNewFragment(newFragment, true);
    }

    @Override
    public void onNewFragment(Fragment newFragment, boolean addToBackStack) {
        if (getNavigator() != null) {
            getNavigator().onNewFragment(newFragment, addToBackStack);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionHelper.handleResult(getActivity(), requestCode, permissions, grantResults);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The first resume is skipped by the resumed flag. Likes are only refreshed when returning
        // to a collection story that was already shown.
        if (story != null && AppUtils.trimOrEmpty(story.getContentType()).equalsIgnoreCase("collection") && storyAdapter != null && resumed) {
            storyAdapter.refreshLikes(binding.storyList);
        }
        resumed = true;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Whatever the superclass wrote is discarded, so the bundle holds only the keys that
        // restoreState reads. The loaded cover media list is not saved, so it is requested again
        // after recreation.
        outState.clear();
        outState.putString("type", ((story != null) ? story.getType() : ""));
        outState.putString("id", ((story != null) ? story.getId() : ""));
        outState.putParcelableArrayList("similar_stories", similarStories);
        outState.putInt("totalYScroll", totalScrollY);
        outState.putString("gaLabel", gaLabel);
    }

    @Override
    public void onStoryImageClicked(String url) {
        storyImageList.clear();
        int index = 0;
        // The gallery opens in the order images were added. The index is the last entry whose URL
        // matches, ignoring case, and it stays 0 if none match. For example, clicking the second
        // of three images opens at index 1.
        for (MediaType tempUrl : storyImages.values()) {
            storyImageList.add(tempUrl);
            if (tempUrl != null && tempUrl.getImageUrl().equalsIgnoreCase(url)) {
                index = storyImageList.size() - 1;
            }
        }
        getContext().startActivity(MediaFullScreenActivity.createIntent(getContext(), storyImageList, index));
    }

    @Override
    public void unLiked(CustomLikeButton likeButton) {
        onBookmarkClicked();
    }

}
