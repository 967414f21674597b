/*
 * Gives typed access to the restaurant list layout and an included toolbar binding. The views are
 * explore and genre containers, category texts, a tag area, a search field with hint and icon, a
 * sub-entity list, and the main endless list inside a progress wrapper. An 18-slot array from
 * mapBindings supplies every field: slot 1 comes from the include table and slots 2 to 17 from the
 * id map. The toolbar's pending state is combined with this binding's own dirty flag, and a rebind
 * of this layout also runs the toolbar's.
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

public class ActivityRestaurantListBinding extends BaseBinding {
    /**
     * The single include: the toolbar layout, attached under slot 0 and stored in slot 1.
     */
    private static final IncludedLayouts includes;

    private static final SparseIntArray viewsWithIds;

    public final RelativeLayout exploreLl;

    public final RelativeLayout exploreLll;

    public final TextView exploreTextRestaurant;

    public final LinearLayout generRestaurant;

    public final LinearLayout generRestaurantCatagories;

    public final LinearLayout hintText;

    public final ImageView icon;

    public final LinearLayout llRestaurantCatagories;

    public final LinearLayout newTagsForRestaurant;

    public final RelativeLayout rlParentOfGenre;

    /**
     * Slot 16, separate from the private root layout at slot 0.
     */
    public final ProgressLayout root;

    /**
     * Slot 17, the highest index, which is why the array has 18 slots.
     */
    public final EndlessRecyclerView rvEntitiesRestaurant;

    public final RecyclerView rvSubEntities;

    public final EditText search;

    /**
     * Nested ToolbarBinding from slot 1; its views are reached through it rather than through
     * fields here.
     */
    public final ToolbarBinding toolbar;

    public final TextView tvLabelTags;

    public final TextView tvRestaurantCatagories;

    private final RelativeLayout rootLayout;

    /**
     * Any nonzero value means pending; invalidateAll sets 0x2 in this binding.
     */
    private long dirtyFlags = -1;

    public ActivityRestaurantListBinding(DataBindingComponent bindingComponent, View rootView) {
        super(bindingComponent, rootView, 1);
        final Object[] bindings =
                mapBindings(bindingComponent, rootView, 18, includes, viewsWithIds);
        this.exploreLl = (RelativeLayout) bindings[3];
        this.exploreLll = (RelativeLayout) bindings[2];
        this.exploreTextRestaurant = (TextView) bindings[5];
        this.generRestaurant = (LinearLayout) bindings[6];
        this.generRestaurantCatagories = (LinearLayout) bindings[7];
        this.hintText = (LinearLayout) bindings[9];
        this.icon = (ImageView) bindings[10];
        this.llRestaurantCatagories = (LinearLayout) bindings[14];
        this.rootLayout = (RelativeLayout) bindings[0];
        // The root-slot view's tag is cleared; slot 0 has no id entry to look it up by.
        this.rootLayout.setTag(null);
        this.newTagsForRestaurant = (LinearLayout) bindings[12];
        this.rlParentOfGenre = (RelativeLayout) bindings[4];
        this.root = (ProgressLayout) bindings[16];
        this.rvEntitiesRestaurant = (EndlessRecyclerView) bindings[17];
        this.rvSubEntities = (RecyclerView) bindings[8];
        this.search = (EditText) bindings[11];
        this.toolbar = (ToolbarBinding) bindings[1];
        setContainedBinding(this.toolbar);
        this.tvLabelTags = (TextView) bindings[13];
        this.tvRestaurantCatagories = (TextView) bindings[15];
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
        // Consulted only when this binding's own flag is clear.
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
        // The toolbar is invalidated before the rebind request, so the pass that request schedules
        // covers both.
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        // Delegates to the toolbar so its bindings run in this same pass.
        executeBindingsOn(this.toolbar);
    }

    public static ActivityRestaurantListBinding bind(View view, DataBindingComponent bindingComponent) {
        // Null or any other tag fails the equals check and throws.
        if ("layout/activity_restaurant_list_0".equals(view.getTag())) {
            return new ActivityRestaurantListBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }


    static {
        includes = new IncludedLayouts(18);
        // Arguments: parent slot 0, include name toolbar, target slot 1, layout R.layout.toolbar.
        includes.setIncludes(0
                , new String[]{"toolbar"}
                , new int[]{1}
                , new int[]{R.layout.toolbar});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.explore_lll, 2);
        viewsWithIds.put(R.id.explore_ll, 3);
        viewsWithIds.put(R.id.rl_parent_of_genre, 4);
        viewsWithIds.put(R.id.explore_text_restaurant, 5);
        viewsWithIds.put(R.id.gener_restaurant, 6);
        viewsWithIds.put(R.id.gener_restaurant_catagories, 7);
        viewsWithIds.put(R.id.rv_sub_entities, 8);
        viewsWithIds.put(R.id.hint_text, 9);
        viewsWithIds.put(R.id.icon, 10);
        viewsWithIds.put(R.id.search, 11);
        viewsWithIds.put(R.id.new_tags_for_restaurant, 12);
        viewsWithIds.put(R.id.tv_label_tags, 13);
        viewsWithIds.put(R.id.ll_restaurant_catagories, 14);
        viewsWithIds.put(R.id.tv_restaurant_catagories, 15);
        viewsWithIds.put(R.id.root, 16);
        viewsWithIds.put(R.id.rv_entities_restaurant, 17);
    }

}
