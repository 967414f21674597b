/*
 * Shows a progress screen while it works out where a deep link should lead, then hands the
 * resulting screen to the host activity. onCreate reads the link type, url and origin flag from
 * the arguments, and onActivityCreated records the start time. It then either fetches random
 * content, fetches deep-link info when a session exists, or falls straight through to
 * showFragment(null). Both network paths end in showFragment, which navigates back or posts the
 * chosen fragment after whatever remains of a two-second minimum delay. Subscriptions are gathered
 * in one container and disposed in onDestroy.
 */
package com.jaltenix.android.ui.fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.phdmobi.timescity.R;
import com.jaltenix.android.application.LaunchIntentFactory;
import com.jaltenix.android.application.WhatsHotApplication;
import com.jaltenix.android.data.network.RetrofitApiService;
import com.jaltenix.android.data.network.callbacks.ApiSubscriber;
import com.jaltenix.android.data.network.models.BaseResult;
import com.jaltenix.android.data.network.models.DeepLinkInfoResult;
import com.jaltenix.android.data.network.models.StoryDetailResult;
import com.jaltenix.android.datatypes.StoryType;
import com.jaltenix.android.error.ApiException;
import com.jaltenix.android.interfaces.BaseInteractor;
import com.jaltenix.android.services.EmailVerificationService;
import com.jaltenix.android.ui.activities.ChangePasswordActivity;
import com.jaltenix.android.ui.activities.HomeScreenActivity;
import com.jaltenix.android.ui.widgets.ProgressLayout;
import com.jaltenix.android.utils.AppUtils;
import com.jaltenix.android.utils.SchedulerTransformers;

public class DeepLinkHandlerFragment extends Fragment {

    private BaseInteractor interactor;
    private Context context;

    private String url;
    private String dataType;
    private boolean fromDeepLinkHandler;

    /**
     * Minimum time the progress screen stays visible, counted from startTime.
     */
    private static final long DELAY_INTERVAL = 2000; // in millies
    /**
     * Shrunk in showFragment by the time already spent loading, so only the remainder is waited
     * out.
     */
    private long delayMillis = DELAY_INTERVAL;
    private long startTime;

    /**
     * Holds both network subscriptions so onDestroy can cancel whichever is still running.
     */
    private io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();

    /**
     * Creates a fragment for the details to be shown (internal or external) based
     * on the deeplink parameters.
     * The fragment so created may be showed by the caller using the onNewFragment()
     * code
     *
     * @return a fragment which should be shown by the caller otherwise no fragment
     * will be shown at all
     */
    public static Fragment createFragment(Context context, DeepLinkInfoResult deepLinkInfoResult) {
        // Never reassigned, so every branch that does not return early ends by returning null.
        Fragment fragment = null;
        if (deepLinkInfoResult == null) {
            return null;
        }
        //read the deepLinkInfo dataType
        String trimmedDataType = AppUtils.trimOrEmpty(deepLinkInfoResult.getDataType());

        if (AppUtils.isEmptyObject(trimmedDataType)) {
            return null;
        }

        if (trimmedDataType.equalsIgnoreCase("detail")) {
            //show the details of the entity
            if (deepLinkInfoResult.getEntity() == null) {
                return null;
            }

            return AppUtils.createDetailFragment(deepLinkInfoResult.getEntity(), null);

        } else if (deepLinkInfoResult.getDataType().equalsIgnoreCase("webview")) {
            //for the webview we need to read the url from the deepLinkInfoResult
            getWebUrl: {
                String url = AppUtils.trimOrEmpty(deepLinkInfoResult.getmWebUrl());
                if (AppUtils.isEmptyObject(url)) {
                    break getWebUrl;
                }

                if (!url.startsWith("http")) {
                    url = "http://" + url;
                }
                return AdvancedWebViewFragment.newInstance(url, "");
            }

        } else if (deepLinkInfoResult.getDataType().equalsIgnoreCase("browser")) {
            // This branch and the two after it act directly through the context and return no
            // fragment, so the caller then shows its fallback or goes back.
            AppUtils.openUrl(context ,AppUtils.trimOrEmpty(deepLinkInfoResult.getmWebUrl()));
        } else if (deepLinkInfoResult.getDataType().equalsIgnoreCase("changePassword")) {
            Intent changePasswordIntent = ChangePasswordActivity.createIntent(context,
                    deepLinkInfoResult.getEmail(), deepLinkInfoResult.getToken());
            context.startActivity(changePasswordIntent);
        } else if (deepLinkInfoResult.getDataType().equalsIgnoreCase("verification")) {
            Intent verifyEmailIntent = new Intent(context, EmailVerificationService.class);
            verifyEmailIntent.putExtra("email", deepLinkInfoResult.getEmail());
            verifyEmailIntent.putExtra("token", deepLinkInfoResult.getToken());
            context.startService(verifyEmailIntent);
        }

        return fragment;
    }

    public static DeepLinkHandlerFragment newInstance(Bundle args) {
        DeepLinkHandlerFragment deepLinkHandlerFragment = new DeepLinkHandlerFragment();
        deepLinkHandlerFragment.setArguments(args);
        return deepLinkHandlerFragment;
    }

