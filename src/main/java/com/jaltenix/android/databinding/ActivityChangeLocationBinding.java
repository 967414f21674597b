/*
 * Binds the change-location screen layout to typed view fields and runs an included progress
 * layout as a child binding. The constructor maps the view tree into eight slots using the include
 * table and the id table. It stores each slot in a typed field, links the progress binding to this
 * one, and ends by marking everything dirty. Pending state lives in mDirtyFlags under the instance
 * lock and is combined with the child's own state. invalidateAll() marks both this binding and the
 * child as dirty, and executeBindings() clears this binding's flags before running the child's
 * bindings. bind() refuses any view whose tag does not name this layout.
 */
package com.jaltenix.android.databinding;

import android.view.View;

import com.phdmobi.timescity.R;

/**
 * This binding includes a nested ProgressLayoutBinding and passes its
 * pending state through.
 */
public class ActivityChangeLocationBinding extends BaseBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 8 matches the slot count passed to mapBindings() below. Slot 1 is taken by the progress_layout
        // include, so the id table starts at 2.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, new String[] {"progress_layout"},
            new int[] {1},
            new int[] {R.layout.progress_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.background_overlay, 2);
        sViewsWithIds.put(R.id.ll_login_bottom_sheet, 3);
        sViewsWithIds.put(R.id.line, 4);
        sViewsWithIds.put(R.id.tv_title, 5);
        sViewsWithIds.put(R.id.scroll_view, 6);
        sViewsWithIds.put(R.id.ll_parent_city, 7);
    }
    // views
    public final android.view.View backgroundOverlay;
    public final android.view.View line;
    public final android.widget.RelativeLayout llLoginBottomSheet;
    public final android.widget.LinearLayout llParentCity;
    public final ProgressLayoutBinding progressLayout;
    public final android.widget.RelativeLayout rootLayout;
    public final android.widget.ScrollView scrollView;
    public final android.widget.TextView tvTitle;

    public ActivityChangeLocationBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // Slot 0 is the root, slot 1 the include and slots 2 to 7 come from sViewsWithIds. Each
        // cast below assumes its slot holds that view type, so a layout change needs the tables,
        // the slot count and these casts updated together.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.backgroundOverlay = (android.view.View) bindings[2];
        this.line = (android.view.View) bindings[4];
        this.llLoginBottomSheet = (android.widget.RelativeLayout) bindings[3];
        this.llParentCity = (android.widget.LinearLayout) bindings[7];
        this.progressLayout = (ProgressLayoutBinding) bindings[1];
        // Marks progressLayout as contained in this binding, so it is managed as part of this one
        // and not bound on its own.
        setContainedBinding(this.progressLayout);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // The root's layout tag has already been checked in bind() and used by mapBindings(), so
        // it is cleared before setRootTag() attaches this binding to the root.
        this.rootLayout.setTag(null);
        this.scrollView = (android.widget.ScrollView) bindings[6];
        this.tvTitle = (android.widget.TextView) bindings[5];
        
        setRootTag(root);
        // rebind dirty flags
        invalidateAll();
    }
    private long mDirtyFlags = 0xffffffffffffffffL;
    
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0x0L;
        }
        // The flags are zeroed before the child runs. While this call is in progress,
        // hasPendingBindings() can return true only because of progressLayout.
        executeBindingsOn(progressLayout);
    }
    
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Any nonzero value marks work as pending. Here it is 2, where the other bindings use
            // 1, and no code here tests individual bits.
            mDirtyFlags = 0x2L;
        }
        // The child is reset together with this binding, so hasPendingBindings() stays true until both are cleared.
        progressLayout.invalidateAll();
        requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0x0) {
                return true;
            }
        }
        // The lock is released before the child is queried, so the child's own state decides the
        // result once this binding's flags are zero.
        if (progressLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    public static ActivityChangeLocationBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // A null tag also fails the equals check, and the message then reads "...on view:null". No
        // binding object is created when the check fails.
        if (!"layout/activity_change_location_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityChangeLocationBinding(bindingComponent, view);
    }
}
