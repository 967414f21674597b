package com.google.android.exoplayer.upstream;

import java.io.IOException;

/**
 * Stand-in for ExoPlayer r1.x's DataSource (not served here; see
 * com.google.android.exoplayer.TrackRenderer).
 */
public interface DataSource {

    long open(DataSpec dataSpec) throws IOException;

    void close() throws IOException;

    int read(byte[] buffer, int offset, int readLength) throws IOException;
}
