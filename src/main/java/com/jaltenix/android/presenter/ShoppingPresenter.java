/*
 * Loads the data for one shopping screen from a shopping id passed to each call. The detail
 * request shows a ShoppingType. The similar, latest-stories and nearby requests each fill a
 * separate view list, namely showEntities, showFeaturedEntities and showSearchEntities. In those
 * three list loaders an empty list is sent to their own onAPIError, which only prints, so the view
 * is left as it was. Every view call here first checks that a view is set. Each subscription goes
 * to addDisposable from the base presenter.
 */
package com.jaltenix.android.presenter;

import com.jaltenix.android.application.WhatsHotApplication;
import com.jaltenix.android.base.BasePresenter2;
import com.jaltenix.android.contracts.ShoppingContract;
import com.jaltenix.android.data.network.RetrofitApiService;
import com.jaltenix.android.data.network.models.BaseResult;
import com.jaltenix.android.data.network.models.GetEntitiesListResult;
import com.jaltenix.android.data.network.models.ShoppingDetailResult;
import com.jaltenix.android.data.network.callbacks.ApiSubscriber;
import com.jaltenix.android.datatypes.ShoppingType;
import com.jaltenix.android.datatypes.WhatsHotEntity;
import com.jaltenix.android.error.ApiException;
import com.jaltenix.android.utils.AppUtils;
import com.jaltenix.android.utils.DebugLog;
import com.jaltenix.android.utils.SchedulerTransformers;

import java.util.ArrayList;

import io.reactivex.disposables.Disposable;

public class ShoppingPresenter extends BasePresenter2<ShoppingContract.ShoppingView>
        implements ShoppingContract.ShoppingBaseView {

    public void loadSimilarShopping(String shoppingId) {
        // Asks for at most "4" similar items of type "place", with the time in seconds, so
        // 12345678 ms gives "12345".
        Disposable disposable = RetrofitApiService.getApiClient()
                .getSimilar(shoppingId, "place", "4", String.valueOf(System.currentTimeMillis() / 1000))
                .compose(SchedulerTransformers.ioToMainObservable())
                .subscribeWith(new ApiSubscriber<GetEntitiesListResult>() {
                    @Override
                    public void onAPISuccess(GetEntitiesListResult result) {
                        if (!AppUtils.isEmptyObject(result.getList())) {
                            ArrayList<WhatsHotEntity> entities = result.getList();
                            // List results are cached with cacheEntityList, the same call the
                            // search presenter uses, and not with the restaurant batch cache.
                            WhatsHotApplication.cacheEntityList(entities);
                            if (view != null)
                                view.showEntities(entities);
                        } else {
                            // No server result exists for an empty list, so the exception is built
                            // from a null BaseResult and only printed.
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

    public void loadShoppingDetail(String shoppingId, String subCat) {
        // The detail request sends the sub-category, an empty third argument and the time in
        // seconds.
        Disposable disposable = RetrofitApiService.getApiClient()
                .getShoppingDetail(shoppingId, subCat, "", String.valueOf(System
                        .currentTimeMillis() / 1000))
                .compose(SchedulerTransformers.ioToMainObservable())
                .subscribeWith(new ApiSubscriber<ShoppingDetailResult>() {
                    @Override
                    public void onAPISuccess(ShoppingDetailResult result) {
                        ShoppingType p = result.getData();
                        if (view != null)
                            view.showShoppingType(p);
                    }

                    @Override
                    public void onAPIError(ApiException error) {
                        // Unlike the list loaders, detail errors are shown on the view and also
                        // printed.
                        DebugLog.assertNotNull(error);
                        if (view != null)
                            view.showError(error);
                        error.printStackTrace();
                    }

                    @Override
                    public void onComplete() {
                        // Hides the progress indicator after the detail stream finishes.
                        if (view != null)
                            view.hideProgress();
                    }
                });

        addDisposable(disposable);
    }

    public void loadLatestStoriesShopping(String shoppingId) {
        // Asks for the latest "5" items of type "content". No timestamp is sent.
        Disposable disposable = RetrofitApiService.getApiClient()
                .getLatestStoriesShopping(shoppingId, "content", "5")
                .compose(SchedulerTransformers.ioToMainObservable())
                .subscribeWith(new ApiSubscriber<GetEntitiesListResult>() {
                    @Override
                    public void onAPISuccess(GetEntitiesListResult result) {
                        if (!AppUtils.isEmptyObject(result.getList())) {
                            ArrayList<WhatsHotEntity> entities = result.getList();
                            WhatsHotApplication.cacheEntityList(entities);
                            if (view != null)
                                view.showFeaturedEntities(entities);
                        } else {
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

    public void loadShoppingUrl(String shoppingId, String type) {
        // The share type comes from the caller. AppUtils builds the request, and its Disposable is
        // kept with the others.
        addDisposable(AppUtils.shareUrlRemote(shoppingId, type));
    }

    public void loadNearbyShopping(String shoppingId) {
        // At most "5" nearby items are requested, with now in whole seconds.
        String limit = "5";
        String now = String.valueOf(System.currentTimeMillis() / 1000);
        // This uses the same nearby endpoint and limit as the place presenter, with the shopping
        // id as the first argument.
        Disposable disposable = RetrofitApiService.getApiClient()
                .getNearbyPlaces(shoppingId, limit, now)
                .compose(SchedulerTransformers.ioToMainObservable())
                .subscribeWith(new ApiSubscriber<GetEntitiesListResult>() {
                    @Override
                    public void onAPISuccess(GetEntitiesListResult result) {
                        if (!AppUtils.isEmptyObject(result.getList())) {
                            ArrayList<WhatsHotEntity> entities = result.getList();
                            WhatsHotApplication.cacheEntityList(entities);
                            if (view != null)
                                view.showSearchEntities(entities);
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
