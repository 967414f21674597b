/*
 * Binds the search screen layout. The constructor walks the inflated view tree once through
 * mapBindings, casts each slot of the returned array into a public final field, and registers
 * itself on the root view. The static bind factory accepts only a root tagged for this layout
 * before running the constructor. The only state is dirtyFlags: invalidateAll sets it,
 * hasPendingBindings reads it and executeBindings clears it, each under the binding's own lock.
 */
package com.jaltenix.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.phdmobi.timescity.R;
import com.jaltenix.android.ui.widgets.CustomTabLayout;

public class SearchActivityBinding extends BaseBinding {

    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps layout view ids to slots in the array that mapBindings returns. Slot 0 is taken by the
     * layout's root, so the ids start at 1. A view only gets a field if its id is listed here, and
     * renumbering a slot means changing the matching cast in the constructor.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.root, 1);
        sViewsWithIds.put(R.id.view_pager, 2);
        sViewsWithIds.put(R.id.app_bar, 3);
        sViewsWithIds.put(R.id.collapse_toolbar, 4);
        sViewsWithIds.put(R.id.toolbar, 5);
        sViewsWithIds.put(R.id.iv_back, 6);
        sViewsWithIds.put(R.id.edit_query_contaniner, 7);
        sViewsWithIds.put(R.id.et_search_box, 8);
        sViewsWithIds.put(R.id.iv_clear_icon, 9);
        sViewsWithIds.put(R.id.tv_cancel, 10);
        sViewsWithIds.put(R.id.divider, 11);
        sViewsWithIds.put(R.id.tabs, 12);
        sViewsWithIds.put(R.id.search_history_container, 13);
        sViewsWithIds.put(R.id.tv_recent, 14);
        sViewsWithIds.put(R.id.tv_clear, 15);
        sViewsWithIds.put(R.id.iv_clear_history, 16);
        sViewsWithIds.put(R.id.ll_history_items, 17);
    }
    // views
    public final AppBarLayout appBar;
    public final CollapsingToolbarLayout collapseToolbar;
    public final View divider;
    public final LinearLayout editQueryContainer;
    public final EditText etSearchBox;
    public final ImageView ivBack;
    public final ImageView ivClearHistory;
    public final ImageView ivClearIcon;
    public final LinearLayout llHistoryItems;
    /**
     * Filled from slot 1, the view with id root. That is not the layout's outer view, which goes
     * to rootLayout from slot 0.
     */
    public final CoordinatorLayout coordinatorRoot;
    public final LinearLayout searchHistoryContainer;
    public final CustomTabLayout tabs;
    public final LinearLayout toolbar;
    public final TextView tvCancel;
    public final TextView tvClear;
    public final TextView tvRecent;
    public final ViewPager viewPager;
    private final RelativeLayout rootLayout;
    /**
     * Starts with every bit set. The constructor's invalidateAll replaces this with 0x1, so a new
     * binding reports pending work until executeBindings runs.
     */
    private long dirtyFlags = -1;

    public SearchActivityBinding(DataBindingComponent bindingComponent, View view) {
        super(bindingComponent, view, 0);
        // Length 18 covers slot 0 plus the 17 id slots 1 to 17; a smaller length would leave the
        // highest slots out. sIncludes is null because this layout embeds no other binding layout.
        final Object[] bindings = mapBindings(bindingComponent, view, 18, sIncludes, sViewsWithIds);
        this.appBar = (AppBarLayout) bindings[3];
        this.collapseToolbar = (CollapsingToolbarLayout) bindings[4];
        this.divider = (View) bindings[11];
        this.editQueryContainer = (LinearLayout) bindings[7];
        this.etSearchBox = (EditText) bindings[8];
        this.ivBack = (ImageView) bindings[6];
        this.ivClearHistory = (ImageView) bindings[16];
        this.ivClearIcon = (ImageView) bindings[9];
        this.llHistoryItems = (LinearLayout) bindings[17];
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the root's tag after mapping has read it. setRootTag then links this binding to
        // the root view, and invalidateAll schedules the first rebind through requestRebind.
        this.rootLayout.setTag(null);
        this.coordinatorRoot = (CoordinatorLayout) bindings[1];
        this.searchHistoryContainer = (LinearLayout) bindings[13];
        this.tabs = (CustomTabLayout) bindings[12];
        this.toolbar = (LinearLayout) bindings[5];
        this.tvCancel = (TextView) bindings[10];
        this.tvClear = (TextView) bindings[15];
        this.tvRecent = (TextView) bindings[14];
        this.viewPager = (ViewPager) bindings[2];
        setRootTag(view);
        invalidateAll();
    }

    public static SearchActivityBinding bind(View view, DataBindingComponent bindingComponent) {
        // A root with no tag, or with another layout's tag, throws here, so a view inflated from a
        // different layout never reaches the slot casts. For a null tag the message ends in null.
        if (!"layout/activity_search_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SearchActivityBinding(bindingComponent, view);
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags inside the lock, so a concurrent invalidateAll is either
        // seen now or left set for the next pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value marks the binding dirty. requestRebind is called outside the lock
            // to schedule executeBindings.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Example: right after construction dirtyFlags is 1, so this returns true. After
            // executeBindings resets it to 0, it returns false until the next invalidateAll.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
}
