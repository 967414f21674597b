/*
 * Ignores every argument and, unlike ExoPlayer's, loads no chunks.
 */
package com.google.android.exoplayer.chunk;

import android.os.Handler;

import com.google.android.exoplayer.DefaultLoadControl;
import com.google.android.exoplayer.SampleSource;

/**
 * Stand-in for ExoPlayer r1.x's ChunkSampleSource (not served here; see
 * com.google.android.exoplayer.TrackRenderer).
 */
public class ChunkSampleSource implements SampleSource {

    public interface EventListener {
    }

    public ChunkSampleSource(ChunkSource chunkSource, DefaultLoadControl loadControl, int bufferSizeContribution,
                             Handler eventHandler, EventListener eventListener, int eventSourceId) {
    }
}
