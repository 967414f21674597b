package com.jaltenix.android.utils;

/**
 * assertNotNull never throws, so callers must still handle null themselves.
 */
public class DebugLog {

    public static void assertNotNull(Object object) {

    }

    public static void logException(Exception e) {
        e.printStackTrace();
    }

    public static void markCheckpoint() {

    }

    public static void logKeyValue(String key, String value) {

    }

}
