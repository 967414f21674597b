/*
 * Shows a shopping results list with a search box, an optional tag bar and a horizontal row of
 * sub-category chips. init reads the arguments (interest, optional tag, any saved rows) and
 * restores presenter state, then initViews builds the results adapter over items and either starts
 * a fresh search or reloads the chips for restored rows. The presenter reports back through the
 * view callbacks, which append rows, add or remove a load-more footer, clear the list, show the
 * chips or show errors. Chip clicks, the tag bar and the keyboard search action all call
 * presenter.search again. The chip selection is persisted through AppUtils and read back when
 * restored rows are shown.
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
import com.jaltenix.android.base.BasePresenter2;
import com.jaltenix.android.base.BaseFragment;
import com.jaltenix.android.contracts.SubCategoryContract;
import com.jaltenix.android.databinding.ShoppingListActivityBinding;
import com.jaltenix.android.data.db.daomodels.InterestModel;
import com.jaltenix.android.data.network.models.ShoppingSubCategoryResult;
import com.jaltenix.android.datatypes.HorizontalListInfo;
import com.jaltenix.android.datatypes.LoadMoreFooter;
import com.jaltenix.android.datatypes.NewTagsRestaurant;
import com.jaltenix.android.datatypes.ShoppingSubCategory;
import com.jaltenix.android.datatypes.WhatshotNewEntities;
import com.jaltenix.android.error.ApiException;
import com.jaltenix.android.interfaces.AdapterInterfaces;
import com.jaltenix.android.interfaces.HorizontalListItemClickListener;
import com.jaltenix.android.managers.ViewHolderFactory;
import com.jaltenix.android.presenter.ShoppingPresenter2;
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
 * binding and presenter are inherited and are cast to ShoppingListActivityBinding and
 * ShoppingPresenter2 at each use, so the base class must supply those concrete types.
 */
public class ShoppingListFragment extends BaseFragment implements SubCategoryContract.SubCategoryView, HorizontalListItemClickListener, AdapterInteractor {
    /**
     * Static, so it is shared by every instance. The newInstance overloads set it,
     * init and initViews read it, and the back button resets it to "". Only the value
     * "shopping" switches initViews to the built-in shopping interest.
     */
    static String category = "";
    /**
     * Only read in null checks in initViews; while it is null, initViews asks the presenter for
     * sub-categories.
     */
    ShoppingSubCategoryResult subCategoryResult;
    /**
     * Set by performSearch to the trimmed search box text just before it is sent to the presenter.
     */
    String searchKeyword;
    /**
     * Comes from the GA_LABEL argument, is handed to every AdapterClickHandler for row clicks and
     * is written back in onSaveInstanceState.
     */
    String gaLabel;
    /**
     * Many methods call interest.getSlug() without a null check, so it must be set by init or
     * built in initViews before any search, chip click or error can happen.
     */
    private InterestModel interest;
    private ViewHolderFactory viewHolderFactory;
    private GroupedRecyclerAdapter resultsAdapter;
    private LinearLayoutManager layoutManager;
    /**
     * Read from the arguments only when category is non-empty; in shopping mode its name becomes
     * tagName.
     */
    private NewTagsRestaurant shoppingTag;
    /**
     * Flat row list for the results RecyclerView, holding view type 25 for an entity header, 30
     * for its horizontal tag list and 1 for the load-more footer. It is replaced wholesale in init
     * when saved rows exist.
     */
    private ArrayList<AdapterParams> items = new ArrayList<>();
    /**
     * Sent to every search; "" means no tag. The categories bar click clears it.
     */
    private String tagName = "";
    /**
     * Name of the highlighted chip; "" means the ALL chip is selected.
     */
    String selectedSubCategory = "";
    /**
     * Passed unchanged to every search call; nothing in this class assigns it after
     * initialization.
     */
    String filter = "";
    /**
     * Written by chip clicks, 0 for ALL, otherwise the clicked chip's adapter position.
     */
    int selectedPosition = 0;
    /**
     * Selection for which the results were last refreshed and scrolled to the top. Setting it to
     * null makes the next bind of the highlighted chip do that once.
     */
    String scrolledSubCategory = null;

