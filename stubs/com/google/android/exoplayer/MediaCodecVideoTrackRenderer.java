/*
 * Ignores every argument; unlike ExoPlayer's renderer, it decodes and renders no video.
 */
package com.google.android.exoplayer;

import android.content.Context;
import android.os.Handler;

import com.google.android.exoplayer.drm.DrmSessionManager;

/**
 * Stand-in for ExoPlayer r1.x's MediaCodecVideoTrackRenderer (not served here; see TrackRenderer).
 */
public class MediaCodecVideoTrackRenderer extends TrackRenderer {

    public interface EventListener {
    }

    public MediaCodecVideoTrackRenderer(Context context, SampleSource source, MediaCodecSelector mediaCodecSelector,
                                        int videoScalingMode, long allowedJoiningTimeMs,
                                        DrmSessionManager drmSessionManager, boolean playClearSamplesWithoutKeys,
                                        Handler eventHandler, EventListener eventListener,
                                        int maxDroppedFrameCountToNotify) {
    }
}
