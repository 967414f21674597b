/*
 * Binds the hub selection layout, a ProgressLayout root holding a RecyclerView and a continue
 * button, to typed final fields. The constructor asks mapBindings() for three slots, casts them,
 * and ends with invalidateAll(), which sets dirtyFlags to 0x1 and requests a rebind.
 * executeBindings() later zeroes the flags under the same lock that hasPendingBindings() reads
 * them with.
 */
package com.jaltenix.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import com.phdmobi.timescity.R;
import com.jaltenix.android.ui.widgets.ProgressLayout;

public class SelectHubBinding extends BaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes =
            null;
    /**
     * The ids take slots 1 and 2 and the root takes slot 0, hence the count of 3 below.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recycler_view_select_hub, 1);
        sViewsWithIds.put(R.id.btn_select_hub_continue, 2);
    }
    public final Button continueButton;
    public final ProgressLayout progressLayout;
    public final RecyclerView hubRecyclerView;
    // runtime
    private long dirtyFlags = -1;

    public SelectHubBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.continueButton = (Button) bindings[2];
        // The root in slot 0 must be a ProgressLayout for this cast to succeed, and its layout tag
        // is cleared after mapping.
        this.progressLayout = (ProgressLayout) bindings[0];
        this.progressLayout.setTag(null);
        this.hubRecyclerView = (RecyclerView) bindings[1];
        setRootTag(root);
        // runtime
        invalidateAll();
    }

    public static SelectHubBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root tagged "layout/fragment_select_hub_0" is accepted. Any other tag, including
        // none, throws a RuntimeException naming the tag found.
        if ("layout/fragment_select_hub_0".equals(view.getTag())) {
            return new SelectHubBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    // executes pending bindings: clears the dirty flags
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The copy and the reset share one locked block, so no invalidateAll() can slip in between
        // them.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
    // marks all bindings dirty and requests a rebind
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value makes hasPendingBindings() report pending bindings. Only executeBindings() sets it back to 0.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    // reports whether bindings are pending
    @Override
    public boolean hasPendingBindings() {
        // Stays true from the end of the constructor until executeBindings() first runs.
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
}
