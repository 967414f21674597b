/*
 * Loads data for an entity detail screen through three independent API requests: the article
 * itself, similar entities and media entities. Each request is subscribed with an ApiSubscriber,
 * composed with ioToMainObservable and registered through addDisposable. Article failures and
 * missing article data reach the view through showError. Failures and empty lists for the similar
 * and media requests are only printed and never shown. Lists and stories are cached in
 * WhatsHotApplication before the view is updated, and trackShare fires a share-tracking request
 * whose disposable is kept with the others.
 */
package com.jaltenix.android.presenter;

import com.jaltenix.android.application.WhatsHotApplication;
import com.jaltenix.android.base.BasePresenter2;
import com.jaltenix.android.contracts.WhatsHotContract;
import com.jaltenix.android.data.network.RetrofitApiService;
import com.jaltenix.android.data.network.callbacks.ApiSubscriber;
import com.jaltenix.android.data.network.models.ArticlesDetailResult;
import com.jaltenix.android.data.network.models.BaseResult;
import com.jaltenix.android.data.network.models.GetEntitiesListResult;
import com.jaltenix.android.data.network.models.GetEntitiesMediaListResult;
import com.jaltenix.android.datatypes.StoryType;
import com.jaltenix.android.datatypes.WhatsHotEntity;
import com.jaltenix.android.error.ApiException;
import com.jaltenix.android.utils.AppUtils;
import com.jaltenix.android.utils.SchedulerTransformers;

import java.util.ArrayList;

public class EntityDetailPresenter extends BasePresenter2<WhatsHotContract.Presenter> implements WhatsHotContract.View2 {

    public static final String TAG = EntityDetailPresenter.class.getSimpleName();

    /**
     * Sends the entity id, the type "content", the literal "5" and the current time in whole
     * seconds; for example, 12345 ms becomes "12".
     */
    public void loadSimilarEntities(final String id) {
        addDisposable(
                RetrofitApiService.getApiClient().getSimilar(id, "content", "5", String.valueOf(System.currentTimeMillis() / 1000L))
                        .compose(SchedulerTransformers.ioToMainObservable())
                        .subscribeWith(new ApiSubscriber() {
                            @Override
                            public void onAPISuccess(Object object) {
                                handleSimilarEntities((GetEntitiesListResult) object);
                            }

                            @Override
                            public void onAPIError(ApiException error) {
                                // Errors from this request are only printed to the log; the view
                                // is not told.
                                error.printStackTrace();
                            }

                            @Override
                            public void onComplete() {

                            }

                            void handleSimilarEntities(GetEntitiesListResult result) {
                                // An empty or absent list is treated as an error, which for this
                                // request means it is only printed.
                                if (!AppUtils.isEmptyObject(result.getList())) {
                                    ArrayList<WhatsHotEntity> list = result.getList();
                                    WhatsHotApplication.cacheEntityList(list);
                                    view.showEntities(list);
                                } else {
                                    // The cast selects the BaseResult overload of fromBaseResult
                                    // for the null argument, producing an exception with no server
                                    // result behind it.
                                    onAPIError(ApiException.fromBaseResult((BaseResult) null));
                                }
                            }
                        })
        );
    }

    public void loadArticleDetails(String id, String placeId) {
        // Sends an empty string as the third argument and the current time in whole seconds as the
        // fourth.
        addDisposable(RetrofitApiService.getApiClient().getArticlesDetails(id, placeId, "", String.valueOf(System.currentTimeMillis() / 1000L))
                .compose(SchedulerTransformers.ioToMainObservable())
                .subscribeWith(new ApiSubscriber() {
                    @Override
                    public void onAPISuccess(Object object) {
                        handleArticleDetails((ArticlesDetailResult) object);
                    }

                    @Override
                    public void onAPIError(ApiException error) {
                        view.showError(error);
                    }

                    @Override
                    public void onComplete() {
                        view.hideProgress();
                    }

                    void handleArticleDetails(ArticlesDetailResult result) {
                        // getData is cast to StoryType before the null check; a null passes the
                        // cast and falls into the error branch, which shows an error on the view.
                        StoryType entity = (StoryType) result.getData();
                        if (entity != null) {
                            // The story is cached before the view shows it, matching the order
                            // used for entity lists.
                            WhatsHotApplication.cacheStory(entity);
                            view.showEntity(entity);
                        } else {
                            onAPIError(ApiException.fromBaseResult((BaseResult) null));
                        }
                    }
                }));
    }

    public void loadMediaEntities(final String id) {
        addDisposable(
                RetrofitApiService.getApiClient().getMedia(id, "content", String.valueOf(System.currentTimeMillis() / 1000L))
                        .compose(SchedulerTransformers.ioToMainObservable())
                        .subscribeWith(new ApiSubscriber() {
                            @Override
                            public void onAPISuccess(Object object) {
                                handleMediaEntities((GetEntitiesMediaListResult) object);
                            }

                            @Override
                            public void onAPIError(ApiException error) {
                                error.printStackTrace();
                            }

                            @Override
                            public void onComplete() {

                            }

                            void handleMediaEntities(GetEntitiesMediaListResult result) {
                                if (!AppUtils.isEmptyObject(result.getList())) {
                                    ArrayList<WhatsHotEntity> list = result.getList();
                                    WhatsHotApplication.cacheEntityList(list);
                                    // Unlike the similar-entities request, media results go to
                                    // showMoreEntities rather than showEntities.
                                    view.showMoreEntities(list);
                                } else {
                                    onAPIError(ApiException.fromBaseResult((BaseResult) null));
                                }
                            }
                        })
        );
    }

    public void trackShare(String id, String type) {
        // The disposable returned by shareUrlRemote is registered through addDisposable in the
        // same way as the request disposables above.
        addDisposable(AppUtils.shareUrlRemote(id, type));
    }
}
