/*
 * Binds the people activity list screen: a frame root that directly includes a progress layout and
 * holds a recycler found by id. All three are public. The included progress binding is registered
 * as a child, so invalidateAll, executeBindings and hasPendingBindings each reach it after
 * handling the local dirty flag.
 */
package com.jaltenix.android.databinding;

import android.view.View;

public class PeopleActivityListFragmentBinding extends BaseBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The include is hosted by the root in slot 0; its binding is slot 1 and the recycler slot
        // 2.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"progress_layout"},
            new int[] {1},
            new int[] {com.phdmobi.timescity.R.layout.progress_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.phdmobi.timescity.R.id.list_recycler_view, 2);
    }
    private long mDirtyFlags = -1L;
    // views
    public final android.support.v7.widget.RecyclerView listRecycler;
    public final com.jaltenix.android.databinding.ProgressLayoutBinding progressLayout;
    public final android.widget.FrameLayout root;

    public PeopleActivityListFragmentBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.listRecycler = (android.support.v7.widget.RecyclerView) bindings[2];
        this.progressLayout = (com.jaltenix.android.databinding.ProgressLayoutBinding) bindings[1];
        setContainedBinding(this.progressLayout);
        this.root = (android.widget.FrameLayout) bindings[0];
        // The root's binding tag is cleared here and replaced by setRootTag just after.
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public static PeopleActivityListFragmentBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        Object tag = view.getTag();
        if (!"layout/fragment_people_activity_list_0".equals(tag)) {
            throw new RuntimeException("view tag isn't correct on view:" + tag);
        }
        return new PeopleActivityListFragmentBinding(bindingComponent, view);
    }
    

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are swapped to zero under the same lock that invalidateAll uses.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs the included binding's pending work inside this pass.
        executeBindingsOn(progressLayout);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Invalidates the child too, so hasPendingBindings stays true through either level until
        // both have run.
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
        if (progressLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }
}
