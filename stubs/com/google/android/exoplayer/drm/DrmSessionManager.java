package com.google.android.exoplayer.drm;

/**
 * Stand-in for ExoPlayer r1.x's DrmSessionManager (not served here; see
 * com.google.android.exoplayer.TrackRenderer).
 */
public interface DrmSessionManager {
}
