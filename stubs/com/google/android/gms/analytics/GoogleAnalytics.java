package com.google.android.gms.analytics;

import android.content.Context;

/**
 * Stand-in for GoogleAnalytics: play-services-analytics 16.0.1 is served, but the -impl artifact
 * that holds this class is not. One instance per process hands out in-memory trackers.
 */
public class GoogleAnalytics {

    private static GoogleAnalytics instance;

    private GoogleAnalytics() {
    }

    public static synchronized GoogleAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new GoogleAnalytics();
        }
        return instance;
    }

    public Tracker newTracker(int configResId) {
        return new Tracker(configResId);
    }
}
