package com.google.android.exoplayer.drm;

/**
 * Stand-in for ExoPlayer r1.x's UnsupportedDrmException (not served here; see
 * com.google.android.exoplayer.TrackRenderer).
 */
public final class UnsupportedDrmException extends Exception {

    public static final int REASON_UNSUPPORTED_SCHEME = 1;

    public final int reason;

    public UnsupportedDrmException(int reason) {
        super("Unsupported DRM, reason " + reason);
        this.reason = reason;
    }
}
