/*
 * Fetches lists of voting cities and passes them to the view. The two entry points differ only in
 * the literal string sent to getVotingCities, "2020" or "2019". Each shows progress before the
 * request, hides it in onComplete and shows the error on the view on failure.
 */
package com.jaltenix.android.presenter;

import com.jaltenix.android.base.BasePresenter2;
import com.jaltenix.android.contracts.VotingCitiesContract;
import com.jaltenix.android.data.network.RetrofitApiService;
import com.jaltenix.android.data.network.callbacks.ApiSubscriber;
import com.jaltenix.android.data.network.models.VotingCitiesDetailResult;
import com.jaltenix.android.error.ApiException;
import com.jaltenix.android.utils.SchedulerTransformers;

public class VotingCitiesPresenter extends BasePresenter2<VotingCitiesContract.Presenter> implements VotingCitiesContract.View2 {

    public static final String TAG = VotingCitiesPresenter.class.getSimpleName();

    public void loadCurrentVotingCities() {
        // Progress is shown synchronously before subscribing, so a view has to be attached when
        // this method is called.
        view.showProgress();
        addDisposable(RetrofitApiService.getApiClient().getVotingCities("2020")
                .compose(SchedulerTransformers.ioToMainObservable())
                .subscribeWith(new ApiSubscriber() {

                    @Override
                    public void onAPISuccess(Object object) {
                        handleVotingCities((VotingCitiesDetailResult) object);
                    }

                    @Override
                    public void onAPIError(ApiException error) {
                        // The error is both shown on the view and printed to the log.
                        view.showError(error);
                        error.printStackTrace();
                    }

                    void handleVotingCities(VotingCitiesDetailResult result) {
                        if (view != null) {
                            // Cities are passed to the view as returned, with no empty-list check.
                            view.showCities(result.getVotingCities());
                        }
                    }

                    @Override
                    public void onComplete() {
                        view.hideProgress();
                    }
                }));
    }

    public void loadPreviousVotingCities() {
        view.showProgress();
        // Same flow as loadCurrentVotingCities, with "2019" as the only changed argument.
        addDisposable(RetrofitApiService.getApiClient().getVotingCities("2019")
                .compose(SchedulerTransformers.ioToMainObservable())
                .subscribeWith(new ApiSubscriber() {

                    @Override
                    public void onAPISuccess(Object object) {
                        handleVotingCities((VotingCitiesDetailResult) object);
                    }

                    @Override
                    public void onAPIError(ApiException error) {
                        view.showError(error);
                        error.printStackTrace();
                    }

                    void handleVotingCities(VotingCitiesDetailResult result) {
                        if (view != null) {
                            view.showCities(result.getVotingCities());
                        }
                    }

                    @Override
                    public void onComplete() {
                        view.hideProgress();
                    }
                }));
    }
}
