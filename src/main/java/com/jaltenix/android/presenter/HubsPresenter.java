/*
 * Fetches the hub list for the selected city whenever refresh is called and hands the whole result
 * to the view when one is attached. Failures are ignored.
 */
package com.jaltenix.android.presenter;

import com.jaltenix.android.base.BasePresenter2;
import com.jaltenix.android.contracts.HubsContract.Presenter;
import com.jaltenix.android.contracts.HubsContract.View2;
import com.jaltenix.android.data.network.RetrofitApiService;
import com.jaltenix.android.data.network.callbacks.ApiSubscriber;
import com.jaltenix.android.data.network.models.GetHubsResult;
import com.jaltenix.android.error.ApiException;
import com.jaltenix.android.utils.ConstantsManager;
import com.jaltenix.android.utils.SchedulerTransformers;

import io.reactivex.disposables.Disposable;

public class HubsPresenter extends BasePresenter2<Presenter> implements View2 {

    private void loadHubs() {
        Disposable disposable = RetrofitApiService.getApiClient().getHubs(
                ConstantsManager.getSelectedCityId())
                .compose(SchedulerTransformers.ioToMainObservable())
                .subscribeWith(new ApiSubscriber<GetHubsResult>() {
                    @Override
                    public void onAPISuccess(GetHubsResult result) {

                        if (view != null) {
                            view.showHubs(result);
                        }
                    }

                    @Override
                    public void onAPIError(ApiException e) {

                    }

                    @Override
                    public void onComplete() {

                    }

                });
        // Each refresh adds another subscription; earlier ones are not cancelled here.
        addDisposable(disposable);
    }

    public void refresh() {
        loadHubs();
    }

}
