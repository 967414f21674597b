package com.stream.smooth;

import android.content.Context;

import com.devbrackets.android.exomedia.core.builder.RenderBuilder;
import com.devbrackets.android.exomedia.core.exoplayer.EMExoPlayer;
import com.google.android.exoplayer.upstream.DataSource;
import com.google.android.exoplayer.upstream.DefaultUriDataSource;
import com.google.android.exoplayer.upstream.TransferListener;
import com.google.android.exoplayer.upstream.UriDataSource;

/**
 * Stand-in for the base class of the app's SmoothStreamingRendererBuilder, which no source or
 * registry holds: keeps the URL and audio session beside RenderBuilder's context and user agent,
 * and makes the data sources that the builder loads through. EMVideoView plays with Android's
 * MediaPlayer, so prepare is not called in this build.
 */
public abstract class RendererBuilder extends RenderBuilder {

    protected final String url;
    protected int audioSessionId;

    public RendererBuilder(Context context, String userAgent, String url, int bufferSegmentCount) {
        super(context, userAgent, url);
        this.url = url;
    }

    public abstract void prepare(EMExoPlayer player);

    public abstract void release();

    protected DataSource createDataSource(Context context, TransferListener transferListener, String userAgent) {
        return new DefaultUriDataSource(context, transferListener, userAgent);
    }

    protected UriDataSource createManifestDataSource(Context context, String userAgent) {
        return new DefaultUriDataSource(context, null, userAgent);
    }
}
