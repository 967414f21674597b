/*
 * Configures a WebView for HTML fragments. A touch filter blocks multi-touch and horizontal
 * dragging, http links go to a click listener or to the home activity, and main-frame load results
 * reach a page listener once per load. setHtmlData wraps the fragment in a fixed head with CSS,
 * normalises image sources and loads it against the asset base URL. A chrome client moves HTML5
 * fullscreen content into a full-screen dialog and hides the WebView until that content is closed
 * or the dialog is cancelled.
 */
package com.jaltenix.android.ui.widgets;

import android.annotation.TargetApi;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import com.phdmobi.timescity.R;
import com.jaltenix.android.ui.activities.HomeScreenActivity;
import com.jaltenix.android.utils.AppUtils;
import com.jaltenix.android.utils.DebugLog;

/**
 * Common customized web view class for the app
 */
public class WhatsHotWebView extends WebView
{
    public static final String TAG = WhatsHotWebView.class.getSimpleName ( );

    /**
     * The four markup strings are joined by setData in field order; only style can change at run
     * time, through setHtmlData(data, style), and the new value stays for later calls.
     */
    String openingTags = "<html><head>";
    /**
     * Setting font style the images
     */
    String style = "<style>img{display: inline; height: auto !important; width: 100% !important;}" +
            "iframe{display: inline;  width: 100% !important;}" +
            "body, p, div, a, span{font-family: sans-serif-regular !important; line-height: 1.6 !important; text-align: left !important; color: #242c37 !important;}" +
            "a{color: #fa3756 !important; text-decoration: none !important;}</style>";
    String styleEndingTags = "</head><body style=\"margin: 0; padding: 0\">";
    String closingTags = "</body></html>";

    private Context mContext;

    // a custom listener to send message to outer world instead of this web view
    private URLClickListener                 mListener;
    private WhatsHotWebViewListener          mWhatsHotWebViewListener;
    private WebChromeClient.CustomViewCallback customViewCallback;
    private CustomWebChromeClient mWebChromeClient;
    Dialog dialog;

    /**
     * Base for setHtmlData pages, so relative references in the fragment resolve against the app's
     * assets folder.
     */
    private String baseUrl = "file:///android_asset/";
    String mData;

    private View.OnTouchListener mOnTouchListener = new View.OnTouchListener ( )
    {
        @Override
        public boolean onTouch ( View v , MotionEvent event )
        {
            // Returning true for multi-pointer events keeps pinch gestures from the WebView;
            // single-pointer events return false so the WebView still scrolls vertically and
            // handles taps.
            if ( event.getPointerCount ( ) > 1 )
            {
                // Multi touch detected, consume the event
                return true;
            }

            switch ( event.getAction ( ) )
            {
                case MotionEvent.ACTION_DOWN:
                {
                    // remember the x-coordinate where the touch started
                    m_downX = event.getX ( );
                    break;
                }
                // ACTION_MOVE is the last case, so one block serves up, cancel and move. Example:
                // down at x=120, then a move reported at x=300, y=500 is delivered as x=120,
                // y=500.
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_MOVE:
                {
                    // keep the horizontal position fixed to block horizontal scrolling
                    event.setLocation ( m_downX , event.getY ( ) );
                }
            }
            return false;
        }
    };
    /**
     * Written on ACTION_DOWN and read by the later events of the same gesture.
     */
    float m_downX;

    public WhatsHotWebView ( Context context )
    {
        super ( context );
        init ( context );
    }

    public WhatsHotWebView ( Context context , AttributeSet attrs )
    {
        super ( context , attrs );
        init ( context );
    }

    public WhatsHotWebView ( Context context , AttributeSet attrs , int defStyleAttr )
    {
        super ( context , attrs , defStyleAttr );
        init ( context );
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public WhatsHotWebView ( Context context , AttributeSet attrs , int defStyleAttr , int defStyleRes )
    {
        super ( context , attrs , defStyleAttr , defStyleRes );
        init ( context );
    }

    public WhatsHotWebView ( Context context , AttributeSet attrs , int defStyleAttr , boolean privateBrowsing )
    {
        super ( context , attrs , defStyleAttr , privateBrowsing );
        init ( context );
    }

    /**
     * AppUtils.overrideChromeUserAgent runs first, so the settings below override whatever it set.
     */
    private void init ( final Context context )
    {
        mContext = context;

        AppUtils.overrideChromeUserAgent( this );

        setHorizontalScrollBarEnabled ( false );

        setOnTouchListener ( this.mOnTouchListener );

        setWebViewClient ( new CustomWebViewClient ( ) );
        setWebChromeClient ( new CustomWebChromeClient ( ) );

        // The second call takes effect, leaving plugins in on-demand mode.
        getSettings ( ).setPluginState ( WebSettings.PluginState.ON );
        getSettings ( ).setPluginState ( WebSettings.PluginState.ON_DEMAND );
        getSettings ( ).setJavaScriptEnabled ( true );
        if ( Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN )
        {
            // content loaded under the asset base url must not read other local files from script
            getSettings ( ).setAllowFileAccessFromFileURLs ( false );
            getSettings ( ).setAllowUniversalAccessFromFileURLs ( false );
        }
        // On Lollipop and later a cached copy under the files directory is used whenever one
        // exists, and the network only otherwise.
        if ( Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP )
        {
            getSettings ( ).setAppCacheEnabled ( true );
            getSettings ( ).setAppCachePath ( getContext ( ).getFilesDir ( ).getPath ( ) + "/webview" );
            getSettings ( ).setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        }
    }

    /**
     * Custom web view client to listen to web view events and load methods
     */
    private class CustomWebViewClient extends WebViewClient
    {
        /**
         * Set by a main-frame error and cleared by the next onPageFinished, which it suppresses so
         * the listener hears only one end for a failed load.
         */
        private boolean mMainFrameErrorReported;

        /**
         * Any URL starting with http, https included, is kept out of the WebView by returning
         * true. Null and other schemes return false and load in place. Without a click listener
         * the URL is started in HomeScreenActivity as intent data with the deeplink extra set to
         * true.
         */
        @Override
        public boolean shouldOverrideUrlLoading ( WebView view , String url )
        {
            if ( url != null && url.startsWith ( "http" ) )
            {
                if ( mListener != null )
                {
                    // consume the click of the url in the web view to app, if any listener attached
                    mListener.onUrlClick ( url );
                }
                else
                {
                    Intent intent = new Intent ( mContext , HomeScreenActivity.class );
                    intent.setData (  Uri.parse ( url ) );
                    intent.putExtra ( "intent_from_deeplink_handler" , true );
                    mContext.startActivity ( intent );
                }
                return true;
            }
            return false;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            if(mMainFrameErrorReported){
                mMainFrameErrorReported = false;
                return;
            }
            if(mWhatsHotWebViewListener != null){
                mWhatsHotWebViewListener.onPageFinished(view);
            }
        }

        /**
         * Main-frame errors are also reported as onPageFinished, once per load, so the listener
         * sees an end either way.
         */
        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
            // Errors for images, scripts and other sub-resources are ignored.
            if(!request.isForMainFrame()){
                return;
            }
            mMainFrameErrorReported = true;
            if(mWhatsHotWebViewListener != null){
                mWhatsHotWebViewListener.onPageFinished(view);
            }
        }
    }

