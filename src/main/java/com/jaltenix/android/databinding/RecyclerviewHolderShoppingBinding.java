/*
 * Binds the shopping holder layout to typed fields for its root LinearLayout, an inner
 * LinearLayout with id root, a RecyclerView and a separator view. The static bind checks the
 * layout tag first. The constructor maps four slots and casts each one into a final field. A
 * dirty-flag word guarded by the instance lock links invalidateAll, which sets it and requests a
 * rebind, to executeBindings, which clears it, and to hasPendingBindings, which reads it.
 */
package com.jaltenix.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.phdmobi.timescity.R;

public class RecyclerviewHolderShoppingBinding extends BaseBinding {
    private static final IncludedLayouts sIncludes = null;
    /**
     * For example, R.id.view_seprator maps to slot 3. The constructor reads slot 3 into
     * viewSeparator as a plain View, so that cast accepts any view type.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags = 0xffffffffffffffffL;
    public final RecyclerView recyclerView;
    /**
     * Slot 1, the child with id R.id.root. It is not the same view as rootLayout in slot 0.
     */
    public final LinearLayout root;
    public final LinearLayout rootLayout;
    public final View viewSeparator;

    static {
        sViewsWithIds.put(R.id.root, 1);
        sViewsWithIds.put(R.id.recycler_view, 2);
        sViewsWithIds.put(R.id.view_seprator, 3);
    }

    public RecyclerviewHolderShoppingBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The length is 4: the root slot plus the three ids in the table.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recyclerView = (RecyclerView) bindings[2];
        this.root = (LinearLayout) bindings[1];
        this.viewSeparator = (View) bindings[3];
        // The parameter root shadows the field of the same name. The binding is attached to the
        // view given to the constructor.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            // Resets the flags under the lock, and no view is updated here.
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

    public static RecyclerviewHolderShoppingBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only the exact tag string is accepted. Anything else, including null, reaches the
        // RuntimeException.
        if ("layout/recyclerview_holder_shopping_0".equals(view.getTag())) {
            return new RecyclerviewHolderShoppingBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
