/*
 * Binds the media_grid_fragment_layout views, a ProgressLayout root holding a RecyclerView and a
 * Toolbar, into typed fields once at construction, with a tag-checked bind() and a dirty flag
 * cleared by each binding pass.
 */
package com.jaltenix.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;

import com.phdmobi.timescity.R;
import com.jaltenix.android.ui.widgets.ProgressLayout;

public class MediaGridFragmentLayoutBinding extends BaseBinding  {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 and 2 follow the root at slot 0, giving the array size 3 used below.
        sViewsWithIds.put(R.id.photos_recyclerview, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
    }
    // views
    public final RecyclerView photosRecyclerView;
    public final ProgressLayout rootLayout;
    public final Toolbar toolbar;
    private long mDirtyFlags = -1L;

    public MediaGridFragmentLayoutBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.photosRecyclerView = (RecyclerView) bindings[1];
        this.rootLayout = (ProgressLayout) bindings[0];
        // Slot 0 is the ProgressLayout root; its layout tag is dropped after mapBindings has read
        // it.
        this.rootLayout.setTag(null);
        this.toolbar = (Toolbar) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    public static MediaGridFragmentLayoutBinding bind(View root, DataBindingComponent bindingComponent) {
        // Only a root carrying exactly this layout tag passes; a null or other tag throws before
        // any view lookup is done.
        if (!"layout/media_grid_fragment_layout_0".equals(root.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + root.getTag());
        }
        return new MediaGridFragmentLayoutBinding(bindingComponent, root);
    }

    @Override protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the single pending bit and schedules a rebind, after which executeBindings
                // resets the flags to zero.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
