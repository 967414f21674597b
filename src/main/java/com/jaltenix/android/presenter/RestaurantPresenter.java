/*
 * Loads data for one restaurant screen through the API client. The restaurant id is passed to each
 * call and is not stored. The detail request fills the main entity, while the similar,
 * latest-stories and nearby requests each fill a different view list, namely showNewEntities,
 * showMoreEntities and showFeatured. In those three list loaders an empty or null list is sent to
 * their own onAPIError, which only prints the trace, so the view is left as it was. Each
 * subscription goes to addDisposable on the base presenter.
 */
package com.jaltenix.android.presenter;

import com.jaltenix.android.application.WhatsHotApplication;
import com.jaltenix.android.base.BasePresenter2;
import com.jaltenix.android.contracts.NewEntitiesPresenterContract;
import com.jaltenix.android.data.network.RetrofitApiService;
import com.jaltenix.android.data.network.models.BaseResult;
import com.jaltenix.android.data.network.models.GetEntitiesRestaurantListResult;
import com.jaltenix.android.data.network.models.PlacesDetailPageResult;
import com.jaltenix.android.data.network.callbacks.ApiSubscriber;
import com.jaltenix.android.datatypes.WhatshotNewEntities;
import com.jaltenix.android.error.ApiException;
import com.jaltenix.android.utils.AppUtils;
import com.jaltenix.android.utils.DebugLog;
import com.jaltenix.android.utils.SchedulerTransformers;

import java.util.ArrayList;

import io.reactivex.disposables.Disposable;

public class RestaurantPresenter extends BasePresenter2<NewEntitiesPresenterContract.Presenter>
        implements NewEntitiesPresenterContract.View2 {

    public void loadSimilarRestaurants(String restaurantId) {
        // Asks for at most "4" similar restaurants of type "place", with the current time in
        // seconds, such as "12345" for 12345678 ms.
        Disposable disposable = RetrofitApiService.getApiClient()
                .getSimilarRestaurant(restaurantId, "place", "4", String.valueOf(System.currentTimeMillis() / 1000))
                .compose(SchedulerTransformers.ioToMainObservable())
                .subscribeWith(new ApiSubscriber<GetEntitiesRestaurantListResult>() {
                    @Override
                    public void onAPISuccess(GetEntitiesRestaurantListResult result) {
                        // Entries are shown only when the list is non-empty. They are cached
                        // before the view gets them.
                        if (!AppUtils.isEmptyObject(result.getList())) {
                            ArrayList<WhatshotNewEntities> entities = result.getList();
                            WhatsHotApplication.cacheNewEntitiesBatch(entities);
                            view.showNewEntities(entities);
                        } else {
                            // There is no server result to wrap here, so fromBaseResult gets a null
                            // BaseResult.
                            onAPIError(ApiException.fromBaseResult((BaseResult) null));
                        }
                    }

                    @Override
                    public void onAPIError(ApiException error) {
                        // This is reached both from API failures and from the empty-list branch
                        // above. It only prints, so the similar-restaurants slot stays as it was.
                        error.printStackTrace();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
        addDisposable(disposable);
    }

    public void loadRestaurantDetail(String restaurantId, String subCat) {
        // Fetches the detail for the given sub-category, with an empty string as the third
        // argument and the time in seconds as the fourth.
        Disposable disposable = RetrofitApiService.getApiClient()
                .getPlacesDetails(restaurantId, subCat, "", String.valueOf(System
                        .currentTimeMillis() / 1000))
                .compose(SchedulerTransformers.ioToMainObservable())
                .subscribeWith(new ApiSubscriber<PlacesDetailPageResult>() {
                    @Override
                    public void onAPISuccess(PlacesDetailPageResult result) {
                        WhatshotNewEntities entity = result.getData();
                        // The entity is shown only when a view is set. onComplete hides the
                        // progress indicator afterward.
                        if (view != null) {
                            view.showEntity(entity);
                        }

                    }

                    @Override
                    public void onAPIError(ApiException error) {
                        DebugLog.assertNotNull(error);
                        // Detail errors go to the view. The list loaders in this class only print
                        // their errors.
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

    public void loadLatestStoriesRestaurant(String restaurantId) {
        // Asks for the latest "5" items of type "content" for this restaurant. No timestamp is
        // sent with this request.
        Disposable disposable = RetrofitApiService.getApiClient()
                .getLatestStoriesRestaurant(restaurantId, "content", "5")
                .compose(SchedulerTransformers.ioToMainObservable())
                .subscribeWith(new ApiSubscriber<GetEntitiesRestaurantListResult>() {
                    @Override
                    public void onAPISuccess(GetEntitiesRestaurantListResult result) {
                        if (!AppUtils.isEmptyObject(result.getList())) {
                            ArrayList<WhatshotNewEntities> entities = result.getList();
                            WhatsHotApplication.cacheNewEntitiesBatch(entities);
                            view.showMoreEntities(entities);
                        } else {
                            // An empty list becomes an ApiException built from no server result,
                            // and this class's onAPIError then only prints it.
                            onAPIError(ApiException.fromBaseResult((BaseResult) null));
                        }
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onAPIError(ApiException error) {
                        error.printStackTrace();
                    }
                });
        addDisposable(disposable);
    }

    public void loadRestaurantUrl(String restaurantId, String type) {
        // The caller supplies the share type, which the place presenter fixes to "place".
        addDisposable(AppUtils.shareUrlRemote(restaurantId, type));
    }

    public void loadNearbyRestaurants(String restaurantId) {
        // The limit of "4" is sent as a string, and now holds the current time in whole seconds.
        String limit = "4";
        String now = String.valueOf(System.currentTimeMillis() / 1000);
        Disposable disposable = RetrofitApiService.getApiClient()
                .getNearbyPlacesRestaurant(restaurantId, limit, now)
                .compose(SchedulerTransformers.ioToMainObservable())
                .subscribeWith(new ApiSubscriber<GetEntitiesRestaurantListResult>() {
                    @Override
                    public void onAPISuccess(GetEntitiesRestaurantListResult result) {
                        if (!AppUtils.isEmptyObject(result.getList())) {
                            ArrayList<WhatshotNewEntities> entities = result.getList();
                            WhatsHotApplication.cacheNewEntitiesBatch(entities);
                            // Nearby restaurants fill the featured slot of the view, not the
                            // similar-entities slot.
                            view.showFeatured(entities);
                        } else {
                            onAPIError(ApiException.fromBaseResult((BaseResult) null));
                        }
                    }

                    @Override
                    public void onAPIError(ApiException error) {
                        error.printStackTrace();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
        addDisposable(disposable);

    }


}
