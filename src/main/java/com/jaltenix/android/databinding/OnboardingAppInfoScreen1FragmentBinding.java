/*
 * Binds a layout with a relative layout root and one cover image found by id. A two-slot
 * mapBindings pass fills the fields, and the dirty flag is the class's only state. invalidateAll
 * sets it to 0x1 and requests a rebind, executeBindings takes and clears it, and
 * hasPendingBindings reports it.
 */
package com.jaltenix.android.databinding;

import android.view.View;

public class OnboardingAppInfoScreen1FragmentBinding extends BaseBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The cover image is slot 1; slot 0 is the root.
        sViewsWithIds.put(com.phdmobi.timescity.R.id.cover, 1);
    }
    private long mDirtyFlags = -1L;
    // views
    public final android.widget.ImageView cover;
    private final android.widget.RelativeLayout root;

    public OnboardingAppInfoScreen1FragmentBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.cover = (android.widget.ImageView) bindings[1];
        this.root = (android.widget.RelativeLayout) bindings[0];
        this.root.setTag(null);
        // Runs after the root's tag was cleared, leaving this binding as the root's tag.
        setRootTag(root);
        invalidateAll();
    }

    public static OnboardingAppInfoScreen1FragmentBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        Object tag = view.getTag();
        if (!"layout/fragment_onboarding_app_info_screen_1_0".equals(tag)) {
            throw new RuntimeException("view tag isn't correct on view:" + tag);
        }
        return new OnboardingAppInfoScreen1FragmentBinding(bindingComponent, view);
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
                // Overwrites the initial -1 set at the field declaration.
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
