/*
 * Builds a video landing screen: a vertical RecyclerView whose CollectionAdapter2 carries a header
 * view, with a spotlight slider and a horizontal latest-videos list, and a footer view, with a
 * web-series list and a quote. initViews inflates the header and footer bindings, creates that
 * adapter once and asks the LandingVideoPresenter for the spotlight video; showVideos fills the
 * slider, showMoreVideos the latest list and showVideosAt the series list. videoParams and
 * seriesParams hold the rows of the two inner lists, and videosAdapter points to whichever
 * GroupedRecyclerAdapter was built last, which the footer-row helpers notify. onResume clears both
 * lists and asks the presenter to reload, and onClick routes item clicks by view id to an
 * AdapterClickHandler over the matching list.
 */
package com.jaltenix.android.ui.fragments;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.phdmobi.timescity.R;
import com.jaltenix.android.base.BaseFragment;
import com.jaltenix.android.base.BasePresenter2;
import com.jaltenix.android.contracts.VideosListContract;
import com.jaltenix.android.presenter.LandingVideoPresenter;
import com.jaltenix.android.data.db.daomodels.InterestModel;
import com.jaltenix.android.databinding.ActivityVideosListBinding;
import com.jaltenix.android.databinding.CustomVideoListFooterLayoutBinding;
import com.jaltenix.android.databinding.CustomVideoListHeaderLayoutBinding;
import com.jaltenix.android.datatypes.HorizontalListInfo;
import com.jaltenix.android.datatypes.LoadMoreFooter;
import com.jaltenix.android.datatypes.WhatshotVideosEntity;
import com.jaltenix.android.error.ApiException;
import com.jaltenix.android.interfaces.AdapterInterfaces;
import com.jaltenix.android.interfaces.HorizontalListItemClickListener;
import com.jaltenix.android.managers.ViewHolderFactory;
import com.jaltenix.android.ui.adapters.AdapterInteractor;
import com.jaltenix.android.ui.adapters.AdapterParams;
import com.jaltenix.android.ui.adapters.CollectionAdapter2;
import com.jaltenix.android.ui.adapters.GroupedRecyclerAdapter;
import com.jaltenix.android.ui.adapters.VideoSliderAdapter;
import com.jaltenix.android.ui.cards.AdapterClickHandler;
import com.jaltenix.android.ui.cards.StoryViewHolder;
import com.jaltenix.android.ui.widgets.layoutmanagers.PreCachingLayoutManager;
import com.jaltenix.android.utils.ConstantsManager;
import com.jaltenix.android.utils.DebugLog;
import com.jaltenix.android.utils.DisplayUtils;
import com.jaltenix.android.utils.ShareHelper;
import com.jaltenix.android.utils.ViewUtils;

import java.util.ArrayList;

