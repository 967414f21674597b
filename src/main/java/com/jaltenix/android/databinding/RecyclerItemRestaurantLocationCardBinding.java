package com.jaltenix.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.phdmobi.timescity.R;
import com.jaltenix.android.ui.widgets.WhatsHotImageView;

/**
 * Binds the restaurant location card. Fifteen ids for the map image, direction text, address,
 * city, rating, opening-time rows, drop-down icon, genres row, call text, map container and share
 * button map to slots 1 to 15. mapBindings fills a 16-slot array whose slot 0 is the root
 * RelativeLayout, exposed as rootLayout, and the constructor casts each slot into a public final
 * field. bind() checks the view tag before constructing. No variables are bound, so mDirtyFlags is
 * the only state: invalidateAll() sets it to 1, executeBindings() clears it and
 * hasPendingBindings() tests it, each under the instance lock.
 */
public class RecyclerItemRestaurantLocationCardBinding extends BaseBinding
{

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    public final ImageView dropDownIcon;
    public final WhatsHotImageView mapImage;
    public final ImageView shareButton;
    public final LinearLayout genresContainer;
    public final LinearLayout openTodayContainer;
    public final RelativeLayout locationChildContainer;
    public final RelativeLayout mapContainer;
    public final RelativeLayout timePopupContainer;
    public final RelativeLayout rootLayout;
    public final TextView callButtonText;
    public final TextView directionText;
    public final TextView openingTimeKeyText;
    public final TextView openingTimeValueText;
    public final TextView ratingText;
    public final TextView addressText;
    public final TextView cityText;
    private long mDirtyFlags;

    static 
    {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers are the indexes cast in the constructor; e.g.
        // R.id.iv_restaurant_location_map maps to 1 and views[1] becomes mapImage as a
        // WhatsHotImageView, while restaurant_rating maps to 5 and is cast to TextView for
        // ratingText.
        sViewsWithIds.put(R.id.iv_restaurant_location_map, 1);
        sViewsWithIds.put(R.id.tv_direction_1, 2);
        sViewsWithIds.put(R.id.rl_restaurant_location_child, 3);
        sViewsWithIds.put(R.id.tv_restaurant_location_city, 4);
        sViewsWithIds.put(R.id.restaurant_rating, 5);
        sViewsWithIds.put(R.id.tv_restaurant_detail_address, 6);
        sViewsWithIds.put(R.id.ll_open_today_parent, 7);
        sViewsWithIds.put(R.id.tv_opening_time_key, 8);
        sViewsWithIds.put(R.id.rl_time_popup_parent, 9);
        sViewsWithIds.put(R.id.tv_opening_time_value, 10);
        sViewsWithIds.put(R.id.iv_drop_down, 11);
        sViewsWithIds.put(R.id.ll_genres_type, 12);
        sViewsWithIds.put(R.id.tv_call_btn, 13);
        sViewsWithIds.put(R.id.rl_restaurant_map, 14);
        // R.id.iv_share takes the highest slot, 15, which sets the array size of 16 used below.
        sViewsWithIds.put(R.id.iv_share, 15);
    }

    public RecyclerItemRestaurantLocationCardBinding(android.databinding.DataBindingComponent bindingComponent, View root)
    {
        super(bindingComponent, root, 0);
        // Starts fully set. The invalidateAll() call below leaves the flags at 1.
        mDirtyFlags = -1L;
        // 16 is the root slot 0 plus slots 1 to 15; a new id needs a slot below this size.
        Object views[] = mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds);
        dropDownIcon = (ImageView)views[11];
        mapImage = (WhatsHotImageView)views[1];
        shareButton = (ImageView)views[15];
        genresContainer = (LinearLayout)views[12];
        openTodayContainer = (LinearLayout)views[7];
        ratingText = (TextView)views[5];
        rootLayout = (RelativeLayout)views[0];
        // The root's tag is the one bind() compares, so after it is cleared a second bind() on
        // this view throws.
        rootLayout.setTag(null);
        locationChildContainer = (RelativeLayout)views[3];
        mapContainer = (RelativeLayout)views[14];
        timePopupContainer = (RelativeLayout)views[9];
        callButtonText = (TextView)views[13];
        directionText = (TextView)views[2];
        openingTimeKeyText = (TextView)views[8];
        openingTimeValueText = (TextView)views[10];
        addressText = (TextView)views[6];
        cityText = (TextView)views[4];
        setRootTag(root);
        // Called after every field is set, so the flags end at 1 and a rebind request only comes
        // once the binding is complete.
        invalidateAll();
    }

    public static RecyclerItemRestaurantLocationCardBinding bind(View view, android.databinding.DataBindingComponent bindingComponent)
    {
        // An exact, null-safe match: a null tag or any other layout's tag leads to the
        // RuntimeException, whose message carries the tag found.
        if (!"layout/recycler_item_restaurant_location_card_0".equals(view.getTag()))
        {
            throw new RuntimeException((new StringBuilder()).append("view tag isn't correct on view:").append(view.getTag()).toString());
        } else
        {
            return new RecyclerItemRestaurantLocationCardBinding(bindingComponent, view);
        }
    }

    @Override
    protected void executeBindings()
    {
        // No bound variables; only the dirty flags are cleared.
        synchronized (this)
        {
            long dirtyFlags = mDirtyFlags;
            // Cleared under the instance lock, so it cannot interleave with the write in invalidateAll().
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
        // requestRebind() follows the flag write, outside the synchronized block.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings()
    {
        synchronized (this)
        {
            // Stays true from the 1 set in invalidateAll() until executeBindings() clears the flags.
            if (mDirtyFlags != 0L)
            {
                return true;
            }
        }
        return false;
    }
}
