/*
 * Registers this device with the backend so it can receive push messages, and sends each new token
 * once. sendRegistrationToServer checks a stored "already sent" flag and whether Google Play
 * services is available. It then reads the push token and instance id from FirebaseInstanceId,
 * stores the token through AppUtils, and calls registerDevice. Only a successful response sets the
 * flag, so a failed or skipped attempt is retried on the next call. onTokenRefresh clears the flag
 * for a non-empty new token and runs the same path, so the new token is sent again.
 */
package com.jaltenix.android.services;

import android.content.Context;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;
import com.jaltenix.android.data.network.RetrofitApiService;
import com.jaltenix.android.data.network.callbacks.ApiSubscriber;
import com.jaltenix.android.data.network.models.SimpleApiStatusResult;
import com.jaltenix.android.data.prefs.AppPreferences;
import com.jaltenix.android.error.ApiException;
import com.jaltenix.android.utils.AppUtils;
import com.jaltenix.android.utils.DebugLog;
import com.jaltenix.android.utils.SchedulerTransformers;

public class FCMInstanceIdService extends FirebaseInstanceIdService {

    private static final String TAG = FCMInstanceIdService.class.getSimpleName();

    /**
     * Sends the device registration to the server unless it has already been sent
     * and Google Play services are available.
     */
    public static void sendRegistrationToServer(Context pContext) {
        // When the flag is already true the method returns without any network call;
        // onTokenRefresh resets it to force a resend.
        if (!AppPreferences.getInstance().isFirebasePushUpdated()) {
            if (AppUtils.isGooglePlayServicesAvailable(pContext)) {
                //Get push token and device id from firebase
                final String push_token_id = AppUtils.trimOrEmpty(FirebaseInstanceId
                        .getInstance().getToken());
                // The instance id, not the push token, is what registerDevice receives; the token
                // only goes to AppUtils.setAccessToken.
                final String deviceId = AppUtils.trimOrEmpty(FirebaseInstanceId
                        .getInstance().getId());

                // An empty token sends nothing and leaves the flag false, so a later call tries
                // again.
                if (!AppUtils.isEmptyObject(push_token_id)) {
                    DebugLog.assertNotNull(push_token_id);
                    AppUtils.setAccessToken(push_token_id);

                    RetrofitApiService.getApiClient().registerDevice(deviceId, "android").compose(SchedulerTransformers.ioToMainObservable())
                            .subscribeWith(new ApiSubscriber<SimpleApiStatusResult>() {
                                @Override
                                public void onAPIError(ApiException e) {
                                    // The flag stays false on error, so the registration is
                                    // attempted again on the next call.
                                    e.printStackTrace();
                                }

                                @Override
                                public void onAPISuccess(SimpleApiStatusResult pResult) {
                                    DebugLog.markCheckpoint();
                                    //Mark the registration as sent so it is not repeated
                                    AppPreferences.getInstance().setFirebasePushUpdated(true);
                                }

                                @Override
                                public void onComplete() {
                                    DebugLog.markCheckpoint();
                                }
                            });
                }
            }
        }
    }

    /**
     * Called when token has been refreshed.
     */
    @Override
    public void onTokenRefresh() {
        final String push_token_id = AppUtils.trimOrEmpty(FirebaseInstanceId
                .getInstance().getToken());
        if (!AppUtils.isEmptyObject(push_token_id)) {
            // The flag must be cleared before the call, or the guard at the top of
            // sendRegistrationToServer would skip sending the new token.
            AppPreferences.getInstance().setFirebasePushUpdated(false);
            sendRegistrationToServer(this);
        } else {
            // With no token, nothing is sent and the flag is left unchanged; the message is only
            // logged.
            DebugLog.assertNotNull("Null push id token or userinfo null");
        }
    }
}
