/*
 * Holds typed references to a linked-story item under a private root. It covers a carded cover
 * image, a VenueRatingView, a tag, an HtmlTextView title, a subtitle, a share icon, and location
 * and date texts. The constructor maps the views once through mapBindings using the static id
 * table, clears the root's marker tag and attaches the binding to the root. dirtyFlags, accessed
 * under the object's lock, then tracks whether a rebind is pending.
 */
package com.jaltenix.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.phdmobi.timescity.R;
import com.jaltenix.android.ui.widgets.HtmlTextView;
import com.jaltenix.android.ui.widgets.VenueRatingView;
import com.jaltenix.android.ui.widgets.WhatsHotImageView;

public class LinkedStoriesCardBinding extends BaseBinding {
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final CardView cardCoverLinkedStories;
    public final WhatsHotImageView coverLinkedStories;
    public final ImageView shareLinkedStories;
    public final RelativeLayout linkedStoriesItem;
    public final TextView similarDateToDate;
    public final TextView similarLocation;
    public final TextView subTitleLinkedStories;
    public final TextView tagLinkedStories;
    public final HtmlTextView titleLinkedStories;
    public final VenueRatingView venueRatingLinkedStories;
    private long dirtyFlags;
    /**
     * Private, so callers reach the card only through linkedStoriesItem at slot 1 and the other
     * mapped views.
     */
    private final RelativeLayout rootLayout;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 1 is the item layout; slots 2 to 10 are the views the constructor casts by the same
        // numbers.
        sViewsWithIds.put(R.id.ll_linked_stories_item, 1);
        sViewsWithIds.put(R.id.iv_card_cover_linked_stories, 2);
        sViewsWithIds.put(R.id.iv_cover_linked_stories, 3);
        sViewsWithIds.put(R.id.venue_rating_linked_stories, 4);
        sViewsWithIds.put(R.id.tv_tag_linked_stories, 5);
        sViewsWithIds.put(R.id.tv_title_linked_stories, 6);
        sViewsWithIds.put(R.id.tv_subTitle_linked_stories, 7);
        sViewsWithIds.put(R.id.iv_share_linked_stories, 8);
        sViewsWithIds.put(R.id.tv_linked_stories_similar_location, 9);
        sViewsWithIds.put(R.id.tv_linked_stories_similar_date_to_date, 10);
    }

    public LinkedStoriesCardBinding(DataBindingComponent bindingComponent, View view) {
        super(bindingComponent, view, 0);
        this.dirtyFlags = -1;
        // Eleven entries: the root at 0 and ten mapped ids.
        Object[] bindings = mapBindings(bindingComponent, view, 11, sIncludes, sViewsWithIds);
        this.cardCoverLinkedStories = (CardView) bindings[2];
        this.coverLinkedStories = (WhatsHotImageView) bindings[3];
        this.shareLinkedStories = (ImageView) bindings[8];
        this.linkedStoriesItem = (RelativeLayout) bindings[1];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.similarDateToDate = (TextView) bindings[10];
        this.similarLocation = (TextView) bindings[9];
        this.subTitleLinkedStories = (TextView) bindings[7];
        this.tagLinkedStories = (TextView) bindings[5];
        // The title slot is cast to HtmlTextView and the rating slot to VenueRatingView; any other
        // view type under those ids throws ClassCastException.
        this.titleLinkedStories = (HtmlTextView) bindings[6];
        this.venueRatingLinkedStories = (VenueRatingView) bindings[4];
        setRootTag(view);
        invalidateAll();
    }

    /**
     * Builds a binding only for a root tagged with this layout marker; any other tag throws.
     */
    public static LinkedStoriesCardBinding bind(View view, DataBindingComponent bindingComponent) {
        if ("layout/also_on_linked_stories_card_0".equals(view.getTag())) {
            return new LinkedStoriesCardBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    protected void executeBindings() {
        // Zeroes the pending flag under the lock; there are no bound expressions to evaluate.
        synchronized (this) {
            long dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        // Marks the binding pending, then requests the rebind that leads to executeBindings.
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True between invalidateAll and the following executeBindings.
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }
}
