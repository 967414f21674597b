/*
 * Binds a default progress view: a frame root with a progress bar, a shimmer container and a view
 * stub that can inflate more layout later. The stub is wrapped in a ViewStubProxy linked back to
 * this binding, so once it inflates, the inflated layout's binding, if there is one, runs as part
 * of this binding's executeBindings. Until then a pass only clears dirtyFlags.
 */
package com.jaltenix.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.ViewStubProxy;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.phdmobi.timescity.R;

public class ProgressDefaultViewBinding extends BaseBinding  {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    
    
    private long dirtyFlags = -1;
    private final FrameLayout rootLayout;
    public final FrameLayout shimmerContainer;
    public final ProgressBar progressBar;
    /**
     * A proxy instead of the stub itself, because a ViewStub replaces itself in the tree on
     * inflate; the proxy keeps access to the inflated view and its binding.
     */
    public final ViewStubProxy viewStub;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.progress_view_progressBar, 1);
        sViewsWithIds.put(R.id.shimmer_view_container, 2);
        // The stub id is slot 3; the constructor wraps that view instead of storing it directly.
        sViewsWithIds.put(R.id.view_stub, 3);
    }
    
    public ProgressDefaultViewBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.progressBar = (ProgressBar) bindings[1];
        this.shimmerContainer = (FrameLayout) bindings[2];
        this.viewStub = new ViewStubProxy((ViewStub) bindings[3]);
        // Links the proxy to this binding so a binding created for the inflated layout has this
        // one as its container.
        this.viewStub.setContainingBinding(this);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Invalidates only this binding; an inflated stub's binding is reached only
                // through executeBindings below.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // getBinding is null before the stub inflates, or when the inflated layout has no binding,
        // and in both cases the child pass is skipped.
        if (viewStub.getBinding() != null) {
            executeBindingsOn(viewStub.getBinding());
        }
    }
    public static ProgressDefaultViewBinding bind(View view, DataBindingComponent bindingComponent) {
        
        // A view without this layout's marker, or one already bound, throws with its current tag
        // in the message.
        if (!"layout/layout_progress_default_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ProgressDefaultViewBinding(bindingComponent, view);
    }
}
