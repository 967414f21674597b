/*
 * The list is driven by an EntityListPresenter built for the type read from the "TYPE" argument.
 * The items field is shared with the adapter. reload clears that list, refreshes the adapter and
 * asks the presenter to reload. The presenter then appends entities through showEntities and adds
 * or removes a trailing load-more footer, of view type 1, through showProgress and hideProgress.
 * When the list comes back empty, SyncService.isSyncing decides between an empty-state message and
 * a delayed check that shows the loader. The list is saved and restored under "LIST".
 */
package com.jaltenix.android.ui.fragments;

import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.phdmobi.timescity.R;
import com.jaltenix.android.base.BaseFragment;
import com.jaltenix.android.base.BasePresenter2;
import com.jaltenix.android.contracts.WhatsHotListContract;
import com.jaltenix.android.presenter.EntityListPresenter;
import com.jaltenix.android.databinding.EntitiesFragmentBinding;
import com.jaltenix.android.datatypes.LoadMoreFooter;
import com.jaltenix.android.datatypes.PlaceType;
import com.jaltenix.android.datatypes.ShoppingType;
import com.jaltenix.android.datatypes.WhatsHotEntity;
import com.jaltenix.android.error.ApiException;
import com.jaltenix.android.interfaces.AdapterInterfaces;
import com.jaltenix.android.interfaces.ProgressListener;
import com.jaltenix.android.managers.ViewHolderFactory;
import com.jaltenix.android.services.sync.SyncService;
import com.jaltenix.android.ui.adapters.AdapterInteractor;
import com.jaltenix.android.ui.adapters.AdapterParams;
import com.jaltenix.android.ui.adapters.GroupedRecyclerAdapter;
import com.jaltenix.android.ui.cards.AdapterClickHandler;
import com.jaltenix.android.ui.cards.StoryViewHolder;
import com.jaltenix.android.ui.widgets.EndlessRecyclerView;
import com.jaltenix.android.utils.DebugLog;
import com.jaltenix.android.utils.DisplayUtils;

import java.util.ArrayList;

/**
 * Bookmarks list for one type: "content" means stories, "event" means events, "shopping" means
 * shops, and any other value means places.
 */
