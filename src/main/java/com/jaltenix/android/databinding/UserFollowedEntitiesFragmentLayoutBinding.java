/*
 * Collects a LinearLayout root, a RelativeLayout toolbar with its title and divider, a TabLayout
 * and a ViewPager from one layout. Five ids fill slots 1 to 5, and the constructor maps six slots
 * and casts each into a field. The root field is private and the rest are public. The dirty flag
 * is set by invalidateAll, cleared by executeBindings and tested by hasPendingBindings, each under
 * the instance lock.
 */
package com.jaltenix.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * A Data Binding Holder
 */
public class UserFollowedEntitiesFragmentLayoutBinding extends BaseBinding {

    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;
    private long dirtyFlags = -1L;
    /**
     * Private, so outside code cannot reach the root through this field.
     */
    private final LinearLayout root;
    public final TabLayout tabs;
    public final RelativeLayout toolbar;
    public final View toolbarDivider;
    public final TextView toolbarTitle;
    public final ViewPager viewPager;

    static {
        includes = null;
        viewsWithIds = new SparseIntArray();
        // The toolbar container takes slot 1, ahead of its title at 2 and its divider at 3.
        viewsWithIds.put(com.phdmobi.timescity.R.id.toolbar, 1);
        viewsWithIds.put(com.phdmobi.timescity.R.id.toolbar_title, 2);
        viewsWithIds.put(com.phdmobi.timescity.R.id.toolbar_divider, 3);
        // The tabs take slot 4 and the pager takes slot 5.
        viewsWithIds.put(com.phdmobi.timescity.R.id.tabs, 4);
        viewsWithIds.put(com.phdmobi.timescity.R.id.view_pager, 5);
    }

    public UserFollowedEntitiesFragmentLayoutBinding(DataBindingComponent bindingComponent, View v) {
        super(bindingComponent, v, 0);
        // Six slots: the root plus the five mapped ids.
        Object[] views = mapBindings(bindingComponent, v, 6, includes, viewsWithIds);
        this.root = (LinearLayout) views[0];
        this.root.setTag(null);
        // The view at tabs must be a TabLayout, or this cast throws.
        this.tabs = (TabLayout) views[4];
        this.toolbar = (RelativeLayout) views[1];
        // Cast to plain View, so the divider can be any widget type.
        this.toolbarDivider = (View) views[3];
        this.toolbarTitle = (TextView) views[2];
        // The last slot, index 5, must hold a ViewPager.
        this.viewPager = (ViewPager) views[5];
        setRootTag(v);
        invalidateAll();
    }

    public static UserFollowedEntitiesFragmentLayoutBinding bind(View view, DataBindingComponent bindingComponent) {
        Object tag = view.getTag();
        // Compares against this layout's tag string; any other tag, or none, raises a
        // RuntimeException.
        if (!"layout/user_followed_entities_fragment_layout_0".equals(tag)) {
            throw new RuntimeException("view tag isn't correct on view:" + tag);
        }
        return new UserFollowedEntitiesFragmentLayoutBinding(bindingComponent, view);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The lock makes capturing and zeroing the flags one step.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // the layout binds no expressions, so only the flags are cleared
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 1, replacing the initial all-ones value set at field initialisation.
            this.dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Returns true until a pass has run.
            return this.dirtyFlags != 0;
        }
    }
}
