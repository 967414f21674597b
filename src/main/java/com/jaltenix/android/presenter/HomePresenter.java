/*
 * Builds the home screen from today's events, spotlights, paged recommended items, popular stories
 * and mall guides. reload resets the recommended pagination, then requests today's events and
 * spotlights together. Only when that combined request succeeds are both results stored in fields
 * and the recommended list started. Each recommended page result requests malls. The first page
 * (start 0) also requests popular stories and shows the stored spotlights and today's events
 * before its own items. Pagination state is saved and restored through a nested Bundle.
 */
package com.jaltenix.android.presenter;

import android.os.Bundle;

import com.jaltenix.android.base.BasePresenter2;
import com.jaltenix.android.contracts.SpotLightsContract.Presenter;
import com.jaltenix.android.contracts.SpotLightsContract.View2;
import com.jaltenix.android.data.network.RetrofitApiService;
import com.jaltenix.android.data.network.callbacks.ApiSubscriber;
import com.jaltenix.android.data.network.models.ApiStatus;
import com.jaltenix.android.data.network.models.GetContentListResult;
import com.jaltenix.android.data.network.models.GetEntitiesListResult;
import com.jaltenix.android.data.network.models.GetMallMapListResult;
import com.jaltenix.android.data.network.models.GetRecommendedResult;
import com.jaltenix.android.data.network.models.SpotLightsResult;
import com.jaltenix.android.datatypes.SpotlightEventTodayResult;
import com.jaltenix.android.error.ApiException;
import com.jaltenix.android.ui.widgets.PaginationImpl;
import com.jaltenix.android.utils.ConstantsManager;
import com.jaltenix.android.utils.SchedulerTransformers;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.BiFunction;

import java.util.HashMap;

public class HomePresenter extends BasePresenter2<Presenter> implements View2 {


    /**
     * Set only by a successful combined request and shown when the first recommended page arrives;
     * while null, nothing is shown for it.
     */
    private SpotLightsResult spotlight;
    private GetEntitiesListResult todaysEvents;

    private PaginationImpl<GetRecommendedResult> recommendedPagination = new PaginationImpl<>(new PaginationImpl.Callbacks() {
        // Runs for every page, and the whole body is skipped when no view is attached.
        public void showResult(GetRecommendedResult _result, int start) {
            if (view != null) {

                if (start == 0) {
                    loadPopularStories();
                }

                // Unlike popular stories, malls are requested again on every page result, not just
                // at start 0.
                loadMalls();

                if (start == 0 && spotlight != null)
                    view.showSpotLights(spotlight);

                if (start == 0 && todaysEvents != null)
                    view.showEntities(todaysEvents.getList());

                if (_result.isOk()) {
                    // Each page goes to showEntitiesAt with its start offset, so the view places
                    // it by position.
                    view.showEntitiesAt(_result.getList(), start);
                }
            }
        }

        @Override
        public void handleResult(Object result, int start) {
            showResult(((GetRecommendedResult) result), start);
        }

        @Override
        public void clearList() {

            if (view != null)
                view.showEmptyState();
        }

        @Override
        public void loadPage(int pageNumber, int start) {
            // pageNumber is not passed on; the request is keyed by start alone.
            loadRecommendedPage(start);
        }

        @Override
        public void showProgressLayout() {

        }

        @Override
        public void hideProgressLayout() {

            if (view != null) {
                view.hideLoading();
            }
        }

        @Override
        public void showErrorLayout(ApiException e) {
            if (view != null) {
                view.showError(e);
            }

        }

        @Override
        public void hideErrorLayout() {
            if (view != null) {
                view.hideError();
            }

        }

        @Override
        public void showListFooterLayout() {
            if (view != null) {
                view.showLoading();
            }

        }

        @Override
        public void hideListFooterLayout() {
            if (view != null) {
                view.hideProgress();
            }
        }

        @Override
        public void hideRefreshLayout() {
            if (view != null) {
                view.showError();
            }

        }
    });


    private void loadRecommendedPage(int start) {
        // Start 0 sends ("0", "10", "1"); start 20 sends ("20", null, "1").
        Disposable disposable = RetrofitApiService.getApiClient().getRecommended(String.valueOf(start), start == 0 ? "10" : null, "1")
                .compose(SchedulerTransformers.ioToMainObservable())
                .subscribeWith(recommendedPagination.getDisposableObserver(start));
        addDisposable(disposable);
    }

    private Observable<GetEntitiesListResult> buildTodayFilter() {
        HashMap<String, String> params = new HashMap<>();
        // The city id is read from ConstantsManager each time the request is built, so a changed
        // city applies on the next reload.
        params.put("cityId", ConstantsManager.getSelectedCityId());
        params.put("sortBy", "date");
        // The filter is sent as a JSON string selecting today's slots, and results are sorted by
        // date.
        params.put("filter", "{\"slot\":{\"date\":\"today\"}}");

        return RetrofitApiService.getApiClient().searchAndFilter(params);
    }

