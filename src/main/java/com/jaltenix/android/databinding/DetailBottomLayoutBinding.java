/*
 * Provides typed access to a small bottom block: a LinearLayout root exposed as a public field, an
 * icon and a text. Its dirty flag is set to 1 at construction and cleared by each pass. The flag
 * is the only state that including bindings read through hasPendingBindings. As with the others,
 * bind checks the marker tag before construction, and the constructor clears that tag.
 */
package com.jaltenix.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.phdmobi.timescity.R;

/**
 * Binds detail_bottom_layout, which the footer bindings and several detail bindings include. Those
 * parents call its invalidateAll and hasPendingBindings and run its bindings in their own pass.
 */
public class DetailBottomLayoutBinding extends BaseBinding  {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The icon takes slot 1 and the text slot 2; slot 0 is the root container.
     */
    private static final SparseIntArray sViewsWithIds;
    public final ImageView footerIcon;
    public final LinearLayout quoteContainer;
    public final TextView quoteText;
    /**
     * -1 initially and 1 after the constructor's invalidateAll; nonzero reports a pending pass to
     * this binding and to any parent that asks.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.explore_footer_icon, 1);
        sViewsWithIds.put(R.id.tv_footer, 2);
    }

    public DetailBottomLayoutBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.footerIcon = ((ImageView) bindings[1]);
        // The root is exposed publicly under this name, unlike bindings that keep their root
        // private.
        this.quoteContainer = ((LinearLayout) bindings[0]);
        // Removes the marker tag from the root, which is what makes a second bind on this view
        // fail its check.
        this.quoteContainer.setTag(null);
        this.quoteText = ((TextView) bindings[2]);
        setRootTag(root);
        invalidateAll();
    }


    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            // Clearing the flag is all a pass does, so after a parent's pass this binding no
            // longer reports pending work.
            this.mDirtyFlags = 0;
        }
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        // When this binding is included elsewhere, the parent's invalidateAll reaches here before
        // the parent itself requests a rebind.
        requestRebind();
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

    public static DetailBottomLayoutBinding bind(View view, DataBindingComponent bindingComponent) {
        // Reached only for a standalone view; an included copy is built by the parent's
        // mapBindings instead of through this check.
        if (!"layout/detail_bottom_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DetailBottomLayoutBinding(bindingComponent, view);
    }
}
