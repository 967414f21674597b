package com.google.android.exoplayer.smoothstreaming;

import java.util.UUID;

/**
 * Stand-in for ExoPlayer r1.x's SmoothStreamingManifest (not served here; see
 * com.google.android.exoplayer.TrackRenderer): only the protection element that the app reads.
 */
public class SmoothStreamingManifest {

    public final ProtectionElement protectionElement;

    public SmoothStreamingManifest(ProtectionElement protectionElement) {
        this.protectionElement = protectionElement;
    }

    public static class ProtectionElement {

        public final UUID uuid;

        public ProtectionElement(UUID uuid) {
            this.uuid = uuid;
        }
    }
}
