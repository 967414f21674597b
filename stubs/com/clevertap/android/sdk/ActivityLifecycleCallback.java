package com.clevertap.android.sdk;

import android.app.Application;

/**
 * Stand-in for CleverTap 3.x's lifecycle hook (3.x is not served by any registry here): the
 * stand-in tracks no sessions, so register only keeps the application it is given.
 */
public class ActivityLifecycleCallback {

    private static Application application;

    public static synchronized void register(Application application) {
        ActivityLifecycleCallback.application = application;
    }
}
