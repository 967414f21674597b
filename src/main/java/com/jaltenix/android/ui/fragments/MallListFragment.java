/*
 * Shows a vertical, endlessly scrolling list of mall guides for the interest model passed in. When
 * the selected city is Delhi NCR, a horizontal row of category chips appears above the list. init
 * reads the model, the analytics label and any restored rows. initViews builds the toolbar, the
 * main list and its adapter over items, then either starts an unfiltered search or restores a
 * stored category, and requests the category filter. showCategories builds a CategoriesAdapter
 * whose chips start a new search by category id and store the choice through AppUtils. A trailing
 * load-more footer row is added and removed around paging, and onSaveInstanceState writes back the
 * keys init reads.
 */
package com.jaltenix.android.ui.fragments;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.phdmobi.timescity.R;
import com.jaltenix.android.base.BaseFragment;
import com.jaltenix.android.contracts.MallCategoriesContract;
import com.jaltenix.android.presenter.MallListPresenter;
import com.jaltenix.android.data.db.daomodels.InterestModel;
import com.jaltenix.android.databinding.ActivityMallMapListBinding;
import com.jaltenix.android.data.db.daomodels.CityModel;
import com.jaltenix.android.datatypes.HorizontalListInfo;
import com.jaltenix.android.datatypes.LoadMoreFooter;
import com.jaltenix.android.datatypes.MallCategoriesDataType;
import com.jaltenix.android.datatypes.WhatshotMallGuideType;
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
import com.jaltenix.android.utils.ConstantsManager;
import com.jaltenix.android.utils.DisplayUtils;

import java.util.ArrayList;

