/*
 * Binds the latest-shopping card layout. Ten shopping-specific ids map to slots 1 to 10, and
 * mapBindings fills an 11-slot array whose slot 0 is the private root RelativeLayout. The
 * constructor casts each slot to its widget type, including HtmlTextView, WhatsHotImageView and
 * VenueRatingView, and stores it in a public final field. bind() guards construction with an exact
 * tag check. Only mDirtyFlags changes afterwards: invalidateAll() writes 1 and requests a rebind,
 * executeBindings() writes 0 and hasPendingBindings() reads it, all under the instance lock.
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

public class RecyclerItemShoppingLatestCardBinding extends BaseBinding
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
        // Each slot is an index read back in the constructor; e.g. R.id.iv_card_cover_shopping
        // maps to 2, and views[2] is cast to CardView for cardView.
        sViewsWithIds.put(R.id.ll_shopping_item, 1);
        sViewsWithIds.put(R.id.iv_card_cover_shopping, 2);
        sViewsWithIds.put(R.id.iv_cover_shopping, 3);
        sViewsWithIds.put(R.id.venue_rating_shopping, 4);
        sViewsWithIds.put(R.id.tv_tag_shopping, 5);
        sViewsWithIds.put(R.id.tv_title_shopping, 6);
        sViewsWithIds.put(R.id.tv_subTitle_shopping, 7);
        sViewsWithIds.put(R.id.iv_share_shopping, 8);
        sViewsWithIds.put(R.id.tv_shopping_similar_location, 9);
        sViewsWithIds.put(R.id.tv_shopping_similar_date_to_date, 10);
    }

    public RecyclerItemShoppingLatestCardBinding(android.databinding.DataBindingComponent bindingComponent, View root)
    {
        super(bindingComponent, root, 0);
        // All bits set here, replaced with 1 by the invalidateAll() call at the end of the constructor.
        mDirtyFlags = -1L;
        // 11 slots: root at 0 plus slots 1 to 10 from the static block.
        Object views[] = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        cardView = (CardView)views[2];
        coverImage = (WhatsHotImageView)views[3];
        shareButton = (ImageView)views[8];
        itemContainer = (RelativeLayout)views[1];
        rootLayout = (RelativeLayout)views[0];
        // views[0] is the root bind() checked, and clearing its tag makes a repeat bind() on the
        // same view throw.
        rootLayout.setTag(null);
        similarDateText = (TextView)views[10];
        similarLocationText = (TextView)views[9];
        subTitleText = (TextView)views[7];
        tagText = (TextView)views[5];
        titleText = (HtmlTextView)views[6];
        // venue_rating_shopping must be a VenueRatingView, or this cast throws ClassCastException.
        ratingView = (VenueRatingView)views[4];
        setRootTag(root);
        invalidateAll();
    }

    public static RecyclerItemShoppingLatestCardBinding bind(View view, android.databinding.DataBindingComponent bindingComponent)
    {
        // The literal is the receiver, so a view with no tag takes the exception branch, and any
        // tag other than this exact string fails as well.
        if (!"layout/recycler_item_shopping_latest_card_0".equals(view.getTag()))
        {
            throw new RuntimeException((new StringBuilder()).append("view tag isn't correct on view:").append(view.getTag()).toString());
        } else
        {
            return new RecyclerItemShoppingLatestCardBinding(bindingComponent, view);
        }
    }

    @Override
    protected void executeBindings()
    {
        // No bound variables; only the dirty flags are cleared.
        synchronized (this)
        {
            long dirtyFlags = mDirtyFlags;
            // The local copy is taken and the flags cleared under the lock shared with invalidateAll() and
            // hasPendingBindings().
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
        // requestRebind() is left outside the lock and asks the data binding library to run
        // pending bindings later, which ends in executeBindings().
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings()
    {
        synchronized (this)
        {
            // True after invalidateAll() until executeBindings() resets the flags to 0.
            if (mDirtyFlags != 0L)
            {
                return true;
            }
        }
        return false;
    }
}
