/*
 * Binds the places detail page. Its views are a toolbar with back, title, bookmark and share, the
 * detail list, and a sticky bar with price texts, a second CustomLikeButton, a share image and a
 * call container. The constructor fills sixteen slots from mapBindings through the id map alone,
 * since nothing is included. The dirty flag is the only pending state: invalidateAll sets it,
 * executeBindings clears it under the same lock, and bind rejects views without this layout's tag.
 */
package com.jaltenix.android.databinding;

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
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;

public class ActivityPlacesDetailPageBinding extends BaseBinding {
    private static final IncludedLayouts includes;

    private static final SparseIntArray viewsWithIds;

    public final ImageView ivBack;

    public final CustomLikeButton ivBookmark;

    public final ImageView ivPlacesDetailStickyShare;

    public final ImageView ivShare;

    public final CustomLikeButton ivStickyFav;

    /**
     * Field names differ from their ids: stickyBarLayout comes from ll_places_detail_sticky and
     * stickyPriceLayout from ll_price_parent_res. The price and call texts come from tv_price_key,
     * tv_price_value and tv_sticky_places_detail.
     */
    public final LinearLayout stickyBarLayout;

    public final LinearLayout llPlacesDetailStickyCallParent;

    public final LinearLayout llPlacesDetailStickyChild;

    public final LinearLayout stickyPriceLayout;

    public final EndlessRecyclerView placesDetailRv;

    public final RelativeLayout toolbar;

    public final TextView toolbarTitle;

    public final TextView stickyPriceKey;

    public final TextView stickyPriceValue;

    public final TextView stickyCallText;

    /**
     * Slot 0, the root frame; the only slot not found through viewsWithIds.
     */
    private final FrameLayout rootLayout;

    private long dirtyFlags = -1;

    public ActivityPlacesDetailPageBinding(DataBindingComponent bindingComponent, View rootView) {
        super(bindingComponent, rootView, 0);
        // Sixteen slots for indices 0 to 15.
        final Object[] bindings =
                mapBindings(bindingComponent, rootView, 16, includes, viewsWithIds);
        this.ivBack = (ImageView) bindings[3];
        // Both CustomLikeButton fields come from the id map: slot 5 in the toolbar and slot 12 in
        // the sticky bar.
        this.ivBookmark =
                (CustomLikeButton) bindings[5];
        this.ivPlacesDetailStickyShare = (ImageView) bindings[13];
        this.ivShare = (ImageView) bindings[6];
        this.ivStickyFav =
                (CustomLikeButton) bindings[12];
        this.stickyBarLayout = (LinearLayout) bindings[7];
        this.llPlacesDetailStickyCallParent = (LinearLayout) bindings[14];
        this.llPlacesDetailStickyChild = (LinearLayout) bindings[11];
        this.stickyPriceLayout = (LinearLayout) bindings[8];
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.placesDetailRv = (EndlessRecyclerView) bindings[1];
        this.toolbar = (RelativeLayout) bindings[2];
        this.toolbarTitle = (TextView) bindings[4];
        this.stickyPriceKey = (TextView) bindings[9];
        this.stickyPriceValue = (TextView) bindings[10];
        this.stickyCallText = (TextView) bindings[15];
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
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only bit this binding uses.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

    }

    public static ActivityPlacesDetailPageBinding bind(View view, DataBindingComponent bindingComponent) {
        // Matches the root view's tag exactly; anything else, null included, throws with the tag
        // shown.
        if ("layout/activity_places_detail_page_0".equals(view.getTag())) {
            return new ActivityPlacesDetailPageBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }


    static {
        includes = null;
        viewsWithIds = new SparseIntArray();
        // Each slot number here must match the index cast in the constructor, e.g. iv_sticky_fav
        // is 12 and is read as bindings[12] into ivStickyFav.
        viewsWithIds.put(R.id.places_detail_rv, 1);
        viewsWithIds.put(R.id.toolbar, 2);
        viewsWithIds.put(R.id.iv_back, 3);
        viewsWithIds.put(R.id.toolbar_title, 4);
        viewsWithIds.put(R.id.iv_bookmark, 5);
        viewsWithIds.put(R.id.iv_share, 6);
        viewsWithIds.put(R.id.ll_places_detail_sticky, 7);
        viewsWithIds.put(R.id.ll_price_parent_res, 8);
        viewsWithIds.put(R.id.tv_price_key, 9);
        viewsWithIds.put(R.id.tv_price_value, 10);
        viewsWithIds.put(R.id.ll_places_detail_sticky_child, 11);
        viewsWithIds.put(R.id.iv_sticky_fav, 12);
        viewsWithIds.put(R.id.iv_places_detail_sticky_share, 13);
        viewsWithIds.put(R.id.ll_places_detail_sticky_call_parent, 14);
        viewsWithIds.put(R.id.tv_sticky_places_detail, 15);
    }

}
