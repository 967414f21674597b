/*
 * Logs in with an email the server does not know, through the app's client, its IO-to-main
 * transformer and an ApiSubscriber, then waits for onAPIError and checks that the error code and
 * message arrive unchanged from the server's response.
 */
package com.jaltenix.android.data.network.callbacks;

import com.jaltenix.android.data.network.RetrofitApiService;
import com.jaltenix.android.data.network.models.LoginUserInfoResult;
import com.jaltenix.android.error.ApiException;
import com.jaltenix.android.testing.AppTest;
import com.jaltenix.android.utils.SchedulerTransformers;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

/** The app's handling of a call that the server refuses with its error status. */
public class ApiSubscriberTest extends AppTest {

    @Test
    public void serverErrorStatusReachesOnApiErrorWithTheServersMessage() {
        // One-element array, because the anonymous subscriber can only write through an
        // effectively final local.
        final ApiException[] error = new ApiException[1];
        RetrofitApiService.getApiClient().loginUser("nobody@example.com", "secret")
                .compose(SchedulerTransformers.<LoginUserInfoResult>ioToMainObservable())
                .subscribeWith(new ApiSubscriber<LoginUserInfoResult>() {
                    @Override
                    public void onAPISuccess(LoginUserInfoResult value) {
                        throw new AssertionError("an unknown email was let in");
                    }

                    @Override
                    public void onAPIError(ApiException apiException) {
                        error[0] = apiException;
                    }

                    @Override
                    public void onComplete() {
                    }
                });
        // The error is delivered asynchronously after the IO call, so the test polls until the
        // callback has stored it.
        await(() -> error[0] != null);

        assertEquals(-4, error[0].getErrorCode());
        assertEquals("No account found for this email", error[0].getMessage());
    }
}
