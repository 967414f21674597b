/*
 * Settings screen with a toolbar back button and rows for app info, sharing the app, rating it in
 * the store, logging in or out, and a list of other apps. initViews points every row at onClick,
 * which dispatches on the view id. When a user is signed in, the login row logs out and relaunches
 * the app in a fresh task. Otherwise the home activity plays a scale-down animation and then opens
 * the login popup with request code 101. onActivityResult closes the screen only for RESULT_OK
 * with request code 102.
 */
package com.jaltenix.android.ui.fragments;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import com.phdmobi.timescity.R;
import com.jaltenix.android.application.LaunchIntentFactory;
import com.jaltenix.android.base.BaseFragment;
import com.jaltenix.android.base.BaseListView;
import com.jaltenix.android.base.BasePresenter2;
import com.jaltenix.android.databinding.SettingsBinding;
import com.jaltenix.android.managers.LogoutManager;
import com.jaltenix.android.presenter.BaseShoppingPresenter;
import com.jaltenix.android.services.WhatsHotGA;
import com.jaltenix.android.ui.activities.AppInfoActivity;
import com.jaltenix.android.ui.activities.HomeScreenActivity;
import com.jaltenix.android.ui.activities.LoginPopUpActivity;
import com.jaltenix.android.utils.AppUtils;
import com.jaltenix.android.utils.DebugLog;
import com.jaltenix.android.utils.ShareHelper;

public class SettingsFragment extends BaseFragment<BasePresenter2, SettingsBinding> implements BaseListView {

    public static SettingsFragment newInstance() {
        Bundle args = new Bundle();
        SettingsFragment fragment = new SettingsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The labels are set from the user before logout runs. The launch intent then clears the task
     * and starts a new one, so the app restarts without its previous activities.
     */
    private void logout() {

        if (AppUtils.getCurrentUser() != null) {
            binding.loginText.setText("Log out");
            binding.loginHintText.setText("Disconnect my account from this device");
        } else {
            binding.loginText.setText("Log in");
            binding.loginHintText.setText("Connect my account to this device");
        }
        LogoutManager.logout();
        Intent launchIntent = LaunchIntentFactory.createLaunchIntent(context);
        launchIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(launchIntent);
    }

    private void openAppInfo() {
        startActivity(AppInfoActivity.createIntent(activity));
    }

    private void goBack() {
        activity.onBackPressed();
    }

    /**
     * The market scheme opens the store app; if no activity handles it, ActivityNotFoundException
     * triggers the web page fallback.
     */
    private void openPlayStore() {
        final String appPackageName = context.getPackageName(); // getPackageName() from Context or Activity object
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
        } catch (ActivityNotFoundException anfe) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
        }
    }

    private void shareApp() {
        ShareHelper.withActivity(activity).shareApp();
    }

    @Override
    protected void init(Bundle bundle) {

    }

    @Override
    public void showError(com.jaltenix.android.error.ApiException apiException) {

    }

    @Override
    protected BasePresenter2 createPresenter() {
        // This screen uses a BaseShoppingPresenter; its progress and error callbacks do nothing
        // here.
        return new BaseShoppingPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_settings;
    }

    @Override
    public void initViews() {
        binding.toolbar.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goBack();
            }
        });
        binding.toolbar.title.setText("Settings");
        // Each row reports to onClick, which ignores any id that has no matching case.
        binding.pushNotificationsView.setOnClickListener(this);
        binding.loginView.setOnClickListener(this);
        binding.shareAppView.setOnClickListener(this);
        binding.loveWhatshotView.setOnClickListener(this);
        binding.pushNotificationsView.setOnClickListener(this);
        binding.versionText.setText("Version 8.1.5");
        binding.otherAppView.setOnClickListener(this);
        binding.appInfoView.setOnClickListener(this);
        // The label reflects whether a user is signed in when the views are built.
        if (AppUtils.getCurrentUser() != null) {
            binding.loginText.setText("Log out");
            binding.loginHintText.setText("Disconnect my account from this device");
        } else {
            binding.loginText.setText("Log in");
            binding.loginHintText.setText("Connect my account to this device");
        }

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void showProgress() {

    }

    @Override
    public void setScreenName() {
        // The screen name is also sent to the analytics helper.
        screenName = "Settings_Screen";
        WhatsHotGA.setScreen(screenName);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        DebugLog.logKeyValue("SettingsFragment", "onActivityResult called: resultStatus--> " + resultCode + " requestStatus--> " + requestCode);
        // Only RESULT_OK results are handled, and within them only request code 102 closes the
        // screen; other codes are ignored.
        switch (resultCode) {
            case Activity.RESULT_OK: {
                switch (requestCode) {
                    case 102: {
                        DebugLog.logKeyValue("SettingsFragment", "onActivityResult called");
                        goBack();
                        break;
                    }
                }
                break;
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case android.R.id.home: {
                goBack();
                break;
            }
            case R.id.app_info_view: {
                openAppInfo();
                break;
            }
            case R.id.share_app_view: {
                shareApp();
                break;
            }
            case R.id.love_whatshot_view: {
                openPlayStore();
                break;
            }
            case R.id.login_view: {
                // A signed-in user is logged out; anyone else is sent to the login popup.
                if (AppUtils.getCurrentUser() != null) {
                    logout();
                } else {
                    ((HomeScreenActivity) activity).animateScaleDown(new HomeScreenActivity.OnAnimationEndListener() {
                        @Override
                        public void onAnimationDone() {
                            // The animation callback can arrive after the fragment is detached, so
                            // a null activity skips the login launch.
                            if(getActivity()!=null) {
                                getActivity().startActivityForResult(LoginPopUpActivity.createIntent(activity, screenName), 101);
                            }
                        }
                    });

                }
                break;
            }
            case R.id.other_app_view: {
                ((HomeScreenActivity) activity).onNewFragment(new AppListFragment());
                break;
            }
        }
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home: {
                goBack();
                break;
            }
        }
        // Returns true for every item, so all menu selections are treated as handled here.
        return true;
    }
}
