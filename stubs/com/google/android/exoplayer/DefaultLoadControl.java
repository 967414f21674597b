package com.google.android.exoplayer;

import com.google.android.exoplayer.upstream.DefaultAllocator;

/**
 * Stand-in for ExoPlayer r1.x's DefaultLoadControl (not served here; see TrackRenderer).
 */
public class DefaultLoadControl {

    public DefaultLoadControl(DefaultAllocator allocator) {
    }
}
