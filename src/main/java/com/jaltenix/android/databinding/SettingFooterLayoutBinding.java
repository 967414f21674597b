/*
 * Binds the settings footer layout, whose three text views are terms and conditions, privacy
 * policy and sign out. The static bind checks the layout tag before building a binding. The
 * constructor has mapBindings fill four slots, with the root in slot 0, and casts each slot.
 * invalidateAll, executeBindings and hasPendingBindings coordinate through one dirty-flag word
 * under the instance lock.
 */
package com.jaltenix.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.phdmobi.timescity.R;

public class SettingFooterLayoutBinding extends BaseBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags = 0xffffffffffffffffL;
    /**
     * Private, so callers get only the three text views as fields.
     */
    private final RelativeLayout rootLayout;
    public final TextView tvPrivacyPolicy;
    public final TextView tvSignOut;
    public final TextView tvTermsAndConditions;

    static {
        // For example, R.id.tv_sign_out is given slot 3, and the constructor reads slot 3 into
        // tvSignOut.
        sViewsWithIds.put(R.id.tv_terms_and_conditions, 1);
        sViewsWithIds.put(R.id.tv_privacy_policy, 2);
        sViewsWithIds.put(R.id.tv_sign_out, 3);
    }

    public SettingFooterLayoutBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The length is 4, the root plus three ids. It has to match the largest slot number in the
        // table plus one.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvPrivacyPolicy = (TextView) bindings[2];
        this.tvSignOut = (TextView) bindings[3];
        this.tvTermsAndConditions = (TextView) bindings[1];
        setRootTag(root);
        // Sets the flags to 1 and requests a rebind, after all fields are assigned.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clears the flags while holding the lock. The text views are not touched.
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public static SettingFooterLayoutBinding bind(View view, DataBindingComponent bindingComponent) {
        // A wrong or missing tag leads to the RuntimeException below.
        if ("layout/setting_footer_layout_0".equals(view.getTag())) {
            return new SettingFooterLayoutBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
