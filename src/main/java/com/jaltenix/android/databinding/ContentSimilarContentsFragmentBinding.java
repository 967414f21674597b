/*
 * Binds a list screen. mapBindings fills four slots: the scroll view root, a frame layout that
 * hosts an included progress layout, the include's binding, and a recycler found by id. The
 * included binding is a registered child, so this binding's invalidate, execute and pending checks
 * all extend to it.
 */
package com.jaltenix.android.databinding;

import android.view.View;

public class ContentSimilarContentsFragmentBinding extends BaseBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The include is hosted in slot 1, the frame layout, with its binding in slot 2. The
        // recycler is the only id-mapped view, in slot 3.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(4);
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
    private final android.widget.FrameLayout frameLayout;
    private final android.support.v4.widget.NestedScrollView scrollView;

    public ContentSimilarContentsFragmentBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.progressLayout = (com.jaltenix.android.databinding.ProgressLayoutBinding) bindings[2];
        setContainedBinding(this.progressLayout);
        this.recyclerView = (android.support.v7.widget.RecyclerView) bindings[3];
        this.scrollView = (android.support.v4.widget.NestedScrollView) bindings[0];
        // Both layouts were located through their binding tags, which are cleared once the slot is
        // read. The root's tag is then replaced by setRootTag.
        this.scrollView.setTag(null);
        this.frameLayout = (android.widget.FrameLayout) bindings[1];
        this.frameLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public static ContentSimilarContentsFragmentBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        Object tag = view.getTag();
        if (!"layout/fragment_content_similar_contents_0".equals(tag)) {
            throw new RuntimeException("view tag isn't correct on view:" + tag);
        }
        return new ContentSimilarContentsFragmentBinding(bindingComponent, view);
    }
    

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The included progress layout is the only binding with work to run; this class sets no
        // view values of its own.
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
        // Either level being dirty means a rebind is still due.
        if (progressLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }
}
