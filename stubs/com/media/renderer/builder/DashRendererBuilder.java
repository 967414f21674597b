package com.media.renderer.builder;

import android.content.Context;

import com.devbrackets.android.exomedia.core.builder.RenderBuilder;

/**
 * Stand-in for the DASH renderer builder that the app names but no source or registry holds:
 * what WhatsHotVideoView hands to EMVideoView with DASH URIs. EMVideoView plays them with
 * Android's MediaPlayer.
 */
public class DashRendererBuilder extends RenderBuilder {

    public DashRendererBuilder(Context context, String userAgent, String uri) {
        super(context, userAgent, uri);
    }
}
