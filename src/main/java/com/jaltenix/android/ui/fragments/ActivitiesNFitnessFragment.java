/*
 * Shows a list of activity and fitness entities, each as a header row followed by a horizontal row
 * of its tags, under a row of sub-category chips and a search box. initViews takes the interest
 * built here or restored by init, wires the grouped adapter and asks ActivitiesPresenter for
 * entities and sub-categories. The presenter answers through showNewEntities, showSubCategories,
 * showEmptyState and the progress and error callbacks. Chip taps, the search action, the
 * categories banner and end-of-list scrolling all call the presenter again with the current slug,
 * tagName and sortOrder. The items list is shared by the adapter, the click handler and the saved
 * state.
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
import com.jaltenix.android.contracts.NewsListContract;
import com.jaltenix.android.presenter.ActivitiesPresenter;
import com.jaltenix.android.data.db.daomodels.InterestModel;
import com.jaltenix.android.data.network.models.RestaurantSubCategoryResult;
import com.jaltenix.android.databinding.ActivityActivitiesNFitnessListBinding;
import com.jaltenix.android.datatypes.HorizontalListInfo;
import com.jaltenix.android.datatypes.LoadMoreFooter;
import com.jaltenix.android.datatypes.NewTagsRestaurant;
import com.jaltenix.android.datatypes.RestaurantSubCategory;
import com.jaltenix.android.datatypes.WhatshotNewEntities;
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

/**
 * Receives the presenter's results through the NewsListContract.Presenter methods. It handles item
 * taps itself as the adapter's click listener and forwards new fragments to the interactor.
 */
public class ActivitiesNFitnessFragment extends BaseFragment implements NewsListContract.Presenter, HorizontalListItemClickListener, AdapterInteractor {
    private InterestModel interest;
    String gaLabel;
    private GroupedRecyclerAdapter listAdapter;
    /**
     * Rows of the main list, shared with listAdapter and every AdapterClickHandler; it is saved in
     * onSaveInstanceState and replaced in init when the state holds a list.
     */
    private ArrayList<AdapterParams> items = new ArrayList<>();
    private LinearLayoutManager layoutManager;
    private ViewHolderFactory viewHolderFactory;
    /**
     * The empty string means no tag filter; it is passed to every loadEntities call and only a
     * non-empty value shows the tags banner.
     */
    private String tagName = "";
    private NewTagsRestaurant newTagsRestaurants;
    RestaurantSubCategoryResult subCategoryResult;
    String searchQuery;
    /**
     * The empty string means the "ALL" chip is active; otherwise it holds the chip name exactly as
     * displayed, not lowercased.
     */
    String selectedSubCategory = "";
    String sortOrder = "";
    int selectedPosition = 0;
    /**
     * Starts true so the first bind of the active chip refreshes the main list; set back to true
     * on each chip tap.
     */
    private boolean refreshOnSubCategoryBind = true;
    /**
     * Static, so it is shared by every instance: the value set by the most recent newInstance call
     * is what init and initViews read. The back button resets it to "".
     */
    static String category = "";

    public static ActivitiesNFitnessFragment newInstance(Bundle data, String gaLabel) {
        ActivitiesNFitnessFragment activitiesNFitnessFragment = new ActivitiesNFitnessFragment();
        // Writes the label into the caller's bundle before it becomes the arguments, so data must
        // not be null.
        data.putString("GA_LABEL", gaLabel);
        activitiesNFitnessFragment.setArguments(data);
        // Clears any category left by an earlier instance, so initViews will not build the
        // interest itself.
        category = "";
        return activitiesNFitnessFragment;
    }

    public static ActivitiesNFitnessFragment newInstance(Bundle data, String gaLabel, String cat) {
        ActivitiesNFitnessFragment activitiesNFitnessFragment = new ActivitiesNFitnessFragment();
        data.putString("GA_LABEL", gaLabel);
        activitiesNFitnessFragment.setArguments(data);
        // With "activitiesfitness" initViews builds the interest; any other non-empty value only
        // lets init read the new-tag entry.
        category = cat;
        return activitiesNFitnessFragment;
    }

    @Override
    public void onNewFragment(Fragment newFragment) {
        onNewFragment(newFragment, true);
    }

    @Override
    public void onNewFragment(Fragment newFragment, boolean addOnBackStack) {
        if (getInteractor() != null)
            getInteractor().onNewFragment(newFragment, addOnBackStack);
    }

