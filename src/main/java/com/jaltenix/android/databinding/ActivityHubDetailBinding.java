/*
 * Holds references to a hub detail screen: a content frame, a toolbar and a feed name text view,
 * over a RelativeLayout at slot 0. With no includes and no data variables, the binding only tracks
 * one dirty flag, which invalidateAll() sets to 0x1L, executeBindings() clears and
 * hasPendingBindings() tests for nonzero.
 */
package com.jaltenix.android.databinding;

import android.view.View;

public class ActivityHubDetailBinding extends BaseBinding {
    public final android.widget.FrameLayout  content;
    public final android.widget.TextView  feedName;
    // views
    private final android.widget.RelativeLayout rootLayout;
    public final android.support.v7.widget.Toolbar toolbar;

    public ActivityHubDetailBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Four slots: 0 is the RelativeLayout, then content at 1, toolbar at 2 and feed name at 3,
        // as listed in sViewsWithIds; the count must cover the highest index, 3.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.content = (android.widget.FrameLayout) bindings[1];
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[2];
        this.feedName = (android.widget.TextView) bindings[3];
        setRootTag(root);
        // Leaves the new binding with dirtyFlags at 0x1L and a rebind requested, replacing the -1
        // from the field initializer.
        invalidateAll();
    }
    private long dirtyFlags = -1;
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.phdmobi.timescity.R.id.activity_hubDetail_content, 1);
        sViewsWithIds.put(com.phdmobi.timescity.R.id.toolbar, 2);
        sViewsWithIds.put(com.phdmobi.timescity.R.id.tv_feed_name, 3);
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
    public static ActivityHubDetailBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // A null tag or any other string makes this throw instead of constructing the binding.
        if (!"layout/activity_hub_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityHubDetailBinding(bindingComponent, view);
    }
}
