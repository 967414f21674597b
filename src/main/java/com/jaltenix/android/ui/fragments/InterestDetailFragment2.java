/*
 * Shows one interest category as a vertical list fed by CategoryPresenter, with a search box, a
 * date spinner and, for event lists, a horizontal row of keyword chips above it. Results arrive
 * through showEntities, which appends them to adapterParams, the same list GroupedRecyclerAdapter
 * reads, and the endless scroll listener asks the presenter for the next page. Each search started
 * from the chips, the spinner or the search box passes keywordFilter and dateFilter together, so
 * changing one filter keeps the other in force. Saved state is read back in init and must be in
 * place before initViews builds the adapter, which then either starts a fresh search or rebuilds
 * the header views from the restored rows. Banner taps for certain labels open other list
 * fragments.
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
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.phdmobi.timescity.R;
import com.jaltenix.android.application.WhatsHotApplication;
import com.jaltenix.android.base.BaseFragment;
import com.jaltenix.android.base.BasePresenter2;
import com.jaltenix.android.contracts.UpComingEventsContract;
import com.jaltenix.android.data.db.daomodels.InterestModel;
import com.jaltenix.android.data.network.models.UpComingEventResult;
import com.jaltenix.android.databinding.ActivityInterestDetailBinding;
import com.jaltenix.android.datatypes.HorizontalListInfo;
import com.jaltenix.android.datatypes.LoadMoreFooter;
import com.jaltenix.android.datatypes.NewEventType;
import com.jaltenix.android.datatypes.NewTagShopping;
import com.jaltenix.android.datatypes.UpComingEventsInfo;
import com.jaltenix.android.datatypes.WhatsHotEntity;
import com.jaltenix.android.error.ApiException;
import com.jaltenix.android.interfaces.AdapterInterfaces;
import com.jaltenix.android.interfaces.HorizontalListItemClickListener;
import com.jaltenix.android.managers.ViewHolderFactory;
import com.jaltenix.android.presenter.CategoryPresenter;
import com.jaltenix.android.ui.adapters.AdapterInteractor;
import com.jaltenix.android.ui.adapters.AdapterParams;
import com.jaltenix.android.ui.adapters.GroupedRecyclerAdapter;
import com.jaltenix.android.ui.cards.AdapterClickHandler;
import com.jaltenix.android.ui.cards.StoryViewHolder;
import com.jaltenix.android.ui.widgets.EndlessRecyclerView;
import com.jaltenix.android.utils.AppUtils;
import com.jaltenix.android.utils.ConstantsManager;
import com.jaltenix.android.utils.DisplayUtils;
import com.jaltenix.android.utils.ViewUtils;

import java.util.ArrayList;

public class InterestDetailFragment2 extends BaseFragment implements AdapterView.OnItemSelectedListener,
        UpComingEventsContract.Presenter, HorizontalListItemClickListener, AdapterInteractor {

    /**
     * Label and slug of the category shown; every search uses the slug and every banner check uses
     * the label. initViews does nothing at all while this is null, and init restores it from the
     * "intent_extra_data" key.
     */
    private InterestModel interestModel;
    private GroupedRecyclerAdapter adapter;
    /**
     * Saved under "GA_LABEL" and read back in init; onClick hands it to AdapterClickHandler for
     * list rows.
     */
    String gaLabel;
    /**
     * The one list of rows the adapter renders. showEntities appends to it, showLoading and
     * hideProgress add and remove a trailing footer, and showEmptyState clears it; because the
     * adapter holds this same object, a refresh or notify call is all a change needs.
     */
    private ArrayList<AdapterParams> adapterParams = new ArrayList<>();
    private ArrayList<AdapterParams> pendingParams = new ArrayList<>();
    /**
     * isFirstLoad and newEventsShown change only once, on the first batch whose first item is a
     * new event.
     */
    private boolean isFirstLoad = true;
    private boolean newEventsShown = false;
    private boolean emptyStateShown = false;
    /**
     * Tag passed to the first search that initViews starts when there are no restored rows.
     */
    private String tagFilter = "";
    /**
     * Starts as the vertical manager of rvEntities, but showUpComingEvents reassigns this field to
     * the horizontal manager of the chip row; the vertical one stays attached to its view.
     */
    private LinearLayoutManager layoutManager;
    private NewTagShopping newTagShopping;
    /**
     * Being static, the most recent newInstance call sets it for every instance of this class, and
     * it keeps its value until another newInstance call or the back button resets it.
     */
    static String category = "";
    /**
     * initViews loads upcoming events for the "Events" label only while this is null.
     */
    UpComingEventResult upComingEventResult;
    /**
     * Set by showUpComingEvents; when the restored first row is a new-event card, initViews
     * requests the chips again only if this is still null.
     */
    ArrayList<UpComingEventsInfo> upComingEvents;
    /**
     * Last trimmed, non-empty query sent by performSearch.
     */
    String searchText;
    String pendingKeyword = "";
    private ViewHolderFactory viewHolderFactory;
    /**
     * Name of the selected chip, or "" for "ALL". bindItem highlights by it, and it is the tag of
     * every search started from the spinner or the search box.
     */
    String keywordFilter = "";
    /**
     * "" means no date filter; otherwise it holds one of the filterOptions entries other than
     * "All".
     */
    String dateFilter="";
    /**
     * onItemSelected indexes this array by spinner position, and FilterSpinnerAdapter is built
     * from it, so position i always maps to filterOptions[i].
     */
    String[] filterOptions = {"All", "Today", "Tomorrow", "Weekend"};

    /**
     * Writes the label into the caller's bundle before attaching it, so the bundle must be
     * non-null, and resets the shared category to "" so init skips the new-tag read.
     */
    public static InterestDetailFragment2 newInstance(Bundle bundle, String gaLabel) {
        InterestDetailFragment2 fragment = new InterestDetailFragment2();
        bundle.putString("GA_LABEL", gaLabel);
        fragment.setArguments(bundle);
        category = "";
        return fragment;
    }

    /**
     * This sets the shared category for every instance. init reads the saved new-tag data
     * only when the category is non-empty.
     */
    public static InterestDetailFragment2 newInstance(Bundle bundle, String gaLabel, String category) {
        InterestDetailFragment2 fragment = new InterestDetailFragment2();
        bundle.putString("GA_LABEL", gaLabel);
        fragment.setArguments(bundle);
        // Qualified with the class name because the parameter shadows the static field.
        InterestDetailFragment2.category = category;
        return fragment;
    }

    @Override
    public void showEmptyState() {
        // The adapter is refreshed here so the cleared list is shown at once.
        adapterParams.clear();
        // The adapter only exists once initViews has run, so this can be called earlier without
        // touching it.
        if (adapter != null)
            adapter.refresh();
    }

    /**
     * Delegates to newPresenter so a subclass can supply a different CategoryPresenter; the rest
     * of the class casts presenter to CategoryPresenter, so any replacement must still be one.
     */
    @Override
    protected BasePresenter2 createPresenter() {
        return newPresenter();
    }

    protected CategoryPresenter newPresenter() {
        return new CategoryPresenter();
    }

    @Override
    protected int getLayoutId() {
        // The layout behind every ActivityInterestDetailBinding cast in this class.
        return R.layout.activity_interest_detail;
    }

    /**
     * Hides the full-screen progress shown by showProgress; the list footer added by showLoading
     * is removed separately by hideProgress.
     */
    @Override
    public void hideLoading() {
        ((ActivityInterestDetailBinding) binding).rootProgress.showProgress(false);
    }

    @Override
    public void goToPreviousFragment() {
        // Without an interactor the request is silently dropped.
        if (getInteractor() != null)
            getInteractor().goToPreviousFragment();
    }

    @Override
    public void initViews() {
        // The whole view setup, listeners included, is skipped when no model has been set or
        // restored.
        if (interestModel != null) {
            ((ActivityInterestDetailBinding) binding).toolbar.title.setText(interestModel.getLabel());
            ((ActivityInterestDetailBinding) binding).toolbar.backButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    activity.onBackPressed();
                    // Clears the shared category on leaving so it does not carry over to the next
                    // instance.
                    category = "";
                }
            });

            layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
            ((ActivityInterestDetailBinding) binding).rvEntities.setLayoutManager(layoutManager);
            viewHolderFactory = new ViewHolderFactory(context);
            // The adapter keeps a reference to the adapterParams list. init must replace
            // adapterParams before initViews runs, or the adapter would keep showing the old list.
            adapter = new GroupedRecyclerAdapter(adapterParams, new AdapterInterfaces.RecyclerAdapterInterfaces() {
                @Override
                public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                    return viewHolderFactory.createViewHolder(parent, viewType);
                }

                // Every holder from viewHolderFactory must be a StoryViewHolder, or this cast
                // throws ClassCastException while binding.
                @Override
                public void onBindViewHolder(RecyclerView.ViewHolder holder, int viewType, Object item, int
                        position) {
                    ((StoryViewHolder) holder).bind(item);
                    holder.itemView.setTag(position);
                }
            });

            ((ActivityInterestDetailBinding) binding).rvEntities.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                    super.getItemOffsets(outRect, view, parent, state);

                    // Only the first row gets a top inset, of density × 10 pixels: with a density
                    // value of 3 that is 30 pixels, while every later row keeps the default zero
                    // offset.
                    int childPosition = parent.getChildAdapterPosition(view);

                    if (childPosition == 0) {
                        outRect.top = DisplayUtils.getInstance().getDensity() * 10;
                    }
                }
            });

            ((ActivityInterestDetailBinding) binding).rvEntities.setAdapter(adapter);
            // Row clicks arrive in onClick, where they fall to the default branch and go to
            // AdapterClickHandler.
            adapter.setOnClickListener(this);
            ((ActivityInterestDetailBinding) binding).rvEntities.setEndlessScrollListener(new EndlessRecyclerView.EndlessScrollListener() {
                // Called when scrolling nears the end of the list; the presenter fetches the next
                // page of the current search.
                @Override
                public void onNextRequest() {
                    ((CategoryPresenter) presenter).loadNextPage();
                }
            });

            // With no rows, a fresh search starts from the slug, tagFilter and dateFilter with no
            // search text. With restored rows no request is made for them; only the header views
            // and banners are rebuilt to match.
            if (AppUtils.isEmptyObject(adapterParams)) {
                ((CategoryPresenter) presenter).startSearch(interestModel.getSlug(), tagFilter, "", "", dateFilter);
            } else {
                // view type 23 is the new-event card
                if (adapterParams.get(0).getViewType() == 23) {
                    ViewUtils.setVisibility(View.VISIBLE, ((ActivityInterestDetailBinding) binding).exploreText);
                    ((ActivityInterestDetailBinding) binding).exploreText.setText("Events in " +ConstantsManager.getSelectedCityName());
                    ViewUtils.setVisibility(View.VISIBLE, ((ActivityInterestDetailBinding) binding).spinnerExplore);
                    ViewUtils.setVisibility(View.VISIBLE, ((ActivityInterestDetailBinding) binding).rvUpEntities);
                    ViewUtils.setVisibility(View.VISIBLE, ((ActivityInterestDetailBinding) binding).generShopping);
                    if (upComingEvents == null) {
                        // keywordFilter is read back from the value the upcoming-chip click stores
                        // through AppUtils.setEventCategory. This keeps the selected chip
                        // highlighted after the view is rebuilt.
                        keywordFilter=AppUtils.getEventCategory();
                        ((CategoryPresenter) presenter).loadUpcomingEvents();
                    }

                }

                // The five labels are distinct and compared ignoring case, so at most one banner
                // is shown and each other one is hidden. The subtitle quotes the city name in
                // capitals: for a selected city "Delhi" it reads the subtitle, a space, “DELHI”,
                // then the second subtitle string. showEntities repeats these same blocks when new
                // rows arrive.
                if (interestModel.getLabel().equalsIgnoreCase("Food & Drinks")){
                    ViewUtils.setVisibility(View.VISIBLE, ((ActivityInterestDetailBinding) binding).rlRestaurantBanner);
                    ((ActivityInterestDetailBinding) binding).tvRestaurantGuide.setText(getString(R.string.restaurant_banner_heading));
                    ((ActivityInterestDetailBinding) binding).tvBestRestaurantCity.setText(getString(R.string.restaurant_banner_subtitle) + " "  + "\u201c" + ConstantsManager.getSelectedCityName().toUpperCase() + "\u201d" +  " " + getString(R.string.restaurant_banner_subtitle1));
                    ((ActivityInterestDetailBinding) binding).tvRestaurantSearchClick.setText(getString(R.string.restaurant_banner_btn_txt));
                    ((ActivityInterestDetailBinding) binding).tvRestaurantSearchClick.setOnClickListener(InterestDetailFragment2.this);
                    ((ActivityInterestDetailBinding) binding).rlRestaurantBanner.setOnClickListener(InterestDetailFragment2.this);
                }else{
                    ViewUtils.setVisibility(View.GONE,((ActivityInterestDetailBinding) binding).rlRestaurantBanner);
                }

                if (interestModel.getLabel().equalsIgnoreCase("Hotels & Getaways")){
                    ViewUtils.setVisibility(View.VISIBLE, ((ActivityInterestDetailBinding) binding).rlHotelNGetawaysBanner);
                    ((ActivityInterestDetailBinding) binding).tvHotelNGetawaysGuide.setText(getString(R.string.hotel_getaways_banner_heading));
                    ((ActivityInterestDetailBinding) binding).tvBestHotelNGetawaysCity.setText(getString(R.string.hotel_getaways_banner_subtitle) + " "  + "\u201c" + ConstantsManager.getSelectedCityName().toUpperCase() + "\u201d"  + ", " + getString(R.string.hotel_getaways_banner_subtitle1));
                    ((ActivityInterestDetailBinding) binding).tvHotelNGetawaysSearchClick.setText(getString(R.string.hotel_getaways_banner_btn_txt));
                    ((ActivityInterestDetailBinding) binding).tvHotelNGetawaysSearchClick.setOnClickListener(InterestDetailFragment2.this);
                    ((ActivityInterestDetailBinding) binding).rlHotelNGetawaysBanner.setOnClickListener(InterestDetailFragment2.this);
                }else{
                    ViewUtils.setVisibility(View.GONE,((ActivityInterestDetailBinding) binding).rlHotelNGetawaysBanner);
                }
                if (interestModel.getLabel().equalsIgnoreCase("Things To Do")){
                    ViewUtils.setVisibility(View.VISIBLE, ((ActivityInterestDetailBinding) binding).rlThingsToDoBanner);
                    ((ActivityInterestDetailBinding) binding).tvThingsToDoGuide.setText(getString(R.string.thingstodo_banner_heading));
                    ((ActivityInterestDetailBinding) binding).tvBestThingsToDoCity.setText(getString(R.string.thingstodo_banner_subtitle) + " "  +  "\u201c" +  ConstantsManager.getSelectedCityName().toUpperCase() + "\u201d" +  ", "  + getString(R.string.thingstodo_banner_subtitle1));
                    ((ActivityInterestDetailBinding) binding).tvThingsToDoSearchClick.setText(getString(R.string.thingstodo_banner_btn_txt));
                    ((ActivityInterestDetailBinding) binding).tvThingsToDoSearchClick.setOnClickListener(InterestDetailFragment2.this);
                    ((ActivityInterestDetailBinding) binding).rlThingsToDoBanner.setOnClickListener(InterestDetailFragment2.this);
                }else{
                    ViewUtils.setVisibility(View.GONE,((ActivityInterestDetailBinding) binding).rlThingsToDoBanner);
                }
                if (interestModel.getLabel().equalsIgnoreCase("Activities & Fitness")){
                    ViewUtils.setVisibility(View.VISIBLE, ((ActivityInterestDetailBinding) binding).rlActivitiesNFitnessBanner);
                    ((ActivityInterestDetailBinding) binding).tvActivitiesNFitnessGuide.setText(getString(R.string.activityfitness_banner_heading));
                    ((ActivityInterestDetailBinding) binding).tvBestActivitiesNFitnessCity.setText(getString(R.string.activityfitness_banner_subtitle) + " " +  "\u201c" +  ConstantsManager.getSelectedCityName().toUpperCase() + "\u201d" +  ", "  + getString(R.string.activityfitness_banner_subtitle1));
                    ((ActivityInterestDetailBinding) binding).tvActivitiesNFitnessSearchClick.setText(getString(R.string.activityfitness_banner_btn_txt));
                    ((ActivityInterestDetailBinding) binding).tvActivitiesNFitnessSearchClick.setOnClickListener(InterestDetailFragment2.this);
                    ((ActivityInterestDetailBinding) binding).rlActivitiesNFitnessBanner.setOnClickListener(InterestDetailFragment2.this);
                }else{
                    ViewUtils.setVisibility(View.GONE,((ActivityInterestDetailBinding) binding).rlActivitiesNFitnessBanner);
                }
                if (interestModel.getLabel().equalsIgnoreCase("Shopping")){
                    ViewUtils.setVisibility(View.VISIBLE, ((ActivityInterestDetailBinding) binding).rlShoppingBanner);
                    ((ActivityInterestDetailBinding) binding).tvShoppingGuide.setText(getString(R.string.shopping_banner_heading));
                    ((ActivityInterestDetailBinding) binding).tvBestShoppingCity.setText(getString(R.string.shopping_banner_subtitle) + " " +  "\u201c" +  ConstantsManager.getSelectedCityName().toUpperCase() + "\u201d" +  ", "  + getString(R.string.shopping_banner_subtitle1));
                    ((ActivityInterestDetailBinding) binding).tvShoppingSearchClick.setText(getString(R.string.shopping_banner_btn_txt));
                    ((ActivityInterestDetailBinding) binding).tvShoppingSearchClick.setOnClickListener(InterestDetailFragment2.this);
                    ((ActivityInterestDetailBinding) binding).rlShoppingBanner.setOnClickListener(InterestDetailFragment2.this);
                }else{
                    ViewUtils.setVisibility(View.GONE,((ActivityInterestDetailBinding) binding).rlShoppingBanner);
                }
            }
            // For the "Events" label with no rows yet, the chip row is requested alongside the
            // search started above.
            if (AppUtils.isEmptyObject(adapterParams) && interestModel.getLabel().equalsIgnoreCase("Events")) {
                if (upComingEventResult == null) {
                    ((CategoryPresenter) presenter).loadUpcomingEvents();
                }
            }

            ((ActivityInterestDetailBinding) binding).search.requestFocus();

            ((ActivityInterestDetailBinding) binding).search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    boolean handled = false;
                    // Only the keyboard search action runs a search; for other actions false is
                    // returned so the system handles them as usual.
                    if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                        performSearch();
                        handled = true;
                    }
                    return handled;
                }
            });

            ((ActivityInterestDetailBinding) binding).search.addTextChangedListener(searchWatcher);

            // Android calls onItemSelected for the spinner's initial selection as well, which
            // arrives at position 0 ("All"); see onItemSelected for why that starts no search.
            FilterSpinnerAdapter filterSpinnerAdapter = new FilterSpinnerAdapter(getActivity(), filterOptions);
            ((ActivityInterestDetailBinding) binding).spinnerExplore.setAdapter(filterSpinnerAdapter);
            ((ActivityInterestDetailBinding) binding).spinnerExplore.setOnItemSelectedListener(this);
        }
    }

    /**
     * Attached to the search box; searches run only from the keyboard search action, not as the
     * text changes.
     */
    TextWatcher searchWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable editable) {

        }
    };

    /**
     * Blank or whitespace-only input is ignored. Otherwise the trimmed text is searched with the
     * selected chip as the tag and the current date filter, after the keyboard is hidden.
     */
    private void performSearch() {
        if (((ActivityInterestDetailBinding) binding).search.getText().toString().trim().length() != 0) {
            searchText = ((ActivityInterestDetailBinding) binding).search.getText().toString().trim();
            AppUtils.hideKeyboard(((ActivityInterestDetailBinding) binding).search);
            ((CategoryPresenter) presenter).startSearch(interestModel.getSlug(), keywordFilter, searchText, "",dateFilter);
        }
    }

    @Override
    public void showLoading() {
        // view type 1 is the load-more footer
        if (adapterParams.size() > 0 && adapterParams.get(adapterParams.size() - 1).getViewType() != 1) {
            adapterParams.add(new AdapterParams(LoadMoreFooter.get(), 1));
            ((ActivityInterestDetailBinding) binding).rvEntities.post(new Runnable() {
                @Override
                public void run() {
                    adapter.notifyItemInserted(adapterParams.size() - 1);
                }
            });
        }
    }

    @Override
    public void hideProgress() {
        // The footer is removed only when it is the last row. With 10 rows plus a footer, removal
        // leaves 10 rows, and the notice for position 10 is exactly where the footer was.
        if (adapterParams.size() > 0 && adapterParams.get(adapterParams.size() - 1).getViewType() == 1) {
            adapterParams.remove(adapterParams.size() - 1);
            ((ActivityInterestDetailBinding) binding).rvEntities.post(new Runnable() {
                @Override
                public void run() {
                    adapter.notifyItemRemoved(adapterParams.size());
                }
            });
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Presenter state is saved into the same bundle first, so its keys and the fragment's
        // share one namespace.
        if (presenter != null)
            ((CategoryPresenter) presenter).onSaveInstanceState(outState);

        // These keys must match the ones init reads.
        outState.putString("GA_LABEL", gaLabel);
        outState.putParcelable("intent_extra_data", interestModel);
        // Requires AdapterParams to be Parcelable; init puts this list back as adapterParams.
        outState.putParcelableArrayList("intent_extra_list", adapterParams);

        super.onSaveInstanceState(outState);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Nothing is restored on a first start; all fields keep their initial values.
        if (savedInstanceState != null) {
            interestModel = savedInstanceState.getParcelable("intent_extra_data");
            if (!category.equals("")) {
                newTagShopping = savedInstanceState.getParcelable("intent_extra_data_new_tag");
            }
            gaLabel = savedInstanceState.getString("GA_LABEL");
            ArrayList<AdapterParams> list = savedInstanceState.getParcelableArrayList("intent_extra_list");
            // A missing list leaves the initial empty list in place, so initViews starts a fresh
            // search instead of rebuilding from rows.
            if (list != null) {
                adapterParams = list;
            }
            ((CategoryPresenter) presenter).onRestoreInstanceState(savedInstanceState);
        }
    }

    @Override
    public void showProgress() {
        ((ActivityInterestDetailBinding) binding).rootProgress.showProgress(true);
    }

    @Override
    public void showError(ApiException e) {
        // For the newevents slug, a null exception produces the no-events message; a non-null
        // ApiException shows the error. All other slugs show the error.
        if (interestModel.getSlug().equalsIgnoreCase("newevents")) {
            if (e == null)
                ((ActivityInterestDetailBinding) binding).rootProgress.showNoEventError(interestModel.getSlug());
            else
                ((ActivityInterestDetailBinding) binding).rootProgress.showError(e);
        } else {
            ((ActivityInterestDetailBinding) binding).rootProgress.showError(e);
        }
    }

    @Override
    public void showEntities(ArrayList<WhatsHotEntity> items) {
        // An empty batch adds no rows and triggers no refresh, so the list stays as it was.
        if (items.size() == 0) {
            if (newEventsShown) {
            }
            if (emptyStateShown) {
            }
        } else {

            // Rows are appended to what is already there, so successive pages extend the list
            // rather than replace it.
            for (int i = 0; i < items.size(); i++) {

                // An item that reports isNewEvent must be a NewEventType, or the cast below
                // throws; such items also reveal the header, spinner and chip row.
                if (items.get(i).isNewEvent()) {
                    ViewUtils.setVisibility(View.VISIBLE, ((ActivityInterestDetailBinding) binding).exploreText);
                    ViewUtils.setVisibility(View.VISIBLE, ((ActivityInterestDetailBinding) binding).spinnerExplore);
                    NewEventType newEventType = (NewEventType) items.get(i);
                    NewEventType newevents = WhatsHotApplication.getCachedEntity(newEventType);
                    ((ActivityInterestDetailBinding) binding).exploreText.setText("Events in " + ConstantsManager.getSelectedCityName());
                    ViewUtils.setVisibility(View.VISIBLE, ((ActivityInterestDetailBinding) binding).rvUpEntities);
                    ViewUtils.setVisibility(View.VISIBLE, ((ActivityInterestDetailBinding) binding).generShopping);
                    adapterParams.add(new AdapterParams(items.get(i), 23));
                } else {
                    adapterParams.add(new AdapterParams(items.get(i), 0));
                    // These checks run again for every ordinary item with the same outcome each
                    // time, since they depend only on the label and the selected city.
                    if (interestModel.getLabel().equalsIgnoreCase("Food & Drinks")){
                        ViewUtils.setVisibility(View.VISIBLE, ((ActivityInterestDetailBinding) binding).rlRestaurantBanner);
                        ((ActivityInterestDetailBinding) binding).tvRestaurantGuide.setText(getString(R.string.restaurant_banner_heading));
                        ((ActivityInterestDetailBinding) binding).tvBestRestaurantCity.setText(getString(R.string.restaurant_banner_subtitle) + " "  + "\u201c" + ConstantsManager.getSelectedCityName().toUpperCase() + "\u201d" +  " " + getString(R.string.restaurant_banner_subtitle1));
                        ((ActivityInterestDetailBinding) binding).tvRestaurantSearchClick.setText(getString(R.string.restaurant_banner_btn_txt));
                        ((ActivityInterestDetailBinding) binding).tvRestaurantSearchClick.setOnClickListener(InterestDetailFragment2.this);
                        ((ActivityInterestDetailBinding) binding).rlRestaurantBanner.setOnClickListener(InterestDetailFragment2.this);
                    }else{
                        ViewUtils.setVisibility(View.GONE,((ActivityInterestDetailBinding) binding).rlRestaurantBanner);
                    }

                    if (interestModel.getLabel().equalsIgnoreCase("Hotels & Getaways")){
                        ViewUtils.setVisibility(View.VISIBLE, ((ActivityInterestDetailBinding) binding).rlHotelNGetawaysBanner);
                        ((ActivityInterestDetailBinding) binding).tvHotelNGetawaysGuide.setText(getString(R.string.hotel_getaways_banner_heading));
                        ((ActivityInterestDetailBinding) binding).tvBestHotelNGetawaysCity.setText(getString(R.string.hotel_getaways_banner_subtitle) + " "  + "\u201c" + ConstantsManager.getSelectedCityName().toUpperCase() + "\u201d"  + ", " + getString(R.string.hotel_getaways_banner_subtitle1));
                        ((ActivityInterestDetailBinding) binding).tvHotelNGetawaysSearchClick.setText(getString(R.string.hotel_getaways_banner_btn_txt));
                        ((ActivityInterestDetailBinding) binding).tvHotelNGetawaysSearchClick.setOnClickListener(InterestDetailFragment2.this);
                        ((ActivityInterestDetailBinding) binding).rlHotelNGetawaysBanner.setOnClickListener(InterestDetailFragment2.this);
                    }else{
                        ViewUtils.setVisibility(View.GONE,((ActivityInterestDetailBinding) binding).rlHotelNGetawaysBanner);
                    }
                    if (interestModel.getLabel().equalsIgnoreCase("Things To Do")){
                        ViewUtils.setVisibility(View.VISIBLE, ((ActivityInterestDetailBinding) binding).rlThingsToDoBanner);
                        ((ActivityInterestDetailBinding) binding).tvThingsToDoGuide.setText(getString(R.string.thingstodo_banner_heading));
                        ((ActivityInterestDetailBinding) binding).tvBestThingsToDoCity.setText(getString(R.string.thingstodo_banner_subtitle) + " "  +  "\u201c" +  ConstantsManager.getSelectedCityName().toUpperCase() + "\u201d" +  ", "  + getString(R.string.thingstodo_banner_subtitle1));
                        ((ActivityInterestDetailBinding) binding).tvThingsToDoSearchClick.setText(getString(R.string.thingstodo_banner_btn_txt));
                        ((ActivityInterestDetailBinding) binding).tvThingsToDoSearchClick.setOnClickListener(InterestDetailFragment2.this);
                        ((ActivityInterestDetailBinding) binding).rlThingsToDoBanner.setOnClickListener(InterestDetailFragment2.this);
                    }else{
                        ViewUtils.setVisibility(View.GONE,((ActivityInterestDetailBinding) binding).rlThingsToDoBanner);
                    }
                    if (interestModel.getLabel().equalsIgnoreCase("Activities & Fitness")){
                        ViewUtils.setVisibility(View.VISIBLE, ((ActivityInterestDetailBinding) binding).rlActivitiesNFitnessBanner);
                        ((ActivityInterestDetailBinding) binding).tvActivitiesNFitnessGuide.setText(getString(R.string.activityfitness_banner_heading));
                        ((ActivityInterestDetailBinding) binding).tvBestActivitiesNFitnessCity.setText(getString(R.string.activityfitness_banner_subtitle) + " " +  "\u201c" +  ConstantsManager.getSelectedCityName().toUpperCase() + "\u201d" +  ", "  + getString(R.string.activityfitness_banner_subtitle1));
                        ((ActivityInterestDetailBinding) binding).tvActivitiesNFitnessSearchClick.setText(getString(R.string.activityfitness_banner_btn_txt));
                        ((ActivityInterestDetailBinding) binding).tvActivitiesNFitnessSearchClick.setOnClickListener(InterestDetailFragment2.this);
                        ((ActivityInterestDetailBinding) binding).rlActivitiesNFitnessBanner.setOnClickListener(InterestDetailFragment2.this);
                    }else{
                        ViewUtils.setVisibility(View.GONE,((ActivityInterestDetailBinding) binding).rlActivitiesNFitnessBanner);
                    }
                    if (interestModel.getLabel().equalsIgnoreCase("Shopping")){
                        ViewUtils.setVisibility(View.VISIBLE, ((ActivityInterestDetailBinding) binding).rlShoppingBanner);
                        ((ActivityInterestDetailBinding) binding).tvShoppingGuide.setText(getString(R.string.shopping_banner_heading));
                        ((ActivityInterestDetailBinding) binding).tvBestShoppingCity.setText(getString(R.string.shopping_banner_subtitle) + " " +  "\u201c" +  ConstantsManager.getSelectedCityName().toUpperCase() + "\u201d" +  ", "  + getString(R.string.shopping_banner_subtitle1));
                        ((ActivityInterestDetailBinding) binding).tvShoppingSearchClick.setText(getString(R.string.shopping_banner_btn_txt));
                        ((ActivityInterestDetailBinding) binding).tvShoppingSearchClick.setOnClickListener(InterestDetailFragment2.this);
                        ((ActivityInterestDetailBinding) binding).rlShoppingBanner.setOnClickListener(InterestDetailFragment2.this);
                    }else{
                        ViewUtils.setVisibility(View.GONE,((ActivityInterestDetailBinding) binding).rlShoppingBanner);
                    }
                }
            }

            if (items.size() > 0) {
                // Only the first item of the batch is checked, and only while isFirstLoad is still
                // true, so later batches never change these flags.
                if (items.get(0).isNewEvent()) {
                    if (isFirstLoad) {
                        isFirstLoad = false;
                        newEventsShown = true;
                    }
                }
            }

            // A single refresh after the loop redraws all rows added in this batch.
            adapter.refresh();
        }
    }

    /**
     * Adapter for the horizontal keyword chip row. Tapping a chip starts a search with that chip
     * as the tag, keeping the date filter, and stores the choice through
     * AppUtils.setEventCategory.
     */
    public class UpcomingEventsAdapter extends RecyclerView.Adapter {
        private ArrayList<UpComingEventsInfo> upComingEventsList;
        private ArrayList<UpComingEventsInfo> displayedItems;
        private Context context;
        UpComingEventsInfo allItem;

        public UpcomingEventsAdapter(Context context, ArrayList<UpComingEventsInfo> upComingEventsList) {
            this.upComingEventsList = upComingEventsList;
            allItem = new UpComingEventsInfo();
            allItem.setName("ALL");
            // The "ALL" chip is inserted at index 0 of the list passed in, not a copy, so the
            // caller's list (upComingEvents) gains it too, and displayedItems is that same list.
            this.upComingEventsList.add(0, allItem);
            displayedItems = this.upComingEventsList;
            this.context = context;
        }

        public EventViewHolder createEventViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.sub_keyword_itemview, null);
            return new EventViewHolder(view);
        }

        /**
         * Exactly one chip is highlighted in red with white text when keywordFilter matches a
         * name: with keywordFilter "" it is "ALL"; with "Music" it is the chip named "Music", and
         * all others are gray.
         */
        public void bindItem(final EventViewHolder holder, int position) {
            final String name = displayedItems.get(position).getName();
            holder.title.setText(name);
            if(keywordFilter.equals(""))
            {
                if(name.equals("ALL"))
                {
                    holder.container.setBackground(getResources().getDrawable(R.drawable.rounded_corner_red_border));
                    holder.title.setTextColor(getResources().getColor(R.color.white));
                }else
                {
                    holder.container.setBackground(getResources().getDrawable(R.drawable.rounded_corner_gray_border));
                    holder.title.setTextColor(getResources().getColor(R.color.event_title_color));

                }
            }else
            {
                if(name.equals(keywordFilter))
                {
                    holder.container.setBackground(getResources().getDrawable(R.drawable.rounded_corner_red_border));
                    holder.title.setTextColor(getResources().getColor(R.color.white));
                }else
                {
                    holder.container.setBackground(getResources().getDrawable(R.drawable.rounded_corner_gray_border));
                    holder.title.setTextColor(getResources().getColor(R.color.event_title_color));
                }
            }
            holder.title.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Choosing "ALL" searches with an empty tag, while any other chip searches
                    // with its own name as the tag. Either way the choice is stored through
                    // setEventCategory, and the date filter is kept.
                    if(name.equals("ALL"))
                    {
                        ((CategoryPresenter) presenter).startSearch(interestModel.getSlug(), "", "", "",dateFilter);
                        keywordFilter="";
                        AppUtils.setEventCategory(keywordFilter);
                    }else
                    {
                        ((CategoryPresenter) presenter).startSearch(interestModel.getSlug(), name, "", "",dateFilter);
                        keywordFilter=name;
                        AppUtils.setEventCategory(keywordFilter);
                    }

                    ((CategoryPresenter) presenter).loadUpcomingEvents();

                }
            });

        }

        @Override
        public int getItemCount() {
            // A null list counts as zero chips.
            return (null != displayedItems ? displayedItems.size() : 0);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
            bindItem((EventViewHolder) viewHolder, i);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            return createEventViewHolder(viewGroup, i);
        }

        /**
         * Holds the chip's label and the container whose background bindItem swaps between the red
         * and gray borders.
         */
        public class EventViewHolder extends RecyclerView.ViewHolder {
            protected TextView title;
            protected LinearLayout container;

            public EventViewHolder(View view) {
                super(view);
                this.title = (TextView) view.findViewById(R.id.tv_shopping_catagories);
                this.container = (LinearLayout) view.findViewById(R.id.ll_shopping_catagories);

            }
        }
    }

    @Override
    public void showUpComingEvents(ArrayList<UpComingEventsInfo> events) {
        upComingEvents = events;
        // Each call builds a new horizontal manager and adapter, replacing whatever chip row was
        // there.
        layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        ((ActivityInterestDetailBinding) binding).rvUpEntities.setLayoutManager(layoutManager);
        UpcomingEventsAdapter upcomingEventsAdapter = new UpcomingEventsAdapter(getActivity(), events);
        ((ActivityInterestDetailBinding) binding).rvUpEntities.setAdapter(upcomingEventsAdapter);
        upcomingEventsAdapter.notifyDataSetChanged();
    }

    @Override
    public void onHorizontalListItemClick(View v, HorizontalListInfo horizontalListInfo, int itemPosition) {
        // Items of a horizontal list carry their own data and GA label, so the click is handled
        // from those instead of adapterParams.
        new AdapterClickHandler(getInteractor(), horizontalListInfo.getData(), horizontalListInfo.getGaLabel()).onClick(v);

    }

    @Override
    public void onClick(View v) {
        // Each banner and its button share a case, build an InterestModel with a fixed label and
        // slug, and push the matching list fragment onto the back stack. Any other view is treated
        // as a list row.
        switch (v.getId()) {
            case R.id.rl_hotel_n_getaways_banner:
            case R.id.tv_hotel_n_getaways_search_click:
                // This local model shadows the field, so the fragment's own interestModel is left
                // unchanged.
                InterestModel interestModel = new InterestModel();
                interestModel.setLabel("Hotels & Getaways");
                interestModel.setSlug("hotelsgetaways");
                Bundle bundle = new Bundle();
                bundle.putParcelable("intent_extra_data", interestModel);
                onNewFragment(HotelsNGetawaysListFragment.newInstance(bundle, null));
                break;
            case R.id.rl_activities_n_fitness_banner:
            case R.id.tv_activities_n_fitness_search_click:
                InterestModel interestModelActivitiesNFitness = new InterestModel();
                interestModelActivitiesNFitness.setLabel("Activities & Fitness");
                interestModelActivitiesNFitness.setSlug("activitiesfitness");
                Bundle bundleActivitiesNFitness = new Bundle();
                bundleActivitiesNFitness.putParcelable("intent_extra_data", interestModelActivitiesNFitness);
                onNewFragment(ActivitiesNFitnessFragment.newInstance(bundleActivitiesNFitness, null));
                break;
            case R.id.rl_things_to_do_banner:
            case R.id.tv_things_to_do_search_click:
                InterestModel interestModelThingsToDo = new InterestModel();
                interestModelThingsToDo.setLabel("Things To Do");
                interestModelThingsToDo.setSlug("thingstodo");
                Bundle bundleThingsToDo = new Bundle();
                bundleThingsToDo.putParcelable("intent_extra_data", interestModelThingsToDo);
                onNewFragment(ThingsToDoListFragment.newInstance(bundleThingsToDo, null));
                break;
            case R.id.rl_restaurant_banner:
            case R.id.tv_restaurant_search_click:
                InterestModel interestModelRestaurant = new InterestModel();
                interestModelRestaurant.setLabel("Restaurant");
                interestModelRestaurant.setSlug("Restaurant");
                Bundle bundleRestaurant = new Bundle();
                bundleRestaurant.putParcelable("intent_extra_data", interestModelRestaurant);
                onNewFragment(RestaurantListFragment.newInstance(bundleRestaurant, null));
                break;
            case R.id.rl_shopping_banner:
            case R.id.tv_shopping_search_click:
                InterestModel interestModelShopping = new InterestModel();
                interestModelShopping.setLabel("Shopping");
                interestModelShopping.setSlug("shopping");
                Bundle bundleShopping = new Bundle();
                bundleShopping.putParcelable("intent_extra_data", interestModelShopping);
                onNewFragment(ShoppingListFragment.newInstance(bundleShopping, null));
                break;
            default:
                new AdapterClickHandler(getInteractor(), adapterParams, gaLabel).onClick(v);
                break;
        }
    }

    @Override
    public void onNewFragment(Fragment fragment) {
        // Single-argument navigation always adds the fragment to the back stack.
        onNewFragment(fragment, true);
    }

    @Override
    public void onNewFragment(Fragment fragment, boolean addToFragmentStack) {
        // Navigation is forwarded only when an interactor is attached; otherwise it is dropped.
        if (getInteractor() != null)
            getInteractor().onNewFragment(fragment, addToFragmentStack);
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        String dateOption = filterOptions[i];
        // Choosing "All" runs a search only when a date was active, so the initial callback at
        // position 0, with dateFilter still "", starts nothing. Example: with dateFilter "Today",
        // picking "All" clears it and searches with keywordFilter and no date. Spinner searches
        // pass no search text, so a typed query is not carried into them.
        if (dateOption.equalsIgnoreCase("ALL")) {
            if (!dateFilter.equals("")) {
                dateFilter = "";
                ((CategoryPresenter) presenter).startSearch(interestModel.getSlug(), keywordFilter, "", "", "");
            } else {
                dateFilter = "";
            }
        }else {
            // A search runs with the chosen date, and the selection is stored in dateFilter,
            // which later searches pass along.
            if (!dateFilter.equals("")) {
                dateFilter = dateOption;
                ((CategoryPresenter) presenter).startSearch(interestModel.getSlug(), keywordFilter, "", "",dateOption);
            } else {
                dateFilter =dateOption;
                ((CategoryPresenter) presenter).startSearch(interestModel.getSlug(), keywordFilter, "", "",dateOption);
            }
        }

    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }

    /**
     * Supplies the spinner rows from a string array. getItem returns null, so the spinner's
     * getSelectedItem yields null, and the selection is read by position in onItemSelected
     * instead.
     */
    public class FilterSpinnerAdapter extends BaseAdapter {
        Context context;
        String[] items;
        LayoutInflater inflater;

        public FilterSpinnerAdapter(Context context, String[] items) {
            this.context = context;
            this.items = items;
            inflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            // One row per entry of the array the adapter was built from.
            return items.length;
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A new row is inflated on every call rather than reusing convertView; BaseAdapter
            // also uses this method for the drop-down rows, so both look the same.
            convertView = inflater.inflate(R.layout.spinner_item, null);
            TextView names = (TextView) convertView
                    .findViewById(R.id.tv_spinner_item);
            names.setText(items[position]);
            return convertView;
        }
    }
}
