/*
 * Loads the detail of one new entity and a short list of similar restaurants for a
 * WhatshotNewEntityContract view, and reports shares. Both loaders cast the untyped onAPISuccess
 * payload, cache non-empty data in WhatsHotApplication before passing it to the view, and register
 * their subscription through addDisposable. Missing or empty data becomes an ApiException built
 * from a null BaseResult and is routed to the same subscriber's onAPIError.
 */
package com.jaltenix.android.presenter;

import com.jaltenix.android.application.WhatsHotApplication;
import com.jaltenix.android.base.BasePresenter2;
import com.jaltenix.android.contracts.WhatshotNewEntityContract;
import com.jaltenix.android.data.network.RetrofitApiService;
import com.jaltenix.android.data.network.callbacks.ApiSubscriber;
import com.jaltenix.android.data.network.models.BaseResult;
import com.jaltenix.android.data.network.models.GetEntitiesRestaurantListResult;
import com.jaltenix.android.data.network.models.StoryLatestDetailResult;
import com.jaltenix.android.datatypes.WhatshotNewEntities;
import com.jaltenix.android.error.ApiException;
import com.jaltenix.android.utils.AppUtils;
import com.jaltenix.android.utils.SchedulerTransformers;

import java.util.ArrayList;

public class StoryPresenter extends BasePresenter2<WhatshotNewEntityContract.Presenter> implements
        WhatshotNewEntityContract.View2 {
    public static final String TAG = StoryPresenter.class.getSimpleName();

    /**
     * Requests similar restaurants with the "content" literal, a count of "5" and a whole-second
     * timestamp. Empty lists and failures only print a stack trace, so the view receives nothing
     * in those cases.
     */
    public void loadSimilarRestaurants(String slug) {
        io.reactivex.disposables.Disposable disposable = RetrofitApiService.getApiClient().getSimilarRestaurant(slug, "content", "5",
                String.valueOf(System.currentTimeMillis() / 1000L)).compose(SchedulerTransformers
                .ioToMainObservable()).subscribeWith(new ApiSubscriber() {
            public void onResult(GetEntitiesRestaurantListResult result) {
                if (!AppUtils.isEmptyObject(result.getList())) {
                    final ArrayList<WhatshotNewEntities> stories = result.getList();
                    // The list is cached as one batch through cacheNewEntitiesBatch, while
                    // loadStoryDetail caches a single entity with cacheNewEntities.
                    WhatsHotApplication.cacheNewEntitiesBatch(stories);
                    view.showNewEntities(stories);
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
                onResult((GetEntitiesRestaurantListResult) obj);
            }

            @Override
            public void onComplete() {
            }
        });
        addDisposable(disposable);
    }

    /**
     * Fetches one entity by type and id. A null data field is shown on the view as an error, and
     * onComplete still hides progress afterwards because that error is raised inside onResult.
     */
    public void loadStoryDetail(String id, String entityType) {
        io.reactivex.disposables.Disposable disposable = RetrofitApiService.getApiClient().getContentResultRes(entityType, id)
                .compose(SchedulerTransformers.ioToMainObservable())
                .subscribeWith(new ApiSubscriber() {
                    public void onResult(StoryLatestDetailResult result) {
                        WhatshotNewEntities story = result.getData();
                        if (story != null) {
                            WhatsHotApplication.cacheNewEntities(story);
                            view.showEntity(story);
                        } else {
                            onAPIError(ApiException.fromBaseResult((BaseResult) null));
                        }
                    }

                    @Override
                    public void onComplete() {
                        view.hideProgress();
                    }

                    @Override
                    public void onAPIError(ApiException error) {
                        // Failures here are shown to the user, unlike the similar-restaurant
                        // loader, which only prints them.
                        view.showError(error);
                    }

                    @Override
                    public void onAPISuccess(Object obj) {
                        onResult((StoryLatestDetailResult) obj);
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
