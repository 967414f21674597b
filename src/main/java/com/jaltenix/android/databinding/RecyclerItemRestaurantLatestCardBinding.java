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

/**
 * Binds the latest-restaurant card layout. Ten restaurant-specific ids map to slots 1 to 10, and
 * mapBindings fills an 11-slot array whose slot 0 is the private root RelativeLayout. The
 * constructor casts each slot to its widget type and stores it in a public final field. bind()
 * only constructs for a view tagged with the exact layout tag. No variables are bound, so the flag
 * cycle is all that runs: invalidateAll() sets mDirtyFlags to 1 and requests a rebind,
 * executeBindings() zeroes it and hasPendingBindings() reports it, each under the instance lock.
 */
public class RecyclerItemRestaurantLatestCardBinding extends BaseBinding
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
        // Each slot number is an index the constructor reads; e.g. R.id.ll_restaurant_item maps to
        // 1, and views[1] becomes itemContainer as a RelativeLayout.
        sViewsWithIds.put(R.id.ll_restaurant_item, 1);
        sViewsWithIds.put(R.id.iv_card_cover_restaurant, 2);
        sViewsWithIds.put(R.id.iv_cover_restaurant, 3);
        sViewsWithIds.put(R.id.venue_rating_restaurant, 4);
        sViewsWithIds.put(R.id.tv_tag_restaurant, 5);
        sViewsWithIds.put(R.id.tv_title_restaurant, 6);
        sViewsWithIds.put(R.id.tv_subTitle_restaurant, 7);
        sViewsWithIds.put(R.id.iv_share_restaurant, 8);
        sViewsWithIds.put(R.id.tv_restaurant_similar_location, 9);
        sViewsWithIds.put(R.id.tv_restaurant_similar_date_to_date, 10);
    }

    public RecyclerItemRestaurantLatestCardBinding(android.databinding.DataBindingComponent bindingComponent, View root)
    {
        super(bindingComponent, root, 0);
        // Every bit set at first. The invalidateAll() call at the end then leaves exactly 1.
        mDirtyFlags = -1L;
        // 11 is root slot 0 plus slots 1 to 10; raising a slot number past 10 needs this size
        // raised.
        Object views[] = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        cardView = (CardView)views[2];
        coverImage = (WhatsHotImageView)views[3];
        shareButton = (ImageView)views[8];
        itemContainer = (RelativeLayout)views[1];
        rootLayout = (RelativeLayout)views[0];
        // views[0] is the root bind() checked, and its tag is cleared so the same view no longer
        // passes that check.
        rootLayout.setTag(null);
        similarDateText = (TextView)views[10];
        similarLocationText = (TextView)views[9];
        subTitleText = (TextView)views[7];
        tagText = (TextView)views[5];
        titleText = (HtmlTextView)views[6];
        // venue_rating_restaurant must be a VenueRatingView and tv_title_restaurant an
        // HtmlTextView, or these casts throw ClassCastException.
        ratingView = (VenueRatingView)views[4];
        setRootTag(root);
        invalidateAll();
    }

    public static RecyclerItemRestaurantLatestCardBinding bind(View view, android.databinding.DataBindingComponent bindingComponent)
    {
        // The literal is the receiver, so a null tag reaches the exception branch instead of
        // causing a NullPointerException.
        if (!"layout/recycler_item_restaurant_latest_card_0".equals(view.getTag()))
        {
            throw new RuntimeException((new StringBuilder()).append("view tag isn't correct on view:").append(view.getTag()).toString());
        } else
        {
            return new RecyclerItemRestaurantLatestCardBinding(bindingComponent, view);
        }
    }

    @Override
    protected void executeBindings()
    {
        // No bound variables; only the dirty flags are cleared.
        synchronized (this)
        {
            // The local copy is taken before clearing. The clear happens under the same lock invalidateAll()
            // and hasPendingBindings() use.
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
        // requestRebind() asks the data binding library to run the pending bindings later, ending
        // in executeBindings(), which clears the flags.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings()
    {
        synchronized (this)
        {
            // True from invalidateAll() until executeBindings() runs.
            if (mDirtyFlags != 0L)
            {
                return true;
            }
        }
        return false;
    }
}
