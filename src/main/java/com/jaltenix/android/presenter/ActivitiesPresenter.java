/*
 * Drives a paged list of places in the "activitiesfitness" category, plus its sub-category
 * filters, for a NewsListContract view. A PaginationImpl holds the page state and calls back into
 * this presenter: loadPage leads to requestPage, the response returns through handleResult, and
 * the show/hide callbacks map onto view methods. loadEntities writes the filter fields that
 * requestPage reads, so each page request uses the values set last. Every subscription goes
 * through addDisposable, and query plus pagination state survive save/restore in a nested bundle.
 */
package com.jaltenix.android.presenter;

import android.os.Bundle;

import com.jaltenix.android.base.BasePresenter2;
import com.jaltenix.android.contracts.NewsListContract;
import com.jaltenix.android.data.network.RetrofitApiService;
import com.jaltenix.android.data.network.callbacks.ApiSubscriber;
import com.jaltenix.android.data.network.models.GetRecommendedRestaurantResult;
import com.jaltenix.android.data.network.models.RestaurantSubCategoryResult;
import com.jaltenix.android.error.ApiException;
import com.jaltenix.android.ui.widgets.PaginationImpl;
import com.jaltenix.android.utils.SchedulerTransformers;

public class ActivitiesPresenter extends BasePresenter2<NewsListContract.Presenter>
        implements NewsListContract.View2 {
    private String locationId;
    private String categoryId;
    private String cityId;
    private String sourceId;
    private String query;

    /**
     * The callbacks below translate pagination events into view calls: the footer is shown with
     * showRetry and hidden with hideProgress, progress is hidden with hideLoading, and clearList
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
                    view.showRetry();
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

                // A result is acted on only when its status is ok; a non-ok status falls through
                // with no view call. An ok status with an empty list reaches the view as showError
                // with a null exception, so the view's showError must accept null.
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
     * Builds one page request. start is sent as a decimal string (20 becomes "20"), together with
     * the fixed literals "place" and "activitiesfitness", the current filter fields and a
     * whole-second timestamp (1234567 ms becomes "1234"). The response goes to the pagination
     * observer for the same start, which routes it back to handleResult.
     */
    private void requestPage(int start) {
        io.reactivex.disposables.Disposable disposable = RetrofitApiService
                .getApiClient()
                .getCategoryResultsHotelsNGetaways(String.valueOf(start), "place", locationId, cityId,
                        "activitiesfitness", categoryId, String.valueOf(System.currentTimeMillis() / 1000L))
                .compose(SchedulerTransformers.ioToMainObservable())
                .subscribeWith(pagination.getDisposableObserver(start));
        addDisposable(disposable);
    }

    /**
     * The query and the pagination state are written into a child bundle stored under "DATA".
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
     * Pagination is reset before the fields change, and loadData runs last because requestPage reads
     * locationId, cityId and categoryId when the request is built.
     */
    public void loadEntities(String query, String locationId, String cityId, String categoryId, String sourceId) {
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
     * Fetches sub-categories for the fixed "activitiesfitness" and "category" literals. Errors and
     * completion are ignored, and the view is checked for null before the results are shown.
     */
    public void loadSubCategories() {
        addDisposable(RetrofitApiService
                .getApiClient()
                .getSubCategoryHotelsNGetaways("activitiesfitness", "category")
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
