/*
 * Exposes the views of one layout that holds three groups, rooted at rl_manual_login,
 * rl_forgot_password and rl_signup. Each group has its own toolbar, back icon, title, divider and
 * input fields, and the layout also includes a progress view with its own binding. The static
 * block records that include under the root and maps 36 view ids to slots 2 to 37, with slot 1
 * reserved for the progress binding. Unlike the flat bindings, invalidateAll, hasPendingBindings
 * and executeBindings each also forward to progressView, so one pass on this object refreshes the
 * included layout too.
 */
package com.jaltenix.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.AppCompatEditText;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.phdmobi.timescity.R;

public class LayoutManualLoginBinding extends BaseBinding  {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sized 38 to match the slot count given to mapBindings; setIncludes(0, ...) places the
        // included layout under the view in slot 0, the root, and its binding in slot 1.
        sIncludes = new IncludedLayouts(38);
        sIncludes.setIncludes(0,
            new String[] {"layout_progress_view"},
            new int[] {1},
            new int[] {R.layout.layout_progress_view});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_manual_login, 2);
        sViewsWithIds.put(R.id.manual_toolbar, 3);
        sViewsWithIds.put(R.id.iv_back, 4);
        sViewsWithIds.put(R.id.tv_title, 5);
        sViewsWithIds.put(R.id.manual_toolbar_divider, 6);
        // Field names do not follow these ids: slot 7 (tv_email) becomes tilEmail and slot 8
        // (tv_input_email) becomes etEmail, and the name, password, forgot-password email and
        // sign-up pairs follow the same pattern.
        sViewsWithIds.put(R.id.tv_email, 7);
        sViewsWithIds.put(R.id.tv_input_email, 8);
        sViewsWithIds.put(R.id.tv_password, 9);
        sViewsWithIds.put(R.id.tv_input_password, 10);
        sViewsWithIds.put(R.id.tv_manual_login_password_suggestion, 11);
        sViewsWithIds.put(R.id.tv_login, 12);
        sViewsWithIds.put(R.id.tv_forgot_password, 13);
        sViewsWithIds.put(R.id.tv_terms_and_conditions, 14);
        sViewsWithIds.put(R.id.rl_forgot_password, 15);
        sViewsWithIds.put(R.id.forgot_toolbar, 16);
        sViewsWithIds.put(R.id.iv_forgot_password_back, 17);
        sViewsWithIds.put(R.id.tv_forgot_password_title, 18);
        sViewsWithIds.put(R.id.forgot_toolbar_divider, 19);
        sViewsWithIds.put(R.id.tv_forgot_password_subtitle, 20);
        sViewsWithIds.put(R.id.tv_forgot_password_email, 21);
        sViewsWithIds.put(R.id.tv_forgot_password_input_email, 22);
        sViewsWithIds.put(R.id.tv_create_new_password, 23);
        sViewsWithIds.put(R.id.rl_signup, 24);
        sViewsWithIds.put(R.id.signup_toolbar, 25);
        sViewsWithIds.put(R.id.iv_sign_back, 26);
        sViewsWithIds.put(R.id.tv_signup_title, 27);
        sViewsWithIds.put(R.id.signup_toolbar_divider, 28);
        sViewsWithIds.put(R.id.tv_name, 29);
        sViewsWithIds.put(R.id.tv_input_name, 30);
        sViewsWithIds.put(R.id.tv_signup_email, 31);
        sViewsWithIds.put(R.id.tv_signup_input_email, 32);
        sViewsWithIds.put(R.id.tv_signup_password, 33);
        sViewsWithIds.put(R.id.tv_signup_input_password, 34);
        sViewsWithIds.put(R.id.tv_signup_password_suggestion, 35);
        sViewsWithIds.put(R.id.tv_signup, 36);
        sViewsWithIds.put(R.id.tv_signup_terms_and_conditions, 37);
    }
    public final RelativeLayout forgotToolbar;
    public final View forgotToolbarDivider;
    public final ImageView ivBack;
    public final ImageView ivForgotPasswordBack;
    public final ImageView ivSignBack;
    public final RelativeLayout manualToolbar;
    public final View manualToolbarDivider;
    private final RelativeLayout rootLayout;
    /**
     * Not a view but the binding of the included progress layout; it is linked to this binding in
     * the constructor and forwarded to from invalidateAll, hasPendingBindings and executeBindings.
     */
    public final ProgressViewBinding progressView;
    public final RelativeLayout rlForgotPassword;
    public final RelativeLayout rlManualLogin;
    public final RelativeLayout rlSignup;
    public final RelativeLayout signupToolbar;
    public final View signupToolbarDivider;
    public final TextView tvCreateNewPassword;
    public final TextInputLayout tilEmail;
    public final TextView tvForgotPassword;
    public final TextInputLayout tilForgotPasswordEmail;
    public final AppCompatEditText etForgotPasswordEmail;
    public final TextView tvForgotPasswordSubtitle;
    public final TextView tvForgotPasswordTitle;
    public final AppCompatEditText etEmail;
    public final AppCompatEditText etName;
    public final AppCompatEditText etPassword;
    public final TextView tvLogin;
    public final TextView tvManualLoginPasswordSuggestion;
    public final TextInputLayout tilName;
    public final TextInputLayout tilPassword;
    public final TextView tvSignup;
    public final TextInputLayout tilSignupEmail;
    public final AppCompatEditText etSignupEmail;
    public final AppCompatEditText etSignupPassword;
    public final TextInputLayout tilSignupPassword;
    public final TextView tvSignupPasswordSuggestion;
    public final TextView tvSignupTermsAndConditions;
    public final TextView tvSignupTitle;
    public final TextView tvTermsAndConditions;
    public final TextView tvTitle;

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs the included binding's pending work inside this pass, after the local flags have
        // been read and cleared.
        executeBindingsOn(progressView);
    }
    private long mDirtyFlags = -1L;

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Here the all-flags value is 2, not the 1 used by the bindings that pass 0 to
                // super; this one passes 1.
                mDirtyFlags = 2L;
        }
        // The progress binding is invalidated before requestRebind, so the pass that follows also
        // rebinds the included layout.
        progressView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // This binding counts as pending while the included one is, even when its own flags are 0.
        if (progressView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public LayoutManualLoginBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // The casts below follow field order, not slot order, so each index has to match the id
        // table or the include entry for that field.
        final Object[] bindings = mapBindings(bindingComponent, root, 38, sIncludes, sViewsWithIds);
        this.forgotToolbar = (RelativeLayout) bindings[16];
        this.forgotToolbarDivider = (View) bindings[19];
        this.ivBack = (ImageView) bindings[4];
        this.ivForgotPasswordBack = (ImageView) bindings[17];
        this.ivSignBack = (ImageView) bindings[26];
        this.manualToolbar = (RelativeLayout) bindings[3];
        this.manualToolbarDivider = (View) bindings[6];
        this.rootLayout = (RelativeLayout) bindings[0];
        // mapBindings has placed the root in slot 0, so its layout tag is cleared.
        this.rootLayout.setTag(null);
        // Slot 1 holds the included layout's binding object, not a view.
        this.progressView = (ProgressViewBinding) bindings[1];
        // Registers progressView as contained in this binding, so rebind requests it raises go
        // through this parent.
        setContainedBinding(progressView);
        this.rlForgotPassword = (RelativeLayout) bindings[15];
        this.rlManualLogin = (RelativeLayout) bindings[2];
        this.rlSignup = (RelativeLayout) bindings[24];
        this.signupToolbar = (RelativeLayout) bindings[25];
        this.signupToolbarDivider = (View) bindings[28];
        this.tvCreateNewPassword = (TextView) bindings[23];
        this.tilEmail = (TextInputLayout) bindings[7];
        this.tvForgotPassword = (TextView) bindings[13];
        this.tilForgotPasswordEmail = (TextInputLayout) bindings[21];
        this.etForgotPasswordEmail = (AppCompatEditText) bindings[22];
        this.tvForgotPasswordSubtitle = (TextView) bindings[20];
        this.tvForgotPasswordTitle = (TextView) bindings[18];
        this.etEmail = (AppCompatEditText) bindings[8];
        this.etName = (AppCompatEditText) bindings[30];
        this.etPassword = (AppCompatEditText) bindings[10];
        this.tvLogin = (TextView) bindings[12];
        this.tvManualLoginPasswordSuggestion = (TextView) bindings[11];
        this.tilName = (TextInputLayout) bindings[29];
        this.tilPassword = (TextInputLayout) bindings[9];
        this.tvSignup = (TextView) bindings[36];
        this.tilSignupEmail = (TextInputLayout) bindings[31];
        this.etSignupEmail = (AppCompatEditText) bindings[32];
        this.etSignupPassword = (AppCompatEditText) bindings[34];
        this.tilSignupPassword = (TextInputLayout) bindings[33];
        this.tvSignupPasswordSuggestion = (TextView) bindings[35];
        this.tvSignupTermsAndConditions = (TextView) bindings[37];
        this.tvSignupTitle = (TextView) bindings[27];
        this.tvTermsAndConditions = (TextView) bindings[14];
        this.tvTitle = (TextView) bindings[5];
        setRootTag(root);
        // Must follow every assignment, since invalidateAll dereferences progressView and would
        // fail if it were still unset.
        invalidateAll();
    }
    public static LayoutManualLoginBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root tagged with this layout's name is accepted; anything else throws before a
        // binding is built.
        if (!"layout/layout_manual_login_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutManualLoginBinding(bindingComponent, view);
    }
}
