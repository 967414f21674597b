/*
 * Collects the twenty-one views of one inflated layout into typed final fields: title, genre,
 * location, date and timing text, a main image and two cover images, share and bookmark buttons,
 * and category views. The static block fills viewIdMap once for the class. The constructor passes
 * that map to mapBindings, which walks the view tree and returns an array whose slots follow the
 * map, with the root at slot 0; each field is then cast from its slot. No data is bound to the
 * views: dirtyFlags only records whether a rebind is pending, and invalidateAll,
 * hasPendingBindings and executeBindings all read or write it under the instance lock.
 */
package com.jaltenix.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.phdmobi.timescity.R;
import com.jaltenix.android.ui.widgets.CustomLikeButton;

public class BigStoryThingsToDoBinding extends BaseBinding {

    /**
     * Null tells mapBindings there are no included sub-layouts to bind.
     */
    private static final IncludedLayouts includedLayouts = null;

    private static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(R.id.ll_things_to_do_info, 1);
        viewIdMap.put(R.id.tv_things_to_do_genre, 2);
        viewIdMap.put(R.id.tv_things_to_do_title, 3);
        viewIdMap.put(R.id.list_item_container, 4);
        viewIdMap.put(R.id.iv_story_image, 5);
        viewIdMap.put(R.id.double_img_container, 6);
        viewIdMap.put(R.id.cover_img1, 7);
        viewIdMap.put(R.id.iv_cover_img1, 8);
        viewIdMap.put(R.id.cover_img2, 9);
        viewIdMap.put(R.id.iv_cover_img2, 10);
        viewIdMap.put(R.id.tv_event_date, 11);
        viewIdMap.put(R.id.tv_things_to_do_location, 12);
        viewIdMap.put(R.id.rl_open_today_timing_layout, 13);
        viewIdMap.put(R.id.tv_open_today, 14);
        viewIdMap.put(R.id.tv_things_to_do_outlet_timing, 15);
        viewIdMap.put(R.id.fb_share_things_to_do, 16);
        viewIdMap.put(R.id.iv_bookmark_things_to_do, 17);
        viewIdMap.put(R.id.ll_tabs_for_things_to_do, 18);
        viewIdMap.put(R.id.ll_things_to_do_catagories, 19);
        viewIdMap.put(R.id.tv_thing_to_do_catagories, 20);
    }


    public final android.support.v7.widget.CardView coverImg1;

    public final android.support.v7.widget.CardView coverImg2;

    public final android.widget.LinearLayout doubleImgContainer;

    public final android.widget.ImageView fbShareButton;

    public final CustomLikeButton bookmarkButton;

    public final com.jaltenix.android.ui.widgets.WhatsHotImageView coverImage1;

    public final com.jaltenix.android.ui.widgets.WhatsHotImageView coverImage2;

    public final com.jaltenix.android.ui.widgets.WhatsHotImageView storyImage;

    public final android.support.v7.widget.CardView listItemContainer;

    public final android.widget.LinearLayout tabsLayout;

    public final android.widget.LinearLayout categoriesLayout;

    public final android.widget.LinearLayout infoLayout;

    public final android.widget.LinearLayout rootLayout;

    public final android.widget.RelativeLayout openTodayLayout;

    public final android.widget.TextView eventDateText;

    public final android.widget.TextView openTodayText;

    public final android.widget.TextView thingToDoCategoriesText;

    public final android.widget.TextView thingToDoGenreText;

    public final android.widget.TextView thingToDoLocationText;

    public final android.widget.TextView outletTimingText;

    public final android.widget.TextView thingToDoTitleText;
    /**
     * Starts at -1, with every bit set, so the binding already counts as pending before the
     * constructor's invalidateAll narrows it to 1.
     */
    private long dirtyFlags = -1L;

    public BigStoryThingsToDoBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The size 21 is the highest slot in viewIdMap, 20, plus one for the root at slot 0; a new
        // id given slot 21 needs this count raised as well.
        final Object[] bindings = mapBindings(bindingComponent, root, 21, includedLayouts, viewIdMap);
        // A field is tied to its view only by slot index: coverImg1 reads slot 7, the cover_img1
        // entry. If a view of another class sits at that slot, the cast throws ClassCastException
        // during construction.
        this.coverImg1 = (android.support.v7.widget.CardView) bindings[7];
        this.coverImg2 = (android.support.v7.widget.CardView) bindings[9];
        this.doubleImgContainer = (android.widget.LinearLayout) bindings[6];
        this.fbShareButton = (android.widget.ImageView) bindings[16];
        this.bookmarkButton = (com.jaltenix.android.ui.widgets.CustomLikeButton) bindings[17];
        this.coverImage1 = (com.jaltenix.android.ui.widgets.WhatsHotImageView) bindings[8];
        this.coverImage2 = (com.jaltenix.android.ui.widgets.WhatsHotImageView) bindings[10];
        this.storyImage = (com.jaltenix.android.ui.widgets.WhatsHotImageView) bindings[5];
        this.listItemContainer = (android.support.v7.widget.CardView) bindings[4];
        this.tabsLayout = (android.widget.LinearLayout) bindings[18];
        this.categoriesLayout = (android.widget.LinearLayout) bindings[19];
        this.infoLayout = (android.widget.LinearLayout) bindings[1];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clearing the root's layout tag means a later bind on this same view fails the tag check.
        this.rootLayout.setTag(null);
        this.openTodayLayout = (android.widget.RelativeLayout) bindings[13];
        this.eventDateText = (android.widget.TextView) bindings[11];
        this.openTodayText = (android.widget.TextView) bindings[14];
        this.thingToDoCategoriesText = (android.widget.TextView) bindings[20];
        this.thingToDoGenreText = (android.widget.TextView) bindings[2];
        this.thingToDoLocationText = (android.widget.TextView) bindings[12];
        this.outletTimingText = (android.widget.TextView) bindings[15];
        this.thingToDoTitleText = (android.widget.TextView) bindings[3];
        // Stores this binding on the root view so the data binding library can find it again from
        // that view.
        setRootTag(root);
        // Marks the binding dirty and requests a rebind, so executeBindings runs once after
        // construction.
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
    protected void executeBindings() {
        // Resets the pending mark under the lock it shares with invalidateAll and
        // hasPendingBindings. Nothing is written to the views, so after this call
        // hasPendingBindings returns false until the next invalidateAll.
        synchronized (this) {
            long dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    public static BigStoryThingsToDoBinding bind(View view, DataBindingComponent bindingComponent) {
        // Calling equals on the literal means a null tag fails the check and reaches the exception
        // rather than a NullPointerException; a root inflated from another layout carries a
        // different tag and is rejected the same way.
        if (!"layout/big_story_things_to_do_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new BigStoryThingsToDoBinding(bindingComponent, view);
    }

}
