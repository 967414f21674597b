/*
 * Plays one video full screen from a media item passed in the intent. onCreate hands off to the
 * base setUpScreen. readExtras stores the item, and bindLayout inflates the bound layout and
 * switches the window to full screen. setUpViews loads the item's URL and starts playback once the
 * player reports it is prepared. A pause button toggles playback, and playback is stopped on
 * destroy.
 */
package com.jaltenix.android.ui.activities;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;
import android.widget.SeekBar;

import com.devbrackets.android.exomedia.core.video.scale.ScaleType;
import com.devbrackets.android.exomedia.listener.OnPreparedListener;
import com.phdmobi.timescity.R;
import com.jaltenix.android.databinding.ActivityVideoFullScreenBinding;
import com.jaltenix.android.datatypes.MediaType;
import com.jaltenix.android.utils.AppUtils;

public class VideoFullScreenActivity extends BaseViewActivity implements SeekBar.OnSeekBarChangeListener {

    private static final String TAG = VideoFullScreenActivity.class.getSimpleName();
    MediaType media;
    int position = 0;
    ActivityVideoFullScreenBinding binding;

    /**
     * Chooses by the player's current state: a playing video is paused and the play icon is shown;
     * otherwise playback resumes and the icon is hidden.
     */
    private void togglePlayback() {
        if (binding.videoView.isPlaying()) {
            binding.videoView.pause();
            binding.videoPlay.setVisibility(View.VISIBLE);
        } else {
            binding.videoView.start();
            binding.videoPlay.setVisibility(View.GONE);
        }
    }

    @Override
    protected void readExtras() {
        // The extra must be present, because setUpViews dereferences media without a null check.
        media = getIntent().getParcelableExtra("media_info");

    }

    @Override
    protected void bindLayout() {
        // Binding must be set here because setUpViews and every callback reach the views through
        // it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_video_full_screen);
        AppUtils.makeFullScreen(getWindow());
    }

    /**
     * This reads media, so readExtras must have run first.
     */
    @Override
    protected void setUpViews() {
        binding.pauseVideo.setOnClickListener(this);
        binding.videoView.setVolume(1);

        binding.seekBar.setOnSeekBarChangeListener(this);
        binding.videoView.setVideoURI(AppUtils.parseUri(this.media.getUrl()));
        binding.videoView.setScaleType(ScaleType.CENTER_INSIDE);
        // Playback starts from the prepared callback rather than right after setVideoURI, so start
        // is not called before the source is ready.
        binding.videoView.setOnPreparedListener(new OnPreparedListener() {
            @Override
            public void onPrepared() {
                binding.videoView.start();
            }
        });
        // Hidden from the start, but its listener stays attached.
        binding.seekBar.setVisibility(View.GONE);
    }

    @Override
    protected void onDestroy() {
        // The player is stopped before the base teardown so playback does not go on once the
        // activity is gone.
        binding.videoView.stopPlayback();
        super.onDestroy();
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean b) {
        // Only user drags seek. Progress is a percent of the duration, so 25 on a 200000 ms clip
        // seeks to 50000 ms. The 1. makes the division floating point, so values below 100 are not
        // truncated to zero.
        if (b)
            binding.videoView.seekTo((int) ((binding.videoView.getDuration() * ((progress * 1.) / 100))));
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onClick(View view) {
        // Only the pause button is handled; any other id falls through.
        switch (view.getId()) {
            case R.id.pause_video:
                togglePlayback();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.setUpScreen();
    }
}
