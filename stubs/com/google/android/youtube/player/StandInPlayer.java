package com.google.android.youtube.player;

import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;

/**
 * The stand-in's player (no registry serves the YouTube API, and its playback service is the
 * YouTube app): it takes the video id it is given and reports loading, loaded, started and playing
 * through the app's listeners; an empty id is reported as not playable. It draws no video: its
 * view names the video it holds.
 */
final class StandInPlayer implements YouTubePlayer {

    private PlaybackEventListener playbackEventListener;
    private PlayerStateChangeListener playerStateChangeListener;
    private String videoId;
    private int fullscreenControlFlags;
    private int timeMillis;
    private final Provider provider;

    private StandInPlayer(Provider provider) {
        this.provider = provider;
    }

    /**
     * Reports a successful initialisation to the listener on the main thread, as the API does.
     */
    static void initialize(final Provider provider, final OnInitializedListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onInitializationSuccess(provider, new StandInPlayer(provider), false);
            }
        });
    }

    @Override
    public void release() {
        videoId = null;
        playbackEventListener = null;
        playerStateChangeListener = null;
    }

    @Override
    public void cueVideo(String videoId) {
        this.videoId = videoId;
        timeMillis = 0;
        View view = provider instanceof Fragment ? ((Fragment) provider).getView() : (View) provider;
        if (view instanceof YouTubePlayerView) {
            ((YouTubePlayerView) view).label.setText("YouTube video " + videoId);
        }
        if (playerStateChangeListener != null) {
            playerStateChangeListener.onLoading();
            if (videoId == null || videoId.isEmpty()) {
                playerStateChangeListener.onError(ErrorReason.NOT_PLAYABLE);
            } else {
                playerStateChangeListener.onLoaded(videoId);
            }
        }
    }

    @Override
    public void loadVideo(String videoId) {
        cueVideo(videoId);
        play();
    }

    /**
     * Loads the video from the given position; nothing plays here, so the position stays there.
     */
    @Override
    public void loadVideo(String videoId, int timeMillis) {
        loadVideo(videoId);
        this.timeMillis = timeMillis;
    }

    @Override
    public int getCurrentTimeMillis() {
        return timeMillis;
    }

    @Override
    public void play() {
        if (videoId == null || videoId.isEmpty()) {
            return;
        }
        if (playerStateChangeListener != null) {
            playerStateChangeListener.onVideoStarted();
        }
        if (playbackEventListener != null) {
            playbackEventListener.onPlaying();
        }
    }

    @Override
    public void setFullscreenControlFlags(int controlFlags) {
        fullscreenControlFlags = controlFlags;
    }

    @Override
    public void setPlaybackEventListener(PlaybackEventListener listener) {
        playbackEventListener = listener;
    }

    @Override
    public void setPlayerStateChangeListener(PlayerStateChangeListener listener) {
        playerStateChangeListener = listener;
    }
}
