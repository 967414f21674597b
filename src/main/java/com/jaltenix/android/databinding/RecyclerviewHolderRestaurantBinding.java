/*
 * Binds the restaurant holder layout: a root LinearLayout, an inner LinearLayout with the id root,
 * and a RecyclerView. bind checks the view's layout tag, and the constructor maps three slots and
 * casts them. invalidateAll, executeBindings and hasPendingBindings share the locked dirty-flag
 * word, which is 1 after construction and 0 after a binding pass.
 */
package com.jaltenix.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.phdmobi.timescity.R;

public class RecyclerviewHolderRestaurantBinding extends BaseBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags = 0xffffffffffffffffL;
    public final RecyclerView recyclerView;
    /**
     * This is slot 1, the child with id R.id.root. It is a different view from rootLayout, which
     * is slot 0 and the view passed to the constructor.
     */
    public final LinearLayout root;
    public final LinearLayout rootLayout;

    static {
        sViewsWithIds.put(R.id.root, 1);
        sViewsWithIds.put(R.id.recycler_view, 2);
    }

    public RecyclerviewHolderRestaurantBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The length is 3: slot 0 for the root, then R.id.root in slot 1 and R.id.recycler_view in
        // slot 2.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recyclerView = (RecyclerView) bindings[2];
        this.root = (LinearLayout) bindings[1];
        // Here root is the constructor parameter, which shadows the field. The binding is recorded
        // on the view passed in, not on the inner LinearLayout.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clears the flags without touching the views, so hasPendingBindings turns false.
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

    public static RecyclerviewHolderRestaurantBinding bind(View view, DataBindingComponent bindingComponent) {
        // A tag for another layout or a null tag falls through to the RuntimeException.
        if ("layout/recyclerview_holder_restaurant_0".equals(view.getTag())) {
            return new RecyclerviewHolderRestaurantBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
