package com.google.android.exoplayer.drm;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.UUID;

/**
 * Stand-in for ExoPlayer r1.x's StreamingDrmSessionManager (not served here; see
 * com.google.android.exoplayer.TrackRenderer). Protected content can't be played in this build, so
 * newFrameworkInstance reports the scheme as unsupported.
 */
public class StreamingDrmSessionManager implements DrmSessionManager {

    public interface EventListener {
    }

    private StreamingDrmSessionManager() {
    }

    public static StreamingDrmSessionManager newFrameworkInstance(UUID uuid, Looper playbackLooper,
            MediaDrmCallback callback, HashMap<String, String> optionalKeyRequestParameters,
            Handler eventHandler, EventListener eventListener) throws UnsupportedDrmException {
        throw new UnsupportedDrmException(UnsupportedDrmException.REASON_UNSUPPORTED_SCHEME);
    }
}
