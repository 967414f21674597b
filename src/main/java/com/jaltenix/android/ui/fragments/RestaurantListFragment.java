/*
 * Runs a restaurant listing screen: a vertical list where each entity row is followed by a
 * horizontal strip of its tagged restaurants, a horizontal row of sub-category chips, a search box
 * and an optional tag panel. Chip taps, search submits and clearing the tag panel all go to the
 * presenter through applyFilters, and the presenter answers through the view callbacks, which
 * change the shared items list in place and refresh or notify itemAdapter. The static category set
 * by newInstance decides in initViews whether interest is built locally or must already have been
 * restored by init. items, interest and gaLabel are written in onSaveInstanceState under the same
 * keys init reads back.
 */
package com.jaltenix.android.ui.fragments;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.phdmobi.timescity.R;
import com.jaltenix.android.base.BaseFragment;
import com.jaltenix.android.contracts.RestaurantContract;
import com.jaltenix.android.presenter.RestaurantCategoryPresenter;
import com.jaltenix.android.data.db.daomodels.InterestModel;
import com.jaltenix.android.data.network.models.RestaurantSubCategoryResult;
import com.jaltenix.android.datatypes.HorizontalListInfo;
import com.jaltenix.android.datatypes.LoadMoreFooter;
import com.jaltenix.android.datatypes.NewTagsRestaurant;
import com.jaltenix.android.datatypes.RestaurantSubCategory;
import com.jaltenix.android.datatypes.WhatshotNewEntities;
import com.jaltenix.android.databinding.ActivityRestaurantListBinding;
import com.jaltenix.android.error.ApiException;
import com.jaltenix.android.interfaces.AdapterInterfaces;
import com.jaltenix.android.interfaces.HorizontalListItemClickListener;
import com.jaltenix.android.managers.ViewHolderFactory;
import com.jaltenix.android.ui.adapters.AdapterInteractor;
import com.jaltenix.android.ui.adapters.AdapterParams;
import com.jaltenix.android.ui.adapters.GroupedRecyclerAdapter;
import com.jaltenix.android.ui.cards.AdapterClickHandler;
import com.jaltenix.android.ui.cards.StoryViewHolder;
import com.jaltenix.android.ui.widgets.EndlessRecyclerView;
import com.jaltenix.android.utils.AppUtils;
import com.jaltenix.android.utils.DisplayUtils;
import com.jaltenix.android.utils.ViewUtils;

import java.util.ArrayList;

public class RestaurantListFragment extends BaseFragment<RestaurantCategoryPresenter, ActivityRestaurantListBinding> implements RestaurantContract.Presenter, HorizontalListItemClickListener, AdapterInteractor {
    /**
     * Static, so it is shared by every instance: the last newInstance call decides it, and the
     * toolbar back button resets it to "".
     */
    static String category = "";
    private InterestModel interest;
    private LinearLayoutManager layoutManager;
    /**
     * itemAdapter is built over this list in initViews, so rows are added and removed in place.
     * View type 1 is the load-more footer, 34 an entity, 30 a horizontal strip and 35 a restaurant
     * inside a strip.
     */
    private ArrayList<AdapterParams> items = new ArrayList<>();
    private GroupedRecyclerAdapter itemAdapter;
    /**
     * Passed as the second applyFilters argument by every request here; the tag panel's click
     * handler resets it to "".
     */
    private String restaurantName = "";
    private ViewHolderFactory viewHolderFactory;
    private NewTagsRestaurant newTagsRestaurant;
    RestaurantSubCategoryResult subCategoryResult;
    /**
     * Name of the highlighted chip; "" highlights the "ALL" chip instead.
     */
    String selectedSubCategory = "";
    String gaLabel;
    String searchText;
    String source = "";
    /**
     * Position of the last tapped chip, 0 for "ALL".
     */
    int selectedPosition = 0;
    /**
     * One-shot flag: a chip tap sets it, and the first bind of the highlighted chip clears it
     * while refreshing the list and scrolling to the top. It starts true, so the first chip row
     * bound also does this once.
     */
    private boolean refreshOnSubCategoryBind = true;

