/*
 * Exposes the views of an event card as final fields: a genre row and text, a title, a card
 * container, a story image, a two-image row of cards with their images, date, location and
 * date-range texts, a share button and a bookmark button. The constructor maps sixteen slots by
 * view ID, clears the root's marker tag and invalidates. No values are bound, so each pass only
 * resets the dirty flag, and hasPendingBindings reflects that flag alone. Content, images and
 * click handling are applied by callers through these fields.
 */
package com.jaltenix.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.phdmobi.timescity.R;
import com.jaltenix.android.ui.widgets.CustomLikeButton;
import com.jaltenix.android.ui.widgets.WhatsHotImageView;

public class EventBigCardBinding extends BaseBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 1 to 15 come from these IDs in the order they are put; slot 0 is the root.
     */
    private static final SparseIntArray sViewsWithIds;
    public final CardView coverImageOne;
    public final CardView coverImageTwo;
    public final LinearLayout doubleImageContainer;
    public final TextView eventGenreText;
    public final LinearLayout rootLayout;
    public final ImageView facebookShareButton;
    public final CustomLikeButton bookmarkButton;
    public final WhatsHotImageView coverOneImage;
    public final WhatsHotImageView coverTwoImage;
    public final WhatsHotImageView storyImage;
    public final CardView listItemContainer;
    public final LinearLayout genreInfoContainer;
    public final TextView eventDateText;
    public final TextView eventDateRangeText;
    public final TextView eventLocationText;
    public final TextView eventTitleText;
    /**
     * -1 until the constructor's invalidateAll sets it to 1; zero means no pass is pending.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        // The genre row, the genre text and the title take slots 1 to 3.
        sViewsWithIds.put(R.id.ll_genre_info, 1);
        sViewsWithIds.put(R.id.explore_event_genre, 2);
        sViewsWithIds.put(R.id.tv_event_title, 3);
        // The card container takes slot 4, the story image 5 and the two-image row 6; slots 7 to
        // 10 alternate a CardView with its image.
        sViewsWithIds.put(R.id.list_item_container, 4);
        sViewsWithIds.put(R.id.iv_story_image, 5);
        sViewsWithIds.put(R.id.double_img_container, 6);
        sViewsWithIds.put(R.id.cover_img1, 7);
        sViewsWithIds.put(R.id.iv_cover_img1, 8);
        sViewsWithIds.put(R.id.cover_img2, 9);
        sViewsWithIds.put(R.id.iv_cover_img2, 10);
        // Slots 11 to 13 are the date, location and date-range texts, and slots 14 and 15 are the
        // share and bookmark buttons.
        sViewsWithIds.put(R.id.tv_event_date, 11);
        sViewsWithIds.put(R.id.tv_event_location, 12);
        sViewsWithIds.put(R.id.tv_event_date_to_date, 13);
        sViewsWithIds.put(R.id.fb_share, 14);
        sViewsWithIds.put(R.id.iv_bookmark, 15);
    }

    public EventBigCardBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Count 16 is the highest slot (15) plus one; a new ID needs slot 16 and a count of 17.
        Object[] bindings = mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds);
        // The two CardView fields use slots 7 and 9, while their images use slots 8 and 10.
        this.coverImageOne = ((CardView) bindings[7]);
        this.coverImageTwo = ((CardView) bindings[9]);
        this.doubleImageContainer = ((LinearLayout) bindings[6]);
        this.eventGenreText = ((TextView) bindings[2]);
        this.rootLayout = ((LinearLayout) bindings[0]);
        // The root loses its marker tag here, so bind rejects this view afterwards.
        this.rootLayout.setTag(null);
        this.facebookShareButton = ((ImageView) bindings[14]);
        // The bookmark button is a CustomLikeButton, and the cast must match the layout's widget
        // at that ID or construction throws.
        this.bookmarkButton = ((CustomLikeButton) bindings[15]);
        this.coverOneImage = ((WhatsHotImageView) bindings[8]);
        this.coverTwoImage = ((WhatsHotImageView) bindings[10]);
        this.storyImage = ((WhatsHotImageView) bindings[5]);
        this.listItemContainer = ((CardView) bindings[4]);
        this.genreInfoContainer = ((LinearLayout) bindings[1]);
        this.eventDateText = ((TextView) bindings[11]);
        this.eventDateRangeText = ((TextView) bindings[13]);
        this.eventLocationText = ((TextView) bindings[12]);
        this.eventTitleText = ((TextView) bindings[3]);
        setRootTag(root);
        // invalidateAll comes last, so the first requested pass sees every field set.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            // Resetting the flag is the whole pass, since nothing is bound.
            this.mDirtyFlags = 0;
        }
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        // The rebind is requested after the lock is released.
        requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public static EventBigCardBinding bind(View view, DataBindingComponent bindingComponent) {
        // The tag must match exactly; a missing or different tag raises RuntimeException that
        // includes the tag found.
        if (!"layout/event_big_card_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new EventBigCardBinding(bindingComponent, view);
    }
}
