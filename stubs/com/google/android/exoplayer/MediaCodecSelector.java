package com.google.android.exoplayer;

/**
 * Stand-in for ExoPlayer r1.x's MediaCodecSelector (not served here; see TrackRenderer).
 */
public interface MediaCodecSelector {

    MediaCodecSelector DEFAULT = new MediaCodecSelector() {
    };
}