    /**
     * Clears the shared category, so initViews takes the path that needs interest to be set
     * already.
     */
    public static RestaurantListFragment newInstance(Bundle extras, String gaLabel) {
        RestaurantListFragment fragment = new RestaurantListFragment();
        // The caller's bundle is changed in place and becomes the fragment's arguments.
        extras.putString("GA_LABEL", gaLabel);
        fragment.setArguments(extras);
        category = "";
        return fragment;
    }

    /**
     * Passing "Restaurant" makes initViews build its own InterestModel instead of using a
     * restored one.
     */
    public static RestaurantListFragment newInstance(Bundle extras, String gaLabel, String category) {
        RestaurantListFragment fragment = new RestaurantListFragment();
        extras.putString("GA_LABEL", gaLabel);
        fragment.setArguments(extras);
        RestaurantListFragment.category = category;
        return fragment;
    }

    /**
     * All three callbacks are empty, so registering this watcher in initViews changes nothing
     * while typing; a search runs only on the keyboard search action.
     */
    TextWatcher noOpTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };

    /**
     * Blank or whitespace-only text is ignored. The trimmed text goes as the search argument with
     * an empty sub-category, and the current restaurantName is kept. interest is non-null here
     * because initViews returns before wiring the search box when it is missing.
     */
    private void performSearch() {
            if (binding.search.getText().toString().trim().length() != 0) {
                searchText = binding.search.getText().toString().trim();
                AppUtils.hideKeyboard(binding.search);
                presenter.applyFilters(interest.getSlug(), restaurantName, searchText, "", source);
            }
        }

    @Override
    public void showLoading() {
        // Adds a footer only when the list is non-empty and its last row is not already a footer,
        // so repeated calls add at most one. With 10 rows the footer lands at index 10, which is
        // what size-1 gives after the add. The notify is posted to run on a later turn of the
        // message loop.
        if (items.size() > 0 && items.get(items.size() - 1).getViewType() != 1) {
            items.add(new AdapterParams(LoadMoreFooter.get(), 1));
            binding.rvEntitiesRestaurant.post(new Runnable() {
                @Override
                public void run() {
                    itemAdapter.notifyItemInserted(items.size() - 1);
                }
            });
        }
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Here interest comes only from the saved bundle. Without one, initViews leaves the
        // screen unwired unless category is "Restaurant".
        if (savedInstanceState != null) {
            interest = savedInstanceState.getParcelable("intent_extra_data");
            if (!category.equals(""))
                newTagsRestaurant = savedInstanceState.getParcelable("intent_extra_restaurant_data_new_tag");
            gaLabel = savedInstanceState.getString("GA_LABEL");
            // This local shadows the field, and the field is replaced only when the bundle holds a
            // list.
            ArrayList<AdapterParams> items = savedInstanceState.getParcelableArrayList("intent_extra_list");
            if (items != null) {
                this.items = items;
            }
            presenter.onRestoreInstanceState(savedInstanceState);
        }
    }

    @Override
    public void showError(ApiException e) {
        // For the Restaurant slug a null error shows the no-restaurant state and a non-null error
        // is shown like any other.
        if (interest.getSlug().equalsIgnoreCase("Restaurant")) {
            if (e == null)
                binding.root.showNoRestaurantError(interest.getSlug());
            else
                binding.root.showError(e);
        } else {
            binding.root.showError(e);
        }
    }

    @Override
    public void showNewEntities(ArrayList<WhatshotNewEntities> restaurant) {
        // each entity is followed by a horizontal list of its tagged restaurants
        for (int i = 0; i < restaurant.size(); i++) {
            // Rows are appended after whatever is already in items. For example, two entities with
            // 3 and 2 tags add four rows: entity, strip of 3, entity, strip of 2.
            items.add(new AdapterParams(restaurant.get(i), 34));
            HorizontalListInfo info = new HorizontalListInfo();
            ArrayList<AdapterParams> adapterParamsArrayList = new ArrayList<>();
            ArrayList<NewTagsRestaurant> newTagsRestaurantArrayList = restaurant.get(i).getNewTagsRestaurants();
            for (int j = 0; j < newTagsRestaurantArrayList.size(); j++) {
                adapterParamsArrayList.add(new AdapterParams(newTagsRestaurantArrayList.get(j), 35));
            }
            info.setInfo(adapterParamsArrayList, "RestaurantNewTags");
            items.add(new AdapterParams(info, 30));
        }
        itemAdapter.refresh();
    }

    @Override
    public void showEmptyState() {
        // The adapter is refreshed so the cleared list shows at once.
        items.clear();
        // itemAdapter is still null when initViews has not run or returned early for a missing
        // interest.
        if (itemAdapter != null)
            itemAdapter.refresh();
    }

    @Override
    public void showSubCategories(ArrayList<RestaurantSubCategory> categories) {
        // Each call builds a new layout manager and chip adapter. The adapter inserts an "ALL"
        // entry at index 0 of the list it is given, so the caller's list grows by one.
        layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        binding.rvSubEntities.setLayoutManager(layoutManager);
        final RestaurantSubCategoryAdapter adapter = new RestaurantSubCategoryAdapter(getActivity(), categories);
        binding.rvSubEntities.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    @Override
    protected RestaurantCategoryPresenter createPresenter() {
        return new RestaurantCategoryPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_restaurant_list;
    }


    @Override
    public void initViews() {
        if (category.equals("Restaurant")) {
            // On this path interest is always built fresh, overwriting any interest restored in
            // init.
            interest = new InterestModel();
            interest.setLabel("Restaurant");
            interest.setSlug("Restaurant");
            if (newTagsRestaurant != null) {
                restaurantName = newTagsRestaurant.getName();
                ViewUtils.setVisibility(View.VISIBLE, binding.newTagsForRestaurant);
                binding.tvLabelTags.setText(R.string.tags);
                binding.tvRestaurantCatagories.setText(restaurantName);
            }
        } else {
            if (interest == null)
                return;
        }

        binding.toolbar.title.setText(interest.getLabel());
        binding.toolbar.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                activity.onBackPressed();
                // Reset after the back press so a later instance made with the two-argument
                // newInstance starts from "".
                category = "";
            }
        });
        layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        binding.rvEntitiesRestaurant.setLayoutManager(layoutManager);
        viewHolderFactory = new ViewHolderFactory(context);
        itemAdapter = new GroupedRecyclerAdapter(items, new AdapterInterfaces.RecyclerAdapterInterfaces() {
            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int viewType, Object data, int position) {
                ((StoryViewHolder) holder).bind(data);
                // Each row's tag is set to its position in items, which AdapterClickHandler reads.
                holder.itemView.setTag(position);
            }

            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return viewHolderFactory.createViewHolder(parent, viewType);
            }
        });
        // Only the first row gets a top gap of 10 times the density; with a density of 3 that is
        // 30 px.
        binding.rvEntitiesRestaurant.addItemDecoration(new RecyclerView.ItemDecoration() {

            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                if (parent.getChildAdapterPosition(view) == 0) {
                    outRect.top = 10 * DisplayUtils.getInstance().getDensity();
                }
            }
        });
        binding.rvEntitiesRestaurant.setAdapter(itemAdapter);
        // Row clicks arrive at this fragment's onClick.
        itemAdapter.setOnClickListener(this);
        binding.rvEntitiesRestaurant.setEndlessScrollListener(new EndlessRecyclerView.EndlessScrollListener() {
            @Override
            public void onNextRequest() {
                // Scrolling near the end asks the presenter for the next page. showLoading and
                // hideProgress add and remove the footer row around that request.
                presenter.loadNextPage();
            }
        });
        // A restored list whose first row is an entity gets its tag panel and chip selection back.
        // An empty list triggers a first request instead, and a non-empty list starting with
        // another row type does neither.
        if (!AppUtils.isEmptyObject(items)) {
            if (items.get(0).getViewType() == 34) {
                if (!restaurantName.equals("")) {
                    ViewUtils.setVisibility(View.VISIBLE, binding.newTagsForRestaurant);
                    binding.tvLabelTags.setText(R.string.tags);
                }
                if (subCategoryResult == null) {
                    // restore the previously selected sub category
                    selectedSubCategory = AppUtils.getRestaurantCategory();
                    presenter.loadSubCategories();
                }
            }
        } else {
            presenter.applyFilters(interest.getSlug(), restaurantName, "", "", source);
        }
        // On a fresh list, chips are requested together with the first applyFilters call.
        if (AppUtils.isEmptyObject(items) && subCategoryResult == null) {
            presenter.loadSubCategories();
        }
        binding.llRestaurantCatagories.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the tag panel drops the tag filter, hides the panel and reloads with no
                // search text and no sub-category.
                restaurantName = "";
                ViewUtils.setVisibility(View.GONE, binding.newTagsForRestaurant);
                presenter.applyFilters(interest.getSlug(),restaurantName, "", "", source);
            }
        });
        binding.search.requestFocus();
        binding.search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is consumed; any other action returns false and keeps its
                // default handling.
                boolean handled = false;
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    performSearch();
                    handled = true;
                }
                return handled;
            }
        });
        binding.search.addTextChangedListener(noOpTextWatcher);
    }

    @Override
    public void hideLoading() {
        // Turns off the full-screen progress that showProgress turns on. The footer row is handled
        // separately by showLoading and hideProgress.
        binding.root.showProgress(false);

    }

    @Override
    public void goToPreviousFragment() {
        if (getInteractor() != null) {
            getInteractor().goToPreviousFragment();
        }
    }

    @Override
    public void hideProgress() {
        // Removes the last row only if it is a footer. After removal the size equals the footer's
        // old index, e.g. 11 rows with the footer at 10 leaves size 10, which is the position
        // notified.
        if (items.size() > 0 && items.get(items.size() - 1).getViewType() == 1) {
            items.remove(items.size() - 1);
            binding.rvEntitiesRestaurant.post(new Runnable() {
                @Override
                public void run() {
                    itemAdapter.notifyItemRemoved(items.size());
                }
            });
        }
    }

    @Override
    public void showProgress() {
        binding.root.showProgress(true);
    }

    /**
     * Inner, not static, so each bind reads and writes the fragment's selectedSubCategory,
     * refreshOnSubCategoryBind, itemAdapter and presenter.
     */
    public class RestaurantSubCategoryAdapter extends RecyclerView.Adapter<RestaurantSubCategoryAdapter.SubCategoryViewHolder> {
        private Context context;
        private ArrayList<RestaurantSubCategory> categories;
        private ArrayList<RestaurantSubCategory> allCategories;
        private ArrayList<RestaurantSubCategory> displayedCategories;
        RestaurantSubCategory allCategory;

        public RestaurantSubCategoryAdapter(Context context, ArrayList<RestaurantSubCategory> categories) {
            this.categories = categories;
            // categories, allCategories and displayedCategories all refer to one list, so the
            // "ALL" entry added below appears in each.
            allCategories = categories;
            allCategory = new RestaurantSubCategory();
            allCategory.setName("ALL");
            this.categories.add(0, allCategory);
            displayedCategories = this.categories;
            this.context = context;
        }


        @Override
        public SubCategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createSubCategoryViewHolder(parent, viewType);
        }

        public SubCategoryViewHolder createSubCategoryViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.sub_keyword_itemview, null);
            return new SubCategoryViewHolder(view);
        }

        @Override
        public void onBindViewHolder(SubCategoryViewHolder viewHolder, final int position) {
            bindSubCategory(viewHolder, position);
        }

        public void bindSubCategory(final SubCategoryViewHolder viewHolder, final int position) {
            final String name = displayedCategories.get(position).getName();
            viewHolder.title.setText(name);

            // Highlight rule: with no selection the "ALL" chip is red; otherwise the chip whose
            // name exactly equals selectedSubCategory is red. Every other chip is gray.
            if (selectedSubCategory.equals("")) {
                if (name.equals("ALL")) {
                    viewHolder.container.setBackground(getResources().getDrawable(R.drawable.rounded_corner_red_border));
                    viewHolder.title.setTextColor(getResources().getColor(R.color.white));
                    // This refresh and the scroll to the top run on the first bind of the
                    // highlighted chip after a selection change.
                    if (refreshOnSubCategoryBind) {
                        refreshOnSubCategoryBind = false;
                        itemAdapter.refresh();
                        binding.rvEntitiesRestaurant.scrollToPosition(0);
                    }
                } else {
                    viewHolder.container.setBackground(getResources().getDrawable(R.drawable.rounded_corner_gray_border));
                    viewHolder.title.setTextColor(getResources().getColor(R.color.event_title_color));
                }
            } else {
                if (name.equals(selectedSubCategory)) {
                    viewHolder.container.setBackground(getResources().getDrawable(R.drawable.rounded_corner_red_border));
                    viewHolder.title.setTextColor(getResources().getColor(R.color.white));
                    // Same one-shot refresh as for "ALL", run by the selected chip instead.
                    if (refreshOnSubCategoryBind) {
                        refreshOnSubCategoryBind = false;
                        itemAdapter.refresh();
                        binding.rvEntitiesRestaurant.scrollToPosition(0);
                    }
                } else {
                    viewHolder.container.setBackground(getResources().getDrawable(R.drawable.rounded_corner_gray_border));
                    viewHolder.title.setTextColor(getResources().getColor(R.color.event_title_color));
                }
            }

            // A new listener is set on each bind, capturing this bind's name and position.
            viewHolder.title.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (name.equals("ALL")) {
                        presenter.applyFilters(interest.getSlug(), restaurantName, "", "", source);
                        selectedSubCategory = "";
                        // setRestaurantCategory receives the chosen sub-category name, which is empty for
                        // "ALL".
                        AppUtils.setRestaurantCategory(selectedSubCategory);
                        selectedPosition = 0;
                    } else {
                        // The name is lowercased for the request, e.g. "Cafe" is sent as "cafe",
                        // but stored unchanged so the exact-match highlight rule above still finds
                        // it.
                        presenter.applyFilters(interest.getSlug(), restaurantName, "", name.toLowerCase(), source);
                        selectedSubCategory = name;
                        AppUtils.setRestaurantCategory(selectedSubCategory);
                        selectedPosition = position;
                    }
                    // Arms the one-shot refresh, then asks for the chips again so the newly
                    // highlighted chip is bound and consumes the flag.
                    refreshOnSubCategoryBind = true;
                    presenter.loadSubCategories();
                }
            });
        }

        @Override
        public int getItemCount() {
            return displayedCategories != null ? displayedCategories.size() : 0;
        }


        public class SubCategoryViewHolder extends RecyclerView.ViewHolder {
            protected TextView title;
            protected LinearLayout container;

            public SubCategoryViewHolder(View itemView) {
                super(itemView);
                title = (TextView) itemView.findViewById(R.id.tv_shopping_catagories);
                container = (LinearLayout) itemView.findViewById(R.id.ll_shopping_catagories);
            }

        }
    }


    @Override
    public void onClick(View v) {
        // A new handler is built for each click over the current items and gaLabel.
        new AdapterClickHandler(getInteractor(), items, gaLabel).onClick(v);
    }

    @Override
    public void onHorizontalListItemClick(View view, HorizontalListInfo horizontalListInfo, int position) {
        // Clicks inside a strip are resolved against that strip's own data and label, not against
        // items.
        new AdapterClickHandler(getInteractor(), horizontalListInfo.getData(), horizontalListInfo.getGaLabel()).onClick(view);
    }

    @Override
    public void onNewFragment(Fragment fragment) {
        // A single-argument call always adds to the back stack.
        onNewFragment(fragment, true);
    }

    @Override
    public void onNewFragment(Fragment fragment, boolean addToBackStack) {
        // Does nothing when no interactor is attached.
        if (getInteractor() != null) {
            getInteractor().onNewFragment(fragment, addToBackStack);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (presenter != null) {
            // Presenter state goes in the same bundle that init later passes to
            // presenter.onRestoreInstanceState.
            presenter.onSaveInstanceState(outState);
        }
        outState.putString("GA_LABEL", gaLabel);
        outState.putParcelable("intent_extra_data", interest);
        outState.putParcelableArrayList("intent_extra_list", items);
        super.onSaveInstanceState(outState);
    }
}
