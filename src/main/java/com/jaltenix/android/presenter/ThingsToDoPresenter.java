/*
 * Drives a paged list of places in the "thingstodo" category, plus its sub-category filters, for a
 * RestaurantSubCategoryContract view. A PaginationImpl holds the page state and calls back here:
 * loadPage leads to requestPage, the response returns through handleResult, and the show/hide
 * callbacks map onto view methods. setSearchParams writes the filter fields that requestPage
 * reads, and query plus pagination state survive save/restore in a nested bundle. Every
 * subscription is registered through addDisposable.
 */
package com.jaltenix.android.presenter;

import android.os.Bundle;

import com.jaltenix.android.base.BasePresenter2;
import com.jaltenix.android.contracts.RestaurantSubCategoryContract;
import com.jaltenix.android.data.network.RetrofitApiService;
import com.jaltenix.android.data.network.callbacks.ApiSubscriber;
import com.jaltenix.android.data.network.models.GetRecommendedRestaurantResult;
import com.jaltenix.android.data.network.models.RestaurantSubCategoryResult;
import com.jaltenix.android.error.ApiException;
import com.jaltenix.android.ui.widgets.PaginationImpl;
import com.jaltenix.android.utils.SchedulerTransformers;

public class ThingsToDoPresenter extends BasePresenter2<RestaurantSubCategoryContract.Presenter>
        implements RestaurantSubCategoryContract.View2 {
    private String locationId;
    private String categoryId;
    private String cityId;
    private String sourceId;
    private String query;

    /**
     * The callbacks below translate pagination events into view calls: the footer is shown with
     * showLoading and hidden with hideProgress, progress is hidden with hideLoading, and clearList
     * shows the empty state.
     */
    private PaginationImpl<GetRecommendedRestaurantResult> pagination = new PaginationImpl<>(
            new PaginationImpl.Callbacks() {
                @Override
                public void loadPage(int pageNumber, int start) {
                    // Only start reaches the request; pageNumber is not forwarded.
                    requestPage(start);
                }

                @Override
                public void showProgressLayout() {
                    view.showProgress();
                }

                @Override
                public void showErrorLayout(ApiException error) {
                    view.showError(error);
                }

                @Override
                public void showListFooterLayout() {
                    view.showLoading();
                }

                @Override
                public void hideErrorLayout() {

                }

                @Override
                public void hideProgressLayout() {
                    view.hideLoading();
                }

                @Override
                public void hideListFooterLayout() {
                    view.hideProgress();
                }

                @Override
                public void hideRefreshLayout() {

                }

                @Override
                public void clearList() {
                    view.showEmptyState();
                }

                @Override
                public void handleResult(Object data, int start) {

                    onResult((GetRecommendedRestaurantResult) data, start);
                }

                // A result is acted on only when its status is ok; a non-ok status makes no view
                // call. An ok status with an empty list reaches the view as showError with a null
                // exception, so the view's showError must accept null.
                void onResult(GetRecommendedRestaurantResult result, int start) {

                    if (result.getStatus().isOk()) {
                        if (result.getList().size() > 0) {
                            view.showNewEntities(result.getList());
                        } else {
                            view.showError((ApiException) null);
                        }
                    }

                }
            });

    /**
     * Builds one page request. start is sent as a decimal string (40 becomes "40"), together with
     * the fixed literals "place" and "thingstodo", the current filter fields and a whole-second
     * timestamp (7500 ms becomes "7"). The response goes to the pagination observer for the same
     * start, which routes it back to handleResult.
     */
    private void requestPage(final int start) {
        io.reactivex.disposables.Disposable disposable = RetrofitApiService
                .getApiClient()
                .getCategoryResultsHotelsNGetaways(String.valueOf(start), "place", locationId, cityId,
                        "thingstodo", categoryId, String.valueOf(System.currentTimeMillis() / 1000L))
                .compose(SchedulerTransformers.ioToMainObservable())
                .subscribeWith(pagination.getDisposableObserver(start));
        addDisposable(disposable);
    }

    /**
     * The query and the pagination state go into a child bundle under "DATA".
     * onRestoreInstanceState reads the same keys, so both methods must change together.
     */
    @Override
    public void onSaveInstanceState(Bundle state) {
        super.onSaveInstanceState(state);
        final Bundle data = new Bundle();
        data.putString("_QUERY", query);
        pagination.onSavedInstance(data);
        state.putBundle("DATA", data);
    }

    /**
     * Pagination is reset first, the new filters are stored, and loadData runs last so requestPage
     * sees the new locationId, cityId and categoryId.
     */
    public void setSearchParams(String query, String locationId, String cityId, String categoryId, String sourceId) {
        this.query = query;
        pagination.reset();
        this.locationId = locationId;
        this.categoryId = categoryId;
        this.cityId = cityId;
        this.sourceId = sourceId;
        pagination.loadData();
    }

    /**
     * When no "DATA" bundle is present, query and pagination keep their current values.
     */
    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        final Bundle data = savedInstanceState.getBundle("DATA");
        if (data != null) {
            query = data.getString("_QUERY");
            pagination.onRestoreInstance(data);
        }
    }

    /**
     * Hands control to pagination, which reissues its last request only if that request is still
     * marked pending.
     */
    @Override
    public void onResume() {
        pagination.continueLastRequestIfPending();
    }

    /**
     * Delegates to pagination; this presenter keeps no page counter of its own.
     */
    public void loadNextPage() {
        pagination.onNextRequest();
    }

    /**
     * Fetches sub-categories for the fixed "thingstodo" and "category" literals. Errors and
     * completion are ignored, and the view is checked for null before the results are shown.
     */
    public void loadSubCategories() {
        addDisposable(RetrofitApiService
                .getApiClient()
                .getSubCategoryHotelsNGetaways("thingstodo", "category")
                .compose(SchedulerTransformers.ioToMainObservable())
                .subscribeWith(new ApiSubscriber() {
                    @Override
                    public void onAPISuccess(Object obj) {
                        handleSubCategories((RestaurantSubCategoryResult) obj);
                    }

                    void handleSubCategories(RestaurantSubCategoryResult result) {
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
                }));

    }
}
