/*
 * Signs up a new account, resolves the link from the mail the stub server recorded for it, and
 * passes the link's info to the deep link handler, which starts EmailVerificationService. The test
 * then runs that service itself and checks both the toast and, by logging in again, that the
 * server now marks the email verified.
 */
package com.jaltenix.android.services;

import android.app.Application;
import android.content.Intent;

import com.jaltenix.android.data.network.RetrofitApiService;
import com.jaltenix.android.managers.LogoutManager;
import com.jaltenix.android.stubs.api.ApiServer;
import com.jaltenix.android.testing.AppTest;
import com.jaltenix.android.ui.fragments.DeepLinkHandlerFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The verification link mailed at sign-up reaches EmailVerificationService through the deep link handler. */
public class EmailVerificationServiceTest extends AppTest {

    @Test
    public void verificationLinkVerifiesTheEmail() {
        // Logging out first keeps a previous session from affecting the sign-up.
        LogoutManager.logout();
        // blockingFirst waits for the sign-up response, so the verification mail exists before
        // lastMail reads it.
        RetrofitApiService.getApiClient().signUpEmail("email", "mina@mail.example", "Mina", "secret1").blockingFirst();
        Application app = RuntimeEnvironment.getApplication();
        DeepLinkHandlerFragment.createFragment(app, RetrofitApiService.getApiClient()
                .getDeepLinkInfo(ApiServer.lastMail("mina@mail.example")).blockingFirst());
        // For this link the handler starts a service, not a screen, so the intent is taken from
        // the application's started services.
        Intent intent = shadowOf(app).getNextStartedService();
        assertEquals(EmailVerificationService.class.getName(), intent.getComponent().getClassName());

        // onHandleIntent is called directly on the test thread rather than on the service's worker
        // thread.
        Robolectric.buildIntentService(EmailVerificationService.class, intent).create().get().onHandleIntent(intent);
        await(() -> "Email has been verified".equals(ShadowToast.getTextOfLatestToast()));
        // A verified status of 1 shows the server itself recorded the verification, not just the
        // app's toast.
        assertEquals(1, RetrofitApiService.getApiClient().loginUser("mina@mail.example", "secret1").blockingFirst()
                .getData().getVerifiedEmailStatus());
    }
}
