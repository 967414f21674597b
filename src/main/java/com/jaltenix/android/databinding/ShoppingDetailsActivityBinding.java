/*
 * Binds the shopping detail layout. Its outer view is a ProgressLayout, and its content is an
 * EndlessRecyclerView under a toolbar and a sticky bar. mapBindings fills 13 slots that the
 * constructor casts into public fields, including two CustomLikeButton views, one in the toolbar
 * and one in the sticky bar. The binding registers itself on the root and keeps only dirtyFlags as
 * state, set by invalidateAll, read by hasPendingBindings and cleared by executeBindings.
 */
package com.jaltenix.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.phdmobi.timescity.R;
import com.jaltenix.android.ui.widgets.CustomLikeButton;
import com.jaltenix.android.ui.widgets.EndlessRecyclerView;
import com.jaltenix.android.ui.widgets.ProgressLayout;

public class ShoppingDetailsActivityBinding extends BaseBinding {

    private static final IncludedLayouts sIncludes = null;
    /**
     * Ids map to slots 1 to 12; slot 0 stays reserved for the root ProgressLayout.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.shopping_detail_parent_layout, 1);
        sViewsWithIds.put(R.id.shopping_detail_rv, 2);
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.iv_back, 4);
        sViewsWithIds.put(R.id.toolbar_title, 5);
        sViewsWithIds.put(R.id.iv_bookmark, 6);
        sViewsWithIds.put(R.id.iv_share, 7);
        sViewsWithIds.put(R.id.ll_shopping_sticky, 8);
        sViewsWithIds.put(R.id.iv_sticky_fav, 9);
        sViewsWithIds.put(R.id.iv_shopping_share, 10);
        sViewsWithIds.put(R.id.ll_sticky_call_parent, 11);
        sViewsWithIds.put(R.id.tv_sticky_shopping, 12);
    }
    // views
    public final ImageView ivBack;
    /**
     * The bookmark and the sticky favourite are CustomLikeButton views, so the casts of slots 6
     * and 9 depend on the layout declaring that widget type there.
     */
    public final CustomLikeButton ivBookmark;
    public final ImageView ivShare;
    public final ImageView ivShoppingShare;
    public final CustomLikeButton ivStickyFav;
    public final LinearLayout llShoppingSticky;
    public final LinearLayout llStickyCallParent;
    public final FrameLayout shoppingDetailParentLayout;
    public final ProgressLayout root;
    public final EndlessRecyclerView shoppingDetailRecycler;
    public final RelativeLayout toolbar;
    public final TextView toolbarTitle;
    public final TextView tvStickyShopping;
    private long dirtyFlags = -1;

    public ShoppingDetailsActivityBinding(DataBindingComponent bindingComponent, View view) {
        super(bindingComponent, view, 0);
        // Length 13 is slot 0 plus the twelve id slots. Moving an id's slot past 12 would need a
        // larger length here.
        final Object[] bindings = mapBindings(bindingComponent, view, 13, sIncludes, sViewsWithIds);
        this.ivBack = (ImageView) bindings[4];
        this.ivBookmark = (CustomLikeButton) bindings[6];
        this.ivShare = (ImageView) bindings[7];
        this.ivShoppingShare = (ImageView) bindings[10];
        this.ivStickyFav = (CustomLikeButton) bindings[9];
        this.llShoppingSticky = (LinearLayout) bindings[8];
        this.llStickyCallParent = (LinearLayout) bindings[11];
        this.shoppingDetailParentLayout = (FrameLayout) bindings[1];
        this.root = (ProgressLayout) bindings[0];
        // Clears the root's tag once mapping is done. setRootTag then links this binding to the
        // view.
        this.root.setTag(null);
        this.shoppingDetailRecycler = (EndlessRecyclerView) bindings[2];
        this.toolbar = (RelativeLayout) bindings[3];
        this.toolbarTitle = (TextView) bindings[5];
        this.tvStickyShopping = (TextView) bindings[12];
        setRootTag(view);
        invalidateAll();
    }

    public static ShoppingDetailsActivityBinding bind(View view, DataBindingComponent bindingComponent) {
        // Guards the casts below: a view whose tag names a different layout, or that has no tag,
        // throws instead.
        if (!"layout/activity_shopping_details_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ShoppingDetailsActivityBinding(bindingComponent, view);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Marks the one dirty bit. requestRebind, called after the lock is released, schedules
            // executeBindings.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
}
