/*
 * Runs paged searches for one content type. A PaginationImpl holds the paging state and calls
 * loadSearchPage with a start offset. The current type and query are sent with each call, and the
 * response comes back through handleResult. search stores the query before it resets the pager and
 * loads, so page requests read the new query. The type, the query and the pager state are kept in
 * the saved-state bundle and read back from it, and onResume lets the pager resend a pending
 * request. All callbacks that reach the view skip the call when no view is set.
 */
package com.jaltenix.android.presenter;

import android.os.Bundle;

import com.jaltenix.android.application.WhatsHotApplication;
import com.jaltenix.android.base.BasePresenter2;
import com.jaltenix.android.contracts.SpotContract;
import com.jaltenix.android.data.network.RetrofitApiService;
import com.jaltenix.android.data.network.models.GetRecommendedResult;
import com.jaltenix.android.error.ApiException;
import com.jaltenix.android.ui.widgets.PaginationImpl;
import com.jaltenix.android.utils.SchedulerTransformers;

import io.reactivex.disposables.Disposable;

/**
 * Paged search presenter. type comes from the constructor or setType, and query comes from
 * search.
 */
public class SearchPresenter extends BasePresenter2<SpotContract.Presenter>
        implements SpotContract.View2 {
    /**
     * Callbacks passed to PaginationImpl. It calls them to fetch a page and to change the layouts.
     */
    private PaginationImpl<GetRecommendedResult> pagination = new PaginationImpl<>(
            new PaginationImpl.Callbacks<GetRecommendedResult>() {
                @Override
                public void loadPage(int pageNumber, int start) {
                    // pageNumber is ignored. Only start is sent to the search call.
                    loadSearchPage(start);
                }

                @Override
                public void clearList() {
                    if (view != null)
                        view.hideProgress();
                }

                @Override
                public void handleResult(GetRecommendedResult result, int start) {
                    // A non-OK status is dropped without any view call. An OK page is cached and
                    // shown even when its list is empty.
                    if (result.getStatus().isOk()) {
                        WhatsHotApplication.cacheEntityList(result.getList());
                        if (view != null)
                            view.showEntities(result.getList());
                    }
                }

                @Override
                public void showProgressLayout() {
                    if (view != null)

                        view.showProgress();
                }

                @Override
                public void hideProgressLayout() {
                    if (view != null)
                        view.hideLoading();
                }

                @Override
                public void showListFooterLayout() {
                    if (view != null)
                        view.showLoading();
                }

                @Override
                public void hideListFooterLayout() {
                    if (view != null)
                        view.showError();
                }

                @Override
                public void hideErrorLayout() {

                }

                @Override
                public void showErrorLayout(ApiException apiException) {
                    if (view != null)
                        view.showError(apiException);
                }

                @Override
                public void hideRefreshLayout() {

                }
            });
    /**
     * Set by search and by state restore, and read by every page request.
     */
    private String query;
    /**
     * Set by the constructor, setType and state restore. A change affects only the page requests
     * that follow.
     */
    private String type;

    public SearchPresenter(String type) {
        this.type = type;
    }

    private void loadSearchPage(int start) {
        // start is sent as a decimal string, so start 40 becomes "40". type and query are sent as
        // they are at this moment.
        final Disposable disposable = RetrofitApiService.getApiClient()
                .search(String.valueOf(start), type, query)
                .compose(SchedulerTransformers.ioToMainObservable())
                .subscribeWith(pagination.getDisposableObserver(start));
        addDisposable(disposable);
    }

    @Override
    public void onSaveInstanceState(Bundle state) {
        super.onSaveInstanceState(state);
        Bundle data = new Bundle();
        // The type is saved as well, so a restored presenter searches the same type without a
        // further setType call.
        data.putString("TYPE", type);
        data.putString("_QUERY", query);
        pagination.onSavedInstance(data);
        state.putBundle("DATA", data);
    }

    public void search(String query) {
        // The query is stored before reset and loadData, because the first loadPage reads it
        // through loadSearchPage.
        this.query = query;
        pagination.reset();
        pagination.loadData();
    }

    @Override
    public void onRestoreInstanceState(Bundle state) {
        super.onRestoreInstanceState(state);
        final Bundle data = state.getBundle("DATA");
        // Without a "DATA" bundle, the type, the query and the pager keep their current values.
        if (data != null) {
            this.type = data.getString("TYPE");
            this.query = data.getString("_QUERY");
            pagination.onRestoreInstance(data);
        }
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public void onResume() {
        pagination.continueLastRequestIfPending();
    }

    public void loadNextPage() {
        // The pager picks the next offset and calls loadPage if a next page is due.
        pagination.onNextRequest();
    }
}
