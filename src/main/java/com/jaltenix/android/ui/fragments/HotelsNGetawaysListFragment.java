/*
 * Shows a searchable, paged list of hotels and getaways entries, where each entry is a header row
 * followed by a horizontal strip of its tags, above a horizontal row of sub-category chips. The
 * presenter runs searches and reports back through the view methods (showEmptyState,
 * showNewEntities, showSubCategories, showLoading, hideProgress), which change params, the list
 * behind the GroupedRecyclerAdapter. init restores saved state and initViews reads it. initViews
 * wires the toolbar, list, endless scrolling, tag chip and search box, then either starts a fresh
 * search or keeps the restored rows. Searches start from the keyboard search action, chip taps and
 * clearing the tag chip, and each passes interest's slug, tagName and filter.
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
import com.jaltenix.android.base.BasePresenter2;
import com.jaltenix.android.contracts.RestaurantListContract;
import com.jaltenix.android.data.db.daomodels.InterestModel;
import com.jaltenix.android.data.network.models.RestaurantSubCategoryResult;
import com.jaltenix.android.databinding.ActivityHotelsNGetawaysListBinding;
import com.jaltenix.android.datatypes.HorizontalListInfo;
import com.jaltenix.android.datatypes.LoadMoreFooter;
import com.jaltenix.android.datatypes.NewTagsRestaurant;
import com.jaltenix.android.datatypes.RestaurantSubCategory;
import com.jaltenix.android.datatypes.WhatshotNewEntities;
import com.jaltenix.android.error.ApiException;
import com.jaltenix.android.interfaces.AdapterInterfaces;
import com.jaltenix.android.interfaces.HorizontalListItemClickListener;
import com.jaltenix.android.managers.ViewHolderFactory;
import com.jaltenix.android.presenter.HotelsAndGetawaysPresenter;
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

public class HotelsNGetawaysListFragment extends BaseFragment<HotelsAndGetawaysPresenter, ActivityHotelsNGetawaysListBinding> implements RestaurantListContract.Presenter, HorizontalListItemClickListener, AdapterInteractor {

    /**
     * Static, so every instance shares it and the last newInstance call wins. init and
     * initViews read it, and the back button resets it.
     */
    static String sourceTag = "";
    /**
     * Its slug goes into every search and decides showError's branch, and its label is the toolbar
     * title. It is null until init restores it or initViews builds it.
     */
    private InterestModel interest;
    private ViewHolderFactory viewHolderFactory;
    private GroupedRecyclerAdapter adapter;
    private LinearLayoutManager layoutManager;
    /**
     * Read from saved state only when sourceTag is non-empty. Its name becomes tagName in
     * initViews.
     */
    private NewTagsRestaurant newTag;
    /**
     * Rows behind the main list. The adapter is built over this list object in initViews, so later
     * changes are made in place with add, clear and remove, and the adapter sees them.
     */
    private ArrayList<AdapterParams> params = new ArrayList<>();
    /**
     * Empty means no tag filter. It is the second argument of every presenter.search call here.
     */
    private String tagName = "";
    String gaLabel;
    String searchText;
    RestaurantSubCategoryResult subCategoryResult;
    /**
     * Name of the highlighted chip. An empty string means "ALL".
     */
    String selectedSubCategory = "";
    /**
     * Passed as the last argument of every presenter.search call in this class.
     */
    String filter = "";
    /**
     * Index of the last tapped chip, reset to 0 when "ALL" is tapped.
     */
    int selectedPosition = 0;
    /**
     * One-shot flag. A chip tap sets it, and the first bind of the selected chip clears it after
     * refreshing the main list once.
     */
    private boolean refreshOnSubCategoryBind = true;

    /**
     * Writes ga into the caller's bundle under GA_LABEL and clears the shared sourceTag, so
     * initViews expects interest to come from init.
     */
    public static HotelsNGetawaysListFragment newInstance(Bundle bundle, String ga) {
        HotelsNGetawaysListFragment fragment = new HotelsNGetawaysListFragment();
        bundle.putString("GA_LABEL", ga);
        fragment.setArguments(bundle);
        sourceTag = "";
        return fragment;
    }

    /**
     * A source of "hotelsgetaways" makes initViews build its own interest instead of expecting
     * one from saved state.
     */
    public static HotelsNGetawaysListFragment newInstance(Bundle bundle, String ga, String source) {
        HotelsNGetawaysListFragment fragment = new HotelsNGetawaysListFragment();
        bundle.putString("GA_LABEL", ga);
        fragment.setArguments(bundle);
        sourceTag = source;
        return fragment;
    }


    /**
     * Whitespace-only input is ignored. Otherwise the trimmed text is searched with no
     * sub-category, so "  spa " is searched as "spa", and the keyboard is hidden first.
     */
    private void performSearch() {
        if (binding.searchEditText.getText().toString().trim().length() != 0) {
            searchText = binding.searchEditText.getText().toString().trim();
            AppUtils.hideKeyboard(binding.searchEditText);
            presenter.search(interest.getSlug(), tagName, searchText, "", filter);
        }
    }

    TextWatcher searchWatcher = new TextWatcher() {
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
     * Adds one load-more footer (type 1), and only when the list has rows and its last row is not
     * already a footer, so repeated calls never stack footers. The insert notice is posted to run
     * later on the UI thread. The index is read when it runs, so it is the position of the last
     * row at that moment.
     */
    @Override
    public void showLoading() {
        if (params.size() > 0 && params.get(params.size() - 1).getViewType() != 1) {
            params.add(new AdapterParams(LoadMoreFooter.get(), 1));
            binding.entitiesRecyclerView.post(new Runnable() {
                @Override
                public void run() {
                    adapter.notifyItemInserted(params.size() - 1);
                }
            });
        }
    }

    /**
     * On first creation there is nothing to restore. Restored rows replace params only when the
     * key is present, so a missing list leaves the empty initial list.
     */
    @Override
    protected void init(Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            return;
        }
        interest = savedInstanceState.getParcelable("intent_extra_data");
        if (!sourceTag.equals(""))
            newTag = savedInstanceState.getParcelable("intent_extra_hotels_n_getaways_data_new_tag");
        gaLabel = savedInstanceState.getString("GA_LABEL");
        ArrayList<AdapterParams> extraParams = savedInstanceState.getParcelableArrayList("intent_extra_list");
        if (extraParams != null)
            params = extraParams;
        // The presenter restores its own entries from the same bundle that onSaveInstanceState
        // gave it.
        presenter.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    public void showError(ApiException e) {
        // For the hotelsgetaways slug, a null exception shows the fixed "none found" message.
        // Other slugs and non-null exceptions go to the progress layout. interest must be non-null here.
        if (interest.getSlug().equalsIgnoreCase("hotelsgetaways")) {
            if (e == null) {
                binding.progressLayout.showErrorMessage(interest.getSlug(), "No Hotels & Getaways Found");
            } else {
                binding.progressLayout.showError(e);
            }
        } else
            binding.progressLayout.showError(e);
    }

    /**
     * Each entity adds two rows: a header (type 39), then a horizontal list (type 30) whose items
     * are its tags (type 40). For example, 3 entities append 6 rows. Rows are appended, so
     * showEmptyState must run first for a fresh result.
     */
    @Override
    public void showNewEntities(ArrayList<WhatshotNewEntities> whatshotNewEntitiesArrayList) {
        for (int i = 0; i < whatshotNewEntitiesArrayList.size(); i++) {
            params.add(new AdapterParams(whatshotNewEntitiesArrayList.get(i), 39));
            HorizontalListInfo info = new HorizontalListInfo();
            ArrayList<AdapterParams> list = new ArrayList<>();
            ArrayList<NewTagsRestaurant> newTags = whatshotNewEntitiesArrayList.get(i).getNewTagsRestaurants();
            for (int j = 0; j < newTags.size(); j++) {
                list.add(new AdapterParams(newTags.get(j), 40));
            }
            info.setInfo(list, "HotelsNGetawaysNewTags");
            params.add(new AdapterParams(info, 30));
        }
        adapter.refresh();
    }

    /**
     * Empties the backing list and refreshes the adapter, so the old rows go at once.
     */
    @Override
    public void showEmptyState() {
        params.clear();
        if (adapter != null)
            adapter.refresh();
    }

    /**
     * Builds a new horizontal layout manager and a new chip adapter on every call, so each
     * sub-category result replaces the chips. The layoutManager field now points here, but the
     * main list keeps the vertical manager it was given.
     */
    @Override
    public void showSubCategories(ArrayList<RestaurantSubCategory> subCategories) {

        layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        binding.subEntitiesRecyclerView.setLayoutManager(layoutManager);
        SubCategoryAdapter subCategoryAdapter = new SubCategoryAdapter(getActivity(), subCategories);
        binding.subEntitiesRecyclerView.setAdapter(subCategoryAdapter);
        subCategoryAdapter.notifyDataSetChanged();
    }

    @Override
    protected HotelsAndGetawaysPresenter createPresenter() {
        return newPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_hotels_n_getaways_list;
    }

    @Override
    public void initViews() {
        // interest comes either from this branch or from init. If neither set it, no views
        // are wired.
        if (sourceTag.equals("hotelsgetaways")) {
            // The interest is built here with a fixed label and slug, so this source needs no
            // saved interest.
            interest = new InterestModel();
            interest.setLabel("Hotels & Getaways");
            interest.setSlug("hotelsgetaways");

            if (newTag != null) {
                // newTag is assigned only in init, so the tag chip appears only after a
                // restore.
                tagName = newTag.getName();
                ViewUtils.setVisibility(View.VISIBLE, binding.categoriesLayout);
                binding.tagLabel.setText(R.string.tags);
                binding.categoriesText.setText(tagName);
            }
        } else if (interest == null) {
            return;
        }
        // Toolbar title comes from the interest label, for example "Hotels & Getaways" for the
        // built interest.
        binding.toolbarInclude.title.setText(interest.getLabel());
        binding.toolbarInclude.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.onBackPressed();
                // Cleared after leaving, so the shared tag does not carry over into a later
                // instance's init or initViews.
                sourceTag = "";
            }
        });
        layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        binding.entitiesRecyclerView.setLayoutManager(layoutManager);
        viewHolderFactory = new ViewHolderFactory(context);
        // Every row holder is cast to StoryViewHolder when bound. The adapter position is stored
        // as the item view's tag, and onClick hands the clicked view to AdapterClickHandler
        // together with params.
        adapter = new GroupedRecyclerAdapter(params, new AdapterInterfaces.RecyclerAdapterInterfaces() {
            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int viewType, Object model, int position) {
                ((StoryViewHolder) viewHolder).bind(model);
                viewHolder.itemView.setTag(position);
            }

            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return viewHolderFactory.createViewHolder(parent, viewType);
            }
        });
        // Adds top space only above adapter position 0: 10 times the density, for example 30 px at
        // density 3.
        binding.entitiesRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                if (parent.getChildAdapterPosition(view) == 0) {
                    outRect.top = DisplayUtils.getInstance().getDensity() * 10;
                }
            }
        });
        binding.entitiesRecyclerView.setAdapter(adapter);
        adapter.setOnClickListener(this);
        // Reaching the end asks the presenter for the next page. New rows are appended by
        // showNewEntities, not replaced.
        binding.entitiesRecyclerView.setEndlessScrollListener(new EndlessRecyclerView.EndlessScrollListener() {
            @Override
            public void onNextRequest() {
                presenter.loadNextPage();
            }
        });
        // An empty list starts a fresh search. Restored rows that begin with a header (type 39)
        // are kept: the tag chip is shown if tagName is set, and the chips are reloaded with the
        // stored selection. Any other first row takes neither branch.
        if (AppUtils.isEmptyObject(params))
            presenter.search(interest.getSlug(), tagName, "", "", filter);
        else if (params.get(0).getViewType() == 39) {
            if (!tagName.equals("")) {
                ViewUtils.setVisibility(View.VISIBLE, binding.categoriesLayout);
                binding.tagLabel.setText(R.string.tags);
            }
            if (subCategoryResult == null) {
                // The selected chip is read back from AppUtils.getRestaurantCategory, which the chip clicks
                // write through setRestaurantCategory.
                selectedSubCategory = AppUtils.getRestaurantCategory();
                presenter.loadSubCategories();
            }
        }
        // An empty list with no sub-category result also loads the chips, alongside the search
        // above.
        if (AppUtils.isEmptyObject(params) && subCategoryResult == null)
            presenter.loadSubCategories();
        // Tapping the tag chip clears the tag, hides the chip and searches again with only slug
        // and filter. Any search text or selected sub-category is not passed.
        binding.categoriesLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tagName = "";
                ViewUtils.setVisibility(View.GONE, binding.categoriesLayout);
                presenter.search(interest.getSlug(), tagName, "", "", filter);
            }
        });
        binding.searchEditText.requestFocus();
        binding.searchEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId,
                                          KeyEvent event) {
                boolean handled = false;
                // Only the keyboard's search action runs a search. Other actions return false so
                // the default handling still happens.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    performSearch();
                    handled = true;
                }
                return handled;
            }
        });
        binding.searchEditText.addTextChangedListener(searchWatcher);
    }


    @Override
    public void hideLoading() {
        // Hides the full-screen progress layout. The load-more footer row is removed separately by
        // hideProgress.
        binding.progressLayout.showProgress(false);
    }

    @Override
    public void goToPreviousFragment() {
        if (null != getInteractor()) {
            getInteractor().goToPreviousFragment();
        }
    }


    @Override
    public void hideProgress() {
        // Removes the footer only when it is the last row. Its index is captured now because
        // params may change before the posted notice runs. For example, 7 rows ending in a footer
        // leave 6, and removal is signalled at position 6.
        if (params.size() > 0 && params.get(params.size() - 1).getViewType() == 1) {
            params.remove(params.size() - 1);
            final int removedPosition = params.size();
            binding.entitiesRecyclerView.post(new Runnable() {
                @Override
                public void run() {
                    adapter.notifyItemRemoved(removedPosition);
                }
            });
        }
    }

    @Override
    public void showProgress() {
        // Shows the full-screen progress layout. The paging footer row is handled by showLoading
        // instead.
        binding.progressLayout.showProgress(true);
    }

    protected HotelsAndGetawaysPresenter newPresenter() {
        return new HotelsAndGetawaysPresenter();
    }

    @Override
    public void onClick(View v) {
        // A new handler is built per click with the current rows and gaLabel.
        new AdapterClickHandler(getInteractor(), params, gaLabel).onClick(v);
    }

    @Override
    public void onHorizontalListItemClick(View view, HorizontalListInfo info, int position) {
        // Clicks inside a horizontal strip use that strip's own items and GA label, not params.
        new AdapterClickHandler(getInteractor(), info.getData(), info.getGaLabel()).onClick(view);
    }

    @Override
    public void onNewFragment(Fragment destinationFragment) {
        // The one-argument form always passes add as true.
        onNewFragment(destinationFragment, true);
    }

    @Override
    public void onNewFragment(Fragment destinationFragment, boolean add) {
        // Does nothing when no interactor is attached.
        if (getInteractor() != null) {
            getInteractor().onNewFragment(destinationFragment, add);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The presenter's entries go into the same bundle that init later passes to
        // presenter.onRestoreInstanceState.
        super.onSaveInstanceState(outState);
        if (presenter != null) {
            presenter.onSaveInstanceState(outState);
        }
        // These keys match the ones init reads.
        outState.putString("GA_LABEL", gaLabel);
        outState.putParcelable("intent_extra_data", interest);
        outState.putParcelableArrayList("intent_extra_list", params);
        super.onSaveInstanceState(outState);
    }


    /**
     * Inner class, so binding and clicks read and write the fragment's selectedSubCategory,
     * selectedPosition, refreshOnSubCategoryBind, adapter and presenter directly.
     */
    public class SubCategoryAdapter extends RecyclerView.Adapter {


        /**
         * subCategories, originalSubCategories and visibleSubCategories all refer to the single
         * list passed to the constructor.
         */
        private ArrayList<RestaurantSubCategory> subCategories;
        private Context context;
        private ArrayList<RestaurantSubCategory> originalSubCategories;
        private ArrayList<RestaurantSubCategory> visibleSubCategories;
        RestaurantSubCategory allCategory;

        public SubCategoryAdapter(Context context, ArrayList<RestaurantSubCategory> subCategories) {

            this.subCategories = subCategories;
            originalSubCategories = this.subCategories;
            // Pseudo category at the front that clears the sub-category filter
            allCategory = new RestaurantSubCategory();
            allCategory.setName("ALL");
            // Inserted into the caller's list, so position 0 is always "ALL". For example, 4
            // categories give 5 chips.
            this.subCategories.add(0, allCategory);
            visibleSubCategories = this.subCategories;
            this.context = context;
        }

        public SubCategoryViewHolder createSubCategoryHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.sub_keyword_itemview, null);
            SubCategoryViewHolder subCategoryViewHolder = new SubCategoryViewHolder(itemView);
            return subCategoryViewHolder;
        }

        public void bindSubCategoryHolder(SubCategoryViewHolder holder, final int position) {

            // Held in a final local so the click listener below can use it.
            final String name = visibleSubCategories.get(position).getName();
            holder.titleView.setText(name);
            // An empty selection highlights "ALL". Otherwise the chip whose name equals
            // selectedSubCategory is red with white text. The first binding of the selected chip
            // after a selection change also refreshes the main list and scrolls it to the top.
            if (selectedSubCategory.equals("")) {
                if (name.equals("ALL")) {
                    holder.containerView.setBackground(getResources().getDrawable(R.drawable.rounded_corner_red_border));
                    holder.titleView.setTextColor(getResources().getColor(R.color.white));
                    if (refreshOnSubCategoryBind) {
                        refreshOnSubCategoryBind = false;
                        adapter.refresh();
                        binding.entitiesRecyclerView.scrollToPosition(0);
                    }
                } else {
                    holder.containerView.setBackground(getResources().getDrawable(R.drawable.rounded_corner_gray_border));
                    holder.titleView.setTextColor(getResources().getColor
                            (R.color.event_title_color));

                }
            } else {
                if (name.equals(selectedSubCategory)) {
                    holder.containerView.setBackground(getResources().getDrawable(R.drawable.rounded_corner_red_border));
                    holder.titleView.setTextColor(getResources().getColor(R.color.white));
                    if (refreshOnSubCategoryBind) {
                        refreshOnSubCategoryBind = false;
                        adapter.refresh();
                        binding.entitiesRecyclerView.scrollToPosition(0);
                    }
                } else {
                    holder.containerView.setBackground(getResources().getDrawable(R.drawable.rounded_corner_gray_border));
                    holder.titleView.setTextColor(getResources().getColor
                            (R.color.event_title_color));
                }
            }
            holder.titleView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // "ALL" searches with an empty sub-category and clears the selection. Any
                    // other name is searched lowercased, so "Resorts" becomes "resorts". The
                    // selection is stored through setRestaurantCategory so initViews can restore it.
                    if (name.equals("ALL")) {
                        presenter.search(interest.getSlug(), tagName, "", "", filter);
                        selectedSubCategory = "";
                        AppUtils.setRestaurantCategory(selectedSubCategory);
                        selectedPosition = 0;
                    } else {
                        presenter.search(interest.getSlug(), tagName, "", name.toLowerCase(), filter);
                        selectedSubCategory = name;
                        AppUtils.setRestaurantCategory(name);
                        selectedPosition = position;
                    }
                    // Re-arms the one-shot refresh. Reloading the chips then rebinds them with the
                    // new highlight, and that bind refreshes the main list.
                    refreshOnSubCategoryBind = true;
                    presenter.loadSubCategories();
                }
            });

        }

        @Override
        public int getItemCount() {
            // A null list counts as zero chips.
            return visibleSubCategories != null ? visibleSubCategories.size() : 0;
        }


        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // There is a single view type, so every holder is a SubCategoryViewHolder.
            bindSubCategoryHolder((SubCategoryViewHolder) holder, position);

        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createSubCategoryHolder(parent, viewType);

        }

        /**
         * Holds the chip's text view, which takes the clicks, and its container, which gets the
         * red or gray border.
         */
        public class SubCategoryViewHolder extends RecyclerView.ViewHolder {
            protected TextView titleView;
            protected LinearLayout containerView;

            public SubCategoryViewHolder(View itemView) {
                super(itemView);

                titleView = (TextView) itemView.findViewById(R.id.tv_shopping_catagories);
                containerView = (LinearLayout) itemView.findViewById(R.id.ll_shopping_catagories);
            }
        }
    }
}
