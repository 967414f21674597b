/*
 * Binds the popup login layout: an overlay, a bottom sheet with a title and close image, and
 * facebook, google, email, manual-login and sign-up rows with their icons. It also holds an
 * included progress view. The constructor maps seventeen slots; slot 1 holds the nested
 * ProgressViewBinding from the include table and the rest are found by id. invalidateAll sets 0x2
 * and invalidates the progress view, hasPendingBindings reports pending work in either, and
 * executeBindings clears the flag and then runs the progress view's pass.
 */
package com.jaltenix.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.phdmobi.timescity.R;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;

public class ActivityPopupLoginBinding extends BaseBinding {
    private static final IncludedLayouts includes;

    private static final SparseIntArray viewsWithIds;

    /**
     * Typed only as View, so the cast places no constraint on the overlay's widget class.
     */
    public final View backgroundOverlay;

    public final ImageView closePopup;

    public final RelativeLayout facebook;

    public final RelativeLayout google;

    public final ImageView ivFb;

    public final ImageView ivG;

    public final ImageView ivLogin;

    public final ImageView ivSignup;

    public final LinearLayout llLoginBottomSheet;

    /**
     * Nested binding for the included layout_progress_view; invalidating or executing this binding
     * reaches it too.
     */
    public final ProgressViewBinding progressView;

    public final LinearLayout rlCollapsed;

    public final RelativeLayout rlUseEmail;

    /**
     * Several tv-named fields are not TextViews: tvManualLogin, tvMore and tvSignUp are
     * RelativeLayouts, so casting them to TextView would fail.
     */
    public final RelativeLayout tvManualLogin;

    public final RelativeLayout tvMore;

    public final TextView tvPopupTitle;

    public final RelativeLayout tvSignUp;

    private final RelativeLayout rootLayout;

    private long dirtyFlags = -1;

    public ActivityPopupLoginBinding(DataBindingComponent bindingComponent, View rootView) {
        super(bindingComponent, rootView, 1);
        // Seventeen slots, 0 to 16; slot 1 is the include and slots 2 to 16 come from
        // viewsWithIds.
        final Object[] bindings =
                mapBindings(bindingComponent, rootView, 17, includes, viewsWithIds);
        this.backgroundOverlay = (View) bindings[2];
        this.closePopup = (ImageView) bindings[5];
        this.facebook = (RelativeLayout) bindings[6];
        this.google = (RelativeLayout) bindings[10];
        this.ivFb = (ImageView) bindings[7];
        this.ivG = (ImageView) bindings[11];
        this.ivLogin = (ImageView) bindings[14];
        this.ivSignup = (ImageView) bindings[16];
        this.llLoginBottomSheet = (LinearLayout) bindings[3];
        this.progressView = (ProgressViewBinding) bindings[1];
        // Registers the progress binding as contained before invalidateAll, which also invalidates
        // it.
        setContainedBinding(this.progressView);
        this.rlCollapsed = (LinearLayout) bindings[9];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.rlUseEmail = (RelativeLayout) bindings[12];
        this.tvManualLogin = (RelativeLayout) bindings[13];
        this.tvMore = (RelativeLayout) bindings[8];
        this.tvPopupTitle = (TextView) bindings[4];
        this.tvSignUp = (RelativeLayout) bindings[15];
        setRootTag(rootView);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // The progress view keeps separate flags, so a clean parent can still report pending work
        // here.
        if (progressView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        progressView.invalidateAll();
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        // Runs the nested progress binding's pending work within this binding's pass.
        executeBindingsOn(this.progressView);
    }

    public static ActivityPopupLoginBinding bind(View view, DataBindingComponent bindingComponent) {
        if ("layout/activity_popup_login_0".equals(view.getTag())) {
            return new ActivityPopupLoginBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }


    static {
        includes = new IncludedLayouts(17);
        // Include at parent slot 0: the layout named layout_progress_view goes to slot 1 with
        // R.layout.layout_progress_view.
        includes.setIncludes(0
                , new String[]{"layout_progress_view"}
                , new int[]{1}
                , new int[]{R.layout.layout_progress_view});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.background_overlay, 2);
        viewsWithIds.put(R.id.ll_login_bottom_sheet, 3);
        viewsWithIds.put(R.id.tv_popup_title, 4);
        viewsWithIds.put(R.id.close_popup, 5);
        viewsWithIds.put(R.id.facebook, 6);
        viewsWithIds.put(R.id.iv_fb, 7);
        viewsWithIds.put(R.id.tv_more, 8);
        viewsWithIds.put(R.id.rl_collapsed, 9);
        viewsWithIds.put(R.id.google, 10);
        viewsWithIds.put(R.id.iv_g, 11);
        viewsWithIds.put(R.id.rl_use_email, 12);
        viewsWithIds.put(R.id.tv_manual_login, 13);
        viewsWithIds.put(R.id.iv_login, 14);
        viewsWithIds.put(R.id.tv_sign_up, 15);
        viewsWithIds.put(R.id.iv_signup, 16);
    }

}
