package com.jaltenix.android.application;

import android.content.Context;
import android.content.Intent;

import com.jaltenix.android.data.prefs.AppPreferences;
import com.jaltenix.android.ui.activities.HomeScreenActivity;
import com.jaltenix.android.ui.activities.OnBoardingAppInfoActivity;
import com.jaltenix.android.utils.AppUtils;
import com.jaltenix.android.utils.ConstantsManager;

/**
 * Helper class to get the initial launch intent, depending on the application state
 */

public class LaunchIntentFactory {

    /**
     * Creates the launch intent based on the app state (onboarding/city selection)
     * @param context {@link Context}
     * @return {@link Intent}
     */
    public static Intent createLaunchIntent(Context context) {

        // Onboarding is shown until it is completed, and again whenever no city name is stored,
        // even if it was completed before. Only the home intent carries FLAG_ACTIVITY_NEW_TASK,
        // which lets it start from a non-activity context.
        if (!isOnboardingCompleted()) {
            return new Intent(context, OnBoardingAppInfoActivity.class);
        } else if (AppUtils.isEmptyObject(ConstantsManager.getSelectedCityId())) {
            return new Intent(context, OnBoardingAppInfoActivity.class);
        } else {
            Intent intent = new Intent(context, HomeScreenActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            return intent;
        }

    }

    /**
     * Get whether the onboarding animation is completed for this user.
     */
    public static boolean isOnboardingCompleted() {
        return AppPreferences.getInstance().isAnimationShown();
    }

    /**
     * Checks whether the current session is valid
     *
     * @return boolean - true if there is a valid session, else false
     */
    public static boolean hasSession() {
        // A session here means a non-empty stored city name, the same check that gates the home
        // screen.
        return !AppUtils.isEmptyObject(ConstantsManager.getSelectedCityId());
    }

}
