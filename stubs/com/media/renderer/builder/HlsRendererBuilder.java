package com.media.renderer.builder;

import android.content.Context;

import com.devbrackets.android.exomedia.core.builder.RenderBuilder;

/**
 * Stand-in for the HLS renderer builder that the app names but no source or registry holds:
 * what WhatsHotVideoView hands to EMVideoView with HLS URIs. EMVideoView plays them with
 * Android's MediaPlayer.
 */
public class HlsRendererBuilder extends RenderBuilder {

    public HlsRendererBuilder(Context context, String userAgent, String uri) {
        super(context, userAgent, uri);
    }
}
