/*
 * Binds a layout that has nothing but a relative layout root. There are no includes and no
 * id-mapped views, so mapBindings fills a single slot. The dirty flag is the only state: it is set
 * to 0x1 by invalidateAll, cleared by executeBindings and read by hasPendingBindings.
 */
package com.jaltenix.android.databinding;

import android.view.View;

public class OnboardingAppInfoFragmentBinding extends BaseBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Both lookup tables are null; slot 0, the root, is found by its tag alone.
        sViewsWithIds = null;
    }
    private long mDirtyFlags = -1L;
    // views
    public final android.widget.RelativeLayout root;

    public OnboardingAppInfoFragmentBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.root = (android.widget.RelativeLayout) bindings[0];
        // The clear happens before setRootTag, so the binding tag is what remains on the root.
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public static OnboardingAppInfoFragmentBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        Object tag = view.getTag();
        // Only a root tagged with this exact layout string passes.
        if (!"layout/fragment_onboarding_app_info_0".equals(tag)) {
            throw new RuntimeException("view tag isn't correct on view:" + tag);
        }
        return new OnboardingAppInfoFragmentBinding(bindingComponent, view);
    }
    

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
}
