/*
 * Follows the forgot-password flow against ApiServer: sign up, log out, request a reset, fetch
 * deep link info for the last mail the server holds for that address, and let
 * DeepLinkHandlerFragment start the next activity from a bare host activity. The started intent
 * then builds ChangePasswordActivity, whose form submit fills and sends. One test checks that
 * afterward the server accepts only the new password; the other checks the local validation toasts
 * and that nothing is started.
 */
package com.jaltenix.android.ui.activities;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.jaltenix.android.data.network.RetrofitApiService;
import com.jaltenix.android.managers.LogoutManager;
import com.jaltenix.android.stubs.api.ApiServer;
import com.jaltenix.android.testing.AppTest;
import com.jaltenix.android.ui.fragments.DeepLinkHandlerFragment;
import com.phdmobi.timescity.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The reset link mailed by forgot password opens ChangePasswordActivity through the deep link handler. */
public class ChangePasswordActivityTest extends AppTest {

    /** Each test uses its own account: the app's HTTP cache (max-age 2 s) would repeat the last test's sign-up. */
    private ChangePasswordActivity openResetLink(String email) {
        // Logging out before and after sign-up means no user is logged in while the reset link is
        // handled.
        LogoutManager.logout();
        RetrofitApiService.getApiClient().signUpEmail("email", email, "Ravi", "oldpass1").blockingFirst();
        LogoutManager.logout();
        RetrofitApiService.getApiClient().forgotPassword(email).blockingFirst();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        DeepLinkHandlerFragment.createFragment(host, RetrofitApiService.getApiClient()
                .getDeepLinkInfo(ApiServer.lastMail(email)).blockingFirst());
        // The handler must have started ChangePasswordActivity; its intent is passed unchanged to
        // the screen built below.
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(ChangePasswordActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(ChangePasswordActivity.class, intent).setup().get();
    }

    private static void submit(ChangePasswordActivity screen, String password, String confirm) {
        ((EditText) screen.findViewById(R.id.tv_input_password)).setText(password);
        ((EditText) screen.findViewById(R.id.tv_confirm_input_password)).setText(confirm);
        screen.findViewById(R.id.tv_change_password).performClick();
    }

    @Test
    public void newPasswordFromTheResetLinkLogsIn() {
        ChangePasswordActivity screen = openResetLink("ravi@mail.example");
        submit(screen, "newpass1", "newpass1");
        // The success toast follows the server call, so it is awaited; only then is the next
        // started activity read.
        await(() -> "Password reset successfully".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(LoginPopUpActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertNotNull(RetrofitApiService.getApiClient().loginUser("ravi@mail.example", "newpass1").blockingFirst().getData());
        // A login with the old password returns no data, which shows the password was replaced
        // rather than added.
        assertNull(RetrofitApiService.getApiClient().loginUser("ravi@mail.example", "oldpass1").blockingFirst().getData());
    }

    @Test
    public void shortOrMismatchedPasswordsAreRefused() {
        ChangePasswordActivity screen = openResetLink("sana@mail.example");
        // Both checks run in order on one screen: a three-character password gives weak_password,
        // then differing entries give password_mismatch.
        submit(screen, "abc", "abc");
        assertEquals(screen.getString(R.string.weak_password), ShadowToast.getTextOfLatestToast());
        submit(screen, "newpass1", "newpass2");
        assertEquals(screen.getString(R.string.password_mismatch), ShadowToast.getTextOfLatestToast());
        // Neither refused submit may start an activity.
        assertNull(shadowOf(screen).getNextStartedActivity());
    }
}
