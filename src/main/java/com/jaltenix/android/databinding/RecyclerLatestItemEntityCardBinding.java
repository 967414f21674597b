/*
 * Gives typed access to the views of a card in the latest-items list: the cover image and its
 * card, a rating view, tag, title, subtitle, share icon, location and date-range text. bind
 * accepts a view only if its tag names this layout. The constructor then maps ten slots, with the
 * root in slot 0 and the nine ids below in slots 1 to 9, and casts each slot to its field type.
 * Pending work is one dirty-flag word guarded by the instance lock. invalidateAll sets it and
 * requests a rebind, and executeBindings clears it.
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

public class RecyclerLatestItemEntityCardBinding extends BaseBinding {
    private static final IncludedLayouts sIncludes = null;
    /**
     * Holds the id-to-slot table shared by every instance. It is filled once in the static block,
     * before any constructor reads it. For example, R.id.tv_latest_title maps to slot 5, which the
     * constructor casts to HtmlTextView.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final CardView ivLatestCardCover;
    public final WhatsHotImageView ivLatestCover;
    public final ImageView ivShare;
    /**
     * Becomes 1 at the end of the constructor. executeBindings sets it to 0, and
     * hasPendingBindings tests that word for nonzero.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    public final RelativeLayout rootLayout;
    public final TextView tvLatestEventSimilarDateToDate;
    public final TextView tvLatestEventSimilarLocation;
    public final TextView tvLatestSubTitle;
    public final TextView tvLatestTag;
    public final HtmlTextView tvLatestTitle;
    public final VenueRatingView venueLatestRatingView;

    static {
        sViewsWithIds.put(R.id.iv_latest_card_cover, 1);
        sViewsWithIds.put(R.id.iv_latest_cover, 2);
        sViewsWithIds.put(R.id.venue_latest_rating_view, 3);
        sViewsWithIds.put(R.id.tv_latest_tag, 4);
        sViewsWithIds.put(R.id.tv_latest_title, 5);
        sViewsWithIds.put(R.id.tv_latest_subTitle, 6);
        sViewsWithIds.put(R.id.iv_share, 7);
        sViewsWithIds.put(R.id.tv_latest_event_similar_location, 8);
        sViewsWithIds.put(R.id.tv_latest_event_similar_date_to_date, 9);
    }

    public RecyclerLatestItemEntityCardBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // A length of 10 covers slot 0 plus the nine table entries. If the table gains an id, this
        // length and the casts below must grow with it.
        Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.ivLatestCardCover = (CardView) bindings[1];
        this.ivLatestCover = (WhatsHotImageView) bindings[2];
        this.ivShare = (ImageView) bindings[7];
        this.rootLayout = (RelativeLayout) bindings[0];
        // Done after mapBindings, which needs the tag to identify the root view.
        this.rootLayout.setTag(null);
        this.tvLatestEventSimilarDateToDate = (TextView) bindings[9];
        this.tvLatestEventSimilarLocation = (TextView) bindings[8];
        this.tvLatestSubTitle = (TextView) bindings[6];
        this.tvLatestTag = (TextView) bindings[4];
        this.tvLatestTitle = (HtmlTextView) bindings[5];
        this.venueLatestRatingView = (VenueRatingView) bindings[3];
        setRootTag(root);
        // Called last, so every field is assigned before a rebind is requested.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The read and the reset happen inside one lock. An invalidateAll running at the same
            // moment either lands before the reset or sets the flag again afterwards.
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Takes the same lock as the writers, so this never sees a half-finished update from
        // invalidateAll or executeBindings.
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public static RecyclerLatestItemEntityCardBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any other tag, null included, ends in the RuntimeException below, which quotes the tag
        // it found.
        if ("layout/recycler_latest_item_entity_card_0".equals(view.getTag())) {
            return new RecyclerLatestItemEntityCardBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
