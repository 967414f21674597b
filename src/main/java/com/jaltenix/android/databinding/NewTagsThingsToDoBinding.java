/*
 * Binds a RelativeLayout-rooted layout to two LinearLayouts and a TextView for direct use by
 * callers. The constructor maps four slots by id, keeps typed references and finishes with
 * invalidateAll(). A lock-guarded mDirtyFlags is the only state: invalidateAll() sets it to 1 and
 * requests a rebind, and executeBindings() sets it to 0. bind() guards construction with a tag
 * check on the root view.
 */
package com.jaltenix.android.databinding;

import android.view.View;

import com.phdmobi.timescity.R;

public class NewTagsThingsToDoBinding extends BaseBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.ll_new_tags_things_to_do, 1);
        sViewsWithIds.put(R.id.ll_things_to_do_catagories, 2);
        sViewsWithIds.put(R.id.tv_things_to_do_catagories, 3);
    }
    // views
    public final android.widget.RelativeLayout rootLayout;
    public final android.widget.LinearLayout llNewTagsThingsToDo;
    public final android.widget.LinearLayout llThingsToDoCatagories;
    public final android.widget.TextView tvThingsToDoCatagories;

    public NewTagsThingsToDoBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The array size 4 covers root slot 0 plus the three id entries, which are numbered 1 to 3
        // in the static block.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // The tag is cleared after mapping has used it. setRootTag() then attaches this binding to
        // the root.
        this.rootLayout.setTag(null);
        this.llNewTagsThingsToDo = (android.widget.LinearLayout) bindings[1];
        this.llThingsToDoCatagories = (android.widget.LinearLayout) bindings[2];
        this.tvThingsToDoCatagories = (android.widget.TextView) bindings[3];
        
        setRootTag(root);
        // rebind dirty flags
        invalidateAll();
    }
    /**
     * The initializer runs after super() and before the constructor body, so invalidateAll() at
     * the end of the constructor replaces this value with 1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    
    @Override
    protected void executeBindings() {
        // Clearing to zero makes hasPendingBindings() return false until invalidateAll() runs again.
        synchronized(this) {
            mDirtyFlags = 0x0L;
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
            // Any nonzero value is reported as pending, whether it is the all-ones start value or
            // the 1 from invalidateAll().
            return mDirtyFlags != 0x0;
        }
    }
    public static NewTagsThingsToDoBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // This compares against the root's tag only, so the check passes only for a root that
        // carries this exact layout tag string.
        if (!"layout/new_tags_things_to_do_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new NewTagsThingsToDoBinding(bindingComponent, view);
    }
}
