/*
 * Checks a new password locally, then sends the old, new and confirmation values to the server's
 * password-update call and reports the outcome to the view. changePassword calls validatePassword
 * first. That method shows any validation message itself and, on success, shows progress, so the
 * request only starts once the progress indicator is already up. Success tells the view the
 * password changed; failure hides progress and shows the error.
 */
package com.jaltenix.android.presenter;

import android.content.Context;

import com.phdmobi.timescity.R;
import com.jaltenix.android.base.BasePresenter2;
import com.jaltenix.android.contracts.ErrorContract.Presenter;
import com.jaltenix.android.contracts.ErrorContract.View2;
import com.jaltenix.android.data.network.RetrofitApiService;
import com.jaltenix.android.data.network.callbacks.ApiSubscriber;
import com.jaltenix.android.data.network.models.UserDetailResult;
import com.jaltenix.android.error.ApiException;
import com.jaltenix.android.utils.SchedulerTransformers;

import io.reactivex.disposables.Disposable;

public class ChangePasswordPresenter extends BasePresenter2<Presenter>
        implements View2 {

    public void changePassword(Context context, String previousPassword, String password, String confirmPassword) {

        // Only confirmPassword goes through the local checks. A false result means a message is
        // already on screen and no request is made.
        if (validatePassword(context, confirmPassword)) {

            Disposable disposable = RetrofitApiService.getApiClient()
                    .updatePassword(previousPassword, password, confirmPassword)
                    .compose(SchedulerTransformers.ioToMainObservable())
                    .subscribeWith(new ApiSubscriber<UserDetailResult>() {
                        @Override
                        public void onAPISuccess(UserDetailResult result) {
                            view.onPasswordChanged();

                        }

                        @Override
                        public void onAPIError(ApiException e) {
                            e.printStackTrace();
                            view.hideProgress();
                            view.showError(e);

                        }

                        @Override
                        public void onComplete() {

                        }
                    });
            // Handed to addDisposable so this request's subscription is kept with the presenter's
            // others.
            addDisposable(disposable);
        }
    }

    public boolean validatePassword(Context context, String password) {

        // Null, empty or whitespace-only input gets the blank message. The length check below
        // counts untrimmed characters, so "  abc" (5 characters) is weak while "     a" (6
        // characters) passes.
        if (password == null || password.trim().isEmpty()) {
            view.showMessage(context.getResources().getString(R.string.empty_blank_password));
            return false;

        } else if (password.length() < 6) {
            view.showMessage(context.getResources().getString(R.string.weak_password));
            return false;

        }
        // Showing progress is a side effect of passing, and changePassword relies on it being
        // visible before its request starts.
        view.showProgress();
        return true;

    }
}
