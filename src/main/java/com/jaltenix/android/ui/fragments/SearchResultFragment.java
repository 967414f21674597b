/*
 * Runs a search of one type and shows the results in a paged, pull-to-refresh list. search and
 * reload clear the shared items list, reset the adapter and ask the presenter for the first page.
 * The presenter then calls back showEntities to append results, showLoading and showError to add
 * or remove a load-more footer, and hideLoading to stop the spinners. items is the list backing
 * GroupedRecyclerAdapter, so every change to it is followed by an adapter notification. The query,
 * type and list are saved under "QUERY", "type" and "LIST", and init reads the same keys back.
 */
package com.jaltenix.android.ui.fragments;

import android.graphics.Rect;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.phdmobi.timescity.R;
import com.jaltenix.android.base.BaseFragment;
import com.jaltenix.android.databinding.SearchResultBinding;
import com.jaltenix.android.datatypes.EventType;
import com.jaltenix.android.datatypes.LoadMoreFooter;
import com.jaltenix.android.datatypes.PlaceType;
import com.jaltenix.android.datatypes.ShoppingType;
import com.jaltenix.android.datatypes.StoryType;
import com.jaltenix.android.datatypes.WhatsHotEntity;
import com.jaltenix.android.error.ApiException;
import com.jaltenix.android.interfaces.AdapterInterfaces;
import com.jaltenix.android.interfaces.ProgressListener;
import com.jaltenix.android.managers.ViewHolderFactory;
import com.jaltenix.android.contracts.SpotContract;
import com.jaltenix.android.presenter.SearchPresenter;
import com.jaltenix.android.ui.adapters.AdapterInteractor;
import com.jaltenix.android.ui.adapters.AdapterParams;
import com.jaltenix.android.ui.adapters.GroupedRecyclerAdapter;
import com.jaltenix.android.ui.cards.AdapterClickHandler;
import com.jaltenix.android.ui.cards.StoryViewHolder;
import com.jaltenix.android.ui.widgets.EndlessRecyclerView;
import com.jaltenix.android.utils.DisplayUtils;

import java.util.ArrayList;

public class SearchResultFragment extends BaseFragment<SearchPresenter, SearchResultBinding> implements SpotContract.Presenter, AdapterInteractor {

    /**
     * Given to the presenter's constructor in newPresenter and again through setType in init.
     */
    String searchType;
    /**
     * Null until a search runs or a saved query is restored; the endless scroll listener requests
     * nothing while it is null or empty.
     */
    String query;
    ViewHolderFactory holderFactory;
    Parcelable savedState;
    /**
     * Backs the adapter. init may replace it with the list restored under "LIST", and the adapter
     * is built on whichever instance items holds when initViews runs.
     */
    ArrayList<AdapterParams> items = new ArrayList<>();
    GroupedRecyclerAdapter adapter;

