/*
 * Runs account requests for the login screen: Facebook, Google and email sign-up, email login and
 * password reset, plus a city update and a notification fetch that make no view calls. Each
 * sign-in method builds a Credential before subscribing and calls onRequestStarted when the
 * subscription starts. On success it calls onRequestFinished, then showLoginResult with the
 * response data and that credential, and then logs an analytics opt-in. A response without data
 * goes through the same onAPIError as a failed call, so the view receives onRequestFinished and
 * showLoginError in both cases. Every subscription is registered with addDisposable.
 */
package com.jaltenix.android.presenter;

import com.google.android.gms.auth.api.credentials.Credential;
import com.jaltenix.android.base.BasePresenter2;
import com.jaltenix.android.contracts.LoginContract;
import com.jaltenix.android.data.network.RetrofitApiService;
import com.jaltenix.android.data.network.callbacks.ApiSubscriber;
import com.jaltenix.android.data.network.models.BaseResult;
import com.jaltenix.android.data.network.models.GetNotificationsResult;
import com.jaltenix.android.data.network.models.LoginUserInfoResult;
import com.jaltenix.android.data.network.models.SimpleApiStatusResult;
import com.jaltenix.android.data.network.models.UserDetailResult;
import com.jaltenix.android.error.ApiException;
import com.jaltenix.android.managers.AnalyticsHelper;
import com.jaltenix.android.utils.ConstantsManager;
import com.jaltenix.android.utils.SchedulerTransformers;

public class LoginPresenter extends BasePresenter2<LoginContract.Presenter> implements LoginContract.View2 {

    /**
     * The credential carries the username and the Facebook account type but no password; the
     * access token is only sent to the server.
     */
    public void signUpWithFacebook(String username, String accessToken) {

        // Built before the request and captured by the anonymous subscriber, so handleLoginResult
        // can hand it to the view.
        Credential credential = new Credential.Builder(username)
                .setAccountType("https://www.facebook.com")
                .build();

        addDisposable(RetrofitApiService.getApiClient()
                .signUpFacebook("facebook", accessToken, username)
                .compose(SchedulerTransformers.<LoginUserInfoResult>ioToMainObservable())
                .subscribeWith(new ApiSubscriber() {
                    @Override
                    protected void onStart() {
                        super.onStart();
                        // Runs when the subscription starts, before any result, so the view enters
                        // its busy state ahead of onRequestFinished.
                        view.onRequestStarted();

                    }

                    @Override
                    public void onAPISuccess(Object o) {
                        handleLoginResult((LoginUserInfoResult) o);
                    }

                    @Override
                    public void onAPIError(ApiException error) {
                        error.printStackTrace();
                        // onRequestFinished is called before showLoginError, matching the success
                        // path, where it precedes showLoginResult.
                        view.onRequestFinished();
                        view.showLoginError(error);
                    }

                    @Override
                    public void onComplete() {

                    }

                    public void handleLoginResult(LoginUserInfoResult result) {
                        // Null data is turned into an ApiException built from a null BaseResult
                        // and passed to onAPIError. The stack trace is then printed, and the view
                        // gets onRequestFinished followed by showLoginError.
                        if (result.getData() != null) {
                            view.onRequestFinished();
                            view.showLoginResult(result.getData(), credential);
                            // The opt-in is tagged with the source "facebook", and the email is
                            // passed as the server returned it.
                            AnalyticsHelper.trackUserOptInWithSource(result.getData().getEmail(), true, "facebook");
                        } else {
                            // The explicit cast of null to BaseResult selects the fromBaseResult
                            // overload that takes a BaseResult.
                            onAPIError(ApiException.fromBaseResult((BaseResult) null));
                        }
                    }
                }));


    }

    /**
     * The request puts the user name before the display name: for name N and userName U it sends
     * ("email", U, N, password), not the order of this method's parameters.
     */
    public void signUpWithEmail(String name, String userName, String password) {

        // Keyed by userName with the password set and no account type.
        Credential credential = new Credential.Builder(userName)
                .setPassword(password)
                .build();

        addDisposable(RetrofitApiService.getApiClient()
                .signUpEmail("email", userName, name, password)
                .compose(SchedulerTransformers.<LoginUserInfoResult>ioToMainObservable())
                .subscribeWith(new ApiSubscriber() {

                    @Override
                    protected void onStart() {
                        super.onStart();
                        view.onRequestStarted();

                    }

                    @Override
                    public void onAPISuccess(Object o) {
                        handleLoginResult((LoginUserInfoResult) o);
                    }

                    @Override
                    public void onAPIError(ApiException error) {
                        error.printStackTrace();
                        view.onRequestFinished();
                        view.showLoginError(error);
                    }

                    @Override
                    public void onComplete() {

                    }

                    public void handleLoginResult(LoginUserInfoResult result) {

                        if (result.getData() != null) {
                            view.onRequestFinished();
                            view.showLoginResult(result.getData(), credential);
                            // This is the only flow in this class that checks the email for null
                            // before tracking, and it calls trackUserOptIn without a source.
                            if (result.getData().getEmail() != null) {
                                AnalyticsHelper.trackUserOptIn(result.getData().getEmail(), true);
                            }
                        } else {
                            onAPIError(ApiException.fromBaseResult((BaseResult) null));
                        }
                    }
                }));


    }

