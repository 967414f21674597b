package com.google.android.exoplayer.chunk;

import com.google.android.exoplayer.upstream.BandwidthMeter;

/**
 * Stand-in for ExoPlayer r1.x's FormatEvaluator (not served here; see
 * com.google.android.exoplayer.TrackRenderer).
 */
public interface FormatEvaluator {

    final class AdaptiveEvaluator implements FormatEvaluator {

        public AdaptiveEvaluator(BandwidthMeter bandwidthMeter) {
        }
    }
}
