/*
 * Binds the app-list screen. One mapBindings pass fills fifteen slots, which the constructor turns
 * into three selectable rows with their icons and install labels, a footer icon and text, the
 * content and parent layouts, and an included toolbar binding. The toolbar binding is registered
 * as a child. invalidateAll, executeBindings and hasPendingBindings each treat it as part of this
 * binding's state after handling the local dirty flag. bind checks the root tag before building
 * the object.
 */
package com.jaltenix.android.databinding;

import android.view.View;

public class AppListFragmentBinding extends BaseBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Fifteen slots: the root in slot 0, the toolbar include's binding in slot 1, and the
        // thirteen id-mapped views in slots 2 through 14.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(15);
        // The include's parent is the root itself, so the toolbar binding hangs directly under
        // slot 0.
        sIncludes.setIncludes(0, 
            new String[] {"toolbar"},
            new int[] {1},
            new int[] {com.phdmobi.timescity.R.layout.toolbar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.phdmobi.timescity.R.id.parent_layout, 2);
        sViewsWithIds.put(com.phdmobi.timescity.R.id.app_indiatimes_select, 3);
        sViewsWithIds.put(com.phdmobi.timescity.R.id.icon_it, 4);
        sViewsWithIds.put(com.phdmobi.timescity.R.id.tv_install_it, 5);
        sViewsWithIds.put(com.phdmobi.timescity.R.id.app_mxp_select, 6);
        sViewsWithIds.put(com.phdmobi.timescity.R.id.icon_mxp, 7);
        sViewsWithIds.put(com.phdmobi.timescity.R.id.tv_install_mxp, 8);
        sViewsWithIds.put(com.phdmobi.timescity.R.id.app_idiva_select, 9);
        sViewsWithIds.put(com.phdmobi.timescity.R.id.icon_idiva, 10);
        sViewsWithIds.put(com.phdmobi.timescity.R.id.tv_install_idiva, 11);
        sViewsWithIds.put(com.phdmobi.timescity.R.id.layout, 12);
        sViewsWithIds.put(com.phdmobi.timescity.R.id.explore_footer_icon, 13);
        sViewsWithIds.put(com.phdmobi.timescity.R.id.tv_footer, 14);
    }
    private long mDirtyFlags = -1L;
    // views
    public final android.widget.RelativeLayout idivaSelect;
    public final android.widget.RelativeLayout indiatimesSelect;
    public final android.widget.RelativeLayout mxpSelect;
    public final android.widget.ImageView exploreFooterIcon;
    public final android.widget.ImageView idivaIcon;
    public final android.widget.ImageView itIcon;
    public final android.widget.ImageView mxpIcon;
    public final android.widget.LinearLayout contentLayout;
    public final com.jaltenix.android.databinding.ToolbarBinding toolbar;
    public final android.widget.LinearLayout parentLayout;
    public final android.widget.TextView footerText;
    public final android.widget.TextView idivaInstallText;
    public final android.widget.TextView itInstallText;
    public final android.widget.TextView mxpInstallText;
    private final android.widget.LinearLayout rootLayout;

    public AppListFragmentBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The third argument is 1 here and 0 in the classes of this package that have no included
        // binding.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
        this.idivaSelect = (android.widget.RelativeLayout) bindings[9];
        this.indiatimesSelect = (android.widget.RelativeLayout) bindings[3];
        this.mxpSelect = (android.widget.RelativeLayout) bindings[6];
        this.exploreFooterIcon = (android.widget.ImageView) bindings[13];
        this.idivaIcon = (android.widget.ImageView) bindings[10];
        this.itIcon = (android.widget.ImageView) bindings[4];
        this.mxpIcon = (android.widget.ImageView) bindings[7];
        this.contentLayout = (android.widget.LinearLayout) bindings[12];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Only the root's tag is cleared; the views found through sViewsWithIds are not touched.
        this.rootLayout.setTag(null);
        this.parentLayout = (android.widget.LinearLayout) bindings[2];
        this.toolbar = (com.jaltenix.android.databinding.ToolbarBinding) bindings[1];
        // Marks the toolbar binding as contained in this one; its bindings then run from
        // executeBindings below.
        setContainedBinding(this.toolbar);
        this.footerText = (android.widget.TextView) bindings[14];
        this.idivaInstallText = (android.widget.TextView) bindings[11];
        this.itInstallText = (android.widget.TextView) bindings[5];
        this.mxpInstallText = (android.widget.TextView) bindings[8];
        setRootTag(root);
        invalidateAll();
    }

    public static AppListFragmentBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        Object tag = view.getTag();
        if (!"layout/fragment_app_list_0".equals(tag)) {
            throw new RuntimeException("view tag isn't correct on view:" + tag);
        }
        return new AppListFragmentBinding(bindingComponent, view);
    }
    

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and zeroes the flags in one locked step. An invalidateAll racing with this pass is
        // either consumed here or leaves the flags non-zero for hasPendingBindings.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs the toolbar's pending bindings as part of this pass; this class sets no view values
        // itself.
        executeBindingsOn(toolbar);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // The toolbar is invalidated too, so a full invalidation reaches both levels before the
        // rebind is requested.
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the toolbar counts as pending here even when this binding's own flags
        // are zero.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }
}
