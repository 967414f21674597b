/*
 * Loads paged shopping results for a location and category and pushes them to the presenter's view
 * through PaginationImpl. search stores the request parameters, resets pagination and asks it to
 * load. Pagination then calls loadPage, which fetches by start offset, and results arrive in
 * handleResult, while its show and hide callbacks drive the view's progress, error and footer
 * states. Parameters and pagination state survive recreation in a nested bundle, and onResume
 * resumes an unfinished request. loadSubCategories is a separate one-shot request for
 * sub-categories.
 */
package com.jaltenix.android.presenter;

import android.os.Bundle;

import com.jaltenix.android.application.WhatsHotApplication;
import com.jaltenix.android.base.BasePresenter2;
import com.jaltenix.android.contracts.SubCategoryContract;
import com.jaltenix.android.data.network.RetrofitApiService;
import com.jaltenix.android.data.network.callbacks.ApiSubscriber;
import com.jaltenix.android.data.network.models.GetRecommendedRestaurantResult;
import com.jaltenix.android.data.network.models.ShoppingSubCategoryResult;
import com.jaltenix.android.error.ApiException;
import com.jaltenix.android.ui.widgets.PaginationImpl;
import com.jaltenix.android.utils.SchedulerTransformers;

public class ShoppingPresenter2 extends BasePresenter2<SubCategoryContract.SubCategoryView> implements SubCategoryContract.SubCategoryBaseView {

    /**
     * Owns paging state; built with callbacks that use this presenter's view and fields.
     */
    private PaginationImpl<GetRecommendedRestaurantResult> pagination;

    private String query, latitude, longitude, category, extraFilter;

    public ShoppingPresenter2() {
        pagination = new PaginationImpl<>(new PaginationImpl.Callbacks() {

            @Override
            public void loadPage(int pageNumber, int start) {
                // pageNumber is ignored; only start reaches the request.
                fetchPage(start);
            }

            @Override
            public void clearList() {
                view.clearList();
            }

            @Override
            public void showProgressLayout() {
                view.showProgress();
            }

            @Override
            public void showErrorLayout(ApiException exception) {
                view.showError(exception);
            }

            // Left empty, so pagination's hide-refresh and hide-error requests change nothing on
            // the view.
            @Override
            public void hideRefreshLayout() {
            }

            @Override
            public void hideProgressLayout() {
                view.hideProgress();
            }

            @Override
            public void hideErrorLayout() {
            }

            @Override
            public void showListFooterLayout() {
                view.showListFooter();
            }

            @Override
            public void hideListFooterLayout() {
                view.hideListFooter();
            }

            @Override
            public void handleResult(Object object, int start) {
                // fetchPage subscribes pagination's observer to a GetRecommendedRestaurantResult
                // stream, the type cast here; any other object would throw ClassCastException.
                GetRecommendedRestaurantResult recommendedResult = (GetRecommendedRestaurantResult) object;
                onRecommendedResult(recommendedResult, start);
            }


            private void onRecommendedResult(GetRecommendedRestaurantResult result, int start) {
                // A non-OK status does nothing. An OK status with an empty first page shows the error
                // layout with a null exception, so the view must accept null. Entities are cached
                // before the view gets them.
                if (result.getStatus().isOk()) {
                    if (result.getList().size() > 0) {

                        WhatsHotApplication.cacheNewEntitiesBatch(result.getList());
                        view.showNewEntities(result.getList());
                    } else if (start == 0) {
                        view.showError(null);
                    }
                }
            }

        });
    }

    /**
     * Builds one page request for offset start and subscribes the observer pagination creates for
     * that same start.
     */
    private void fetchPage(int start) {
        // last argument is the current time in seconds
        addDisposable(RetrofitApiService.getApiClient()
                .getCategoryResultsrestaurant(String.valueOf(start), "place", latitude, longitude, "shopping", category, String.valueOf(System.currentTimeMillis() / 1000))
                .compose(SchedulerTransformers.<GetRecommendedRestaurantResult>ioToMainObservable())
                .subscribeWith(pagination.getDisposableObserver(start)));
    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Every value goes into one nested bundle under DATA; the keys must match those read in
        // onRestoreInstanceState.
        Bundle data = new Bundle();
        data.putString("_QUERY", query);
        data.putString("_LATITUDE", latitude);
        data.putString("_LONGITUDE", longitude);
        data.putString("_CATEGORY", category);
        pagination.onSavedInstance(data);
        outState.putBundle("DATA", data);
    }
    public void search(String query, String latitude, String longitude, String category, String parentCategory) {
        this.query = query;
        // Pagination is reset and every parameter assigned before loadData, since any fetch it
        // starts reads them through fetchPage.
        pagination.reset();
        this.latitude = latitude;
        this.category = category;
        this.longitude = longitude;
        this.extraFilter = parentCategory;
        pagination.loadData();
    }


    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // A missing DATA bundle leaves the fields and pagination as they were.
        Bundle data = savedInstanceState.getBundle("DATA");
        if (data != null) {
            query = data.getString("_QUERY");
            latitude = data.getString("_LATITUDE");
            longitude = data.getString("_LONGITUDE");
            category = data.getString("_CATEGORY");
            pagination.onRestoreInstance(data);
        }
    }
    @Override
    public void onResume() {
        // Resumption is left to pagination, which decides whether a request is still pending.
        pagination.continueLastRequestIfPending();
    }



    public void loadNextPage() {
        // Pagination decides the next start, and any fetch goes through loadPage.
        pagination.onNextRequest();
    }

    public void loadSubCategories() {
        // Runs apart from pagination and the search fields, with fixed arguments; errors and
        // completion are ignored, so a failure leaves the view's sub-categories unchanged.
        addDisposable(RetrofitApiService.getApiClient()
                .getSubCategoryShopping("shopping", "category")
                .compose(SchedulerTransformers.<ShoppingSubCategoryResult>ioToMainObservable())
                .subscribeWith(new ApiSubscriber<ShoppingSubCategoryResult>() {

                    @Override
                    public void onAPISuccess(ShoppingSubCategoryResult object) {
                        onShoppingSubCategories(object);
                    }

                    @Override
                    public void onAPIError(ApiException exception) {

                    }
                    public void onShoppingSubCategories(ShoppingSubCategoryResult result) {
                        // The view may be gone by the time the response arrives, so the result is
                        // dropped when it is null.
                        if (view != null) {
                            view.showSubCategories(result.getShoppingSubCategories());
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                }));

    }
}
