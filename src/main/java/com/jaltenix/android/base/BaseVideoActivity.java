/*
 * Counterpart of BaseActivity built on YouTubeBaseActivity so subclasses can host the YouTube
 * player. onCreate runs the optional onPreCreate hook, reports the screen name to WhatsHotGA, sets
 * the bound layout, overlays a hidden no-internet bar, calls init, creates and attaches the
 * presenter, then calls initViews. A connectivity receiver registered in onStart and removed in
 * onStop toggles the bar, each onStart starts BestTimeSyncService, and onDestroy detaches the
 * presenter. Unlike BaseActivity it sets no orientation.
 */
package com.jaltenix.android.base;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.youtube.player.YouTubeBaseActivity;
import com.phdmobi.timescity.R;
import com.jaltenix.android.interfaces.BaseInteractor;
import com.jaltenix.android.services.WhatsHotGA;
import com.jaltenix.android.services.sync.BestTimeSyncService;
import com.jaltenix.android.utils.AppUtils;
import com.jaltenix.android.utils.DebugLog;

public abstract class BaseVideoActivity<T extends BasePresenter, B extends ViewDataBinding> extends YouTubeBaseActivity implements View.OnClickListener, BaseListView {

    protected T presenter;
    protected Activity activity;
    protected B binding;
    public String screenName;
    View noInternetView;

    private boolean noInternetShown = false;
    private BaseInteractor interactor;

    /**
     * Called only after setContentView so android.R.id.content holds the layout; the bar is added
     * as its last child, starts hidden, and hides again when tapped.
     */
    private void addNoInternetBar() {
        ViewGroup rootView = (ViewGroup) findViewById(android.R.id.content);

        LayoutInflater inflater = LayoutInflater.from(rootView.getContext());
        noInternetView = inflater.inflate(R.layout.no_interent_in_status_bar_layout, rootView, false);
        noInternetView.setVisibility(View.GONE);
        noInternetView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setNoInternetVisible(false);
            }
        });
        rootView.addView(noInternetView);
    }

    protected abstract void init(Bundle savedInstanceState);

    /**
     * Throws NullPointerException if called before onCreate has built the bar.
     */
    public void setNoInternetVisible(boolean visible) {
        noInternetView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public BaseInteractor getInteractor() {
        return interactor;
    }

    public void setScreenName() {
        screenName = this.getClass().getSimpleName();
    }

    protected void onPreCreate() {

    }

    public void startSyncService() {
        BestTimeSyncService.start(BaseVideoActivity.this);
    }

    @Override
    public void finish() {
        // onFinish runs after the activity is marked finishing, giving subclasses a hook on every
        // finish call, including the one from the home item.
        super.finish();
        onFinish();
    }

    protected void onFinish() {
    }

    protected abstract T createPresenter();

    protected abstract int getLayoutId();

    protected abstract void initViews();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The deep-link extra defaults to false, so onPreCreate runs unless the intent explicitly
        // sets it true.
        if (!getIntent().getBooleanExtra("intent_from_deeplink_handler", false)) {
            onPreCreate();
        }
        setScreenName();
        WhatsHotGA.setScreen(screenName);
        activity = this;
        binding = DataBindingUtil.setContentView(this, getLayoutId());
        addNoInternetBar();
        DebugLog.logKeyValue(getClass().getSimpleName(), "init");
        // The presenter is null during init and attached before initViews, so view setup that
        // calls into it belongs in initViews.
        init(savedInstanceState);
        presenter = createPresenter();
        if (presenter != null)
            presenter.attach(this);

        initViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null)
            presenter.detach();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every item is reported handled; only the home item acts, by finishing the activity.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
        }
        return true;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // While registered, each connectivity change re-checks AppUtils.isNetworkConnected and
        // shows the bar only when it reports no connection.
        registerReceiver(connectivityReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        startSyncService();
    }

    BroadcastReceiver connectivityReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            setNoInternetVisible(!AppUtils.isNetworkConnected(getApplicationContext()));
        }
    };

    @Override
    protected void onStop() {
        super.onStop();
        // Balances the registration in onStart; unregistering a receiver that is not registered
        // would throw IllegalArgumentException.
        unregisterReceiver(connectivityReceiver);
    }
}
