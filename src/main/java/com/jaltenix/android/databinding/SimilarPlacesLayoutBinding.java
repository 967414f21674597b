/*
 * Binds the similar-places layout, giving typed access to its root LinearLayout and a
 * RecyclerView. The static bind checks the layout tag, and the constructor fills its fields from a
 * two-slot array built by mapBindings. invalidateAll, executeBindings and hasPendingBindings share
 * one dirty-flag word under the instance lock. It is 1 after construction and 0 after a binding
 * pass.
 */
package com.jaltenix.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.phdmobi.timescity.R;

public class SimilarPlacesLayoutBinding extends BaseBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags = 0xffffffffffffffffL;
    public final LinearLayout rootLayout;
    public final RecyclerView rvSimilarPlaces;

    static {
        // Gives R.id.rv_similar_places slot 1. Slot 0 is kept for the root.
        sViewsWithIds.put(R.id.rv_similar_places, 1);
    }

    public SimilarPlacesLayoutBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        // Assigned before rootLayout, which is harmless: both fields read from the same finished
        // array.
        this.rvSimilarPlaces = (RecyclerView) bindings[1];
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the tag after mapBindings has read it to place the root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            // Resets the flags under the lock, and the views stay as they are.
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

    public static SimilarPlacesLayoutBinding bind(View view, DataBindingComponent bindingComponent) {
        // The comparison starts from the constant, so a null tag ends in the RuntimeException
        // rather than a NullPointerException.
        if ("layout/similar_places_layout_0".equals(view.getTag())) {
            return new SimilarPlacesLayoutBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
