package com.google.android.exoplayer.chunk;

/**
 * Stand-in for ExoPlayer r1.x's ChunkSource (not served here; see
 * com.google.android.exoplayer.TrackRenderer).
 */
public interface ChunkSource {
}
