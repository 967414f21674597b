/*
 * Binds a web-series footer whose root LinearLayout includes detail_bottom_layout. It exposes that
 * included binding plus a label TextView and an EndlessRecyclerView. Dirty tracking is done in two
 * levels: this binding's own flag and the child's. invalidateAll sets both, hasPendingBindings
 * reports true if either is set, and executeBindings clears its own flag before running the
 * child's pass.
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

public class CustomVideoListFooterLayoutBinding extends BaseBinding  {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final DetailBottomLayoutBinding detailBottom;
    public final LinearLayout rootLayout;
    public final EndlessRecyclerView webseriesRecyclerView;
    public final TextView webseriesKeyText;
    private long mDirtyFlags = -1L;

    static {
        // Four binding slots: 0 for the root, 1 for the include, and 2 and 3 for the views in
        // sViewsWithIds.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        // detail_bottom_layout is included in the root at binding index 1
        sIncludes.setIncludes(0, new String[] {"detail_bottom_layout"}, new int[] {1}, new int[] {R.layout.detail_bottom_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_webseries_key, 2);
        sViewsWithIds.put(R.id.rv_webseries_videos, 3);
    }

    public CustomVideoListFooterLayoutBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // The result is indexed by slot, so bindings[1] is the included layout's binding object,
        // not a plain View.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.detailBottom = ((DetailBottomLayoutBinding) bindings[1]);
        setContainedBinding(this.detailBottom);
        this.rootLayout = ((LinearLayout) bindings[0]);
        // Slot 0 is the root passed in; removing its tag means a later bind on this view fails the
        // tag check.
        this.rootLayout.setTag(null);
        this.webseriesRecyclerView = ((EndlessRecyclerView) bindings[3]);
        this.webseriesKeyText = ((TextView) bindings[2]);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            // Clearing before executeBindingsOn means an invalidation arriving during the child
            // pass sets the flag again instead of being lost.
            this.mDirtyFlags = 0;
        }
        executeBindingsOn(this.detailBottom);
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        // Invalidating the child before requestRebind makes the scheduled pass find the child
        // dirty too.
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
        // The child is consulted even when this flag is clear, because the child can be
        // invalidated on its own.
        if (this.detailBottom.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public static CustomVideoListFooterLayoutBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/custom_video_list_footer_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CustomVideoListFooterLayoutBinding(bindingComponent, view);
    }
}
