package com.google.android.exoplayer.upstream;

/**
 * Stand-in for ExoPlayer r1.x's TransferListener (not served here; see
 * com.google.android.exoplayer.TrackRenderer).
 */
public interface TransferListener {

    void onTransferStart();

    void onBytesTransferred(int bytesTransferred);

    void onTransferEnd();
}
