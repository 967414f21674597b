/*
 * Binds the videos list screen, which nests the toolbar layout as its own ToolbarBinding alongside
 * a progress layout and an endless recycler view. The outer binding owns the child:
 * invalidateAll() and executeBindings() pass through to it, and hasPendingBindings() also reports
 * the child's pending work, so one call drives both.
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

public class ActivityVideosListBinding extends BaseBinding {
    
    private static final IncludedLayouts sIncludes = new IncludedLayouts(4);
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot 0's layout includes R.layout.toolbar under the name "toolbar" and places its
        // binding in slot 1; the two ids then take slots 2 and 3, four slots in all.
        sIncludes.setIncludes(0, new String[]{"toolbar"}, new int[]{1}, new int[]{R.layout.toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.root, 2);
        sViewsWithIds.put(R.id.video_home_recycler_view, 3);
    }
    
    private final RelativeLayout root;
    public final ProgressLayout progressLayout;
    public final ToolbarBinding includedToolbar;
    public final EndlessRecyclerView videoHomeRecyclerView;
    // dirty flag
    private long mDirtyFlags = -1;
    
    public ActivityVideosListBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.root = (RelativeLayout)bindings[0];
        this.root.setTag(null);
        // Slot 2 is the view registered under R.id.root.
        this.progressLayout = (ProgressLayout)bindings[2];
        this.includedToolbar = (ToolbarBinding)bindings[1];
        // Registers the child so it is tied to this binding as its parent.
        setContainedBinding(this.includedToolbar);
        this.videoHomeRecyclerView = (EndlessRecyclerView)bindings[3];
        setRootTag(root);
        invalidateAll();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includedToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is nonzero, so hasPendingBindings() reports true until executeBindings() clears
            // it.
            mDirtyFlags = 0x2L;
        }
        includedToolbar.invalidateAll();
        requestRebind();
    }
    
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs after this binding's own flags are cleared, so the child's pending bindings run in
        // the same pass.
        executeBindingsOn(includedToolbar);
    }
    public static ActivityVideosListBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/activity_videos_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityVideosListBinding(bindingComponent, view);
    }
}
