/*
 * Holds typed references to the activities-and-fitness list layout's views and to its included
 * toolbar binding. The constructor asks mapBindings for an 18-slot array and casts each slot to
 * its field. The static include table and id-to-slot map decide which view lands in which slot.
 * invalidateAll marks this binding dirty and invalidates the toolbar, hasPendingBindings reports
 * pending work in either, and executeBindings clears the flag and runs the toolbar's pass. bind
 * accepts only a view whose tag matches this layout.
 */
package com.jaltenix.android.databinding;

import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.phdmobi.timescity.R;
import com.jaltenix.android.ui.widgets.EndlessRecyclerView;
import com.jaltenix.android.ui.widgets.ProgressLayout;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;

public class ActivityActivitiesNFitnessListBinding extends BaseBinding {
    private static final IncludedLayouts includes;

    /**
     * Maps each view id to its slot in the bindings array; ids fill slots 2 to 17, leaving 0 for
     * the root and 1 for the include.
     */
    private static final SparseIntArray viewsWithIds;

    public final RelativeLayout exploreLl;

    public final RelativeLayout exploreLll;

    public final TextView exploreTextActivitiesNFitness;

    public final LinearLayout generActivitiesNFitness;

    public final LinearLayout generActivitiesNFitnessCatagories;

    public final LinearLayout hintText;

    public final ImageView icon;

    public final LinearLayout llActivitiesNFitnessCatagories;

    public final LinearLayout newTagsForActivitiesNFitness;

    public final RelativeLayout rlParentOfGenre;

    /**
     * Progress wrapper at slot 16, a different view from rootLayout at slot 0.
     */
    public final ProgressLayout root;

    public final EndlessRecyclerView rvEntitiesActivitiesNFitness;

    public final RecyclerView rvSubEntities;

    public final EditText search;

    /**
     * Nested binding for the included toolbar layout, not a plain view; its state is folded into
     * this binding's pending and invalidate logic.
     */
    public final ToolbarBinding toolbar;

    public final TextView tvActivitiesNFitnessCatagories;

    public final TextView tvLabelTags;

    /**
     * Slot 0, the only slot without an id entry in viewsWithIds.
     */
    private final RelativeLayout rootLayout;

    /**
     * Starts nonzero, and the constructor's invalidateAll sets it to 0x2, so a new binding reports
     * pending work until executeBindings clears it.
     */
    private long dirtyFlags = -1;

    public ActivityActivitiesNFitnessListBinding(DataBindingComponent bindingComponent, View rootView) {
        super(bindingComponent, rootView, 1);
        // The count 18 must exceed the highest slot used (17); every index cast below comes from
        // viewsWithIds or the include table.
        final Object[] bindings =
                mapBindings(bindingComponent, rootView, 18, includes, viewsWithIds);
        this.exploreLl = (RelativeLayout) bindings[3];
        this.exploreLll = (RelativeLayout) bindings[2];
        this.exploreTextActivitiesNFitness = (TextView) bindings[5];
        this.generActivitiesNFitness = (LinearLayout) bindings[6];
        this.generActivitiesNFitnessCatagories = (LinearLayout) bindings[7];
        this.hintText = (LinearLayout) bindings[9];
        this.icon = (ImageView) bindings[10];
        this.llActivitiesNFitnessCatagories = (LinearLayout) bindings[14];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.newTagsForActivitiesNFitness = (LinearLayout) bindings[12];
        this.rlParentOfGenre = (RelativeLayout) bindings[4];
        this.root = (ProgressLayout) bindings[16];
        this.rvEntitiesActivitiesNFitness = (EndlessRecyclerView) bindings[17];
        this.rvSubEntities = (RecyclerView) bindings[8];
        this.search = (EditText) bindings[11];
        this.toolbar = (ToolbarBinding) bindings[1];
        // Registers the toolbar binding as contained in this one before invalidateAll below
        // touches it.
        setContainedBinding(this.toolbar);
        this.tvActivitiesNFitnessCatagories = (TextView) bindings[15];
        this.tvLabelTags = (TextView) bindings[13];
        setRootTag(rootView);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Checked outside the lock, because the toolbar binding keeps its own flags.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        // The toolbar is invalidated too, so a full refresh of this layout also refreshes the
        // include.
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Read and cleared under the same lock invalidateAll holds, so a flag set after this
            // point is not lost but waits for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        executeBindingsOn(this.toolbar);
    }

    public static ActivityActivitiesNFitnessListBinding bind(View view,
                                                             DataBindingComponent bindingComponent) {
        // Only this layout's exact tag string is accepted; any other tag, null included, throws
        // with the tag in the message.
        if ("layout/activity_activities_n_fitness_list_0".equals(view.getTag())) {
            return new ActivityActivitiesNFitnessListBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }


    static {
        includes = new IncludedLayouts(18);
        // Include at parent slot 0: the layout named toolbar goes to slot 1 with R.layout.toolbar,
        // which is why bindings[1] is cast to ToolbarBinding.
        includes.setIncludes(0
                , new String[]{"toolbar"}
                , new int[]{1}
                , new int[]{R.layout.toolbar});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.explore_lll, 2);
        viewsWithIds.put(R.id.explore_ll, 3);
        viewsWithIds.put(R.id.rl_parent_of_genre, 4);
        viewsWithIds.put(R.id.explore_text_activities_n_fitness, 5);
        viewsWithIds.put(R.id.gener_activities_n_fitness, 6);
        viewsWithIds.put(R.id.gener_activities_n_fitness_catagories, 7);
        viewsWithIds.put(R.id.rv_sub_entities, 8);
        viewsWithIds.put(R.id.hint_text, 9);
        viewsWithIds.put(R.id.icon, 10);
        viewsWithIds.put(R.id.search, 11);
        viewsWithIds.put(R.id.new_tags_for_activities_n_fitness, 12);
        viewsWithIds.put(R.id.tv_label_tags, 13);
        viewsWithIds.put(R.id.ll_activities_n_fitness_catagories, 14);
        viewsWithIds.put(R.id.tv_activities_n_fitness_catagories, 15);
        viewsWithIds.put(R.id.root, 16);
        viewsWithIds.put(R.id.rv_entities_activities_n_fitness, 17);
    }

}
