/*
 * Holds typed references to the twenty views of a story card and its public root, located once
 * when the binding is built. bind accepts only a root carrying this layout's marker tag. The
 * constructor passes the static id table to mapBindings, casts each returned slot into a field,
 * clears the root's tag, stores the binding on the view and requests a rebind. dirtyFlags is the
 * only changing state; invalidateAll, executeBindings and hasPendingBindings share it under the
 * object's lock.
 */
package com.jaltenix.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.phdmobi.timescity.R;
import com.jaltenix.android.ui.widgets.CustomLikeButton;
import com.jaltenix.android.ui.widgets.WhatsHotImageView;

public class HotelsStoryBinding extends BaseBinding {
    /**
     * No included layouts are handed to mapBindings.
     */
    private static final IncludedLayouts sIncludes;
    /**
     * Each id gets the slot its view will occupy in the bindings array; the root is absent from
     * the table and takes slot 0.
     */
    private static final SparseIntArray sViewsWithIds;
    public final CustomLikeButton bookmarkButton;
    public final LinearLayout categoriesLayout;
    public final TextView categoriesText;
    public final WhatsHotImageView coverImage1;
    public final CardView coverImage1Card;
    public final WhatsHotImageView coverImage2;
    public final CardView coverImage2Card;
    public final LinearLayout doubleImageContainer;
    public final TextView eventDate;
    public final ImageView facebookShare;
    public final TextView genre;
    public final LinearLayout infoLayout;
    public final CardView listItemContainer;
    public final TextView location;
    public final TextView openTodayText;
    public final RelativeLayout openTodayLayout;
    public final TextView outletTiming;
    public final LinearLayout rootLayout;
    public final WhatsHotImageView storyImage;
    public final LinearLayout tabsLayout;
    public final TextView title;
    /**
     * Starts at -1 in the constructor and becomes 1 in invalidateAll. Both values are nonzero, so
     * the binding reports pending from construction onward.
     */
    private long dirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_hotel_n_getaways_info, 1);
        sViewsWithIds.put(R.id.tv_hotel_n_getaways_genre, 2);
        sViewsWithIds.put(R.id.tv_hotel_n_getaways_title, 3);
        sViewsWithIds.put(R.id.list_item_container, 4);
        sViewsWithIds.put(R.id.iv_story_image, 5);
        sViewsWithIds.put(R.id.double_img_container, 6);
        sViewsWithIds.put(R.id.cover_img1, 7);
        sViewsWithIds.put(R.id.iv_cover_img1, 8);
        sViewsWithIds.put(R.id.cover_img2, 9);
        sViewsWithIds.put(R.id.iv_cover_img2, 10);
        sViewsWithIds.put(R.id.tv_event_date, 11);
        sViewsWithIds.put(R.id.tv_hotel_n_getaways_location, 12);
        sViewsWithIds.put(R.id.rl_open_today_timing_layout, 13);
        sViewsWithIds.put(R.id.tv_open_today, 14);
        sViewsWithIds.put(R.id.tv_hotel_n_getaways_outlet_timing, 15);
        sViewsWithIds.put(R.id.fb_share_hotel_n_getaways, 16);
        sViewsWithIds.put(R.id.iv_bookmark_hotel_n_getaways, 17);
        sViewsWithIds.put(R.id.ll_tabs_for_hotel_n_getaways, 18);
        sViewsWithIds.put(R.id.ll_hotel_n_getaways_catagories, 19);
        sViewsWithIds.put(R.id.tv_hotel_n_getaways_catagories, 20);
    }

    public HotelsStoryBinding(DataBindingComponent bindingComponent, View view) {
        super(bindingComponent, view, 0);
        this.dirtyFlags = -1;
        // 21 entries: 20 mapped ids plus the root. Adding a view to sViewsWithIds as slot 21 means
        // raising this count.
        Object[] bindings = mapBindings(bindingComponent, view, 21, sIncludes, sViewsWithIds);
        // Field order here differs from slot order, and only the index matters. For example,
        // eventDate reads slot 11 because R.id.tv_event_date was put there.
        this.coverImage1Card = (CardView) bindings[7];
        this.coverImage2Card = (CardView) bindings[9];
        this.doubleImageContainer = (LinearLayout) bindings[6];
        this.facebookShare = (ImageView) bindings[16];
        this.bookmarkButton = (CustomLikeButton) bindings[17];
        this.coverImage1 = (WhatsHotImageView) bindings[8];
        this.coverImage2 = (WhatsHotImageView) bindings[10];
        this.storyImage = (WhatsHotImageView) bindings[5];
        this.listItemContainer = (CardView) bindings[4];
        this.categoriesLayout = (LinearLayout) bindings[19];
        this.infoLayout = (LinearLayout) bindings[1];
        this.rootLayout = (LinearLayout) bindings[0];
        // Drops the marker tag that bind compared, before setRootTag stores this binding on the
        // root.
        this.rootLayout.setTag(null);
        this.tabsLayout = (LinearLayout) bindings[18];
        this.openTodayLayout = (RelativeLayout) bindings[13];
        this.eventDate = (TextView) bindings[11];
        this.categoriesText = (TextView) bindings[20];
        this.genre = (TextView) bindings[2];
        this.location = (TextView) bindings[12];
        this.outletTiming = (TextView) bindings[15];
        this.title = (TextView) bindings[3];
        this.openTodayText = (TextView) bindings[14];
        setRootTag(view);
        // Requests the first rebind only after every field and the root tag are in place.
        invalidateAll();
    }

    /**
     * Exact string match on the tag. A null tag or another layout's marker throws a
     * RuntimeException carrying the tag.
     */
    public static HotelsStoryBinding bind(View view, DataBindingComponent bindingComponent) {
        if ("layout/big_story_for_hotels_n_getaways_0".equals(view.getTag())) {
            return new HotelsStoryBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    protected void executeBindings() {
        // Reads and zeroes the flag under the same lock as the other overrides. The class has no
        // bound variables, so no view is updated.
        synchronized (this) {
            long dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        // Any nonzero value marks the binding pending; 1 is written before requestRebind so the
        // state is already set when the rebind runs.
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // False only after executeBindings has reset the flag to 0 and no invalidateAll has
        // followed.
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }
}
