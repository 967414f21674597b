/*
 * Binds a screen whose root is a progress layout widget wrapping an endless recycler found by id.
 * There is no include, so the class tracks a single dirty flag. invalidateAll sets it to 0x1 and
 * schedules a rebind, executeBindings clears it, and hasPendingBindings reports whether it is
 * still set. bind rejects any view without this layout's root tag.
 */
package com.jaltenix.android.databinding;

import android.view.View;

public class EntitiesFragmentBinding extends BaseBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.phdmobi.timescity.R.id.rv_entities, 1);
    }
    private long mDirtyFlags = -1L;
    // views
    public final com.jaltenix.android.ui.widgets.ProgressLayout progressLayout;
    public final com.jaltenix.android.ui.widgets.EndlessRecyclerView entitiesRecycler;

    public EntitiesFragmentBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Passes 0 here, where the classes with an included binding pass 1.
        super(bindingComponent, root, 0);
        // Two slots: the root at 0 and the recycler at 1.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.progressLayout = (com.jaltenix.android.ui.widgets.ProgressLayout) bindings[0];
        this.progressLayout.setTag(null);
        this.entitiesRecycler = (com.jaltenix.android.ui.widgets.EndlessRecyclerView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    public static EntitiesFragmentBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        Object tag = view.getTag();
        if (!"layout/fragment_entities_0".equals(tag)) {
            throw new RuntimeException("view tag isn't correct on view:" + tag);
        }
        return new EntitiesFragmentBinding(bindingComponent, view);
    }
    

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Only clearing happens here. With no child binding and no bound values, a pass just
        // consumes the flag.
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
}
