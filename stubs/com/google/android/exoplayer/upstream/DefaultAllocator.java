package com.google.android.exoplayer.upstream;

/**
 * Stand-in for ExoPlayer r1.x's DefaultAllocator (not served here; see
 * com.google.android.exoplayer.TrackRenderer).
 */
public final class DefaultAllocator {

    public DefaultAllocator(int individualAllocationSize) {
    }
}
