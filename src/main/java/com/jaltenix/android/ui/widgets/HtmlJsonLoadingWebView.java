/*
 * Puts a web view and an image view in one frame, with the image view on top as a status overlay.
 * While a page loads or after it fails, the web view is hidden and the overlay shows the loading
 * or error icon; when the page finishes, the web view is shown and the overlay is hidden. Content
 * comes in through loadUrl, setHtmlData, loadTwitterData or setFacebookVideo, and blank input goes
 * straight to the error state without reaching the web view. CustomWebViewClient drives the three
 * state methods from page callbacks. The Facebook path swaps in a different client and turns the
 * overlay into a tap-to-play thumbnail that forwards a synthetic tap to the web view.
 */
package com.jaltenix.android.ui.widgets;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.SystemClock;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import com.phdmobi.timescity.R;
import com.jaltenix.android.datatypes.HtmlJson;
import com.jaltenix.android.utils.AppUtils;
import com.jaltenix.android.utils.DebugLog;

/**
 * This Class handles loading, an Url by Html parsing, to its corresponding Views
 */
public class HtmlJsonLoadingWebView extends FrameLayout {
    private WhatsHotWebView mWhatsHotWebView;
    private Context mContext;
    private LayoutParams mLayoutParams;
    private HtmlJsonLaidOutImageView mImageView;

    public HtmlJsonLoadingWebView(Context context) {
        super(context);
        init(context);
    }

    public HtmlJsonLoadingWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public HtmlJsonLoadingWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Builds a down and an up event at the web view's centre, with the same timestamps and the up
     * moved 10 px along each axis, and posts them so they are dispatched after the current click
     * handling returns.
     */
    private void emulateFakeClick() {
        long downTime = SystemClock.uptimeMillis();
        // Integer division truncates, so a web view at left 0 with width 301 gives downX = 150.
        float downX = mWhatsHotWebView.getLeft() + mWhatsHotWebView.getWidth() / 2;
        float downY = mWhatsHotWebView.getTop() + mWhatsHotWebView.getHeight() / 2;
        final MotionEvent eventDown = MotionEvent.obtain(downTime, downTime + 100, MotionEvent.ACTION_DOWN, downX, downY, 0);
        final MotionEvent eventUp = MotionEvent.obtain(downTime, downTime + 100, MotionEvent.ACTION_UP, downX + 10f, downY + 10f, 0);
        mWhatsHotWebView.post(new Runnable() {
            @Override
            public void run() {
                mWhatsHotWebView.dispatchTouchEvent(eventDown);
                mWhatsHotWebView.dispatchTouchEvent(eventUp);
            }
        });
    }

    /**
     * Both children start with the same MATCH_PARENT params, and the image view is added last so
     * it draws above the web view.
     */
    private void init(Context context) {
        mContext = context;
        mLayoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);

        removeAllViews();

        mWhatsHotWebView = new WhatsHotWebView(mContext);
        mWhatsHotWebView.setLayoutParams(mLayoutParams);
        mWhatsHotWebView.setWebViewClient(new CustomWebViewClient());
        addView(mWhatsHotWebView);


