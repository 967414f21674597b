/*
 * Exposes the place-list layout's single fragment container, found by id into a two-slot array
 * alongside the root layout. Its dirty flag works as in the other bindings: invalidateAll sets it,
 * hasPendingBindings reports it and executeBindings clears it. bind guards construction by the
 * view tag.
 */
package com.jaltenix.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.phdmobi.timescity.R;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;

public class ActivityPlaceListBinding extends BaseBinding {
    private static final IncludedLayouts includes;

    private static final SparseIntArray viewsWithIds;

    public final FrameLayout listFragment;

    private final LinearLayout rootLayout;

    private long dirtyFlags = -1;

    public ActivityPlaceListBinding(DataBindingComponent bindingComponent, View rootView) {
        super(bindingComponent, rootView, 0);
        // Two slots: 0 is the root LinearLayout, 1 the fragment container from viewsWithIds.
        final Object[] bindings =
                mapBindings(bindingComponent, rootView, 2, includes, viewsWithIds);
        this.listFragment = (FrameLayout) bindings[1];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(rootView);
        // Called after every field is set, so a new binding starts with a rebind already
        // requested.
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

    public static ActivityPlaceListBinding bind(View view, DataBindingComponent bindingComponent) {
        // The string must match exactly; any other tag throws a RuntimeException naming it.
        if ("layout/activity_place_list_0".equals(view.getTag())) {
            return new ActivityPlaceListBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }


    static {
        includes = null;
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.list_fragment, 1);
    }

}
