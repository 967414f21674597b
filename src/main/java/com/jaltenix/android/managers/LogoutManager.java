/*
 * Signs the user out locally and on the server. It sets the "skip" preference and wipes caches,
 * the chosen city, preferences, bookmarks, the token and the saved user. It then logs out of
 * Facebook, fires the server logout call and reloads constants.
 */
package com.jaltenix.android.managers;

import com.jaltenix.android.application.WhatsHotApplication;
import com.jaltenix.android.data.network.RetrofitApiService;
import com.jaltenix.android.data.network.callbacks.ApiSubscriber;
import com.jaltenix.android.data.network.models.ApiStatus;
import com.jaltenix.android.data.prefs.AppPreferences;
import com.jaltenix.android.data.prefs.BookmarkManager;
import com.jaltenix.android.error.ApiException;
import com.jaltenix.android.utils.AppUtils;
import com.jaltenix.android.utils.ConstantsManager;
import com.jaltenix.android.utils.SchedulerTransformers;

public class LogoutManager {

    public static void logout() {
        AppUtils.savePref("skip", true, WhatsHotApplication.appContext);
       WhatsHotApplication.clearCaches();
        ConstantsManager.clearSelectedCity();
        AppPreferences.getInstance().clear();
        BookmarkManager.getInstance().clearAll();
        AppUtils.setUserToken(null);
        AppUtils.saveLoginUser(null);
        logOutFacebook();
        // The server call runs on an io thread and reports on the main thread. Its outcome changes
        // nothing, errors are only printed, and logout() returns without waiting for it.
        RetrofitApiService.getApiClient().logOut().compose(SchedulerTransformers.ioToMainObservable())
                .subscribeWith(new ApiSubscriber<ApiStatus>() {
                    @Override
                    public void onAPISuccess(ApiStatus data) {
                        handleStatus(data);
                    }

                    @Override
                    public void onAPIError(ApiException apiErrorBody) {
                        apiErrorBody.printStackTrace();
                    }

                    @Override
                    public void onComplete() {

                    }

                    public void handleStatus(ApiStatus status) {
                    }
                });
        // Runs as soon as the request is subscribed, not after the server answers, so constants
        // reload against the already-cleared local state.
        ConstantsManager.refreshConstants(WhatsHotApplication.appContext);
    }

    private static void logOutFacebook() {
        // Any failure in the Facebook logout is printed and swallowed, so the server call and
        // constant reload still run.
        try {
            com.facebook.login.LoginManager.getInstance().logOut();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
