/*
 * Runs a one-time welcome intro: the welcome message is typed into a text view one character at a
 * time, then a series of asset images slide in from the right, one after another. A single Handler
 * drives both stages through message codes: 1 appends the character at the index carried in the
 * message, 3 removes a frame child and starts the images, and 2 shows the next image. Each slide
 * animation schedules the next image until img_7 has been shown. Tapping "get started" records
 * that the intro was shown, launches the next screen and finishes.
 */
package com.jaltenix.android.ui.activities;

import android.animation.FloatEvaluator;
import android.animation.ValueAnimator;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;

import com.phdmobi.timescity.R;
import com.jaltenix.android.application.LaunchIntentFactory;
import com.jaltenix.android.data.prefs.AppPreferences;
import com.jaltenix.android.databinding.ActivityWelcomeTextBinding;
import com.jaltenix.android.utils.AppUtils;
import com.jaltenix.android.utils.DebugLog;
import com.jaltenix.android.utils.DisplayUtils;

public class WelcomeTextActivity extends AppCompatActivity {
    ActivityWelcomeTextBinding binding;
    char[] welcomeChars;
    /**
     * Created on the thread that builds the activity, so messages are handled on the main thread
     * and can touch views.
     */
    Handler typingHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                int index = (int) msg.obj;
                binding.tvMessage.append("" + welcomeChars[index]);
            } else if (msg.what == 3) {
                // Typing is done at this point; the third child of the frame is removed before the
                // image sequence starts.
                binding.frameLayout.removeViewAt(2);
                showNextImage();
            } else if (msg.what == 2) {
                showNextImage();
            }
        }
    };
    /**
     * Starts at 1 because img_0 is already set as the first background in onCreate.
     */
    int imageIndex = 1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_welcome_text);
        DebugLog.assertNotNull("oncreate");
        welcomeChars = getString(R.string.welcome_message).toCharArray();
        binding.ivBg1.setImageBitmap(AppUtils.getBitmapFromAsset("images/img_0.png", this));
        binding.tvGetStarted.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goToHome();
            }
        });
        startTypingAnimation();
    }

    private void startTypingAnimation() {
        int timeDelay = 0;
        // Character i is posted at i × 80 ms; for a 20-character message the last one lands at
        // 1520 ms and the code-3 message at 1600 + 1000 = 2600 ms.
        for (int i = 0; i < welcomeChars.length; i++) {
            Message message = Message.obtain();
            message.obj = i;
            message.what = 1;
            typingHandler.sendMessageDelayed(message, timeDelay);
            timeDelay += 80;
        }
        Message message = Message.obtain();
        message.what = 3;
        typingHandler.sendMessageDelayed(message, timeDelay + 1000);
    }

    private void showNextImage() {
        // Child 0 is drawn lowest in the FrameLayout; removing it and adding it back puts it last,
        // drawn on top, so the same image views are reused in rotation.
        final ImageView imageView = (ImageView) binding.frameLayout.getChildAt(0);
        binding.frameLayout.removeView(imageView);
        imageView.setImageBitmap(AppUtils.getBitmapFromAsset("images/img_" + imageIndex + ".png", this));
        binding.frameLayout.addView(imageView);
        imageView.setTranslationX(DisplayUtils.getInstance().getScreenWidth());
        ValueAnimator anim = ValueAnimator.ofObject(new FloatEvaluator(), 0, 1);
        anim.setDuration(300);
        anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator updatedAnimation) {
                float animProgress = (Float) updatedAnimation.getAnimatedValue();
                // Progress from 0 to 1 moves the view from one screen width to 0; with a width of
                // 1080 and progress 0.5 it sits at 540.
                imageView.setTranslationX(DisplayUtils.getInstance().getScreenWidth() * (1.0f - animProgress));
                // The next image is chained only from the update that reports exactly 1.0f, which
                // is the final frame.
                if (animProgress==1.0f) {
                    imageIndex++;
                    // Images 1 through 7 are shown; when the index reaches 8, no further message
                    // is sent and the last image stays.
                    if(imageIndex!=8) {
                        Message message = Message.obtain();
                        message.what = 2;
                        typingHandler.sendMessageDelayed(message, 100);
                    }
                }
            }
        });
        anim.setInterpolator(new android.support.v4.view.animation.FastOutSlowInInterpolator());
        anim.start();
    }

    private void goToHome() {
        // The flag is set before launching so the intro is not shown again, and pending typing or
        // image messages are cleared so none run after finish.
        AppPreferences.getInstance().setAnimationShown(true);
        startActivity(LaunchIntentFactory.createLaunchIntent(this));
        finish();
        typingHandler.removeCallbacksAndMessages(null);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears any messages still queued so they cannot touch the binding after destruction.
        typingHandler.removeCallbacksAndMessages(null);
    }
}
