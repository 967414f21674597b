/*
 * Wraps an inflated footer layout whose root LinearLayout includes detail_bottom_layout. It
 * exposes the included binding, a TextView and an EndlessRecyclerView as final fields, all
 * resolved once in the constructor. No data variables are bound, so the dirty flag only records
 * that a pass is owed. Each pass, invalidation and pending check is passed on to the included
 * binding, which keeps parent and child in step.
 */
package com.jaltenix.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.phdmobi.timescity.R;
import com.jaltenix.android.ui.widgets.EndlessRecyclerView;

public class CustomVideoFooterLayoutBinding extends BaseBinding  {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final DetailBottomLayoutBinding detailBottom;
    public final LinearLayout rootLayout;
    /**
     * Starts at -1 with every bit set; the constructor's invalidateAll replaces it with 2, and
     * only zero means nothing is pending.
     */
    private long mDirtyFlags = -1L;
    public final EndlessRecyclerView videosRecyclerView;
    public final TextView latestVideosKeyText;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        // detail_bottom_layout is included in the root at binding index 1
        sIncludes.setIncludes(0, new String[] {"detail_bottom_layout"}, new int[] {1}, new int[] {R.layout.detail_bottom_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_latest_videos_key, 2);
        sViewsWithIds.put(R.id.rv_latest_videos, 3);
    }

    public CustomVideoFooterLayoutBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // Count 4 is the highest slot (3) plus one: the root at 0, the include at 1, and the two
        // ID-mapped views at 2 and 3.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.detailBottom = ((DetailBottomLayoutBinding) bindings[1]);
        setContainedBinding(this.detailBottom);
        this.rootLayout = ((LinearLayout) bindings[0]);
        this.rootLayout.setTag(null);
        this.videosRecyclerView = ((EndlessRecyclerView) bindings[3]);
        this.latestVideosKeyText = ((TextView) bindings[2]);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            // The flag is cleared under the lock before the child pass, so an invalidation that
            // lands during the pass leaves a nonzero flag for the next one.
            this.mDirtyFlags = 0;
        }
        executeBindingsOn(this.detailBottom);
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        // The included binding is invalidated as well, so a full rebind also refreshes
        // detail_bottom_layout.
        this.detailBottom.invalidateAll();
        requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Queried after leaving the synchronized block, so this binding's monitor is not held
        // while the child takes its own.
        if (this.detailBottom.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public static CustomVideoFooterLayoutBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/custom_video_footer_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CustomVideoFooterLayoutBinding(bindingComponent, view);
    }
}
