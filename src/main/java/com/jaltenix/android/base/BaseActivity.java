/*
 * Base for data-bound activities driven by a presenter. onCreate fixes the orientation, runs the
 * optional onPreCreate hook, reports the screen name to WhatsHotGA, sets the bound layout,
 * overlays a hidden no-internet bar, calls init, then creates and attaches the presenter and calls
 * onViewReady. From onStart to onStop a connectivity receiver toggles that bar, and each onStart
 * also starts BestTimeSyncService. onDestroy detaches the presenter.
 */
package com.jaltenix.android.base;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.phdmobi.timescity.R;
import com.jaltenix.android.services.WhatsHotGA;
import com.jaltenix.android.services.sync.BestTimeSyncService;
import com.jaltenix.android.utils.AppUtils;
import com.jaltenix.android.utils.DebugLog;

public abstract class BaseActivity<T extends BasePresenter, B extends ViewDataBinding> extends AppCompatActivity implements View.OnClickListener, BaseListView {

    public String screenName;
    protected T presenter;
    protected Activity activity;
    protected B binding;
    View noInternetView;

    private boolean noInternetShown = false;

    /**
     * Must run after the content view is set. The bar is inflated without attaching, then added as
     * the last child of android.R.id.content so it sits above the layout. A tap hides it until the
     * next connectivity broadcast shows it again.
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
     * noInternetView is assigned only in addNoInternetBar during onCreate, so calling this earlier
     * throws a NullPointerException.
     */
    public void setNoInternetVisible(boolean visible) {
        noInternetView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void finish() {
        super.finish();
        onFinish();
    }

    public void setScreenName() {
        screenName = this.getClass().getSimpleName();
    }

    protected void onPreCreate() {
    }

    public void startSyncService() {
        BestTimeSyncService.start(BaseActivity.this);
    }

    protected void onFinish() {
    }

    protected abstract T createPresenter();

    protected abstract int getLayoutId();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Only API level 26 exactly leaves the orientation unspecified; every other level is
        // locked to portrait, before super.onCreate runs.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        super.onCreate(savedInstanceState);
        // onPreCreate is skipped only when the intent carries intent_from_deeplink_handler set to
        // true; a missing extra counts as false.
        if (!getIntent().getBooleanExtra("intent_from_deeplink_handler", false)) {
            onPreCreate();
        }
        setScreenName();
        WhatsHotGA.setScreen(screenName);
        activity = this;
        binding = DataBindingUtil.setContentView(this, getLayoutId());
        addNoInternetBar();
        DebugLog.logKeyValue(getClass().getSimpleName(),"init");
        // init runs before createPresenter, so presenter is still null inside it; onViewReady is
        // the first hook that sees the attached presenter.
        init(savedInstanceState);
        presenter = createPresenter();
        if (presenter != null)
            presenter.attach(this);
        onViewReady();

    }

    /**
     * Will be called on creation
     */
    protected abstract void onViewReady();


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null)
            presenter.detach();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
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
        // Registered here and removed in onStop, so the bar is only updated while the activity is
        // visible.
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
        unregisterReceiver(connectivityReceiver);
    }
}
