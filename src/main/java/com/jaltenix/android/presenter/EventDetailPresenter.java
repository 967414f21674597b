/*
 * Loads one event's details and a short list of recent stories from the API and hands each result
 * to the view. Both loads run on the I/O scheduler and deliver on the main thread, and each
 * subscription is registered through addDisposable. Both results are passed to the view only when
 * it is not null. The event id lives in a field set by the constructor or setEventId and is read
 * when loadEventDetails runs.
 */
package com.jaltenix.android.presenter;

import com.jaltenix.android.base.BasePresenter2;
import com.jaltenix.android.contracts.EventContract.Presenter;
import com.jaltenix.android.contracts.EventContract.View2;
import com.jaltenix.android.data.network.RetrofitApiService;
import com.jaltenix.android.data.network.callbacks.ApiSubscriber;
import com.jaltenix.android.data.network.models.EventDetailResult;
import com.jaltenix.android.data.network.models.GetContentListResult;
import com.jaltenix.android.error.ApiException;
import com.jaltenix.android.utils.DebugLog;
import com.jaltenix.android.utils.SchedulerTransformers;

import io.reactivex.disposables.Disposable;

public class EventDetailPresenter extends BasePresenter2<Presenter> implements View2 {

    /**
     * Read at request time, so setEventId affects only later loadEventDetails calls, not a request
     * already in flight.
     */
    String eventId;

    public EventDetailPresenter(String eventId){
        this.eventId = eventId;
    }

    public void setEventId(String eventId){
        this.eventId = eventId;
    }

    public void loadEventDetails(){
        Disposable disposable = RetrofitApiService.getApiClient().getEventDetails(eventId)
                .compose(SchedulerTransformers.ioToMainObservable())
                .subscribeWith(new ApiSubscriber<EventDetailResult>() {
                    @Override
                    public void onAPISuccess(EventDetailResult result) {
                        if(view != null){
                            view.showEventType(result.getData());
                        }
                    }

                    @Override
                    public void onAPIError(ApiException e) {
                        if(view != null){
                            // Detail failures reach the view as a message with the exception text;
                            // recent-story failures below are only logged.
                            view.showMessage(e.getMessage());
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });

        addDisposable(disposable);

    }

    public void loadRecentStories(){
        // Always asks for 5 recent stories; this request does not use eventId.
        Disposable disposable = RetrofitApiService.getApiClient().getRecentStories(5)
                .compose(SchedulerTransformers.ioToMainObservable())
                .subscribeWith(new ApiSubscriber<GetContentListResult>() {
                    @Override
                    public void onAPISuccess(GetContentListResult result) {
                        // Logs the list size before the view check, so the count is logged even
                        // when no view is attached.
                        DebugLog.log("Enities size " + result.getList().size());

                        if(view != null){
                            view.showEvents(result.getList());
                        }
                    }

                    @Override
                    public void onAPIError(ApiException e) {
                        DebugLog.log("RetrofitException " + e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                        DebugLog.log("complete");
                    }
                });

        addDisposable(disposable);
    }


}
