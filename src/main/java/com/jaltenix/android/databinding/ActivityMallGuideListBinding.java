/*
 * Binds the mall-guide list layout: a root RelativeLayout with an included toolbar in slot 1, a
 * progress container and a paged list. The constructor maps four slots and registers the toolbar
 * binding as contained. The flag overrides pass invalidation, pending checks and binding passes on
 * to the toolbar, since it is the only part with binding work.
 */
package com.jaltenix.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import com.phdmobi.timescity.R;
import com.jaltenix.android.ui.widgets.EndlessRecyclerView;
import com.jaltenix.android.ui.widgets.ProgressLayout;

public class ActivityMallGuideListBinding extends BaseBinding {

    /**
     * Four slots: root 0, toolbar include 1, and the two id'd views at 2 and 3.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = 
        new ViewDataBinding.IncludedLayouts(4);
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes.setIncludes(0, 
            new String[] {"toolbar"},
            new int[] {1},
            new int[] {R.layout.toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.root, 2);
        sViewsWithIds.put(R.id.mall_guide_parent_rv, 3);
    }
    private long mDirtyFlags = -1L;
    // views
    public final EndlessRecyclerView mallGuideParentRecyclerView;
    private final RelativeLayout rootLayout;
    /**
     * Taken from slot 2, the view with id root, which is the ProgressLayout rather than the
     * RelativeLayout at slot 0.
     */
    public final ProgressLayout progressLayout;
    public final ToolbarBinding toolbar;

    public ActivityMallGuideListBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mallGuideParentRecyclerView = (EndlessRecyclerView) bindings[3];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.progressLayout = (ProgressLayout) bindings[2];
        this.toolbar = (ToolbarBinding) bindings[1];
        // Ties the toolbar binding to this binding's lifecycle.
        setContainedBinding(this.toolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolbar);
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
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
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public static ActivityMallGuideListBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/activity_mall_guide_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMallGuideListBinding(bindingComponent, view);
    }


}
