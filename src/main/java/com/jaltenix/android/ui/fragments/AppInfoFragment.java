/*
 * Shows one of three HTML texts, About, Terms or Privacy, read from AppPreferences, chosen by the
 * "type" string. onCreate restores the type from saved state or the arguments, onCreateView
 * inflates the layout and calls the base class's loadScreen, and loadContent shows the progress
 * view, sends link clicks to AppUtils.openInChrome and starts the matching loader. Each loader
 * wraps its AppPreferences read in Observable.fromCallable, applies
 * SchedulerTransformers.ioToMainObservable, and on a value hides the progress view and renders the
 * text with htmlStyle. All three loaders share the binding, the style string and the progress
 * helpers.
 */
package com.jaltenix.android.ui.fragments;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.phdmobi.timescity.R;
import com.jaltenix.android.data.prefs.AppPreferences;
import com.jaltenix.android.databinding.AppInfoFragmentBinding;
import com.jaltenix.android.ui.widgets.WhatsHotWebView;
import com.jaltenix.android.utils.AppUtils;
import com.jaltenix.android.utils.SchedulerTransformers;

import java.util.concurrent.Callable;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class AppInfoFragment extends BaseFragment {


  AppInfoFragmentBinding binding;
  String type;
  /**
   * Used only to reach the static Observable.fromCallable; a static call through a reference does
   * not read the reference, so the field's value never matters.
   */
  Observable observable;
  /**
   * Sent with every page to setHtmlData; it forces full-width images and iframes, 16px
   * left-aligned text, tinted links and fixed paragraph margins.
   */
  String htmlStyle = "<style>img{display: inline; height: auto !important; width: 100% !important;}iframe{display: inline;  width: 100% !important;}body, p, div, a, span{color: #242c37 !important; font-family: sans-serif-regular !important; line-height: 1.3 !important; text-align: left !important; font-size:16px !important}a{color: #fa3756 !important; text-decoration: none !important;}p{margin-bottom: 20px !important;margin-top: 0px !important;}h1, h2{color: #242c37 !important; font-family: sans-serif-regular !important; line-height:1.3 !important; text-align:left !important; font-size:16px !important; margin-bottom: 10px !important; margin-top: 0px !important;}</style>";

  /**
   * Only "About", "Terms" and "Privacy" load anything; any other value leaves the progress view
   * showing with no text, because loadContent's switch has no default.
   */
  public static AppInfoFragment newInstance(String type) {
    AppInfoFragment fragment = new AppInfoFragment();
    Bundle b = new Bundle();
    b.putString("type", type);
    fragment.setArguments(b);
    return fragment;
  }

  private void loadPrivacy() {
    // The callable runs only when subscribed, so the preference read happens on whatever scheduler
    // ioToMainObservable assigns.
    observable.fromCallable(new Callable<String>() {
      @Override public String call() throws Exception {
        return fetchPrivacy();
      }

      public String fetchPrivacy() throws Exception {
        return AppPreferences.getInstance().getPrivacy();
      }

    }).compose(SchedulerTransformers.ioToMainObservable()).subscribe(new io.reactivex.observers.DisposableObserver() {
      // The observer is raw, so the value arrives as Object and is cast back to the String the
      // callable returns.
      @Override public void onNext(Object value) {
        showHtml((String) value);
      }

      public void showHtml(String value) {
        hideLoading();
        // The two line breaks push the text down from the top of the page.
        binding.webView.setHtmlData("<br/><br/>" + value, htmlStyle);
      }

      // On error the loading view is hidden and no page text is shown.
      @Override public void onError(Throwable e) {
        hideLoading();
      }

      @Override public void onComplete() {

      }
    });
  }

  private void loadAbout() {
    // Same flow as loadPrivacy, but with a plain Observer whose onSubscribe ignores the Disposable
    // it is given.
    observable.fromCallable(new Callable<String>() {
      @Override public String call() throws Exception {
        return fetchAbout();
      }

      public String fetchAbout() throws Exception {
        return AppPreferences.getInstance().getAbout();
      }

    }).compose(SchedulerTransformers.ioToMainObservable()).subscribe(new Observer() {
      @Override public void onSubscribe(Disposable d) {

      }

      @Override public void onNext(Object value) {
        showHtml((String) value);
      }

      public void showHtml(String value) {
        hideLoading();
        binding.webView.setHtmlData("<br/><br/>" + value, htmlStyle);
      }

      @Override public void onError(Throwable e) {
        hideLoading();
      }

      @Override public void onComplete() {

      }
    });
  }

  private void loadTerms() {
    // Same flow as loadAbout, reading the terms text instead.
    observable.fromCallable(new Callable<String>() {
      @Override public String call() throws Exception {
        return fetchTerms();
      }

      public String fetchTerms() throws Exception {
        return AppPreferences.getInstance().getTerms();
      }

    }).compose(SchedulerTransformers.ioToMainObservable()).subscribe(new Observer() {
      @Override public void onSubscribe(Disposable d) {

      }

      @Override public void onNext(Object value) {
        showHtml((String) value);
      }

      public void showHtml(String value) {
        hideLoading();
        binding.webView.setHtmlData("<br/><br/>" + value, htmlStyle);
      }

      @Override public void onError(Throwable e) {
        hideLoading();
      }

      @Override public void onComplete() {

      }
    });
  }

  private void showLoading() {
    // Checks binding for null, unlike hideLoading, so it can run even before onCreateView.
    if (binding != null) binding.includedLayout.progressView.setVisibility(View.VISIBLE);
  }

  private void hideLoading() {
    // Unlike showLoading, this assumes binding is set. It is reached only from the load
    // observers' callbacks, after onCreateView.
    binding.includedLayout.progressView.setVisibility(View.GONE);
  }

  @Override protected void loadContent() {
    showLoading();
    // Links clicked in the rendered HTML are passed to AppUtils.openInChrome.
    binding.webView.setOnURLClickListener(new WhatsHotWebView.URLClickListener() {
      @Override public void onUrlClick(String url) {
        AppUtils.openInChrome(getContext(), url);
      }
    });
    // A switch on a null String throws NullPointerException, so type must be set by onCreate
    // before this runs.
    switch (type) {
      case "About":
        loadAbout();
        break;
      case "Terms":
        loadTerms();
        break;
      case "Privacy":
        loadPrivacy();
        break;
    }
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // Saved state wins over the arguments; if the fragment has neither, bundle is null and the
    // getString call below throws.
    Bundle bundle = savedInstanceState;
    if (bundle == null) {
      bundle = getArguments();
    }

    type = bundle.getString("type");
  }

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // Set before loadScreen so the loaders' callbacks find the web view and progress view.
    binding = DataBindingUtil.inflate(inflater, R.layout.fragment_app_info, container, false);
    loadScreen();
    return binding.getRoot();
  }

  @Override public void onSaveInstanceState(Bundle outState) {
    // Saved under the same key onCreate reads, so the chosen text survives recreation.
    outState.putString("type", type);
    super.onSaveInstanceState(outState);
  }
}
