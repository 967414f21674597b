package com.google.android.exoplayer.upstream;

import android.content.Context;

import java.io.IOException;

/**
 * Stand-in for ExoPlayer r1.x's DefaultUriDataSource (not served here; see
 * com.google.android.exoplayer.TrackRenderer). The ExoPlayer pipeline doesn't run in this build,
 * so opening reports that it is not supported.
 */
public final class DefaultUriDataSource implements UriDataSource {

    private final String userAgent;

    public DefaultUriDataSource(Context context, TransferListener listener, String userAgent) {
        this.userAgent = userAgent;
    }

    @Override
    public long open(DataSpec dataSpec) throws IOException {
        throw new IOException("ExoPlayer data sources are not supported in this build (" + userAgent + "): " + dataSpec.uri);
    }

    @Override
    public void close() {
    }

    @Override
    public int read(byte[] buffer, int offset, int readLength) throws IOException {
        throw new IOException("Not opened");
    }

    @Override
    public String getUri() {
        return null;
    }
}
