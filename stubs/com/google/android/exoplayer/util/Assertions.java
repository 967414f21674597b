package com.google.android.exoplayer.util;

import android.text.TextUtils;

/**
 * Stand-in for ExoPlayer r1.x's Assertions (not served here; see
 * com.google.android.exoplayer.TrackRenderer): argument checks that throw on a bad value.
 */
public final class Assertions {

    private Assertions() {
    }

    public static <T> T checkNotNull(T reference) {
        if (reference == null) {
            throw new NullPointerException();
        }
        return reference;
    }

    public static String checkNotEmpty(String string) {
        if (TextUtils.isEmpty(string)) {
            throw new IllegalArgumentException();
        }
        return string;
    }
}
