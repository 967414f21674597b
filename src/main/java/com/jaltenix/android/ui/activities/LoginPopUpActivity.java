/*
 * Shows a login sheet that slides up over a dimmed overlay and offers Facebook, Google and email
 * login, plus email sign-up and password reset inside a full-screen dialog. onViewReady sets up
 * the Facebook callback, the Google API client and the dialog, then animates the sheet in. Every
 * login path ends in a LoginPresenter call, and the LoginContract callbacks below take the
 * outcomes: progress, error dialogs, or showLoginResult. On success the user is saved, sync
 * starts, a RESULT_OK intent with login and bookmark extras is set, and onBackPressed plays the
 * exit animation before finishing. The dialog's three panels (manual login, sign-up, forgot
 * password) share one binding, and each show method makes exactly one of them visible.
 */
package com.jaltenix.android.ui.activities;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.design.widget.BottomSheetDialog;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.LoggingBehavior;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.google.android.gms.auth.GoogleAuthException;
import com.google.android.gms.auth.GoogleAuthUtil;
import com.google.android.gms.auth.UserRecoverableAuthException;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.credentials.Credential;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.OptionalPendingResult;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.plus.Plus;
import com.phdmobi.timescity.R;
import com.jaltenix.android.base.BaseActivity;
import com.jaltenix.android.base.BasePresenter;
import com.jaltenix.android.contracts.LoginContract;
import com.jaltenix.android.presenter.LoginPresenter;
import com.jaltenix.android.databinding.ActivityPopupLoginBinding;
import com.jaltenix.android.databinding.LayoutManualLoginBinding;
import com.jaltenix.android.datatypes.LoginUserInfo;
import com.jaltenix.android.datatypes.WebSeriesEpisodes;
import com.jaltenix.android.datatypes.WhatsHotEntity;
import com.jaltenix.android.datatypes.WhatshotMallGuideType;
import com.jaltenix.android.datatypes.WhatshotNewEntities;
import com.jaltenix.android.datatypes.WhatshotVideosEntity;
import com.jaltenix.android.error.ApiException;
import com.jaltenix.android.services.sync.SyncService;
import com.jaltenix.android.utils.AppUtils;
import com.jaltenix.android.utils.DebugLog;
import com.jaltenix.android.utils.DialogFactory;
import com.jaltenix.android.utils.JsonUtils;
import com.jaltenix.android.utils.ViewUtils;
import com.jaltenix.android.utils.permissions.PermissionHelper;

import java.io.IOException;
import java.util.Arrays;

import org.json.JSONObject;

/**
 * Implements OnConnectionFailedListener so it can be passed to enableAutoManage in
 * buildGoogleApiClient, and the LoginContract.Presenter callbacks so login outcomes arrive here.
 */
