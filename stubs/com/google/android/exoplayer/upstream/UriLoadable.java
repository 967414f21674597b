package com.google.android.exoplayer.upstream;

import java.io.IOException;
import java.io.InputStream;

/**
 * Stand-in for ExoPlayer r1.x's UriLoadable (not served here; see
 * com.google.android.exoplayer.TrackRenderer): only its Parser interface.
 */
public final class UriLoadable {

    private UriLoadable() {
    }

    public interface Parser<T> {

        T parse(String connectionUrl, InputStream inputStream) throws IOException;
    }
}
