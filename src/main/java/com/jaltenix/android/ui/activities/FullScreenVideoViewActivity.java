/*
 * Plays a fixed video address in a full-screen web view by wrapping it in an HTML page whose
 * iframe fills the window with no margins or scrollbars. The page is built by joining htmlPrefix,
 * videoUrl and htmlSuffix, then loaded with an asset base URL. When loading finishes, a down and
 * an up touch event are sent to the middle of the screen to simulate a tap on the embedded player.
 * No extras are read, so every launch shows the same video.
 */
package com.jaltenix.android.ui.activities;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.phdmobi.timescity.R;
import com.jaltenix.android.databinding.ActivityFullScreenVideoViewBinding;
import com.jaltenix.android.utils.AppUtils;
import com.jaltenix.android.utils.DisplayUtils;

public class FullScreenVideoViewActivity extends BaseViewActivity {
    ActivityFullScreenVideoViewBinding binding;

    /**
     * The address is placed unescaped inside the src attribute's double quotes, so it must not
     * contain a double quote itself.
     */
    String videoUrl = "https://www.facebook.com/plugins/video.php?href=https%3A%2F%2Fwww.facebook.com%2Fexamplepage%2Fvideos%2F1234567890123456%2F";
    String htmlPrefix = "<html><head><body style=\"margin:0px;padding:0px;overflow:hidden\"><iframe src=\"";
    String htmlSuffix = "\" frameborder=\"0\" style=\"overflow:hidden;overflow-x:hidden;overflow-y:hidden;height:100%;width:100%;position:absolute;top:0px;left:0px;right:0px;bottom:0px\" height=\"100%\" width=\"100%\"></iframe></body></head></html>";

    @Override
    protected void readExtras() {

    }

    @Override
    protected void bindLayout() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_full_screen_video_view);
    }

    @Override
    protected void setUpViews() {

        binding.webView.loadDataWithBaseURL("file:///android_asset/", htmlPrefix + videoUrl + htmlSuffix, "text/html; charset=utf-8", "UTF-8", null);

        binding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(final WebView view, String url) {
                super.onPageFinished(view, url);
                // The simulated tap is posted to the UI thread, where view touch events are
                // dispatched.
                FullScreenVideoViewActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Simulate a tap at the centre of the screen
                        long downTime = SystemClock.uptimeMillis();
                        // Both events share one timestamp and position, so the tap has zero
                        // duration. On a 1080 by 1920 screen the point is (540, 960), and integer
                        // division rounds odd sizes down.
                        view.dispatchTouchEvent(MotionEvent.obtain(downTime, downTime, MotionEvent.ACTION_DOWN, DisplayUtils.getInstance().getScreenWidth()/2, DisplayUtils.getInstance().getScreenHeight()/2, 0));
                        view.dispatchTouchEvent(MotionEvent.obtain(downTime, downTime, MotionEvent.ACTION_UP, DisplayUtils.getInstance().getScreenWidth()/2, DisplayUtils.getInstance().getScreenHeight()/2, 0));


                    }
                });
            }
        });

    }

    @Override
    public void onClick(View view) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Full screen is applied before setUpScreen builds the content.
        super.onCreate(savedInstanceState);
        AppUtils.makeFullScreen(getWindow());
        super.setUpScreen();
    }
}
