/*
 * Holds typed references to the two text views of the onboarding info layout under its
 * RelativeLayout root. The constructor maps the inflated tree into a three-slot array by id, with
 * slot 0 for the root, and copies the slots into fields. With no bound expressions, the flag
 * methods only record whether a rebind was asked for.
 */
package com.jaltenix.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.phdmobi.timescity.R;

public class ActivityOnboardingAppInfoBinding extends BaseBinding {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * Starts with all bits set, so a rebind is reported as pending even before the constructor's
     * invalidateAll runs.
     */
    private long mDirtyFlags = -1L;

    public final TextView loginView;

    private final RelativeLayout rootLayout;

    public final TextView startExploringText;

    // View ids mapped to their binding indexes
    static {
        sViewsWithIds.put(R.id.rl_start_exploring, 1);
        sViewsWithIds.put(R.id.login_view, 2);
    }

    public ActivityOnboardingAppInfoBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 3 slots: the root plus the two ids in the table.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.loginView = (TextView) bindings[2];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.startExploringText = (TextView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any earlier flags with one bit before asking for a rebind.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    public static ActivityOnboardingAppInfoBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Accepts only a view tagged with this layout's marker; any other tag throws.
        if ("layout/activity_onboarding_app_info_0".equals(view.getTag())) {
            return new ActivityOnboardingAppInfoBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and zeroes the flags under the same lock as hasPendingBindings(), so hasPendingBindings() returns false after this
        // runs.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }
}
