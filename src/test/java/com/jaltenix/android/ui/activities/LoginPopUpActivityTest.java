/*
 * Drives the login sheet through its sign-up, email-login and forgot-password panels under
 * Robolectric. It checks what the user sees (alerts, toasts, a prefilled field) and the session
 * that AppUtils.getCurrentUser reports afterwards. Every test starts logged out, with a selected
 * city and a newly built sheet. The helpers tap a row of the sheet, find the dialog that holds the
 * email field, type into it and press its button. Server replies arrive asynchronously, so results
 * are read only after await sees the sheet's activity result or the next alert.
 */
package com.jaltenix.android.ui.activities;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.widget.EditText;
import android.widget.TextView;

import com.jaltenix.android.data.db.daomodels.CityModel;
import com.jaltenix.android.data.network.RetrofitApiService;
import com.jaltenix.android.managers.LogoutManager;
import com.jaltenix.android.stubs.api.ApiServer;
import com.jaltenix.android.testing.AppTest;
import com.jaltenix.android.utils.AppUtils;
import com.jaltenix.android.utils.ConstantsManager;
import com.phdmobi.timescity.R;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The login sheet that onboarding, the profile tab and settings open: sign-up, login, forgot password. */
public class LoginPopUpActivityTest extends AppTest {

    /**
     * The sheet under test. openLoginSheet reassigns it, including when a test calls it again
     * mid-way, so the helpers always act on the newest sheet.
     */
    private LoginPopUpActivity login;

    @Before
    public void openLoginSheet() {
        // Logging out first gives every test no current user, whatever an earlier test left
        // behind.
        LogoutManager.logout();
        // The city is set before the activity is built, because setup() runs the activity's whole
        // start-up.
        ConstantsManager.setSelectedCity(new CityModel("Delhi", "city", "delhi", 0, 0, null));
        login = Robolectric.buildActivity(LoginPopUpActivity.class,
                LoginPopUpActivity.createIntent(RuntimeEnvironment.getApplication(), "")).setup().get();
    }

