/*
 * Keeps direct references to the widgets of one layout: a back image, a title, two
 * TextInputLayouts with their AppCompatEditTexts, an action text and a progress area under a
 * RelativeLayout root. bind checks the root's layout tag and then constructs the holder. The
 * constructor has mapBindings collect the views into an 11-slot array, guided by the static id
 * table, and casts each slot into a field. One dirty-flag word, guarded by the instance lock, ties
 * invalidateAll, hasPendingBindings and executeBindings together: invalidating sets it and
 * requests a rebind, and the rebind pass clears it.
 */
package com.jaltenix.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.AppCompatEditText;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * A Data Binding Holder
 */
public class ActivityChangePasswordBinding extends BaseBinding {

    /**
     * Null because the layout includes no other layouts; it is passed straight to mapBindings.
     */
    private static final ViewDataBinding.IncludedLayouts includes;
    /**
     * Maps each widget's resource id to its slot in the array from mapBindings; it is filled once
     * in the static block and shared by every instance.
     */
    private static final SparseIntArray viewsWithIds;
    /**
     * Starts with every bit set, so the holder counts as having pending bindings; the
     * constructor's closing invalidateAll then replaces it with 1.
     */
    private long dirtyFlags = -1L;
    public final ImageView ivBack;
    public final ProgressBar progressBar;
    public final LinearLayout progressbarView;
    public final RelativeLayout root;
    public final TextView tvChangePassword;
    public final AppCompatEditText etConfirmInputPassword;
    public final TextInputLayout tilConfirmPassword;
    public final AppCompatEditText etInputPassword;
    public final TextInputLayout tilPassword;
    public final TextView tvProgressText;
    public final TextView tvTitle;

    static {
        includes = null;
        // The slots used here run from 1 to 10 and slot 0 is taken by the root, which is why the
        // constructor asks mapBindings for 11 slots.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(com.phdmobi.timescity.R.id.iv_back, 1);
        viewsWithIds.put(com.phdmobi.timescity.R.id.tv_title, 2);
        // The view with id tv_password goes to slot 3, which the constructor casts to
        // TextInputLayout, so that view must be a TextInputLayout.
        viewsWithIds.put(com.phdmobi.timescity.R.id.tv_password, 3);
        viewsWithIds.put(com.phdmobi.timescity.R.id.tv_input_password, 4);
        viewsWithIds.put(com.phdmobi.timescity.R.id.tv_confirm_password, 5);
        viewsWithIds.put(com.phdmobi.timescity.R.id.tv_confirm_input_password, 6);
        viewsWithIds.put(com.phdmobi.timescity.R.id.tv_change_password, 7);
        viewsWithIds.put(com.phdmobi.timescity.R.id.progressbar_view, 8);
        viewsWithIds.put(com.phdmobi.timescity.R.id.progressBar, 9);
        viewsWithIds.put(com.phdmobi.timescity.R.id.tv_progress_text, 10);
    }

    public ActivityChangePasswordBinding(DataBindingComponent bindingComponent, View v) {
        super(bindingComponent, v, 0);
        // A slot whose view is not found stays null, and the field cast from it is then null.
        Object[] views = mapBindings(bindingComponent, v, 11, includes, viewsWithIds);
        // Each cast must match the widget's type in the layout; a mismatch fails construction with
        // a ClassCastException.
        this.ivBack = (ImageView) views[1];
        this.progressBar = (ProgressBar) views[9];
        this.progressbarView = (LinearLayout) views[8];
        this.root = (RelativeLayout) views[0];
        // Clears the layout tag that bind checked, once mapping no longer needs it.
        this.root.setTag(null);
        this.tvChangePassword = (TextView) views[7];
        this.etConfirmInputPassword = (AppCompatEditText) views[6];
        this.tilConfirmPassword = (TextInputLayout) views[5];
        this.etInputPassword = (AppCompatEditText) views[4];
        this.tilPassword = (TextInputLayout) views[3];
        this.tvProgressText = (TextView) views[10];
        this.tvTitle = (TextView) views[2];
        // Comes after the field assignments so the holder is only attached to the root view once
        // it is fully wired.
        setRootTag(v);
        invalidateAll();
    }

    public static ActivityChangePasswordBinding bind(View view, DataBindingComponent bindingComponent) {
        Object tag = view.getTag();
        // The literal is the receiver of equals, so a null tag gives false and takes the exception
        // path instead of a NullPointerException.
        if (!"layout/activity_change_password_0".equals(tag)) {
            throw new RuntimeException("view tag isn't correct on view:" + tag);
        }
        return new ActivityChangePasswordBinding(bindingComponent, view);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Reading and zeroing the flags under the instance lock is one step, so an invalidateAll
        // on another thread lands either before the read or after the clear.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // the layout binds no expressions, so only the flags are cleared
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x1L;
        }
        // Asks the base class for a binding pass, which ends in executeBindings clearing the
        // flags.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Non-zero means a pass is still due: for example, 1 right after construction, then 0
            // once executeBindings has run.
            return this.dirtyFlags != 0;
        }
    }
}
