/*
 * Shows an explore feed of interest chips, hubs and one trailing card, all held in a single list
 * of AdapterParams that a GroupedRecyclerAdapter draws. initViews builds the adapter over that
 * list and asks the HubsPresenter to refresh when the list is empty or the city differs from the
 * saved one. The contract methods showHubs, showError, showProgress and hideProgress then fill the
 * list or switch the progress layout. The rows, hubs and city are kept across recreation by
 * onSaveInstanceState and read back in init, and clicks on rows are sent by view id to search, a
 * hub's detail, the full hubs list or a shared click handler.
 */
package com.jaltenix.android.ui.fragments;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.phdmobi.timescity.R;
import com.jaltenix.android.base.BaseFragment;
import com.jaltenix.android.base.BasePresenter2;
import com.jaltenix.android.contracts.HubsContract;
import com.jaltenix.android.presenter.HubsPresenter;
import com.jaltenix.android.data.db.daomodels.InterestModel;
import com.jaltenix.android.data.network.models.GetHubsResult;
import com.jaltenix.android.databinding.ExploreFragmentBinding;
import com.jaltenix.android.datatypes.HorizontalListInfo;
import com.jaltenix.android.datatypes.HubsInfo;
import com.jaltenix.android.error.ApiException;
import com.jaltenix.android.interfaces.AdapterInterfaces;
import com.jaltenix.android.interfaces.HorizontalListItemClickListener;
import com.jaltenix.android.interfaces.ProgressListener;
import com.jaltenix.android.managers.ViewHolderFactory;
import com.jaltenix.android.ui.activities.HomeScreenActivity;
import com.jaltenix.android.ui.adapters.AdapterParams;
import com.jaltenix.android.ui.adapters.GroupedRecyclerAdapter;
import com.jaltenix.android.ui.cards.AdapterClickHandler;
import com.jaltenix.android.ui.cards.StoryViewHolder;
import com.jaltenix.android.utils.AppUtils;
import com.jaltenix.android.utils.ConstantsManager;

import java.util.ArrayList;

/**
 * Also serves as the adapter's click listener, so every row click arrives in onClick below.
 */
public class ExploreFragment extends BaseFragment implements View.OnClickListener, HubsContract.Presenter, HorizontalListItemClickListener, ProgressListener {


    /**
     * Handed to the adapter in initViews; later changes are made in place on this list and
     * followed by adapter.refresh.
     */
    private ArrayList<AdapterParams> items = new ArrayList<>();
    private GroupedRecyclerAdapter adapter;
    private ViewHolderFactory viewHolderFactory;
    private String cityId;
    /**
     * The hubs handed to HubsFragment by the "see all" click; it comes from the last showHubs or
     * from saved state, and stays null if neither supplied one.
     */
    private ArrayList<HubsInfo> hubsList;
    /**
     * The item of the type-8 row, kept so it can be saved and restored along with the list.
     */
    private GetHubsResult hubsResult;