public class VideosListFragment extends BaseFragment
    implements VideosListContract.Presenter, HorizontalListItemClickListener, AdapterInteractor, CollectionAdapter2.CollectionListener {


  /**
   * Set in init from saved state; showError calls getSlug on it, so it must be non-null by then.
   */
  private InterestModel interestModel;
  /**
   * Rows of the horizontal latest-videos list: view type 49 for videos plus, at most once at the
   * end, a load-more footer row. It is saved and restored across recreation.
   */
  private ArrayList<AdapterParams> videoParams = new ArrayList<>();
  /**
   * Rows of the web-series list, each with view type 50.
   */
  private ArrayList<AdapterParams> seriesParams = new ArrayList<>();

  ArrayList<WhatshotVideosEntity> latestVideos = new ArrayList<>();
  private WhatshotVideosEntity videosEntity;
  private LinearLayoutManager layoutManager;
  private GroupedRecyclerAdapter videosAdapter;
  private ViewHolderFactory viewHolderFactory;

  /**
   * Marks the load-more footer row. showLoading and hideProgress compare the last
   * entry's view type against this value, so real items must never use 1.
   */
  private final int viewTypeItem = 0;
  private final int viewTypeLoading = 1;
  ArrayList<WhatshotVideosEntity> webSeriesVideos = new ArrayList<>();
  /**
   * Used as the prefix of the story adapter's label and passed to every AdapterClickHandler.
   */
  String gaLabel;

  /**
   * The caller's bundle is changed in place, gaining GA_LABEL, and becomes the fragment's
   * arguments, so it must not be null.
   */
  public static VideosListFragment newInstance(Bundle b, String gaLabel) {
    VideosListFragment fragment = new VideosListFragment();
    b.putString("GA_LABEL", gaLabel);
    fragment.setArguments(b);
    return fragment;
  }

  /**
   * headerBinding must already be inflated by initViews. A null list hides the slider container;
   * an empty list still shows it with an empty adapter.
   */
  private void showStoriesSlider(ArrayList<WhatshotVideosEntity> videos) {
    ViewUtils.setVisibility(View.GONE, headerBinding.pageIndicator);
    ViewUtils.setVisibility(View.VISIBLE, headerBinding.thingsToDoPager);
    // The indicator ends up visible, since this line runs after the one that hid it.
    ViewUtils.setVisibility(View.VISIBLE, headerBinding.pageIndicator);
    if (videos != null) {
      VideoSliderAdapter adapter = new VideoSliderAdapter(getActivity(), videos);
      headerBinding.thingsToDoPager.setAdapter(adapter);
      headerBinding.pageIndicator.setViewPager(headerBinding.thingsToDoPager);
      ViewUtils.setVisibility(View.VISIBLE, headerBinding.viewPagerContainer);
    } else {
      ViewUtils.setVisibility(View.GONE, headerBinding.viewPagerContainer);
    }


    // Listeners accumulate: each call adds one more and earlier ones stay registered.
    headerBinding.thingsToDoPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
      @Override
      public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
      }

      @Override
      public void onPageSelected(int position) {
      }

      @Override
      public void onPageScrollStateChanged(int state) {
        if (state == ViewPager.SCROLL_STATE_IDLE) {
          headerBinding.thingsToDoPager.getCurrentItem();
        }
      }
    });
  }



  CustomVideoListHeaderLayoutBinding headerBinding;
  CustomVideoListFooterLayoutBinding footerBinding;
  CollectionAdapter2 storyCollectionAdapter;

  /**
   * Built only on the first call; later calls just notify. The header and footer roots are handed
   * to the adapter here, so both bindings must already be inflated, as initViews does.
   */
  private void setupStoryAdapter() {

    if(storyCollectionAdapter == null) {
      storyCollectionAdapter =new CollectionAdapter2(activity);
      storyCollectionAdapter.setSource(screenName);
      storyCollectionAdapter.setLabel(gaLabel+" - Story Collections Item");
      storyCollectionAdapter.setInteractor(this);
      storyCollectionAdapter.setHeaderView(headerBinding.getRoot());
      storyCollectionAdapter.setFooterView(footerBinding.getRoot());
      storyCollectionAdapter.setVideoEntity(videosEntity);
      ((ActivityVideosListBinding) binding).videoHomeRecyclerView.setAdapter(storyCollectionAdapter);
    }else storyCollectionAdapter.notifyDataSetChanged();

  }

  @Override
  public void showLoading() {
    // Adds the footer only when the list has rows and the last is not already a footer, so
    // repeated calls add at most one; an empty list gets none. With 5 videos the footer goes in at
    // index 5 and position 5 is reported inserted.
    if (videoParams.size() > 0 && videoParams.get(videoParams.size() - 1).getViewType() != viewTypeLoading) {
      videoParams.add(new AdapterParams(LoadMoreFooter.get(), viewTypeLoading));
      ((ActivityVideosListBinding) binding).videoHomeRecyclerView.post(new Runnable() {
        @Override public void run() {
          // Goes to whichever GroupedRecyclerAdapter was created last, by showMoreVideos or by
          // showVideosAt.
          videosAdapter.notifyItemInserted(videoParams.size() - 1);
        }
      });
    }
  }

  @Override protected void init(Bundle savedInstanceState) {
    // Restores only on recreation; a saved list replaces videoParams only if present, and the
    // presenter then restores its own state.
    if (savedInstanceState != null) {
      interestModel = savedInstanceState.getParcelable("intent_extra_data");
      gaLabel = savedInstanceState.getString("GA_LABEL");
      ArrayList<AdapterParams> params = savedInstanceState.getParcelableArrayList("intent_extra_list");
      if (params != null) {
        videoParams = params;
      }
      ((LandingVideoPresenter) presenter).onRestoreInstanceState(savedInstanceState);
    }
  }

  @Override
  public void showError(ApiException e) {
    // For the "videos" slug (any case) the error layout appears only when e is null; for any other
    // slug every error is shown.
    if (interestModel.getSlug().equalsIgnoreCase("videos")) {
      if (e == null) {
        ((ActivityVideosListBinding) binding).progressLayout.showError(e);
      }
    } else {
      ((ActivityVideosListBinding) binding).progressLayout.showError(e);
    }
  }

  @Override
  public void showVideos(ArrayList<WhatshotVideosEntity> videos) {
    showStoriesSlider(videos);
  }


  // this view shows the web series videos
  @Override
  public void showVideosAt(ArrayList<WhatshotVideosEntity> webVideos, int page) {
    // Rebuilt from scratch each call, keeping only entries with at least one episode; of 4 entries
    // with one empty, 3 rows remain. getWebSeriesEpisodes must not return null.
    seriesParams.clear();
    for (int i = 0; i < webVideos.size(); i++) {
      if (webVideos.get(i).getWebSeriesEpisodes().size() > 0) {
        seriesParams.add(new AdapterParams(webVideos.get(i), 50));
      }
    }
    layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
    footerBinding.webseriesRecyclerView.setLayoutManager(layoutManager);

    viewHolderFactory = new ViewHolderFactory(context);
    // This replaces the shared videosAdapter field, which showMoreVideos and the footer helpers also
    // use.
    videosAdapter =
        new GroupedRecyclerAdapter(seriesParams, new AdapterInterfaces.RecyclerAdapterInterfaces() {
          @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return viewHolderFactory.createViewHolder(parent, viewType);
          }

          @Override public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int viewType, Object object,
              int position) {
            StoryViewHolder storyViewHolder = (StoryViewHolder) viewHolder;
            storyViewHolder.bind(object);
            // Each item view is tagged with its adapter position, and onClick passes the clicked
            // view to AdapterClickHandler.
            viewHolder.itemView.setTag(position);
          }
        });

    footerBinding.webseriesRecyclerView.setAdapter(videosAdapter);
    videosAdapter.setOnClickListener(this);

    ((LandingVideoPresenter) presenter).loadLatestVideos();
    videosAdapter.refresh();
  }

  @Override
  public void showEmptyState() {
    // Clears the rows without notifying any adapter, so the list redraws only on the next
    // notification.
    videoParams.clear();
  }

  @Override
  public void showMoreVideos(ArrayList<WhatshotVideosEntity> videos) {
    // The rows are replaced, not appended; a new adapter is then built over this list, so
    // showLoading and hideProgress notify it afterwards.
    videoParams.clear();

    for (int i = 0; i < videos.size(); i++) {
      videoParams.add(new AdapterParams(videos.get(i), 49));
    }
    viewHolderFactory = new ViewHolderFactory(context);
    videosAdapter =
        new GroupedRecyclerAdapter(videoParams, new AdapterInterfaces.RecyclerAdapterInterfaces() {
          @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return viewHolderFactory.createViewHolder(parent, viewType);
          }

          @Override public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int viewType, Object object,
              int position) {
            StoryViewHolder storyViewHolder = (StoryViewHolder) viewHolder;
            storyViewHolder.bind(object);
            viewHolder.itemView.setTag(position);
          }
        });
    headerBinding.latestVideosList.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
    headerBinding.latestVideosList.setAdapter(videosAdapter);
    videosAdapter.setOnClickListener(this);
    videosAdapter.refresh();

  }

  @Override protected BasePresenter2 createPresenter() {
    // Reuses the existing presenter or creates a new LandingVideoPresenter.
    return getPresenter();
  }

  @Override protected int getLayoutId() {
    return R.layout.activity_videos_list;
  }

  /**
   * Order matters: header and footer bindings must be inflated before setupStoryAdapter hands
   * their roots to the adapter, and before loadSpotLightVideo.
   */
  @Override public void initViews() {
    ((ActivityVideosListBinding) binding).includedToolbar.title.setText(ConstantsManager.getSelectedCityName() + " Video");
    ((ActivityVideosListBinding) binding).includedToolbar.backButton.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        activity.onBackPressed();
      }
    });

    ((LandingVideoPresenter) presenter).refresh();
    ((ActivityVideosListBinding) binding).videoHomeRecyclerView.setLayoutManager(new PreCachingLayoutManager(activity, DisplayUtils.getInstance().getScreenHeight()*2));

    // Inflated with the RecyclerView as parent for layout parameters but not attached, since the
    // story adapter places header and footer itself.
    headerBinding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.custom_video_list_header_layout, ((ActivityVideosListBinding) binding).videoHomeRecyclerView, false);

    footerBinding = DataBindingUtil
        .inflate(LayoutInflater.from(activity), R.layout.custom_video_list_footer_layout, ((ActivityVideosListBinding) binding).videoHomeRecyclerView, false);
    footerBinding.detailBottom.quoteText.setText(ConstantsManager.getRandomQuote());

    setupStoryAdapter();

    ViewUtils.setVisibility(View.VISIBLE, headerBinding.latestVideosKeyText);
    headerBinding.latestVideosKeyText.setText("Latest Videos");

    ViewUtils.setVisibility(View.VISIBLE, footerBinding.webseriesKeyText);
    footerBinding.webseriesKeyText.setText("Whatshot Web Series");

    ((LandingVideoPresenter) presenter).loadSpotLightVideo();
  }

  @Override
  public void hideLoading() {
    // Hides the full-screen progress layout, unlike hideProgress, which removes the footer row
    // from the list.
    DebugLog.log("");
    ((ActivityVideosListBinding) binding).progressLayout.showProgress(false);
  }

  @Override public void goToPreviousFragment() {
    if (getInteractor() != null) {
      getInteractor().goToPreviousFragment();
    }
  }

  @Override
  public void hideProgress() {
    // Removes the row only if the last one is the footer. With 6 rows and the footer at index 5,
    // the list shrinks to 5 and notifyItemRemoved(5) names that same index.
    if (videoParams.size() > 0 && videoParams.get(videoParams.size() - 1).getViewType() == viewTypeLoading) {
      videoParams.remove(videoParams.size() - 1);
      ((ActivityVideosListBinding) binding).videoHomeRecyclerView.post(new Runnable() {
        @Override public void run() {
          videosAdapter.notifyItemRemoved(videoParams.size());
        }
      });
    }
  }

  @Override public void showProgress() {
    ((ActivityVideosListBinding) binding).progressLayout.showProgress(true);
  }

  @Override
  public void showError() {
    ((ActivityVideosListBinding) binding).progressLayout.showMainView();
  }

  @Override public void onHeaderBound() {

  }

  protected LandingVideoPresenter getPresenter() {
    // When a presenter is already set it is cast, so it must be a LandingVideoPresenter.
    return presenter == null ? new LandingVideoPresenter() : (LandingVideoPresenter) presenter;
  }

  @Override
  public void onClick(View v) {
    // The bookmark icon uses the latest-videos rows; the four series ids use seriesParams; any
    // other id is ignored.
    switch (v.getId()) {
      case R.id.iv_latest_video_bookmark:
        new AdapterClickHandler(getInteractor(), videoParams, gaLabel).onClick(v);
        break;

      case R.id.ll_genres_type:
        new AdapterClickHandler(getInteractor(), seriesParams, gaLabel).onClick(v);
        break;
      case R.id.rl_episode1:
        new AdapterClickHandler(getInteractor(), seriesParams, gaLabel).onClick(v);
        break;
      case R.id.rl_episode2:
        new AdapterClickHandler(getInteractor(), seriesParams, gaLabel).onClick(v);
        break;
      case R.id.whatshot_video_container:
        new AdapterClickHandler(getInteractor(), seriesParams, gaLabel).onClick(v);
        break;
    }
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Override public void onDestroy() {
    super.onDestroy();
    // Hides any progress ShareHelper is showing for the host activity.
    ShareHelper.withActivity(activity).hideProgress();
  }

  @Override
  public void onHorizontalListItemClick(View view, HorizontalListInfo clickedItem, int position) {
    // Uses the clicked item's own data and label rather than either list of this fragment.
    new AdapterClickHandler(getInteractor(), clickedItem.getData(), clickedItem.getGaLabel()).onClick(view);
  }

  @Override public void onNewFragment(Fragment fragment) {
    // Defaults to adding the new fragment to the back stack.
    this.onNewFragment(fragment, true);
  }

  @Override public void onNewFragment(Fragment fragment, boolean addToBackStack) {
    if (getInteractor() != null) {
      getInteractor().onNewFragment(fragment, addToBackStack);
    }
  }

  /**
   * Needs headerBinding and footerBinding from initViews. Both lists, including rows restored in
   * init, are cleared and any attached adapter notified, so old rows vanish before the presenter
   * reloads the spotlight, refreshes, reloads the latest videos and the list scrolls to the top.
   */
  @Override public void onResume() {
    super.onResume();
    seriesParams.clear();
    videoParams.clear();
    RecyclerView.Adapter latestAdapter = headerBinding.latestVideosList.getAdapter();
    if (latestAdapter != null) {
      latestAdapter.notifyDataSetChanged();
    }
    RecyclerView.Adapter seriesAdapter = footerBinding.webseriesRecyclerView.getAdapter();
    if (seriesAdapter != null) {
      seriesAdapter.notifyDataSetChanged();
    }

    ((LandingVideoPresenter) presenter).loadSpotLightVideo();
    ((LandingVideoPresenter) presenter).refresh();
    ((LandingVideoPresenter) presenter).loadLatestVideos();
    ((ActivityVideosListBinding) binding).videoHomeRecyclerView.scrollToPosition(0);

  }

  @Override public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    // Runs after super, so everything super wrote is dropped; only the presenter's state and the
    // three keys below survive, and they match what init reads.
    outState.clear();
    if (presenter != null) {
      ((LandingVideoPresenter) presenter).onSaveInstanceState(outState);
    }

    outState.putString("GA_LABEL", gaLabel);
    outState.putParcelable("intent_extra_data", interestModel);
    outState.putParcelableArrayList("intent_extra_list", videoParams);
  }


}
