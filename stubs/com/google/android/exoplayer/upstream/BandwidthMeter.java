package com.google.android.exoplayer.upstream;

/**
 * Stand-in for ExoPlayer r1.x's BandwidthMeter (not served here; see
 * com.google.android.exoplayer.TrackRenderer).
 */
public interface BandwidthMeter extends TransferListener {

    interface EventListener {
    }
}
