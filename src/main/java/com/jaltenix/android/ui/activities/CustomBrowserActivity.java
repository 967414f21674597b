/*
 * Opens the address from the "url" extra in a plain WebView with JavaScript enabled, under a
 * transparent toolbar with an up arrow. Loading progress is shown through the window progress
 * feature, which bindLayout enables around setContentView. Meanwhile the chrome client shows a
 * temporary "Loading..." title. Links followed in the page load in the same web view.
 */
package com.jaltenix.android.ui.activities;

import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.phdmobi.timescity.R;
import com.jaltenix.android.databinding.ActivityCustomBrowserBinding;
import com.jaltenix.android.utils.AppUtils;

public class CustomBrowserActivity extends BaseViewActivity {
    ActivityCustomBrowserBinding binding;
    private String url;


    private void setupWebView() {
        binding.webView.getSettings().setJavaScriptEnabled(true);
        binding.webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int progress) {
                // Show "Loading.." as the title while the page loads
                setTitle("Loading...");
                // Window progress runs from 0 to 10000, so the 0 to 100 page value is scaled: 45
                // becomes 4500 and 100 becomes 10000.
                setProgress(progress * 100); //Make the bar disappear after URL is loaded

                // Clear the title once loading has finished
                if (progress == 100)
                    setTitle("");
            }
        });
        binding.webView.loadUrl(url);
        binding.webView.setWebViewClient(new WebViewClient(){

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // The link is loaded in this same view, so navigation stays inside the activity
                // instead of handing the address to another app.
                view.loadUrl(url);
                return false;
            }
        });
    }

    private void setupToolbar() {
        binding.toolbar.setTitle("");
        setSupportActionBar(binding.toolbar);
        binding.toolbar.setBackgroundColor(Color.TRANSPARENT);
        if (getSupportActionBar() != null){
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    protected void readExtras() {
        url = "";
        url = getIntent().getStringExtra("url");
    }

    @Override
    protected void bindLayout() {
        // requestFeature must come before setContentView or the platform throws. Progress
        // visibility is switched on once the content exists.
        getWindow().requestFeature(Window.FEATURE_PROGRESS);
        binding = DataBindingUtil.setContentView(this,
                R.layout.activity_custom_browser);
        getWindow().setFeatureInt(Window.FEATURE_PROGRESS, Window.PROGRESS_VISIBILITY_ON);
    }

    @Override
    protected void setUpViews() {
        setupToolbar();
        setupWebView();
    }

    @Override
    public void onClick(View view) {}

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.setUpScreen();
        AppUtils.makeFullScreen(getWindow());
    }

    /**
     * The up arrow closes the activity, and every item is reported as consumed.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()){
            case android.R.id.home:
                finish();
                break;
        }
        return true;
    }
}
