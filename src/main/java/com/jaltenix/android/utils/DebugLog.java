/*
 * Writes debug-level messages through android.util.Log, using this class's simple name as the tag
 * when none is given, and prints exception stack traces to standard error.
 */
package com.jaltenix.android.utils;

import android.util.Log;

public class DebugLog {

    public static void assertNotNull(Object object) {

    }

    public static void log(String message) {
        log(DebugLog.class.getSimpleName(), message);
    }

    public static void log(String tag, String message) {
        Log.d(tag, message);
    }

    public static void logException(Exception e) {
        e.printStackTrace();
    }

    public static void markCheckpoint() {

    }

    public static void logKeyValue(String key, String value) {

    }

}
