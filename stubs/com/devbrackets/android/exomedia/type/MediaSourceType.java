package com.devbrackets.android.exomedia.type;

/**
 * Stand-in for ExoMedia 2.x's MediaSourceType (ExoMedia 2.x is not served by any registry here):
 * the kinds of stream that the app tells apart, and DEFAULT for plain files.
 */
public enum MediaSourceType {
    HLS, DASH, SMOOTH_STREAM, DEFAULT
}
