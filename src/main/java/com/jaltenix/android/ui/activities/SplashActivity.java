/*
 * Splash screen that opens the main screen 3 seconds after it resumes. onCreate constructs a
 * DatabaseHelper before the layout is set. onResume posts openHome to the handler, and onPause
 * removes every pending callback and stops the animator. Leaving before the delay therefore
 * cancels the launch, and coming back starts a full 3 seconds again.
 */
package com.jaltenix.android.ui.activities;

import android.animation.ValueAnimator;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;

import com.phdmobi.timescity.R;
import com.jaltenix.android.application.LaunchIntentFactory;
import com.jaltenix.android.data.db.DatabaseHelper;
import com.jaltenix.android.databinding.SplashActivityBinding;
import com.jaltenix.android.utils.DebugLog;
import com.jaltenix.android.utils.DisplayUtils;

public class SplashActivity extends AppCompatActivity {
    SplashActivityBinding binding;

    ValueAnimator animator;

    /**
     * Field initializers run when the activity is constructed, before onCreate, so DisplayUtils
     * must already be set up. With density 2.0, bigPadding is 60 px and smallPadding is 20 px;
     * topMargin is a quarter of the screen height.
     */
    float bigPadding = DisplayUtils.getInstance().getDensity() * 30;
    float smallPadding = DisplayUtils.getInstance().getDensity() * 10;
    int topMargin = DisplayUtils.getInstance().getScreenHeight() / 4;

    int[] splashImages = {
            R.drawable.splash_2_food,
            R.drawable.splash_3_music,
            R.drawable.splash_4_travel,
            R.drawable.splash_5_health,
            R.drawable.splash_6_lifestyle
    };

    int currentImage = 0;

    Handler handler = new Handler();

    /**
     * Listeners are removed before cancel so that no callback runs during the cancellation; a null
     * animator is skipped.
     */
    private void stopAnimation() {
        if (animator != null) {
            animator.removeAllUpdateListeners();
            animator.removeAllListeners();
            animator.cancel();
        }
    }

    private void openHome() {
        DebugLog.log("");
        startActivity(LaunchIntentFactory.createLaunchIntent(this));
        // Finishing removes the splash from the back stack, so back from the main screen does not
        // return to it.
        finish();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only the constructor's effects are wanted here; the instance is not kept.
        new DatabaseHelper(this);
        DebugLog.log("oncreate start");
        binding = DataBindingUtil.setContentView(this, R.layout.activity_splash);
        DebugLog.log("oncreate end");
    }

    @Override
    protected void onPause() {
        super.onPause();
        // A null token removes every pending callback and message, including the openHome post
        // from onResume.
        handler.removeCallbacksAndMessages(null);
        stopAnimation();
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The launch runs 3000 ms after each resume, unless onPause cancels it first.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                openHome();
            }
        }, 3000);
    }

}