        mImageView = new HtmlJsonLaidOutImageView(mContext);
        mImageView.setLayoutParams(mLayoutParams);
        addView(mImageView);
    }

    private void onWebViewErrorReceived() {
        mWhatsHotWebView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.gallery_grey));
        mWhatsHotWebView.setVisibility(View.GONE);

        mImageView.setVisibility(View.VISIBLE);
        mImageView.setFailed(true);
    }

    /**
     * The grey background and the visible overlay set here are undone by onWebViewLoaded when the
     * page finishes without a main-frame error.
     */
    private void onWebViewLoadStart() {
        mWhatsHotWebView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.gallery_grey));
        mWhatsHotWebView.setVisibility(View.GONE);

        mImageView.setVisibility(View.VISIBLE);
        mImageView.setLoading(true);
    }

    private void onWebViewLoaded() {
        mWhatsHotWebView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.transparent));
        mWhatsHotWebView.setVisibility(View.VISIBLE);

        mImageView.setVisibility(View.GONE);
        mImageView.setLoaded(true);
    }

    public void clearResources() {
        mWhatsHotWebView.clearWebViewResources();
    }

    /**
     * Appends the Twitter widgets script to the embed markup so the tweet is rendered. The web
     * view gets WRAP_CONTENT height so it can size itself to the tweet rather than fill the frame.
     */
    public void loadTwitterData(String oembed) {
        String url = AppUtils.trimOrEmpty(oembed);
        if (url.isEmpty()) {
            onWebViewErrorReceived();
        } else {
            mLayoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            mWhatsHotWebView.setLayoutParams(mLayoutParams);
            oembed = url + "<script async src=\"https://platform.twitter.com/widgets.js\" charset=\"utf-8\"></script>";
            mWhatsHotWebView.setTwitterData(AppUtils.trimOrEmpty(oembed));
        }
    }

    public void loadUrl(String url) {
        url = AppUtils.trimOrEmpty(url);
        if (url.isEmpty()) {
            onWebViewErrorReceived();
        } else {
            // A protocol-relative URL starting with // gets the https: scheme so the web view can
            // load it.
            if (url.startsWith("//")) {
                url = "https:" + url;
            }
            mWhatsHotWebView.loadUrl(url);
        }
    }

    /**
     * The overlay becomes a video thumbnail with no image. FBWebViewClient calls no state method
     * except on error, so the overlay stays visible until it is tapped or a main-frame error
     * replaces it with the error icon.
     */
    public void setFacebookVideo(HtmlJson htmlJson) {
        mImageView.setVideoThumbnail(true);
        mImageView.setImageDrawable(null);
        mWhatsHotWebView.setWebViewClient(new FBWebViewClient());
        mWhatsHotWebView.loadUrl("https://www.facebook.com/video/embed?video_id=" + htmlJson.getId());

        mImageView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The synthetic tap reaches the embedded player beneath the overlay, and the
                // overlay is then hidden.
                emulateFakeClick();

                mImageView.setVisibility(View.GONE);
            }
        });
    }

    public void setHtmlData(String data) {
        data = AppUtils.trimOrEmpty(data);
        if (data.isEmpty()) {
            onWebViewErrorReceived();
        } else {
            mWhatsHotWebView.setHtmlData(AppUtils.trimOrEmpty(data));
        }
    }

    /**
     * Only stores the params in the field; nothing is applied to this view or its children here.
     */
    public void setLayoutParams(LayoutParams layoutParams) {
        this.mLayoutParams = layoutParams;
    }

    /**
     * Custom WebViewClient.
     */
    private class FBWebViewClient extends WebViewClient {
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // Clearing the overlay's grey background once the page starts lets the player show
            // through around the play icon.
            mImageView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.transparent));
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
            // Only a main-frame failure switches to the error state; failed sub-resources such as
            // images or scripts are ignored.
            if (request.isForMainFrame()) {
                onWebViewErrorReceived();
            }
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Every navigation on the Facebook page stays inside this web view.
            return false;
        }
    }

    /**
     * Custom WebViewClient.
     */
    private class CustomWebViewClient extends WebViewClient {
        /**
         * Set on a main-frame error and reset at each page start; it gates the loaded state in
         * onPageFinished.
         */
        private boolean isErrorOccured;

        @Override
        public void onPageCommitVisible(WebView view, String url) {
            super.onPageCommitVisible(view, url);
            DebugLog.markCheckpoint();
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // For example, a start shows the loading icon, a main-frame error then shows the error
            // icon, and the finish that follows is skipped, so the error stays.
            if (!isErrorOccured) {
                onWebViewLoaded();
            }
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            isErrorOccured = false;
            onWebViewLoadStart();
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
            if (request.isForMainFrame()) {
                isErrorOccured = true;
                onWebViewErrorReceived();
            }
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            // Navigations without a user gesture, such as redirects or script-driven loads, return
            // false and load inside this web view.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && request.hasGesture()) {
                // Links tapped by the user are opened outside this WebView
                AppUtils.openUrl(view.getContext(), request.getUrl().toString());
                return true;
            }
            return false;
        }
    }
}
