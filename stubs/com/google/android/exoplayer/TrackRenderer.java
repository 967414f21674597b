package com.google.android.exoplayer;

/**
 * Stand-in for ExoPlayer r1.x's TrackRenderer (ExoPlayer r1.x is not served by any registry here;
 * this build plays video with Android's MediaPlayer, so the ExoPlayer objects that the app's
 * smooth-streaming builder assembles are only held, never run).
 */
public abstract class TrackRenderer {
}