    public static SearchResultFragment newInstance(String searchType) {
        SearchResultFragment fragment = new SearchResultFragment();
        Bundle args = new Bundle();
        args.putString("type", searchType);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Used by search, swipe refresh and the error retry button; the presenter's results arrive
     * later through showEntities.
     */
    private void reload() {
        items.clear();
        adapter.refresh();
        presenter.search(query);
    }

    private void refreshList() {
        adapter.notifyDataSetChanged();
    }

    /**
     * Shown when a search returns no results.
     */
    private void showEmptyError() {
        ApiException emptyError = ApiException.noResult();
        binding.progressLayout.showError(emptyError);
    }

    @Override
    public void showLoading() {
        // The footer is only added to a non-empty list and only once. For example, with 10 results
        // it is appended at index 10 and position 10 is notified; a second call sees view type 1
        // as the last item and adds nothing.
        if (items.size() > 0) {
            // 1 is the view type of the load-more footer
            if (items.get(items.size() - 1).getViewType() != 1) {
                items.add(new AdapterParams(LoadMoreFooter.get(), 1));
                adapter.notifyChanged(items.size() - 1);
            }
        }
    }

    @Override
    protected void init(Bundle args) {
        // "type" is set by newInstance, while "QUERY" and "LIST" are present only when
        // onSaveInstanceState wrote them.
        searchType = args.getString("type");
        query = args.getString("QUERY");
        ArrayList<AdapterParams> adapterParams = args.getParcelableArrayList("LIST");
        if (adapterParams != null) {
            items = args.getParcelableArrayList("LIST");
        }
        savedState = args.getParcelable("save_state");
        // The presenter restores its own state from the same bundle that it wrote in
        // onSaveInstanceState.
        presenter.setType(searchType);
        presenter.onRestoreInstanceState(args);
    }

    @Override
    public void showError(ApiException apiException) {
        binding.progressLayout.showError(apiException);
    }


    @Override
    public void showEntities(ArrayList<WhatsHotEntity> results) {
        // The view type is chosen from the first result only: places and shopping use type 2,
        // stories and events use type 0, and a mixed list takes the type of its first entry.
        if (results.size() == 0) {
            showEmptyError();
        } else if (results.size() > 0 && (results.get(0) instanceof PlaceType || results.get(0) instanceof ShoppingType)) {
            AdapterParams.insertItems(items, items.size(), results, 2);
        } else if ((results.size() > 0 && results.get(0) instanceof StoryType) || results.get(0) instanceof EventType) {
            AdapterParams.insertItems(items, items.size(), results, 0);
        }
        // The range start assumes one inserted item per result. For example, with 10 existing
        // items and 5 results, items grows to 15 and positions 10 to 14 are notified.
        adapter.notifyItemRangeInserted(items.size() - results.size(), results.size());
    }

    /**
     * The query is stored before reload, so the presenter searches the new text.
     */
    public void search(String query) {
        items.clear();
        adapter.refresh();
        showProgress();
        this.query = query;
        reload();
    }

    @Override
    protected SearchPresenter createPresenter() {
        return newPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_search_result;
    }

    @Override
    public void initViews() {
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        holderFactory = new ViewHolderFactory(context);
        // Every holder is cast to StoryViewHolder, so each type the factory creates must be one.
        adapter = new GroupedRecyclerAdapter(items, new AdapterInterfaces.RecyclerAdapterInterfaces() {
            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int viewType, Object data, int position) {
                ((StoryViewHolder) viewHolder).bind(data);
                // Stores the bound position on the item view.
                viewHolder.itemView.setTag(position);
            }

            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
                return holderFactory.createViewHolder(parent, type);
            }
        });
        // Item clicks come back to onClick in this fragment.
        adapter.setOnClickListener(this);
        binding.recyclerView.setAdapter(adapter);
        // Leave room above the first item
        RecyclerView.ItemDecoration itemDecoration = new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                int postion = parent.getChildAdapterPosition(view);
                if (postion == 0) {
                    // Only the first item gets the top gap, which is 50 times the density; at
                    // density 3 that is 150 pixels.
                    outRect.top = 50 * DisplayUtils.getInstance().getDensity();
                }
            }
        };
        binding.recyclerView.addItemDecoration(itemDecoration);
        binding.recyclerView.setEndlessScrollListener(new EndlessRecyclerView.EndlessScrollListener() {
            @Override
            public void onNextRequest() {
                // Keeps scrolling from requesting more pages before any query exists.
                if (query != null && !query.isEmpty()) {
                    presenter.loadNextPage();
                }
            }
        });


        binding.progressLayout.setProgressListener(new ProgressListener() {
            @Override
            public void onProgressReloadClick() {
                reload();
            }
        });
        // The list starts with the progress indicator hidden until search shows it.
        binding.progressLayout.showProgress(false);

        binding.swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                reload();
            }
        });


        refreshList();
    }

    @Override
    public void hideLoading() {
        // Stops both the swipe spinner and the full-screen progress indicator.
        binding.swipeRefreshLayout.setRefreshing(false);
        binding.progressLayout.showProgress(false);
    }

    @Override
    public void goToPreviousFragment() {
        // The interactor may be null when the fragment is detached, and then the request is
        // dropped.
        if (getInteractor() != null) {
            getInteractor().goToPreviousFragment();
        }
    }

    @Override
    public void hideProgress() {
        // Empties the result list and resets the adapter.
        items.clear();
        adapter.refresh();
    }

    @Override
    public void showProgress() {
        binding.progressLayout.showProgress(true);
    }

    @Override
    public void showError() {
        // Removes a trailing footer, if there is one. For example, with 11 items and the footer at
        // 10, the list shrinks to 10 and position 10 is notified as removed.
        if (items.size() > 0) {
            if (items.get(items.size() - 1).getViewType() == 1) {
                items.remove(items.size() - 1);
                adapter.notifyRemoved(items.size());
            }
        }
    }


    protected SearchPresenter newPresenter() {
        return new SearchPresenter(searchType);
    }

    @Override
    public void setScreenName() {
        screenName = "SearchResultFragment";
    }

    @Override
    public void onClick(View v) {
        // A new handler is built on each click with the current items and a fixed tracking label.
        AdapterClickHandler adapterClickHandler = new AdapterClickHandler(getInteractor(), items, "Android_Search");
        adapterClickHandler.onClick(v);
    }

    @Override
    public void onNewFragment(Fragment fragment) {
        // By default the new fragment is added to the back stack.
        onNewFragment(fragment, true);
    }

    @Override
    public void onNewFragment(Fragment fragment, boolean addToBackStack) {
        if (getInteractor() != null) {
            getInteractor().onNewFragment(fragment, addToBackStack);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putString("QUERY", query);
        outState.putString("type", searchType);
        outState.putParcelableArrayList("LIST", items);
        // The presenter adds its own state to the same bundle that init later reads.
        presenter.onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);

    }
}
