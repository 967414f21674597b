/*
 * Holds references to the photos-grid layout's toolbar and content container, looked up by id into
 * a three-slot array with no included layouts or nested bindings. invalidateAll sets a single
 * dirty bit and requests a rebind, executeBindings clears it, and bind checks the view's tag
 * before constructing.
 */
package com.jaltenix.android.databinding;

import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.phdmobi.timescity.R;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;

public class ActivityPhotosGridBinding extends BaseBinding {
    /**
     * Null because the layout includes no other layouts.
     */
    private static final IncludedLayouts includes;

    private static final SparseIntArray viewsWithIds;

    public final FrameLayout content;

    public final Toolbar toolbar;

    private final LinearLayout rootLayout;

    private long dirtyFlags = -1;

    public ActivityPhotosGridBinding(DataBindingComponent bindingComponent, View rootView) {
        super(bindingComponent, rootView, 0);
        // Three slots: 0 for the root, 1 for the toolbar, 2 for the content frame.
        final Object[] bindings =
                mapBindings(bindingComponent, rootView, 3, includes, viewsWithIds);
        this.content = (FrameLayout) bindings[2];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.toolbar = (Toolbar) bindings[1];
        setRootTag(rootView);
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
            // With no nested binding only bit 0x1 is used, unlike the 0x2 set by layouts that also
            // invalidate an include.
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

    }

    public static ActivityPhotosGridBinding bind(View view, DataBindingComponent bindingComponent) {
        // A mismatched or missing tag throws instead of returning null.
        if ("layout/activity_photos_grid_0".equals(view.getTag())) {
            return new ActivityPhotosGridBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }


    static {
        includes = null;
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.toolbar, 1);
        viewsWithIds.put(R.id.content, 2);
    }

}
