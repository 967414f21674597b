/*
 * Binds the app-info screen's views. The constructor runs one mapBindings pass over the root and
 * takes four slots from it: the root, a container, an included progress layout's binding and a web
 * view. It then registers the included binding as its child. invalidateAll, executeBindings and
 * hasPendingBindings each handle this binding's own dirty flag and then pass the call to that
 * child, so the two are rebuilt and checked together. bind accepts only a view that carries this
 * layout's root tag.
 */
package com.jaltenix.android.databinding;

import android.view.View;

public class AppInfoFragmentBinding extends BaseBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The include sits in container slot 1 and its binding fills slot 2. The size 4 equals the
        // slot count handed to mapBindings.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(1, 
            new String[] {"progress_layout"},
            new int[] {2},
            new int[] {com.phdmobi.timescity.R.layout.progress_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.phdmobi.timescity.R.id.tv_content, 3);
    }
    /**
     * Starts with all bits set, but the constructor's invalidateAll replaces it with 0x2.
     */
    private long mDirtyFlags = -1L;
    // views
    public final com.jaltenix.android.databinding.ProgressLayoutBinding includedLayout;
    public final com.jaltenix.android.ui.widgets.WhatsHotWebView webView;
    private final android.widget.LinearLayout contentLayout;
    private final android.widget.RelativeLayout webViewContainer;

    public AppInfoFragmentBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.contentLayout = (android.widget.LinearLayout) bindings[0];
        this.contentLayout.setTag(null);
        this.webViewContainer = (android.widget.RelativeLayout) bindings[1];
        this.webViewContainer.setTag(null);
        this.includedLayout = (com.jaltenix.android.databinding.ProgressLayoutBinding) bindings[2];
        setContainedBinding(this.includedLayout);
        this.webView = (com.jaltenix.android.ui.widgets.WhatsHotWebView) bindings[3];
        // Slot 0 is the root, so its tag is cleared first and then set here. In the reverse order,
        // the tag set here would be wiped.
        setRootTag(root);
        invalidateAll();
    }

    public static AppInfoFragmentBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        Object tag = view.getTag();
        if (!"layout/fragment_app_info_0".equals(tag)) {
            throw new RuntimeException("view tag isn't correct on view:" + tag);
        }
        return new AppInfoFragmentBinding(bindingComponent, view);
    }
    

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        executeBindingsOn(includedLayout);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        includedLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includedLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }
}
