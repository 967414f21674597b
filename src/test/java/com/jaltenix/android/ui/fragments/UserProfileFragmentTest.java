/*
 * Builds the home screen with Delhi NCR as the selected city and opens its profile tab, then
 * drives the settings from there. One test signs a user up through the API client and saves that
 * user as logged in. It checks the shown first name, then checks that logging out clears the user
 * and starts onboarding in a cleared task. The other test starts logged out and checks the log-in
 * entry, the app info screen, the login prompt and the other apps list.
 */
package com.jaltenix.android.ui.fragments;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.jaltenix.android.data.db.daomodels.CityModel;
import com.jaltenix.android.data.network.RetrofitApiService;
import com.jaltenix.android.managers.LogoutManager;
import com.jaltenix.android.testing.AppTest;
import com.jaltenix.android.ui.activities.AppInfoActivity;
import com.jaltenix.android.ui.activities.HomeScreenActivity;
import com.jaltenix.android.ui.activities.LoginPopUpActivity;
import com.jaltenix.android.ui.activities.OnBoardingAppInfoActivity;
import com.jaltenix.android.utils.AppUtils;
import com.jaltenix.android.utils.ConstantsManager;
import com.phdmobi.timescity.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The profile tab of the home screen and the settings it opens. */
public class UserProfileFragmentTest extends AppTest {

    private HomeScreenActivity openProfileTab() {
        // The city is set before the activity is built, so the home screen starts with a city
        // already chosen.
        ConstantsManager.setSelectedCity(new CityModel("Delhi NCR", "city", "delhi", 0, 0, null));
        HomeScreenActivity home = Robolectric.buildActivity(HomeScreenActivity.class).setup().get();
        home.findViewById(R.id.profile_view).performClick();
        // Idles the main looper so that work queued by the tab click runs before the caller reads
        // the profile views.
        shadowOf(Looper.getMainLooper()).idle();
        return home;
    }

    private static String text(HomeScreenActivity home, int id) {
        return ((TextView) home.findViewById(id)).getText().toString();
    }

    @Test
    public void signedInUserSeesTheirNameAndLogsOutFromSettings() {
        // Logging out first clears any user left by an earlier test, so the saved signup is the
        // only current user.
        LogoutManager.logout();
        AppUtils.saveLoginUser(RetrofitApiService.getApiClient().signUpEmail("email", "neha@mail.example", "Neha Rao", "secret1").blockingFirst().getData());
        HomeScreenActivity home = openProfileTab();
        // Only the first word of the saved full name is shown.
        assertEquals("Neha", text(home, R.id.tv_user_name));

        home.findViewById(R.id.select_settings_view).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Log out", text(home, R.id.tv_login));
        home.findViewById(R.id.login_view).performClick();
        assertNull(AppUtils.getCurrentUser());
        Intent launch = shadowOf(home).getNextStartedActivity();
        assertEquals(OnBoardingAppInfoActivity.class.getName(), launch.getComponent().getClassName());
        // FLAG_ACTIVITY_CLEAR_TASK must be set, so no earlier screen is left behind the onboarding
        // screen.
        assertTrue((launch.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
    }

    @Test
    public void guestIsAskedToLogInAndSettingsOpenAboutAndOtherApps() {
        LogoutManager.logout();
        HomeScreenActivity home = openProfileTab();
        assertEquals(View.GONE, home.findViewById(R.id.tv_user_name).getVisibility());
        home.findViewById(R.id.select_settings_view).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Log in", text(home, R.id.tv_login));

        home.findViewById(R.id.app_info_view).performClick();
        assertEquals(AppInfoActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        home.findViewById(R.id.login_view).performClick();
        // Unlike app info, which is started at once, the login prompt shows up only after a second
        // of main-looper time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(LoginPopUpActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        home.findViewById(R.id.other_app_view).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(home.getSupportFragmentManager().findFragmentById(R.id.container) instanceof AppListFragment);
    }
}
