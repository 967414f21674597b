/*
 * Turns a Smooth Streaming URL into a manifest URL, fetches the manifest once, and from it builds
 * the video, audio and text renderers handed to the player. prepare creates a ManifestLoader that
 * runs the fetch and receives its result on the player's main looper. A successful manifest goes
 * through processManifest, which sets up a framework DRM session manager when the manifest is
 * protected and then calls buildRenderers. Renderers or errors are reported to the same
 * EMExoPlayer through onRenderers and onRenderersError. release marks the current loader canceled,
 * after which its callbacks do nothing.
 */
package com.stream.smooth;

import android.annotation.TargetApi;
import android.content.Context;
import android.media.MediaCodec;
import android.os.Build;
import android.os.Handler;

import com.devbrackets.android.exomedia.core.exoplayer.EMExoPlayer;
import com.devbrackets.android.exomedia.core.renderer.EMMediaCodecAudioTrackRenderer;
import com.google.android.exoplayer.DefaultLoadControl;
import com.google.android.exoplayer.MediaCodecSelector;
import com.google.android.exoplayer.MediaCodecVideoTrackRenderer;
import com.google.android.exoplayer.TrackRenderer;
import com.google.android.exoplayer.audio.AudioCapabilities;
import com.google.android.exoplayer.chunk.ChunkSampleSource;
import com.google.android.exoplayer.chunk.FormatEvaluator;
import com.google.android.exoplayer.drm.DrmSessionManager;
import com.google.android.exoplayer.drm.StreamingDrmSessionManager;
import com.google.android.exoplayer.drm.UnsupportedDrmException;
import com.google.android.exoplayer.smoothstreaming.DefaultSmoothStreamingTrackSelector;
import com.google.android.exoplayer.smoothstreaming.SmoothStreamingChunkSource;
import com.google.android.exoplayer.smoothstreaming.SmoothStreamingManifest;
import com.google.android.exoplayer.smoothstreaming.SmoothStreamingManifestParser;
import com.google.android.exoplayer.text.TextTrackRenderer;
import com.google.android.exoplayer.upstream.DataSource;
import com.google.android.exoplayer.upstream.DefaultAllocator;
import com.google.android.exoplayer.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer.util.ManifestFetcher;
import com.google.android.exoplayer.util.Util;

import java.io.IOException;

@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
public class SmoothStreamingRendererBuilder extends RendererBuilder {

  /**
   * Set by prepare and cleared by release; null means there is no load to cancel.
   */
  protected ManifestLoader manifestCallback;

  public SmoothStreamingRendererBuilder(Context context, String userAgent, String url) {
    // Defaults the buffer segment count to 3.
    this(context, userAgent, url,3);
  }

  public SmoothStreamingRendererBuilder(Context context, String userAgent, String url, int bufferSegmentCount) {
    super(context,userAgent,
            toManifestUrl(url),
            bufferSegmentCount
    );
  }

  @Override
  public void release(){
    // The null check makes release before prepare, or a second release, a no-op.
    if (manifestCallback != null){
      manifestCallback.cancel();
      manifestCallback = null;
    }
  }

  @Override
  public void prepare(EMExoPlayer callback){
    manifestCallback = new ManifestLoader(context, userAgent, url, callback, audioSessionId);
    manifestCallback.load();
  }

  protected static String toManifestUrl(String url){
    // The suffix test ignores case: '.../video.ism' becomes '.../video.ism/Manifest', while
    // '.../video.ism/manifest' is kept as is.
    return Util.toLowerInvariant(url).endsWith("/manifest") ? url : url + "/Manifest";
  }

  /**
   * Allows asynchronous actions to be performed for the {@link SmoothStreamingManifest}
   */
  protected final class ManifestLoader implements ManifestFetcher.ManifestCallback<SmoothStreamingManifest> {

    protected final Context context;
    protected final String userAgent;
    protected final ManifestFetcher<SmoothStreamingManifest> manifestFetcher;
    protected final EMExoPlayer eventListener;
    protected final int audioSessionId;

    /**
     * Set by cancel and checked before building renderers and before reporting a fetch error, so a
     * released builder stays silent.
     */
    protected boolean canceled;

    public ManifestLoader(Context context, String userAgent, String url, EMExoPlayer callback, int audioSessionId){
      this.context = context;
      this.userAgent = userAgent;
      this.audioSessionId = audioSessionId;
      this.eventListener = callback;

      SmoothStreamingManifestParser parser = new SmoothStreamingManifestParser();
      manifestFetcher = new ManifestFetcher<>(url, createManifestDataSource(null, userAgent), parser);
    }

    public void load(){
      // The fetch result is delivered on the looper of the player's main handler, so
      // processManifest and buildRenderers run on that thread.
      manifestFetcher.singleLoad(eventListener.getMainHandler().getLooper(), this);
    }

