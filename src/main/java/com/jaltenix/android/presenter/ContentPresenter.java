/*
 * Loads a content item's detail, its similar items and its media for a WhatsHotStoryContract view,
 * and reports shares. Each loader subscribes through the io-to-main transformer and casts the
 * untyped onAPISuccess payload to the result type it expects. Non-empty data is cached in
 * WhatsHotApplication before it is handed to the view, and each subscription is registered through
 * addDisposable. A missing or empty payload becomes an ApiException built from a null BaseResult
 * and is routed to the same subscriber's onAPIError, so each call's error handler decides whether
 * the user sees anything.
 */
package com.jaltenix.android.presenter;

import com.jaltenix.android.application.WhatsHotApplication;
import com.jaltenix.android.base.BasePresenter2;
import com.jaltenix.android.contracts.WhatsHotStoryContract;
import com.jaltenix.android.data.network.RetrofitApiService;
import com.jaltenix.android.data.network.callbacks.ApiSubscriber;
import com.jaltenix.android.data.network.models.BaseResult;
import com.jaltenix.android.data.network.models.GetEntitiesListResult;
import com.jaltenix.android.data.network.models.GetEntitiesMediaListResult;
import com.jaltenix.android.data.network.models.StoryDetailResult;
import com.jaltenix.android.datatypes.StoryType;
import com.jaltenix.android.datatypes.WhatsHotEntity;
import com.jaltenix.android.error.ApiException;
import com.jaltenix.android.utils.AppUtils;
import com.jaltenix.android.utils.SchedulerTransformers;

import java.util.ArrayList;

public class ContentPresenter extends BasePresenter2<WhatsHotStoryContract.Presenter> implements
        WhatsHotStoryContract.View2 {
    public static final String TAG = ContentPresenter.class.getSimpleName();

    /**
     * The count is sent as "5", with a whole-second timestamp. An empty list goes to onAPIError,
     * which only prints the error and never updates the view.
     */
    public void loadSimilarEntities(String slug) {
        io.reactivex.disposables.Disposable disposable = RetrofitApiService.getApiClient().getSimilar(slug, "content", "5",
                String.valueOf(System.currentTimeMillis() / 1000L)).compose(SchedulerTransformers
                .ioToMainObservable()).subscribeWith(new ApiSubscriber() {
            // Caching runs before showStories, so the application cache already holds the list
            // when the view receives it.
            public void onResult(GetEntitiesListResult result) {
                if (!AppUtils.isEmptyObject(result.getList())) {
                    final ArrayList<WhatsHotEntity> stories = result.getList();
                    WhatsHotApplication.cacheEntityList(stories);
                    view.showStories(stories);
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
                onResult((GetEntitiesListResult) obj);
            }

            @Override
            public void onComplete() {
            }
        });
        addDisposable(disposable);
    }

    /**
     * Fetches one content item by entity type and id. A null data field is sent to onAPIError,
     * which shows the error on the view.
     */
    public void loadContentDetail(String id, String entityType) {
        io.reactivex.disposables.Disposable disposable = RetrofitApiService.getApiClient().getContentResult(entityType, id)
                .compose(SchedulerTransformers.ioToMainObservable())
                .subscribeWith(new ApiSubscriber() {
                    public void onResult(StoryDetailResult result) {
                        StoryType story = result.getData();
                        if (story != null) {
                            WhatsHotApplication.cacheStory(story);
                            view.showStoryType(story);
                        } else {
                            onAPIError(ApiException.fromBaseResult((BaseResult) null));
                        }
                    }

                    @Override
                    public void onComplete() {
                        // Progress is hidden only here, so this also runs on completion when
                        // onResult has routed a null story to onAPIError, because that error is
                        // raised inside onResult and not by the stream.
                        view.hideProgress();
                    }

                    @Override
                    public void onAPIError(ApiException error) {
                        // Failures here, including the one made for a null data field, are shown
                        // to the user, unlike the similar-items and media loaders, which only
                        // print them.
                        view.showError(error);
                    }

                    @Override
                    public void onAPISuccess(Object obj) {
                        onResult((StoryDetailResult) obj);
                    }
                });
        addDisposable(disposable);
    }

    /**
     * Fetches media for the slug with the "content" literal and a whole-second timestamp (9999 ms
     * becomes "9"); unlike loadSimilarEntities, no count is sent. Results go to showMoreStories,
     * while empty lists and failures only print a stack trace and leave the view untouched.
     */
    public void loadMedia(String slug) {
        io.reactivex.disposables.Disposable disposable = RetrofitApiService.getApiClient().getMedia(slug, "content",
                String.valueOf(System.currentTimeMillis() / 1000L)).compose(SchedulerTransformers
                .ioToMainObservable()).subscribeWith(new ApiSubscriber() {
            public void onResult(GetEntitiesMediaListResult result) {
                if (!AppUtils.isEmptyObject(result.getList())) {
                    final ArrayList<WhatsHotEntity> stories = result.getList();
                    WhatsHotApplication.cacheEntityList(stories);
                    view.showMoreStories(stories);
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
                onResult((GetEntitiesMediaListResult) obj);
            }

            @Override
            public void onComplete() {
            }
        });
        addDisposable(disposable);
    }

    /**
     * Records the share of this slug and key on the server.
     */
    public void trackShare(String slug, String key) {
        addDisposable(AppUtils.shareUrlRemote(slug, key));
    }
}
