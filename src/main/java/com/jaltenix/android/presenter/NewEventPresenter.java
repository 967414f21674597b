/*
 * Loads a "newevent" item's details, a list of similar items and a list of latest items, and
 * records shares. Each load runs on the I/O scheduler, delivers on the main thread and is
 * registered through addDisposable. The three loads are independent and can be called in any
 * order. The two list loads cache non-empty results in WhatsHotApplication before showing them,
 * and treat an empty list as an error that is only printed. Detail errors reach the view.
 */
package com.jaltenix.android.presenter;

import com.jaltenix.android.application.WhatsHotApplication;
import com.jaltenix.android.base.BasePresenter2;
import com.jaltenix.android.contracts.NewEventContract.Presenter;
import com.jaltenix.android.contracts.NewEventContract.View2;
import com.jaltenix.android.data.network.RetrofitApiService;
import com.jaltenix.android.data.network.callbacks.ApiSubscriber;
import com.jaltenix.android.data.network.models.GetEntitiesListResult;
import com.jaltenix.android.data.network.models.NewEventDetailResult;
import com.jaltenix.android.datatypes.NewEventType;
import com.jaltenix.android.datatypes.WhatsHotEntity;
import com.jaltenix.android.error.ApiException;
import com.jaltenix.android.utils.AppUtils;
import com.jaltenix.android.utils.DebugLog;
import com.jaltenix.android.utils.SchedulerTransformers;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

public class NewEventPresenter extends BasePresenter2<Presenter> implements View2 {

    public void loadSimilarEvents(String dataKey) {
        // The current time in whole seconds as a string, so 1,500 ms gives "1"; it is sent as the
        // last argument with a count of "5".
        String end = String.valueOf(System.currentTimeMillis() / 1000);
        Disposable disposable =

                RetrofitApiService.getApiClient().getSimilar(
                        dataKey, "newevent", "5", end)
                        .compose(SchedulerTransformers.ioToMainObservable())
                        .subscribeWith(new ApiSubscriber<GetEntitiesListResult>() {
                            @Override
                            public void onAPISuccess(GetEntitiesListResult result) {
                                // A list that AppUtils.isEmptyObject rejects is routed into
                                // onAPIError below, with an exception built from a null result.
                                // The view gets nothing and only a stack trace is printed.
                                if (!AppUtils.isEmptyObject(result.getList())) {
                                    ArrayList<WhatsHotEntity> newEvents = result.getList();
                                    WhatsHotApplication.cacheEntityList(newEvents);
                                    // Similar items go to showEvents, while latest events below go
                                    // to showMoreEvents.
                                    view.showEvents(newEvents);
                                } else {
                                    onAPIError(ApiException.fromBaseResult(null));
                                }
                            }

                            @Override
                            public void onAPIError(ApiException e) {
                                e.printStackTrace();

                            }

                            @Override
                            public void onComplete() {

                            }

                        });
        addDisposable(disposable);
    }


    public void loadNewEventDetail(String dataKey, String contentId) {
        Disposable disposable =
                RetrofitApiService.getApiClient().getNewEventDetail(dataKey, contentId).compose(SchedulerTransformers.ioToMainObservable())
                        .subscribeWith(new ApiSubscriber<NewEventDetailResult>() {
                            @Override
                            public void onAPISuccess(NewEventDetailResult result) {
                                // The detail's data object is passed to showEventType as returned.
                                NewEventType eventType = result.getData();
                                if (view != null) {
                                    view.showEventType(eventType);
                                }
                            }

                            @Override
                            public void onAPIError(ApiException e) {
                                // Errors are shown to the view and printed.
                                DebugLog.assertNotNull(e);
                                view.showError(e);
                                e.printStackTrace();

                            }


                            @Override
                            public void onComplete() {
                                // This completion handler is where progress is hidden.
                                view.hideProgress();
                            }
                        });
        addDisposable(disposable);
    }


    public void loadLatestEvents(String dataKey) {
        Disposable disposable =
                RetrofitApiService.getApiClient().getLatestEvents(dataKey, "newevent", "5")
                        .compose(SchedulerTransformers.ioToMainObservable())
                        .subscribeWith(new ApiSubscriber<GetEntitiesListResult>() {
                            @Override
                            public void onAPISuccess(GetEntitiesListResult result) {
                                if (!AppUtils.isEmptyObject(result.getList())) {
                                    ArrayList<WhatsHotEntity> newEvents = result.getList();
                                    WhatsHotApplication.cacheEntityList(newEvents);
                                    view.showMoreEvents(newEvents);
                                } else {
                                    // Empty results take the same route as in loadSimilarEvents: a
                                    // printed stack trace and no view call.
                                    onAPIError(ApiException.fromBaseResult(null));
                                }
                            }

                            @Override
                            public void onAPIError(ApiException e) {
                                e.printStackTrace();

                            }

                            @Override
                            public void onComplete() {

                            }

                        });
        addDisposable(disposable);
    }


    /**
     * Records the share of this id and type on the server.
     */
    public void trackShare(String id, String type) {
        // The returned Disposable goes through addDisposable, like the requests above.
        addDisposable(AppUtils.shareUrlRemote(id, type));
    }


}
