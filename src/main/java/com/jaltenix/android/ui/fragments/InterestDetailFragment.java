/*
 * Shows a vertical, endlessly scrolling list of entities found by searching on the city name of a
 * HubsInfo passed in the arguments. init reads the hub, the analytics label and any restored rows.
 * initViews then builds the toolbar, the RecyclerView and its adapter over the shared items list,
 * and starts a search only when no rows were restored. Presenter callbacks append pages, add or
 * drop a trailing load-more footer row, or clear the list, and each is followed by an adapter
 * refresh or notify call. Row clicks and navigation requests go to the interactor, and
 * onSaveInstanceState writes back the keys init reads.
 */
package com.jaltenix.android.ui.fragments;

import android.graphics.Rect;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.phdmobi.timescity.R;
import com.jaltenix.android.base.BaseFragment;
import com.jaltenix.android.contracts.UpComingEventsContract;
import com.jaltenix.android.presenter.ExactSearchPresenter;
import com.jaltenix.android.databinding.ActivityInterestDetailBinding;
import com.jaltenix.android.datatypes.HubsInfo;
import com.jaltenix.android.datatypes.LoadMoreFooter;
import com.jaltenix.android.datatypes.UpComingEventsInfo;
import com.jaltenix.android.datatypes.WhatsHotEntity;
import com.jaltenix.android.error.ApiException;
import com.jaltenix.android.interfaces.AdapterInterfaces;
import com.jaltenix.android.managers.ViewHolderFactory;
import com.jaltenix.android.ui.adapters.AdapterInteractor;
import com.jaltenix.android.ui.adapters.AdapterParams;
import com.jaltenix.android.ui.adapters.GroupedRecyclerAdapter;
import com.jaltenix.android.ui.cards.AdapterClickHandler;
import com.jaltenix.android.ui.cards.StoryViewHolder;
import com.jaltenix.android.ui.widgets.EndlessRecyclerView;
import com.jaltenix.android.utils.AppUtils;
import com.jaltenix.android.utils.DisplayUtils;

import java.util.ArrayList;

