package com.devbrackets.android.exomedia.util;

import android.net.Uri;

import com.devbrackets.android.exomedia.type.MediaSourceType;

import java.util.Locale;

/**
 * Stand-in for ExoMedia 2.x's MediaSourceUtil (ExoMedia 2.x is not served by any registry here):
 * tells the stream type from the URI's path: .m3u8 is HLS, .mpd is DASH, .ism (optionally followed
 * by /Manifest) is Smooth Streaming, anything else DEFAULT.
 */
public final class MediaSourceUtil {

    private MediaSourceUtil() {
    }

    public static MediaSourceType getType(Uri uri) {
        String path = uri.getPath() == null ? "" : uri.getPath().toLowerCase(Locale.US);
        if (path.endsWith(".m3u8")) {
            return MediaSourceType.HLS;
        }
        if (path.endsWith(".mpd")) {
            return MediaSourceType.DASH;
        }
        if (path.endsWith(".ism") || path.endsWith(".ism/manifest")) {
            return MediaSourceType.SMOOTH_STREAM;
        }
        return MediaSourceType.DEFAULT;
    }
}
