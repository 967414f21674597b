package com.google.android.exoplayer.upstream;

import android.net.Uri;

/**
 * Stand-in for ExoPlayer r1.x's DataSpec (not served here; see
 * com.google.android.exoplayer.TrackRenderer): the region of data that a DataSource is asked for.
 */
public final class DataSpec {

    public static final int FLAG_ALLOW_GZIP = 1;

    public final Uri uri;
    public final byte[] postBody;
    public final long position;
    public final long length;
    public final int flags;

    public DataSpec(Uri uri, byte[] postBody, long position, long length, int flags) {
        this.uri = uri;
        this.postBody = postBody;
        this.position = position;
        this.length = length;
        this.flags = flags;
    }
}
