/*
 * First onboarding screen, with one action that starts city selection and one that starts login.
 * Login uses request code 101, and a successful login that did not come from a bookmark leads on
 * to city selection, which uses request code 102. When city selection returns RESULT_OK, this
 * screen launches the main screen with its own extras and data plus on_board=true, then finishes.
 * Opening the screen marks the onboarding animation as shown. Leaving with back before any city
 * has been chosen clears that mark again.
 */
package com.jaltenix.android.ui.activities;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import com.phdmobi.timescity.R;
import com.jaltenix.android.application.LaunchIntentFactory;
import com.jaltenix.android.data.prefs.AppPreferences;
import com.jaltenix.android.databinding.ActivityOnboardingAppInfoBinding;
import com.jaltenix.android.utils.AppUtils;
import com.jaltenix.android.utils.ConstantsManager;

public class OnBoardingAppInfoActivity extends BaseViewActivity {
    private static final String TAG = OnBoardingAppInfoActivity.class.getSimpleName();

    ActivityOnboardingAppInfoBinding binding;
    boolean firstBackPress = true;


    @Override
    protected void readExtras() {

    }

    @Override
    protected void bindLayout() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_onboarding_app_info);
    }

    @Override
    protected void setUpViews() {
        binding.startExploringText.setOnClickListener(this);
        binding.loginView.setOnClickListener(this);
        // setLetterSpacing exists only from API 21, so older devices keep the default spacing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            binding.startExploringText.setLetterSpacing(0.05f);
            binding.loginView.setLetterSpacing(0.05f);
        }
        // Recorded as soon as the views are set up; onBackPressed undoes it if no city has been
        // picked yet.
        AppPreferences.getInstance().setAnimationShown(true);
    }

    private void startLogin() {
        startActivityForResult(LoginPopUpActivity.createIntent(this, ""), 101);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Response from Login screen
        if (resultCode == RESULT_OK && requestCode == 101) {
            if (data != null) {
                boolean isLoginDone = data.getBooleanExtra("intent_login_status", false);
                boolean isBookmarkClicked = data.getBooleanExtra("intent_is_detail_bookmark_clicked", false);
                if (isLoginDone && !isBookmarkClicked)
                    startLocationChange();
            }

        } // Response from City selection screen
        else if (resultCode == RESULT_OK && requestCode == 102) {
            Intent intent = LaunchIntentFactory.createLaunchIntent(this);

            if (getIntent().getExtras() != null) {
                intent.putExtras(getIntent().getExtras());
            }
            if (getIntent().getData() != null) {
                intent.setData(getIntent().getData());
            }
            intent.putExtra("on_board", true);
            startActivity(intent);
            setResult(RESULT_OK, intent);
            finish();
        }
    }


    /**
     * Passes this screen's extras and data on to the city screen, so anything this screen was
     * opened with reaches it too.
     */
    private void startLocationChange() {
        Intent cityIntent = new Intent(this, LocationChangeActivity.class);
        if (getIntent().getExtras() != null) {
            cityIntent.putExtras(getIntent().getExtras());
        }
        if (getIntent().getData() != null) {
            cityIntent.setData(getIntent().getData());
        }
        startActivityForResult(cityIntent, 102);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.setUpScreen();
    }

    @Override
    public void onBackPressed() {
        // Reset the flag when leaving before a city has been chosen
        if (firstBackPress) {
            if (AppUtils.isEmptyObject(ConstantsManager.getSelectedCityId())) {
                AppPreferences.getInstance().setAnimationShown(false);
            }
            firstBackPress = false;
        }
        // Always ends the screen as RESULT_CANCELED.
        setResult(RESULT_CANCELED, new Intent());
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_start_exploring:
                startLocationChange();
                break;
            case R.id.login_view:
                startLogin();
                break;
        }
    }

}
