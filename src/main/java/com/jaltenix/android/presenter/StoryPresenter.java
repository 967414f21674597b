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
     * The count is sent as the string "5", and the timestamp is in whole seconds. An empty or
     * missing list is routed to onAPIError, which does not touch the view, so this list simply
     * stays absent.
     */
    public void loadSimilarRestaurants(String slug) {
        a.c.b.b_2 disposable = RetrofitApiService.getApiClient().getSimilarRestaurant(slug, "content", "5",
                String.valueOf(System.currentTimeMillis() / 1000L)).compose(SchedulerTransformers
                .ioToMainObservable()).subscribeWith(new ApiSubscriber() {
            public void onResult(GetEntitiesRestaurantListResult result) {
                if (!AppUtils.isEmptyObject(result.getList())) {
                    final ArrayList<WhatshotNewEntities> stories = result.getList();
                    // Stories are cached before the view receives them.
                    WhatsHotApplication.cacheNewEntitiesBatch(stories);
                    view.showNewEntities(stories);
                } else {
                    onAPIError(ApiException.fromBaseResult((BaseResult) null));
                }
            }

            @Override
            public void onAPIError(ApiException error) {
                com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(error);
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
     * Missing data in an otherwise successful response is turned into an error and shown through
     * view.showError. onComplete hides loading.
     */
    public void loadStoryDetail(String id, String entityType) {
        a.c.b.b_2 disposable = RetrofitApiService.getApiClient().getContentResultRes(entityType, id)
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
                        view.hideLoading();
                    }

                    @Override
                    public void onAPIError(ApiException error) {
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
     * The key is first turned into a remote share URL, and that URL is used as the slug for the
     * similar-restaurants request.
     */
    public void loadSimilarRestaurantsByKey(String slug, String key) {
        String similarKey = AppUtils.shareUrlRemote(slug, key);
        loadSimilarRestaurants(similarKey);
    }
}
