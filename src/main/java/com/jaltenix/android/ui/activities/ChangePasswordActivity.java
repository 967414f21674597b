/*
 * Lets the user set a new password after a reset, using the email and token passed in as extras.
 * The two password fields are validated locally, and only a valid pair is sent to the presenter's
 * changePassword. The presenter reports back through showProgress, hideProgress, showError,
 * showMessage and onPasswordChanged. Success opens the login pop-up and closes this screen. Back,
 * whether from the key or the iv_back view, starts the app's launch intent instead of returning to
 * the previous screen.
 */
package com.jaltenix.android.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.phdmobi.timescity.R;
import com.jaltenix.android.base.BaseActivity;
import com.jaltenix.android.base.BasePresenter;
import com.jaltenix.android.contracts.ErrorContract;
import com.jaltenix.android.presenter.ChangePasswordPresenter;
import com.jaltenix.android.databinding.ActivityChangePasswordBinding;
import com.jaltenix.android.error.ApiException;
import com.jaltenix.android.application.LaunchIntentFactory;
import com.jaltenix.android.utils.AppUtils;

public class ChangePasswordActivity extends BaseActivity implements ErrorContract.Presenter {

    String email;
    String token;

    /**
     * Both fields are trimmed before checking, so "  abc123  " counts as six characters. The
     * checks run in order and stop at the first failure: blank, then shorter than 6, then
     * mismatch. For example, "abc12" has length 5 and gets the weak-password message.
     */
    private void attemptChangePassword() {
        String password = ((ActivityChangePasswordBinding) binding).etInputPassword.getText().toString().trim();
        String confirmPassword = ((ActivityChangePasswordBinding) binding).etConfirmInputPassword
                .getText()
                .toString()
                .trim();
        if (AppUtils.isEmptyObject(password) || AppUtils.isEmptyObject(confirmPassword)) {
            showMessage(getResources().getString(R.string.empty_blank_password));
        } else if (password.length() < 6 || confirmPassword.length() < 6) {
            showMessage(getResources().getString(R.string.weak_password));
        } else if (!password.equals(confirmPassword)) {
            showMessage(getResources().getString(R.string.password_mismatch));
        } else {
            ((ChangePasswordPresenter) presenter).changePassword(this, email, token, password);
        }
    }

    @Override
    protected void init(Bundle args) {
        getIntent().addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        getIntent().addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        email = getIntent().getStringExtra("email");
        token = getIntent().getStringExtra("token");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_change_password;
    }

    @Override
    protected BasePresenter createPresenter() {
        return createChangePasswordPresenter();
    }

    @Override
    public void showError(ApiException error) {
        // Errors from the presenter are shown as a toast holding the exception message.
        showMessage(error.getMessage());
    }

    @Override
    public void showMessage(String msg) {
        AppUtils.showToast(this, msg);
    }

    @Override
    public void hideProgress() {
        ((ActivityChangePasswordBinding) binding).progressbarView.setVisibility(View.GONE);
    }

    @Override
    public void showProgress() {
        ((ActivityChangePasswordBinding) binding).progressbarView.setVisibility(View.VISIBLE);
    }

    /**
     * On success the login pop-up is started with the base class's screenName and true. This
     * activity then finishes, so back does not return to it.
     */
    @Override
    public void onPasswordChanged() {
        AppUtils.showToast(this, "Password reset successfully");
        startActivity(LoginPopUpActivity.createIntent(this, screenName, true));
        finish();

    }

    /**
     * createPresenter delegates here, so a subclass can override this method to supply a different
     * ChangePasswordPresenter.
     */
    protected ChangePasswordPresenter createChangePasswordPresenter() {
        return new ChangePasswordPresenter();
    }

    /**
     * Wires the submit button and back view to onClick, and makes the keyboard's Done action on
     * the confirm field submit as well.
     */
    @Override
    protected void onViewReady() {
        ((ActivityChangePasswordBinding) binding).tvChangePassword.setOnClickListener(this);
        ((ActivityChangePasswordBinding) binding).ivBack.setOnClickListener(this);
        ((ActivityChangePasswordBinding) binding).etConfirmInputPassword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean handled = false;
                // Only IME_ACTION_DONE is consumed. Other actions return false and get the default
                // handling.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    attemptChangePassword();
                    handled = true;
                }
                return handled;
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppUtils.makeFullScreen(getWindow());
    }

    /**
     * Builds the intent with the "email" and "token" extras that init reads back.
     */
    public static Intent createIntent(Context context, String email, String token) {
        Intent intent = new Intent(context, ChangePasswordActivity.class);
        intent.putExtra("email",email);
        intent.putExtra("token", token);
        return intent;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                startActivity(LaunchIntentFactory.createLaunchIntent(this));
                finish();
                break;
            case R.id.tv_change_password:
                attemptChangePassword();
                break;
        }
    }

    /**
     * Back behaves like iv_back: the launch intent is started and this screen is finished.
     */
    @Override
    public void onBackPressed() {
        startActivity(LaunchIntentFactory.createLaunchIntent(this));
        finish();
    }
}
