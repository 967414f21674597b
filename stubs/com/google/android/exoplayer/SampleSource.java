package com.google.android.exoplayer;

/**
 * Stand-in for ExoPlayer r1.x's SampleSource (not served here; see TrackRenderer).
 */
public interface SampleSource {
}