    /**
     * Follows the onRequestStarted and onRequestFinished pattern of the sign-in flows, but builds
     * no credential and tracks nothing.
     */
    public void requestPasswordReset(String email) {


        addDisposable(RetrofitApiService.getApiClient()
                .forgotPassword(email)
                .compose(SchedulerTransformers.<SimpleApiStatusResult>ioToMainObservable())
                .subscribeWith(new ApiSubscriber() {
                    @Override
                    protected void onStart() {
                        super.onStart();
                        view.onRequestStarted();
                    }

                    @Override
                    public void onAPISuccess(Object o) {
                        handlePasswordReset((SimpleApiStatusResult) o);
                    }

                    @Override
                    public void onAPIError(ApiException error) {
                        error.printStackTrace();
                        view.onRequestFinished();
                        // Reset errors go to showResetError, whereas the sign-in flows use
                        // showLoginError.
                        view.showResetError(error);

                    }

                    @Override
                    public void onComplete() {

                    }

                    // The result's status is not inspected, so any successful response leads to
                    // onRequestFinished and then showPasswordResetSent.
                    public void handlePasswordReset(SimpleApiStatusResult result) {


                        view.onRequestFinished();
                        view.showPasswordResetSent();
                    }
                }));


    }

    /**
     * Sends the Google id token with the user. The credential has the Google account type and no
     * password.
     */
    public void signUpWithGoogle(final String user, final String idToken) {

        Credential credential = new Credential.Builder(user)
                .setAccountType("https://accounts.google.com")
                .build();

        addDisposable(RetrofitApiService.getApiClient()
                .signUpGoogle("google", idToken, user)
                .compose(SchedulerTransformers.<LoginUserInfoResult>ioToMainObservable())
                .subscribeWith(new ApiSubscriber() {


                    @Override
                    protected void onStart() {
                        super.onStart();
                        view.onRequestStarted();

                    }

                    @Override
                    public void onAPISuccess(Object o) {
                        handleLoginResult((LoginUserInfoResult) o);
                    }

                    @Override
                    public void onAPIError(ApiException error) {
                        error.printStackTrace();
                        view.onRequestFinished();
                        view.showLoginError(error);
                    }

                    @Override
                    public void onComplete() {

                    }

                    public void handleLoginResult(LoginUserInfoResult result) {
                        if (result.getData() != null) {
                            view.onRequestFinished();
                            view.showLoginResult(result.getData(), credential);
                            AnalyticsHelper.trackUserOptInWithSource(result.getData().getEmail(), true, "google");
                        } else {
                            onAPIError(ApiException.fromBaseResult((BaseResult) null));
                        }
                    }
                }));


    }

    /**
     * Sends user and password to loginUser, and the credential stores the same pair. A successful
     * login is tracked with the source "email".
     */
    public void loginWithEmail(final String user, String password) {


        Credential credential = new Credential.Builder(user)
                .setPassword(password)
                .build();

        addDisposable(RetrofitApiService.getApiClient()
                .loginUser(user, password)
                .compose(SchedulerTransformers.<LoginUserInfoResult>ioToMainObservable())
                .subscribeWith(new ApiSubscriber() {

                    @Override
                    protected void onStart() {
                        super.onStart();
                        view.onRequestStarted();

                    }

                    @Override
                    public void onAPISuccess(Object o) {
                        handleLoginResult((LoginUserInfoResult) o);
                    }

                    @Override
                    public void onAPIError(ApiException error) {
                        error.printStackTrace();
                        view.onRequestFinished();
                        view.showLoginError(error);
                    }

                    @Override
                    public void onComplete() {

                    }

                    public void handleLoginResult(LoginUserInfoResult result) {
                        if (result.getData() != null) {
                            view.onRequestFinished();
                            view.showLoginResult(result.getData(), credential);
                            AnalyticsHelper.trackUserOptInWithSource(result.getData().getEmail(), true, "email");
                        } else {
                            onAPIError(ApiException.fromBaseResult((BaseResult) null));
                        }
                    }
                }));


    }


    /**
     * Sends the city id that ConstantsManager holds at call time. Neither success nor failure
     * reaches the view, so this makes no view calls.
     */
    public void updateCity() {

        addDisposable(RetrofitApiService.getApiClient()
                .setCity(ConstantsManager.getSelectedCityId())
                .compose(SchedulerTransformers.<UserDetailResult>ioToMainObservable())
                .subscribeWith(new ApiSubscriber() {
                    @Override
                    public void onAPISuccess(Object o) {
                        handleSetCity((UserDetailResult) o);
                    }

                    @Override
                    public void onAPIError(ApiException error) {

                    }

                    @Override
                    public void onComplete() {

                    }

                    public void handleSetCity(UserDetailResult result) {

                    }
                }));

    }

    /**
     * Fetches notification detail; nothing from the response or from a failure is passed to the
     * view.
     */
    public void loadNotifications() {


        addDisposable(RetrofitApiService.getApiClient()
                .getNotificationDetail()
                .compose(SchedulerTransformers.<GetNotificationsResult>ioToMainObservable())
                .subscribeWith(new ApiSubscriber() {


                    @Override
                    public void onAPISuccess(Object o) {
                        handleNotifications((GetNotificationsResult) o);
                    }

                    @Override
                    public void onAPIError(ApiException error) {

                    }

                    @Override
                    public void onComplete() {

                    }

                    public void handleNotifications(GetNotificationsResult getNotificationsResult) {



                    }
                }));
    }
}
