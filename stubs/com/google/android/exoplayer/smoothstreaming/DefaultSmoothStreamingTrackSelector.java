/*
 * Factories ignore their arguments and return empty instances that, unlike ExoPlayer's, select no
 * tracks.
 */
package com.google.android.exoplayer.smoothstreaming;

import android.content.Context;

/**
 * Stand-in for ExoPlayer r1.x's DefaultSmoothStreamingTrackSelector (not served here; see
 * com.google.android.exoplayer.TrackRenderer).
 */
public final class DefaultSmoothStreamingTrackSelector {

    private DefaultSmoothStreamingTrackSelector() {
    }

    public static DefaultSmoothStreamingTrackSelector newVideoInstance(Context context, boolean filterVideoRepresentations,
                                                                       boolean filterProtectedHdContent) {
        return new DefaultSmoothStreamingTrackSelector();
    }

    public static DefaultSmoothStreamingTrackSelector newAudioInstance() {
        return new DefaultSmoothStreamingTrackSelector();
    }

    public static DefaultSmoothStreamingTrackSelector newTextInstance() {
        return new DefaultSmoothStreamingTrackSelector();
    }
}
