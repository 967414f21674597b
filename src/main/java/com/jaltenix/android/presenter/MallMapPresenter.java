/*
 * Issues independent requests for a mall screen: stories for a location, one mall map's details,
 * the places in a category of a guide, the category list, and a share record. Each subscription is
 * registered with addDisposable, and results go to the view through its show methods. The methods
 * share no fields. loadMallPlaces calls showProgress before subscribing, so it needs an attached
 * view.
 */
package com.jaltenix.android.presenter;

import com.jaltenix.android.base.BasePresenter2;
import com.jaltenix.android.contracts.MallGuideContract;
import com.jaltenix.android.data.network.RetrofitApiService;
import com.jaltenix.android.data.network.callbacks.ApiSubscriber;
import com.jaltenix.android.data.network.models.GetMallMapListResult;
import com.jaltenix.android.data.network.models.GetMallPlacesListResult;
import com.jaltenix.android.data.network.models.MallCategoriesResult;
import com.jaltenix.android.data.network.models.MallMapDetailResult;
import com.jaltenix.android.datatypes.WhatshotMallGuideType;
import com.jaltenix.android.error.ApiException;
import com.jaltenix.android.utils.AppUtils;
import com.jaltenix.android.utils.DebugLog;
import com.jaltenix.android.utils.SchedulerTransformers;

public class MallMapPresenter extends BasePresenter2<MallGuideContract.Presenter> implements MallGuideContract.View2 {


    /**
     * Stories for the location arrive as a mall map list and go to showMallGuides while a view is
     * set.
     */
    public void loadStories(String location) {
        // The second argument is always the fixed string "5". Errors are only printed and
        // nothing is shown.
        addDisposable(RetrofitApiService.getApiClient()
                .getStories(location, "5")
                .compose(SchedulerTransformers.<GetMallMapListResult>ioToMainObservable())
                .subscribeWith(new ApiSubscriber() {

                    @Override
                    public void onAPISuccess(Object object) {
                        handleStories((GetMallMapListResult) object);
                    }

                    @Override
                    public void onAPIError(ApiException error) {
                        error.printStackTrace();

                    }

                    @Override
                    public void onComplete() {

                    }

                    public void handleStories(GetMallMapListResult result) {


                        if (view != null) {
                            view.showMallGuides(result.getMallMapList());

                        }

                    }
                }));
    }

    /**
     * Sends the city and story id with an empty third argument and the current time in whole
     * seconds. No progress is shown here, though completion calls hideProgress.
     */
    public void loadMallMapDetails(String cityHyphen, String storyId) {


        addDisposable(RetrofitApiService.getApiClient()
                .getMallMapDetails(cityHyphen, storyId, "", String.valueOf(System.currentTimeMillis() / 1000))
                .compose(SchedulerTransformers.<MallMapDetailResult>ioToMainObservable())
                .subscribeWith(new ApiSubscriber() {


                    @Override
                    public void onAPISuccess(Object object) {
                        handleMallMapDetails((MallMapDetailResult) object);
                    }

                    @Override
                    public void onAPIError(ApiException error) {
                        // DebugLog.assertNotNull checks the error before view.showError; on this
                        // path view is used without the null check the success handler makes.
                        DebugLog.assertNotNull(error);
                        view.showError(error);

                        error.printStackTrace();

                    }

                    @Override
                    public void onComplete() {
                        // hideProgress runs only on completion. The error path shows the error
                        // instead.
                        view.hideProgress();
                    }

                    public void handleMallMapDetails(MallMapDetailResult result) {

                        // The guide is passed to showMallGuide exactly as getData returns it.
                        WhatshotMallGuideType guide = result.getData();


                        if (view != null) {
                            view.showMallGuide(guide);
                        }


                    }
                }));
    }

    /**
     * view.showProgress runs before subscribing and without a null check, so the view must be
     * attached when this is called.
     */
    public void loadMallPlaces(String categoryId, String mallGuideId) {


        // Progress is shown before subscribing. onComplete and onAPIError call hideProgress, and
        // errors are shown.
        view.showProgress();


        addDisposable(RetrofitApiService.getApiClient()
                .getMallPlaces(categoryId, mallGuideId, String.valueOf(System.currentTimeMillis() / 1000))
                .compose(SchedulerTransformers.<GetMallPlacesListResult>ioToMainObservable())
                .subscribeWith(new ApiSubscriber() {

                    @Override
                    public void onAPISuccess(Object object) {
                        handleMallPlaces((GetMallPlacesListResult) object);

                    }

                    @Override
                    public void onAPIError(ApiException error) {
                        // Progress is hidden here as well as in onComplete, so the failure path
                        // also clears the indicator.
                        if (view != null) {
                            view.hideProgress();
                            view.showError(error);
                        }
                    }

                    @Override
                    public void onComplete() {
                        view.hideProgress();
                    }

                    public void handleMallPlaces(GetMallPlacesListResult result) {
                        if (view != null) {
                            // The places list is read through getMallMapList on
                            // GetMallPlacesListResult.
                            view.showEntities(result.getMallMapList());
                        }
                    }
                }));


    }

    /**
     * Takes the subscription from AppUtils.shareUrlRemote and registers it with addDisposable like
     * the other requests.
     */
    public void trackShare(String id, String type) {

        // Records the share of this id and type on the server.
        addDisposable(AppUtils.shareUrlRemote(id, type));
    }

    /**
     * Requests the category list with no parameters. Failures are dropped, and categories go to
     * showCategories only while a view is set.
     */
    public void loadMallCategories() {


        addDisposable(RetrofitApiService.getApiClient()
                .getMallCatagory()
                .compose(SchedulerTransformers.<MallCategoriesResult>ioToMainObservable())
                .subscribeWith(new ApiSubscriber() {

                    @Override
                    public void onAPISuccess(Object object) {
                        handleMallCategories((MallCategoriesResult) object);

                    }

                    @Override
                    public void onAPIError(ApiException error) {

                    }

                    @Override
                    public void onComplete() {

                    }

                    public void handleMallCategories(MallCategoriesResult result) {

                        if (view != null) {
                            view.showCategories(result.getMallCategories());
                        }


                    }
                }));


    }
}
