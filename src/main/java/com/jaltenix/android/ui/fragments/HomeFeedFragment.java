/*
 * Builds the home feed: one list of AdapterParams drawn by a GroupedRecyclerAdapter, filled with
 * pages of stories and then given three strips at fixed places, a spotlight card at index 0, the
 * mall guide strip at index 1 and the events strip at index 2. hasItemOfType checks the first
 * twenty rows so a strip is not inserted a second time. The fragment records the city the feed was
 * loaded for, and resetFeed clears and reloads the list on pull-to-refresh, on a changed city and
 * after the location picker returns OK. Saved state brings back the list and events only while the
 * city is unchanged, and navigation calls are passed on to the fragment's own interactor.
 */
package com.jaltenix.android.ui.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.phdmobi.timescity.R;
import com.jaltenix.android.base.BaseFragment;
import com.jaltenix.android.base.BasePresenter2;
import com.jaltenix.android.contracts.SpotLightsContract;
import com.jaltenix.android.presenter.HomePresenter;
import com.jaltenix.android.data.network.models.SpotLightsResult;
import com.jaltenix.android.data.prefs.BookmarkManager;
import com.jaltenix.android.databinding.HomeFeedFragmentBinding;
import com.jaltenix.android.datatypes.HorizontalListInfo;
import com.jaltenix.android.datatypes.LoadMoreFooter;
import com.jaltenix.android.datatypes.StoryType;
import com.jaltenix.android.datatypes.WhatsHotEntity;
import com.jaltenix.android.datatypes.WhatshotMallGuideType;
import com.jaltenix.android.error.ApiException;
import com.jaltenix.android.interfaces.AdapterInterfaces;
import com.jaltenix.android.interfaces.BaseInteractor;
import com.jaltenix.android.interfaces.HorizontalListItemClickListener;
import com.jaltenix.android.interfaces.RecyclerViewItemClickListener;
import com.jaltenix.android.managers.ViewHolderFactory;
import com.jaltenix.android.ui.activities.HomeScreenActivity;
import com.jaltenix.android.ui.activities.LocationChangeActivity;
import com.jaltenix.android.ui.adapters.AdapterParams;
import com.jaltenix.android.ui.adapters.GroupedRecyclerAdapter;
import com.jaltenix.android.ui.cards.AdapterClickHandler;
import com.jaltenix.android.ui.cards.StoryViewHolder;
import com.jaltenix.android.ui.widgets.EndlessRecyclerView;
import com.jaltenix.android.utils.AppUtils;
import com.jaltenix.android.utils.ConstantsManager;
import com.jaltenix.android.utils.DebugLog;
import com.jaltenix.android.utils.ShareHelper;

import java.util.ArrayList;

/**
 * Acts as its own adapter click listener and as a BaseInteractor whose navigation calls are passed
 * on to getInteractor when one is set.
 */
