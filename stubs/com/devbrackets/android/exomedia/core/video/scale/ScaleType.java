package com.devbrackets.android.exomedia.core.video.scale;

/**
 * Stand-in for ExoMedia 2.x's ScaleType (ExoMedia 2.x is not served by any registry here): how
 * EMVideoView fits the video into itself.
 */
public enum ScaleType {
    CENTER_CROP, CENTER_INSIDE, FIT_CENTER
}
