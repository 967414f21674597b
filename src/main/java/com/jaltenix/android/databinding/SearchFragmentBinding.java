/*
 * Holds typed references to the root and the sixteen id-bearing views of the search layout. They
 * are resolved once in the constructor from the slots that mapBindings() fills according to
 * sViewsWithIds. No expressions are bound, so the only state is dirtyFlags, which invalidateAll(),
 * executeBindings() and hasPendingBindings() read and write under the instance lock. Construction
 * ends with invalidateAll(), so a new binding reports pending work and has already requested a
 * rebind. Callers obtain an instance through bind(), which first checks the root view's layout
 * tag.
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

public class SearchFragmentBinding extends BaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes =
            null;
    /**
     * Slots 1 to 16 go to the ids and slot 0 is kept for the root, which is why mapBindings() is
     * asked for 17. A new id needs the next free number and a larger count.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.root, 1);
        sViewsWithIds.put(R.id.view_pager, 2);
        sViewsWithIds.put(R.id.app_bar, 3);
        sViewsWithIds.put(R.id.collapse_toolbar, 4);
        sViewsWithIds.put(R.id.toolbar, 5);
        sViewsWithIds.put(R.id.edit_query_contaniner, 6);
        sViewsWithIds.put(R.id.et_search_box, 7);
        sViewsWithIds.put(R.id.iv_clear_icon, 8);
        sViewsWithIds.put(R.id.tv_cancel, 9);
        sViewsWithIds.put(R.id.divider, 10);
        sViewsWithIds.put(R.id.tabs, 11);
        sViewsWithIds.put(R.id.search_history_container, 12);
        sViewsWithIds.put(R.id.tv_recent, 13);
        sViewsWithIds.put(R.id.tv_clear, 14);
        sViewsWithIds.put(R.id.iv_clear_history, 15);
        sViewsWithIds.put(R.id.ll_history_items, 16);
    }
    public final AppBarLayout appBar;
    public final CollapsingToolbarLayout collapsingToolbar;
    public final View divider;
    public final LinearLayout editQueryContainer;
    public final EditText searchBox;
    public final ImageView clearHistoryButton;
    public final ImageView clearIcon;
    public final LinearLayout historyItems;
    /**
     * Unlike the other fields this one is private, so the root layout is reachable through it only
     * from inside this class.
     */
    private final RelativeLayout rootLayout;
    public final CoordinatorLayout coordinatorLayout;
    public final LinearLayout searchHistoryContainer;
    public final CustomTabLayout tabLayout;
    public final LinearLayout toolbarContainer;
    public final TextView cancelButton;
    public final TextView clearButton;
    public final TextView recentLabel;
    public final ViewPager viewPager;
    // runtime
    private long dirtyFlags = -1;

    public SearchFragmentBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds);
        this.appBar = (AppBarLayout) bindings[3];
        this.collapsingToolbar = (CollapsingToolbarLayout) bindings[4];
        this.divider = (View) bindings[10];
        this.editQueryContainer = (LinearLayout) bindings[6];
        this.searchBox = (EditText) bindings[7];
        this.clearHistoryButton = (ImageView) bindings[15];
        this.clearIcon = (ImageView) bindings[8];
        this.historyItems = (LinearLayout) bindings[16];
        // Slot 0 is the root view passed in, and its layout tag is cleared once mapping is done.
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // The view with id root lands in slot 1 and is distinct from the layout's own root in slot
        // 0.
        this.coordinatorLayout = (CoordinatorLayout) bindings[1];
        this.searchHistoryContainer = (LinearLayout) bindings[12];
        this.tabLayout = (CustomTabLayout) bindings[11];
        // The view with id toolbar is cast to LinearLayout, so the layout must keep that view a
        // LinearLayout.
        this.toolbarContainer = (LinearLayout) bindings[5];
        this.cancelButton = (TextView) bindings[9];
        this.clearButton = (TextView) bindings[14];
        this.recentLabel = (TextView) bindings[13];
        this.viewPager = (ViewPager) bindings[2];
        setRootTag(root);
        // runtime
        invalidateAll();
    }

    public static SearchFragmentBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view tagged for any other layout, or with no tag, falls through to the exception,
        // whose message then shows "null".
        if ("layout/fragment_search_0".equals(view.getTag())) {
            return new SearchFragmentBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    // executes pending bindings: clears the dirty flags
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The read and the reset happen in one locked block, so a invalidateAll() that runs afterwards leaves
        // the flags set instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
    // marks all bindings dirty and requests a rebind
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        // Runs after the lock is released, so the rebind request is not made while this binding's
        // monitor is held.
        requestRebind();
    }

    // reports whether bindings are pending
    @Override
    public boolean hasPendingBindings() {
        // The lock pairs this read with the writes in invalidateAll() and executeBindings(). It
        // returns true from the end of the constructor until the first executeBindings() run.
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
}