    /**
     * Writes the label into the caller's bundle before attaching it as arguments, and clears the
     * shared category, so the tag argument is ignored by init.
     */
    public static ShoppingListFragment newInstance(Bundle intentExtras, String gaLabel) {
        ShoppingListFragment fragment = new ShoppingListFragment();
        intentExtras.putString("GA_LABEL", gaLabel);
        fragment.setArguments(intentExtras);
        category = "";
        return fragment;
    }

    /**
     * Same as the two-argument overload, but sets the shared category. Passing "shopping" makes
     * initViews build the interest locally.
     */
    public static ShoppingListFragment newInstance(Bundle intentExtras, String gaLabel, String cat) {
        ShoppingListFragment fragment = new ShoppingListFragment();
        intentExtras.putString("GA_LABEL", gaLabel);
        fragment.setArguments(intentExtras);
        category = cat;
        return fragment;
    }

    /**
     * Blank input such as "   " trims to length 0 and returns without searching. Otherwise it
     * hides the keyboard and searches the keyword with the current tag and filter, and with an
     * empty sub-category.
     */
    private void performSearch() {
        String term = ((ShoppingListActivityBinding) binding).search.getText().toString().trim();
        if (term.length() == 0) {
            return;
        }
        searchKeyword = ((ShoppingListActivityBinding) binding).search.getText().toString().trim();
        AppUtils.hideKeyboard(((ShoppingListActivityBinding) binding).search);
        ((ShoppingPresenter2) presenter).search(interest.getSlug(), tagName, searchKeyword, "", filter);
    }

    @Override
    public void showListFooter() {
        // The footer is added only when the list is non-empty and its last row is not already a
        // footer, so repeated calls add at most one. The notification is posted so it runs outside
        // any layout or scroll pass in progress, where RecyclerView rejects adapter changes.
        if (items.size() > 0 && items.get(items.size() - 1).getViewType() != 1) {
            items.add(new AdapterParams(LoadMoreFooter.get(), 1));
            ((ShoppingListActivityBinding) binding).rvEntitiesShopping.post(new Runnable() {
                @Override
                public void run() {
                    resultsAdapter.notifyItemInserted(items.size() - 1);
                }
            });
        }
    }

    @Override
    protected void init(Bundle arguments) {
        // Replacing items here only reaches the results adapter if it happens before initViews
        // constructs that adapter over items.
        if (arguments != null) {
            interest = arguments.getParcelable("intent_extra_data");
            // The tag is read only when a category was set through the three-argument newInstance.
            if (!category.equals("")) {
                shoppingTag = arguments.getParcelable("intent_extra_shopping_data_new_tag");
            }
            gaLabel = arguments.getString("GA_LABEL");
            ArrayList<AdapterParams> newsParamList = arguments.getParcelableArrayList("intent_extra_list");
            if (newsParamList != null) {
                // Saved rows, including any footer row, are reused as-is. This makes initViews
                // skip the initial search.
                items = newsParamList;
            }
            ((ShoppingPresenter2) presenter).onRestoreInstanceState(arguments);
        }
    }

    @Override
    public void showError(ApiException e) {

        // For the "shopping" slug a null error shows a message; a non-null error there is shown
        // like any other. Needs interest to be set.
        if (interest.getSlug().equalsIgnoreCase("shopping")) {
            if (e == null)
                ((ShoppingListActivityBinding) binding).rootProgress.showErrorMessage(interest.getSlug(), "No Shopping Data Found");
            else
                ((ShoppingListActivityBinding) binding).rootProgress.showError(e);
        } else {
            ((ShoppingListActivityBinding) binding).rootProgress.showError(e);
        }
    }

