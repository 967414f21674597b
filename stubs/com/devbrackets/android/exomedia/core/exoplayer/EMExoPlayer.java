package com.devbrackets.android.exomedia.core.exoplayer;

import android.os.Handler;
import android.os.Looper;

import com.google.android.exoplayer.MediaCodecAudioTrackRenderer;
import com.google.android.exoplayer.MediaCodecVideoTrackRenderer;
import com.google.android.exoplayer.TrackRenderer;
import com.google.android.exoplayer.chunk.ChunkSampleSource;
import com.google.android.exoplayer.drm.StreamingDrmSessionManager;
import com.google.android.exoplayer.text.TextRenderer;
import com.google.android.exoplayer.upstream.BandwidthMeter;

/**
 * Stand-in for ExoMedia 2.x's EMExoPlayer (ExoMedia 2.x is not served by any registry here): the
 * listener and callback that renderer builders report to. This build plays video with Android's
 * MediaPlayer (see EMVideoView), so the renderers or the error it is handed are only kept.
 */
public class EMExoPlayer implements ChunkSampleSource.EventListener, BandwidthMeter.EventListener,
        MediaCodecVideoTrackRenderer.EventListener, MediaCodecAudioTrackRenderer.EventListener, TextRenderer,
        StreamingDrmSessionManager.EventListener {

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private TrackRenderer[] renderers;
    private BandwidthMeter bandwidthMeter;
    private Exception rendererBuildingError;

    public Handler getMainHandler() {
        return mainHandler;
    }

    public Looper getPlaybackLooper() {
        return mainHandler.getLooper();
    }

    public void onRenderers(TrackRenderer[] renderers, BandwidthMeter bandwidthMeter) {
        this.renderers = renderers;
        this.bandwidthMeter = bandwidthMeter;
    }

    public void onRenderersError(Exception e) {
        rendererBuildingError = e;
    }
}
