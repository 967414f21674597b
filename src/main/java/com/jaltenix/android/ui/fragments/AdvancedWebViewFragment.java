/*
 * Shows one URL in a WhatsHotAdvancedWebView under a toolbar titled with a caller-supplied title,
 * with a button that copies the link. newInstance stores url and title as arguments, onCreate
 * reads them back (or from saved state), onCreateView inflates the layout and wires the toolbar
 * buttons, and onActivityCreated configures the web view and starts the load. The fragment is the
 * web view's listener: it hides the page from load start until the page finishes, and mirrors a
 * loading progress bar from the chrome client. Pause, resume and destroy are forwarded to the web
 * view, and toolbar back navigation goes through the host activity as a BaseInteractor.
 */
package com.jaltenix.android.ui.fragments;

import android.app.Activity;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.phdmobi.timescity.R;
import com.jaltenix.android.databinding.AdvancedWebViewBinding;
import com.jaltenix.android.interfaces.BaseInteractor;
import com.jaltenix.android.ui.activities.AdvancedWebViewActivity;
import com.jaltenix.android.ui.activities.HomeScreenActivity;
import com.jaltenix.android.ui.widgets.WhatsHotAdvancedWebView;
import com.jaltenix.android.utils.AppUtils;

public class AdvancedWebViewFragment extends Fragment implements WhatsHotAdvancedWebView.Listener {

    private static final String logTag = AdvancedWebViewActivity.class.getSimpleName();
    AdvancedWebViewBinding binding;
    private String url,title;
    private Context context;
    private BaseInteractor interactor;

    /**
     * The keys "key_url" and "key_title" must match those read in onCreate and written in
     * onSaveInstanceState, or a restored fragment loses its page.
     */
    public static AdvancedWebViewFragment newInstance(String url,String title) {
        AdvancedWebViewFragment fragment = new AdvancedWebViewFragment();
        Bundle b=new Bundle();
        b.putString("key_url",url);
        b.putString("key_title",title);
        fragment.setArguments(b);
        return fragment;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        // Kept for the copy-link handler, which passes it to AppUtils.copyToClipboard.
        context = activity;
        // If the host is not a HomeScreenActivity the cast throws ClassCastException, which is
        // caught and printed; interactor then stays null and the toolbar back button does nothing.
        try {
            interactor = (HomeScreenActivity) activity;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
        public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Saved state wins over the arguments, so a recreated fragment uses the values from
        // onSaveInstanceState. A missing key yields "", but if neither bundle exists url and title
        // stay null.
        Bundle bundle = savedInstanceState;
        if (bundle == null)
            bundle = getArguments();
        if (bundle != null) {
            url = bundle.getString("key_url","");
            title = bundle.getString("key_title","");

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding is set only here, and setupWebView, the listener callbacks and the lifecycle
        // overrides all read it, so they depend on the view having been created.
        binding = DataBindingUtil.inflate(inflater, R.layout.activity_advanced_web_view, container, false);

        binding.toolbar.setTitle(title);
        binding.toolbar.setBackgroundColor(Color.WHITE);
        binding.copyText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Copies the url this fragment was opened with, not whatever page the web view has
                // since navigated to.
                AppUtils.copyToClipboard(context,url,title);
                AppUtils.showToast(getActivity(),"Link copied to clipboard");
            }
        });

        binding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                if (interactor != null) {
                    interactor.goToPreviousFragment();
                }
            }
        });

        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView, so binding already holds the inflated web view.
        setupWebView();
    }

    private void setupWebView() {
        // Registers this fragment as the listener, which is how onPageStarted and onPageFinished
        // below receive page events.
        binding.webView.setListener(getActivity(), this);
        binding.webView.setGeolocationEnabled(false);
        binding.webView.setMixedContentAllowed(true);
        binding.webView.setCookiesEnabled(true);
        binding.webView.setThirdPartyCookiesEnabled(true);

        AppUtils.overrideChromeUserAgent(binding.webView);
        binding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView webView, String s) {

            }
        });

        binding.webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // Below 100 the bar is shown and set to the value, for example 45 shows it at 45;
                // exactly 100 hides it.
                if (newProgress < 100) {
                    binding.progress.setVisibility(View.VISIBLE);
                    binding.progress.setProgress(newProgress);
                } else if (newProgress == 100) {
                    binding.progress.setVisibility(View.GONE);
                }
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
            }
        });
        // Added before loadUrl so the header is in place for the first request the widget makes.
        binding.webView.addHttpHeader("X-Requested-With", "");
        binding.webView.loadUrl(url);
    }

    @Override
    public void onPageStarted(String url, Bitmap favicon) {
        // The page stays invisible from start to finish while the progress bar shows;
        // onPageFinished makes it visible again.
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
     * Destroys the web view before the fragment's own teardown.
     */
    @Override
    public void onDestroy() {
        binding.webView.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        binding.webView.onPause();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        binding.webView.onResume();
    }

    /**
     * Writes the same keys onCreate reads, so the url and title survive recreation.
     */
    @Override public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("key_url",url);
        outState.putString("key_title",title);
    }
}
