/*
 * Wraps the mall-guide list footer layout, which nests an included detail_bottom_layout binding
 * above a key text and an endless recycler list. Every lifecycle call is passed down to the child
 * binding. invalidateAll also invalidates the child, executeBindings also runs the child's
 * bindings, and hasPendingBindings returns true when either this binding or the child is dirty.
 * The constructor must assign detailBottomLayout before it calls invalidateAll, because that call
 * uses the child.
 */
package com.jaltenix.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jaltenix.android.ui.widgets.EndlessRecyclerView;

public class MallGuideListFooterLayoutBinding extends BaseBinding {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Four slots, matching the count given to mapBindings. The include entry ties layout
        // position 0 to the detail_bottom_layout resource, whose binding lands in slot 1.
        sIncludes = new IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[]{"detail_bottom_layout"},
                new int[]{1}, new int[]{com.phdmobi.timescity.R.layout.detail_bottom_layout});
        sViewsWithIds = new SparseIntArray();
        // The two plain views take slots 2 and 3, after the root (0) and the include (1).
        sViewsWithIds.put(com.phdmobi.timescity.R.id.tv_webseries_key, 2);
        sViewsWithIds.put(com.phdmobi.timescity.R.id.rv_webseries_videos, 3);
    }

    public final DetailBottomLayoutBinding detailBottomLayout;
    public final LinearLayout rootLayout;
    public final EndlessRecyclerView videosList;
    public final TextView keyText;
    private long mDirtyFlags = -1;

    public MallGuideListFooterLayoutBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.detailBottomLayout = (DetailBottomLayoutBinding) bindings[1];
        // Registers the included binding as contained in this one, before it is used by the
        // lifecycle methods below.
        setContainedBinding(detailBottomLayout);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.videosList = (EndlessRecyclerView) bindings[3];
        this.keyText = (TextView) bindings[2];
        setRootTag(root);
        // Must stay after the field assignments: invalidateAll calls
        // detailBottomLayout.invalidateAll, which would fail if the field were still unset.
        invalidateAll();
    }

    public static MallGuideListFooterLayoutBinding bind(View view, DataBindingComponent bindingComponent) {
        if ("layout/custom_mall_guide_list_footer_layout_0".equals(view.getTag())) {
            return new MallGuideListFooterLayoutBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs the included layout's bindings every time this binding executes, whatever the dirty
        // flag held.
        executeBindingsOn(detailBottomLayout);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets this binding's own flag to 2 and does not touch the child's state, which the
            // next line invalidates separately.
            mDirtyFlags = 0x2L;
        }
        detailBottomLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Checked only after this binding's own flag is zero, so a dirty child still counts as
        // pending work for the footer.
        if (detailBottomLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

}
