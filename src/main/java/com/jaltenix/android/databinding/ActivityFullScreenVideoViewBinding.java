/*
 * Wraps a layout that holds a single WhatsHotWebView, with no includes and no bound data. The
 * constructor maps 2 slots, clears the slot-0 tag, casts slot 1 to the web view and finishes with
 * invalidateAll(). From then on dirtyFlags moves between 0x1L after invalidateAll() and 0 after
 * executeBindings(), and hasPendingBindings() only reports whether it is nonzero.
 */
package com.jaltenix.android.databinding;

import android.view.View;

public class ActivityFullScreenVideoViewBinding extends BaseBinding {
    public final com.jaltenix.android.ui.widgets.WhatsHotWebView  webView;
    // views
    private final android.widget.LinearLayout mboundView0;

    public ActivityFullScreenVideoViewBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Two slots: slot 0 is the LinearLayout and slot 1 is the view with id webview, as put in
        // sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.webView = (com.jaltenix.android.ui.widgets.WhatsHotWebView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }
    private long dirtyFlags = -1;
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.phdmobi.timescity.R.id.webview, 1);
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                this.dirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    public static ActivityFullScreenVideoViewBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only a view tagged with exactly this string passes; a null tag or any other layout's tag
        // throws a RuntimeException that names the tag found.
        if (!"layout/activity_full_screen_video_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityFullScreenVideoViewBinding(bindingComponent, view);
    }
}
