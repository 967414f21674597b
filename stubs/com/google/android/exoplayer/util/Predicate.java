package com.google.android.exoplayer.util;

/**
 * Stand-in for ExoPlayer r1.x's Predicate (not served here; see
 * com.google.android.exoplayer.TrackRenderer).
 */
public interface Predicate<T> {

    boolean evaluate(T input);
}
