/*
 * Ignores every argument; unlike ExoPlayer's, it fetches no manifest or chunks.
 */
package com.google.android.exoplayer.smoothstreaming;

import com.google.android.exoplayer.chunk.ChunkSource;
import com.google.android.exoplayer.chunk.FormatEvaluator;
import com.google.android.exoplayer.upstream.DataSource;
import com.google.android.exoplayer.util.ManifestFetcher;

/**
 * Stand-in for ExoPlayer r1.x's SmoothStreamingChunkSource (not served here; see
 * com.google.android.exoplayer.TrackRenderer).
 */
public class SmoothStreamingChunkSource implements ChunkSource {

    public SmoothStreamingChunkSource(ManifestFetcher<SmoothStreamingManifest> manifestFetcher,
                                      DefaultSmoothStreamingTrackSelector trackSelector, DataSource dataSource,
                                      FormatEvaluator adaptiveFormatEvaluator, long liveEdgeLatencyMs) {
    }
}
