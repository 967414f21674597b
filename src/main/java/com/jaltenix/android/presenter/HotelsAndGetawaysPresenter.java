/*
 * Runs a paged listing of hotels and getaways, filtered by category and location sort, plus a
 * separate sub-category list. search stores the filters, clears hasShownEntities, resets the
 * PaginationImpl and starts loading. Each page request built in loadCategoryPage goes through the
 * pagination's observer for its start offset and returns through handleResult to showResult. The
 * search fields, the flag and the pagination state are saved into and restored from one nested
 * Bundle. onResume and loadNextPage delegate to the pagination object.
 */
package com.jaltenix.android.presenter;

import android.os.Bundle;

import com.jaltenix.android.application.WhatsHotApplication;
import com.jaltenix.android.base.BasePresenter2;
import com.jaltenix.android.contracts.RestaurantListContract.Presenter;
import com.jaltenix.android.contracts.RestaurantListContract.View2;
import com.jaltenix.android.data.network.RetrofitApiService;
import com.jaltenix.android.data.network.callbacks.ApiSubscriber;
import com.jaltenix.android.data.network.models.GetRecommendedRestaurantResult;
import com.jaltenix.android.data.network.models.RestaurantSubCategoryResult;
import com.jaltenix.android.error.ApiException;
import com.jaltenix.android.ui.widgets.PaginationImpl;
import com.jaltenix.android.utils.SchedulerTransformers;

import io.reactivex.disposables.Disposable;

public class HotelsAndGetawaysPresenter extends BasePresenter2<Presenter> implements View2 {

    /**
     * Query, locationSort, sortBy, filter and category all go into the saved state.
     */
    private String query;
    private String locationSort;
    private String sortBy;
    private String filter;
    private String category;
    /**
     * True once any non-empty page has been shown since the last search. It decides whether an
     * empty page means there are no results at all.
     */
    private boolean hasShownEntities;

    private PaginationImpl<GetRecommendedRestaurantResult> restaurantPagination = new PaginationImpl<>(new PaginationImpl.Callbacks() {
        public void showResult(GetRecommendedRestaurantResult result, int start) {

            // A non-ok status shows nothing here. An ok status with an empty list and nothing shown
            // yet shows an API error with a null exception.
            if (result.getStatus().isOk()) {

                // A non-empty page is cached as a new batch, added through showNewEntities, and
                // sets the flag. A later empty page, such as the one after the last full page,
                // then shows no error.
                if (result.getList().size() > 0) {
                    WhatsHotApplication.cacheNewEntitiesBatch(result.getList());
                    view.showNewEntities(result.getList());
                    hasShownEntities = true;
                } else if (!hasShownEntities) {
                    view.showError(null);
                }
            }
        }

        @Override
        public void handleResult(Object result, int start) {
            showResult(((GetRecommendedRestaurantResult) result), start);
        }

        @Override
        public void clearList() {
            view.showEmptyState();
        }

        @Override
        public void loadPage(int pageNumber, int start) {
            // pageNumber is not passed on; only the offset goes to the request.
            loadCategoryPage(start);
        }

        @Override
        public void showProgressLayout() {
            view.showProgress();
        }

        @Override
        public void hideProgressLayout() {
            view.hideLoading();
        }

        @Override
        public void showErrorLayout(ApiException e) {
            view.showError(e);
        }

        @Override
        public void hideErrorLayout() {
        }

        @Override
        public void showListFooterLayout() {
            view.showLoading();
        }

        @Override
        public void hideListFooterLayout() {
            view.hideProgress();
        }

        @Override
        public void hideRefreshLayout() {

        }
    });

    private void loadCategoryPage(int start) {
        // Sends start, the current filters and the current time in seconds; query is not
        // part of this request.
        Disposable disposable = RetrofitApiService.getApiClient().getCategoryResultsHotelsNGetaways(
                String.valueOf(start),
                "place",
                locationSort,
                filter,
                "hotelsgetaways",
                category,
                String.valueOf(System.currentTimeMillis() / 1000)
        )
                .compose(SchedulerTransformers.ioToMainObservable())
                .subscribeWith(restaurantPagination.getDisposableObserver(start)
                );
        addDisposable(disposable);
    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Bundle data = new Bundle();
        // The five search strings and the flag go into the same nested bundle as the pagination
        // state, stored under "DATA".
        data.putString("_QUERY", query);
        data.putString("_LOCATION_SORT", locationSort);
        data.putString("_SORT_BY", sortBy);
        data.putString("_FILTER", filter);
        data.putString("_CATEGORY", category);
        data.putBoolean("_HAS_SHOWN_ENTITIES", hasShownEntities);
        restaurantPagination.onSavedInstance(data);
        outState.putBundle("DATA", data);
    }

    public void search(String query, String location, String filter, String category, String sortBy) {
        this.query = query;
        // Cleared before the reset so the first page of the new search can again show the
        // no-results error.
        this.hasShownEntities = false;
        restaurantPagination.reset();
        // The filters are assigned before loadData, so any request it starts uses the new values.
        this.locationSort = location;
        this.category = category;
        this.filter = filter;
        this.sortBy = sortBy;
        restaurantPagination.loadData();
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        Bundle data = savedInstanceState.getBundle("DATA");
        // Without a "DATA" bundle, every field and the pagination keep their current values.
        if (data != null) {
            query = data.getString("_QUERY");
            locationSort = data.getString("_LOCATION_SORT");
            sortBy = data.getString("_SORT_BY");
            filter = data.getString("_FILTER");
            category = data.getString("_CATEGORY");
            // Bundle.getBoolean returns false when the key is absent.
            hasShownEntities = data.getBoolean("_HAS_SHOWN_ENTITIES");
            restaurantPagination.onRestoreInstance(data);
        }
    }

    @Override
    public void onResume() {
        restaurantPagination.continueLastRequestIfPending();
    }

    public void loadNextPage() {
        restaurantPagination.onNextRequest();
    }


    public void loadSubCategories() {
        // Asks for sub-categories with fixed arguments, independent of the search fields. Failures
        // are ignored and leave the view unchanged.
        Disposable disposable = RetrofitApiService.getApiClient().getSubCategoryHotelsNGetaways(
                "hotelsgetaways",
                "category")
                .compose(SchedulerTransformers.ioToMainObservable())
                .subscribeWith(new ApiSubscriber<RestaurantSubCategoryResult>() {
                    @Override
                    public void onAPISuccess(RestaurantSubCategoryResult result) {

                        if (view != null) {
                            view.showSubCategories(result.getRestaurantSubCategories());
                        }
                    }

                    @Override
                    public void onAPIError(ApiException e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
        addDisposable(disposable);
    }

}