    private void openSearch() {
        // getActivity is null while the fragment is detached, so the push is skipped then.
        if (getActivity() != null) {
            ((HomeScreenActivity) getActivity()).pushFragment(SearchFragment.newInstance());
        }
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            // Uses the same key onSaveInstanceState writes; a null result keeps the empty list the
            // field started with.
            ArrayList<AdapterParams> savedList = savedInstanceState.getParcelableArrayList("intent_extra_list");
            if (savedList != null)
                items = savedList;
            hubsList = savedInstanceState.getParcelableArrayList("intent_extra_data");
            // A missing saved hubs result leaves the field as it is. The presenter state is
            // restored even if the city changed, because initViews decides whether to reload.
            if (savedInstanceState.getParcelable("hubs_result") != null) {
                hubsResult = savedInstanceState.getParcelable("hubs_result");
            }
            // Holds the city in effect when the state was saved, which initViews compares with the
            // selected city.
            cityId = savedInstanceState.getString("cityId");
            ((HubsPresenter) presenter).onRestoreInstanceState(savedInstanceState);
        }
    }

    /**
     * Rows are appended in order: the interests list (type 20, each interest type 5), the hubs
     * result (type 8) and the type-12 card. This relies on initViews clearing the list
     * before the refresh.
     */
    @Override
    public void showHubs(GetHubsResult getHubsResult) {
        // With, say, two default interests this builds one type-20 row holding two type-5 items;
        // with none, no interest row is added.
        ArrayList<InterestModel> defaultInterests = ConstantsManager.getDefaultInterests();
        if (defaultInterests.size() > 0) {
            HorizontalListInfo interestList = new HorizontalListInfo();
            ArrayList<AdapterParams> interestItems = new ArrayList<>();
            for (int i = 0; i < defaultInterests.size(); i++) {
                interestItems.add(new AdapterParams(defaultInterests.get(i), 5));
            }
            interestList.setInfo(interestItems, "event");
            // Inserted at index 0 rather than appended, so the interest row comes first even if
            // other rows are already present.
            items.add(0, new AdapterParams(interestList, 20));
        }
        // A null result adds no hubs row and leaves hubsList and hubsResult as they were, but the
        // type-12 card below is still added.
        if (getHubsResult != null) {
            hubsList = getHubsResult.getHubsList();
            hubsResult = getHubsResult;
            items.add(new AdapterParams(hubsResult, 8));
        }
        items.add(new AdapterParams(null, 12));
        adapter.refresh();

    }

    @Override
    public void showError(ApiException e) {
        ((ExploreFragmentBinding) binding).progressLayout.showError(e);
    }

    /**
     * Goes through createPresenter, so each call returns a new HubsPresenter.
     */
    protected BasePresenter2 getPresenter() {
        return createPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.explore_fragment;
    }

    @Override
    public void initViews() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        ((ExploreFragmentBinding) binding).rvExplorefeed.setLayoutManager(layoutManager);
        viewHolderFactory = new ViewHolderFactory(context);
        adapter = new GroupedRecyclerAdapter(items, new AdapterInterfaces.RecyclerAdapterInterfaces() {
            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int viewType, Object item, int position) {
                ((StoryViewHolder) holder).bind(item);
                // Stores the adapter position on the row view, where a click listener can read
                // back which row was tapped.
                holder.itemView.setTag(position);
            }

            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return viewHolderFactory.createViewHolder(parent, viewType);
            }
        });
        adapter.setOnClickListener(this);
        ((ExploreFragmentBinding) binding).rvExplorefeed.setAdapter(adapter);

        // Reload when nothing was restored or the city changed since the state was saved
        if (AppUtils.isEmptyObject(items)
                || (cityId != null && !cityId.equals(ConstantsManager.getSelectedCityId()))) {
            // Clearing drops the stale restored rows so the rows added in showHubs come only from
            // the fresh response.
            items.clear();
            ((HubsPresenter) presenter).refresh();
        }

        ((ExploreFragmentBinding) binding).exploreLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The interactor can be null, for example when the fragment has no host to
                // navigate with, and the tap is then ignored.
                if (getInteractor() != null)
                    getInteractor().onNewFragment(SearchFragment.newInstance());
            }
        });

    }

    @Override
    public void hideProgress() {
        ((ExploreFragmentBinding) binding).progressLayout.showProgress(false);
    }

    protected HubsPresenter createPresenter() {
        return new HubsPresenter();
    }

    @Override
    public void showProgress() {
        // Only shown while the list is empty, so restored rows already on screen are not covered
        // by the progress layout.
        if (items.isEmpty()) {
            ((ExploreFragmentBinding) binding).progressLayout.showProgress(true);
        }
    }

    public void scrollToTop() {
        // binding is null until the view exists, so a call before that does nothing.
        if (binding != null) {
            ((ExploreFragmentBinding) binding).rvExplorefeed.scrollToPosition(0);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.hint_text:
                openSearch();
                break;
            case R.id.keyword_container:
                // For this id the row view's tag must hold a HubsInfo, which is passed to the
                // detail screen under "intent_extra_data".
                HubsInfo hubInfo = (HubsInfo) v.getTag();
                Bundle hublistArgs = new Bundle();
                hublistArgs.putParcelable("intent_extra_data", hubInfo);
                getInteractor().onNewFragment(InterestDetailFragment.newInstance(hublistArgs, "Hubs_List"));
                break;
            case R.id.see_all:
                Bundle hublistAgs = new Bundle();
                hublistAgs.putParcelableArrayList("intent_extra_data", hubsList);
                getInteractor().onNewFragment(HubsFragment.newInstance(hublistAgs, "Hubs_List"));
                break;
            default:
                // Any other id goes to a new AdapterClickHandler over the whole feed list, tagged
                // with the label "Explore".
                new AdapterClickHandler(getInteractor(), items, "Explore").onClick(v);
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
    }

    @Override
    public void onHorizontalListItemClick(View v, HorizontalListInfo targetInfo, int position) {
        // Uses the horizontal list's own items and label instead of the feed list, so the tapped
        // chip is looked up inside that strip.
        new AdapterClickHandler(getInteractor(), targetInfo.getData(), targetInfo.getGaLabel()).onClick(v);
    }

    @Override
    public void onProgressReloadClick() {

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Saved under the keys init reads back, so all four values are restored together.
        outState.putParcelableArrayList("intent_extra_list", items);
        // Saves the current city rather than cityId, so the next initViews compares against the
        // city in effect at save time.
        outState.putString("cityId", ConstantsManager.getSelectedCityId());
        outState.putParcelableArrayList("intent_extra_data", hubsList);
        outState.putParcelable("hubs_result", hubsResult);
        super.onSaveInstanceState(outState);
    }
}
