/*
 * Binds the map-view layout, a root LinearLayout holding a support Toolbar, by mapping two slots
 * and casting them into fields. With nothing bound, the flag overrides only record whether a pass
 * is pending.
 */
package com.jaltenix.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.phdmobi.timescity.R;

public class ActivityMapViewBinding extends BaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = 
        null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The toolbar is a plain support Toolbar view found by id, not an included layout, so
        // there is no nested binding to pass work on to.
        sViewsWithIds.put(R.id.toolbar, 1);
    }
    private long mDirtyFlags = -1L;
    // views
    private final LinearLayout rootLayout;
    public final Toolbar toolbar;

    public ActivityMapViewBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Two slots: the root at 0 and the toolbar at 1.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.toolbar = (Toolbar) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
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

    /**
     * Only a view still carrying this layout's tag passes, and anything else throws.
     */
    public static ActivityMapViewBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/activity_map_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMapViewBinding(bindingComponent, view);
    }


}
