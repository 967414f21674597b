/*
 * Binds the loved-by list screen: a nested scroll view root containing a frame layout that hosts
 * an included progress layout, plus a recycler found by id. The included binding is a child of
 * this one, so invalidation, rebinding and the pending check all cover it alongside the local
 * dirty flag.
 */
package com.jaltenix.android.databinding;

import android.view.View;

public class LovedByFragmentBinding extends BaseBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(4);
        // Slot 1, the frame layout, hosts the include. The include's binding fills slot 2 and the
        // recycler slot 3.
        sIncludes.setIncludes(1, 
            new String[] {"progress_layout"},
            new int[] {2},
            new int[] {com.phdmobi.timescity.R.layout.progress_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.phdmobi.timescity.R.id.list_recycler_view, 3);
    }
    private long mDirtyFlags = -1L;
    // views
    public final com.jaltenix.android.databinding.ProgressLayoutBinding progressLayout;
    public final android.support.v7.widget.RecyclerView recyclerView;
    private final android.support.v4.widget.NestedScrollView scrollView;
    /**
     * Despite its name, this field holds the frame layout in slot 1; the actual root is scrollView
     * in slot 0.
     */
    private final android.widget.FrameLayout root;

    public LovedByFragmentBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.progressLayout = (com.jaltenix.android.databinding.ProgressLayoutBinding) bindings[2];
        setContainedBinding(this.progressLayout);
        this.recyclerView = (android.support.v7.widget.RecyclerView) bindings[3];
        this.scrollView = (android.support.v4.widget.NestedScrollView) bindings[0];
        this.scrollView.setTag(null);
        // this.root is the field. setRootTag below receives the constructor parameter, which is
        // the scroll view in slot 0.
        this.root = (android.widget.FrameLayout) bindings[1];
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public static LovedByFragmentBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        Object tag = view.getTag();
        if (!"layout/fragment_loved_by_0".equals(tag)) {
            throw new RuntimeException("view tag isn't correct on view:" + tag);
        }
        return new LovedByFragmentBinding(bindingComponent, view);
    }
    

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot and reset share one lock with invalidateAll and hasPendingBindings, so
            // none of them sees a half-updated long.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        executeBindingsOn(progressLayout);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        progressLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A clear local flag is not enough; the included progress binding must also have nothing
        // pending.
        if (progressLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }
}