public class HomeFeedFragment extends BaseFragment implements
        SpotLightsContract.Presenter,
        BaseInteractor,
        HorizontalListItemClickListener,
        RecyclerViewItemClickListener {

    /**
     * Created in initViews; addSpotLight and scrollToTop use it to scroll to the top row.
     */
    private LinearLayoutManager layoutManager;
    private ViewHolderFactory viewHolderFactory;
    private ArrayList<AdapterParams> items = new ArrayList<>();

    /**
     * Starts non-null and is only replaced by a restored list or a non-empty story list, so the
     * null check in showEntities always passes.
     */
    ArrayList<WhatsHotEntity> events = new ArrayList<>();
    /**
     * Built by showEntities and placed in the feed by addEvents.
     */
    HorizontalListInfo eventsList;

    /**
     * Replaced only by a non-empty list in showMallGuides, so onResume and showProgress can
     * rebuild the strip from it at any time.
     */
    ArrayList<WhatshotMallGuideType> mallGuides = new ArrayList<>();

    WhatshotMallGuideType mallGuide;
    WhatsHotEntity spotLight;

    private GroupedRecyclerAdapter adapter;
    private String cityId;

    private final int viewTypeStory = 0;
    private final int viewTypeFooter = 2;
    HorizontalListInfo trendingList;
    private final int viewTypeMallGuide = 6;
    private final int viewTypeSpotLight = 1;
    /**
     * The number of trending rows actually taken, at most 5.
     */
    int trendingCount;
    /**
     * The number of mall guide rows actually taken, at most 3; a value of 3 also adds the trailing
     * card.
     */
    int mallGuideCount;
    HorizontalListInfo mallGuideList;

    // Looks through the first 20 items for a card of the given type; a non-empty name must also match the list's name
    private boolean hasItemOfType(int type, String name) {

        // Example: hasItemOfType(7, "Mall Guide") is true only for a type-7 row whose list name
        // matches after trimming, ignoring case, so a type-7 "Events Today" strip does not count;
        // with a null or empty name any row of the type matches, and rows from index 20 on are not
        // looked at.
        boolean result = false;
        for (int i = 0; i < Math.min(20, items.size()); i++) {
            AdapterParams adapterParams = items.get(i);
            if (adapterParams.getViewType() == type) {
                if (AppUtils.isEmptyObject(name)) {
                    return true;
                }
                if (adapterParams.getItem() instanceof HorizontalListInfo) {
                    HorizontalListInfo horizontalListInfo = (HorizontalListInfo) adapterParams.getItem();
                    if (horizontalListInfo != null &&
                            AppUtils.trimOrEmpty(name).equalsIgnoreCase(AppUtils.trimOrEmpty(horizontalListInfo.getName()))) {
                        return true;
                    }
                }
            }
        }

        return result;
    }

    /**
     * Request code 102 is the one onActivityResult treats as a location change.
     */
    private void openLocationChange() {
        Intent intent = new Intent(getContext(), LocationChangeActivity.class);
        startActivityForResult(intent, 102);

    }

    private void addSpotLight() {

        // Added only once and only after showSpotLights has stored a spotlight;
        // notifyItemInserted(0) redraws just that row and the scroll brings it into view.
        if (!hasItemOfType(21, null) &&
                spotLight != null) {
            items.add(0, new AdapterParams(spotLight, 21));
            adapter.notifyItemInserted(0);
            layoutManager.scrollToPosition(0);
        }
    }

    private void addMallGuide() {
        // Needs more than one row so the strip lands after the first row; if guides arrive before
        // any stories, showEntitiesAt calls this again once stories are appended.
        if (items.size() > 1 && !hasItemOfType(7, "Mall Guide") &&
                mallGuideList != null) {

            items.add(1, new AdapterParams(mallGuideList, 7));
            adapter.notifyInserted(1);
        }
    }

    private void addEvents() {

        // With two rows, index 2 appends; with more, the strip goes in after the first two rows,
        // such as the spotlight and mall guide strip.
        if (items.size() > 1 && !hasItemOfType(7, "Events Today") &&
                eventsList != null) {
            items.add(2, new AdapterParams(eventsList, 7));
            adapter.notifyInserted(2);
        }

    }

    @Override
    public void showLoading() {
        // A type-1 footer is appended only when the last row is not already one, so repeated calls
        // add a single footer.
        if (items.size() > 0 && items.get(items.size() - 1).getViewType() != 1) {
            items.add(new AdapterParams(LoadMoreFooter.get(), 1));
            ((HomeFeedFragmentBinding) binding).homeRecycler.post(new Runnable() {
                @Override
                public void run() {
                    // Posted to the RecyclerView's queue, so the insert is reported after the
                    // current call returns rather than inside it.
                    adapter.notifyItemInserted(items.size() - 1);
                }
            });
        }
    }

    @Override
    protected void init(Bundle savedInstanceState) {

        if (savedInstanceState != null) {
            // The list, events and presenter state are restored only when the saved city matches.
            // Otherwise initViews sees an empty list and reloads.
            cityId = AppUtils.trimOrEmpty(savedInstanceState.getString("intent_extra_city_id"));
            // The saved feed is only reused when the city hasn't changed
            if (cityId.equalsIgnoreCase(ConstantsManager.getSelectedCityId())) {
                // Only reached when the saved city matches, which keeps stories for another city
                // out of the restored feed.
                ArrayList<AdapterParams> savedList = savedInstanceState.getParcelableArrayList("intent_extra_list");
                if (savedList != null)
                    items = savedList;

                ArrayList<WhatsHotEntity> savedEvents = savedInstanceState.getParcelableArrayList("KEY_EVENT_STORIES");
                if (savedEvents != null) {
                    events = savedEvents;

                }
                ((HomePresenter) presenter).onRestoreInstanceState(savedInstanceState);
            }
        }
    }

    @Override
    public void showSpotLights(SpotLightsResult response) {
        // Only the first spotlight in the response is used; an empty or missing list leaves the
        // current spotlight unchanged.
        if (response != null && response.getResponse() != null && response.getResponse().getSpotLightList() != null &&
                response.getResponse().getSpotLightList().size() > 0) {
            spotLight = response.getResponse().getSpotLightList().get(0);
            addSpotLight();
        }

    }

    @Override
    public void showError(ApiException e) {

        // With rows already on screen the error is not shown, so a failed next page leaves the
        // loaded feed in place.
        if (items.size() == 0) {
            ((HomeFeedFragmentBinding) binding).progressLayout.showError(e);
        }
    }


    @Override
    public void showEntities(ArrayList<WhatsHotEntity> storyList) {


        // An empty or null list changes nothing, so events from an earlier call or from saved
        // state are kept.
        if (!AppUtils.isEmptyObject(storyList) && events != null) {
            events = storyList;
            if (events.size() > 0) {

                eventsList = new HorizontalListInfo();
                ArrayList<AdapterParams> eventItems = new ArrayList<>();
                for (int i = 0; i < events.size(); i++) {
                    // Each event becomes a type-19 item inside the strip, not a row of its own in
                    // the feed.
                    eventItems.add(new AdapterParams(events.get(i), 19));

                }
                // This name is the one addEvents looks for, which keeps the strip from being
                // inserted twice.
                eventsList.setInfo(eventItems, "Events Today");
                addEvents();

            }


        }

    }

    @Override
    public void showEntitiesAt(ArrayList<WhatsHotEntity> storyList, int type) {
        // Type 0 adds a type-18 "For You" header before the stories; its tab flag is set only when
        // there is no spotlight.
        if (type == 0) {
            HorizontalListInfo forYouHeader = new HorizontalListInfo();
            forYouHeader.setName("For You");
            if (spotLight == null) {
                forYouHeader.setForyouTab(1);
            }
            items.add(new AdapterParams(forYouHeader, 18));
        }
        for (int i = 0; i < storyList.size(); i++) {
            // Every entity in the list must be a StoryType, or this cast throws.
            StoryType storyType = (StoryType) storyList.get(i);

            // The story matching the spotlight is skipped so it isn't shown twice.
            if (spotLight != null &&
                    storyType.getId().equals(spotLight.getId())) {

            } else if (storyType.getContentType() != null && storyType.getContentType().equalsIgnoreCase("collection")
                    && storyType.getItems().size() > 0 &&
                    storyType.getItems().get(0).getEntityType().equalsIgnoreCase("place")
                    ) {
                // Type 10 is used only for a collection whose first item is a place; empty
                // collections and other entity types fall through to the plain story type 0.
                items.add(new AdapterParams(storyType, 10));

            } else {
                items.add(new AdapterParams(storyList.get(i), viewTypeStory));
            }
        }
        // Tries the mall guide strip again now that stories give the list more than one row.
        addMallGuide();
        adapter.refresh();

    }

    @Override
    public void showEmptyState() {
        // Clearing the list also drops the spotlight, strips and footer, so the next addSpotLight
        // and addMallGuide calls can insert them again.
        items.clear();
        adapter.refresh();
    }

    @Override
    public void showMoreEntities(ArrayList<WhatsHotEntity> trendyList) {
        // Example: ten trending stories give five type-22 items, while three give three.
        trendingCount = 5;
        trendingList = new HorizontalListInfo();
        ArrayList<AdapterParams> trendingItems = new ArrayList<>();
        if (trendyList.size() < trendingCount) {
            trendingCount = trendyList.size();
        }
        for (int i = 0; i < trendingCount; i++) {
            trendingItems.add(new AdapterParams(trendyList.get(i), 22));

        }
        trendingList.setInfo(trendingItems, "Trending Stories");


    }

    @Override
    protected BasePresenter2 createPresenter() {
        // Returns the existing presenter when one is set, so recreating the fragment keeps it.
        return newPresenter();
    }

    @Override
    public void showMallGuides(ArrayList<WhatshotMallGuideType> mallGuideList) {
        // The parameter shadows the field of the same name; this.mallGuideList below is the strip,
        // while mallGuideList here is the incoming guides.
        if (!AppUtils.isEmptyObject(mallGuideList) && mallGuides != null) {

            mallGuides = mallGuideList;
            if (mallGuides.size() > 0) {

                // Example: five guides give three type-54 items plus the type-55 card, four items
                // in all; two guides give two items and no card.
                mallGuideCount = 3;
                this.mallGuideList = new HorizontalListInfo();
                ArrayList<AdapterParams> mallItems = new ArrayList<>();
                if (mallGuides.size() < mallGuideCount) {
                    mallGuideCount = mallGuides.size();
                }
                for (int i = 0; i < mallGuideCount; i++) {
                    mallItems.add(new AdapterParams(mallGuides.get(i), 54));
                }

                // A full list gets a trailing "view more" card
                if (mallGuideCount >= 3) {
                    mallItems.add(new AdapterParams(mallGuide, 55));
                }
                this.mallGuideList.setInfo(mallItems, "Mall Guide");
                // Rebuilding the strip on every call is harmless to the feed, because addMallGuide
                // skips the insert when a "Mall Guide" strip is already among the first twenty
                // rows.
                addMallGuide();
            }
        }


    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_feed;
    }

    @Override
    public void initViews() {

        layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        ((HomeFeedFragmentBinding) binding).homeRecycler.setLayoutManager(layoutManager);
        viewHolderFactory = new ViewHolderFactory(context);
        adapter = new GroupedRecyclerAdapter(items, new AdapterInterfaces.RecyclerAdapterInterfaces() {
            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int viewType, Object item, int position) {
                ((StoryViewHolder) holder).bind(item);
                holder.itemView.setTag(position);
            }

            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return viewHolderFactory.createViewHolder(parent, viewType);
            }
        });
        ((HomeFeedFragmentBinding) binding).homeRecycler.setAdapter(adapter);
        adapter.setOnClickListener(this);
        // Only an empty list triggers a reload; restored rows are shown as they are.
        if (AppUtils.isEmptyObject(items)) {
            ((HomePresenter) presenter).reload();
        }

        ((HomeFeedFragmentBinding) binding).homeRecycler.setEndlessScrollListener(new EndlessRecyclerView.EndlessScrollListener() {
            @Override
            public void onNextRequest() {
                ((HomePresenter) presenter).loadNextPage();
            }
        });
        // Puts the restored events strip back into the feed; with no events this does nothing.
        showEntities(events);
        ((HomeFeedFragmentBinding) binding).refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            // A pull clears and reloads the feed, then disables further pulls until loading ends.
            @Override
            public void onRefresh() {

                // Refresh items
                resetFeed();
                ((HomeFeedFragmentBinding) binding).refreshLayout.setEnabled(false);
            }
        });
    }

    /**
     * Clears both the full-screen progress and the pull spinner and turns pulling back on after
     * onRefresh turned it off.
     */
    @Override
    public void hideLoading() {
        DebugLog.assertNotNull("");
        ((HomeFeedFragmentBinding) binding).progressLayout.showProgress(false);
        ((HomeFeedFragmentBinding) binding).refreshLayout.setRefreshing(false);
        ((HomeFeedFragmentBinding) binding).refreshLayout.setEnabled(true);
    }

    @Override
    public void goToPreviousFragment() {
        if (getInteractor() != null) {
            getInteractor().goToPreviousFragment();
        }
    }

    @Override
    public void hideProgress() {
        // Removes only a trailing type-1 footer; the index is fixed before removal so the posted
        // notify reports the row that was removed.
        if (items.size() > 0 && items.get(items.size() - 1).getViewType() == 1) {
            final int footerPosition = items.size() - 1;
            items.remove(footerPosition);
            ((HomeFeedFragmentBinding) binding).homeRecycler.post(new Runnable() {
                @Override
                public void run() {
                    adapter.notifyItemRemoved(footerPosition);
                }
            });
        }
    }

    @Override
    public void showProgress() {
        DebugLog.assertNotNull("");
        // The full-screen progress appears only over an empty feed; each call also rebuilds the
        // mall strip and asks the presenter for malls.
        if (AppUtils.isEmptyObject(items))
            ((HomeFeedFragmentBinding) binding).progressLayout.showProgress(true);
        showMallGuides(mallGuides);
        ((HomePresenter) presenter).loadMalls();
    }

    /**
     * The no-argument form only tells the HomeScreenActivity that home is ready; activity must be
     * that type or the cast throws.
     */
    @Override
    public void showError() {
        ((HomeScreenActivity) activity).onHomeReady();
    }

    @Override
    public void hideError() {
        ((HomeFeedFragmentBinding) binding).progressLayout.showMainView();
    }

    protected HomePresenter newPresenter() {
        return presenter == null ? new HomePresenter() : (HomePresenter) presenter;
    }

    /**
     * Home (0) and explore (1) keep one root fragment that a second tap scrolls or refreshes; any
     * other tab is created afresh.
     */
    public static int getTabStrategy(int tab) {
        // Example: tab 1 gives 0 and tab 3 gives 2.
        return tab == 0 || tab == 1 ? 0 : 2;
    }

    public void refreshIfCityChanged() {
        // An empty cityId, set by neither init nor resetFeed, means no reload happens here.
        if (!AppUtils.isEmptyObject(cityId) && !cityId.equalsIgnoreCase(ConstantsManager.getSelectedCityId())) {
            resetFeed();
            showMallGuides(mallGuides);
            ((HomePresenter) presenter).loadMalls();
        }
    }

    public void resetFeed() {
        // The city is recorded first so that refreshIfCityChanged compares later changes against
        // it. The adapter is null before initViews.
        cityId = ConstantsManager.getSelectedCityId();
        if (items != null) {
            items.clear();
        }
        if (adapter != null) {
            adapter.refresh();
        }

        ((HomePresenter) presenter).reload();
    }

    public void scrollToTop() {
        if (binding != null) {
            layoutManager.scrollToPosition(0);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 101 toggles the bookmark only when the result shows a completed login and a
        // bookmark tap in the detail screen, then redraws every row.
        if (requestCode == 101) {
            if (data != null && data.getBooleanExtra("intent_login_status", false) && data.getBooleanExtra("intent_is_detail_bookmark_clicked", false)) {

                WhatsHotEntity selectedStory = data.getParcelableExtra("intent_entity");
                if (selectedStory != null) {
                    BookmarkManager.getInstance().toggleFollow(selectedStory);
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                }
            }

        }
        // A location picker result of OK reloads the feed for the new city and rebuilds the mall
        // strip.
        if (resultCode == Activity.RESULT_OK && requestCode == 102) {

            resetFeed();
            showMallGuides(mallGuides);
            ((HomePresenter) presenter).loadMalls();
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.filter:
                openLocationChange();
                break;
            // Taps on this id do nothing here; the three-argument onClick below handles view_more
            // from the strips.
            case R.id.view_more:
                break;
            default:
                // Any other id goes to a new AdapterClickHandler over the whole feed list, tagged
                // with the label "Home Card".
                new AdapterClickHandler(getInteractor(), items, "Home Card").onClick(v);
                break;
        }
    }

    @Override
    public void onClick(View v, WhatsHotEntity targetData, int position) {
        // Both ids open the detail screen for the tapped entity; other ids are ignored.
        switch (v.getId()) {
            case R.id.event_item_container:
            case R.id.view_more:
                getInteractor().onNewFragment(AppUtils.createDetailFragment(targetData, "Home feed"));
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
        // Hides any share progress still shown for the host activity when the fragment goes away.
        ShareHelper.withActivity(activity).hideProgress();
    }

    @Override
    public void onHorizontalListItemClick(View v, HorizontalListInfo targetInfo, int position) {
        new AdapterClickHandler(getInteractor(), targetInfo.getData(), targetInfo.getGaLabel()).onClick(v);
    }

    @Override
    public void onNewFragment(Fragment newFragment) {
        // The one-argument form always adds the new fragment to the back stack.
        onNewFragment(newFragment, true);
    }

    @Override
    public void onNewFragment(Fragment newFragment, boolean addToBackStack) {
        if (getInteractor() != null) {
            getInteractor().onNewFragment(newFragment, addToBackStack);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume rebuilds the mall strip from stored guides and asks the presenter for fresh
        // ones.
        showMallGuides(mallGuides);
        ((HomePresenter) presenter).loadMalls();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        ((HomePresenter) presenter).onSaveInstanceState(outState);
        // The list, events and city are saved together so init can decide from the city whether to
        // reuse the rest.
        outState.putParcelableArrayList("intent_extra_list", items);
        outState.putParcelableArrayList("KEY_EVENT_STORIES", events);
        // Saves the current city name, not cityId, so init reuses the list only while the
        // city still matches.
        outState.putString("intent_extra_city_id", ConstantsManager.getSelectedCityId());
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }
}
