package com.google.android.exoplayer.text;

/**
 * Stand-in for ExoPlayer r1.x's TextRenderer (not served here; see
 * com.google.android.exoplayer.TrackRenderer).
 */
public interface TextRenderer {
}
