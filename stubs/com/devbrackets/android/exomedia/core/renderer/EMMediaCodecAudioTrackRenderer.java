/*
 * Hands all arguments to a parent stub that keeps none, so, unlike ExoMedia's renderer, no audio
 * plays.
 */
package com.devbrackets.android.exomedia.core.renderer;

import android.os.Handler;

import com.google.android.exoplayer.MediaCodecAudioTrackRenderer;
import com.google.android.exoplayer.MediaCodecSelector;
import com.google.android.exoplayer.SampleSource;
import com.google.android.exoplayer.audio.AudioCapabilities;
import com.google.android.exoplayer.drm.DrmSessionManager;

/**
 * Stand-in for ExoMedia 2.x's EMMediaCodecAudioTrackRenderer (ExoMedia 2.x is not served by any
 * registry here; see EMExoPlayer).
 */
public class EMMediaCodecAudioTrackRenderer extends MediaCodecAudioTrackRenderer {

    public EMMediaCodecAudioTrackRenderer(SampleSource source, MediaCodecSelector mediaCodecSelector,
                                          DrmSessionManager drmSessionManager, boolean playClearSamplesWithoutKeys,
                                          Handler eventHandler, EventListener eventListener,
                                          AudioCapabilities audioCapabilities, int streamType) {
        super(source, mediaCodecSelector, drmSessionManager, playClearSamplesWithoutKeys, eventHandler,
                eventListener, audioCapabilities, streamType);
    }
}
