/*
 * Binds an entity list card by mapping ten ids to slots 1 to 10 and the root RelativeLayout to
 * slot 0. The constructor has mapBindings fill an 11-slot array and casts each slot into a public
 * final field, except the root, which stays private. The casts cover custom widgets for the cover
 * image, rating and title. bind() only constructs when the view's tag matches exactly. No
 * variables are bound, so mDirtyFlags is the only state: invalidateAll() sets it to 1,
 * executeBindings() clears it and hasPendingBindings() tests it, each under the instance lock.
 */
package com.jaltenix.android.databinding;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.phdmobi.timescity.R;
import com.jaltenix.android.ui.widgets.HtmlTextView;
import com.jaltenix.android.ui.widgets.VenueRatingView;
import com.jaltenix.android.ui.widgets.WhatsHotImageView;

public class RecyclerItemEntityCardBinding extends BaseBinding
{

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    public final CardView cardView;
    public final WhatsHotImageView coverImage;
    public final RelativeLayout itemContainer;
    public final ImageView shareButton;
    public final TextView similarDateText;
    public final TextView similarLocationText;
    public final TextView subTitleText;
    public final TextView tagText;
    public final HtmlTextView titleText;
    public final VenueRatingView ratingView;
    private final RelativeLayout rootLayout;
    private long mDirtyFlags;

    static 
    {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The slot numbers here are the indexes the constructor casts; e.g. R.id.iv_card_cover
        // maps to 2, and views[2] is cast to CardView, so the view with that id must be a CardView
        // or the cast throws ClassCastException.
        sViewsWithIds.put(R.id.ll_item, 1);
        sViewsWithIds.put(R.id.iv_card_cover, 2);
        sViewsWithIds.put(R.id.iv_cover, 3);
        sViewsWithIds.put(R.id.venue_rating_view, 4);
        sViewsWithIds.put(R.id.tv_tag, 5);
        sViewsWithIds.put(R.id.tv_title, 6);
        sViewsWithIds.put(R.id.tv_subTitle, 7);
        sViewsWithIds.put(R.id.iv_share, 8);
        sViewsWithIds.put(R.id.tv_event_similar_location, 9);
        sViewsWithIds.put(R.id.tv_event_similar_date_to_date, 10);
    }

    public RecyclerItemEntityCardBinding(android.databinding.DataBindingComponent bindingComponent, View root)
    {
        super(bindingComponent, root, 0);
        // All bits set here. The invalidateAll() call below narrows this to 1 before the constructor returns.
        mDirtyFlags = -1L;
        // 11 is the root slot 0 plus the slots 1 to 10 from the static block.
        Object views[] = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        cardView = (CardView)views[2];
        coverImage = (WhatsHotImageView)views[3];
        shareButton = (ImageView)views[8];
        itemContainer = (RelativeLayout)views[1];
        rootLayout = (RelativeLayout)views[0];
        rootLayout.setTag(null);
        similarDateText = (TextView)views[10];
        similarLocationText = (TextView)views[9];
        subTitleText = (TextView)views[7];
        tagText = (TextView)views[5];
        // The layout must use HtmlTextView for tv_title, WhatsHotImageView for iv_cover and
        // VenueRatingView for venue_rating_view, or these casts throw.
        titleText = (HtmlTextView)views[6];
        ratingView = (VenueRatingView)views[4];
        setRootTag(root);
        // invalidateAll() runs last, after every field is assigned, so a rebind it requests never
        // meets an unset field.
        invalidateAll();
    }

    public static RecyclerItemEntityCardBinding bind(View view, android.databinding.DataBindingComponent bindingComponent)
    {
        // Null-safe because the literal is the receiver; a missing tag or any other string throws
        // with the found tag in the message.
        if (!"layout/recycler_item_entity_card_0".equals(view.getTag()))
        {
            throw new RuntimeException((new StringBuilder()).append("view tag isn't correct on view:").append(view.getTag()).toString());
        } else
        {
            return new RecyclerItemEntityCardBinding(bindingComponent, view);
        }
    }

    @Override
    protected void executeBindings()
    {
        // No bound variables; only the dirty flags are cleared.
        synchronized (this)
        {
            long dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
    }

    @Override
    public void invalidateAll()
    {
        synchronized (this)
        {
            mDirtyFlags = 1L;
        }
        // requestRebind() is called after the flag write, outside the lock.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings()
    {
        synchronized (this)
        {
            // Returns true after invalidateAll() and false only once executeBindings() has cleared the flags.
            if (mDirtyFlags != 0L)
            {
                return true;
            }
        }
        return false;
    }
}
