/*
 * Wraps the mall-guide detail header layout: a map pager with prev/next arrows and a page
 * indicator, title, category, address and rating texts, a description view, and bookmark, share
 * and direction controls. The constructor pulls all 24 views out of one array built by
 * mapBindings, casts each one to its widget type, and then requests a first rebind through
 * invalidateAll. The class binds no variables. The dirty flag, guarded by synchronizing on this,
 * is the only state that executeBindings, invalidateAll and hasPendingBindings share.
 */
package com.jaltenix.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.phdmobi.timescity.R;
import com.viewpagerindicator.CirclePageIndicator;
import com.jaltenix.android.ui.widgets.CustomLikeButton;
import com.jaltenix.android.ui.widgets.HtmlJsonView;
import com.jaltenix.android.ui.widgets.ProgressLayout;
import com.jaltenix.android.ui.widgets.WhatsHotImageView;

public class MallGuideDetailHeaderBinding extends BaseBinding {

    private static final IncludedLayouts sIncludes = null;
    /**
     * Twenty-three ids, numbered 1 to 23. Each number is the index that the constructor later
     * reads for that view, and slot 0 belongs to the root LinearLayout.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.viewPager_mall_map, 1);
        sViewsWithIds.put(R.id.iv_prev_btn, 2);
        sViewsWithIds.put(R.id.iv_next_btn, 3);
        sViewsWithIds.put(R.id.gradient, 4);
        sViewsWithIds.put(R.id.dummy_view, 5);
        sViewsWithIds.put(R.id.indicator, 6);
        sViewsWithIds.put(R.id.ll_mall_map_loc_parent, 7);
        sViewsWithIds.put(R.id.ll_mall_map_loc_child, 8);
        sViewsWithIds.put(R.id.tv_mall_map_sub_category, 9);
        sViewsWithIds.put(R.id.tv_mall_map_title, 10);
        sViewsWithIds.put(R.id.rl_mall_map_location, 11);
        sViewsWithIds.put(R.id.iv_location_icon, 12);
        sViewsWithIds.put(R.id.tv_mall__address, 13);
        sViewsWithIds.put(R.id.tv_mall_map_rating, 14);
        sViewsWithIds.put(R.id.mall_map_progressLayout, 15);
        sViewsWithIds.put(R.id.tv_mall_map_description, 16);
        sViewsWithIds.put(R.id.view_mall_map_start, 17);
        sViewsWithIds.put(R.id.ll_mall_map_parent, 18);
        sViewsWithIds.put(R.id.iv_mall_map_location_map, 19);
        sViewsWithIds.put(R.id.tv_mall_map_direction, 20);
        sViewsWithIds.put(R.id.iv_bookmark_mall_map_detail, 21);
        sViewsWithIds.put(R.id.iv_share_mall_map_detail, 22);
        sViewsWithIds.put(R.id.view_mall_map_end, 23);
    }

    public final View dummyView;
    public final View gradientView;
    public final CirclePageIndicator indicator;
    public final CustomLikeButton bookmarkButton;
    public final ImageView locationIcon;
    public final WhatsHotImageView locationMapImage;
    public final ImageView nextButton;
    public final ImageView prevButton;
    public final ImageView shareButton;
    public final LinearLayout rootLayout;
    public final RelativeLayout locationChildLayout;
    public final LinearLayout locationParentLayout;
    public final LinearLayout parentLayout;
    public final ProgressLayout progressLayout;
    public final RelativeLayout locationLayout;
    public final TextView addressText;
    public final HtmlJsonView descriptionText;
    public final TextView directionText;
    public final TextView ratingText;
    public final TextView subCategoryText;
    public final TextView titleText;
    public final View endView;
    public final View startView;
    public final ViewPager viewPager;
    /**
     * Non-zero means a rebind is still owed. The initial -1 makes a new instance report pending
     * work even before invalidateAll sets it to 1.
     */
    private long mDirtyFlags = -1;

    public MallGuideDetailHeaderBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The size 24 covers the root at index 0 plus the 23 registered ids. A wrong count would
        // leave too few slots for the highest index.
        final Object[] bindings = mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds);
        this.dummyView = (View) bindings[5];
        this.gradientView = (View) bindings[4];
        this.indicator = (CirclePageIndicator) bindings[6];
        this.bookmarkButton = (CustomLikeButton) bindings[21];
        this.locationIcon = (ImageView) bindings[12];
        this.locationMapImage = (WhatsHotImageView) bindings[19];
        this.nextButton = (ImageView) bindings[3];
        this.prevButton = (ImageView) bindings[2];
        this.shareButton = (ImageView) bindings[22];
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the layout-name tag on the root, the same kind of tag that bind() matches, once
        // the views have been mapped.
        this.rootLayout.setTag(null);
        this.locationChildLayout = (RelativeLayout) bindings[8];
        this.locationParentLayout = (LinearLayout) bindings[7];
        this.parentLayout = (LinearLayout) bindings[18];
        this.progressLayout = (ProgressLayout) bindings[15];
        this.locationLayout = (RelativeLayout) bindings[11];
        this.addressText = (TextView) bindings[13];
        this.descriptionText = (HtmlJsonView) bindings[16];
        this.directionText = (TextView) bindings[20];
        this.ratingText = (TextView) bindings[14];
        this.subCategoryText = (TextView) bindings[9];
        this.titleText = (TextView) bindings[10];
        this.endView = (View) bindings[23];
        this.startView = (View) bindings[17];
        this.viewPager = (ViewPager) bindings[1];
        setRootTag(root);
        // Runs last, after every final field is assigned, so any rebind it schedules sees a fully
        // built object.
        invalidateAll();
    }

    public static MallGuideDetailHeaderBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a view whose tag equals this exact layout marker is accepted. Any other tag,
        // including null, falls through to the RuntimeException below.
        if ("layout/custom_mall_guide_detail_header_0".equals(view.getTag())) {
            return new MallGuideDetailHeaderBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    protected void executeBindings() {
        // The flag is read and then reset inside the lock, so a concurrent invalidateAll either
        // lands before the reset or leaves its 1 behind for the next pass.
        synchronized (this) {
            long dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        // The flag is set under the lock, but requestRebind is called after the lock is released.
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any non-zero value counts as pending, whether it is the initial -1 or the 1 set by
            // invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

}