    @Override
    public void onClick(View view) {
        // A new handler is built per tap over the outer items list, so the tapped view is resolved
        // against the rows of the main list.
        new AdapterClickHandler(getInteractor(), items, gaLabel)
                .onClick(view);

    }

    @Override
    public void onHorizontalListItemClick(View view, HorizontalListInfo info, int index) {
        // Uses the horizontal list's own rows and label rather than items, because tag cards are
        // positioned within their inner list.
        new AdapterClickHandler(getInteractor(), info.getData(), info.getGaLabel()).onClick(view);
    }

    TextWatcher searchWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {

        }
    };

    /**
     * Runs only from the keyboard's search action, and whitespace-only input does nothing. The
     * query is passed with "" where a chip tap passes the lowercased sub-category, and
     * selectedSubCategory is left unchanged.
     */
    private void performSearch() {
        if (((ActivityActivitiesNFitnessListBinding) binding).search.getText().toString().trim().length() != 0) {
            searchQuery = ((ActivityActivitiesNFitnessListBinding) binding).search.getText().toString().trim();
            AppUtils.hideKeyboard(((ActivityActivitiesNFitnessListBinding) binding).search);
            ((ActivitiesPresenter) presenter).loadEntities(interest.getSlug(), tagName,
                    searchQuery, "", sortOrder);
        }

    }

    @Override
    protected void init(Bundle state) {
        // A null state leaves every field at its initializer, so items is empty and initViews
        // starts a fresh load.
        if (state != null) {
            interest = state.getParcelable("intent_extra_data");
            if (!category.equals("")) {
                // Reads the new-tag entry only while the static category is non-empty; initViews
                // uses it to set tagName.
                newTagsRestaurants = state.getParcelable("intent_extra_activities_n_fitness_data_new_tag");
            }
            gaLabel = state.getString("GA_LABEL");
            ArrayList<AdapterParams> data = state.getParcelableArrayList("intent_extra_list");
            if (data != null) {
                // A restored list keeps its rows, so initViews will not request the first page
                // again when the first row is a header.
                items = data;
            }
            ((ActivitiesPresenter) presenter).onRestoreInstanceState(state);

        }
    }

    @Override
    public void showNewEntities(ArrayList<WhatshotNewEntities> entities) {
        // Appends rather than replaces, so pages add up: for three entities, six rows are added, a
        // header and a tag row for each. listAdapter must already exist, so this depends on
        // initViews having finished, and each entity must return a non-null tag list.
        for (int i = 0; i < entities.size(); i++) {
            // 46: entity header, 45: tag item, 30: horizontal list of tags
            items.add(new AdapterParams(entities.get(i), 46));
            HorizontalListInfo info = new HorizontalListInfo();
            ArrayList<AdapterParams> newTagsRes = new ArrayList<>();
            ArrayList<NewTagsRestaurant> newTagsRestaurantArrayList = entities.get(i).getNewTagsRestaurants();
            for (int j = 0; j < newTagsRestaurantArrayList.size(); j++) {
                newTagsRes.add(new AdapterParams(newTagsRestaurantArrayList.get(j),
                        45));
            }
            info.setInfo(newTagsRes, "ActivitiesNFitnessNewTags");
            items.add(new AdapterParams(info, 30));
        }
        listAdapter.refresh();
    }

    @Override
    public void showEmptyState() {
        items.clear();
        if (listAdapter != null)
            listAdapter.refresh();
    }

    @Override
    public void showSubCategories(ArrayList<RestaurantSubCategory> subCategories) {
        // Overwrites the layoutManager field, which initViews set for the vertical list; the main
        // RecyclerView keeps the manager it was given.
        layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        ((ActivityActivitiesNFitnessListBinding) binding).rvSubEntities.setLayoutManager(layoutManager);
        // The constructor inserts an "ALL" chip at index 0 of the list passed in, so subCategories
        // itself is changed.
        SubCategoryAdapter adapter = new SubCategoryAdapter(getActivity(), subCategories);
        ((ActivityActivitiesNFitnessListBinding) binding).rvSubEntities.setAdapter(adapter);
        adapter.notifyDataSetChanged();

    }

    @Override
    protected BasePresenter2 createPresenter() {
        return newPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_activities_n_fitness_list;
    }

    @Override
    public void initViews() {
        // With the "activitiesfitness" category the interest is built here, so a restored one is
        // replaced. Otherwise it must come from init. If it is null, nothing below is
        // wired and listAdapter stays null.
        if (category.equals("activitiesfitness")) {
            // A fresh interest replaces any restored one, so label and slug are always these fixed
            // values for this category.
            interest = new InterestModel();
            interest.setLabel("Activities & Fitness");
            interest.setSlug("activitiesfitness");
            if (newTagsRestaurants != null) {
                tagName = newTagsRestaurants.getName();
                ViewUtils.setVisibility(View.VISIBLE, new View[]{((ActivityActivitiesNFitnessListBinding) binding).newTagsForActivitiesNFitness});
                ((ActivityActivitiesNFitnessListBinding) binding).tvLabelTags.setText(R.string.tags);
                ((ActivityActivitiesNFitnessListBinding) binding).tvActivitiesNFitnessCatagories.setText(tagName);
            }
        } else {
            if (interest == null)
                return;
        }

        ((ActivityActivitiesNFitnessListBinding) binding).toolbar.title.setText(interest.getLabel());
        ((ActivityActivitiesNFitnessListBinding) binding).toolbar.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.onBackPressed();
                // Reset after navigating back so a later instance does not inherit this category.
                category = "";
            }
        });

        // Vertical manager for the main list; showSubCategories later reuses the field for the
        // chip row.
        layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        ((ActivityActivitiesNFitnessListBinding) binding).rvEntitiesActivitiesNFitness.setLayoutManager(layoutManager);


        viewHolderFactory = new ViewHolderFactory(context);

        listAdapter = new GroupedRecyclerAdapter(items,
                new AdapterInterfaces.RecyclerAdapterInterfaces() {
                    @Override
                    public void onBindViewHolder(RecyclerView.ViewHolder holder, int viewType, Object data, int position) {
                        ((StoryViewHolder) holder).bind(data);
                        // The position tag is what lets AdapterClickHandler map a tapped view back
                        // to its row in items.
                        holder.itemView.setTag(position);

                    }

                    @Override
                    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
                        return viewHolderFactory.createViewHolder(viewGroup, viewType);
                    }
                });
        ((ActivityActivitiesNFitnessListBinding) binding).rvEntitiesActivitiesNFitness.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                int parentPosition = parent.getChildAdapterPosition(view);
                if (parentPosition == 0) {
                    // Only the first adapter position gets extra top space: ten times the display
                    // density value.
                    outRect.top = DisplayUtils.getInstance().getDensity() * 10;
                }
            }
        });

        ((ActivityActivitiesNFitnessListBinding) binding).rvEntitiesActivitiesNFitness.setAdapter(listAdapter);
        listAdapter.setOnClickListener(this);

        ((ActivityActivitiesNFitnessListBinding) binding).rvEntitiesActivitiesNFitness.setEndlessScrollListener(new EndlessRecyclerView.EndlessScrollListener() {
            @Override
            public void onNextRequest() {
                ((ActivitiesPresenter) presenter).loadNextPage();
            }


        });
        // A fresh start requests the first page with no query and no sub-category. A restored list
        // whose first row is a header skips that and only restores the chip selection.
        if (AppUtils.isEmptyObject(items)) {
            ((ActivitiesPresenter) presenter).loadEntities(interest.getSlug(), tagName, "",
                    "", sortOrder);
        } else if (items.get(0).getViewType() == 46) {

            if (!tagName.equals("")) {
                ViewUtils.setVisibility(View.VISIBLE, new View[]{((ActivityActivitiesNFitnessListBinding) binding).newTagsForActivitiesNFitness});
                ((ActivityActivitiesNFitnessListBinding) binding).tvLabelTags.setText(R.string.tags);
            }
            if (subCategoryResult == null) {
                // Restores the chip chosen before, from the value the chip listener stored through
                // AppUtils.
                selectedSubCategory = AppUtils.getSelectedSubCategory();
                ((ActivitiesPresenter) presenter).loadSubCategories();
            }
        }

        // Also true on a fresh start, so entities and sub-categories are both requested.
        if (AppUtils.isEmptyObject(items) && subCategoryResult == null) {
            ((ActivitiesPresenter) presenter).loadSubCategories();
        }

        ((ActivityActivitiesNFitnessListBinding) binding).llActivitiesNFitnessCatagories.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the banner drops the tag filter, hides the banner and reloads with the
                // same slug and sort order.
                tagName = "";
                ViewUtils.setVisibility(View.GONE, new View[]{((ActivityActivitiesNFitnessListBinding) binding).newTagsForActivitiesNFitness});
                ((ActivitiesPresenter) presenter).loadEntities(interest.getSlug(), tagName, "",
                        "", sortOrder);

            }
        });

        ((ActivityActivitiesNFitnessListBinding) binding).search.requestFocus();

        ((ActivityActivitiesNFitnessListBinding) binding).search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean handled = false;
                // Only the search action is consumed; returning false for any other action lets
                // the editor handle it as usual.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    performSearch();
                    handled = true;
                }
                return handled;
            }
        });

        ((ActivityActivitiesNFitnessListBinding) binding).search.addTextChangedListener(searchWatcher);


    }

    @Override
    public void hideLoading() {
        ((ActivityActivitiesNFitnessListBinding) binding).root.showProgress(false);
    }

    @Override
    public void goToPreviousFragment() {
        if (getInteractor() != null) {
            getInteractor().goToPreviousFragment();
        }
    }

    @Override
    public void showError(ApiException ex) {
        // For the "activitiesfitness" key, the "not found" message shows when ex is null and a
        // non-null ex shows the error. This needs interest to be non-null.
        if (interest.getSlug().equalsIgnoreCase("activitiesfitness")) {
            if (ex == null) {
                ((ActivityActivitiesNFitnessListBinding) binding).root.showErrorMessage(interest.getSlug(), "No Activities & Fitness Found");

            } else {
                ((ActivityActivitiesNFitnessListBinding) binding).root.showError(ex);
            }
        } else {
            ((ActivityActivitiesNFitnessListBinding) binding).root.showError(ex);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The presenter's state is written before this fragment's keys. These keys must match the
        // ones init reads.
        super.onSaveInstanceState(outState);
        if (presenter != null)
            ((ActivitiesPresenter) presenter).onSaveInstanceState(outState);
        outState.putString("GA_LABEL", gaLabel);
        outState.putParcelable("intent_extra_data", interest);
        // The saved rows let initViews skip the first load after a restore.
        outState.putParcelableArrayList("intent_extra_list", items);
        super.onSaveInstanceState(outState);

    }

    @Override
    public void hideProgress() {
        // view type 1 is the load-more footer
        if (items.size() > 0 && items.get(items.size() - 1).getViewType() == 1) {
            // The footer is removed at once but the adapter is told later on the RecyclerView's
            // queue. After removal the size equals the footer's old index: with seven rows and the
            // footer at 6, notifyItemRemoved(6).
            items.remove(items.size() - 1);
            ((ActivityActivitiesNFitnessListBinding) binding).rvEntitiesActivitiesNFitness.post(new Runnable() {
                @Override
                public void run() {
                    listAdapter.notifyItemRemoved(items.size());
                }
            });

        }
    }

    @Override
    public void showProgress() {
        ((ActivityActivitiesNFitnessListBinding) binding).root.showProgress(true);
    }

    @Override
    public void showRetry() {
        // Adds a footer only to a non-empty list whose last row is not already a footer, so
        // repeated calls do not stack footers.
        if (items.size() > 0 && items.get(items.size() - 1).getViewType() != 1) {
            items.add(new AdapterParams(LoadMoreFooter.get(), 1));
            ((ActivityActivitiesNFitnessListBinding) binding).rvEntitiesActivitiesNFitness.post(new Runnable() {
                @Override
                public void run() {
                    // Example: six rows plus the new footer gives size 7, so the footer is
                    // reported at index 6.
                    listAdapter.notifyItemInserted(items.size() - 1);
                }
            });

        }
    }


    /**
     * createPresenter delegates here, and every presenter call in the fragment casts to
     * ActivitiesPresenter, so an override must return that type.
     */
    protected ActivitiesPresenter newPresenter() {
        return new ActivitiesPresenter();
    }

    /**
     * Chip row for sub-categories. It reads and writes the fragment's selectedSubCategory,
     * selectedPosition and refreshOnSubCategoryBind, and each tap sends a new load request to the
     * presenter.
     */
    public class SubCategoryAdapter extends RecyclerView.Adapter<SubCategoryAdapter.SubCategoryViewHolder> {
        private Context context;
        private ArrayList<RestaurantSubCategory> subCategories;
        private ArrayList<RestaurantSubCategory> backupSubCategories;
        private ArrayList<RestaurantSubCategory> visibleSubCategories;
        RestaurantSubCategory allCategory;


        public SubCategoryAdapter(Context context, ArrayList<RestaurantSubCategory> subCategories) {
            this.subCategories = subCategories;
            // Assignment copies the reference, so subCategories, backupSubCategories and
            // visibleSubCategories are one list object and all include "ALL".
            backupSubCategories = subCategories;
            allCategory = new RestaurantSubCategory();
            allCategory.setName("ALL");
            this.subCategories.add(0, allCategory);
            visibleSubCategories = this.subCategories;
            this.context = context;
        }

        @Override
        public SubCategoryViewHolder onCreateViewHolder(ViewGroup parent,
                                                        int viewType) {
            // Inflated with a null parent, so the item root's layout_ attributes are not applied
            // from the RecyclerView.
            View v = LayoutInflater.from(parent.getContext()).
                    inflate(R.layout.sub_keyword_itemview, null);
            SubCategoryViewHolder vh = new SubCategoryViewHolder(v);

            return vh;
        }

        @Override
        public void onBindViewHolder(SubCategoryViewHolder holder, final int position) {
            // This local name hides the static category field; inside this method and its listener
            // it is the chip's name.
            final String category = visibleSubCategories.get(position).getName();

            // The active chip gets the red border and white text; every other chip gets the gray
            // border.
            holder.titleView.setText(category);
            // An empty selection means "ALL" is the active chip. The first binding of the active
            // chip after a selection change also refreshes the main list and scrolls it to the top.
            if (selectedSubCategory.equals("")) {
                if (category.equals("ALL")) {
                    holder.containerView.setBackground(getResources().getDrawable(R.drawable.rounded_corner_red_border));
                    holder.titleView.setTextColor(getResources().getColor(R.color.white));
                    if (refreshOnSubCategoryBind) {
                        refreshOnSubCategoryBind = false;
                        listAdapter.refresh();
                        ((ActivityActivitiesNFitnessListBinding) binding).rvEntitiesActivitiesNFitness.scrollToPosition(0);
                    }
                } else {
                    holder.containerView.setBackground(getResources().getDrawable(R.drawable.rounded_corner_gray_border));
                    holder.titleView.setTextColor(getResources().getColor
                            (R.color.event_title_color));
                }

            } else {

                if (category.equals(selectedSubCategory)) {
                    holder.containerView.setBackground(getResources().getDrawable(R.drawable.rounded_corner_red_border));
                    holder.titleView.setTextColor(getResources().getColor(R.color.white));
                    if (refreshOnSubCategoryBind) {
                        refreshOnSubCategoryBind = false;
                        listAdapter.refresh();
                        ((ActivityActivitiesNFitnessListBinding) binding).rvEntitiesActivitiesNFitness.scrollToPosition(0);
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
                    // "ALL" reloads without a sub-category and clears the stored selection.
                    // Another chip passes its name lowercased, so "Yoga" is sent as "yoga", while
                    // the stored selection keeps "Yoga" to match chip names on the next bind.
                    if (category.equals("ALL")) {
                        ((ActivitiesPresenter) presenter).loadEntities(interest.getSlug(), tagName, "",
                                "", sortOrder);
                        selectedSubCategory = "";
                        AppUtils.setSelectedSubCategory(selectedSubCategory);
                        selectedPosition = 0;
                    } else {
                        ((ActivitiesPresenter) presenter).loadEntities(interest.getSlug(), tagName, "",
                                category.toLowerCase(), sortOrder);
                        selectedSubCategory = category;
                        AppUtils.setSelectedSubCategory(category);
                        // position was captured when this holder was bound, so it is the chip's
                        // index at that time, with "ALL" at 0.
                        selectedPosition = position;
                    }
                    // Set before requesting sub-categories again so the next bind of the newly
                    // active chip refreshes and scrolls the main list.
                    refreshOnSubCategoryBind = true;
                    ((ActivitiesPresenter) presenter).loadSubCategories();
                }
            });

        }

        @Override
        public int getItemCount() {
            // Guards against a null list, which the constructor never leaves.
            return visibleSubCategories != null ? visibleSubCategories.size() : 0;
        }

        public class SubCategoryViewHolder extends RecyclerView.ViewHolder {

            protected TextView titleView;
            protected LinearLayout containerView;

            public SubCategoryViewHolder(View v) {
                super(v);
                // Both ids come from sub_keyword_itemview, the layout inflated in
                // onCreateViewHolder.
                titleView = (TextView) v.findViewById(R.id.tv_shopping_catagories);
                containerView = (LinearLayout) v.findViewById(R.id.ll_shopping_catagories);
            }
        }
    }
}
