/*
 * Loads a paged list of mall guides for the selected city and a location and shows each page, and
 * separately fetches the mall categories for that city. startSearch stores the query and location,
 * resets the paginator and starts it. The paginator calls loadPage, which runs requestPage with
 * the start offset and subscribes the paginator's own observer; results come back through
 * handleMallMapList. Query, location and paginator state are written to a nested bundle on save
 * and read back on restore. onResume lets the paginator resume a pending request.
 */
package com.jaltenix.android.presenter;

import android.os.Bundle;

import com.jaltenix.android.application.WhatsHotApplication;
import com.jaltenix.android.base.BasePresenter2;
import com.jaltenix.android.contracts.MallCategoriesContract;
import com.jaltenix.android.data.network.RetrofitApiService;
import com.jaltenix.android.data.network.callbacks.ApiSubscriber;
import com.jaltenix.android.data.network.models.GetContentMallMapListResult;
import com.jaltenix.android.data.network.models.MallCategoriesResult;
import com.jaltenix.android.error.ApiException;
import com.jaltenix.android.ui.widgets.PaginationImpl;
import com.jaltenix.android.utils.ConstantsManager;
import com.jaltenix.android.utils.SchedulerTransformers;

public class MallListPresenter extends BasePresenter2<MallCategoriesContract.Presenter> implements MallCategoriesContract.View2 {
    private String category;
    private String location;

    /**
     * Maps the paginator's layout events onto view calls: list footer events drive showProgress
     * and hideProgress, and progress-layout events drive showLoading and hideLoading.
     */
    private PaginationImpl<GetContentMallMapListResult> paginator = new PaginationImpl<>(new PaginationImpl.Callbacks() {
        @Override
        public void clearList() {
            view.showEmptyState();
        }

        @Override
        public void handleResult(Object result, int start) {
            // The cast holds because requestPage subscribes this paginator's observer to a
            // GetContentMallMapListResult stream.
            handleMallMapList((GetContentMallMapListResult) result, start);
        }

        @Override
        public void hideErrorLayout() {

        }

        @Override
        public void hideListFooterLayout() {
            view.hideProgress();
        }

        @Override
        public void hideProgressLayout() {
            view.hideLoading();
        }

        @Override
        public void hideRefreshLayout() {

        }

        @Override
        public void loadPage(int pageNumber, int start) {
            requestPage(start);
        }

        @Override
        public void showErrorLayout(ApiException apiException) {
            view.showError(apiException);
        }

        @Override
        public void showListFooterLayout() {
            view.showLoading();
        }

        public void handleMallMapList(GetContentMallMapListResult result, int start) {

            // A result whose status is not OK shows nothing.
            if (result.getStatus().isOk()) {
                // An empty first page is reported as an error with a null exception. Guides are cached
                // before they reach the view.
                if (result.getList().size() > 0) {
                    WhatsHotApplication.cacheMallGuideBatch(result.getList());
                    view.showMallGuides(result.getList());
                } else if (start == 0) {
                    view.showError(null);
                }
            }

        }

        @Override
        public void showProgressLayout() {
            view.showProgress();
        }
    });

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Category, location and paginator state are saved, since requestPage reads location.
        Bundle bundle = new Bundle();
        bundle.putString("_QUERY", category);
        bundle.putString("_LOCATION", location);
        paginator.onSavedInstance(bundle);
        // Everything sits under the DATA key, which onRestoreInstanceState reads back.
        outState.putBundle("DATA", bundle);
    }

    /**
     * loadData is called only after location is assigned, so requestPage reads the new value.
     */
    public void startSearch(String query, String location) {

        this.category = query;
        paginator.reset();
        this.location = location;
        paginator.loadData();

    }

    @Override
    public void onRestoreInstanceState(Bundle savedState) {
        super.onRestoreInstanceState(savedState);
        Bundle data = savedState.getBundle("DATA");
        // Without a DATA bundle, the fields and the paginator keep their current state.
        if (data != null) {
            category = data.getString("_QUERY");
            location = data.getString("_LOCATION");
            paginator.onRestoreInstance(data);
        }
    }

    @Override
    public void onResume() {
        // Delegates to the paginator, which decides whether a pending request is sent again.
        paginator.continueLastRequestIfPending();
    }

    public void loadNextPage() {
        paginator.onNextRequest();
    }

    /**
     * The city id is read from ConstantsManager at request time and is not part of the saved
     * state. start and the current time in whole seconds are sent as strings, so start 10 becomes
     * "10".
     */
    private void requestPage(int start) {


        addDisposable(RetrofitApiService.getApiClient()
                .getMallsData(String.valueOf(start), ConstantsManager.getSelectedCityId(), location, String.valueOf(System.currentTimeMillis() / 1000))
                .compose(SchedulerTransformers.<GetContentMallMapListResult>ioToMainObservable())
                .subscribeWith(paginator.getDisposableObserver(start)));


    }

    /**
     * Failures are dropped, and categories reach the view only while a view is set.
     */
    public void loadCityFilter() {

        addDisposable(RetrofitApiService.getApiClient()
                .getMallCityFilter(ConstantsManager.getSelectedCityId())
                .compose(SchedulerTransformers.<MallCategoriesResult>ioToMainObservable())
                .subscribeWith(new ApiSubscriber() {

                    @Override
                    public void onAPISuccess(Object object) {
                        handleCityFilter((MallCategoriesResult) object);

                    }

                    @Override
                    public void onAPIError(ApiException error) {

                    }

                    @Override
                    public void onComplete() {

                    }

                    public void handleCityFilter(MallCategoriesResult result) {
                        if (view != null) {
                            view.showCategories(result.getMallCategories());
                        }
                    }
                }));

    }
}
