/*
 * Gives typed access to a toolbar and a recycler view inside an event list layout, with no data
 * variables and no includes. The constructor maps 3 slots, clears the tag of the slot-0
 * LinearLayout and calls invalidateAll() last, which sets dirtyFlags to 0x1L and requests a
 * rebind. executeBindings() later only resets the flag to 0, after which hasPendingBindings()
 * returns false until the next invalidateAll().
 */
package com.jaltenix.android.databinding;

import android.view.View;

public class ActivityEventListBinding extends BaseBinding {
    public final android.support.v7.widget.RecyclerView  recyclerView;
    public final android.support.v7.widget.Toolbar  toolbar;
    // views
    private final android.widget.LinearLayout mboundView0;

    public ActivityEventListBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Three slots: 0 is the LinearLayout, 1 the toolbar and 2 the recycler view, following the
        // indices put in sViewsWithIds; the count 3 must exceed the highest index.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recyclerView = (android.support.v7.widget.RecyclerView) bindings[2];
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[1];
        setRootTag(root);
        invalidateAll();
    }
    /**
     * Nonzero means a rebind is pending; the -1 start is replaced by 0x1L before the constructor
     * returns.
     */
    private long dirtyFlags = -1;
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // This layout has no includes, so executeBindings(), invalidateAll() and hasPendingBindings() consult nothing but this binding's own
        // flags.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.phdmobi.timescity.R.id.toolbar, 1);
        sViewsWithIds.put(com.phdmobi.timescity.R.id.recycler_view, 2);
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
    public static ActivityEventListBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // A view whose tag is null or any other string throws instead of being wrapped.
        if (!"layout/activity_event_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityEventListBinding(bindingComponent, view);
    }
}