public class LoginPopUpActivity extends BaseActivity implements

        GoogleApiClient.OnConnectionFailedListener, LoginContract.Presenter {

    private static final String TAG = LoginPopUpActivity.class.getSimpleName();
    /**
     * Created lazily on the first showProgress and then reused, so repeated requests never stack
     * loading dialogs.
     */
    private ProgressDialog progressDialog;
    /**
     * Holds the most recent dialog from showErrorDialog, so that dismissAlert and onDestroy can
     * close it.
     */
    private AlertDialog alertDialog;
    /**
     * Read from the intent_extra_data extra in init; it is null unless the WhatsHotEntity overload
     * of createIntent was used.
     */
    private WhatsHotEntity whatsHotEntity;
    /**
     * Only whether this is null matters: a non-null value makes onLoginSuccess report the bookmark
     * flag as true.
     */
    private WhatshotNewEntities restaurantEntities;
    /**
     * Set by showLoginResult just before onLoginSuccess persists it with AppUtils.saveLoginUser.
     */
    private LoginUserInfo loginUserInfo;
    /**
     * Stays null when Play services are unavailable. onStart, onStop and googleSignOut check for
     * null before using it.
     */
    private GoogleApiClient googleApiClient;
    /**
     * Receives every activity result whose request code is not handled explicitly in
     * onActivityResult.
     */
    CallbackManager facebookCallbackManager;
    boolean criticPlaceBookmark;
    /**
     * Filled from the intent_dialog_to_be_opened extra. When true, setupLoginDialog opens the
     * manual login panel straight away.
     */
    private boolean dialogToBeOpened = false;
    /**
     * Binding for the login dialog's content, which holds the rlManualLogin, rlSignup and
     * rlForgotPassword panels.
     */
    private LayoutManualLoginBinding manualLoginBinding;
    private Dialog loginDialog;
    /**
     * Makes the exit animation in onBackPressed run only once. After the first back press, further
     * presses do nothing.
     */
    boolean isPopUpVisible = true;
    /**
     * Email of the signed-in Google account, written on the main thread by handleGoogleSignIn and
     * read later by LoginTokenTask.deliverToken.
     */
    String googleUserId;
    /**
     * Created once, non-cancelable, on the first showPermissionSheet call; later calls reuse it
     * and replace its content view.
     */
    BottomSheetDialog bottomSheetDialog;

    /**
     * Returns true only if a sheet was actually showing and has now been dismissed.
     */
    private boolean dismissBottomSheet() {
        boolean dismissed = false;
        if (bottomSheetDialog != null && bottomSheetDialog.isShowing()) {
            bottomSheetDialog.dismiss();
            dismissed = true;
        }
        return dismissed;
    }

    /**
     * Registers this activity for all popup clicks, collapses the extra options behind tvMore,
     * slides the sheet up and fades the overlay in; onBackPressed reverses the fade.
     */
    private void showPopUp() {
        ((ActivityPopupLoginBinding) binding).backgroundOverlay.setOnClickListener(this);
        ((ActivityPopupLoginBinding) binding).facebook.setOnClickListener(this);
        ((ActivityPopupLoginBinding) binding).google.setOnClickListener(this);
        ((ActivityPopupLoginBinding) binding).tvManualLogin.setOnClickListener(this);
        ((ActivityPopupLoginBinding) binding).tvSignUp.setOnClickListener(this);
        ((ActivityPopupLoginBinding) binding).closePopup.setOnClickListener(this);
        ((ActivityPopupLoginBinding) binding).tvMore.setOnClickListener(this);

        ((ActivityPopupLoginBinding) binding).rlCollapsed.setVisibility(View.GONE);
        ((ActivityPopupLoginBinding) binding).tvMore.setVisibility(View.VISIBLE);

        ((ActivityPopupLoginBinding) binding).llLoginBottomSheet.setVisibility(View.VISIBLE);
        ((ActivityPopupLoginBinding) binding).llLoginBottomSheet.setAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_up));

        // The overlay goes from alpha 0 to 0.4 over 200 ms, and setFillAfter keeps it at 0.4
        // afterwards; without that it would snap back to fully transparent when the animation
        // ends.
        AlphaAnimation animation = new AlphaAnimation(0.0f, 0.4f);
        animation.setDuration(200);
        animation.setFillAfter(true);
        ((ActivityPopupLoginBinding) binding).backgroundOverlay.startAnimation(animation);
    }

    /**
     * The activity is finished only from onAnimationEnd, so the slide-down plays out first and any
     * result set before this call is still delivered.
     */
    private void hidePopUp() {


        Animation animation = AnimationUtils.loadAnimation(LoginPopUpActivity.this, R.anim.slide_down);

        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                finish();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        ((ActivityPopupLoginBinding) binding).llLoginBottomSheet.setAnimation(animation);
        ((ActivityPopupLoginBinding) binding).llLoginBottomSheet.setVisibility(View.GONE);
    }

    /**
     * Reverses the collapsed state that showPopUp sets, revealing the extra login options and
     * hiding the trigger that revealed them.
     */
    private void showMoreOptions() {
        ((ActivityPopupLoginBinding) binding).rlCollapsed.setVisibility(View.VISIBLE);
        ((ActivityPopupLoginBinding) binding).tvMore.setVisibility(View.GONE);
    }

    /**
     * Switches the dialog to the sign-up panel, clears its three fields, wires the back arrow,
     * button and IME action, then shows the dialog. Listeners are set again on each call and
     * replace the earlier ones, so they never pile up.
     */
    private void showSignUpForm() {
        ViewUtils.setVisibility(View.GONE, new View[]{manualLoginBinding.rlForgotPassword});
        ViewUtils.setVisibility(View.GONE, new View[]{manualLoginBinding.rlManualLogin});
        ViewUtils.setVisibility(View.VISIBLE, new View[]{manualLoginBinding.rlSignup});

        manualLoginBinding.etName.setText("");
        manualLoginBinding.etSignupEmail.setText("");
        manualLoginBinding.etSignupPassword.setText("");
        setupTermsSpan(manualLoginBinding.tvSignupTermsAndConditions);
        manualLoginBinding.ivSignBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back arrow closes the whole dialog and returns to the sheet; it does not
                // switch to another panel.
                dismissLoginDialog();
            }
        });


        // Only the name is trimmed. Email and password go to submitSignUp exactly as typed, so an
        // email with a trailing space fails the pattern check there.
        manualLoginBinding.tvSignup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitSignUp(manualLoginBinding.etName.getText().toString().trim(), manualLoginBinding.etSignupPassword.getText().toString(),
                        manualLoginBinding.etSignupEmail.getText().toString());
            }
        });

        // The keyboard's Done key submits like the button does. Returning true consumes only DONE,
        // so other editor actions keep their default handling.
        manualLoginBinding.etSignupPassword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean handled = false;
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    submitSignUp(manualLoginBinding.etName.getText().toString().trim(), manualLoginBinding.etSignupPassword.getText().toString(),
                            manualLoginBinding.etSignupEmail.getText().toString());
                    handled = true;
                }
                return handled;
            }
        });

        // Has no effect if the dialog is already showing, for example when switching panels inside
        // it.
        showLoginDialog();

    }

    private void showManualLogin() {
        ViewUtils.setVisibility(View.VISIBLE, new View[]{manualLoginBinding.rlManualLogin});
        ViewUtils.setVisibility(View.GONE, new View[]{manualLoginBinding.rlForgotPassword});
        ViewUtils.setVisibility(View.GONE, new View[]{manualLoginBinding.rlSignup});
        manualLoginBinding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissLoginDialog();
            }
        });
        // Clears the fields each time the panel opens, so earlier input is not kept between
        // visits.
        manualLoginBinding.etEmail.setText("");
        manualLoginBinding.etPassword.setText("");
        manualLoginBinding.etPassword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                // Every DONE branch returns true, including the toast branches, so the keyboard
                // action is consumed even when the input is rejected.
                boolean handled = false;
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    String email = manualLoginBinding.etEmail.getText().toString();
                    String password = manualLoginBinding.etPassword.getText().toString();
                    if (!AppUtils.isValidEmail(email)) {
                        LoginPopUpActivity.this.showToast(LoginPopUpActivity.this.getResources().getString(R.string.invalid_email));
                        handled = true;
                    } else if (AppUtils.isEmptyObject(password)) {
                        LoginPopUpActivity.this.showToast(LoginPopUpActivity.this.getResources().getString(R.string.empty_blank_password));
                        handled = true;
                    } else {
                        ((LoginPresenter) presenter).loginWithEmail(email, password);
                        handled = true;
                    }

                }
                return handled;
            }
        });
        // Runs the same two checks as the Done key; any change to the validation has to be made in
        // both places.
        manualLoginBinding.tvLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String email = manualLoginBinding.etEmail.getText().toString();
                String password = manualLoginBinding.etPassword.getText().toString();
                if (!AppUtils.isValidEmail(email)) {
                    LoginPopUpActivity.this.showToast(LoginPopUpActivity.this.getResources().getString(R.string.invalid_email));
                } else if (AppUtils.isEmptyObject(password)) {
                    LoginPopUpActivity.this.showToast(LoginPopUpActivity.this.getResources().getString(R.string.empty_blank_password));
                } else {
                    ((LoginPresenter) presenter).loginWithEmail(email, password);
                }

            }
        });

        manualLoginBinding.tvForgotPassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty string never matches the email pattern, so the prefill is empty only
                // when the trimmed field is blank. Any other trimmed text carries over unchanged,
                // valid or not; "abc" becomes the reset field's text.
                showForgotPasswordDialog(TextUtils.isEmpty(manualLoginBinding.etEmail.getText().toString().trim()) &&
                        !android.util.Patterns.EMAIL_ADDRESS.matcher(manualLoginBinding.etEmail.getText().toString().trim()).matches() ? "" : manualLoginBinding.etEmail.getText().toString().trim());

            }
        });

        // Called on every visit, which rebuilds the span and link handling on the same text view
        // each time.
        setupTermsSpan(manualLoginBinding.tvTermsAndConditions);
        showLoginDialog();
    }

    /**
     * Returns to the login panel without clearing fields or rebinding listeners, unlike
     * showManualLogin. It does nothing unless the dialog is showing; both the forgot-password back
     * arrow and the back key use it.
     */
    private void showDialogLoginForm(){
        if (loginDialog != null && loginDialog.isShowing()) {
            ViewUtils.setVisibility(View.VISIBLE, new View[]{manualLoginBinding.rlManualLogin});
            ViewUtils.setVisibility(View.GONE, new View[]{manualLoginBinding.rlForgotPassword});
            ViewUtils.setVisibility(View.GONE, new View[]{manualLoginBinding.rlSignup});
        }
    }

    /**
     * Checks that the dialog exists and is not showing, so repeated calls from panel switches are
     * harmless.
     */
    private void showLoginDialog() {
            if (loginDialog != null && !loginDialog.isShowing()) {
                loginDialog.show();
            }
    }

    private void dismissLoginDialog() {
        if (loginDialog != null && loginDialog.isShowing()) {
            loginDialog.dismiss();
        }
    }

    private boolean isLoginDialogShowing() {
        return loginDialog != null && loginDialog.isShowing();
    }

    /**
     * The steps run in order: close the dialog, persist the user, start sync, update the city,
     * then set the result. setResult comes before onBackPressed because finish runs later, at the
     * end of the exit animation, and the result must already be in place then.
     */
    private void onLoginSuccess() {
        dismissLoginDialog();
        AppUtils.saveLoginUser(loginUserInfo);
        SyncService.start(getApplicationContext());
        ((LoginPresenter) presenter).updateCity();
        Intent intent = new Intent();
        intent.putExtra("intent_login_status", true);
        // The entity whose bookmark tap asked for the login, for the caller to bookmark now.
        intent.putExtra("intent_entity", whatsHotEntity);

        // The bookmark flag is true when a restaurant entity was passed; otherwise it is true only
        // if whatsHotEntity is non-null. A plain createIntent launch therefore reports false, with
        // a null intent_entity.
        if (restaurantEntities!= null) {
            intent.putExtra("intent_is_detail_bookmark_clicked", true);
        }else{
            intent.putExtra("intent_is_detail_bookmark_clicked", whatsHotEntity != null);
        }

        setResult(RESULT_OK, intent);

        // Closes through the animated exit instead of calling finish directly.
        onBackPressed();
    }

    /**
     * The isShowing check keeps back-to-back onRequestStarted calls from calling show on a dialog
     * that is already up.
     */
    public void showProgress() {
        if (progressDialog == null) {
            progressDialog = DialogFactory.createLoadingDialog(this);
        }
        if (!progressDialog.isShowing()) progressDialog.show();
    }

    public void hideProgress() {
        if (progressDialog != null && progressDialog.isShowing()) progressDialog.dismiss();
    }

    private void dismissAlert() {
        if (alertDialog != null && alertDialog.isShowing()) {
            alertDialog.dismiss();
        }
    }

    /**
     * The only overload that sets intent_dialog_to_be_opened. With true, the manual login panel
     * opens as soon as the dialog is built.
     */
    public static Intent createIntent(Activity context, String gaScreenName,boolean isDialogToBeOpened) {
        Intent intent = new Intent(context, LoginPopUpActivity.class);
        intent.putExtra("gaScreenName", gaScreenName);
        intent.putExtra("intent_dialog_to_be_opened", isDialogToBeOpened);
        return intent;
    }

    /**
     * Sets only the screen name, so init leaves both entity fields null and onLoginSuccess reports
     * the bookmark flag as false.
     */
    public static Intent createIntent(Context context, String gaScreenName) {
        Intent intent = new Intent(context, LoginPopUpActivity.class);
        intent.putExtra("gaScreenName", gaScreenName);
        return intent;
    }

    public static Intent createIntent(Context context, String gaScreenName, WebSeriesEpisodes videosEntity) {
        Intent intent = new Intent(context, LoginPopUpActivity.class);
        intent.putExtra("gaScreenName", gaScreenName);
        return intent;
    }


    /**
     * This overload and the WhatshotNewEntities one attach their entity as an extra.
     * init reads it back, and onLoginSuccess uses it for the bookmark flag.
     */
    public static Intent createIntent(Context context, String gaScreenName, WhatsHotEntity whatsHotEntity) {
        Intent intent = new Intent(context, LoginPopUpActivity.class);
        intent.putExtra("gaScreenName", gaScreenName);
        intent.putExtra("intent_extra_data", whatsHotEntity);
        return intent;
    }

    public static Intent createIntent(Context context, String gaScreenName, WhatshotMallGuideType mallGuide) {
        Intent intent = new Intent(context, LoginPopUpActivity.class);
        intent.putExtra("gaScreenName", gaScreenName);
        return intent;
    }

    /**
     * A restaurant entity alone makes the bookmark flag true, while intent_entity stays null
     * because whatsHotEntity is not set by this overload.
     */
    public static Intent createIntent(Context context, String gaScreenName, WhatshotNewEntities restaurantEntity) {
        Intent intent = new Intent(context, LoginPopUpActivity.class);
        intent.putExtra("gaScreenName", gaScreenName);
        intent.putExtra("intent_extra_data_restaurant", restaurantEntity);
        return intent;
    }

    public static Intent createIntent(Context context, String gaScreenName, WhatshotVideosEntity whatshotVideosEntity) {
        Intent intent = new Intent(context, LoginPopUpActivity.class);
        intent.putExtra("gaScreenName", gaScreenName);
        return intent;
    }

    /**
     * Makes the whole text "Terms and Privacy" (characters 0 to 17) one clickable span that opens
     * AppInfoActivity. LinkMovementMethod is needed for the text view to deliver span clicks, and
     * the transparent highlight hides the tap flash.
     */
    private void setupTermsSpan(TextView termsTv) {
        SpannableString termsSpan = new SpannableString("Terms and Privacy");

        termsSpan.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                startActivity(AppInfoActivity.createIntent(LoginPopUpActivity.this));
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // The underline and bold are applied after the default link styling, so they are
                // added on top of it.
                super.updateDrawState(ds);
                ds.setUnderlineText(true);
                ds.setFakeBoldText(true);
            }

        }, 0, termsSpan.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        termsTv.setText(termsSpan);
        termsTv.setMovementMethod(LinkMovementMethod.getInstance());
        termsTv.setHighlightColor(ContextCompat.getColor(this, R.color.transparent));
        termsTv.setLinkTextColor(ContextCompat.getColor(this, R.color.off_black));
    }

    /**
     * Picks the login path from the credential's account type: null means a saved password, used
     * for email login; the Google identity URL starts a silent Google sign-in; the Facebook URL
     * starts interactive Facebook login. Any other type is ignored.
     */
    private void handleCredential(Credential credential) {
        String accountType = credential.getAccountType();
        if (accountType == null) {
            ((LoginPresenter) presenter).loginWithEmail(credential.getId(), credential.getPassword());
        } else if (accountType.equals("https://accounts.google.com")) {
            // silentSignIn may already hold a cached result (isDone) or finish later. Both
            // branches end in handleGoogleSignIn, so the rest of the flow is the same either way.
            OptionalPendingResult<GoogleSignInResult> opr =
                    Auth.GoogleSignInApi.silentSignIn(googleApiClient);
            if (opr.isDone()) {

                handleGoogleSignIn(opr.get());
            } else {
                opr.setResultCallback(new ResultCallback<GoogleSignInResult>() {
                    @Override
                    public void onResult(GoogleSignInResult result) {
                        handleGoogleSignIn(result);
                    }
                });
            }
        } else if (accountType.equals("https://www.facebook.com")) {
            startFacebookLogin();
        }
    }

    /**
     * Acts only on a successful result that has an account. Failures return with no message to the
     * user. The email is stored before the task starts because LoginTokenTask sends it along with
     * the token.
     */
    private void handleGoogleSignIn(GoogleSignInResult result) {
        if (result.isSuccess()) {
            GoogleSignInAccount account = result.getSignInAccount();
            if (account != null) {
                googleUserId = account.getEmail();

                try {
                    // The token is fetched in an AsyncTask because GoogleAuthUtil.getToken blocks
                    // and cannot run on the main thread.
                    new LoginTokenTask().execute(Plus.AccountApi.getAccountName(googleApiClient));
                } catch (Exception ex) {
                    ex.printStackTrace();
                }

            }
        }
    }

    /**
     * Switches to the reset panel, looking up its views through loginDialog instead of the
     * binding, so setupLoginDialog must already have run. The Done key and the create button both
     * send a reset request only for a non-empty address that matches the pattern; anything else
     * produces the invalid_email toast.
     */
    private void showForgotPasswordDialog(String email) {
        ViewUtils.setVisibility(View.VISIBLE, new View[]{manualLoginBinding.rlForgotPassword});
        ViewUtils.setVisibility(View.GONE, new View[]{manualLoginBinding.rlManualLogin});
        ViewUtils.setVisibility(View.GONE, new View[]{manualLoginBinding.rlSignup});


        final EditText emailInput = (EditText) loginDialog.findViewById(R.id.tv_forgot_password_input_email);
        TextView createNewPasswordTv = (TextView) loginDialog.findViewById(R.id.tv_create_new_password);
        TextView termsTv = (TextView) loginDialog.findViewById(R.id.tv_terms_and_conditions);
        ImageView backBtn = (ImageView) loginDialog.findViewById(R.id.iv_forgot_password_back);
        // Fills the field with the value computed by the forgot-password link, which may be empty.
        emailInput.setText(email);

        emailInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
                boolean handled = false;
                if (actionId == EditorInfo.IME_ACTION_DONE) {

                    if (!TextUtils.isEmpty(emailInput.getText().toString()) &&
                            android.util.Patterns.EMAIL_ADDRESS.matcher(emailInput.getText().toString()).matches()) {
                        ((LoginPresenter) presenter).requestPasswordReset(emailInput.getText().toString());

                        handled = true;
                    } else {
                        LoginPopUpActivity.this.showToast(LoginPopUpActivity.this.getResources().getString(R.string.invalid_email));
                        handled = true;
                    }


                }
                return handled;
            }
        });

        setupTermsSpan(termsTv);
        // Returns to the login panel with its fields as they were left, not cleared.
        backBtn.setOnClickListener(new View.OnClickListener() {
                                       @Override
                                       public void onClick(View view) {
                                           showDialogLoginForm();
                                       }
                                   }
        );


        createNewPasswordTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!TextUtils.isEmpty(emailInput.getText().toString()) &&
                        android.util.Patterns.EMAIL_ADDRESS.matcher(emailInput.getText().toString()).matches()) {
                    ((LoginPresenter) presenter).requestPasswordReset(emailInput.getText().toString());
                } else {
                    LoginPopUpActivity.this.showToast(LoginPopUpActivity.this.getResources().getString(R.string.invalid_email));
                }
            }
        });
    }

    /**
     * Checks run in this order: the name is not empty, the name contains a letter, the email
     * matches, the password is not empty, and the password has at least 6 characters. Only then is
     * signUpWithEmail called, with arguments reordered to name, email, password.
     */
    private void submitSignUp(String name, String password, String email) {
        // A name of only spaces arrives here as "" because the callers trim it, so it gets the
        // empty_name toast.
        if (name != null && !name.isEmpty()) {
            if (!AppUtils.containsLetters(name)) {
                showToast(getResources().getString(R.string.must_have_one_alphabet));
            } else if (!TextUtils.isEmpty(email) && android.util.Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                if (AppUtils.isEmptyObject(password)) {
                    showToast(getResources().getString(R.string.empty_blank_password));
                } else if (password.length() < 6) {
                    showToast(getResources().getString(R.string.weak_password));
                } else if (!TextUtils.isEmpty(email) && android.util.Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                    ((LoginPresenter) presenter).signUpWithEmail(name, email, password);
                } else {
                    showToast(getResources().getString(R.string.invalid_email));
                }
            } else {
                showToast(getResources().getString(R.string.invalid_email));
            }
        } else {
            showToast(getResources().getString(R.string.empty_name));
        }
    }

    private void showToast(String toastMsg) {
        Toast.makeText(this, toastMsg, Toast.LENGTH_SHORT).show();
    }

    /**
     * The dialog cannot be cancelled, so only its Ok button closes it. It shows errors and also
     * the reset-success message.
     */
    private void showErrorDialog(String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.WhatshotALertDialogStyle);
        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dismissAlert();
            }
        });
        builder.setCancelable(false);
        builder.setMessage(message);
        // Replaces the stored reference; the new dialog becomes the one that dismissAlert and
        // onDestroy close.
        alertDialog = builder.create();
        alertDialog.show();
    }

    /**
     * Builds the full-screen login dialog around a detached binding, hides all three panels so
     * nothing shows until a show method picks one, and opens the manual panel at once when
     * dialogToBeOpened is set. That flag is read here, so init has to have filled it first.
     */
    private void setupLoginDialog() {
        manualLoginBinding = DataBindingUtil.inflate(getLayoutInflater(),
                R.layout.layout_manual_login, null, false);

        loginDialog = new Dialog(LoginPopUpActivity.this, R.style.PopUpLoginDialog);
        // getWindow can return null, so the animation style is set only when a window exists.
        if (loginDialog.getWindow() != null) {
            loginDialog.getWindow().getAttributes().windowAnimations = R.style.LoginDialogAnimation;
        }
        // While the forgot-password panel is visible, the back key is consumed and the dialog
        // returns to the login panel. Otherwise keys get default handling, so back dismisses the
        // dialog.
        loginDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                boolean handled = false;
                if (keyCode == KeyEvent.KEYCODE_BACK
                        && manualLoginBinding.rlForgotPassword.getVisibility() == View.VISIBLE) {
                    showDialogLoginForm();
                    handled = true;
                }
                return handled;
            }
        });
        loginDialog.setContentView(manualLoginBinding.getRoot());
        if (loginDialog.getWindow() != null)
            loginDialog.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);

        // Runs after setContentView and setLayout, so it applies to the window that is already
        // sized to match its parent.
        AppUtils.makeFullScreen(loginDialog.getWindow());


        // Starts with all panels gone. Each show method then makes exactly one of them visible.
        manualLoginBinding.rlManualLogin.setVisibility(View.GONE);
        manualLoginBinding.rlForgotPassword.setVisibility(View.GONE);
        manualLoginBinding.rlSignup.setVisibility(View.GONE);
        if (dialogToBeOpened) {
            showManualLogin();

        }
    }

    /**
     * Does nothing when Play services are missing. Otherwise it starts a sign-out of the previous
     * Google session and, without waiting for that to finish, launches the sign-in screen with
     * request code 108, which onActivityResult routes to handleGoogleSignIn.
     */
    private void startGoogleSignIn() {
        if (AppUtils.isGooglePlayServicesAvailable(this)) {
            googleSignOut();
            Intent signInIntent =
                    Auth.GoogleSignInApi.getSignInIntent(googleApiClient);
            startActivityForResult(signInIntent, 108);
        }
    }

    private void startFacebookLogin() {
        // The permissions come from a comma-separated string resource, and pieces are not trimmed:
        // "a,b" gives two entries, while "a, b" gives "a" and " b".
        String[] permissions = getResources().getString(R.string.facebook_permissions).split(",");
        DebugLog.assertNotNull(permissions);
        // The result returns through onActivityResult's final branch into facebookCallbackManager,
        // which calls the callback registered in initFacebookCallback.
        LoginManager.getInstance().logInWithReadPermissions(this, Arrays.asList(permissions));
    }

    /**
     * Only a successful login moves on, to fetchFacebookProfile. Cancel and error are only logged,
     * and the sheet stays open.
     */
    private void initFacebookCallback() {
        facebookCallbackManager = CallbackManager.Factory.create();
        LoginManager.getInstance().registerCallback(facebookCallbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {

                fetchFacebookProfile();
            }

            @Override
            public void onCancel() {
                DebugLog.logKeyValue(TAG, "cancel");
            }

            @Override
            public void onError(FacebookException exception) {

                exception.printStackTrace();
            }
        });
    }

    /**
     * Requests the current user's profile from the Graph API. Name, gender and birthday are only
     * logged; just the email and the current access token go to signUpWithFacebook. An exception
     * inside the callback is printed and the login stops there.
     */
    private void fetchFacebookProfile() {
        DebugLog.logKeyValue(TAG, "getting facebook data");
        GraphRequest request;
        request = GraphRequest.newMeRequest(AccessToken.getCurrentAccessToken(), new GraphRequest.GraphJSONObjectCallback() {
            @Override
            public void onCompleted(JSONObject object, GraphResponse response) {
                try {
                    DebugLog.logKeyValue(TAG, response.toString());
                    String name = JsonUtils.getString(object, "name");
                    String email = JsonUtils.getString(object, "email");
                    String gender = JsonUtils.getString(object, "gender");
                    String birthday = JsonUtils.getString(object, "birthday");

                    DebugLog.logKeyValue(TAG, "Facebook results:\n" +
                            "name: " + name + "\n" +
                            "email: " + email + "\n" +
                            "gender: " + gender + "\n" +
                            "birthday: " + birthday);

                    ((LoginPresenter) presenter).signUpWithFacebook(email, AccessToken.getCurrentAccessToken().getToken());
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });
        // Turns on the Facebook SDK's logging of request traffic.
        FacebookSdk.addLoggingBehavior(LoggingBehavior.REQUESTS);
        Bundle parameters = new Bundle();
        // The Graph API returns only the fields listed here, so reading any other key from the
        // response would find nothing.
        parameters.putString("fields", "id,name,email,gender,birthday");
        request.setParameters(parameters);
        request.executeAsync();
    }

    /**
     * With Play services available, asks for email and an ID token for the server client id, and
     * adds the sign-in, Plus and Credentials APIs. Plus supplies the account name in
     * handleGoogleSignIn. enableAutoManage ties the client to this activity and reports unresolved
     * failures to onConnectionFailed.
     */
    private void buildGoogleApiClient() {
        if (AppUtils.isGooglePlayServicesAvailable(this)) {
            GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                    .requestEmail()
                    .requestIdToken(getString(R.string.google_server_client_id))
                    .build();

            googleApiClient = new GoogleApiClient.Builder(this)
                    .enableAutoManage(this, this)
                    .addApi(Auth.GOOGLE_SIGN_IN_API, gso)
                    .addApi(Plus.API)
                    .addApi(Auth.CREDENTIALS_API)
                    .build();
        }
    }

    /**
     * Signs out only when the client is connected, and only logs the outcome; otherwise it just
     * logs why it skipped. Any exception is printed, so a failed sign-out never stops the sign-in
     * that follows.
     */
    private void googleSignOut() {
        try {
            if (googleApiClient != null && googleApiClient.isConnected()) {
                Auth.GoogleSignInApi.signOut(googleApiClient).setResultCallback(new ResultCallback<Status>() {
                    @Override
                    public void onResult(Status status) {
                        DebugLog.logKeyValue(TAG, "Google logged out status: " + status);
                    }
                });
            } else {
                DebugLog.logKeyValue(TAG, "Google logged out: Google Api Client is either null or not connected");
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * GET_ACCOUNTS must be granted before Google sign-in starts. A denial shows sheet type 0,
     * which can ask again, and a permanent denial shows type 1, which opens settings. Results
     * arrive through onRequestPermissionsResult.
     */
    private void requestGetAccountsPermission() {
        PermissionHelper.request(this, Manifest.permission.GET_ACCOUNTS,
                new PermissionHelper.PermissionCallback() {
                    @Override
                    public void onGranted(String[] grantedPermissions) {
                        startGoogleSignIn();
                    }

                    @Override
                    public void onDenied(String[] deniedPermissions, int[] deniedPermResults) {
                        showPermissionSheet("Before google logging in, you must grant necessary permission", 0);
                    }

                    @Override
                    public void onNeverAskAgain(String[] deniedPermissions, int[] deniedPermResults) {
                        showPermissionSheet("Please allow contacts permission in the settings", 1);
                    }
                });
    }

    /**
     * Missing boolean extras default to false and missing parcelables come back null, so a bare
     * intent leaves every entity field null.
     */
    @Override
    protected void init(Bundle savedInstanceState) {
        if (getIntent() != null) {
            screenName = getIntent().getStringExtra("gaScreenName");
            dialogToBeOpened = getIntent().getBooleanExtra("intent_dialog_to_be_opened", false);
            whatsHotEntity = getIntent().getParcelableExtra("intent_extra_data");
            restaurantEntities = getIntent().getParcelableExtra("intent_extra_data_restaurant");
            criticPlaceBookmark = getIntent().getBooleanExtra("critic_place_bookmark",false);
        }
    }

    /**
     * Connection failures are only logged; Google login simply does not complete.
     */
    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
        DebugLog.logKeyValue(TAG, "Google connection failed");
    }

    /**
     * The user is stored before onLoginSuccess because that method saves the loginUserInfo field.
     * loadNotifications is then called on a new LoginPresenter from createPresenter, not on the
     * presenter field.
     */
    @Override
    public void showLoginResult(LoginUserInfo userInfo, Credential credential) {


        loginUserInfo = userInfo;
        onLoginSuccess();
        createPresenter().loadNotifications();
    }

    @Override
    public void showError(ApiException exception) {

    }

    // permissionType 0 asks for the permission again, 1 opens the app settings
    protected void showPermissionSheet(String infoTitle, final int permissionType) {

        // Hides any sheet already on screen before its content is replaced.
        dismissBottomSheet();
        if (bottomSheetDialog == null) {
            bottomSheetDialog = new BottomSheetDialog(this);
            bottomSheetDialog.setCancelable(false);
        }
        View view = LayoutInflater.from(this).inflate(R.layout.layout_bottom_sheet_permission, null);
        ((TextView) view.findViewById(R.id.message)).setText(infoTitle);
        Button cancelButton = (Button) view.findViewById(R.id.cancel_action);
        Button okButton = (Button) view.findViewById(R.id.ok_action);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancel only hides the sheet, leaving the user on the login popup without Google
                // sign-in.
                bottomSheetDialog.dismiss();
            }
        });

        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The sheet is dismissed before acting, so asking again can show it afresh with
                // new content.
                bottomSheetDialog.dismiss();
                switch (permissionType) {
                    case 0:
                        requestGetAccountsPermission();
                        break;
                    case 1:
                        PermissionHelper.openAppSettings(LoginPopUpActivity.this);
                        break;
                    default:
                        break;
                }
            }
        });

        bottomSheetDialog.setContentView(view);
        bottomSheetDialog.show();
    }

    @Override
    public void showLoginError(ApiException exception) {
        // The exception message appears in a dialog that cannot be cancelled; nothing else about
        // the state changes.
        showErrorDialog(exception.getMessage());
    }

    @Override
    public void onRequestFinished() {
        // Pairs with onRequestStarted, which shows the same dialog.
        hideProgress();
    }

    @Override
    public void showResetError(ApiException exception) {
        showErrorDialog(exception.getMessage());
    }

    public void showEmptyView() {

    }

    public void hideEmptyView() {

    }

    @Override
    public void showPasswordResetSent() {
        // Formats the success message with the address currently in the reset field, read through
        // loginDialog, so the dialog must exist.
        showErrorDialog(getString(R.string.reset_password_success_message, ((EditText) loginDialog.findViewById(R.id.tv_forgot_password_input_email)).getText().toString()));

    }

    @Override
    protected void onPreCreate() {

    }

    @Override
    public void onRequestStarted() {
        // Hides the keyboard from the dialog's focused view before the progress dialog appears,
        // and only while the login dialog is showing.
        if (isLoginDialogShowing()) {
            AppUtils.hideKeyboard(loginDialog.getCurrentFocus());
        }
        showProgress();
    }

    /**
     * Each call returns a new LoginPresenter from createPresenter.
     */
    protected BasePresenter providePresenter() {
        return createPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_popup_login;
    }

    /**
     * Routes results by request code: 107 always ends in onLoginSuccess, whatever the result code;
     * 106 with OK carries a Credential to handleCredential; 102 with OK returns a location-change
     * result and closes; 108 is the code used by startGoogleSignIn and LoginTokenTask. Every other
     * code goes to the Facebook callback manager.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 107) {
            onLoginSuccess();

        }
        else if (requestCode == 106) {
            if (resultCode == RESULT_OK) {
                handleCredential(data.getParcelableExtra("com.google.android.gms.credentials.Credential"));

            }
        }
        else if (requestCode == 102) {
            if (resultCode == RESULT_OK) {
                Intent intent = new Intent();
                intent.putExtra("intent_location_change", true);
                // Sets the location-change result before onBackPressed so it is in place when the
                // exit animation finishes the activity.
                setResult(RESULT_OK, intent);
                onBackPressed();
            }
        }
        else if (requestCode == 108)
        {
            // Here the sign-in intent's data is turned into a GoogleSignInResult and passed on; an
            // unsuccessful result is ignored there.
            handleGoogleSignIn(Auth.GoogleSignInApi.getSignInResultFromIntent(data));
        }else
        {
            // facebookCallbackManager is created in initFacebookCallback, which must have run
            // before any result arrives.
            facebookCallbackManager.onActivityResult(requestCode, resultCode, data);
        }
    }
    /**
     * Does not call super, so back never finishes the activity directly. The first press fades the
     * overlay from 0.4 to 0, slides the sheet down and finishes once that ends; later presses do
     * nothing. The close button, an overlay tap, login success and a location change all use this
     * path.
     */
    @Override
    public void onBackPressed() {
        if(isPopUpVisible) {
            AlphaAnimation animation = new AlphaAnimation(0.4f, 0.0f);
            animation.setDuration(200);
            animation.setFillAfter(true);
            ((ActivityPopupLoginBinding) binding).backgroundOverlay.startAnimation(animation);
            hidePopUp();
            isPopUpVisible = false;
        }

    }

    /**
     * Handles the views that showPopUp registered; clicks on any other id are ignored.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.facebook:
                startFacebookLogin();
                break;
            case R.id.google:
                requestGetAccountsPermission();
                break;
            case R.id.tv_manual_login:
                showManualLogin();
                break;
            case R.id.background_overlay:
            case R.id.close_popup:
                onBackPressed();
                break;
            case R.id.tv_more:
                showMoreOptions();
                break;
            case R.id.tv_sign_up:
                showSignUpForm();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    /**
     * Closes every dialog this activity owns. Each helper checks for null and isShowing, so the
     * four calls work no matter which dialogs were ever created.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();

        dismissAlert();
        hideProgress();
        dismissLoginDialog();
        dismissBottomSheet();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding the result lets PermissionHelper call the callbacks registered in
        // requestGetAccountsPermission.
        PermissionHelper.handleResult(this, requestCode, permissions, grantResults);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The client is null when Play services were unavailable, so there is nothing to connect.
        if (googleApiClient != null) {
            googleApiClient.connect();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (googleApiClient != null && googleApiClient.isConnected()) {
            // The status logged next shows whether the disconnect took effect.
            googleApiClient.disconnect();
            DebugLog.logKeyValue(TAG, "Google Api Client connection status: " + googleApiClient.isConnected());
        }
    }

    /**
     * The order matters: the Facebook callback and the Google client must exist before any login
     * click. The dialog must be built before showPopUp registers the click handlers that open its
     * panels through manualLoginBinding.
     */
    @Override
    protected void onViewReady() {
        initFacebookCallback();
        buildGoogleApiClient();
        setupLoginDialog();
        showPopUp();
    }

    /**
     * Returns a new LoginPresenter on every call.
     */
    protected LoginPresenter createPresenter() {
        return new LoginPresenter();
    }

    /**
     * Fetches a Google OAuth token on a background thread for the account name in params[0], then
     * hands it to the presenter on the main thread together with googleUserId.
     */
    private class LoginTokenTask extends AsyncTask<String, Void, String> {


        protected String fetchAccessToken(String... params) {
            // GoogleAuthUtil takes scopes as "oauth2:" followed by space-separated scope names,
            // here profile and email.
            String scopes = "oauth2:profile email";
            String token = null;
            // Each caught failure leaves the token null. In the recoverable case the consent
            // screen is also launched with request code 108 while this attempt still returns null.
            try {
                token = GoogleAuthUtil.getToken(getApplicationContext(), params[0], scopes);


            } catch (IOException e) {
                DebugLog.logKeyValue(TAG, e.getMessage());
            } catch (UserRecoverableAuthException userRecoverableException) {
                startActivityForResult(userRecoverableException.getIntent(), 108);
            } catch (GoogleAuthException fatalException) {
                DebugLog.logKeyValue(TAG, fatalException.getMessage());
            }
            return token;
        }

        protected void deliverToken(String token) {
            super.onPostExecute(token);
            // Logs only whether a token arrived, never the token itself; a null token is still
            // passed to signUpWithGoogle.
            DebugLog.logKeyValue(TAG, "Google Access Token received: " + (token != null));

            ((LoginPresenter) presenter).signUpWithGoogle(googleUserId, token);
        }

        @Override
        protected String doInBackground(String... params) {
            // Runs on the worker thread, so the blocking token call stays off the main thread.
            return fetchAccessToken(params);
        }

        @Override
        protected void onPostExecute(String token) {
            // Runs on the main thread once the background work has finished.
            deliverToken(token);
        }
    }


}
