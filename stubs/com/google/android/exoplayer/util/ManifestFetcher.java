package com.google.android.exoplayer.util;

import android.os.Handler;
import android.os.Looper;

import com.google.android.exoplayer.upstream.UriDataSource;
import com.google.android.exoplayer.upstream.UriLoadable;

import java.io.IOException;

/**
 * Stand-in for ExoPlayer r1.x's ManifestFetcher (not served here; see
 * com.google.android.exoplayer.TrackRenderer). The ExoPlayer pipeline doesn't run in this build, so
 * a single load reports, on the given looper, that the manifest can't be loaded.
 */
public class ManifestFetcher<T> {

    private final String manifestUri;

    public interface ManifestCallback<T> {

        void onSingleManifest(T manifest);

        void onSingleManifestError(IOException e);
    }

    public ManifestFetcher(String manifestUri, UriDataSource uriDataSource, UriLoadable.Parser<T> parser) {
        this.manifestUri = manifestUri;
    }

    public void singleLoad(Looper callbackLooper, final ManifestCallback<T> callback) {
        new Handler(callbackLooper).post(new Runnable() {
            @Override
            public void run() {
                callback.onSingleManifestError(new IOException("ExoPlayer manifests are not supported in this build: " + manifestUri));
            }
        });
    }
}
