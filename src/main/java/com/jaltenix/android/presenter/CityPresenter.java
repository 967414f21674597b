/*
 * Sends a chosen city to the server and, on success, tells the view to show that city. Progress is
 * shown before the request and hidden on completion, and failures are shown as errors.
 */
package com.jaltenix.android.presenter;

import com.jaltenix.android.base.BasePresenter2;
import com.jaltenix.android.contracts.CityContract;
import com.jaltenix.android.data.db.daomodels.CityModel;
import com.jaltenix.android.data.network.RetrofitApiService;
import com.jaltenix.android.data.network.callbacks.ApiSubscriber;
import com.jaltenix.android.data.network.models.UserDetailResult;
import com.jaltenix.android.error.ApiException;
import com.jaltenix.android.utils.SchedulerTransformers;

public class CityPresenter extends BasePresenter2<CityContract.Presenter> implements CityContract.View2 {
    public static final String TAG = CityPresenter.class.getSimpleName();

    public void setCity(final CityModel city) {

        // view is used without a null check here and in the error and completion callbacks, so
        // setCity needs an attached view.
        view.showProgress();

        addDisposable(RetrofitApiService.getApiClient()
                .setCity(city.getId())
                .compose(SchedulerTransformers.<UserDetailResult>ioToMainObservable())
                .subscribeWith(new ApiSubscriber() {
                    @Override
                    public void onAPISuccess(Object o) {
                        handleSetCity((UserDetailResult) o);
                    }

                    @Override
                    public void onAPIError(ApiException error) {
                        view.showError(error);

                        error.printStackTrace();
                    }

                    @Override
                    public void onComplete() {
                        view.hideProgress();
                    }

                    // The server response is not read; the city shown is the argument that setCity
                    // captured.
                    public void handleSetCity(UserDetailResult result) {
                        if (view != null) {
                            view.showCity(city);
                        }
                    }
                }));


    }
}
