/*
 * Binds a second voting cities layout with the same view set as ActivityVotingCitiesBinding:
 * bottom sheet, title, line, scrolling city container, sub-entity recycler view, overlay and an
 * included progress layout. Only the layout tag checked in bind() differs, so each class accepts
 * views from its own layout alone. The child ProgressLayoutBinding is invalidated, checked and
 * executed through this binding.
 */
package com.jaltenix.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.phdmobi.timescity.R;

public class ActivityVotingCitiesTwentyNinteenBinding extends BaseBinding {
    
    /**
     * Sized for nine slots: root at 0, included progress binding at 1, ids at 2 through 8.
     */
    private static final IncludedLayouts sIncludes = new IncludedLayouts(9);
    private static final SparseIntArray sViewsWithIds;

    static {
        // Arguments: the root slot 0 holding the include, its name, the slot 1 it fills, and the
        // layout resource it comes from.
        sIncludes.setIncludes(0, new String[]{"progress_layout"}, new int[]{1}, new int[]{R.layout.progress_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.background_overlay, 2);
        sViewsWithIds.put(R.id.ll_login_bottom_sheet, 3);
        sViewsWithIds.put(R.id.line, 4);
        sViewsWithIds.put(R.id.tv_title, 5);
        sViewsWithIds.put(R.id.scroll_view, 6);
        sViewsWithIds.put(R.id.ll_parent_city, 7);
        sViewsWithIds.put(R.id.rv_sub_entities, 8);
    }
    
    public final View backgroundOverlay;
    public final View line;
    public final RelativeLayout llLoginBottomSheet;
    public final LinearLayout llParentCity;
    public final ProgressLayoutBinding includedProgress;
    public final RelativeLayout root;
    public final RecyclerView rvSubEntities;
    public final ScrollView scrollView;
    public final TextView tvTitle;
    // dirty flag
    private long mDirtyFlags = -1;
    
    public ActivityVotingCitiesTwentyNinteenBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // Must equal the highest slot plus one, here 8 + 1.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.backgroundOverlay = (View)bindings[2];
        this.line = (View)bindings[4];
        this.llLoginBottomSheet = (RelativeLayout)bindings[3];
        this.llParentCity = (LinearLayout)bindings[7];
        this.includedProgress = (ProgressLayoutBinding)bindings[1];
        // Ties the included binding to this one before invalidateAll() calls into it.
        setContainedBinding(this.includedProgress);
        this.root = (RelativeLayout)bindings[0];
        this.root.setTag(null);
        this.rvSubEntities = (RecyclerView)bindings[8];
        this.scrollView = (ScrollView)bindings[6];
        this.tvTitle = (TextView)bindings[5];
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
        // Checked after the lock is released, so the child's own state is read outside this
        // binding's monitor.
        if (includedProgress.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        // Invalidates the child first, then requests one rebind for the pair.
        includedProgress.invalidateAll();
        requestRebind();
    }
    
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Pending bindings of the included progress layout run in this same pass.
        executeBindingsOn(includedProgress);
    }
    public static ActivityVotingCitiesTwentyNinteenBinding bind(View view, DataBindingComponent bindingComponent) {
        // The tag differs from ActivityVotingCitiesBinding's, so the two classes never bind each
        // other's views.
        if (!"layout/activity_voting_cities_twenty_ninteen_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityVotingCitiesTwentyNinteenBinding(bindingComponent, view);
    }
}
