package com.google.android.exoplayer.util;

import android.os.Build;

import java.util.Locale;

/**
 * Stand-in for ExoPlayer r1.x's Util (not served here; see
 * com.google.android.exoplayer.TrackRenderer): the two members the app uses.
 */
public final class Util {

    public static final int SDK_INT = Build.VERSION.SDK_INT;

    private Util() {
    }

    public static String toLowerInvariant(String text) {
        return text == null ? null : text.toLowerCase(Locale.US);
    }
}
