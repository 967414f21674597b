/*
 * Fetches data for a single place id through the API client and passes the results to the
 * inherited view. The id comes from the constructor or setPlaceId, and each load call reads it
 * when it builds its request, so it must be set before any load. Each load applies the shared
 * scheduler transformer, subscribes, and gives the Disposable to addDisposable from the base
 * presenter. Detail errors reach the view, while failures of the nearby-places request are only
 * printed.
 */
package com.jaltenix.android.presenter;

import com.jaltenix.android.base.BasePresenter2;
import com.jaltenix.android.contracts.PlaceContract;
import com.jaltenix.android.data.network.RetrofitApiService;
import com.jaltenix.android.data.network.models.GetEntitiesListResult;
import com.jaltenix.android.data.network.models.PlaceDetailResult;
import com.jaltenix.android.data.network.callbacks.ApiSubscriber;
import com.jaltenix.android.datatypes.PlaceType;
import com.jaltenix.android.datatypes.WhatsHotEntity;
import com.jaltenix.android.error.ApiException;
import com.jaltenix.android.utils.AppUtils;
import com.jaltenix.android.utils.DebugLog;
import com.jaltenix.android.utils.SchedulerTransformers;

import java.util.ArrayList;

import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;

public class PlacePresenter extends BasePresenter2<PlaceContract.Presenter>
        implements PlaceContract.View2 {

    /**
     * All three loaders read this when they build a request. A change affects only later calls,
     * because the value is copied into each request as it is built.
     */
    private String placeId;

    public PlacePresenter(String placeId) {
        this.placeId = placeId;
    }

    public void setPlaceId(String placeId) {
        this.placeId = placeId;
    }

    public void loadPlaceDetail() {
        // Requests the detail with the fixed type "place". On success the view gets the PlaceType,
        // and onComplete hides the progress indicator.
        Disposable disposable = RetrofitApiService.getApiClient()
                .getPlaceDetail(placeId, "place")
                .compose(SchedulerTransformers.ioToMainObservable())
                .subscribeWith(new ApiSubscriber<PlaceDetailResult>() {
                    @Override
                    public void onAPISuccess(PlaceDetailResult result) {
                        PlaceType p = result.getData();
                        // The view call is skipped when no view is set.
                        if (view != null)
                            view.showPlaceType(p);
                    }

                    @Override
                    public void onAPIError(ApiException error) {
                        DebugLog.assertNotNull(error);
                        view.showError(error);
                        error.printStackTrace();
                    }

                    @Override
                    public void onComplete() {
                        view.hideProgress();
                    }
                });
        addDisposable(disposable);
    }

    public void loadNearbyPlaces() {
        // The API takes the limit as a string, so "5" asks for at most five nearby places.
        String limit = "5";
        // Current Unix time in seconds
        String now = String.valueOf(System.currentTimeMillis() / 1000);
        // Integer division drops the milliseconds, so 12345678 ms gives now = "12345".
        Disposable disposable = RetrofitApiService.getApiClient()
                .getNearbyPlaces(placeId, limit, now)
                .compose(SchedulerTransformers.ioToMainObservable())
                .subscribeWith(new DisposableObserver<GetEntitiesListResult>() {
                    @Override
                    public void onNext(GetEntitiesListResult results) {
                        // A null result is sent to this observer's own onError, which only prints
                        // the trace, so the view gets no call.
                        if (results != null) {
                            ArrayList<WhatsHotEntity> list = results.getList();
                            view.showEntities(list);
                        } else {
                            onError(new NullPointerException());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
        addDisposable(disposable);
    }

    public void loadPlaceUrl() {
        // Delegates the share-URL request to AppUtils with type "place" and keeps its Disposable
        // with the others.
        addDisposable(AppUtils.shareUrlRemote(placeId, "place"));
    }

}