    private void showFragment(Fragment fragment) {
        // A link that came from the deep link handler and could not be resolved is opened as a
        // plain web page instead.
        if (fragment == null && fromDeepLinkHandler) {
            fragment = AdvancedWebViewFragment.newInstance(url, "");
        } else if (fragment == null) {
            //nothing to show, return to the previous screen
            if (interactor != null) {
                interactor.goToPreviousFragment();
            }
            return;
        }

        // For example, if the request took 500 ms, the fragment is posted after the remaining 1500
        // ms; if it took 2500 ms, it is posted at once. delayMillis keeps its reduced value, so
        // any later call starts from that value.
        long timeTaken = System.currentTimeMillis() - startTime;
        if (timeTaken > delayMillis) {
            delayMillis = 0;
        } else {
            delayMillis -= timeTaken;
        }

        final Fragment next = fragment;
        // The Handler is bound to the calling thread's looper. The network callbacks arrive on the
        // main thread through ioToMainObservable, so the fragment change runs there too.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // interactor stays null when the host is not a HomeScreenActivity, and then no
                // navigation happens.
                if (interactor != null)
                    interactor.onNewFragment(next, false);
            }
        }, delayMillis);
    }

    private void loadRandomArticle() {
        final io.reactivex.disposables.Disposable disposable = RetrofitApiService.getApiClient().getRandomContent()
                .compose(SchedulerTransformers.<StoryDetailResult>ioToMainObservable())
                .subscribeWith(new ApiSubscriber<StoryDetailResult>() {

                    @Override
                    public void onAPISuccess(StoryDetailResult result) {
                        StoryType storyData = result.getData();
                        if (storyData != null) {
                            // The story is cached before its detail fragment is built from it.
                            WhatsHotApplication.cacheStory(storyData);
                            Fragment fragment = StoryDetailFragment
                                    .newInstance(storyData.getId(), storyData.getType(), null, storyData);
                            showFragment(fragment);
                        } else {
                            // A response without story data is treated as a failure, so the error
                            // path runs showFragment(null).
                            onAPIError(ApiException.fromBaseResult((BaseResult) null));
                        }
                    }

                    @Override
                    public void onComplete() {}

                    @Override
                    public void onAPIError(ApiException error) {
                        // On failure, a random article has no url to fall back to unless one was
                        // also passed in the arguments.
                        showFragment(null);
                    }
                });
        disposables.add(disposable);
    }

    protected void loadDeepLink() {
        final io.reactivex.disposables.Disposable disposable = RetrofitApiService.getApiClient().getDeepLinkInfo(url)
                .compose(SchedulerTransformers.<DeepLinkInfoResult>ioToMainObservable())
                .subscribeWith(new ApiSubscriber<DeepLinkInfoResult>() {

                    @Override
                    public void onAPIError(ApiException error) {
                        // On failure, control takes the same path as an unresolvable link: a web
                        // view fallback or going back.
                        showFragment(null);
                    }

                    @Override
                    public void onAPISuccess(DeepLinkInfoResult deepLinkResult) {
                        // A null result from createFragment, such as for the browser or
                        // verification types, goes through the same fallback.
                        showFragment(createFragment(context, deepLinkResult));
                    }

                    @Override
                    public void onComplete() {

                    }
                });

        disposables.add(disposable);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Set before any request starts, so the delay in showFragment covers the whole network
        // round trip.
        startTime = System.currentTimeMillis();

        // The random-article type is checked first, so any url passed with it is only used as a
        // fallback.
        if (dataType.equalsIgnoreCase("randomArticle")) {
            //randomContent point to the service read it and then open
            //inside detailFragment
            loadRandomArticle();
        } else if (!AppUtils.isEmptyObject(url)){
            // Without a session no request is made, and the flow goes straight to the fallback.
            if (LaunchIntentFactory.hasSession()) {
                //session available, ask the server for the desired object
                //or url
                loadDeepLink();
            } else {
                showFragment(null);
            }
        } else {
            //nothing to load, go back to the previous screen
            showFragment(null);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            this.context = context;
            // If the host is not a HomeScreenActivity, the cast fails and the exception is caught.
            // context is still set because it is assigned first, but interactor stays null.
            this.interactor = (HomeScreenActivity) context;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // These keys match the ones written in onSaveInstanceState, but the values here always
        // come from the arguments.
        fromDeepLinkHandler = bundle.getBoolean("intent_from_deeplink_handler", false);
        dataType = AppUtils.trimOrEmpty(bundle.getString("intent_extra_data"));
        url = AppUtils.trimOrEmpty(bundle.getString("intent_extra_url"));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_deeplink_handler, container, false);
        ((ProgressLayout)view.findViewById(R.id.deeplink_progress_layout)).showProgress(true);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposing here stops pending network callbacks from calling showFragment after the
        // fragment is destroyed.
        disposables.dispose();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean("intent_from_deeplink_handler", fromDeepLinkHandler);
        outState.putString("intent_extra_data", dataType);
        outState.putString("intent_extra_url", url);
    }
}
