/*
 * Binds the intro screen: a frame root containing a vertical view pager and a vertical page
 * indicator, both located by id in a three-slot mapBindings pass. The class has no include and no
 * bound values. Its lifecycle is a single dirty flag that is 0x1 after invalidateAll and 0 after
 * executeBindings.
 */
package com.jaltenix.android.databinding;

import android.view.View;

public class IntroFragmentBinding extends BaseBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The pager lands in slot 1 and the indicator in slot 2, matching the casts in the
        // constructor.
        sViewsWithIds.put(com.phdmobi.timescity.R.id.vp_on_board, 1);
        sViewsWithIds.put(com.phdmobi.timescity.R.id.intro_page_indicator, 2);
    }
    private long mDirtyFlags = -1L;
    // views
    public final com.jaltenix.android.ui.widgets.VerticalPageIndicator pageIndicator;
    private final android.widget.FrameLayout root;
    public final com.jaltenix.android.ui.widgets.VerticalViewPager viewPager;

    public IntroFragmentBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Three slots in total: the root plus the two id-mapped views.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.pageIndicator = (com.jaltenix.android.ui.widgets.VerticalPageIndicator) bindings[2];
        this.root = (android.widget.FrameLayout) bindings[0];
        this.root.setTag(null);
        this.viewPager = (com.jaltenix.android.ui.widgets.VerticalViewPager) bindings[1];
        setRootTag(root);
        // Sets the flag to 0x1 and asks for a rebind, overwriting the initial -1.
        invalidateAll();
    }

    public static IntroFragmentBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        Object tag = view.getTag();
        if (!"layout/fragment_intro_0".equals(tag)) {
            throw new RuntimeException("view tag isn't correct on view:" + tag);
        }
        return new IntroFragmentBinding(bindingComponent, view);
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
            // Stays true from invalidateAll until executeBindings has taken the flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
}
