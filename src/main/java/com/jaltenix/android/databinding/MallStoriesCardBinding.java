/*
 * Holds typed references to the views of the mall_stories_card layout, looked up once when the
 * binding is built. The static id table decides which view lands in which field, and bind() guards
 * entry with a tag check. The constructor marks the binding dirty so a first pass is scheduled,
 * and executeBindings only clears that mark without pushing any values into the views.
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

public class MallStoriesCardBinding extends BaseBinding  {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Pairs each view id with its slot in the array mapBindings returns; slot 0 is the root,
        // so these nine ids fill slots 1 to 9 and the constructor asks for 10.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_card_cover_restaurant, 1);
        sViewsWithIds.put(R.id.iv_cover_restaurant, 2);
        sViewsWithIds.put(R.id.venue_rating_restaurant, 3);
        sViewsWithIds.put(R.id.tv_tag_restaurant, 4);
        sViewsWithIds.put(R.id.tv_title_restaurant, 5);
        sViewsWithIds.put(R.id.tv_subTitle_restaurant, 6);
        sViewsWithIds.put(R.id.iv_share_restaurant, 7);
        sViewsWithIds.put(R.id.tv_restaurant_similar_location, 8);
        sViewsWithIds.put(R.id.tv_restaurant_similar_date_to_date, 9);
    }
    // views
    public final CardView cardView;
    public final WhatsHotImageView coverImage;
    public final ImageView shareImage;
    public final RelativeLayout rootLayout;
    public final TextView dateToDateText;
    public final TextView similarLocationText;
    public final TextView subTitleText;
    public final TextView tagText;
    public final HtmlTextView titleText;
    public final VenueRatingView ratingView;
    private long mDirtyFlags = -1L;

    public MallStoriesCardBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Each cast below relies on the slot paired with its id above; changing one side alone
        // yields a ClassCastException or the wrong view.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.cardView = (CardView) bindings[1];
        this.coverImage = (WhatsHotImageView) bindings[2];
        this.shareImage = (ImageView) bindings[7];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.dateToDateText = (TextView) bindings[9];
        this.similarLocationText = (TextView) bindings[8];
        this.subTitleText = (TextView) bindings[6];
        this.tagText = (TextView) bindings[4];
        this.titleText = (HtmlTextView) bindings[5];
        this.ratingView = (VenueRatingView) bindings[3];
        setRootTag(root);
        // Narrows the all-ones initial flags to 0x1 and requests a rebind, so hasPendingBindings
        // is true until the first executeBindings.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    public static MallStoriesCardBinding bind(View root, DataBindingComponent bindingComponent) {
        // A root with no tag fails here too, since equals(null) is false, and the message then
        // ends in null.
        if (!"layout/mall_stories_card_0".equals(root.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + root.getTag());
        }
        return new MallStoriesCardBinding(bindingComponent, root);
    }

    @Override protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and zeroes the flags under the same lock invalidateAll uses, so an invalidation
        // racing this pass is either cleared by it or left pending.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
