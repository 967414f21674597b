/*
 * Wraps one static Google Analytics Tracker, created from R.xml.global_tracker, for sending screen
 * views and tap events. init must run before the other methods, because they use mTracker
 * directly.
 */
package com.jaltenix.android.services;

import android.content.Context;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.phdmobi.timescity.R;
import com.jaltenix.android.utils.AppUtils;
import com.jaltenix.android.utils.DebugLog;

public class WhatsHotGA {

    private static final String TAG = WhatsHotGA.class.getSimpleName();

    private static Tracker mTracker = null;

    /**
     * Builds a name such as "Home-42-android" for user id 42, or "Home-New Install-android" when
     * there is no current user.
     */
    private static String buildName(final String screenName) {
        return AppUtils.getCurrentUserId() == null ? screenName + "-New Install-android" :
                screenName + "-" + AppUtils.getCurrentUserId() + "-android";
    }

    public static void init(Context pContext) {
        // Repeated calls keep the first tracker.
        if (mTracker == null) {
            mTracker = GoogleAnalytics.getInstance(pContext).newTracker(R.xml.global_tracker);
        }
    }

    //Use this method when a screen loads.
    public static void loadedScreen(String pScreenName) {
        DebugLog.logKeyValue(TAG, "Loaded screen Name set to :  " + pScreenName);
        // Sets the screen name on the shared tracker, so later hits are also tagged with it until
        // another screen is set.
        mTracker.setScreenName(pScreenName);
        mTracker.send(new HitBuilders.ScreenViewBuilder().build());
    }

    //To track activity manually using gatracker instance
    public static void setScreen(String pScreenName) {
        DebugLog.logKeyValue(TAG, "Screen Name set to :  " + pScreenName);
        mTracker.setScreenName(pScreenName);
        mTracker.send(new HitBuilders.ScreenViewBuilder().build());
    }

    public static void tapped(String pScreenName, String pCategory, String pAction, String pLabel) {
        DebugLog.logKeyValue(TAG, "Screen Name :  " + pScreenName + "\n Category " + pCategory
                + "\n Action " + pAction + "\n Label " + pLabel);
        mTracker.setScreenName(pScreenName);
        // Sends an event hit built from the category, action and label, tagged with the screen
        // name set just before.
        mTracker.send(new HitBuilders.EventBuilder().setCategory(pCategory).setLabel(pLabel).setAction(pAction).build());
    }
}
