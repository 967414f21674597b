package com.media.renderer.builder;

import android.content.Context;

import com.devbrackets.android.exomedia.core.builder.RenderBuilder;

/**
 * Stand-in for the plain HTTP renderer builder that the app names but no source or registry holds:
 * what WhatsHotVideoView hands to EMVideoView with plain HTTP URIs. EMVideoView plays them with
 * Android's MediaPlayer.
 */
public class OkHttpRendererBuilder extends RenderBuilder {

    public OkHttpRendererBuilder(Context context, String userAgent, String uri) {
        super(context, userAgent, uri);
    }
}
