/*
 * Binds a small card layout, exposing the cover image inside a card, a rating view, tag, title and
 * subtitle text, and a share icon. The static bind accepts only a view tagged with this layout.
 * The constructor has mapBindings fill eight slots and casts each into its final field. Pending
 * work is tracked in one dirty-flag word under the instance lock. invalidateAll sets it and
 * requests a rebind, executeBindings clears it, and hasPendingBindings reports whether it is
 * nonzero.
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
import com.jaltenix.android.ui.widgets.VenueRatingView;
import com.jaltenix.android.ui.widgets.WhatsHotImageView;

public class SmallCardViewBinding extends BaseBinding {
    private static final IncludedLayouts sIncludes = null;
    /**
     * For example, R.id.venue_rating_view maps to slot 3, cast to VenueRatingView. R.id.iv_share
     * maps to slot 7, cast to ImageView.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final CardView ivCardCover;
    public final WhatsHotImageView ivCover;
    public final ImageView ivShare;
    /**
     * All bits set until the constructor's invalidateAll replaces this with 1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    public final RelativeLayout rootLayout;
    public final TextView tvSubTitle;
    public final TextView tvTag;
    public final TextView tvTitle;
    public final VenueRatingView venueRatingView;

    static {
        sViewsWithIds.put(R.id.iv_card_cover, 1);
        sViewsWithIds.put(R.id.iv_cover, 2);
        sViewsWithIds.put(R.id.venue_rating_view, 3);
        sViewsWithIds.put(R.id.tv_tag, 4);
        sViewsWithIds.put(R.id.tv_title, 5);
        sViewsWithIds.put(R.id.tv_subTitle, 6);
        sViewsWithIds.put(R.id.iv_share, 7);
    }

    public SmallCardViewBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The length is 8: slot 0 for the root plus the seven ids in the table. A view whose type
        // differs from its cast throws ClassCastException.
        Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.rootLayout = (RelativeLayout) bindings[0];
        // Runs after mapBindings, which needs the tag to find the root.
        this.rootLayout.setTag(null);
        this.ivCardCover = (CardView) bindings[1];
        this.ivCover = (WhatsHotImageView) bindings[2];
        this.ivShare = (ImageView) bindings[7];
        this.tvSubTitle = (TextView) bindings[6];
        this.tvTag = (TextView) bindings[4];
        this.tvTitle = (TextView) bindings[5];
        this.venueRatingView = (VenueRatingView) bindings[3];
        setRootTag(root);
        // Called once every field is set, so a rebind never sees an unassigned field.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            // Resets the flags while holding the lock, and the card's views are not touched.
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
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public static SmallCardViewBinding bind(View view, DataBindingComponent bindingComponent) {
        // An untagged view or one tagged for another layout falls through to the RuntimeException.
        if ("layout/small_card_view_0".equals(view.getTag())) {
            return new SmallCardViewBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
