/*
 * Shows the voting screen for one city: a main recycler whose header carries the city image, a
 * "vote here for" label, partner logos and a nested list of voting entries, with a footer that
 * shows a random quote. init reads the city id, image and name from the launching intent, and
 * onViewReady inflates the header and footer, installs them in CollectionVotingAdapter and asks
 * VotingDataPresenter to load data when votingData is null. The presenter reports back through
 * showVotingData, showError and the progress methods. Clicks from the toolbar, the back and share
 * buttons and the nested list's adapter all reach onClick, and back presses in landscape first
 * switch to portrait.
 */
package com.jaltenix.android.ui.activities;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.phdmobi.timescity.R;
import com.jaltenix.android.base.BaseActivity;
import com.jaltenix.android.base.BasePresenter;
import com.jaltenix.android.contracts.VotingContract;
import com.jaltenix.android.presenter.VotingDataPresenter;
import com.jaltenix.android.databinding.ActivityVotingDataTwentyNinteenBinding;
import com.jaltenix.android.databinding.CustomVideoFooterLayoutBinding;
import com.jaltenix.android.databinding.CustomVotingDataHeaderLayoutBinding;
import com.jaltenix.android.datatypes.HorizontalListInfo;
import com.jaltenix.android.datatypes.MediaType;
import com.jaltenix.android.datatypes.VotingDataType;
import com.jaltenix.android.datatypes.WhatsHotEntity;
import com.jaltenix.android.error.ApiException;
import com.jaltenix.android.interfaces.AdapterInterfaces;
import com.jaltenix.android.interfaces.HorizontalListItemClickListener;
import com.jaltenix.android.interfaces.HtmlJsonListener;
import com.jaltenix.android.managers.ViewHolderFactory;
import com.jaltenix.android.ui.cards.AdapterClickHandler;
import com.jaltenix.android.ui.cards.BaseBindingViewHolder;
import com.jaltenix.android.ui.adapters.AdapterParams;
import com.jaltenix.android.ui.adapters.CollectionVotingAdapter;
import com.jaltenix.android.ui.adapters.SimpleRecyclerAdapter;
import com.jaltenix.android.ui.widgets.CustomLikeButton;
import com.jaltenix.android.ui.widgets.HtmlJsonView;
import com.jaltenix.android.ui.widgets.layoutmanagers.PreCachingLayoutManager;
import com.jaltenix.android.utils.AppUtils;
import com.jaltenix.android.utils.ConstantsManager;
import com.jaltenix.android.utils.DisplayUtils;
import com.jaltenix.android.utils.ShareHelper;
import com.jaltenix.android.utils.ViewUtils;
import com.jaltenix.android.utils.permissions.PermissionHelper;
import com.jaltenix.android.data.prefs.BookmarkManager;
import com.jaltenix.android.utils.image.ImageRequest;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public class VotingDataTwentyNinteenActivity extends BaseActivity implements AdapterView.OnItemSelectedListener, VotingContract.Presenter, HorizontalListItemClickListener, HtmlJsonListener, CollectionVotingAdapter.HeaderInteractor, CustomLikeButton.OnLikeListener {
    private static final String TAG = VotingDataTwentyNinteenActivity.class.getSimpleName();

    /**
     * Only cleared in onDestroy, which drops any pending callbacks or messages on it.
     */
    private Handler handler = new Handler();
    /**
     * Stays false until the first onResume finishes, so the like buttons are refreshed only when
     * the screen is returned to, not when it first appears.
     */
    private boolean resumedOnce;
    /**
     * Keyed by image URL; LinkedHashMap keeps insertion order, so the full-screen gallery shows
     * images in the order they were added, and re-adding a URL replaces its media but keeps its
     * original slot.
     */
    private LinkedHashMap<String, MediaType> storyImages = new LinkedHashMap<>();
    private ArrayList<MediaType> storyMediaList = new ArrayList<>();
    /**
     * Rows of the header's nested list; showVotingData only appends to it, showError treats a
     * non-empty list as "data already shown", and bookmark clicks pass it to AdapterClickHandler.
     */
    private ArrayList<AdapterParams> adapterParams = new ArrayList<>();
    CustomVotingDataHeaderLayoutBinding headerBinding;
    CustomVideoFooterLayoutBinding footerBinding;
    CollectionVotingAdapter storyAdapter;
    String gaLabel;
    int totalYScroll;
    ArrayList<VotingDataType> votingDataList = new ArrayList<>();
    private VotingDataType votingData;
    private String cityId;
    private String cityImage;
    private String cityName;
    public String label = "";
    private LinearLayoutManager layoutManager;
    private ViewHolderFactory viewHolderFactory;
    private SimpleRecyclerAdapter adapter;

    @Override
    protected BasePresenter createPresenter() {
        // Delegates to the protected factory so a subclass can supply a different
        // VotingDataPresenter.
        return createVotingPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_voting_data_twenty_ninteen;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // The launching intent must carry extras; the three strings read here are used later to
        // build the header image and label.
        Bundle bundle = getIntent().getExtras();
        cityId = AppUtils.trimOrEmpty(bundle.getString("id"));
        cityImage = AppUtils.trimOrEmpty(bundle.getString("cityImage"));
        cityName = AppUtils.trimOrEmpty(bundle.getString("cityName"));
        if (!AppUtils.isEmptyObject(cityId)) {
        }
    }

    @Override
    public void showError(ApiException e) {
        // The error layout replaces the screen only while nothing has been loaded; once rows
        // exist, a later failure leaves them visible.
        if (adapterParams.size() == 0) {
            ((ActivityVotingDataTwentyNinteenBinding) binding).progressLayout.showError(e);
        }
    }

    @Override
    public void showVotingData(ArrayList<VotingDataType> votingDataTypes, VotingDataType codeHolder) {
        // If the header has not been inflated yet (onViewReady not run), the list is stored but no
        // rows are built or shown.
        votingDataList = votingDataTypes;
        if (null != headerBinding) {
            for (int i = 0; i < votingDataTypes.size(); i++) {
                // Each entry is wrapped with view type 53, which is the viewType that
                // onCreateViewHolder later hands to ViewHolderFactory.
                adapterParams.add(new AdapterParams(votingDataTypes.get(i), 53));
            }
            ViewUtils.setVisibility(View.VISIBLE, headerBinding.foodCourtsList);
            // A new vertical layout manager and adapter are created on every call and replace any
            // previous ones on the nested list.
            layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
            headerBinding.foodCourtsList.setLayoutManager(layoutManager);
            viewHolderFactory = new ViewHolderFactory(this);
            adapter = new SimpleRecyclerAdapter(adapterParams, new AdapterInterfaces.RecyclerAdapterInterfaces() {
                @Override
                public void onBindViewHolder(RecyclerView.ViewHolder holder, int viewType, Object data, int position) {
                    BaseBindingViewHolder viewHolder = ((BaseBindingViewHolder) holder);
                    viewHolder.bindData(data, position);
                    // The tag is reset on every bind, so a recycled view always carries its
                    // current position rather than the one it was first bound at.
                    viewHolder.itemView.setTag(position);

                }

                @Override
                public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                    return viewHolderFactory.createViewHolder(parent, viewType);
                }
            });
            headerBinding.foodCourtsList.setAdapter(adapter);
            headerBinding.foodCourtsList.smoothScrollToPosition(0);
            // Item clicks from the nested list are routed to this activity's onClick.
            adapter.setOnClickListener(this);
        }

    }

    @Override
    public void addStoryImageToList(String image, MediaType mediaType) {
        storyImages.put(image, mediaType);
    }

    @Override
    public void onStoryImageClicked(String imageUrl) {
        // Rebuilds the gallery from every stored image and opens it at the last entry whose URL
        // matches case-insensitively, defaulting to 0; for stored A, B, C and a click on B, index
        // is 1. Null entries are still added but are skipped when matching.
        storyMediaList.clear();
        int index = 0;
        for (MediaType mediaType : storyImages.values()) {
            storyMediaList.add(mediaType);
            if (mediaType != null && mediaType.getImageUrl().equalsIgnoreCase(imageUrl)) {
                index = storyMediaList.size() - 1;
            }
        }
        startActivity(MediaFullScreenActivity.createIntent(this, storyMediaList, index));
    }

    @Override
    public void hideProgress() {
        if (binding != null) {
            ((ActivityVotingDataTwentyNinteenBinding) binding).progressLayout.showProgress(false);
        }
    }


    @Override
    public void goToPreviousFragment() {
    }

    @Override
    public void showProgress() {
        if (binding != null) {
            ((ActivityVotingDataTwentyNinteenBinding) binding).progressLayout.showProgress(true);
        }
    }

    /**
     * Builds the adapter only once; headerBinding and footerBinding must already be inflated,
     * which onViewReady does before calling this. Later calls only notify a data change.
     */
    private void setupStoryAdapter() {
        if (storyAdapter == null) {
            storyAdapter = new CollectionVotingAdapter(activity);
            storyAdapter.setHtmlJsonListener(this);
            storyAdapter.setSource(screenName);
            storyAdapter.setSectionTitle(gaLabel + " - Story Collections Item");
            storyAdapter.setInteractor(this);
            storyAdapter.setHeaderView(headerBinding.getRoot());
            storyAdapter.setFooterView(footerBinding.getRoot());
            storyAdapter.setVotingData(votingData);
            ((ActivityVotingDataTwentyNinteenBinding) binding).votingRv.setAdapter(storyAdapter);
        } else {
            storyAdapter.notifyDataSetChanged();
        }
    }

    /**
     * In landscape the first back tap only forces portrait; in portrait it goes through
     * onBackPressed, which checks the orientation again.
     */
    private void handleBack() {
        int orientation = getResources().getConfiguration().orientation;
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            activity.onBackPressed();
        }
    }

    /**
     * The bookmark button reports through liked and unLiked rather than onClick, and the toolbar
     * is made transparent over the content.
     */
    private void bindClickListeners() {
        ((ActivityVotingDataTwentyNinteenBinding) binding).ivBack.setOnClickListener(this);
        ((ActivityVotingDataTwentyNinteenBinding) binding).ivBookmark.setOnLikeListener(this);
        ((ActivityVotingDataTwentyNinteenBinding) binding).ivShare.setOnClickListener(this);
        ((ActivityVotingDataTwentyNinteenBinding) binding).toolbar.setBackgroundColor(ContextCompat.getColor(activity, R.color.transparent));
    }

    private void onResultsReady() {
    }

    @Override
    public void onViewReady() {
        bindClickListeners();
        ((ActivityVotingDataTwentyNinteenBinding) binding).votingRv.setLayoutManager(new PreCachingLayoutManager(activity, DisplayUtils.getInstance().getScreenHeight() * 2));
        // Inflated with votingRv as parent for layout params but not attached (false), because the
        // story adapter places these roots as its header and footer rows.
        headerBinding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.custom_voting_data_header, ((ActivityVotingDataTwentyNinteenBinding) binding).votingRv, false);
        footerBinding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.custom_video_footer_layout, ((ActivityVotingDataTwentyNinteenBinding) binding).votingRv, false);
        footerBinding.detailBottom.quoteText.setText(ConstantsManager.getRandomQuote());
        setupStoryAdapter();
        ViewUtils.setVisibility(View.VISIBLE, headerBinding.presenterLogo);
        ViewUtils.setVisibility(View.VISIBLE, headerBinding.presentsLabel);
        ViewUtils.setVisibility(View.VISIBLE, headerBinding.pouringPartner);
        ViewUtils.setVisibility(View.VISIBLE, headerBinding.pouringPartnerLogos);
        ViewUtils.setVisibility(View.VISIBLE, headerBinding.venuePartnerLabel);
        ViewUtils.setVisibility(View.VISIBLE, headerBinding.venuePartnerLogo);
        // Loading is requested only when no voting data is held; results arrive through
        // showVotingData or showError.
        if (votingData == null) {
            ((VotingDataPresenter) presenter).loadPreviousVotingData(cityId);
        }
        ImageRequest.builder(VotingDataTwentyNinteenActivity.this)
                .placeholder(R.drawable.placeholder_cover)
                .url("https://images.example/" + cityImage)
                .into(headerBinding.cityImage)
                .execute();
        // For a cityName of "pune" the label reads the vote_here_for string, a space, then "PUNE".
        headerBinding.cityLabel.setText(getString(R.string.vote_here_for)+ " " +cityName.toUpperCase());
    }

    @Override
    public void onStop() {
        if (binding != null) {
            // Releases HtmlJsonView content inside the recycler before the superclass stops the
            // activity.
            HtmlJsonView.release(((ActivityVotingDataTwentyNinteenBinding) binding).votingRv);
        }
        super.onStop();
    }

    protected VotingDataPresenter createVotingPresenter() {
        return new VotingDataPresenter();
    }

    @Override
    public void onResume() {
        super.onResume();
        // On resumes after the first one, like buttons are refreshed when data and adapter exist;
        // every resume then scrolls the list back to the top.
        if (votingData != null && storyAdapter != null) {
            if (resumedOnce) {
                storyAdapter.refreshLikeButtons(((ActivityVotingDataTwentyNinteenBinding) binding).votingRv);
            }
        }
        resumedOnce = true;
        ((ActivityVotingDataTwentyNinteenBinding) binding).votingRv.scrollToPosition(0);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Drops everything the superclass saved, including view state, so only the keys below
        // survive; the city fields are saved as empty strings unless votingData is set.
        outState.clear();
        outState.putString("id", votingData != null ? cityId : "");
        outState.putString("cityImage", votingData != null ? cityImage : "");
        outState.putString("cityName", votingData != null ? cityName : "");
        outState.putInt("totalYScrollRestaurant", totalYScroll);
        outState.putString("gaLabel", gaLabel);
    }


    public void refreshData() {
        onResultsReady();
    }

    @Override
    public void onHeaderBound() {
        refreshData();
    }


    @Override
    public void onActivityResult(int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Acts only on a successful result from a signed-in user that returned an entity; request
        // 103 compares the entity id with the city id, and 105 toggles follow on the entity
        // through BookmarkManager.
        if (resultCode == Activity.RESULT_OK && AppUtils.getCurrentUser() != null && data != null) {
            WhatsHotEntity entity = data.getParcelableExtra("intent_entity");
            if (entity != null) {
                if (requestCode == 103) {
                    String eventId = AppUtils.trimOrEmpty(entity.getId());
                    if (eventId.equalsIgnoreCase(AppUtils.trimOrEmpty(cityId))) {

                    }
                } else if (requestCode == 105) {
                    BookmarkManager.getInstance().toggleFollow(entity);
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            super.onBackPressed();
        }
    }

    private void scrollToTop() {
        // Scrolls only when the list is known to be scrolled down, i.e. totalYScroll is positive.
        if (((ActivityVotingDataTwentyNinteenBinding) binding).votingRv != null && totalYScroll > 0) {
            ((ActivityVotingDataTwentyNinteenBinding) binding).votingRv.smoothScrollToPosition(0);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.toolbar:
                scrollToTop();
                break;
            case R.id.iv_latest_video_bookmark:
                // Bookmark taps are handled with the nested list's rows and the current gaLabel.
                new AdapterClickHandler(this, adapterParams, gaLabel).onClick(v);
                break;
            case R.id.iv_back:
                handleBack();
                break;
        }
    }

    @Override
    public void liked(CustomLikeButton likeButton) {

    }

    @Override
    public void unLiked(CustomLikeButton likeButton) {

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing with null removes every pending callback and message so none run after
        // destruction; the share helper's progress indicator is also hidden.
        handler.removeCallbacksAndMessages(null);
        ShareHelper.withActivity(activity).hideProgress();
    }

    @Override
    public void onHorizontalListItemClick(View view, HorizontalListInfo horizontalListInfo, int position) {
        // Click handling uses the data and label carried by the tapped horizontal list rather than
        // this screen's rows.
        new AdapterClickHandler(this, horizontalListInfo.getData(), horizontalListInfo.getGaLabel()).onClick(view);
    }

    @Override
    public void onNewFragment(Fragment fragment) {
        // Single-argument calls default to replacing the current fragment.
        onNewFragment(fragment, true);
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    @Override
    public void onNewFragment(Fragment fragment, boolean shouldReplace) {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Results go to the superclass first, then to PermissionHelper.
        PermissionHelper.handleResult(this, requestCode, permissions, grantResults);
    }
}
