/*
 * Binds the sticker list layout: a private root LinearLayout and a public RecyclerView. bind
 * checks the root's layout tag, and the constructor maps two slots and assigns them. The locked
 * dirty-flag word starts set after construction, executeBindings clears it, and hasPendingBindings
 * reports it.
 */
package com.jaltenix.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.phdmobi.timescity.R;

public class RvStickersListBinding extends BaseBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags = 0xffffffffffffffffL;
    /**
     * Private, unlike rvStickers, so this class exposes no field for the root LinearLayout.
     */
    private final LinearLayout rootLayout;
    public final RecyclerView rvStickers;

    static {
        // The only id entry, so the array from mapBindings has two slots: the root at 0 and this
        // RecyclerView at 1.
        sViewsWithIds.put(R.id.rv_stickers, 1);
    }

    public RvStickersListBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the layout tag after mapBindings has read it.
        this.rootLayout.setTag(null);
        this.rvStickers = (RecyclerView) bindings[1];
        setRootTag(root);
        // Sets the flags to 1 and requests a rebind, so hasPendingBindings is true until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clears the flags under the lock. The views are left unchanged.
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public static RvStickersListBinding bind(View view, DataBindingComponent bindingComponent) {
        // A mismatched or null tag falls through to the RuntimeException, whose message includes
        // the tag.
        if ("layout/rv_stickers_list_0".equals(view.getTag())) {
            return new RvStickersListBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
