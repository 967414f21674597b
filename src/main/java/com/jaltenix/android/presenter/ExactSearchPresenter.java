/*
 * Runs a paged exact-text search over content and feeds each page to the view. search stores the
 * query, resets the PaginationImpl and asks it to load. The pagination object calls loadPage with
 * a start offset; that sends the request and subscribes the pagination's own observer for that
 * offset, and the result returns through handleResult to showResult. The query and the pagination
 * state are saved together in one nested Bundle and restored from it. onResume and loadNextPage
 * delegate to the pagination object.
 */
package com.jaltenix.android.presenter;

import android.os.Bundle;

import com.jaltenix.android.application.WhatsHotApplication;
import com.jaltenix.android.base.BasePresenter2;
import com.jaltenix.android.contracts.UpComingEventsContract.Presenter;
import com.jaltenix.android.contracts.UpComingEventsContract.View2;
import com.jaltenix.android.data.network.RetrofitApiService;
import com.jaltenix.android.data.network.models.GetRecommendedResult;
import com.jaltenix.android.error.ApiException;
import com.jaltenix.android.ui.widgets.PaginationImpl;
import com.jaltenix.android.utils.SchedulerTransformers;

import io.reactivex.disposables.Disposable;

public class ExactSearchPresenter extends BasePresenter2<Presenter> implements View2{
    /**
     * Read by every page request, so search sets it before the first page and later pages reuse
     * it; it is also restored from saved state.
     */
    private String query;

    private PaginationImpl<GetRecommendedResult> resultPagination = new PaginationImpl<>(new PaginationImpl.Callbacks() {
        public void showResult(GetRecommendedResult result, int start) {

            // Only an ok status caches the list and shows it. Any other status leaves the view
            // unchanged here, and start plays no part in what is shown.
            if (result.getStatus().isOk()) {
                WhatsHotApplication.cacheEntityList(result.getList());
                view.showEntities(result.getList());
            }
        }

        @Override
        public void handleResult(Object result, int start) {
            showResult(((GetRecommendedResult) result), start);
        }

        @Override
        public void clearList() {
            view.showEmptyState();
        }

        @Override
        public void loadPage(int pageNumber, int start) {
            // pageNumber is not passed on; only the start offset reaches the request.
            loadSearchPage(start);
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

    private void loadSearchPage(int start) {
        // Sends start as a string with the fixed type "content" and the current query.
        Disposable disposable = RetrofitApiService.getApiClient().exactsearch(
                String.valueOf(start), "content", query)
                .compose(SchedulerTransformers.ioToMainObservable())
                .subscribeWith(resultPagination.getDisposableObserver(start)
                );
        addDisposable(disposable);
    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Bundle data = new Bundle();
        // Stored in the same Bundle as the pagination state, under "DATA", so both come back
        // together in onRestoreInstanceState.
        data.putString("_QUERY", query);
        resultPagination.onSavedInstance(data);
        outState.putBundle("DATA", data);
    }

    public void search(String query, String location, String filter, String category, String sortBy) {
        this.query = query;
        // The query is set before reset and loadData, so any request loadData starts already
        // carries the new query.
        resultPagination.reset();
        resultPagination.loadData();
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        Bundle data = savedInstanceState.getBundle("DATA");
        // Without a "DATA" bundle, the query and the pagination keep their current values.
        if (data != null) {
            query = data.getString("_QUERY");
            resultPagination.onRestoreInstance(data);
        }
    }

    @Override
    public void onResume() {
        resultPagination.continueLastRequestIfPending();
    }

    public void loadNextPage() {
        resultPagination.onNextRequest();
    }

}
