/*
 * Gives typed access to the views of an inflated grid-of-places card and keeps a dirty flag for
 * the binding pass. Views reach the class either through bind, which first checks the root tag, or
 * directly through the constructor. Construction fills the fields from a slot array and ends by
 * calling invalidateAll, which marks the binding dirty and asks for a pass. No values are bound,
 * so executeBindings only resets the flag that hasPendingBindings reads.
 */
package com.jaltenix.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

/**
 * Binds grid_view_holder_place: a card holding one grid RecyclerView of places.
 */
public class GridViewHolderPlaceBinding extends BaseBinding {

    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;
    /**
     * -1 sets all bits, so the binding counts as pending from construction until executeBindings
     * clears it.
     */
    private long dirtyFlags = -1L;
    private final LinearLayout mboundView0;
    public final RecyclerView recyclerView;
    public final LinearLayout rootLayout;

    static {
        includes = null;
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(com.phdmobi.timescity.R.id.root_layout, 1);
        viewsWithIds.put(com.phdmobi.timescity.R.id.recycler_view, 2);
    }

    public GridViewHolderPlaceBinding(DataBindingComponent bindingComponent, View v) {
        super(bindingComponent, v, 0);
        // Three slots: 0 is the root LinearLayout, 1 is root_layout and 2 is recycler_view. A view
        // of another class in a slot fails the cast that follows.
        Object[] views = mapBindings(bindingComponent, v, 3, includes, viewsWithIds);
        this.mboundView0 = (LinearLayout) views[0];
        // Clears the layout-name tag that bind checked, so that tag does not stay on the root
        // view.
        this.mboundView0.setTag(null);
        this.rootLayout = (LinearLayout) views[1];
        this.recyclerView = (RecyclerView) views[2];
        setRootTag(v);
        invalidateAll();
    }

    public static GridViewHolderPlaceBinding bind(View view, DataBindingComponent bindingComponent) {
        Object tag = view.getTag();
        // Any tag other than the exact string, including null, throws instead of building a
        // binding.
        if (!"layout/grid_view_holder_place_0".equals(tag)) {
            throw new RuntimeException("view tag isn't correct on view:" + tag);
        }
        return new GridViewHolderPlaceBinding(bindingComponent, view);
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
}
