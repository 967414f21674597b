/*
 * Measures nothing, unlike ExoPlayer's, which estimates bandwidth from transfers.
 */
package com.google.android.exoplayer.upstream;

import android.os.Handler;

/**
 * Stand-in for ExoPlayer r1.x's DefaultBandwidthMeter (not served here; see
 * com.google.android.exoplayer.TrackRenderer).
 */
public class DefaultBandwidthMeter implements BandwidthMeter {

    public DefaultBandwidthMeter(Handler eventHandler, EventListener eventListener) {
    }

    @Override
    public void onTransferStart() {
    }

    @Override
    public void onBytesTransferred(int bytesTransferred) {
    }

    @Override
    public void onTransferEnd() {
    }
}