    protected void buildRenderers(DrmSessionManager drmSessionManager){

      Handler mainHandler = eventListener.getMainHandler();
      // One allocator of 65,536-byte blocks and one load control are shared by all three sample
      // sources. Their buffer contributions are 13,107,200 bytes (200 blocks) for video, 3,538,944
      // (54 blocks) for audio and 131,072 (2 blocks) for text.
      DefaultLoadControl loadControl = new DefaultLoadControl(new DefaultAllocator(65536));
      DefaultBandwidthMeter bandwidthMeter = new DefaultBandwidthMeter(mainHandler, eventListener);

      // Build the video renderer.
      DataSource videoDataSource = createDataSource(context, bandwidthMeter, userAgent);
      DefaultSmoothStreamingTrackSelector videoTrackSelector = DefaultSmoothStreamingTrackSelector.newVideoInstance(context, true, false);
      // Only video gets an adaptive format evaluator fed by the bandwidth meter; audio and text
      // pass null. The 30000 argument is the live-edge latency in milliseconds.
      SmoothStreamingChunkSource videoChunkSource = new SmoothStreamingChunkSource(manifestFetcher,
              videoTrackSelector, videoDataSource, new FormatEvaluator.AdaptiveEvaluator(bandwidthMeter),
              30000L);
      // The final argument is the event source id, 0 for video, 1 for audio and 2 for text, so
      // listener callbacks can tell the sources apart.
      ChunkSampleSource videoSampleSource = new ChunkSampleSource(videoChunkSource, loadControl,
              13107200, mainHandler, eventListener,
              0);
      TrackRenderer videoRenderer = new MediaCodecVideoTrackRenderer(context,
              videoSampleSource, MediaCodecSelector.DEFAULT, MediaCodec.VIDEO_SCALING_MODE_SCALE_TO_FIT,
              5000L, drmSessionManager, true, mainHandler, eventListener,
              50);

      // Build the audio renderer.
      DataSource audioDataSource = createDataSource(context, bandwidthMeter, userAgent);
      DefaultSmoothStreamingTrackSelector audioTrackSelector = DefaultSmoothStreamingTrackSelector.newAudioInstance();
      SmoothStreamingChunkSource audioChunkSource = new SmoothStreamingChunkSource(manifestFetcher,
              audioTrackSelector, audioDataSource, null, 30000L);
      ChunkSampleSource audioSampleSource = new ChunkSampleSource(audioChunkSource, loadControl,
              3538944, mainHandler, eventListener,
              1);
      TrackRenderer audioRenderer = new EMMediaCodecAudioTrackRenderer(audioSampleSource,
              MediaCodecSelector.DEFAULT, drmSessionManager, true, mainHandler,
              eventListener, AudioCapabilities.getCapabilities(context), audioSessionId);

      // Build the text renderer.
      DataSource textDataSource = createDataSource(context, bandwidthMeter, userAgent);
      DefaultSmoothStreamingTrackSelector textTrackSelector = DefaultSmoothStreamingTrackSelector.newTextInstance();
      SmoothStreamingChunkSource textChunkSource = new SmoothStreamingChunkSource(manifestFetcher,
              textTrackSelector, textDataSource, null, 30000L);
      ChunkSampleSource textSampleSource = new ChunkSampleSource(textChunkSource, loadControl,
              131072, mainHandler, eventListener,
              2);
      TrackRenderer textRenderer = new TextTrackRenderer(textSampleSource, eventListener,
              mainHandler.getLooper());

      // Invoke the callback.
      TrackRenderer[] renderers = new TrackRenderer[4];
      // Slot 3 of the four-element array is left null.
      renderers[0] = videoRenderer;
      renderers[1] = audioRenderer;
      renderers[2] = textRenderer;
      eventListener.onRenderers(renderers, bandwidthMeter);
    }

    /**
     * Invoked with the results of a manifest load.
     *
     * @param manifest The loaded manifest.
     */
    public void handleManifest(SmoothStreamingManifest manifest) {
      processManifest(manifest);
    }

    /**
     * Cancels the manifest load.
     */
    public void cancel() {
      // Only sets the flag: the fetch already started is not stopped, and its callbacks just
      // return early.
      canceled = true;
    }

    protected void processManifest(SmoothStreamingManifest manifest) {
      if (canceled) {
        return;
      }

      DrmSessionManager drmSessionManager = null;
      // A protection element marks the content as encrypted. Framework DRM needs API 18
      // (JELLY_BEAN_MR2), so older devices get an unsupported-scheme error and no renderers.
      if (manifest.protectionElement != null) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2) {
          eventListener.onRenderersError(new UnsupportedDrmException(UnsupportedDrmException.REASON_UNSUPPORTED_SCHEME));
          return;
        }

        try {
          drmSessionManager =
              StreamingDrmSessionManager.newFrameworkInstance(manifest.protectionElement.uuid,
                      eventListener.getPlaybackLooper(), null, null, eventListener.getMainHandler(), eventListener);
        } catch (UnsupportedDrmException e) {
          eventListener.onRenderersError(e);
          return;
        }
      }

      // drmSessionManager stays null for unprotected manifests.
      buildRenderers(drmSessionManager);
    }

    @Override
    public void onSingleManifest(SmoothStreamingManifest manifest) {
      handleManifest(manifest);
    }

    @Override
    public void onSingleManifestError(IOException e) {
      // Errors after cancel are dropped, matching the early return in processManifest.
      if (!canceled){
        eventListener.onRenderersError(e);
      }
    }
  }
}
