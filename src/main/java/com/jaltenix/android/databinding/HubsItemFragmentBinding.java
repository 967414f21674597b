/*
 * Binds a hubs screen made of an included toolbar above a flow layout of hubs. The included
 * toolbar has its own ToolbarBinding, and this binding forwards each part of its lifecycle to it.
 * invalidateAll marks both bindings dirty, and executeBindings clears this one's flag and then
 * runs the toolbar's pass. hasPendingBindings is true while either binding is dirty. bind checks
 * the root tag before constructing.
 */
package com.jaltenix.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import com.jaltenix.android.ui.widgets.HorizontalFlowLayout;

/**
 * Binds hubs_item_fragment: the shared toolbar, included as binding 1, above all hubs in a flow
 * layout.
 */
public class HubsItemFragmentBinding extends BaseBinding {

    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;
    private long dirtyFlags = -1L;
    public final HorizontalFlowLayout horizontalFlowLayout;
    public final LinearLayout rootLayout;
    public final ToolbarBinding toolbar;

    static {
        includes = new ViewDataBinding.IncludedLayouts(3);
        // The root (slot 0) contains an include tagged "toolbar" that becomes a ToolbarBinding in
        // slot 1, built from the toolbar layout.
        includes.setIncludes(0, new String[] {"toolbar"}, new int[] {1}, new int[] {com.phdmobi.timescity.R.layout.toolbar});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(com.phdmobi.timescity.R.id.horizontal_flow_layout, 2);
    }

    public HubsItemFragmentBinding(DataBindingComponent bindingComponent, View v) {
        super(bindingComponent, v, 0);
        // Three slots: 0 is the root, 1 is the toolbar binding and 2 is the flow layout, found by
        // id.
        Object[] views = mapBindings(bindingComponent, v, 3, includes, viewsWithIds);
        this.rootLayout = (LinearLayout) views[0];
        this.rootLayout.setTag(null);
        this.toolbar = (ToolbarBinding) views[1];
        this.horizontalFlowLayout = (HorizontalFlowLayout) views[2];
        setRootTag(v);
        invalidateAll();
    }

    public static HubsItemFragmentBinding bind(View view, DataBindingComponent bindingComponent) {
        Object tag = view.getTag();
        if (!"layout/hubs_item_fragment_0".equals(tag)) {
            throw new RuntimeException("view tag isn't correct on view:" + tag);
        }
        return new HubsItemFragmentBinding(bindingComponent, view);
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
        // The pass runs after this binding's own flag is cleared, so the toolbar binding's views
        // are also up to date when this call returns.
        executeBindingsOn(toolbar);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x1L;
        }
        // Invalidates the child before requesting a rebind, so the scheduled pass finds both
        // bindings dirty.
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // With this binding clean, the result depends on the toolbar alone; for example, after
        // toolbar.invalidateAll() alone it returns true.
        return toolbar.hasPendingBindings();
    }
}