public class MallListFragment extends BaseFragment<MallListPresenter, ActivityMallMapListBinding> implements
        MallCategoriesContract.Presenter, HorizontalListItemClickListener, AdapterInteractor {

    /**
     * Rows for the main list: type 57 is a mall guide and type 1 is the load-more footer. The
     * adapter gets this list in initViews.
     */
    private ArrayList<AdapterParams> items = new ArrayList<>();
    private ViewHolderFactory holderFactory;
    /**
     * Main list adapter; it stays null until initViews runs with a non-null interestModel.
     */
    private GroupedRecyclerAdapter adapter;
    String gaLabel;
    /**
     * Shared by both lists: initViews stores the vertical manager here, and showCategories later
     * replaces it with the horizontal chip manager.
     */
    LinearLayoutManager layoutManager;
    /**
     * Supplies the toolbar label and the slug used by every search and by the error view; when it
     * is null, initViews sets nothing up.
     */
    private InterestModel interestModel;
    /**
     * Static, so every instance shares one value; newInstance and the back button reset it to an
     * empty string.
     */
    static String selectedLabel = "";
    /**
     * Id of the highlighted chip; an empty string means no category filter and highlights the
     * "ALL" chip.
     */
    String selectedCategoryId = "";
    /**
     * Position of the last chosen chip, 0 for "ALL"; the chip click handler writes it.
     */
    int selectedPosition = 0;
    ArrayList<CityModel> cities = new ArrayList<>();
    /**
     * Categories from the last non-empty showCategories call. Once the chip adapter is built, this
     * list also starts with the "ALL" entry, because that adapter inserts into the same list.
     */
    ArrayList<MallCategoriesDataType> categories = new ArrayList<>();

    /**
     * Puts the label into the caller's own Bundle before using it as the arguments, and clears the
     * shared selectedLabel for the new screen.
     */
    public static MallListFragment newInstance(Bundle args, String label) {
        MallListFragment fragment = new MallListFragment();
        args.putString("GA_LABEL", label);
        fragment.setArguments(args);
        selectedLabel = "";
        return fragment;
    }

    @Override
    public void showLoading() {
        // A footer of type 1 is added only to a non-empty list whose last row is not already a
        // footer, so repeated calls add just one.
        if (items.size() > 0) {
            if (items.get(items.size() - 1).getViewType() != 1) {
                items.add(new AdapterParams(LoadMoreFooter.get(), 1));
                binding.entitiesMallMapRecyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        // Posted to the list's queue, so the insert is reported after this method
                        // returns, at the footer's index size - 1.
                        adapter.notifyItemInserted(items.size() - 1);
                    }
                });
            }
        }
    }

    @Override
    protected void init(Bundle arguments) {
        if (arguments != null) {
            interestModel = arguments.getParcelable("intent_extra_data");
            gaLabel = arguments.getString("GA_LABEL");
            ArrayList<AdapterParams> itemsData = arguments.getParcelableArrayList("intent_extra_list");
            if (itemsData != null) {
                // A restored list replaces the empty one, so initViews skips the first search and
                // takes the category branch.
                items = itemsData;
            }
            presenter.onRestoreInstanceState(arguments);

        }
    }

    @Override
    public void showError(ApiException e) {
        // The exception is not used. The error view shows a no-malls message built from the
        // model's slug, so interestModel must be set.
        binding.progressLayout.showNoMallsError(interestModel.getSlug());

    }

    @Override
    public void showMallGuides(ArrayList<WhatshotMallGuideType> data) {
        for (int i = 0; i < data.size(); i++) {
            // View type 57 marks mall guide rows; initViews checks the first row for 57 to know
            // the list holds mall results.
            items.add(new AdapterParams(data.get(i), 57));
        }
        // adapter is created only in initViews, so this depends on initViews having run with a
        // model.
        adapter.refresh();
    }

    @Override
    public void showEmptyState() {
        // The adapter is refreshed here so the cleared list is shown at once.
        items.clear();
        adapter.refresh();
    }

    @Override
    public void showCategories(ArrayList<MallCategoriesDataType> mallCategories) {
        // An empty result leaves the existing chips and mall list as they are.
        if(mallCategories.size()>0) {
            categories = mallCategories;
            layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
            binding.subEntitiesRecyclerView.setLayoutManager(layoutManager);
            // This local adapter shadows the field, and this.adapter below is the mall list.
            // Building it inserts "ALL" into mallCategories, so categories [Food id 3, Fashion id
            // 8] give three chips: ALL, Food, Fashion.
            CategoriesAdapter adapter = new CategoriesAdapter(getActivity(), mallCategories);
            binding.subEntitiesRecyclerView.setAdapter(adapter);
            adapter.notifyDataSetChanged();
            this.adapter.refresh();
            // Scrolls the mall list, not the chip row, back to its first row.
            binding.entitiesMallMapRecyclerView.scrollToPosition(0);
        }
    }

    @Override
    protected MallListPresenter createPresenter() {
        return newPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mall_map_list;
    }

    @Override
    public void initViews() {
        if (interestModel != null) {
            // The toolbar shows the interest's label, while searches use its slug.
            binding.toolbar.title.setText(interestModel.getLabel());
            binding.toolbar.backButton.setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            activity.onBackPressed();
                            // The shared label is cleared after the back press has been passed to
                            // the activity.
                            selectedLabel = "";
                        }
                    }
            );

            layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
            binding.entitiesMallMapRecyclerView.setLayoutManager(layoutManager);

            holderFactory = new ViewHolderFactory(context);
            adapter = new GroupedRecyclerAdapter(items, new AdapterInterfaces.RecyclerAdapterInterfaces() {
                @Override
                public void onBindViewHolder(RecyclerView.ViewHolder holder, int viewType, Object data, int position) {
                    ((StoryViewHolder) holder).bind(data);
                    // Each factory holder is cast to StoryViewHolder, so a holder of another type
                    // would throw ClassCastException here. The tag gives the row position to the
                    // click handling in onClick.
                    holder.itemView.setTag(position);
                }

                @Override
                public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
                    return holderFactory.createViewHolder(viewGroup, viewType);
                }
            });

            binding.entitiesMallMapRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                    super.getItemOffsets(outRect, view, parent, state);
                    // Only the first row gets a top inset, ten times the density value from
                    // DisplayUtils.
                    if (parent.getChildAdapterPosition(view) == 0) {
                        outRect.top = DisplayUtils.getInstance().getDensity() * 10;
                    }
                }
            });

            binding.entitiesMallMapRecyclerView.setAdapter(adapter);
            // Clicks on mall rows come back to this fragment's onClick.
            adapter.setOnClickListener(this);

            binding.entitiesMallMapRecyclerView.setEndlessScrollListener(new EndlessRecyclerView.EndlessScrollListener() {
                @Override
                public void onNextRequest() {
                    // Each request loads the next page of the current search, and showMallGuides
                    // appends, so pages add up.
                    presenter.loadNextPage();
                }
            });

                // No rows means nothing was restored, so the unfiltered search starts. Restored
                // mall rows in Delhi NCR with no categories get their selected category back from
                // AppUtils.getMallMapCategory, where the chip click handler stores it.
                if (AppUtils.isEmptyObject(items)) {
                    presenter.startSearch(interestModel.getSlug(), "");
                } else if (items.get(0).getViewType() == 57 && ConstantsManager.getSelectedCityName().equals("Delhi NCR")) {
                    if (AppUtils.isEmptyObject(categories)) {
                        selectedCategoryId = (AppUtils.getMallMapCategory());
                        presenter.loadCityFilter();
                    }

            }
            // The category filter is only loaded for Delhi NCR
            if(ConstantsManager.getSelectedCityName().equals("Delhi NCR")){
                // This check is separate from the restore branch above: in Delhi NCR with no
                // categories yet, the filter is also requested here.
                if (AppUtils.isEmptyObject(categories)) {
                presenter.loadCityFilter();
            }

            }
        }
    }

    @Override
    public void hideLoading() {
        // Hides the full-screen progress layout; the paging footer is handled in hideProgress.
        binding.progressLayout.showProgress(false);
    }

    @Override
    public void goToPreviousFragment() {
        if (getInteractor() != null) {
            getInteractor().goToPreviousFragment();
        }
    }

    @Override
    public void hideProgress() {
        if (items.size() > 0) {
            // Only a trailing footer row is removed.
            if (items.get(items.size() - 1).getViewType() == 1) {
                items.remove(items.size() - 1);
                binding.entitiesMallMapRecyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        // After the removal, size equals the footer's index: 21 rows with a footer
                        // at index 20 drop to 20, and index 20 is reported as removed.
                        adapter.notifyItemRemoved(items.size());
                    }
                });
            }
        }
    }

    @Override
    public void showProgress() {
        // Shows the full-screen progress layout, not the footer row.
        binding.progressLayout.showProgress(true);
    }

    protected MallListPresenter newPresenter() {
        return new MallListPresenter();
    }

    @Override
    public void onClick(View v) {
        // A new handler is built for each click, using the current rows and this screen's label.
        new AdapterClickHandler(getInteractor(), items, gaLabel).onClick(v);
    }

    @Override
    public void onHorizontalListItemClick(View view, HorizontalListInfo item, int position) {
        // A horizontal list click uses the clicked item's own rows and label, not this screen's.
        new AdapterClickHandler(getInteractor(), item.getData(), item.getGaLabel()).onClick(view);
    }


    @Override
    public void onNewFragment(Fragment fragment) {
        // The one-argument form passes true for isStackRequired.
        onNewFragment(fragment, true);
    }

    @Override
    public void onNewFragment(Fragment fragment, boolean isStackRequired) {
        // Without an attached interactor the request is dropped.
        if (getInteractor() != null) {
            getInteractor().onNewFragment(fragment, isStackRequired);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (presenter != null) {
            presenter.onSaveInstanceState(outState);
        }
        outState.putString("GA_LABEL", gaLabel);
        outState.putParcelable("intent_extra_data", interestModel);
        // Saves the current rows, so a restored screen takes the non-empty path in initViews.
        outState.putParcelableArrayList("intent_extra_list", items);
        super.onSaveInstanceState(outState);
    }

    /**
     * Adapter for the horizontal chip row. As an inner class, it reads and writes the fragment's
     * presenter, interestModel and selection fields.
     */
    public class CategoriesAdapter extends RecyclerView.Adapter {
        private ArrayList<MallCategoriesDataType> allCategories;
        private ArrayList<MallCategoriesDataType> categories;
        private ArrayList<MallCategoriesDataType> visibleCategories;
        private Context context;
        MallCategoriesDataType allCategory;

        /**
         * Nothing is copied: allCategories, categories and visibleCategories all refer to the list
         * passed in, so the insert below changes the caller's list too.
         */
        public CategoriesAdapter(Context context, ArrayList<MallCategoriesDataType> categories) {
            this.allCategories = categories;
            this.categories = categories;
            // Prepend an "ALL" entry with id "0"
            allCategory = new MallCategoriesDataType();
            allCategory.setName("ALL");
            allCategory.setId("0");
            this.allCategories.add(0, allCategory);
            visibleCategories = this.allCategories;
            this.context = context;
        }

        /**
         * The index i is not used; every chip inflates the same layout, with no parent given.
         */
        public CategoryViewHolder inflateViewHolder(ViewGroup viewGroup, int i) {
            View catogory_item_layout = LayoutInflater.from(viewGroup.getContext())
                    .inflate(R.layout.sub_keyword_itemview, null);
            CategoryViewHolder viewHolder = new CategoryViewHolder(catogory_item_layout);
            return viewHolder;
        }

        public void bindCategoryViewHolder(CategoryViewHolder holder, final int position) {
            // Name and id are read once and captured by the click listener below, so the listener
            // acts on the chip bound at this position.
            final String name = visibleCategories.get(position).getName();
            final String id = visibleCategories.get(position).getId();
            holder.label.setText(name);
                // Highlight the selected category, or "ALL" when none is selected
                if(selectedCategoryId.equals("")) {
                    if (id.equals("0")) {
                        holder.container.setBackground(getResources().getDrawable(R.drawable.rounded_corner_red_border));
                        holder.label.setTextColor(getResources().getColor(R.color.white));
                        // The mall list is refreshed and scrolled to the top once per new chip
                        // row, in showCategories.
                    } else {
                        holder.container.setBackground(getResources().getDrawable(R.drawable.rounded_corner_gray_border));
                        holder.label.setTextColor(getResources().getColor(R.color.event_title_color));
                    }
                }else{
                    // For example, with selectedCategoryId "8" only the chip whose id is "8" is
                    // red with white text, and "ALL" turns gray.
                    if (id.equals(selectedCategoryId)) {
                        holder.container.setBackground(getResources().getDrawable(R.drawable.rounded_corner_red_border));
                        holder.label.setTextColor(getResources().getColor(R.color.white));
                    } else {
                        holder.container.setBackground(getResources().getDrawable(R.drawable.rounded_corner_gray_border));
                        holder.label.setTextColor(getResources().getColor(R.color.event_title_color));
                    }
            }

            // The click listener is set on the label view, not on the whole container.
            holder.label.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The "ALL" chip searches with an empty category and clears the stored
                    // selection. Any other chip searches with its id and stores that id. The
                    // stored value is what initViews reads back after a restore.
                    if (id.equals("0")) {
                        presenter.startSearch(interestModel.getSlug(), "");
                        selectedCategoryId = "";
                        AppUtils.setMallMapCategory(selectedCategoryId);
                        selectedPosition = 0;
                        } else {
                        presenter.startSearch(interestModel.getSlug(), id);
                        selectedCategoryId = id;
                        AppUtils.setMallMapCategory(selectedCategoryId);
                            // The position counts "ALL" as 0, so the first real category is 1.
                            selectedPosition = position;
                    }
                    // Each click also requests the category filter again. Chip colors change only
                    // when the row is bound again, because this handler calls no notify method.
                    presenter.loadCityFilter();
                }
            });
        }

        @Override
        public int getItemCount() {
            // A null list shows no chips.
            return visibleCategories != null ? visibleCategories.size() : 0;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
            // Every holder here comes from inflateViewHolder, so the cast holds.
            bindCategoryViewHolder((CategoryViewHolder) viewHolder, i);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            return inflateViewHolder(viewGroup, i);
        }

        public class CategoryViewHolder extends RecyclerView.ViewHolder {

            protected TextView label;
            protected LinearLayout container;

            public CategoryViewHolder(View v) {
                super(v);
                // label gets the text and clicks, and container gets the highlight background.
                label = (TextView) v.findViewById(R.id.tv_shopping_catagories);
                container = (LinearLayout) v.findViewById(R.id.ll_shopping_catagories);
            }
        }
    }
}
