/*
 * Binds the mall-map list layout: an explore header, an included toolbar, a sub-entities list, and
 * a paged entity list inside a progress container. mapBindings fills 8 slots, and the constructor
 * casts them into fields and registers the toolbar binding. Each flag override passes its work on
 * to the toolbar, which holds the only bindings.
 */
package com.jaltenix.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.phdmobi.timescity.R;
import com.jaltenix.android.ui.widgets.EndlessRecyclerView;
import com.jaltenix.android.ui.widgets.ProgressLayout;

public class ActivityMallMapListBinding extends BaseBinding {

    /**
     * Must match the 8 passed to mapBindings: root, toolbar include and six id'd views.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = 
        new ViewDataBinding.IncludedLayouts(8);
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes.setIncludes(0, 
            new String[] {"toolbar"},
            new int[] {1},
            new int[] {R.layout.toolbar});
        sViewsWithIds = new SparseIntArray();
        // The explore header reuses the explore_lll and explore_ll ids of the interest-detail
        // layout but takes explore_text_restaurant for its label.
        sViewsWithIds.put(R.id.explore_lll, 2);
        sViewsWithIds.put(R.id.explore_ll, 3);
        sViewsWithIds.put(R.id.explore_text_restaurant, 4);
        sViewsWithIds.put(R.id.rv_sub_entities, 5);
        sViewsWithIds.put(R.id.root, 6);
        sViewsWithIds.put(R.id.rv_entities_mall_map, 7);
    }
    private long mDirtyFlags = -1L;
    // views
    public final RelativeLayout exploreLl;
    public final RelativeLayout exploreLll;
    public final TextView exploreTextRestaurant;
    private final RelativeLayout rootLayout;
    /**
     * Slot 6 is the view with id root, a ProgressLayout, and the entity list sits in slot 7.
     */
    public final ProgressLayout progressLayout;
    public final EndlessRecyclerView entitiesMallMapRecyclerView;
    public final RecyclerView subEntitiesRecyclerView;
    public final ToolbarBinding toolbar;

    public ActivityMallMapListBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.exploreLl = (RelativeLayout) bindings[3];
        this.exploreLll = (RelativeLayout) bindings[2];
        this.exploreTextRestaurant = (TextView) bindings[4];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.progressLayout = (ProgressLayout) bindings[6];
        this.entitiesMallMapRecyclerView = (EndlessRecyclerView) bindings[7];
        this.subEntitiesRecyclerView = (RecyclerView) bindings[5];
        this.toolbar = (ToolbarBinding) bindings[1];
        // Ties the toolbar binding to this one so it follows this binding's lifecycle.
        setContainedBinding(this.toolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolbar);
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Rejects any view not tagged for this layout, including one already bound, whose tag the
     * constructor cleared.
     */
    public static ActivityMallMapListBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/activity_mall_map_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMallMapListBinding(bindingComponent, view);
    }


}
