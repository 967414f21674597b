package com.google.android.youtube.player;

import android.app.Activity;

/**
 * Stand-in for the YouTube Android Player API's YouTubeBaseActivity (the API is a jar that no
 * registry serves): the Activity that hosts a YouTubePlayerView.
 */
public class YouTubeBaseActivity extends Activity {
}
