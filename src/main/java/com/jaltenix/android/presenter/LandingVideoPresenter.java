/*
 * Backs a video landing screen: a spotlight video and a list of latest videos are each fetched
 * once, and a web series list is paged through a PaginationImpl helper. The helper calls loadPage,
 * which runs requestPage with the start offset, and then passes each response to handleResult,
 * which places the videos at that offset in the view. Every view call is guarded against a
 * detached view, and the one-off requests ignore failures. Paging state is saved and restored in
 * its own nested bundle, and refresh resets the helper before loading again.
 */
package com.jaltenix.android.presenter;

import android.os.Bundle;

import com.jaltenix.android.base.BasePresenter2;
import com.jaltenix.android.contracts.VideosListContract;
import com.jaltenix.android.data.network.RetrofitApiService;
import com.jaltenix.android.data.network.callbacks.ApiSubscriber;
import com.jaltenix.android.data.network.models.GetContentListVideoResult;
import com.jaltenix.android.data.network.models.GetRecommendedVideosResult;
import com.jaltenix.android.data.network.models.SpotLightVideoResult;
import com.jaltenix.android.error.ApiException;
import com.jaltenix.android.ui.widgets.PaginationImpl;
import com.jaltenix.android.utils.ConstantsManager;
import com.jaltenix.android.utils.SchedulerTransformers;

public class LandingVideoPresenter extends BasePresenter2<VideosListContract.Presenter> implements VideosListContract.View2 {

    /**
     * Every callback checks view for null, so a response or state change arriving after the view
     * detaches does nothing.
     */
    private PaginationImpl<GetRecommendedVideosResult> pagination = new PaginationImpl<>(new PaginationImpl.Callbacks() {
        @Override
        public void hideErrorLayout() {
            if (view != null) {
                view.showError();
            }
        }

        @Override
        public void hideListFooterLayout() {
            if (view != null) {
                view.hideProgress();
            }
        }

        @Override
        public void showErrorLayout(ApiException exception) {
            if (view != null) {
                view.showError(exception);
            }
        }

        @Override
        public void loadPage(int pageNumber, int start) {
            requestPage(start);
        }

        @Override
        public void showListFooterLayout() {
            if (view != null) {
                view.showLoading();
            }
        }

        @Override
        public void hideRefreshLayout() {

        }

        @Override
        public void hideProgressLayout() {
            if (view != null) {
                view.hideLoading();
            }
        }

        @Override
        public void clearList() {
            if (view != null) {
                view.showEmptyState();
            }
        }

        @Override
        public void showProgressLayout() {
            if (view != null) {
                view.showProgress();
            }
        }

        @Override
        public void handleResult(Object o, int start) {
            showVideoResult((GetRecommendedVideosResult) o, start);
        }

        // Results are shown only when the status is ok. A non-empty list is placed at offset skip,
        // an empty first page (skip 0) shows an error with a null exception, and an empty later
        // page is ignored.
        void showVideoResult(GetRecommendedVideosResult result, int skip) {
            if (view != null) {
                if (result.getStatus().isOk()) {
                    if (result.getList().size() > 0) {
                        view.showVideosAt(result.getList(), skip);
                    } else if (skip == 0) {
                        view.showError(null);
                    }
                }
            }
        }
    });

    private void requestPage(int start) {

        // The request carries the start offset as a string, the currently selected city id and the
        // current time in whole seconds. The observer for that start comes from the helper, which
        // routes the answer back to handleResult.
        addDisposable(
                RetrofitApiService.getApiClient().getWebseries(
                        String.valueOf(start), ConstantsManager.getSelectedCityId(), String.valueOf(System.currentTimeMillis() / 1000L))
                        .compose(SchedulerTransformers.ioToMainObservable())
                        .subscribeWith(pagination.getDisposableObserver(start))
        );
    }
    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Pagination state goes into a separate bundle stored under "DATA", so its keys cannot
        // clash with anything the base class writes into outState.
        Bundle bundle = new Bundle();
        pagination.onSavedInstance(bundle);
        outState.putBundle("DATA", bundle);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // The nested bundle can be absent when nothing was saved under "DATA"; restore is then
        // skipped rather than handing null to the helper.
        Bundle b = savedInstanceState.getBundle("DATA");
        if (b != null) {
            pagination.onRestoreInstance(b);
        }
    }

    @Override
    public void onResume() {
        pagination.continueLastRequestIfPending();
    }

    public void loadSpotLightVideo() {
        addDisposable(RetrofitApiService.getApiClient().getSpotLightVideo(ConstantsManager.getSelectedCityId())
                .compose(SchedulerTransformers.ioToMainObservable())
                .subscribeWith(new ApiSubscriber() {
                    @Override
                    public void onAPISuccess(Object object) {
                        handleSpotLightResult((SpotLightVideoResult) object);
                    }

                    // Failures of the spotlight request are ignored, and the view keeps whatever
                    // it already shows.
                    @Override
                    public void onAPIError(ApiException error) {
                    }

                    @Override
                    public void onComplete() {

                    }

                    void handleSpotLightResult(SpotLightVideoResult result) {
                        if (view != null) {
                            view.showVideos(result.getVideoSpotLight());
                        }
                    }
                }));
    }

    public void loadLatestVideos() {

        // Sends the selected city id, the literal 8, the string "landing" and the current time in
        // whole seconds.
        addDisposable(RetrofitApiService.getApiClient().getLatestVideos(ConstantsManager.getSelectedCityId(), 8, "landing", String.valueOf(System.currentTimeMillis() / 1000L))
                .compose(SchedulerTransformers.ioToMainObservable())
                .subscribeWith(new ApiSubscriber() {
                    @Override
                    public void onAPISuccess(Object object) {
                        handleLatestVideos((GetContentListVideoResult) object);
                    }

                    @Override
                    public void onAPIError(ApiException error) {

                    }

                    @Override
                    public void onComplete() {

                    }
                    void handleLatestVideos(GetContentListVideoResult result) {
                        if (view != null) {
                            // Latest videos go to showMoreVideos, separate from the paged list
                            // shown through showVideosAt.
                            view.showMoreVideos(result.getList());
                        }
                    }
                }));
    }

    public void refresh() {
        // reset runs first so that loadData works from cleared paging state.
        pagination.reset();
        pagination.loadData();
    }
}