    @Override
    public void showNewEntities(ArrayList<WhatshotNewEntities> entities) {

        // Each entity appends two rows: its header (type 25) and a horizontal list (type 30)
        // wrapping its tags as type 29 items. For example, two entities with 3 and 0 tags append 4
        // rows, and the second horizontal list is empty. Rows are appended, not replaced;
        // clearList empties the list first.
        for (int i = 0; i < entities.size(); i++) {

            items.add(new AdapterParams(entities.get(i), 25));
            HorizontalListInfo horizontalListInfo = new HorizontalListInfo();
            ArrayList<AdapterParams> adapterItems = new ArrayList<>();
            ArrayList<NewTagsRestaurant> newTagsRestaurants = entities.get(i).getNewTagsRestaurants();

            for (int j = 0; j < newTagsRestaurants.size(); j++) {
                adapterItems.add(new AdapterParams(newTagsRestaurants.get(j), 29));
            }

            horizontalListInfo.setInfo(adapterItems, "RestaurantNewTags");
            items.add(new AdapterParams(horizontalListInfo, 30));

        }

        // A full refresh after the loop, rather than per-row insert notifications.
        resultsAdapter.refresh();

    }

    @Override
    public void clearList() {
        // resultsAdapter stays null until initViews builds it, so the guard lets the presenter
        // clear the list earlier, or when initViews returned early.
        items.clear();
        if (resultsAdapter != null)
            resultsAdapter.refresh();
    }

    @Override
    public void showSubCategories(ArrayList<ShoppingSubCategory> subCategories) {

        // Replaces the field set in initViews. From here on layoutManager refers to the
        // horizontal chip row, not the results list.
        layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);

        ((ShoppingListActivityBinding) binding).rvSubEntities.setLayoutManager(layoutManager);

        // The adapter inserts the ALL chip into the list passed here, so the caller's list gains
        // an element at index 0.
        final SubCategoryAdapter subCAdapter = new SubCategoryAdapter(getActivity(), subCategories);

        ((ShoppingListActivityBinding) binding).rvSubEntities.setAdapter(subCAdapter);

