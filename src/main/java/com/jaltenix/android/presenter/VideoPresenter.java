/*
 * Loads a video's detail and a short list of latest videos for a VideosContract view. Both loaders
 * subscribe through the io-to-main transformer, cast the untyped onAPISuccess payload to the
 * result type they expect, and register their subscription through addDisposable. Only the
 * latest-videos path caches its results in WhatsHotApplication.
 */
package com.jaltenix.android.presenter;

import com.jaltenix.android.application.WhatsHotApplication;
import com.jaltenix.android.base.BasePresenter2;
import com.jaltenix.android.contracts.VideosContract;
import com.jaltenix.android.data.network.RetrofitApiService;
import com.jaltenix.android.data.network.callbacks.ApiSubscriber;
import com.jaltenix.android.data.network.models.BaseResult;
import com.jaltenix.android.data.network.models.GetContentListVideoResult;
import com.jaltenix.android.data.network.models.VideoDetailResult;
import com.jaltenix.android.datatypes.WhatshotVideosEntity;
import com.jaltenix.android.error.ApiException;
import com.jaltenix.android.utils.AppUtils;
import com.jaltenix.android.utils.ConstantsManager;
import com.jaltenix.android.utils.DebugLog;
import com.jaltenix.android.utils.SchedulerTransformers;

import java.util.ArrayList;

public class VideoPresenter extends BasePresenter2<VideosContract.Presenter> implements VideosContract.View2 {

    /**
     * Requests 4 latest videos for the city currently selected in ConstantsManager, with the
     * "details" literal, the slug and a whole-second timestamp (4500 ms becomes "4"). Empty lists
     * are turned into an ApiException and, like request failures, are only printed.
     */
    public void loadLatestVideos(String slug) {
        io.reactivex.disposables.Disposable disposable = RetrofitApiService.getApiClient().getLatestDetailVideos(ConstantsManager.getSelectedCityId(),
                4, "details", slug, String.valueOf(System.currentTimeMillis() / 1000L)).compose(SchedulerTransformers
                .ioToMainObservable()).subscribeWith(new ApiSubscriber() {
            public void onResult(GetContentListVideoResult result) {
                if (!AppUtils.isEmptyObject(result.getList())) {
                    final ArrayList<WhatshotVideosEntity> videos = result.getList();
                    WhatsHotApplication.cacheVideoEntityList(videos);
                    view.showVideos(videos);
                } else {
                    onAPIError(ApiException.fromBaseResult((BaseResult) null));
                }
            }

            @Override
            public void onAPIError(ApiException error) {
                error.printStackTrace();
            }

            @Override
            public void onAPISuccess(Object obj) {
                onResult((GetContentListVideoResult) obj);
            }

            @Override
            public void onComplete() {
            }
        });
        addDisposable(disposable);
    }

    /**
     * Fetches one video by slug with the fixed "webseriesvideo" type and a whole-second timestamp.
     * The outcome reaches the view through showVideo, showError and hideProgress.
     */
    public void loadVideoDetail(String slug, String entityType) {
        io.reactivex.disposables.Disposable disposable = RetrofitApiService.getApiClient().getVideoDetail(slug, "webseriesvideo",
                "", String.valueOf(System.currentTimeMillis() / 1000L)).compose(SchedulerTransformers
                .ioToMainObservable()).subscribeWith(new ApiSubscriber() {
            // Detail results are not cached, and the data is passed to showVideo without a null
            // check, so the view receives null when the payload holds no video.
            public void onResult(VideoDetailResult result) {
                WhatshotVideosEntity video = result.getData();
                if (view != null) {
                    view.showVideo(video);
                }

            }

            @Override
            public void onComplete() {
                view.hideProgress();
            }

            // Errors are both shown on the view and printed. onComplete calls hideProgress
            // without a null check.
            @Override
            public void onAPIError(ApiException error) {
                DebugLog.assertNotNull(error);
                view.showError(error);
                error.printStackTrace();
            }

            @Override
            public void onAPISuccess(Object obj) {
                onResult((VideoDetailResult) obj);
            }
        });
        addDisposable(disposable);
    }


}
