/*
 * Shows a web page inside an in-app web view widget, with the address and toolbar title taken from
 * the "url" and "toolbarTitle" intent extras. The base activity is driven through the readExtras,
 * bindLayout and setUpViews hooks. setUpViews prepares the toolbar first, then configures the web
 * view and starts the load. The activity registers itself as the widget's listener, so page start
 * and finish callbacks switch the view's visibility while the chrome client drives a progress bar.
 * Lifecycle, back and activity-result events are passed on to the widget.
 */
package com.jaltenix.android.ui.activities;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.phdmobi.timescity.R;
import com.jaltenix.android.databinding.AdvancedWebViewBinding;
import com.jaltenix.android.ui.widgets.WhatsHotAdvancedWebView;
import com.jaltenix.android.utils.AppUtils;

public class AdvancedWebViewActivity extends BaseViewActivity implements WhatsHotAdvancedWebView.Listener{
    private static final String TAG = AdvancedWebViewActivity.class.getSimpleName();
    AdvancedWebViewBinding binding;
    private String url;
    private String toolbarTitle;

    /**
     * The settings, user agent, clients and extra header are all applied before loadUrl at the
     * end, so the first request already uses them.
     */
    private void setupWebView() {
        // The activity is passed as both arguments, so it receives the widget's page, error and
        // download callbacks implemented below.
        binding.webView.setListener(this, this);
        binding.webView.setGeolocationEnabled(false);
        binding.webView.setMixedContentAllowed(true);
        binding.webView.setCookiesEnabled(true);
        binding.webView.setThirdPartyCookiesEnabled(true);
        AppUtils.overrideChromeUserAgent(binding.webView);
        binding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {

            }
        });
        binding.webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // Below 100 the bar is shown and set to the value, so 40 shows the bar at 40. At
                // exactly 100 the bar is hidden.
                if (!(newProgress < 100)) {
                    if (newProgress == 100) {
                        binding.progress.setVisibility(View.GONE);
                    }
                } else {
                    binding.progress.setVisibility(View.VISIBLE);
                    binding.progress.setProgress(newProgress);
                }
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
            }
        });

        // Send an empty X-Requested-With header with every request
        binding.webView.addHttpHeader("X-Requested-With","");

        binding.webView.loadUrl(url);
    }

    private void setupToolbar() {
        binding.toolbar.setTitle(toolbarTitle);
        setSupportActionBar(binding.toolbar);
        binding.toolbar.setBackgroundColor(Color.WHITE);
        if (getSupportActionBar() != null){
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    protected void readExtras() {
        url = "";
        url = getIntent().getStringExtra("url");
        toolbarTitle = getIntent().getStringExtra("toolbarTitle");
    }

    @Override
    protected void bindLayout() {
        binding = DataBindingUtil.setContentView(this,
                R.layout.activity_advanced_web_view);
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
    }

    @Override
    @SuppressLint("NewApi")
    protected void onResume() {
        // The web view is resumed after the activity and paused before it, so it only runs while
        // the activity itself is resumed.
        super.onResume();
        binding.webView.onResume();
    }

    @Override
    @SuppressLint("NewApi")
    protected void onPause() {
        binding.webView.onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // The widget is destroyed before the activity finishes its own teardown.
        binding.webView.onDestroy();
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // The base activity handles each result first, and the result is then passed to the web
        // view widget as well.
        binding.webView.onActivityResult(requestCode, resultCode, intent);
    }

    @Override
    public void onBackPressed() {
        // The activity only closes when the widget's onBackPressed returns true. On false the
        // press goes no further.
        if (binding.webView.onBackPressed()) {
            super.onBackPressed();
        }
    }

    @Override
    public void onPageStarted(String url, Bitmap favicon) {
        // INVISIBLE rather than GONE keeps the view's layout space while it is hidden, so the
        // screen does not reflow when onPageFinished shows it again.
        binding.webView.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onPageFinished(String url) {
        binding.webView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onPageError(int errorCode, String description, String failingUrl) {

    }

    @Override
    public void onDownloadRequested(String url, String suggestedFilename, String mimeType, long contentLength, String contentDisposition, String userAgent) {

    }

    @Override
    public void onExternalPageRequest(String url) {

    }

    /**
     * The up arrow closes the activity. Every item, handled or not, is reported as consumed by
     * returning true.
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
