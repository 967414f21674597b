/*
 * Lists entities for an interest, by default things to do, in an endless vertical RecyclerView,
 * with a horizontal row of sub-category chips, an optional tag banner and a search box. initViews
 * wires the list, decorations and listeners, then hands search parameters or sub-category and
 * next-page requests to ThingsToDoPresenter. The presenter reports back through showNewEntities,
 * showSubCategories, showLoading, hideProgress, showEmptyState and showError. The items list backs
 * the content adapter and the click handlers, and it is saved and restored with interest, gaLabel
 * and the presenter's own state. The static source field, set by newInstance and cleared by the
 * back button, switches on a things-to-do mode in which interest is built locally.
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
import com.jaltenix.android.contracts.RestaurantSubCategoryContract;
import com.jaltenix.android.presenter.ThingsToDoPresenter;
import com.jaltenix.android.data.db.daomodels.InterestModel;
import com.jaltenix.android.data.network.models.RestaurantSubCategoryResult;
import com.jaltenix.android.databinding.ThingsToDoListActivityBinding;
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

public class ThingsToDoListFragment extends BaseFragment implements RestaurantSubCategoryContract.Presenter, HorizontalListItemClickListener, AdapterInteractor {


    /**
     * Gives the toolbar its label and every presenter request its slug; outside things-to-do mode
     * the shown code takes it only from saved state, and initViews stops early when it is null.
     */
    private InterestModel interest;
    /**
     * Builds row view holders by view type for the content adapter.
     */
    private ViewHolderFactory viewHolderFactory;
    /**
     * Main vertical list adapter, refreshed after every change to items.
     */
    private GroupedRecyclerAdapter contentAdapter;
    /**
     * Shared field: initViews stores the vertical manager here, and showSubCategories later
     * replaces it with a horizontal one for the chip row.
     */
    private LinearLayoutManager layoutManager;
    /**
     * Read from saved state only when source is non-empty; its name becomes tagName in
     * things-to-do mode.
     */
    private NewTagsRestaurant tagsRestaurant;
    /**
     * Rows of the main list; the view types used here are 41 for an entity header, 30 for a
     * horizontal tag row and 1 for the load-more footer.
     */
    private ArrayList<AdapterParams> items = new ArrayList<>();
    /**
     * Empty means no tag filter; the value is passed in every setSearchParams call.
     */
    private String tagName = "";

    RestaurantSubCategoryResult subCategoryResult;
    /**
     * Empty means the "ALL" chip is highlighted; otherwise it holds the exact chip name that is
     * highlighted.
     */
    String selectedSubCategory = "";
    String sortKey = "";
    /**
     * Index of the last chip clicked, set to 0 for "ALL".
     */
    int selectedPosition = 0;
    /**
     * Set only by performSearch, and only to non-blank, trimmed text.
     */
    String searchQuery ;
    /**
     * Restored from saved state and handed to AdapterClickHandler for row clicks.
     */
    String gaLabel ;
    // "thingstodo" when opened from the things-to-do section, otherwise empty
    static String source = "";

    /**
     * Writes the label into the caller's own bundle and resets the class-wide source, so this
     * instance starts in normal mode.
     */
    public static ThingsToDoListFragment newInstance(Bundle bundle, String gaLabel) {

        ThingsToDoListFragment thingsToDoListFragment = new ThingsToDoListFragment();
        bundle.putString("GA_LABEL", gaLabel);
        thingsToDoListFragment.setArguments(bundle);
        source = "";
        return thingsToDoListFragment;
    }

    /**
     * source is static, so this sets the mode for every instance of the class that later reads it,
     * not just the new one.
     */
    public static ThingsToDoListFragment newInstance(Bundle bundle, String gaLabel, String source) {

        ThingsToDoListFragment thingsToDoListFragment = new ThingsToDoListFragment();
        bundle.putString("GA_LABEL", gaLabel);
        thingsToDoListFragment.setArguments(bundle);
        ThingsToDoListFragment.source = source;
        return thingsToDoListFragment;
    }

    @Override
    protected BasePresenter2 createPresenter() {
        return newPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_things_to_do_list;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            // These keys match the ones onSaveInstanceState writes, apart from the tag key.
            interest = savedInstanceState.getParcelable("intent_extra_data");
            if(!source.equals("")) {
                tagsRestaurant = savedInstanceState.getParcelable("intent_extra_things_to_do_data_new_tag");
            }
            gaLabel = savedInstanceState.getString("GA_LABEL");
            // This local shadows the field; a null list leaves the field's current list, initially
            // empty, in place.
            ArrayList<AdapterParams> items = savedInstanceState.getParcelableArrayList("intent_extra_list");
            if (items != null) {
                this.items = items;
            }
            ((ThingsToDoPresenter) presenter).onRestoreInstanceState(savedInstanceState);
        }

    }

    @Override
    public void initViews() {
        // In things-to-do mode a fresh interest replaces any restored one, and the tag banner
        // shows only when a tag object was restored.
        if(source.equals("thingstodo")) {

            interest = new InterestModel();
            interest.setLabel("Things To Do");
            interest.setSlug("thingstodo");
            if (tagsRestaurant != null) {
                tagName = tagsRestaurant.getName();
                ViewUtils.setVisibility(View.VISIBLE, ((ThingsToDoListActivityBinding) binding).newTagsForThingsToDo);
                ((ThingsToDoListActivityBinding) binding).tvLabelTags.setText(R.string.tags);
                ((ThingsToDoListActivityBinding) binding).tvThingsToDoCategories.setText(tagName);
            }
        }
        else {
            // Without an interest there is nothing to title or query, so no list, listeners or
            // requests are set up.
            if (interest == null) {
                return;
            }
        }
        ((ThingsToDoListActivityBinding) binding).includedToolbar.title.setText(interest.getLabel());
        ((ThingsToDoListActivityBinding) binding).includedToolbar.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clears the class-wide mode after leaving, so the next instance starts in normal
                // mode unless it is given a source.
                activity.onBackPressed();
                source = "";
            }
        });

        // Vertical list, not reversed.
        layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        ((ThingsToDoListActivityBinding) binding).rvEntitiesThingsToDo.setLayoutManager(layoutManager);
        viewHolderFactory = new ViewHolderFactory(context);
        // Every holder is cast to StoryViewHolder, so every view type the factory creates must be
        // one; the row view's tag stores its bound position.
        contentAdapter = new GroupedRecyclerAdapter(items, new AdapterInterfaces.RecyclerAdapterInterfaces() {
            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int viewType, Object content, int position) {
                ((StoryViewHolder)holder).bind(content);
                holder.itemView.setTag(position);
            }

            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return viewHolderFactory.createViewHolder(parent, viewType);
            }
        });
        ((ThingsToDoListActivityBinding) binding).rvEntitiesThingsToDo.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Adds a top gap only above the first row; with a density of 3 that is 30 pixels.
                if(parent.getChildAdapterPosition(view) == 0) {
                    outRect.top = 10 * DisplayUtils.getInstance().getDensity();
                }
            }
        });
        ((ThingsToDoListActivityBinding) binding).rvEntitiesThingsToDo.setAdapter(contentAdapter);
        // Row clicks come back to this fragment's onClick.
        contentAdapter.setOnClickListener(this);
        ((ThingsToDoListActivityBinding) binding).rvEntitiesThingsToDo.setEndlessScrollListener(new EndlessRecyclerView.EndlessScrollListener() {
            // Reaching the end of the list asks the presenter for the next page.
            @Override
            public void onNextRequest() {
                ((ThingsToDoPresenter) presenter).loadNextPage();
            }
        });
        // An empty list starts a fresh query; a list restored with an entity header first keeps
        // its rows and only reloads the chips, showing the banner if a tag is set.
        if (AppUtils.isEmptyObject(items)) {
            ((ThingsToDoPresenter) presenter).setSearchParams(interest.getSlug(), tagName, "","", sortKey);
        } else if (items.get(0).getViewType() == 41) {
            if(!tagName.equals("")) {
                ViewUtils.setVisibility(View.VISIBLE, ((ThingsToDoListActivityBinding) binding).newTagsForThingsToDo);
                ((ThingsToDoListActivityBinding) binding).tvLabelTags.setText(R.string.tags);
            }
            if (subCategoryResult == null){
                // The chip click handler stores the selected sub-category through
                // AppUtils.setRestaurantCategory, and it is read back here.
                selectedSubCategory = AppUtils.getRestaurantCategory();
                ((ThingsToDoPresenter) presenter).loadSubCategories();
            }
        }
        // An empty list also loads the chips, so a fresh screen makes both requests.
        if (AppUtils.isEmptyObject(items) && subCategoryResult == null){
            ((ThingsToDoPresenter) presenter).loadSubCategories();
        }

        ((ThingsToDoListActivityBinding) binding).llThingsToDoCategories.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the tag banner drops the tag filter, hides the banner and queries again
                // with no search text or sub-category.
                tagName = "";
                ViewUtils.setVisibility(View.GONE, ((ThingsToDoListActivityBinding) binding).newTagsForThingsToDo);
                ((ThingsToDoPresenter) presenter).setSearchParams(interest.getSlug(), tagName, "","",sortKey);
            }
        });

        ((ThingsToDoListActivityBinding) binding).search.requestFocus();

        ((ThingsToDoListActivityBinding) binding).search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
                // Only the keyboard's search action runs a search; other actions fall through to
                // default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    performSearch();
                    return true;
                } else
                    return false;
            }
        });
        ((ThingsToDoListActivityBinding) binding).search.addTextChangedListener(searchWatcher);
    }

    /**
     * Blank or whitespace-only input is ignored; a real search sends an empty sub-category, so it
     * also drops any chip filter.
     */
    private void performSearch(){
        if (((ThingsToDoListActivityBinding) binding).search.getText().toString().trim().length() != 0) {
            searchQuery = ((ThingsToDoListActivityBinding) binding).search.getText().toString().trim();
            AppUtils.hideKeyboard(((ThingsToDoListActivityBinding) binding).search);
           ((ThingsToDoPresenter) presenter).setSearchParams(interest.getSlug(), tagName, searchQuery,"",sortKey);
        }

    }

    /**
     * The progress overlay covers the whole content area.
     */
    @Override
    public void showProgress() {
        ((ThingsToDoListActivityBinding) binding).rootProgress.showProgress(true);
    }

    @Override
    public void hideLoading() {
        ((ThingsToDoListActivityBinding) binding).rootProgress.showProgress(false);
    }

    @Override
    public void goToPreviousFragment() {
        // The interactor can be null, for example when the fragment is not attached, so navigation
        // is skipped then.
        if (getInteractor() != null) {
            getInteractor().goToPreviousFragment();
        }
    }

    @Override
    public void showError(ApiException error) {
        // For the things-to-do slug, a null error shows the "No Things To Do Found" message,
        // and a non-null error goes to showError. Other slugs hand any error to showError.
        if (interest.getSlug().equalsIgnoreCase("thingstodo")){
            // interest must be non-null here, since its slug is read first.
            if (error == null) {
                ((ThingsToDoListActivityBinding) binding).rootProgress.showErrorMessage(interest.getSlug(),"No Things To Do Found");
            } else {
                ((ThingsToDoListActivityBinding) binding).rootProgress.showError(error);
            }
        } else {
            ((ThingsToDoListActivityBinding) binding).rootProgress.showError(error);
        }


    }

    @Override
    public void showEmptyState() {
        // Clears rows only; the chip row and any search text stay as they are.
        items.clear();
        contentAdapter.refresh();
    }

    @Override
    public void showNewEntities(ArrayList<WhatshotNewEntities> items) {
        // Appends to the existing rows and never replaces them. showEmptyState empties the list. Each
        // entity adds two rows, so 3 entities add 6 rows.
        for(int i = 0; i < items.size(); i++) {

            // Each entity adds a header row followed by a horizontal row of its tags.
            this.items.add(new AdapterParams(items.get(i), 41));
            HorizontalListInfo horizontalListInfo = new HorizontalListInfo();
            ArrayList<AdapterParams> newTagsRestaurantList = new ArrayList<>();
            // The entity's tag list must be non-null; an entity with 4 tags gives one 41 row and
            // one 30 row holding 4 items of type 42.
            ArrayList<NewTagsRestaurant> tagsRestaurants = items.get(i).getNewTagsRestaurants();
            for (int index = 0; index < tagsRestaurants.size(); index++){
                newTagsRestaurantList.add(new AdapterParams(tagsRestaurants.get(index), 42));
            }
            horizontalListInfo.setInfo(newTagsRestaurantList, "ThingsToDoNewTags");
            this.items.add(new AdapterParams(horizontalListInfo, 30));
        }

        contentAdapter.refresh();
    }

    @Override
    public void showLoading() {
        // Adds a footer only to a non-empty list whose last row is not already a footer, so
        // repeated calls add just one.
        if (items.size() > 0 && items.get(items.size() - 1).getViewType() != 1) {
            items.add(new AdapterParams(LoadMoreFooter.get(), 1));
            ((ThingsToDoListActivityBinding) binding).rvEntitiesThingsToDo.post(new Runnable() {
                @Override
                public void run() {
                    contentAdapter.notifyItemInserted(items.size()-1);
                }
            });

        }
    }

    @Override
    public void hideProgress() {
        // Removes the last row only when it is a footer; otherwise nothing changes.
        if (items.size() > 0 && items.get(items.size() - 1).getViewType() == 1) {
            // final so the posted Runnable can capture the index after the list has shrunk.
            final int removedPosition = items.size() - 1;
            items.remove(removedPosition);
            ((ThingsToDoListActivityBinding) binding).rvEntitiesThingsToDo.post(new Runnable() {
                @Override
                public void run() {
                    // The footer's index is taken before the removal. With 5 rows left,
                    // position 5 is reported.
                    contentAdapter.notifyItemRemoved(removedPosition);
                }
            });

        }

    }

    protected ThingsToDoPresenter newPresenter() {
        return new ThingsToDoPresenter();
    }

    @Override
    public void showSubCategories(ArrayList<RestaurantSubCategory> subCategories) {

        // Replaces the shared layoutManager field with the horizontal manager for the chip row.
        layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        ((ThingsToDoListActivityBinding) binding).rvSubEntities.setLayoutManager(layoutManager);
        // A new chip adapter is built on each call, and it inserts "ALL" into the list passed in.
        SubCategoryAdapter adapter = new SubCategoryAdapter(getActivity(), subCategories);
        ((ThingsToDoListActivityBinding) binding).rvSubEntities.setAdapter(adapter);
        adapter.notifyDataSetChanged();

    }

    @Override
    public void onClick(View view) {
        // Each click builds a new handler over the current rows and label.
        new AdapterClickHandler(getInteractor(), items, gaLabel).onClick(view);
    }

    @Override
    public void onHorizontalListItemClick(View view, HorizontalListInfo horizontalInfo, int adapterPosition) {
        // Clicks inside a horizontal row use that row's own data and label instead of the main
        // list.
        new AdapterClickHandler(getInteractor(), horizontalInfo.getData(), horizontalInfo.getGaLabel()).onClick(view);
    }

    @Override
    public void onNewFragment(Fragment fragment) {
        // New fragments go on the back stack by default.
        onNewFragment(fragment, true);
    }

    @Override
    public void onNewFragment(Fragment fragment, boolean addToBackStack) {
        if (getInteractor() != null) {
            getInteractor().onNewFragment(fragment, addToBackStack);
        }
    }

    /**
     * Chip row for sub-categories; all three list fields point to the same list object that the
     * constructor receives.
     */
    public class SubCategoryAdapter extends RecyclerView.Adapter {
        private ArrayList<RestaurantSubCategory> allCategoryList;
        private ArrayList<RestaurantSubCategory> originalCategoryList;
        RestaurantSubCategory subCategory;

        private ArrayList<RestaurantSubCategory> mCategoryList;
        private Context context;

        public SubCategoryAdapter(Context context, ArrayList<RestaurantSubCategory> categories) {
            allCategoryList = categories;
            originalCategoryList = categories;
            // Leading "ALL" entry clears the sub-category filter
            subCategory = new RestaurantSubCategory();
            subCategory.setName("ALL");
            // Changes the caller's list in place, so [Parks, Museums] becomes [ALL, Parks,
            // Museums] and shows three chips.
            allCategoryList.add(0, subCategory);
            mCategoryList = allCategoryList;
            this.context = context;
        }

        public class SubCategoryViewHolder extends RecyclerView.ViewHolder {

            protected TextView label;
            protected LinearLayout container;

            public SubCategoryViewHolder(View v) {
                super(v);
                label = (TextView) v.findViewById(R.id.tv_shopping_catagories);
                container = (LinearLayout) v.findViewById(R.id.ll_shopping_catagories);
            }
        }

        @Override
        public int getItemCount() {
            // A null list shows no chips.
            return (mCategoryList != null) ? mCategoryList.size() : 0;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createSubCategoryViewHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            bindViewHolder((SubCategoryViewHolder) holder, position);

        }

        public SubCategoryViewHolder createSubCategoryViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.sub_keyword_itemview, null);
            return new SubCategoryViewHolder(view);
        }

        public void bindViewHolder(SubCategoryViewHolder holder, final int position) {
            // The chip name is captured as final for the click listener below.
            final String name = mCategoryList.get(position).getName();
            holder.label.setText(name);

            // With no selection the "ALL" chip is red; otherwise only the chip whose name exactly
            // matches selectedSubCategory is, and the match is case-sensitive.
            if (selectedSubCategory.equals("")){
                if (name.equals("ALL")){
                    holder.container.setBackground(getResources().getDrawable(R.drawable.rounded_corner_red_border));
                    holder.label.setTextColor(getResources().getColor(R.color.white));
                } else {
                    holder.container.setBackground(getResources().getDrawable(R.drawable.rounded_corner_gray_border));
                    holder.label.setTextColor(getResources().getColor(R.color.event_title_color));
                }
            } else {
                if (name.equals(selectedSubCategory)) {
                    holder.container.setBackground(getResources().getDrawable(R.drawable.rounded_corner_red_border));
                    holder.label.setTextColor(getResources().getColor(R.color.white));
                } else {
                    holder.container.setBackground(getResources().getDrawable(R.drawable.rounded_corner_gray_border));
                    holder.label.setTextColor(getResources().getColor(R.color.event_title_color));
                }
            }
            holder.label.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // "ALL" clears the filter; any other chip sends its lowercased name, so
                    // "Museums" is sent as "museums" but stored as "Museums" for the highlight
                    // check.
                    if (name.equals("ALL")) {
                        ((ThingsToDoPresenter) presenter).setSearchParams(interest.getSlug(), tagName, "", "",sortKey);
                        selectedSubCategory = "";
                        // Stored through AppUtils as well, where initViews reads it back when a
                        // restored list is shown.
                        AppUtils.setRestaurantCategory(selectedSubCategory);
                        selectedPosition = 0;
                    } else {
                        ((ThingsToDoPresenter) presenter).setSearchParams(interest.getSlug(), tagName, "", name.toLowerCase(),sortKey);
                        selectedSubCategory = name;
                        AppUtils.setRestaurantCategory(selectedSubCategory);
                        // This is the position captured when the chip was bound.
                        selectedPosition = position;
                    }
                    // After a chip click the list is refreshed and scrolled to the top, and the
                    // chips are requested again.
                    contentAdapter.refresh();
                    ((ThingsToDoListActivityBinding) binding).rvEntitiesThingsToDo.scrollToPosition(0);
                    ((ThingsToDoPresenter) presenter).loadSubCategories();
                }
            });
        }

    }
    /**
     * All three callbacks are empty, so typing alone starts no search; only the keyboard search
     * action does.
     */
    TextWatcher searchWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {


        }

        @Override
        public void afterTextChanged(Editable editable) {
        }
    };

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Presenter state is saved only once a presenter exists. The keys below match the ones
        // init reads.
        if (presenter != null) {
            ((ThingsToDoPresenter) presenter).onSaveInstanceState(outState);
        }
        // tagsRestaurant and selectedSubCategory are not written here; the selected chip survives
        // only through AppUtils.
        outState.putString("GA_LABEL", gaLabel);
        outState.putParcelable("intent_extra_data", interest);
        outState.putParcelableArrayList("intent_extra_list", items);
        super.onSaveInstanceState(outState);
    }
}