        subCAdapter.notifyDataSetChanged();
    }

    /**
     * Returns a new presenter on every call.
     */
    protected BasePresenter2 getPresenter() {

        return createPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shopping_list;
    }

    @Override
    public void initViews() {

        // In shopping mode the interest is built here and overrides one from the arguments. In any
        // other mode a missing interest ends setup before the adapter and listeners exist.
        if (category.equals("shopping")) {
            interest = new InterestModel();
            interest.setLabel("Shopping");
            interest.setSlug("shopping");

            if (shoppingTag != null) {
                tagName = shoppingTag.getName();
                ViewUtils.setVisibility(View.VISIBLE, ((ShoppingListActivityBinding) binding).newTagsForShopping);
                ((ShoppingListActivityBinding) binding).tvLabelTags.setText(R.string.tags);
                ((ShoppingListActivityBinding) binding).tvShoppingCategories.setText(tagName);
            }
        } else {
            if (interest == null) return;
        }

        ((ShoppingListActivityBinding) binding).includedToolbar.title.setText(interest.getLabel());

        ((ShoppingListActivityBinding) binding).includedToolbar.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Resets the shared category after navigating back, so a later instance doesn't
                // inherit shopping mode.
                activity.onBackPressed();
                category = "";

            }
        });

        // Vertical manager for the results list; showSubCategories later reassigns this field to
        // the chip row's manager.
        this.layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);

        ((ShoppingListActivityBinding) binding).rvEntitiesShopping.setLayoutManager(layoutManager);

        viewHolderFactory = new ViewHolderFactory(context);
        // Each row is bound through StoryViewHolder, and its adapter position is stored as the
        // item view's tag.
        resultsAdapter = new GroupedRecyclerAdapter(items, new AdapterInterfaces.RecyclerAdapterInterfaces() {
            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder baseHolder, int viewType, Object data, int position) {
                ((StoryViewHolder) baseHolder).bind(data);
                baseHolder.itemView.setTag(position);
            }

            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return viewHolderFactory.createViewHolder(parent, viewType);
            }
        });

        ((ShoppingListActivityBinding) binding).rvEntitiesShopping.addItemDecoration(
                new RecyclerView.ItemDecoration() {
                    @Override
                    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                        super.getItemOffsets(outRect, view, parent, state);
                        // Only the first row gets a top gap of 10 times the display density; with
                        // density 3 that is 30 pixels.
                        if (parent.getChildAdapterPosition(view) == 0) {
                            outRect.top = DisplayUtils.getInstance().getDensity() * 10;
                        }

                    }
                }
        );
        ((ShoppingListActivityBinding) binding).rvEntitiesShopping.setAdapter(resultsAdapter);
        // Row clicks arrive at this fragment's onClick, which builds an AdapterClickHandler over
        // items.
        resultsAdapter.setOnClickListener(this);
        ((ShoppingListActivityBinding) binding).rvEntitiesShopping.setEndlessScrollListener(new EndlessRecyclerView.EndlessScrollListener() {
            // Scrolling near the end asks the presenter for the next page; the footer rows come
            // through showListFooter and hideListFooter.
            @Override
            public void onNextRequest() {
                ((ShoppingPresenter2) presenter).loadNextPage();
            }
        });
        // With no rows, a fresh search is run with no keyword and no sub-category. With restored
        // rows that start with a header, the tag bar and chip selection are restored instead of
        // searching.
        if (AppUtils.isEmptyObject(items)) {
            ((ShoppingPresenter2) presenter).search(interest.getSlug(), tagName, "", "", filter);
        } else {
            if (items.get(0).getViewType() == 25) {

                if (!tagName.equals("")) {
                    ViewUtils.setVisibility(View.VISIBLE, ((ShoppingListActivityBinding) binding).newTagsForShopping);
                    ((ShoppingListActivityBinding) binding).tvLabelTags.setText(R.string.tags);
                }

                if (subCategoryResult == null) {
                    // The selection is read back from the value that the chip click handler writes
                    // with setRestaurantCategory.
                    selectedSubCategory = AppUtils.getRestaurantCategory();
                    ((ShoppingPresenter2) presenter).loadSubCategories();
                }
            }
        }

        // On a first load, the chips are requested alongside the initial search.
        if (AppUtils.isEmptyObject(items) && subCategoryResult == null) {
            ((ShoppingPresenter2) presenter).loadSubCategories();
        }

        ((ShoppingListActivityBinding) binding).llShoppingCategories.setOnClickListener(new View.OnClickListener() {
            // Tapping the tag bar drops the tag, hides the bar and repeats the search without it.
            @Override
            public void onClick(View v) {
                tagName = "";
                ViewUtils.setVisibility(View.GONE, ((ShoppingListActivityBinding) binding).newTagsForShopping);
                ((ShoppingPresenter2) presenter).search(interest.getSlug(), tagName, "", "", filter);

            }
        });
        ((ShoppingListActivityBinding) binding).search.requestFocus();
        ((ShoppingListActivityBinding) binding).search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is consumed; any other action returns false so
                // the default handling continues.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    performSearch();
                    return true;
                }
                return false;
            }
        });
        ((ShoppingListActivityBinding) binding).search.addTextChangedListener(searchWatcher);
    }

    @Override
    public void hideProgress() {
        ((ShoppingListActivityBinding) binding).rootProgress.showProgress(false);

    }

    @Override
    public void goToPreviousFragment() {
        // The interactor may be absent, in which case the request is dropped.
        if (null != getInteractor()) {
            getInteractor().goToPreviousFragment();
        }

    }

    @Override
    public void hideListFooter() {
        // Removes the footer only when it is the last row. After removal the size equals the
        // removed index: 11 rows with the footer at 10 leave size 10, and notifyItemRemoved(10) is
        // posted.
        if (items.size() > 0 && items.get(items.size() - 1).getViewType() == 1) {
            items.remove(items.size() - 1);

            ((ShoppingListActivityBinding) binding).rvEntitiesShopping.post(new Runnable() {
                @Override
                public void run() {
                    resultsAdapter.notifyItemRemoved(items.size());
                }
            });
        }

    }

    @Override
    public void showProgress() {
        ((ShoppingListActivityBinding) binding).rootProgress.showProgress(true);

    }

    protected ShoppingPresenter2 createPresenter() {

        return new ShoppingPresenter2();
    }

    @Override
    public void onClick(View view) {


        // A new handler is made per click over the whole row list and this fragment's label.
        AdapterClickHandler handler = new AdapterClickHandler(getInteractor(), items, gaLabel);
        handler.onClick(view);

    }

    /**
     * Registered on the search box in initViews. All three callbacks are empty, so typing starts
     * nothing and searches only run through performSearch.
     */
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

    @Override
    public void onHorizontalListItemClick(View v, HorizontalListInfo horizontalListInfo, int position) {
        // Clicks inside a horizontal list resolve against that list's own data and label, not the
        // fragment's rows.
        AdapterClickHandler handler = new AdapterClickHandler(getInteractor(), horizontalListInfo.getData(), horizontalListInfo.getGaLabel());
        handler.onClick(v);
    }

    @Override
    public void onNewFragment(Fragment fragment) {
        // The single-argument form always adds the fragment to the back stack.
        onNewFragment(fragment, true);
    }

    @Override
    public void onNewFragment(Fragment fragment, boolean addToBackStack) {
        // Without an interactor the fragment is not shown.
        if (null != getInteractor()) {
            getInteractor().onNewFragment(fragment, addToBackStack);
        }

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Presenter state is written into the same bundle that init later passes to
        // onRestoreInstanceState.
        super.onSaveInstanceState(outState);
        if (null != presenter) {
            ((ShoppingPresenter2) presenter).onSaveInstanceState(outState);
        }
        // These keys match the ones init reads, so the list, interest and label
        // survive recreation.
        outState.putString("GA_LABEL", gaLabel);
        // These keys match those init reads, so the interest, rows and label come back on
        // recreation.
        outState.putParcelable("intent_extra_data", interest);
        outState.putParcelableArrayList("intent_extra_list", items);
        super.onSaveInstanceState(outState);


    }

    /**
     * Adapter for the horizontal chip row. Binding a chip decides its highlight from
     * selectedSubCategory, and clicking a chip starts a search and reloads the chips.
     */
    public class SubCategoryAdapter extends RecyclerView.Adapter {

        private ArrayList<ShoppingSubCategory> originalSubCategories;
        private ArrayList<ShoppingSubCategory> allSubCategories; // store all categories
        private ArrayList<ShoppingSubCategory> displayedSubCategories;
        private Context context;
        ShoppingSubCategory allCategory;

        public SubCategoryAdapter(Context context, ArrayList<ShoppingSubCategory> subCategories) {
            // All three list fields reference the same list object, so the ALL insert below is
            // visible through each of them and to the caller.
            this.allSubCategories = subCategories;
            this.originalSubCategories = subCategories;

            this.allCategory = new ShoppingSubCategory();
            allCategory.setName("ALL");
            // The ALL entry is always at position 0, which lines up with selectedPosition being 0
            // for ALL.
            this.allSubCategories.add(0, allCategory);
            this.displayedSubCategories = this.allSubCategories;
            this.context = context;
        }

        public SubCategoryViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
            LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
            View view = layoutInflater.inflate(R.layout.sub_keyword_itemview, null);

            return new SubCategoryViewHolder(view);
        }

        public class SubCategoryViewHolder extends RecyclerView.ViewHolder {

            protected TextView nameView;
            protected LinearLayout container;

            public SubCategoryViewHolder(View itemView) {
                super(itemView);

                nameView = (TextView) itemView.findViewById(R.id.tv_shopping_catagories);
                container = (LinearLayout) itemView.findViewById(R.id.ll_shopping_catagories);


            }
        }


        public void bindSubCategory(SubCategoryViewHolder viewHolder, final int position) {
            final String name = this.displayedSubCategories.get(position).getName();
            viewHolder.nameView.setText(name);

            // An empty selection highlights "ALL"; otherwise the chip whose name equals the
            // selection is highlighted. The first bind of the highlighted chip after a selection
            // also refreshes the results and scrolls them to the top.
            if (selectedSubCategory.equals("")) {
                if (name.equals("ALL")) {
                    viewHolder.container.setBackground(getResources().getDrawable(R.drawable.rounded_corner_red_border));
                    viewHolder.nameView.setTextColor(getResources().getColor(R.color.white));

                    // Runs once per selection: after a click sets scrolledSubCategory to null, the
                    // first bind of the highlighted chip refreshes and scrolls. For a selection of
                    // "Shoes", that bind sets scrolledSubCategory to "Shoes", and later rebinds of
                    // the chip skip this. With an empty selection and a null marker,
                    // "".equals(null) is false, so ALL also triggers it once.
                    if (!selectedSubCategory.equals(scrolledSubCategory)) {
                        scrolledSubCategory = selectedSubCategory;
                        resultsAdapter.refresh();
                        ((ShoppingListActivityBinding) binding).rvEntitiesShopping.scrollToPosition(0);
                    }
                } else {
                    viewHolder.container.setBackground(getResources().getDrawable(R.drawable.rounded_corner_gray_border));
                    viewHolder.nameView.setTextColor(getResources().getColor(R.color.event_title_color));
                }
            } else {
                if (name.equals(selectedSubCategory)) {
                    viewHolder.container.setBackground(getResources().getDrawable(R.drawable.rounded_corner_red_border));
                    viewHolder.nameView.setTextColor(getResources().getColor(R.color.white));
                    // Same one-time refresh and scroll as the ALL branch, keyed on the named
                    // selection.
                    if (!selectedSubCategory.equals(scrolledSubCategory)) {
                        scrolledSubCategory = selectedSubCategory;
                        resultsAdapter.refresh();
                        ((ShoppingListActivityBinding) binding).rvEntitiesShopping.scrollToPosition(0);
                    }
                } else {
                    viewHolder.container.setBackground(getResources().getDrawable(R.drawable.rounded_corner_gray_border));
                    viewHolder.nameView.setTextColor(getResources().getColor(R.color.event_title_color));
                }
            }

            viewHolder.nameView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Names are compared with the literal "ALL", so a real sub-category with that
                    // name acts as the all chip. Other chips search by the lower-cased name and
                    // persist the name through setRestaurantCategory.
                    if (name.equals("ALL")) {
                        ((ShoppingPresenter2) presenter).search(interest.getSlug(), tagName, "", "", filter);
                        // The selection is cleared and persisted as "", which initViews reads back
                        // as ALL when restoring rows.
                        selectedSubCategory = "";
                        AppUtils.setRestaurantCategory(selectedSubCategory);
                        selectedPosition = 0;
                    } else {
                        ((ShoppingPresenter2) presenter).search(interest.getSlug(),
                                tagName, "", name.toLowerCase(), filter);
                        selectedSubCategory = name;
                        AppUtils.setRestaurantCategory(name);
                        // position is the chip's index including ALL at 0, so the first real
                        // sub-category is 1.
                        selectedPosition = position;
                    }
                    // Resetting the marker makes the next bind of the newly highlighted chip
                    // refresh the results and scroll them to the top.
                    scrolledSubCategory = null;
                    ((ShoppingPresenter2) presenter).loadSubCategories();
                }
            });

        }

        // Counts the elements in the list
        @Override
        public int getItemCount() {
            // A null list is reported as zero chips.
            return displayedSubCategories != null ? displayedSubCategories.size() : 0;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // The cast holds because onCreateViewHolder here only ever returns
            // SubCategoryViewHolder.
            bindSubCategory((SubCategoryViewHolder) holder, position);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return inflateViewHolder(parent, viewType);
        }
    }
}
