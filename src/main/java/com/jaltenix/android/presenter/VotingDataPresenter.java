/*
 * Loads voting data for one city and hands the list to the view, with one method for each literal
 * year string sent to getVotingData, "2020" or "2019". Both show progress first, hide it in
 * onComplete and turn an empty result into the same error path as a failed request. They differ in
 * the second argument to showVotingData. The current variant wraps the result's _nek value in a
 * fresh VotingDataType, while the previous variant passes null.
 */
package com.jaltenix.android.presenter;

import com.jaltenix.android.base.BasePresenter2;
import com.jaltenix.android.contracts.VotingContract;
import com.jaltenix.android.data.network.RetrofitApiService;
import com.jaltenix.android.data.network.callbacks.ApiSubscriber;
import com.jaltenix.android.data.network.models.BaseResult;
import com.jaltenix.android.data.network.models.VotingDataDetailResult;
import com.jaltenix.android.datatypes.VotingDataType;
import com.jaltenix.android.error.ApiException;
import com.jaltenix.android.utils.AppUtils;
import com.jaltenix.android.utils.SchedulerTransformers;

import java.util.ArrayList;

public class VotingDataPresenter extends BasePresenter2<VotingContract.Presenter> implements VotingContract.View2 {

    public void loadCurrentVotingData(final String cityId) {
        // Progress is shown before subscribing, so a view has to be attached when this method is
        // called.
        view.showProgress();
        // Sends the city id, the current time in whole seconds (for example, 12345 ms becomes
        // "12") and the literal "2020".
        addDisposable(RetrofitApiService.getApiClient().getVotingData(cityId, String.valueOf(System.currentTimeMillis() / 1000L), "2020")
                .compose(SchedulerTransformers.ioToMainObservable())
                .subscribeWith(new ApiSubscriber() {

                    @Override
                    public void onAPISuccess(Object object) {
                        handleVotingData((VotingDataDetailResult) object);
                    }

                    @Override
                    public void onAPIError(ApiException error) {
                        view.showError(error);
                        error.printStackTrace();
                    }

                    void handleVotingData(VotingDataDetailResult result) {
                        if (view != null) {
                            // An empty or missing list becomes an ApiException built from a null
                            // result and goes through onAPIError, so the view shows an error just
                            // as for a failed request.
                            if (!AppUtils.isEmptyObject(result.getVotingDataTypes())) {
                                ArrayList<VotingDataType> votingDataType = result.getVotingDataTypes();
                                // The extra VotingDataType carries only the _nek value copied from
                                // the result, and the view receives it alongside the list.
                                VotingDataType nek = new VotingDataType();
                                nek.set_nek(result.get_nek());
                                view.showVotingData(votingDataType, nek);
                            } else {
                                onAPIError(ApiException.fromBaseResult((BaseResult) null));
                            }
                        }
                    }

                    @Override
                    public void onComplete() {
                        view.hideProgress();
                    }
                }));
    }

    public void loadPreviousVotingData(String cityId) {
        view.showProgress();
        // Same request as loadCurrentVotingData except for the literal "2019".
        addDisposable(RetrofitApiService.getApiClient().getVotingData(cityId, String.valueOf(System.currentTimeMillis() / 1000L), "2019")
                .compose(SchedulerTransformers.ioToMainObservable())
                .subscribeWith(new ApiSubscriber() {

                    @Override
                    public void onAPISuccess(Object object) {
                        handleVotingData((VotingDataDetailResult) object);
                    }

                    @Override
                    public void onAPIError(ApiException error) {
                        view.showError(error);
                        error.printStackTrace();
                    }

                    void handleVotingData(VotingDataDetailResult result) {
                        if (view != null) {
                            if (!AppUtils.isEmptyObject(result.getVotingDataTypes())) {
                                ArrayList<VotingDataType> votingDataType = result.getVotingDataTypes();
                                // No _nek holder is built here, so the view receives null as the
                                // second argument.
                                view.showVotingData(votingDataType, null);
                            } else {
                                onAPIError(ApiException.fromBaseResult((BaseResult) null));
                            }
                        }
                    }

                    @Override
                    public void onComplete() {
                        view.hideProgress();
                    }
                }));
    }
}
