/*
 * Binds a list screen for hotels and getaways that combines a search field, category and tag
 * sections, a progress layout and an endless recycler view under an included toolbar layout. The
 * constructor maps 18 slots, registers the toolbar binding as contained and ends with
 * invalidateAll(). Each pending-state method mirrors itself onto toolbarInclude. invalidateAll()
 * marks both bindings, executeBindings() clears this binding's flag and then passes the toolbar to
 * executeBindingsOn, and hasPendingBindings() is true if either binding has work.
 */
package com.jaltenix.android.databinding;

import android.view.View;

import com.phdmobi.timescity.R;
import com.jaltenix.android.ui.widgets.EndlessRecyclerView;
import com.jaltenix.android.ui.widgets.ProgressLayout;

public class ActivityHotelsNGetawaysListBinding extends BaseBinding {
    public final android.widget.RelativeLayout  exploreContainer;
    public final android.widget.RelativeLayout  exploreLayout;
    public final android.widget.TextView  exploreTextHotels;
    public final android.widget.LinearLayout  generHotelsContainer;
    public final android.widget.LinearLayout  categoriesContainer;
    public final android.widget.LinearLayout  hintLayout;
    public final android.widget.ImageView  icon;
    public final android.widget.LinearLayout  categoriesLayout;
    /**
     * Private, unlike the matching field in the home screen binding, so outside code cannot reach
     * the root layout through this binding.
     */
    private final android.widget.RelativeLayout  rootLayout;
    public final android.widget.LinearLayout  newTagsLayout;
    public final android.widget.RelativeLayout  genreParent;
    public final ProgressLayout  progressLayout;
    public final EndlessRecyclerView entitiesRecyclerView;
    public final android.support.v7.widget.RecyclerView  subEntitiesRecyclerView;
    public final android.widget.EditText  searchEditText;
    public final ToolbarBinding  toolbarInclude;
    public final android.widget.TextView  categoriesText;
    public final android.widget.TextView  tagLabel;

    public ActivityHotelsNGetawaysListBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // This passes 1 where most bindings here pass 0.
        super(bindingComponent, root, 1);
        // Slot 0 is the root layout, slot 1 the included toolbar and slots 2 to 17 the id-mapped
        // views. For example, rv_entities_hotels_n_getaways is put at 17, so bindings[17] becomes
        // entitiesRecyclerView as an EndlessRecyclerView.
        final Object[] bindings = mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds);
        this.exploreContainer = (android.widget.RelativeLayout) bindings[3];
        this.exploreLayout = (android.widget.RelativeLayout) bindings[2];
        this.exploreTextHotels = (android.widget.TextView) bindings[5];
        this.generHotelsContainer = (android.widget.LinearLayout) bindings[6];
        this.categoriesContainer = (android.widget.LinearLayout) bindings[7];
        this.hintLayout = (android.widget.LinearLayout) bindings[9];
        this.icon = (android.widget.ImageView) bindings[10];
        this.categoriesLayout = (android.widget.LinearLayout) bindings[14];
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.newTagsLayout = (android.widget.LinearLayout) bindings[12];
        this.genreParent = (android.widget.RelativeLayout) bindings[4];
        this.progressLayout = (ProgressLayout) bindings[16];
        this.entitiesRecyclerView = (EndlessRecyclerView) bindings[17];
        this.subEntitiesRecyclerView = (android.support.v7.widget.RecyclerView) bindings[8];
        this.searchEditText = (android.widget.EditText) bindings[11];
        this.toolbarInclude = (ToolbarBinding) bindings[1];
        // Registers the toolbar as a child of this binding; it is the same object that
        // invalidateAll(), executeBindings() and hasPendingBindings() forward to.
        setContainedBinding(this.toolbarInclude);
        this.categoriesText = (android.widget.TextView) bindings[15];
        this.tagLabel = (android.widget.TextView) bindings[13];
        setRootTag(root);
        // This must come after toolbarInclude is assigned, because invalidateAll() calls toolbarInclude.invalidateAll().
        invalidateAll();
    }
    /**
     * Only zero versus nonzero is read; invalidateAll() writes 0x2L here and executeBindings()
     * writes 0.
     */
    private long dirtyFlags = -1;
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized for the same 18 slots as mapBindings. setIncludes(0, ...) places the include named
        // toolbar inside slot 0, stores its binding at slot 1 and takes its layout from
        // R.layout.toolbar.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(18);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar"},
            new int[] {1},
            new int[] {R.layout.toolbar});
        // Slots 0 and 1 are absent here since they come from the root and the include table; every
        // other slot from 2 to 17 appears exactly once.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.explore_lll, 2);
        sViewsWithIds.put(R.id.explore_ll, 3);
        sViewsWithIds.put(R.id.rl_parent_of_genre, 4);
        sViewsWithIds.put(R.id.explore_text_hotels_n_getaways, 5);
        sViewsWithIds.put(R.id.gener_hotels_n_getaways, 6);
        sViewsWithIds.put(R.id.gener_hotels_n_getaways_catagories, 7);
        sViewsWithIds.put(R.id.rv_sub_entities, 8);
        sViewsWithIds.put(R.id.hint_text, 9);
        sViewsWithIds.put(R.id.icon, 10);
        sViewsWithIds.put(R.id.search, 11);
        sViewsWithIds.put(R.id.new_tags_for_hotels_n_getaways, 12);
        sViewsWithIds.put(R.id.tv_label_tags, 13);
        sViewsWithIds.put(R.id.ll_hotels_n_getaways_catagories, 14);
        sViewsWithIds.put(R.id.tv_hotels_n_getaways_catagories, 15);
        sViewsWithIds.put(R.id.root, 16);
        sViewsWithIds.put(R.id.rv_entities_hotels_n_getaways, 17);
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // The flags are cleared before the toolbar is handled, so a concurrent invalidateAll() stays
            // visible to hasPendingBindings().
            this.dirtyFlags = 0;
        }
        // run the pending bindings of the included toolbar
        executeBindingsOn(this.toolbarInclude);
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This uses 0x2L rather than 0x1L. hasPendingBindings() only tests for nonzero, so its answer is
                // the same either way.
                this.dirtyFlags = 0x2L;
        }
        // Marking the toolbar before requestRebind() means the toolbar already reports pending
        // work when the requested rebind runs.
        this.toolbarInclude.invalidateAll();
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Reached only when this binding's own flag is 0; the toolbar is asked outside this
        // binding's lock.
        if (this.toolbarInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    public static ActivityHotelsNGetawaysListBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Throws for an untagged view or one carrying any other layout's tag.
        if (!"layout/activity_hotels_n_getaways_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityHotelsNGetawaysListBinding(bindingComponent, view);
    }
}
