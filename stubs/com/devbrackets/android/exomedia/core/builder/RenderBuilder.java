package com.devbrackets.android.exomedia.core.builder;

import android.content.Context;

/**
 * Stand-in for ExoMedia 2.x's RenderBuilder (ExoMedia 2.x is not served by any registry here): what
 * a video is to be loaded with, its context, user agent and URI. EMVideoView plays the URI with
 * Android's MediaPlayer, which loads it itself.
 */
public class RenderBuilder {

    protected final Context context;
    protected final String userAgent;
    protected final String uri;

    public RenderBuilder(Context context, String userAgent, String uri) {
        this.context = context;
        this.userAgent = userAgent;
        this.uri = uri;
    }
}
