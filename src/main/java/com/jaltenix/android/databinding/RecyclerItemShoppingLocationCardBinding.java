package com.jaltenix.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.phdmobi.timescity.R;
import com.jaltenix.android.ui.widgets.WhatsHotImageView;

/**
 * Binds the shopping location card. Fifteen ids for the map image, direction text, address, city,
 * rating, opening-time rows, drop-down icon, genres row, call text, map container and share button
 * map to slots 1 to 15. mapBindings fills a 16-slot array whose slot 0 is the root RelativeLayout,
 * exposed as rootLayout, and the constructor casts each slot into a public final field. bind()
 * refuses views without the exact layout tag. With no bound variables, the only state after
 * construction is mDirtyFlags: invalidateAll() sets it to 1, executeBindings() clears it and
 * hasPendingBindings() reports it, each under the instance lock.
 */
public class RecyclerItemShoppingLocationCardBinding extends BaseBinding
{

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    public final ImageView dropDownIcon;
    public final ImageView shareButton;
    public final WhatsHotImageView mapImage;
    public final LinearLayout genresContainer;
    public final LinearLayout openTodayContainer;
    public final RelativeLayout locationChildContainer;
    public final RelativeLayout mapContainer;
    public final RelativeLayout timePopupContainer;
    public final TextView ratingText;
    public final RelativeLayout rootLayout;
    public final TextView callButtonText;
    public final TextView directionText;
    public final TextView openingTimeKeyText;
    public final TextView openingTimeValueText;
    public final TextView addressText;
    public final TextView cityText;
    private long mDirtyFlags;

    static 
    {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers are the indexes cast in the constructor; e.g. R.id.iv_shopping_location_map
        // maps to 1 and views[1] becomes mapImage as a WhatsHotImageView, while shopping_rating
        // maps to 5 and is cast to TextView.
        sViewsWithIds.put(R.id.iv_shopping_location_map, 1);
        sViewsWithIds.put(R.id.tv_direction_1, 2);
        sViewsWithIds.put(R.id.rl_shopping_location_child, 3);
        sViewsWithIds.put(R.id.tv_shopping_location_city, 4);
        sViewsWithIds.put(R.id.shopping_rating, 5);
        sViewsWithIds.put(R.id.tv_shopping_detail_address, 6);
        sViewsWithIds.put(R.id.ll_open_today_parent, 7);
        sViewsWithIds.put(R.id.tv_opening_time_key, 8);
        sViewsWithIds.put(R.id.rl_time_popup_parent, 9);
        sViewsWithIds.put(R.id.tv_opening_time_value, 10);
        sViewsWithIds.put(R.id.iv_drop_down, 11);
        sViewsWithIds.put(R.id.ll_genres_type, 12);
        sViewsWithIds.put(R.id.tv_call_btn, 13);
        sViewsWithIds.put(R.id.rl_shopping_map, 14);
        // R.id.iv_share takes slot 15, the highest, which is why the array below has 16 entries.
        sViewsWithIds.put(R.id.iv_share, 15);
    }

    public RecyclerItemShoppingLocationCardBinding(android.databinding.DataBindingComponent bindingComponent, View root)
    {
        super(bindingComponent, root, 0);
        // Starts with every bit set. The invalidateAll() call at the end leaves 1.
        mDirtyFlags = -1L;
        // 16 is the root slot 0 plus slots 1 to 15; any new slot number must stay below this size.
        Object views[] = mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds);
        dropDownIcon = (ImageView)views[11];
        shareButton = (ImageView)views[15];
        mapImage = (WhatsHotImageView)views[1];
        genresContainer = (LinearLayout)views[12];
        openTodayContainer = (LinearLayout)views[7];
        rootLayout = (RelativeLayout)views[0];
        // The root's tag is what bind() compares, so once it is cleared the same view cannot be
        // bound again.
        rootLayout.setTag(null);
        locationChildContainer = (RelativeLayout)views[3];
        mapContainer = (RelativeLayout)views[14];
        timePopupContainer = (RelativeLayout)views[9];
        ratingText = (TextView)views[5];
        callButtonText = (TextView)views[13];
        directionText = (TextView)views[2];
        openingTimeKeyText = (TextView)views[8];
        openingTimeValueText = (TextView)views[10];
        addressText = (TextView)views[6];
        cityText = (TextView)views[4];
        setRootTag(root);
        // Runs after every field is assigned, leaving the flags at 1 and requesting a rebind only
        // once the binding is complete.
        invalidateAll();
    }

    public static RecyclerItemShoppingLocationCardBinding bind(View view, android.databinding.DataBindingComponent bindingComponent)
    {
        // An exact, null-safe comparison: a null tag or any other layout's tag throws the
        // RuntimeException below with the found tag in its message.
        if (!"layout/recycler_item_shopping_location_card_0".equals(view.getTag()))
        {
            throw new RuntimeException((new StringBuilder()).append("view tag isn't correct on view:").append(view.getTag()).toString());
        } else
        {
            return new RecyclerItemShoppingLocationCardBinding(bindingComponent, view);
        }
    }

    @Override
    protected void executeBindings()
    {
        // No bound variables; only the dirty flags are cleared.
        synchronized (this)
        {
            long dirtyFlags = mDirtyFlags;
            // Reset to 0 under the same lock that guards invalidateAll() and hasPendingBindings().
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
        // requestRebind() asks the data binding library to run pending bindings later, leading to
        // executeBindings() clearing the flags.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings()
    {
        synchronized (this)
        {
            // True from invalidateAll() until executeBindings() has cleared the flags.
            if (mDirtyFlags != 0L)
            {
                return true;
            }
        }
        return false;
    }
}