    /**
     * onHideCustomView uses the dialog and the callback that onShowCustomView stores, so it
     * expects that call to have come first.
     */
    private class CustomWebChromeClient extends WebChromeClient
    {
        @Override
        public void onHideCustomView ( ) {
            super.onHideCustomView();
            setVisibility(View.VISIBLE);
            customViewCallback.onCustomViewHidden();
            dialog.dismiss();
        }


        @Override
        public void onShowCustomView ( View view , int requestedOrientation , CustomViewCallback callback )
        {
            // The requested orientation is dropped; both entry points take the same path.
            this.onShowCustomView(view, callback);
        }

        @Override
        public void onShowCustomView(View view, CustomViewCallback callback) {
            setVisibility(View.GONE);
            openFullScreenDialog(view);
            // Stored after the dialog is shown; the dialog's cancel listener reads it only when
            // the user later cancels.
            customViewCallback = callback;
        }
    }

    public void clearWebViewResources()
    {
        clearHistory ( );
        // Passing true also deletes cached disk files; loading about:blank then replaces the page
        // on screen.
        clearCache ( true );
        loadUrl ( "about:blank" );
    }



    /**
     * Does nothing without a context. The custom view goes into the video_view frame of the dialog
     * layout. Cancelling the dialog, for example with back, restores the WebView and tells the
     * page its fullscreen view is gone, while onHideCustomView dismisses the dialog itself.
     */
    private void openFullScreenDialog(View customView) {
        if(mContext==null)
            return;
        dialog = new Dialog(mContext, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.setContentView(R.layout.video_dialogue_box);
        dialog.setTitle("");

        FrameLayout video_view_parent = (FrameLayout)dialog.findViewById(R.id.video_view);
        video_view_parent.addView(customView);
        dialog.setOnCancelListener(new android.content.DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(android.content.DialogInterface d) {
                setVisibility(View.VISIBLE);
                customViewCallback.onCustomViewHidden();
            }
        });
        dialog.show();

    }

    public interface WhatsHotWebViewListener{
        void onPageFinished(WebView webView);
    }

    public interface URLClickListener
    {
        void onUrlClick ( String url );
    }

    public WhatsHotWebViewListener getWhatsHotWebViewListener() {
        return mWhatsHotWebViewListener;
    }

    /**
     * data must not be null, since setData calls replaceAll on it.
     */
    public void setHtmlData ( String data )
    {
        this.mData = data;
        setData ( );
    }

    public void setHtmlData ( String data , String style )
    {
        this.mData = data;
        this.style = style;
        setData ( );
    }

    public void setOnURLClickListener ( URLClickListener listener )
    {
        mListener = listener;
    }

    public void setTwitterData ( String data )
    {
        // Loads the markup as given, without the wrapper or source fixes, against an https base
        // URL so relative and protocol-relative references resolve to that site.
        loadDataWithBaseURL ( "https://twitter.com" , data , "text/html; charset=utf-8" , "UTF-8" , null );
    }

    public void setWhatsHotWebViewListener(WhatsHotWebViewListener mWhatsHotWebViewListener) {
        this.mWhatsHotWebViewListener = mWhatsHotWebViewListener;
    }

    private void setData ( )
    {
        mData = mData.replaceAll ( "src=\" " , "src=\"");
        mData = mData.replaceAll("src=\"//", "src=\"https://");
        DebugLog.logKeyValue ( TAG , mData );
        loadDataWithBaseURL ( baseUrl , this.openingTags + this.style + this.styleEndingTags + mData + closingTags , "text/html; charset=utf-8" , "UTF-8" , null );
    }

}