public class InterestDetailFragment extends BaseFragment<ExactSearchPresenter, ActivityInterestDetailBinding> implements
        UpComingEventsContract.Presenter, AdapterInteractor {

    /**
     * Rows shown in the list: view type 0 is an entity and type 1 is the load-more footer, which
     * showLoading adds at the end and hideProgress removes from the end. GroupedRecyclerAdapter is
     * given this list in initViews.
     */
    private ArrayList<AdapterParams> items = new ArrayList<>();
    private ViewHolderFactory holderFactory;
    private GroupedRecyclerAdapter adapter;
    /**
     * Hub from the arguments; when it is null, initViews sets up nothing and adapter stays null.
     */
    private HubsInfo hubsInfo;
    /**
     * Analytics label from newInstance, passed to AdapterClickHandler on each row click and saved
     * with the state.
     */
    String gaLabel;

    /**
     * Writes the label into the caller's own Bundle before using it as the arguments, so that
     * bundle also gains the GA_LABEL key; args must be non-null.
     */
    public static InterestDetailFragment newInstance(Bundle args, String label) {
        InterestDetailFragment fragment = new InterestDetailFragment();
        args.putString("GA_LABEL", label);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void showLoading() {
        // An empty list gets no footer. A last row of type 1 means a footer is already showing, so
        // repeated calls add only one.
        if (items.size() > 0) {
            if (items.get(items.size() - 1).getViewType() != 1) {
                items.add(new AdapterParams(LoadMoreFooter.get(), 1));
                // The insert is posted to the RecyclerView's queue and reported after this method
                // returns; with 10 entity rows the footer sits at index 10, and size - 1 gives 10
                // if nothing changed in between.
                binding.rvEntities.post(new Runnable() {
                    @Override
                    public void run() {
                        adapter.notifyItemInserted(items.size() - 1);
                    }
                });
            }
        }
    }

    @Override
    protected void init(Bundle arguments) {
        if (arguments != null) {
            // onSaveInstanceState writes these same three keys.
            hubsInfo = arguments.getParcelable("intent_extra_data");
            gaLabel = arguments.getString("GA_LABEL");
            ArrayList<AdapterParams> itemsData = arguments.getParcelableArrayList("intent_extra_list");
            // A restored list replaces the empty one; initViews then finds items non-empty and
            // skips the first search.
            if (itemsData != null) {
                items = itemsData;
            }
            // The presenter reads the same bundle that its own onSaveInstanceState wrote into.
            presenter.onRestoreInstanceState(arguments);

        }
    }

    @Override
    public void showError(ApiException e) {
        // Errors go to the full-screen progress view, not to the list.
        binding.rootProgress.showError(e);
    }

    @Override
    public void showEntities(ArrayList<WhatsHotEntity> data) {
        // Each result becomes an entity row of type 0 added after the existing rows, so successive
        // pages accumulate.
        for (int i = 0; i < data.size(); i++) {
            items.add(new AdapterParams(data.get(i), 0));
        }
        // adapter is only created in initViews when hubsInfo is non-null.
        adapter.refresh();
    }

    @Override
    public void showEmptyState() {
        items.clear();
        // adapter is still null if initViews has not run, or ran without hubsInfo.
        if (adapter != null) {
            adapter.refresh();
        }
    }

    @Override
    public void showUpComingEvents(ArrayList<UpComingEventsInfo> upComingEventsData) {

    }

    @Override
    protected ExactSearchPresenter createPresenter() {
        // Going through the protected newPresenter lets a subclass supply a different
        // ExactSearchPresenter.
        return newPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_interest_detail;
    }

    @Override
    public void initViews() {
        if (hubsInfo != null) {

            // The title is the hub's city name, which is also the value searched on below.
            binding.toolbar.title.setText(hubsInfo.getCityName());
            binding.toolbar.backButton.setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            activity.onBackPressed();
                        }
                    }
            );

            LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
            binding.rvEntities.setLayoutManager(layoutManager);

            holderFactory = new ViewHolderFactory(context);
            // The adapter is built over items, so init must already have put any restored rows
            // there.
            adapter = new GroupedRecyclerAdapter(items, new AdapterInterfaces.RecyclerAdapterInterfaces() {
                @Override
                public void onBindViewHolder(RecyclerView.ViewHolder holder, int viewType, Object data, int position) {
                    ((StoryViewHolder) holder).bind(data);
                    // Each holder from the factory is cast to StoryViewHolder before binding. The
                    // row view is then tagged with its position, and onClick passes the clicked
                    // view together with items to AdapterClickHandler.
                    holder.itemView.setTag(position);
                }

                @Override
                public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
                    return holderFactory.createViewHolder(viewGroup, viewType);
                }
            });

            binding.rvEntities.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                    super.getItemOffsets(outRect, view, parent, state);
                    if (parent.getChildAdapterPosition(view) == 0) {
                        // getDensity is already a whole number: density 1.5 rounds to 2 and gives
                        // 20 px, and density 3.0 gives 30 px. Only the first row gets this top
                        // offset.
                        outRect.top = DisplayUtils.getInstance().getDensity() * 10;
                    }
                }
            });

            binding.rvEntities.setAdapter(adapter);
            // Row clicks come back to this fragment's onClick.
            adapter.setOnClickListener(this);

            binding.rvEntities.setEndlessScrollListener(new EndlessRecyclerView.EndlessScrollListener() {
                @Override
                public void onNextRequest() {
                    // Each scroll-triggered request asks the presenter for the following page.
                    presenter.loadNextPage();
                }
            });

            // Only an empty list starts a search; restored rows are shown as they are. The four
            // empty strings leave the other search arguments blank.
            if (AppUtils.isEmptyObject(items)) {
                presenter.search(hubsInfo.getCityName(), "", "", "", "");
            }
        }
    }

    @Override
    public void hideLoading() {
        // Hides the full-screen progress; the paging footer is removed separately in hideProgress.
        binding.rootProgress.showProgress(false);
    }

    @Override
    public void goToPreviousFragment() {
        // Without an attached interactor the request is dropped.
        if (getInteractor() != null) {
            getInteractor().goToPreviousFragment();
        }
    }

    @Override
    public void hideProgress() {
        if (items.size() > 0) {
            // Only a trailing footer of type 1 is removed, and entity rows are left alone.
            if (items.get(items.size() - 1).getViewType() == 1) {
                items.remove(items.size() - 1);
                binding.rvEntities.post(new Runnable() {
                    @Override
                    public void run() {
                        // After the removal, items.size() equals the footer's old index: 10
                        // entities plus a footer drop from 11 rows to 10, and index 10 is reported
                        // as removed.
                        adapter.notifyItemRemoved(items.size());
                    }
                });
            }
        }
    }

    @Override
    public void showProgress() {
        // Shows the full-screen progress view, not the footer row.
        binding.rootProgress.showProgress(true);
    }

    protected ExactSearchPresenter newPresenter() {
        return new ExactSearchPresenter();
    }

    @Override
    public void onClick(View v) {
        // A new handler is built for each click, so it works with the current rows and label.
        new AdapterClickHandler(getInteractor(), items, gaLabel).onClick(v);
    }

    @Override
    public void onNewFragment(Fragment fragment) {
        // The one-argument form passes true for isStackRequired.
        onNewFragment(fragment, true);
    }

    @Override
    public void onNewFragment(Fragment fragment, boolean isStackRequired) {
        if (getInteractor() != null) {
            getInteractor().onNewFragment(fragment, isStackRequired);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The null check lets state be saved even when no presenter exists.
        if (presenter != null) {
            presenter.onSaveInstanceState(outState);
        }
        outState.putString("GA_LABEL", gaLabel);
        outState.putParcelable("intent_extra_data", hubsInfo);
        // The current rows are saved under the key init reads back, including a trailing footer if
        // one is showing.
        outState.putParcelableArrayList("intent_extra_list", items);
        super.onSaveInstanceState(outState);
    }

}
