/*
 * Binds the event detail screen. One mapBindings pass fills seven slots with the root frame, a
 * loading progress layout, the recycler, a header layout, and its back, bookmark and share
 * buttons. No include is present, so a single dirty flag is set by invalidateAll, cleared by
 * executeBindings and read by hasPendingBindings. bind checks the root tag first.
 */
package com.jaltenix.android.databinding;

import android.view.View;

public class EventDetailFragmentBinding extends BaseBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The view with id root goes to slot 1, which the constructor stores as loadingLayout. The
        // field named root holds slot 0.
        sViewsWithIds.put(com.phdmobi.timescity.R.id.root, 1);
        sViewsWithIds.put(com.phdmobi.timescity.R.id.eventDetail_pullToZoomView, 2);
        // This toolbar id is a plain relative layout in slot 3, not an included toolbar binding.
        sViewsWithIds.put(com.phdmobi.timescity.R.id.toolbar, 3);
        sViewsWithIds.put(com.phdmobi.timescity.R.id.iv_back, 4);
        sViewsWithIds.put(com.phdmobi.timescity.R.id.iv_bookmark, 5);
        sViewsWithIds.put(com.phdmobi.timescity.R.id.iv_share, 6);
    }
    private long mDirtyFlags = -1L;
    // views
    public final com.jaltenix.android.ui.widgets.EndlessRecyclerView eventRecycler;
    public final android.widget.ImageView backButton;
    public final com.jaltenix.android.ui.widgets.CustomLikeButton bookmarkButton;
    public final android.widget.ImageView shareButton;
    public final com.jaltenix.android.ui.widgets.ProgressLayout loadingLayout;
    public final android.widget.RelativeLayout toolbar;
    /**
     * The root view itself, kept private; the constructor parameter of the same name shadows it.
     */
    private final android.widget.FrameLayout root;

    public EventDetailFragmentBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.eventRecycler = (com.jaltenix.android.ui.widgets.EndlessRecyclerView) bindings[2];
        this.backButton = (android.widget.ImageView) bindings[4];
        this.bookmarkButton = (com.jaltenix.android.ui.widgets.CustomLikeButton) bindings[5];
        this.shareButton = (android.widget.ImageView) bindings[6];
        this.root = (android.widget.FrameLayout) bindings[0];
        // this.root is the field. The unqualified root passed to setRootTag below is the
        // constructor parameter, the same view, whose tag is set again after this clear.
        this.root.setTag(null);
        this.loadingLayout = (com.jaltenix.android.ui.widgets.ProgressLayout) bindings[1];
        this.toolbar = (android.widget.RelativeLayout) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    public static EventDetailFragmentBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        Object tag = view.getTag();
        if (!"layout/fragment_event_detail_0".equals(tag)) {
            throw new RuntimeException("view tag isn't correct on view:" + tag);
        }
        return new EventDetailFragmentBinding(bindingComponent, view);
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
                // Any non-zero value makes hasPendingBindings return true until the next
                // executeBindings.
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
