/*
 * Holds direct references to the twenty views of one story card layout plus its root, found once
 * at construction rather than by repeated lookups. bind checks the root's layout tag and then
 * builds the binding. The constructor hands the static id-to-slot table to mapBindings, casts each
 * slot of the returned array into a public field, then tags the root and marks the binding dirty.
 * The dirtyFlags field is the only mutable state; invalidateAll, hasPendingBindings and
 * executeBindings each touch it under the object's lock.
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

public class ActivitiesStoryBinding extends BaseBinding {
    /**
     * Null, so mapBindings is given no included layouts to resolve.
     */
    private static final IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the array that mapBindings returns. Slot 0 is left for the
     * root, which is why the slots run from 1 to 20 and the array has 21 entries.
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
    public final ImageView facebookShare;
    public final TextView genre;
    public final TextView eventDate;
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
     * A nonzero value means a rebind is pending; the three overrides read and write it under
     * synchronized (this).
     */
    private long dirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_activities_n_fitness_info, 1);
        sViewsWithIds.put(R.id.tv_activities_n_fitness_genre, 2);
        sViewsWithIds.put(R.id.tv_activities_n_fitness_title, 3);
        sViewsWithIds.put(R.id.list_item_container, 4);
        sViewsWithIds.put(R.id.iv_story_image, 5);
        sViewsWithIds.put(R.id.double_img_container, 6);
        sViewsWithIds.put(R.id.cover_img1, 7);
        sViewsWithIds.put(R.id.iv_cover_img1, 8);
        sViewsWithIds.put(R.id.cover_img2, 9);
        sViewsWithIds.put(R.id.iv_cover_img2, 10);
        sViewsWithIds.put(R.id.tv_event_date, 11);
        sViewsWithIds.put(R.id.tv_activities_n_fitness_location, 12);
        sViewsWithIds.put(R.id.rl_open_today_timing_layout, 13);
        sViewsWithIds.put(R.id.tv_open_today, 14);
        sViewsWithIds.put(R.id.tv_activities_n_fitness_outlet_timing, 15);
        sViewsWithIds.put(R.id.fb_share_activities_n_fitness, 16);
        sViewsWithIds.put(R.id.iv_bookmark_activities_n_fitness, 17);
        sViewsWithIds.put(R.id.ll_tabs_for_activities_n_fitness, 18);
        sViewsWithIds.put(R.id.ll_activities_n_fitness_catagories, 19);
        sViewsWithIds.put(R.id.tv_activities_n_fitness_catagories, 20);
    }

    public ActivitiesStoryBinding(DataBindingComponent bindingComponent, View view) {
        super(bindingComponent, view, 0);
        this.dirtyFlags = -1;
        // The size 21 must cover slot 20, the highest in sViewsWithIds, plus the root at slot 0.
        Object[] bindings = mapBindings(bindingComponent, view, 21, sIncludes, sViewsWithIds);
        // Each cast takes the view from the slot its id was given in the static block. For
        // example, R.id.cover_img1 was put at 7, so bindings[7] becomes coverImage1Card. A
        // different view type under that id throws ClassCastException here.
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
        // Clears the root's layout marker tag, which bind matched on, before setRootTag attaches
        // this binding to the view.
        this.rootLayout.setTag(null);
        this.tabsLayout = (LinearLayout) bindings[18];
        this.openTodayLayout = (RelativeLayout) bindings[13];
        this.categoriesText = (TextView) bindings[20];
        this.genre = (TextView) bindings[2];
        this.location = (TextView) bindings[12];
        this.outletTiming = (TextView) bindings[15];
        this.title = (TextView) bindings[3];
        this.eventDate = (TextView) bindings[11];
        this.openTodayText = (TextView) bindings[14];
        setRootTag(view);
        // Runs last, so every final field is set before a rebind is requested.
        invalidateAll();
    }

    /**
     * Builds the binding only when the view's tag is exactly the layout marker string. Any other
     * tag, including null, throws; a view tagged null fails with "view tag isn't correct on
     * view:null".
     */
    public static ActivitiesStoryBinding bind(View view, DataBindingComponent bindingComponent) {
        if ("layout/big_story_for_activities_n_fitness_0".equals(view.getTag())) {
            return new ActivitiesStoryBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    protected void executeBindings() {
        // Takes and clears the pending flag under the lock. The class declares no bound variables,
        // so no view is written here and callers set the views through the public fields.
        synchronized (this) {
            long dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        // Sets the flag to 1, replacing the constructor's -1, so hasPendingBindings turns true,
        // then asks for executeBindings to run.
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True from invalidateAll until the next executeBindings resets the flag to 0.
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }
}
