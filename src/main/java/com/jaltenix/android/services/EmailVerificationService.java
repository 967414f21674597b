/*
 * Confirms an email address with the server, using the email and token passed as extras, and shows
 * a short toast when the request completes.
 */
package com.jaltenix.android.services;

import android.app.IntentService;
import android.content.Intent;
import android.widget.Toast;

import com.jaltenix.android.data.network.RetrofitApiService;
import com.jaltenix.android.data.network.callbacks.ApiSubscriber;
import com.jaltenix.android.data.network.models.SimpleApiStatusResult;
import com.jaltenix.android.error.ApiException;
import com.jaltenix.android.utils.AppUtils;
import com.jaltenix.android.utils.SchedulerTransformers;

public class EmailVerificationService extends IntentService {

    public EmailVerificationService() {
        super("EmailVerificationService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {

        if (intent != null) {
            String email = intent.getStringExtra("email");
            String token = intent.getStringExtra("token");

            // If either extra is missing or empty, no request is sent and nothing is shown.
            if (!AppUtils.isEmptyObject(email) && !AppUtils.isEmptyObject(token)) {

                // The request is subscribed and onHandleIntent then returns, so the reply is
                // handled through the subscriber, not within this method.
                RetrofitApiService.getApiClient().verifyEmail(
                        email, token
                ).compose(SchedulerTransformers.<SimpleApiStatusResult>ioToMainObservable())
                        .subscribeWith(new ApiSubscriber<SimpleApiStatusResult>() {
                            @Override
                            public void onAPIError(ApiException error) {

                            }

                            @Override
                            public void onAPISuccess(SimpleApiStatusResult response) {

                            }

                            @Override
                            public void onComplete() {

                                // The toast is shown only on completion, on the main thread. The
                                // error and success callbacks do nothing.
                                Toast.makeText(EmailVerificationService.this, "Email has been verified", Toast.LENGTH_SHORT).show();

                            }
                        });

            }
        }

    }
}