    private Observable<SpotLightsResult> fetchSpotlight() {
        // Asks for 5 spotlights for the selected city.
        return RetrofitApiService.getApiClient().getSpotLight(ConstantsManager.getSelectedCityId(), 5);
    }

    // Combines today's events with the spotlights, then starts the recommended list
    private void loadSpotlightAndEvents() {
        // zip pairs the emissions of both requests, so the combined result waits for both, and a
        // failure in either reaches onAPIError below.
        Disposable disposable = Observable.zip(buildTodayFilter(), fetchSpotlight(), new BiFunction<GetEntitiesListResult, SpotLightsResult, SpotlightEventTodayResult>() {
            @Override
            public SpotlightEventTodayResult apply(GetEntitiesListResult getEntitiesListResult, SpotLightsResult spotLightsResult) throws Exception {
                SpotlightEventTodayResult eventToday = new SpotlightEventTodayResult();
                ApiStatus status = new ApiStatus();
                // The status is error 1 only when both inputs are null. If either is present, the
                // pair is stored with error 0, so each part can still be null downstream.
                if (getEntitiesListResult == null && spotLightsResult == null) {
                    status.setError(1);
                } else {
                    eventToday.setSpotLightsResult(spotLightsResult);
                    eventToday.setTodaysEvent(getEntitiesListResult);
                    status.setError(0);
                }
                eventToday.setStatus(status);
                return eventToday;
            }
        }).compose(SchedulerTransformers.ioToMainObservable()).subscribeWith(new ApiSubscriber<SpotlightEventTodayResult>() {

            @Override
            protected void onStart() {
                super.onStart();
                if (view != null) {
                    view.showProgress();
                }
            }

            @Override
            public void onAPISuccess(SpotlightEventTodayResult result) {
                if (result != null) {
                    spotlight = result.getSpotlight();
                    todaysEvents = result.getTodaysEvent();

                }
                // The first recommended page starts only here, after spotlight and todaysEvents
                // are stored, so showResult at start 0 can display them. On error no page is
                // loaded.
                recommendedPagination.loadData();
            }

            @Override
            public void onAPIError(ApiException e) {
                if (view != null) {
                    // An error leaves spotlight, todaysEvents and the pagination untouched.
                    view.hideLoading();
                    view.showError(e);
                }
            }

            @Override
            public void onComplete() {

            }
        });
        addDisposable(disposable);
    }

    private void loadPopularStories() {
        // Asks for 10 popular stories for the selected city. Failures are ignored and leave the
        // view as it is.
        Disposable disposable = RetrofitApiService.getApiClient().getPopularStories(ConstantsManager.getSelectedCityId(), 10)
                .compose(SchedulerTransformers.ioToMainObservable())
                .subscribeWith(new ApiSubscriber<GetContentListResult>() {
                    @Override
                    public void onAPISuccess(GetContentListResult result) {

                        if (view != null) {
                            view.showMoreEntities(result.getList());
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


    @Override
    public void onSaveInstanceState(Bundle outState) {
        Bundle data = new Bundle();
        // Pagination state is written into the nested bundle before super.onSaveInstanceState
        // runs.
        recommendedPagination.onSavedInstance(data);
        outState.putBundle("DATA", data);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Only the pagination state comes back. spotlight and todaysEvents are not saved, so they
        // stay null until the next successful combined request.
        Bundle data = savedInstanceState.getBundle("DATA");
        if (data != null) {

            recommendedPagination.onRestoreInstance(data);
        }
    }

    @Override
    public void onResume() {
        recommendedPagination.continueLastRequestIfPending();
    }

    public void loadMalls() {
        Disposable disposable = RetrofitApiService.getApiClient().getMalls(
                ConstantsManager.getSelectedCityId(), 12, String.valueOf(System.currentTimeMillis() / 1000))
                .compose(SchedulerTransformers.ioToMainObservable())
                .subscribeWith(new ApiSubscriber<GetMallMapListResult>() {
                    @Override
                    public void onAPISuccess(GetMallMapListResult result) {

                        if (view != null) {
                            view.showMallGuides(result.getMallMapList());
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


    public void reload() {
        // Reset runs first because the combined request's success handler calls loadData on this
        // same pagination.
        recommendedPagination.reset();
        loadSpotlightAndEvents();
        // Malls are also requested on every recommended page result, so once the first page
        // arrives with a view attached, they have been requested twice.
        loadMalls();
    }

    public void loadNextPage() {
        recommendedPagination.onNextRequest();
    }


}