public class EntitiesFragment extends BaseFragment implements WhatsHotListContract.Presenter,
        AdapterInteractor {

    /**
     * Read from the arguments in onCreate; showEmptyMessage compares it ignoring case.
     */
    String type;
    boolean loading;
    /**
     * Shared with the adapter; its last element may be the load-more footer of view type 1.
     */
    ArrayList<AdapterParams> items;
    ViewHolderFactory manager;
    GroupedRecyclerAdapter adapter;

    public static EntitiesFragment newInstance(String type) {
        Bundle bundle = new Bundle();
        EntitiesFragment fragment = new EntitiesFragment();
        bundle.putString("TYPE", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    private void reloadPresenter() {
        if (presenter != null) {
            ((EntityListPresenter) presenter).reload();
        }
    }

    private void showEmptyMessage() {
        // Only "content" and "event" get their own text; every other type, shops included, gets
        // the places message.
        String emptyMessage = type.equalsIgnoreCase("content") ?
                "Bookmarked stories will be shown here" :
                type.equalsIgnoreCase("event") ?
                        "Bookmarked events will be shown here" :
                        "Bookmarked places will be shown here";

        ((EntitiesFragmentBinding) binding).progressLayout.showError(emptyMessage);
    }

    // Shows the loader after a short delay if a sync is still filling the empty list
    private void scheduleEmptyCheck() {
        // Runs on the calling thread's looper after 800 ms. It re-checks visibility, the sync
        // state and emptiness, because the list may have filled or the fragment may have left the
        // screen in the meantime.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (EntitiesFragment.this.isVisible()
                        && SyncService.isSyncing()
                        && EntitiesFragment.this.items.size() == 0) {
                    EntitiesFragment.this.showLoading();
                }
            }
        }, 800);
    }

    @Override
    public void showEmptyState() {
        // Needs the adapter from initViews; calling this earlier throws a NullPointerException.
        items.clear();
        adapter.refresh();
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            items = savedInstanceState.getParcelableArrayList("LIST");
        }

        // A first creation, or a saved state without "LIST", leaves items null; an empty list is
        // put in so that the adapter built in initViews never wraps null.
        if (items == null) {
            DebugLog.assertNotNull("Null list found");
            items = new ArrayList<>();
        }
    }

    @Override
    public void showError(ApiException err) {
        ((EntitiesFragmentBinding) binding).progressLayout.showError(err);
    }

    @Override
    public void showEntities(ArrayList<WhatsHotEntity> items) {
        for (int i = 0; i < items.size(); i++) {
            // Places and shops use view type 2 and everything else 0; type 1 is kept for the
            // load-more footer.
            if (items.get(i) instanceof PlaceType || items.get(i) instanceof ShoppingType) {
                this.items.add(new AdapterParams(items.get(i), 2));
            } else {
                this.items.add(new AdapterParams(items.get(i), 0));
            }
        }

        // An empty result with no sync running shows the empty message; an empty result during a
        // sync defers to the 800 ms check instead of a spinner. For example, zero entities while
        // syncing show the loader only if the list is still empty and the fragment still visible
        // after the delay.
        if (this.items.size() == 0 && !SyncService.isSyncing()) {
            showEmptyMessage();
        } else if (this.items.size() == 0) {
            scheduleEmptyCheck();
        } else {
            ((EntitiesFragmentBinding) binding).progressLayout.showProgress(false);
        }

        this.adapter.refresh();
    }

    @Override
    public void showProgress() {
        // The footer is added only to a non-empty list whose last item is not already a footer, so
        // repeated calls never stack footers. For example, 10 items gain a footer at index 10.
        if (items.size() > 0 && items.get(items.size() - 1).getViewType() != 1) {
            items.add(new AdapterParams(LoadMoreFooter.get(), 1));
            adapter.notifyInserted(items.size() - 1);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_entities;
    }

    @Override
    public void initViews() {
        ((EntitiesFragmentBinding) binding).entitiesRecycler.setLayoutManager(new LinearLayoutManager(context,
                LinearLayoutManager.VERTICAL,
                false));
        manager = new ViewHolderFactory(context);
        adapter = new GroupedRecyclerAdapter(items, new AdapterInterfaces.RecyclerAdapterInterfaces() {
            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int viewType, Object item, int position) {
                ((StoryViewHolder) holder).bind(item);
                holder.itemView.setTag(position);
            }

            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return manager.createViewHolder(parent, viewType);
            }
        });

        adapter.setOnClickListener(this);
        ((EntitiesFragmentBinding) binding).entitiesRecycler.setAdapter(adapter);

        ((EntitiesFragmentBinding) binding).entitiesRecycler.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);

                // Only the first item gets a top offset of 50 × density pixels, and only the last
                // a bottom offset of 10 × density; at density 3 these are 150 and 30 pixels.
                if (parent.getChildAdapterPosition(view) == 0) {
                    outRect.top = 50 * DisplayUtils.getInstance().getDensity();
                } else if (parent.getChildAdapterPosition(view) == items.size() - 1) {
                    outRect.bottom = 10 * DisplayUtils.getInstance().getDensity();
                }
            }
        });

        ((EntitiesFragmentBinding) binding).entitiesRecycler.setEndlessScrollListener(new EndlessRecyclerView.EndlessScrollListener() {
            @Override
            public void onNextRequest() {
                ((EntityListPresenter) presenter).onDetach();
            }
        });

        ((EntitiesFragmentBinding) binding).progressLayout.setProgressListener(new ProgressListener() {
            @Override
            public void onProgressReloadClick() {
                reload();
            }
        });
        ((EntitiesFragmentBinding) binding).progressLayout.showProgress(false);
        // The progress view is hidden first, then the list is cleared and reloaded.
        reload();
    }

    @Override
    public void hideLoading() {
        loading = false;

        if (binding != null) {
            ((EntitiesFragmentBinding) binding).progressLayout.showProgress(false);
        } else {
            DebugLog.assertNotNull("binding not initialized");
        }
    }

    @Override
    public void goToPreviousFragment() {
        if (getInteractor() != null) {
            getInteractor().goToPreviousFragment();
        }
    }

    @Override
    public void hideProgress() {
        // The footer is removed only when the last item has view type 1. After the removal,
        // items.size() equals the footer's old index; for example, 11 items with a footer at 10
        // give notifyRemoved(10).
        if (items.size() > 0 && items.get(items.size() - 1).getViewType() == 1) {
            items.remove(items.size() - 1);
            adapter.notifyRemoved(items.size());
        }
    }

    @Override
    public void showLoading() {
        // A non-empty list also takes the else branch, so the full-screen loader never covers
        // items already shown.
        if (binding != null && items.size() == 0) {
            ((EntitiesFragmentBinding) binding).progressLayout.showProgress(true);
            DebugLog.assertNotNull("showLoadingState called");
        } else {
            DebugLog.assertNotNull("binding not initialized");
        }
    }

    @Override
    protected EntityListPresenter createPresenter() {
        return new EntityListPresenter(type);
    }

    public void refreshIfSyncing() {
        // Called when the fragment becomes visible, so an empty list being filled by a running
        // sync shows the loader instead of staying blank.
        if (SyncService.isSyncing() && items != null && items.size() == 0) {
            showLoading();
        }
    }

    public void reload() {
        DebugLog.markCheckpoint();

        // The null checks cover calls made before init or initViews; the presenter's reload then
        // refills the list through showEntities.
        if (items != null)
            items.clear();
        if (adapter != null)
            adapter.refresh();
        reloadPresenter();
    }

    @Override
    public void onClick(View view) {
        (new AdapterClickHandler(getInteractor(), items,
                "Home Card")).onClick(view);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        // The type is read before super.onCreate, so anything the base onCreate runs already sees
        // it.
        if (getArguments() != null) {
            type = getArguments().getString("TYPE");
        }

        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onNewFragment(Fragment fragment) {
        onNewFragment(fragment, true);
    }

    @Override
    public void onNewFragment(Fragment fragment, boolean addToStack) {
        if (getInteractor() != null) {
            getInteractor().onNewFragment(fragment, addToStack);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Written before calling super, under the same "LIST" key that init reads.
        outState.putParcelableArrayList("LIST", items);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        DebugLog.assertNotNull("setUserVisible Hint " + isVisibleToUser + " presenter " + presenter);
        // Only becoming visible triggers the sync check; becoming hidden does nothing beyond the
        // log.
        if (isVisibleToUser) {
            refreshIfSyncing();
        }
    }

}
