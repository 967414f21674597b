/*
 * Binds the similar-collection layout: a root LinearLayout and a RecyclerView. bind checks the
 * view's layout tag, and the constructor maps two slots, root at 0 and the RecyclerView at 1. A
 * locked dirty-flag word is set by invalidateAll, cleared by executeBindings and read by
 * hasPendingBindings.
 */
package com.jaltenix.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.phdmobi.timescity.R;

public class SimilarCollectionLayoutBinding extends BaseBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags = 0xffffffffffffffffL;
    public final LinearLayout rootLayout;
    public final RecyclerView rvSimilarCollection;

    static {
        // The single table entry, so mapBindings is asked for two slots.
        sViewsWithIds.put(R.id.rv_similar_collection, 1);
    }

    public SimilarCollectionLayoutBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the layout tag only after mapBindings has used it.
        this.rootLayout.setTag(null);
        this.rvSimilarCollection = (RecyclerView) bindings[1];
        setRootTag(root);
        // Leaves the flags at 1 and requests a rebind, so a new binding reports pending work.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            // Clears the flags and writes nothing to the views.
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

    public static SimilarCollectionLayoutBinding bind(View view, DataBindingComponent bindingComponent) {
        // A tag naming any other layout, or a null tag, falls through to the RuntimeException.
        if ("layout/similar_collection_layout_0".equals(view.getTag())) {
            return new SimilarCollectionLayoutBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
