package com.google.android.exoplayer.upstream;

/**
 * Stand-in for ExoPlayer r1.x's UriDataSource (not served here; see
 * com.google.android.exoplayer.TrackRenderer).
 */
public interface UriDataSource extends DataSource {

    String getUri();
}
