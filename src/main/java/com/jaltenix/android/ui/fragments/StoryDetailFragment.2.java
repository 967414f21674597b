package com.jaltenix.android.ui.fragments;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import com.phdmobi.timescity.R;
import com.jaltenix.android.application.WhatsHotApplication;
import com.jaltenix.android.base.BaseFragment;
import com.jaltenix.android.base.BasePresenter2;
import com.jaltenix.android.contracts.WhatshotNewEntityContract;
import com.jaltenix.android.presenter.StoryPresenter;
import com.jaltenix.android.data.db.daomodels.InterestModel;
import com.jaltenix.android.data.prefs.BookmarkManager;
import com.jaltenix.android.databinding.CustomStoryFooterLayoutBinding;
import com.jaltenix.android.databinding.CustomStoryHeaderLayoutBinding;
import com.jaltenix.android.databinding.RestaurantDetailBinding;
import com.jaltenix.android.datatypes.MediaType;
import com.jaltenix.android.datatypes.PlaceType;
import com.jaltenix.android.datatypes.UserInfo;
import com.jaltenix.android.datatypes.WhatsHotEntity;
import com.jaltenix.android.datatypes.WhatshotNewEntities;
import com.jaltenix.android.error.ApiException;
import com.jaltenix.android.interfaces.HtmlJsonListener;
import com.jaltenix.android.services.WhatsHotGA;
import com.jaltenix.android.ui.activities.HomeScreenActivity;
import com.jaltenix.android.ui.activities.LoginPopUpActivity;
import com.jaltenix.android.ui.activities.MediaFullScreenActivity;
import com.jaltenix.android.ui.adapters.CollectionStoryAdapter4;
import com.jaltenix.android.ui.widgets.CustomLikeButton;
import com.jaltenix.android.ui.widgets.DetailHeaderMediaView;
import com.jaltenix.android.ui.widgets.HtmlJsonView;
import com.jaltenix.android.ui.widgets.layoutmanagers.PreCachingLayoutManager;
import com.jaltenix.android.utils.AppUtils;
import com.jaltenix.android.utils.DebugLog;
import com.jaltenix.android.utils.DisplayUtils;
import com.jaltenix.android.utils.ShareHelper;
import com.jaltenix.android.utils.ViewUtils;
import com.jaltenix.android.utils.ConstantsManager;
import com.jaltenix.android.utils.image.ImageRequest;
import com.jaltenix.android.utils.permissions.PermissionHelper;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public class StoryDetailFragment extends BaseFragment implements WhatshotNewEntityContract.Presenter,
        HtmlJsonListener, CollectionStoryAdapter4.CollectionInteractor, CustomLikeButton.OnLikeListener {

    private static final String TAG = StoryDetailFragment.class.getSimpleName();
    String gaLabel;
    CustomStoryFooterLayoutBinding footerBinding;
    CollectionStoryAdapter4 adapter;
    int scrollY;
    int headerHeight;
    CustomStoryHeaderLayoutBinding headerBinding;
    private String type;
    private String id;
    private WhatshotNewEntities story;
    private boolean resumed;
    private Handler handler = new Handler();
    private boolean partialData = true;
    private LinkedHashMap<String, MediaType> storyImages = new LinkedHashMap<>();
    private ArrayList<MediaType> storyImageList = new ArrayList<>();
    ArrayList<WhatshotNewEntities> similarStories = new ArrayList<>();
    public String contentKey = "";

    public StoryDetailFragment() {

    }

    /**
     * The keys "type", "id" and "gaLabel" match the ones onSaveInstanceState writes and
     * restoreState reads.
     */
    public static StoryDetailFragment newInstance(String id, String type, String gaLabel, WhatshotNewEntities
            entity) {
        StoryDetailFragment fragment = new StoryDetailFragment();
        Bundle arguments = new Bundle();
        arguments.putString("type", type);
        arguments.putString("id", id);
        arguments.putString("gaLabel", gaLabel);
        arguments.putParcelable("story_item", entity);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void onHeaderClicked() {
        bindStory();
    }

    @Override
    protected void restoreState(Bundle savedInstanceState) {

        if (savedInstanceState != null) {

            type = AppUtils.trimOrEmpty(savedInstanceState.getString("type"));
            id = AppUtils.trimOrEmpty(savedInstanceState.getString("id"));
            similarStories = savedInstanceState.getParcelableArrayList("similar_stories");
            scrollY = savedInstanceState.getInt("totalYScroll");
            gaLabel = savedInstanceState.getString("gaLabel");

            // A story is restored from the application cache only when both id and type survived.
            // onSaveInstanceState writes empty strings when no story was loaded, and those skip
            // this lookup. Any type other than "content" is looked up as a critic entity.
            if (!AppUtils.isEmptyObject(id) && !AppUtils.isEmptyObject(type)) {
                if (type.equalsIgnoreCase("content")) {
                    story = WhatsHotApplication.getNewEntities(id);
                } else {
                    story = WhatsHotApplication.getCriticNewEntities(id);
                }
            }
        }
    }

    private void updateHeaderState(int totalYscroll) {
        updateBookmarkIcon();
        DebugLog.logKeyValue(TAG, "onScrolled called with dy: " + totalYscroll);
        // The scroll offset is clamped to the range 0 to headerHeight. With a header of 300 and a
        // toolbar of 56, icons turn dark once the offset passes 300 - 2 * 56 = 188. A negative
        // running total counts as 0.
        int effectiveTotalY = totalYscroll < 0 ? 0 : totalYscroll;
        effectiveTotalY = Math.min(effectiveTotalY, headerHeight);

        if (effectiveTotalY > headerHeight - ((RestaurantDetailBinding) binding).toolbar.getMeasuredHeight() * 2) {
            setDarkHeaderIcons();
        } else {
            setLightHeaderIcons();
        }
    }

    @Override
    public void showError(ApiException error) {
        if (headerBinding != null)
            headerBinding.storyDetailProgressLayout.showError(error);
    }

    @Override
    public void showNewEntities(ArrayList<WhatshotNewEntities> storyArrayList) {
        similarStories = storyArrayList;
        if (footerBinding != null) {
            footerBinding.entitiesLatestStories.setBaseInteractor(getInteractor());
            footerBinding.entitiesLatestStories.setGaLabel("Similar Stories", screenName);
            footerBinding.entitiesLatestStories.setLatestEntitiesContent(activity, "Related" +
                    " Stories", similarStories);
        }
    }

    @Override
    public void addStoryImageToList(String url, MediaType entity) {
        // Keyed by URL, so a repeated URL replaces its entry but keeps its first position in the
        // gallery order.
        storyImages.put(url, entity);
    }

    @Override
    public void showEntity(WhatshotNewEntities story) {
        hideProgress();
        // Only the first delivery with no cached story builds the views through initViews. Later
        // deliveries just replace the story and rebind, so bindings and the adapter are created
        // once.
        if (this.story == null) {
            this.story = story;
            initViews();
        } else {
            this.story = story;
        }
        bindHeader(this.story);
        bindBody(this.story);

        contentKey = "content_" + id;
        DebugLog.logKeyValue(TAG, "is partial data: setFullStoryData: " +
                this.story.isPartialData());
        // Recomputed on every delivery, because the first result may be partial and a later full
        // one clears the flag. The next setupAdapter call then reveals the footer.
        partialData = this.story.isPartialData() == 1;
        setupAdapter();
        if (AppUtils.isEmptyObject(similarStories))
            ((StoryPresenter) presenter).loadSimilarRestaurants(this.story.getId());
        else
            showNewEntities(similarStories);
    }

    @Override
    protected BasePresenter2 getPresenter() {
        return createPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_restaurant_detail;
    }

    @Override
    public void initViews() {
        // With no story yet, this only starts a load. The view setup below runs when showEntity
        // calls back here after storing the result.
        if (story == null) {
            ((StoryPresenter) presenter).loadStoryDetail(id, type);
        } else {
            partialData = story.isPartialData() == 1;
            setClickListeners();
            setupScrollListener();
            ((RestaurantDetailBinding) binding).storyList.setLayoutManager(new PreCachingLayoutManager(activity,
                    DisplayUtils.getInstance().getColumns() * 2));
            // Header and footer bindings must exist before setupAdapter, which reads both for
            // visibility and hands their roots to the adapter.
            headerBinding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout
                    .custom_story_header_layout, ((RestaurantDetailBinding) binding).storyList, false);
            footerBinding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout
                    .custom_story_footer_layout, ((RestaurantDetailBinding) binding).storyList, false);

            footerBinding.detailBottomLayout.tvQuote.setText(ConstantsManager.getRandomQuote());
            setupAdapter();
            DebugLog.logKeyValue(TAG, "is partial data: " + partialData);
            // Partial data shows progress and fetches the full story again. Similar stories are
            // only requested once the data is complete.
            if (partialData) {
                showProgress();
                ((StoryPresenter) presenter).loadStoryDetail(id, type);
            } else {
                // Similar stories restored from saved state are reused rather than fetched again.
                if (AppUtils.isEmptyObject(similarStories))
                    ((StoryPresenter) presenter).loadSimilarRestaurants(story.getId());
                else
                    showNewEntities(similarStories);
            }
        }
    }

    @Override
    public void hideProgress() {
        if (headerBinding != null) {
            headerBinding.storyDetailProgressLayout.showProgress(false);
        }
    }

    @Override
    public void goToPreviousFragment() {
        if (getInteractor() != null) {
            getInteractor().goToPreviousFragment();
        }
    }

    protected StoryPresenter createPresenter() {
        return new StoryPresenter();
    }

    @Override
    public void showProgress() {
        if (headerBinding != null) {
            headerBinding.storyDetailProgressLayout.showProgress(true);
        }
    }

    private void setupAdapter() {
        // Footer content stays hidden while only partial data is shown.
        ViewUtils.setVisibility(partialData ? View.GONE : View.VISIBLE, footerBinding
                .detailBottomLayout.bottomContainer);
        ViewUtils.setVisibility(partialData ? View.GONE : View.VISIBLE, footerBinding
                .extraSpaceAboveContainer);
        setupHeaderImage();

        // The adapter is created once, with the header and footer attached. Later calls only swap
        // the items and refresh.
        if (adapter == null) {
            adapter = new CollectionStoryAdapter4(activity);
            adapter.setHtmlJsonListener(this);
            adapter.setScreenName(screenName);
            adapter.setTrackingLabel(gaLabel + " - Story Collections Item");
            adapter.setInteractor(this);
            adapter.setHeaderView(headerBinding.getRoot());
            adapter.setFooterView(footerBinding.getRoot());
            adapter.setItems(story.getItems());

            // Keeps every item plus four extra views cached. For example, 10 items give a cache
            // size of 14, and null or empty items give 4.
            int itemsTotal = !AppUtils.isEmptyObject(story.getItems()) ? story.getItems().size() : 0;
            ((RestaurantDetailBinding) binding).storyList.setItemViewCacheSize(itemsTotal + 4);
            ((RestaurantDetailBinding) binding).storyList.setAdapter(adapter);

        } else {
            int itemsTotal = !AppUtils.isEmptyObject(story.getItems()) ? story.getItems().size() : 0;
            ((RestaurantDetailBinding) binding).storyList.setItemViewCacheSize(itemsTotal + 4);
            adapter.setItems(story.getItems());
            adapter.notifyDataSetChanged();
        }
    }

    private void setupHeaderImage() {
        // With a cover, the header takes the media height and shows the gradient. Without one, it
        // shrinks to the toolbar height on a plain white background.
        if (story.getAppCover() != null) {
            headerBinding.ivCover.getLayoutParams().height = (int) getResources().getDimension(R
                    .dimen.detail_header_media_height);
            headerBinding.dummyView.getLayoutParams().height = (int) getResources()
                    .getDimension(R.dimen.detail_header_media_height);
            headerBinding.gradient.setVisibility(View.VISIBLE);
            headerBinding.ivCover.setMediaType(story.getAppCover());
            headerBinding.ivCover.setTotalImageCount(1);
            headerBinding.ivCover.setDetailHeaderMediaListener(new DetailHeaderMediaView
                    .DetailHeaderMediaListener() {
                @Override
                public void onImageClicked(MediaType imageUrl) {
                    if (story.getAppCover() != null) {
                        ArrayList<MediaType> mediaIList = new ArrayList<>();
                        mediaIList.add(story.getAppCover());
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

    private void setupScrollListener() {
        updateBookmarkIcon();
        ((RestaurantDetailBinding) binding).toolbar.setOnClickListener(this);
        headerHeight = (int) getResources().getDimension(R.dimen.event_detail_header_height);

        // Only a story with a cover image switches header icons while scrolling. Without one, the
        // dark icons and light toolbar are set once below.
        if (story.getAppCover() != null) {
            ((RestaurantDetailBinding) binding).storyList.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView parent, int dx, int dy) {
                    super.onScrolled(parent, dx, dy);
                    // The running offset accumulates in both branches, so scrollToTop and the
                    // saved state see it even without a cover.
                    scrollY += dy;
                    updateHeaderState(scrollY);
                }
            });
        } else {
            ((RestaurantDetailBinding) binding).storyList.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView parent, int dx, int dy) {
                    super.onScrolled(parent, dx, dy);
                    scrollY += dy;
                }
            });
            ((RestaurantDetailBinding) binding).backButton.setImageResource(R.drawable.back_arrow);
            ((RestaurantDetailBinding) binding).shareButton.setImageResource(R.drawable.share_dark);
            ((RestaurantDetailBinding) binding).toolbar.setBackgroundColor(ContextCompat.getColor(activity, R.color.transparent_white));
        }
    }

    private void navigateBack() {
        activity.onBackPressed();
    }

    private void setDarkHeaderIcons() {
        DebugLog.logKeyValue(TAG, "Toolbar: fadeIn");
        ((RestaurantDetailBinding) binding).backButton.setImageResource(R.drawable.back_arrow);
        ((RestaurantDetailBinding) binding).shareButton.setImageResource(R.drawable.share_dark);
        ((RestaurantDetailBinding) binding).toolbar.setBackgroundColor(ContextCompat.getColor(activity, R.color.transparent_white));
    }

    private void setLightHeaderIcons() {
        DebugLog.logKeyValue(TAG, "Toolbar: fadeOut");
        ((RestaurantDetailBinding) binding).backButton.setImageResource(R.drawable.back_arrow_white);
        ((RestaurantDetailBinding) binding).shareButton.setImageResource(R.drawable.share_white);
        ((RestaurantDetailBinding) binding).toolbar.setBackgroundColor(ContextCompat.getColor(activity, R.color.transparent));
    }

    private void bindTags() {
        ArrayList<InterestModel> storyTags = story.getTags();
        // Only the first tag is shown. A null first tag still shows the view, with empty text.
        if (!AppUtils.isEmptyObject(storyTags) && storyTags.size() > 0) {
            InterestModel tag = storyTags.get(0);
            String tagName = tag != null ? AppUtils.trimOrEmpty(tag.getInterestName()) : "";
            headerBinding.tvTag.setText(tagName);
            headerBinding.tvTag.setOnClickListener(this);
            ViewUtils.setVisibility(View.VISIBLE, headerBinding.tvTag);
        }
    }

    private void bindReactions() {
        String reactions = story.getReactionCount();
        if (!AppUtils.isEmptyObject(reactions)) {
            // Counts below 100 leave the view unchanged. The count must be a decimal string for
            // Long.valueOf to parse it.
            if (Long.valueOf(reactions) >= 100)
                headerBinding.tvReation.setText(AppUtils.formatReactionCount(Long.valueOf
                        (reactions)));
        }
    }

    private void setClickListeners() {
        ((RestaurantDetailBinding) binding).backButton.setOnClickListener(this);
        ((RestaurantDetailBinding) binding).bookmarkButton.setOnLikeListener(this);
        ((RestaurantDetailBinding) binding).shareButton.setOnClickListener(this);
    }

    private void bindPlaceInfo() {
        // Place details apply only to critic reviews. The place comes from the application cache
        // and is expected to be non-null.
        if (story.getType().equalsIgnoreCase("criticReview")) {
            ViewUtils.setVisibility(View.VISIBLE, headerBinding.criticSection.criticSectionContent);
            if (story.getPlaceInfo() != null) {
                PlaceType place = (PlaceType) WhatsHotApplication.getCachedEntity((WhatsHotEntity) story.getPlaceInfo());
                DebugLog.assertNotNull(place);
                DebugLog.logKeyValue(TAG, place.getName() + " " + place.getFollowing());
                ViewUtils.setVisibility(View.VISIBLE, headerBinding.criticPlaceInfo.placeSection);
                if (place.getContact() != null && place.getContact().size() > 0) {
                    ViewUtils.setVisibility(View.VISIBLE, headerBinding.criticPlaceInfo.contactRow);
                    headerBinding.criticPlaceInfo.contactText.setText(place.getContact().get(0));
                    headerBinding.criticPlaceInfo.contactRow.setOnClickListener(this);
                } else {
                    ViewUtils.setVisibility(View.GONE, headerBinding.criticPlaceInfo.contactRow);
                }

                if (place.getLocation() != null) {
                    ViewUtils.setVisibility(View.VISIBLE, headerBinding.criticPlaceInfo
                            .locationRow);
                    headerBinding.criticPlaceInfo.locationName.setText(place.getName());
                    // An empty locality name falls back to the full address.
                    headerBinding.criticPlaceInfo.locationText.setText(place.getLocation()
                            .getLocalityName().isEmpty() ? place.getLocation().getAddress() :
                            place.getLocation().getLocalityName());
                } else {
                    ViewUtils.setVisibility(View.GONE, headerBinding.criticPlaceInfo.locationRow);
                }

                headerBinding.criticPlaceInfo.locationRow.setOnClickListener(new View.OnClickListener
                        () {
                    @Override
                    public void onClick(View v) {
                        AppUtils.openInMaps(context, place.getLocation(), place.getName());
                    }
                });
                headerBinding.criticPlaceInfo.directionsButton.setOnClickListener(this);
            }
        }
    }

    private void bindAuthor() {
        UserInfo authorInfo = story.getInfoAuthor();
        if (authorInfo == null) {
            ViewUtils.setVisibility(View.GONE, headerBinding.rlAuthorInfo);
        } else {
            ViewUtils.setVisibility(View.VISIBLE, headerBinding.rlAuthorInfo);
            headerBinding.rlAuthorInfo.setOnClickListener(this);

            ImageRequest.builder()
                    .placeholder(R.drawable.emptyprofile)
                    .url(authorInfo.getImage())
                    .cacheable()
                    .width(AppUtils.dimenPx(headerBinding.ivWriterImage.getContext(), R
                            .dimen.author_image_dimention))
                    .height(AppUtils.dimenPx(headerBinding.ivWriterImage.getContext(), R
                            .dimen.author_image_dimention))
                    .into(headerBinding.ivWriterImage)
                    .skipAnimation();

            String authorName = AppUtils.trimOrEmpty(authorInfo.getName());
            // Visibility depends on the trimmed name, but the untrimmed name is displayed.
            if (!AppUtils.isEmptyObject(authorName)) {
                ViewUtils.setVisibility(View.VISIBLE, headerBinding.tvWriterName);
                headerBinding.tvWriterName.setText(story.getInfoAuthor().getName());
            } else {
                ViewUtils.setVisibility(View.GONE, headerBinding.tvWriterName);
            }

            // A publish time of 0 means no time is shown.
            if (story.getPublishTime() == 0) {
                ViewUtils.setVisibility(View.GONE, headerBinding.tvStoryTime);
            } else {
                ViewUtils.setVisibility(View.VISIBLE, headerBinding.tvStoryTime);
                String timeAgo = AppUtils.timeAgo(story.getPublishTime()) + " ago";
                headerBinding.tvStoryTime.setText(timeAgo);
            }

            // setLetterSpacing exists only from API 21, so older devices keep the default spacing.
            if (Build.VERSION.SDK_INT >= 21) {
                headerBinding.tvWriterName.setLetterSpacing(0.16f);
                headerBinding.tvStoryTime.setLetterSpacing(0.08f);
            }
        }
    }

    private void bindBody() {
        if (!AppUtils.isEmptyObject(story.getStoryBody())) {
            // The body is bound only from full data. Structured body params take priority over the
            // raw HTML body.
            if (!partialData) {
                if (!AppUtils.isEmptyObject(story.getBodyParams())) {
                    headerBinding.tvDescription.setHtmlJsonInteractor(this);
                    headerBinding.tvDescription.setHtmlJson(story.getBodyParams());
                } else {
                    headerBinding.tvDescription.setWebContent(story.getStoryBody());
                }
            }
        }
    }

    private void scrollToTop() {
        if (((RestaurantDetailBinding) binding).storyList != null && scrollY > 0) {
            ((RestaurantDetailBinding) binding).storyList.smoothScrollToPosition(0);
        }
    }

    private void toggleBookmark() {

        UserInfo user = AppUtils.getCurrentUser();
        if (user == null) {
            DebugLog.logKeyValue(TAG, "UserInfo is null, starting loginpopup activity");

            ((HomeScreenActivity) activity).animateScaleDown(new HomeScreenActivity.OnAnimationEndListener() {
                @Override
                public void onAnimationDone() {
                    //make sure activity is not null
                    if (getActivity() != null) {
                        getActivity().startActivityForResult(
                                LoginPopUpActivity.createIntent(activity, screenName, story),
                                103);
                    }
                }
            });
            ((RestaurantDetailBinding) binding).bookmarkButton.setLiked(false);
            return;
        }

        BookmarkManager.getInstance().toggleRestaurant(story);
        updateBookmarkIcon();
        WhatsHotGA.tapped(screenName, "Android Bookmark", "Bookmarked Story", gaLabel);
    }

    private void updateBookmarkIcon() {

        if (story.getAppCover() != null) {
            // Uses the same threshold as updateHeaderState but on the unclamped offset.
            if (scrollY > headerHeight - ((RestaurantDetailBinding) binding).toolbar.getMeasuredHeight() * 2) {
                ((RestaurantDetailBinding) binding).bookmarkButton.setUnlikeDrawableRes(R.drawable.icon_header_dark_bookmark);
            } else {
                ((RestaurantDetailBinding) binding).bookmarkButton.setUnlikeDrawableRes(R.drawable.icon_header_white_bookmark);
            }
        }

        //update icon context bookmark state
        if (story != null && WhatsHotApplication.getCachedMallGuide(story).getFollowing() == 1) {
            ((RestaurantDetailBinding) binding).bookmarkButton.setUnlikeDrawableRes(R.drawable.icon_header_dark_bookmark_selected);
        }
    }

    private void openAuthorProfile() {

        if (story != null) {
            if (getInteractor() != null) {
                getInteractor().onNewFragment(AuthorFragment.newInstance(story.getInfoAuthor()));
            }
        }
    }

    private void shareStory() {
        if (story != null) {
            ShareHelper.withActivity(activity).share("allApps", story);
            WhatsHotGA.tapped(screenName, "Android_Share", "Shared Story", gaLabel);

            ((StoryPresenter) presenter).loadSimilarRestaurantsByKey(id, type);
        }
    }

    public void bindStory() {
        headerBinding.ivWriterImage.setOnClickListener(this);
        headerBinding.rlAuthorInfo.setOnClickListener(this);

        bindAuthor();

        if (story.getSummary() != null && !story.getSummary().isEmpty()) {
            ViewUtils.setVisibility(View.VISIBLE, headerBinding.tvStorySummary);
            headerBinding.tvStorySummary.setText("To the point: " + story.getSummary());
        } else {
            ViewUtils.setVisibility(View.GONE, headerBinding.tvStorySummary);
        }
        bindBody();
        bindTags();
        bindReactions();
        bindPlaceInfo();
        headerBinding.tvStoryTitle.setText(story.getName());
    }

    @Override
    public void liked(CustomLikeButton likeButton) {
        toggleBookmark();
    }

    @Override
    public void unLiked(CustomLikeButton likeButton) {
        toggleBookmark();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && AppUtils.getCurrentUser() != null && data != null) {
            WhatsHotEntity entity = data.getParcelableExtra("intent_entity");
            if (entity != null) {
                // After login, the bookmark is applied only if the returned entity is this story,
                // with ids compared trimmed and case-insensitively.
                if (requestCode == 103) {
                    if (AppUtils.trimOrEmpty(entity.getId()).equalsIgnoreCase(AppUtils.trimOrEmpty(id))) {
                        BookmarkManager.getInstance().toggleRestaurant(story);
                        ((RestaurantDetailBinding) binding).bookmarkButton.setLiked(story.getFollowing() == 1);
                    }
                } else if (requestCode == 105) {
                    BookmarkManager.getInstance().toggleFollow(entity);
                    if (adapter != null && story != null && AppUtils.trimOrEmpty(story.getContentType()).equalsIgnoreCase("collection")) {
                        adapter.refreshLikeStates(((RestaurantDetailBinding) binding).storyList);
                    }
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.toolbar:
                scrollToTop();
                break;
            case R.id.iv_back:
                navigateBack();
                break;
            case R.id.iv_bookmark:
                toggleBookmark();
                break;
            case R.id.iv_share:
                shareStory();
                break;
            case R.id.iv_writer_image:
            case R.id.rl_author_info:
                openAuthorProfile();
                break;
            case R.id.tv_tag:
                if (getInteractor() != null && story.getTags().size() > 0) {
                    Bundle bundle = new Bundle();
                    // The first tag is passed on as the interest detail argument.
                    bundle.putParcelable("intent_extra_data", (Parcelable) story.getTags().get(0));
                    getInteractor().onNewFragment(InterestDetailFragment2.newInstance(bundle,
                            "Detail Screen"));
                }
                break;
            case R.id.more_info:
                if (getInteractor() != null) {
                    getInteractor().onNewFragment(AppUtils.createDetailFragment(story.getPlaceInfo(), " Critic Review"));
                }
                break;
            default:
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
        // Drops any pending posts so none run after the fragment is destroyed.
        handler.removeCallbacksAndMessages(null);
        ShareHelper.withActivity(activity).hideProgress();
    }

    @Override
    public void onDetach() {
        // HtmlJsonView content in the list is released before detaching, only while the binding
        // still exists.
        if (binding != null)
            HtmlJsonView.release(((RestaurantDetailBinding) binding).storyList);
        super.onDetach();
    }

    @Override
    public void onNewFragment(Fragment fragment) {
        // Navigation is hidden by default.
        onNewFragment(fragment, true);
    }

    @Override
    public void onNewFragment(Fragment fragment, boolean shouldHideNavigation) {
        if (getInteractor() != null)
            getInteractor().onNewFragment(fragment, shouldHideNavigation);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionHelper.handleResult(getActivity(), requestCode, permissions, grantResults);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The resumed flag skips the first resume, so like states are refreshed only when
        // returning to this screen.
        if (story != null && AppUtils.trimOrEmpty(story.getContentType()).equalsIgnoreCase("collection") && adapter != null && resumed) {
            adapter.refreshLikeStates(((RestaurantDetailBinding) binding).storyList);
        }
        resumed = true;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Type and id are taken from the loaded story, not the fields. restoreState needs both to
        // be non-empty to reload it.
        outState.putString("type", story != null ? story.getType() : "");
        outState.putString("id", story != null ? story.getId() : "");
        outState.putParcelableArrayList("similar_stories", similarStories);
        outState.putInt("totalYScroll", scrollY);
        outState.putString("gaLabel", gaLabel);
    }

    @Override
    public void onStoryImageClicked(String imageUrl) {
        // Rebuilds the gallery in the map's insertion order. The position is the last entry whose
        // URL matches, ignoring case, and stays 0 when nothing matches.
        int position = 0;
        storyImageList.clear();
        for (MediaType entity : storyImages.values()) {
            storyImageList.add(entity);
            if (entity != null && entity.getImageUrl().equalsIgnoreCase(imageUrl)) {
                position = storyImageList.size() - 1;

            }
        }
        getContext().startActivity(MediaFullScreenActivity.createIntent(getContext(), storyImageList, position));
    }
}