    /** Taps a row of the sheet; the email panels open in the one full-screen dialog. */
    private Dialog panel(int row) {
        login.findViewById(row).performClick();
        Dialog panel = null;
        // The shown-dialogs list also keeps dialogs that were dismissed, hence the isShowing
        // check. A later match overwrites an earlier one, so the newest panel wins. If nothing
        // matches, null is returned and the caller's next findViewById throws.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.findViewById(R.id.tv_input_email) != null) panel = dialog;
        }
        return panel;
    }

    private static void type(Dialog dialog, int id, String text) {
        ((EditText) dialog.findViewById(id)).setText(text);
    }

    private void logIn(String email, String password) {
        // The login row is tapped again on each call, so repeated logIns each use the panel that
        // is currently open.
        Dialog dialog = panel(R.id.tv_manual_login);
        type(dialog, R.id.tv_input_email, email);
        type(dialog, R.id.tv_input_password, password);
        dialog.findViewById(R.id.tv_login).performClick();
    }

    /** The message of the alert the sheet shows next; the alert is then closed. */
    private String alertShown() {
        // The alert appears only once the server has replied, so this waits for a showing
        // AlertDialog instead of reading the latest dialog at once.
        await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        Dialog alert = ShadowDialog.getLatestDialog();
        // The alert is dismissed before its text is read. If it stayed open, the next alertShown
        // call would match this same alert straight away instead of waiting for a new one.
        alert.dismiss();
        return ((TextView) alert.findViewById(android.R.id.message)).getText().toString();
    }

    private void awaitLoggedIn() {
        // RESULT_OK alone is not taken as proof; the intent_login_status extra must also be true.
        await(() -> shadowOf(login).getResultCode() == Activity.RESULT_OK);
        Intent result = shadowOf(login).getResultIntent();
        assertTrue(result.getBooleanExtra("intent_login_status", false));
    }

    @Test
    public void signUpLogOutAndLogInAgainWithThePassword() {
        Dialog signUp = panel(R.id.tv_sign_up);
        type(signUp, R.id.tv_input_name, "Asha Rao");
        type(signUp, R.id.tv_signup_input_email, "asha@mail.example");
        type(signUp, R.id.tv_signup_input_password, "secret1");
        signUp.findViewById(R.id.tv_signup).performClick();
        awaitLoggedIn();
        assertEquals("asha@mail.example", AppUtils.getCurrentUser().getEmail());

        LogoutManager.logout();
        assertNull(AppUtils.getCurrentUser());

        // A fresh sheet is needed because the first one already holds RESULT_OK from the sign-up,
        // which awaitLoggedIn would otherwise accept immediately.
        openLoginSheet();
        logIn("asha@mail.example", "secret1");
        awaitLoggedIn();
        assertEquals("Asha", AppUtils.getCurrentUser().getName());
    }

    @Test
    public void wrongPasswordAndUnknownEmailAreRefusedWithTheServersMessage() {
        Dialog signUp = panel(R.id.tv_sign_up);
        type(signUp, R.id.tv_input_name, "Meera Iyer");
        type(signUp, R.id.tv_signup_input_email, "meera@mail.example");
        type(signUp, R.id.tv_signup_input_password, "secret1");
        signUp.findViewById(R.id.tv_signup).performClick();
        awaitLoggedIn();
        LogoutManager.logout();

        openLoginSheet();
        // The account exists, so only the password is wrong here. The next call uses an email with
        // no account, so the two server messages can be told apart.
        logIn("meera@mail.example", "wrong-password");
        assertEquals("Incorrect password", alertShown());
        logIn("nobody@mail.example", "secret1");
        assertEquals("No account found for this email", alertShown());
        // Neither refusal may leave a session behind.
        assertNull(AppUtils.getCurrentUser());
    }

    @Test
    public void forgotPasswordMailsAResetLinkToAKnownEmail() {
        // The account is created directly through the API client, and blockingFirst waits for the
        // reply, so the panel test starts with a known email already registered.
        RetrofitApiService.getApiClient().signUpEmail("email", "tara@mail.example", "Tara", "secret1").blockingFirst();
        LogoutManager.logout();
        Dialog dialog = panel(R.id.tv_manual_login);
        type(dialog, R.id.tv_input_email, "nobody@mail.example");
        dialog.findViewById(R.id.tv_forgot_password).performClick();
        // Tapping forgot password carries the email typed on the login panel over into the reset
        // field.
        assertEquals("nobody@mail.example", ((EditText) dialog.findViewById(R.id.tv_forgot_password_input_email)).getText().toString());
        dialog.findViewById(R.id.tv_create_new_password).performClick();
        assertEquals("No account found for this email", alertShown());

        type(dialog, R.id.tv_forgot_password_input_email, "tara@mail.example");
        dialog.findViewById(R.id.tv_create_new_password).performClick();
        assertEquals(login.getString(R.string.reset_password_success_message, "tara@mail.example"), alertShown());
        // The reset request must also have produced a mail to that address containing a
        // reset-password link.
        assertTrue(ApiServer.lastMail("tara@mail.example").contains("/reset-password?"));
    }

    @Test
    public void emptyEmailOrPasswordIsRefusedBeforeAnyCall() {
        // These checks read the latest toast with no await, because validation fails synchronously
        // on the tap and never reaches the server.
        logIn("", "secret1");
        assertEquals(login.getString(R.string.invalid_email), ShadowToast.getTextOfLatestToast());
        logIn("asha@mail.example", "");
        assertEquals(login.getString(R.string.empty_blank_password), ShadowToast.getTextOfLatestToast());
        Dialog signUp = panel(R.id.tv_sign_up);
        type(signUp, R.id.tv_input_name, "Asha");
        type(signUp, R.id.tv_signup_input_email, "asha@mail.example");
        // The three-character "abc" is refused as weak, while the seven-character "secret1" used
        // by the other tests passes.
        type(signUp, R.id.tv_signup_input_password, "abc");
        signUp.findViewById(R.id.tv_signup).performClick();
        assertEquals(login.getString(R.string.weak_password), ShadowToast.getTextOfLatestToast());
    }
}
