/*
 * Each test sets the two inputs the launch routing reads, whether the onboarding animation was
 * shown and the selected city, then runs the splash and checks which activity it starts.
 */
package com.jaltenix.android.application;

import android.content.Intent;
import android.os.Looper;

import com.jaltenix.android.data.db.daomodels.CityModel;
import com.jaltenix.android.data.prefs.AppPreferences;
import com.jaltenix.android.ui.activities.HomeScreenActivity;
import com.jaltenix.android.ui.activities.OnBoardingAppInfoActivity;
import com.jaltenix.android.testing.AppTest;
import com.jaltenix.android.ui.activities.SplashActivity;
import com.jaltenix.android.utils.ConstantsManager;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The app's start: the splash waits 3 seconds, then LaunchIntentFactory picks the first screen. */
public class LaunchRoutingTest extends AppTest {

    /**
     * Advances the main looper by 2900 ms and asserts nothing has started yet, then by 200 ms more
     * (3100 ms in all) and returns the started intent, so a launch before 2.9 s or after 3.1 s
     * fails.
     */
    private Intent launchFromSplash() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900));
        assertNull(shadowOf(splash).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        return shadowOf(splash).getNextStartedActivity();
    }

    @Test
    public void freshInstallOpensOnboarding() {
        AppPreferences.getInstance().setAnimationShown(false);
        ConstantsManager.clearSelectedCity();
        // The started intent must name its component explicitly; an implicit or missing intent
        // fails here with a NullPointerException.
        assertEquals(OnBoardingAppInfoActivity.class.getName(), launchFromSplash().getComponent().getClassName());
    }

    @Test
    public void onboardedUserWithCityOpensHome() {
        AppPreferences.getInstance().setAnimationShown(true);
        ConstantsManager.setSelectedCity(new CityModel("Delhi", "city", "delhi", 0, 0, null));
        assertEquals(HomeScreenActivity.class.getName(), launchFromSplash().getComponent().getClassName());
    }

    /**
     * A shown animation alone is not enough: without a city the user is sent through onboarding
     * again.
     */
    @Test
    public void onboardedUserWithoutCityOpensOnboardingAgain() {
        AppPreferences.getInstance().setAnimationShown(true);
        ConstantsManager.setSelectedCity(null);
        assertEquals(OnBoardingAppInfoActivity.class.getName(), launchFromSplash().getComponent().getClassName());
    }
}
