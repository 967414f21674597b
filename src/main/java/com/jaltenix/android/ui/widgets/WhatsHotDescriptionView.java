/*
 * Shows an HTML description in a WebView inside a data-bound layout, and moves full-screen page
 * content such as video into a full-screen dialog. init inflates the layout once. setHtmlData has
 * to be called with an Activity before any full-screen content appears, because the dialog is
 * built on that Activity. The custom chrome client hides this view and opens the dialog when the
 * page requests full screen, then reverses both on hide; dialog and customViewCallback are shared
 * between those two calls.
 */
package com.jaltenix.android.ui.widgets;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import com.phdmobi.timescity.R;
import com.jaltenix.android.databinding.DescriptionLayoutBinding;

public class WhatsHotDescriptionView extends FrameLayout {
    /**
     * The last HTML fragment passed to setHtmlData.
     */
    String mData;
    /**
     * The dialog holding the current full-screen content, dismissed in onHideCustomView.
     */
    Dialog dialog;

    Activity mActivity;

    DescriptionLayoutBinding mBinding;

    /**
     * X position of the last down event, used to pin later events horizontally.
     */
    float m_downX;
    private WebChromeClient.CustomViewCallback customViewCallback;
    private CustomWebChromeClient mWebChromeClient;

    String openingTags = "<html>";
    /**
     * Inline CSS placed before the fragment. Images may spread to 115% width with negative side
     * margins, iframes are capped at full width, and paragraphs get 8px padding and 18px black
     * text.
     */
    String style = "<head><style>img{display: inline; height: auto; max-width: 115%; margin-left:-20px; margin-right:-20px;}iframe{display: inline; height: auto; max-width: 100%;}p{line-height: 140%; padding-left: 8px; padding-right: 8px; font-size: 18px; color:#000;}</style></head><body>";
    String closingTags = "</body></html>";

    public WhatsHotDescriptionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public WhatsHotDescriptionView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    public WhatsHotDescriptionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public WhatsHotDescriptionView(Context context) {
        super(context);
        init();
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void init() {

        mBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.description_layout, WhatsHotDescriptionView.this, false);
        // Full width and wrap-content height, so the view grows with its content.
        addView(mBinding.getRoot(), new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
    }

    @SuppressLint("NewApi")
    private void openFullScreenDialog(View view) {
        // Built on the Activity from setHtmlData with a full-screen, no-title theme; the page's
        // view goes into the video_view frame.
        dialog = new Dialog(mActivity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.setContentView(R.layout.video_dialogue_box);
        dialog.setTitle("");
        FrameLayout mFrameLayout = (FrameLayout) dialog.findViewById(R.id.video_view);
        mFrameLayout.addView(view);
        dialog.show();
    }

    @SuppressLint({"SetJavaScriptEnabled", "NewApi"})
    public void setHtmlData(Activity mActivity, String mData) {
        // Switches the layout from its text view to its web view.
        mBinding.textView.setVisibility(View.GONE);
        mBinding.webView.setVisibility(View.VISIBLE);
        this.mData = mData;
        this.mActivity = mActivity;
        // This default client is replaced further down by CustomWebChromeClient.
        mBinding.webView.setWebChromeClient(new WebChromeClient());
        mBinding.webView.getSettings().setPluginState(WebSettings.PluginState.ON);
        mBinding.webView.getSettings().setPluginState(WebSettings.PluginState.ON_DEMAND);
        setHorizontalScrollBarEnabled(false);
        setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Gestures with more than one pointer are consumed here.
                if (event.getPointerCount() > 1) {
                    //Multi touch detected
                    return true;
                }

                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        m_downX = event.getX();
                        break;

                    case MotionEvent.ACTION_MOVE:
                    case MotionEvent.ACTION_CANCEL:
                    case MotionEvent.ACTION_UP:
                        // Move, cancel and up events get their x reset to the down position, so
                        // the touch reads as purely vertical. Returning false then lets the
                        // container's own handling go on.
                        event.setLocation(m_downX, event.getY());

                        break;
                }

                return false;
            }
        });

        mBinding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Any non-null URL the page navigates to is sent to an ACTION_VIEW intent, and
                // returning true stops the WebView loading it itself.
                if (url != null) {
                    final Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    view.getContext().startActivity(i);
                    return true;
                } else
                    return false;
            }
        });
        mWebChromeClient = new CustomWebChromeClient();
        mBinding.webView.setWebChromeClient(mWebChromeClient);
        mBinding.webView.getSettings().setJavaScriptEnabled(true);
        // The fragment is wrapped in the html tags, style head and body tags, and loaded with no
        // base URL.
        mBinding.webView.loadDataWithBaseURL(null, openingTags + style + this.mData + closingTags, "text/html", "UTF-8", null);
    }

    /**
     * An inner class, so it reaches this view's dialog, callback and visibility.
     */
    class CustomWebChromeClient extends WebChromeClient {

        @Override
        @SuppressLint("NewApi")
        public void onShowCustomView(View view, int requestedOrientation, CustomViewCallback callback) {
            // The orientation is ignored, and the two-argument form does the work.
            onShowCustomView(view, callback);
        }

        @Override
        public void onShowCustomView(View view, CustomViewCallback callback) {
            // Hides the inline view before showing the content full screen, and saves the callback
            // for onHideCustomView.
            setVisibility(View.GONE);
            openFullScreenDialog(view);
            customViewCallback = callback;
        }

        @Override
        public void onHideCustomView() {
            super.onHideCustomView();
            setVisibility(View.VISIBLE);
            // Tells the WebView the full-screen view is gone, then closes the dialog; both were
            // set by an earlier onShowCustomView.
            customViewCallback.onCustomViewHidden();
            dialog.dismiss();
        }
    }
}
