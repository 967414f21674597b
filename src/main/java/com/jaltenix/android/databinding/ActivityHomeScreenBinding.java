/*
 * Exposes the views of a home screen: a content container and a bottom bar of three tabs, each tab
 * a LinearLayout holding an icon and a label, plus a divider and a shadow view. There are no
 * includes and no data variables, so invalidateAll() only sets dirtyFlags to 0x1L and requests a
 * rebind, executeBindings() only resets it to 0, and hasPendingBindings() reports whether it is
 * nonzero. The constructor fills every field from the mapped slots before its closing
 * invalidateAll().
 */
package com.jaltenix.android.databinding;

import android.view.View;

/**
 * Binds the home screen with 14 slots: the root at 0 and thirteen id-mapped views. The root is a
 * public field.
 */
public class ActivityHomeScreenBinding extends BaseBinding {
    /**
     * Fields are declared in a different order from their slots, so match a field to its view by
     * the index read in the constructor, not by its position in this list.
     */
    public final android.widget.LinearLayout  bottomFrame;
    public final android.widget.FrameLayout  container;
    public final android.view.View  dividerBottomNav;
    public final android.widget.LinearLayout  exploreView;
    public final android.widget.LinearLayout  homeView;
    public final android.widget.ImageView  exploreIcon;
    public final android.widget.ImageView  homeIcon;
    public final android.widget.ImageView  profileIcon;
    public final android.widget.LinearLayout  profileView;
    // views
    public final android.widget.RelativeLayout rootLayout;
    public final android.view.View shadowBottomNav;
    public final android.widget.TextView exploreLabel;
    public final android.widget.TextView homeLabel;
    public final android.widget.TextView profileLabel;

    public ActivityHomeScreenBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The 14 slots follow sViewsWithIds: 1 is the container and 2 the bottom frame, then each
        // tab takes three consecutive slots as view, icon and label, so home uses 3 to 5, explore
        // 6 to 8 and profile 9 to 11, with the divider at 12 and the shadow at 13.
        final Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.bottomFrame = (android.widget.LinearLayout) bindings[2];
        this.container = (android.widget.FrameLayout) bindings[1];
        this.dividerBottomNav = (android.view.View) bindings[12];
        this.exploreView = (android.widget.LinearLayout) bindings[6];
        this.homeView = (android.widget.LinearLayout) bindings[3];
        this.exploreIcon = (android.widget.ImageView) bindings[7];
        this.homeIcon = (android.widget.ImageView) bindings[4];
        this.profileIcon = (android.widget.ImageView) bindings[10];
        this.profileView = (android.widget.LinearLayout) bindings[9];
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.shadowBottomNav = (android.view.View) bindings[13];
        this.exploreLabel = (android.widget.TextView) bindings[8];
        this.homeLabel = (android.widget.TextView) bindings[5];
        this.profileLabel = (android.widget.TextView) bindings[11];
        setRootTag(root);
        invalidateAll();
    }
    /**
     * Zero means no pending bindings; any nonzero value, including the -1 start, makes
     * hasPendingBindings() return true.
     */
    private long dirtyFlags = -1;
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.phdmobi.timescity.R.id.container, 1);
        sViewsWithIds.put(com.phdmobi.timescity.R.id.bottom_frame, 2);
        sViewsWithIds.put(com.phdmobi.timescity.R.id.home_view, 3);
        sViewsWithIds.put(com.phdmobi.timescity.R.id.iv_home_view, 4);
        sViewsWithIds.put(com.phdmobi.timescity.R.id.tv_home_view, 5);
        sViewsWithIds.put(com.phdmobi.timescity.R.id.explore_view, 6);
        sViewsWithIds.put(com.phdmobi.timescity.R.id.iv_explore_view, 7);
        sViewsWithIds.put(com.phdmobi.timescity.R.id.tv_explore_view, 8);
        sViewsWithIds.put(com.phdmobi.timescity.R.id.profile_view, 9);
        sViewsWithIds.put(com.phdmobi.timescity.R.id.iv_profile_view, 10);
        sViewsWithIds.put(com.phdmobi.timescity.R.id.tv_profile_view, 11);
        sViewsWithIds.put(com.phdmobi.timescity.R.id.divider_bottom_nav, 12);
        sViewsWithIds.put(com.phdmobi.timescity.R.id.shadow_bottom_nav, 13);
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                this.dirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    public static ActivityHomeScreenBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Rejects any view whose tag is not exactly this string, including an untagged view, with
        // a RuntimeException naming the tag found.
        if (!"layout/activity_home_screen_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityHomeScreenBinding(bindingComponent, view);
    }
}
