/*
 * Binds the things-to-do list layout, which shares its structure with the shopping list binding.
 * The shared toolbar is included at slot 1; search, genre, category and tag views follow; and an
 * EndlessRecyclerView of entities sits inside a ProgressLayout. The static tables drive
 * mapBindings into an 18-slot array that the constructor casts into fields before registering the
 * toolbar as a contained binding. Every invalidate, pending check and execute call here also
 * reaches the toolbar binding.
 */
package com.jaltenix.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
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

public class ThingsToDoListActivityBinding extends BaseBinding {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(18);
        // Places one include, tagged toolbar and inflated from R.layout.toolbar, inside the root
        // view at slot 0 and stores it in slot 1, leaving slots 2 onward for the ids.
        sIncludes.setIncludes(0, new String[]{"toolbar"}, new int[]{1}, new int[]{R.layout.toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.explore_lll, 2);
        sViewsWithIds.put(R.id.explore_ll, 3);
        sViewsWithIds.put(R.id.rl_parent_of_genre, 4);
        sViewsWithIds.put(R.id.explore_text_things_to_do, 5);
        sViewsWithIds.put(R.id.gener_things_to_do, 6);
        sViewsWithIds.put(R.id.gener_things_to_do_catagories, 7);
        sViewsWithIds.put(R.id.rv_sub_entities, 8);
        sViewsWithIds.put(R.id.hint_text, 9);
        sViewsWithIds.put(R.id.icon, 10);
        sViewsWithIds.put(R.id.search, 11);
        sViewsWithIds.put(R.id.new_tags_for_things_to_do, 12);
        sViewsWithIds.put(R.id.tv_label_tags, 13);
        sViewsWithIds.put(R.id.ll_things_to_do_catagories, 14);
        sViewsWithIds.put(R.id.tv_things_to_do_catagories, 15);
        // Slot 16 is the view with id root, a ProgressLayout kept in rootProgress, distinct from
        // the outer rootLayout in slot 0.
        sViewsWithIds.put(R.id.root, 16);
        sViewsWithIds.put(R.id.rv_entities_things_to_do, 17);
    }

    // views
    public final RelativeLayout exploreLl;
    public final RelativeLayout exploreLll;
    public final TextView exploreTextThingsToDo;
    public final LinearLayout generThingsToDo;
    public final LinearLayout generThingsToDoCategories;
    public final LinearLayout hintText;
    public final ImageView icon;
    public final LinearLayout llThingsToDoCategories;
    public final LinearLayout newTagsForThingsToDo;
    public final RelativeLayout rlParentOfGenre;
    public final ProgressLayout rootProgress;
    public final EndlessRecyclerView rvEntitiesThingsToDo;
    public final RecyclerView rvSubEntities;
    public final EditText search;
    public final ToolbarBinding includedToolbar;
    public final TextView tvLabelTags;
    public final TextView tvThingsToDoCategories;
    private final RelativeLayout rootLayout;
    /**
     * Starts with all bits set. The constructor's invalidateAll sets it to 0x2 before any rebind
     * runs.
     */
    private long dirtyFlags = -1;

    public ThingsToDoListActivityBinding(DataBindingComponent bindingComponent, View view) {
        super(bindingComponent, view, 1);
        // 18 slots: root 0, toolbar 1 and ids 2 to 17, matching the size given to IncludedLayouts
        // above.
        final Object[] bindings = mapBindings(bindingComponent, view, 18, sIncludes, sViewsWithIds);
        this.exploreLl = (RelativeLayout) bindings[3];
        this.exploreLll = (RelativeLayout) bindings[2];
        this.exploreTextThingsToDo = (TextView) bindings[5];
        this.generThingsToDo = (LinearLayout) bindings[6];
        this.generThingsToDoCategories = (LinearLayout) bindings[7];
        this.hintText = (LinearLayout) bindings[9];
        this.icon = (ImageView) bindings[10];
        this.llThingsToDoCategories = (LinearLayout) bindings[14];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.newTagsForThingsToDo = (LinearLayout) bindings[12];
        this.rlParentOfGenre = (RelativeLayout) bindings[4];
        this.rootProgress = (ProgressLayout) bindings[16];
        this.rvEntitiesThingsToDo = (EndlessRecyclerView) bindings[17];
        this.rvSubEntities = (RecyclerView) bindings[8];
        this.search = (EditText) bindings[11];
        this.includedToolbar = (ToolbarBinding) bindings[1];
        // Makes the toolbar a child of this binding, so the invalidateAll below and later execute
        // passes cover it.
        setContainedBinding(this.includedToolbar);
        this.tvLabelTags = (TextView) bindings[13];
        this.tvThingsToDoCategories = (TextView) bindings[15];
        setRootTag(view);
        invalidateAll();
    }

    public static ThingsToDoListActivityBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects roots tagged for any other layout, or untagged, before the slot casts can fail.
        if (!"layout/activity_things_to_do_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ThingsToDoListActivityBinding(bindingComponent, view);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Clears this binding's flags under the lock, then executes the toolbar binding in the
        // same pass.
        executeBindingsOn(this.includedToolbar);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        // Marks the toolbar dirty too, then one requestRebind schedules the combined execute pass.
        this.includedToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Example: flags 0 here but toolbar dirty returns true; only when both are clear does it
        // return false.
        if (this.includedToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }
}
