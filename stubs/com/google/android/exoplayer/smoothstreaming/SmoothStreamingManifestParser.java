package com.google.android.exoplayer.smoothstreaming;

import com.google.android.exoplayer.upstream.UriLoadable;

import java.io.IOException;
import java.io.InputStream;

/**
 * Stand-in for ExoPlayer r1.x's SmoothStreamingManifestParser (not served here; see
 * com.google.android.exoplayer.TrackRenderer). Smooth Streaming can't be played in this build, so
 * parsing reports that.
 */
public class SmoothStreamingManifestParser implements UriLoadable.Parser<SmoothStreamingManifest> {

    @Override
    public SmoothStreamingManifest parse(String connectionUrl, InputStream inputStream) throws IOException {
        throw new IOException("Smooth Streaming is not supported in this build: " + connectionUrl);
    }
}
