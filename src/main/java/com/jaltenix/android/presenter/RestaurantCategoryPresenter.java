/*
 * Loads restaurant listings one page at a time for a category, sort order and sub-category, and
 * loads the sub-category list separately. A PaginationImpl holds the paging state. Its callbacks
 * call loadCategoryPage with the start offset, and its observer gives each response back through
 * handleResult, which caches and shows the new entries. applyFilters stores the filter fields
 * before it resets the pager and loads, so the first page request reads the new values. The query,
 * the filter fields and the pager state go into the saved-state bundle and come back from it, and
 * onResume asks the pager to continue any pending request.
 */
package com.jaltenix.android.presenter;

import android.os.Bundle;

import com.jaltenix.android.application.WhatsHotApplication;
import com.jaltenix.android.base.BasePresenter2;
import com.jaltenix.android.contracts.RestaurantContract;
import com.jaltenix.android.data.network.RetrofitApiService;
import com.jaltenix.android.data.network.models.GetRecommendedRestaurantResult;
import com.jaltenix.android.data.network.models.RestaurantSubCategoryResult;
import com.jaltenix.android.data.network.callbacks.ApiSubscriber;
import com.jaltenix.android.error.ApiException;
import com.jaltenix.android.ui.widgets.PaginationImpl;
import com.jaltenix.android.utils.SchedulerTransformers;

import io.reactivex.disposables.Disposable;

public class RestaurantCategoryPresenter extends BasePresenter2<RestaurantContract.Presenter>
        implements RestaurantContract.View2 {

    /**
     * Callbacks passed to PaginationImpl. Each one maps a paging event onto a call on the view.
     */
    private PaginationImpl<GetRecommendedRestaurantResult> pagination = new
            PaginationImpl<>(new PaginationImpl.Callbacks<GetRecommendedRestaurantResult>() {
        @Override
        public void loadPage(int pageNumber, int start) {
            // pageNumber is ignored. Only start reaches the request, as its first argument.
            loadCategoryPage(start);
        }

        @Override
        public void clearList() {
            // Clearing the list is shown as the view's empty state.
            view.showEmptyState();
        }

        @Override
        public void handleResult(GetRecommendedRestaurantResult result, int start) {
            // A non-OK status is dropped without any view call. An OK status with an empty first
            // page leads to showError(null); an empty later page keeps the list.
            if (result.getStatus().isOk()) {
                if (result.getList().size() > 0) {
                    // Entries are cached before the view shows them.
                    WhatsHotApplication.cacheNewEntitiesBatch(result.getList());
                    view.showNewEntities(result.getList());
                } else if (start == 0) {
                    view.showError(null);
                }
            }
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
        public void showListFooterLayout() {
            view.showLoading();
        }

        @Override
        public void hideListFooterLayout() {
            view.hideProgress();
        }

        @Override
        public void hideErrorLayout() {

        }

        @Override
        public void showErrorLayout(ApiException apiException) {
            view.showError(apiException);
        }

        @Override
        public void hideRefreshLayout() {

        }
    });
    /**
     * These fields are read each time a page request is built. They are set only by applyFilters
     * and by state restore.
     */
    private String categoryId;
    private String filter;
    private String query;
    private String subCategoryId;
    private String sortOrder;

    /**
     * Sends start as a decimal string, so start 20 becomes "20". The fixed values "place" and
     * "restaurant" are sent along with the current category, sort order and sub-category, and with
     * the time in seconds.
     */
    private void loadCategoryPage(int start) {
        String now = String.valueOf(System.currentTimeMillis() / 1000);
        Disposable disposable = RetrofitApiService.getApiClient()
                .getCategoryResultsrestaurant(String.valueOf(start), "place", categoryId, sortOrder,
                        "restaurant", subCategoryId, now)
                .compose(SchedulerTransformers.ioToMainObservable())
                .subscribeWith(pagination.getDisposableObserver(start));
        addDisposable(disposable);
    }

    @Override
    public void onSaveInstanceState(Bundle state) {
        super.onSaveInstanceState(state);
        Bundle data = new Bundle();
        // The query, the filters and the pagination state are saved. The keys must match those read in
        // onRestoreInstanceState.
        data.putString("_QUERY", query);
        data.putString("_CATEGORY_ID", categoryId);
        data.putString("_SORT_ORDER", sortOrder);
        data.putString("_SUB_CATEGORY_ID", subCategoryId);
        pagination.onSavedInstance(data);
        // Everything is nested under the "DATA" key, which onRestoreInstanceState reads back.
        state.putBundle("DATA", data);
    }

    public void applyFilters(String query, String categoryId, String sortOrder, String subCategoryId,
                             String filter) {

        this.query = query;

        // The fields are assigned before loadData so that the first loadPage sends the new filters
        // and does not reuse the old ones.
        pagination.reset();
        this.categoryId = categoryId;
        this.subCategoryId = subCategoryId;
        this.sortOrder = sortOrder;
        this.filter = filter;
        pagination.loadData();

    }

    @Override
    public void onRestoreInstanceState(Bundle state) {
        super.onRestoreInstanceState(state);
        final Bundle data = state.getBundle("DATA");
        // If no "DATA" bundle was saved, the fields and the pager keep their current values.
        if (data != null) {
            this.query = data.getString("_QUERY");
            this.categoryId = data.getString("_CATEGORY_ID");
            this.sortOrder = data.getString("_SORT_ORDER");
            this.subCategoryId = data.getString("_SUB_CATEGORY_ID");
            pagination.onRestoreInstance(data);
        }

    }

    @Override
    public void onResume() {
        // Lets the pager resend a request that was still pending when the presenter was paused.
        pagination.continueLastRequestIfPending();
    }

    public void loadNextPage() {
        // The pager decides the next start offset and calls back into loadPage.
        pagination.onNextRequest();
    }

    public void loadSubCategories() {
        // Fetches the restaurant sub-categories with the fixed arguments "restaurant" and
        // "category". Only success reaches the view, and errors are ignored.
        Disposable disposable = RetrofitApiService.getApiClient()
                .getSubCategoryRestaurant("restaurant", "category")
                .compose(SchedulerTransformers.ioToMainObservable())
                .subscribeWith(new ApiSubscriber<RestaurantSubCategoryResult>() {
                    @Override
                    public void onAPISuccess(RestaurantSubCategoryResult result) {
                        if (view != null)
                            view.showSubCategories(result.getRestaurantSubCategories());
                    }

                    @Override
                    public void onAPIError(ApiException error) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
        addDisposable(disposable);
    }

}
