package com.jaltenix.android.databinding;

import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jaltenix.android.ui.widgets.EndlessRecyclerView;
import com.jaltenix.android.ui.widgets.ProgressLayout;

/**
 * Binding for custom_mall_guide_detail_footer: 8 slots, with detail_bottom_layout nested as
 * detailBottomLayout.
 */
public class CustomMallGuideDetailFooterBinding extends BaseBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(8);
        // Keep the 1 here equal to the slot the constructor reads detailBottomLayout from;
        // otherwise that cast fails.
        sIncludes.setIncludes(0,
            new String[] {"detail_bottom_layout"},
            new int[] {1},
            new int[] {com.phdmobi.timescity.R.layout.detail_bottom_layout});
        sViewsWithIds = new SparseIntArray();
        // Ids take slots 2 to 7. Slot 0 for the root and slot 1 for the nested binding bring the
        // size to the 8 passed to IncludedLayouts and the constructor.
        sViewsWithIds.put(com.phdmobi.timescity.R.id.tv_mall_stories, 2);
        sViewsWithIds.put(com.phdmobi.timescity.R.id.root, 3);
        sViewsWithIds.put(com.phdmobi.timescity.R.id.rv_mall_stories, 4);
        sViewsWithIds.put(com.phdmobi.timescity.R.id.rv_mall_catagories, 5);
        sViewsWithIds.put(com.phdmobi.timescity.R.id.root_mall_places, 6);
        sViewsWithIds.put(com.phdmobi.timescity.R.id.rv_mall_places, 7);
    }
    // views
    public final DetailBottomLayoutBinding detailBottomLayout;
    private final LinearLayout mboundView0;
    /**
     * Named after its slot (3, id root), not its id, and public.
     */
    public final ProgressLayout mboundView3;
    public final ProgressLayout mallPlacesRoot;
    public final RecyclerView mallCategoriesRecycler;
    public final EndlessRecyclerView mallPlacesRecycler;
    public final EndlessRecyclerView mallStoriesRecycler;
    public final TextView mallStoriesTitle;

    private long mDirtyFlags = -1L;
    public CustomMallGuideDetailFooterBinding(android.databinding.DataBindingComponent bindingComponent, View view) {
        super(bindingComponent, view, 1);
        // Each cast below must match the view type at that slot in the layout; a mismatch throws
        // ClassCastException during construction.
        final Object[] bindings = mapBindings(bindingComponent, view, 8, sIncludes, sViewsWithIds);
        this.detailBottomLayout = (DetailBottomLayoutBinding) bindings[1];
        setContainedBinding(this.detailBottomLayout);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (ProgressLayout) bindings[3];
        this.mallPlacesRoot = (ProgressLayout) bindings[6];
        this.mallCategoriesRecycler = (RecyclerView) bindings[5];
        this.mallPlacesRecycler = (EndlessRecyclerView) bindings[7];
        this.mallStoriesRecycler = (EndlessRecyclerView) bindings[4];
        this.mallStoriesTitle = (TextView) bindings[2];
        setRootTag(view);
        // Must follow the detailBottomLayout assignment, since invalidateAll() calls detailBottomLayout.invalidateAll().
        invalidateAll();
    }

    // true while this binding or the included one is still dirty
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.detailBottomLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    // clears the dirty flags and runs the included binding
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        executeBindingsOn(this.detailBottomLayout);
    }
    public static CustomMallGuideDetailFooterBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/custom_mall_guide_detail_footer_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CustomMallGuideDetailFooterBinding(bindingComponent, view);
    }
    // marks everything dirty, including the included binding, and schedules a rebind
    @Override
    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x2L;
        }
        // The nested binding is marked dirty too, so hasPendingBindings() can report dirty even after this class's
        // own flags are cleared.
        this.detailBottomLayout.invalidateAll();
        requestRebind();
    }
}
