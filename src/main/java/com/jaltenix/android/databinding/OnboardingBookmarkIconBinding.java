/*
 * Wraps a RelativeLayout root that holds one like-style button, exposed as ivBookmark. The
 * constructor maps two slots, keeps the button public and the root private, and ends with
 * invalidateAll(). The flag under the instance lock only tracks pending state, and no view values
 * are set. bind() checks the root's tag first.
 */
package com.jaltenix.android.databinding;

import android.view.View;

import com.phdmobi.timescity.R;

public class OnboardingBookmarkIconBinding extends BaseBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.iv_bookmark, 1);
    }
    // views
    public final com.like.LikeButton ivBookmark;
    private final android.widget.RelativeLayout rootLayout;

    public OnboardingBookmarkIconBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Two slots: the root at 0 and the single id entry at 1.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.ivBookmark = (com.like.LikeButton) bindings[1];
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Clearing the root tag after mapping leaves the root free for setRootTag() to store this
        // binding.
        this.rootLayout.setTag(null);
        
        setRootTag(root);
        // rebind dirty flags
        invalidateAll();
    }
    /**
     * Any nonzero value means pending; only executeBindings() brings it back to zero.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0x0L;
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
            // This is true from construction until the first executeBindings() call.
            return mDirtyFlags != 0x0;
        }
    }
    public static OnboardingBookmarkIconBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // A root with a different or null tag throws, so the constructor never runs on a foreign
        // layout.
        if (!"layout/onboarding_bookmark_icon_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new OnboardingBookmarkIconBinding(bindingComponent, view);
    }
}
