package com.jaltenix.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.phdmobi.timescity.R;

/**
 * Binding for the place_item_detail_layout layout. It has no bound variables, so its only state
 * beyond the view fields is mDirtyFlags.
 */
public class PlaceItemDetailBinding extends BaseBinding
{

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    public final RelativeLayout callContainer;
    public final LinearLayout cardContainer;
    public final LinearLayout costContainer;
    public final LinearLayout cuisinesContainer;
    public final RelativeLayout mapContainer;
    public final LinearLayout moreInfoContainer;
    public final TextView phoneNumberText;
    public final ImageView placeDetailCallButton;
    public final ImageView placeDetailMapButton;
    public final LinearLayout timingsContainer;
    public final TextView addressText;
    public final TextView costForTwoText;
    public final TextView cuisineText;
    public final TextView timingsText;
    public final TextView venueText;
    private final LinearLayout rootLayout;
    private long mDirtyFlags;

    static 
    {
        sIncludes = null;
        // Values 1 to 15 are slots in the array returned by mapBindings(...). Slot 0 holds rootLayout, so
        // the constructor asks for 16 slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.card_container, 1);
        sViewsWithIds.put(R.id.call_container, 2);
        sViewsWithIds.put(R.id.phone_number, 3);
        sViewsWithIds.put(R.id.place_detail_call_btn, 4);
        sViewsWithIds.put(R.id.map_container, 5);
        sViewsWithIds.put(R.id.tv_venue, 6);
        sViewsWithIds.put(R.id.tv_address, 7);
        sViewsWithIds.put(R.id.place_detail_map_btn, 8);
        sViewsWithIds.put(R.id.more_info_container, 9);
        sViewsWithIds.put(R.id.couisines_container, 10);
        sViewsWithIds.put(R.id.tv_cuisine, 11);
        sViewsWithIds.put(R.id.cost_container, 12);
        sViewsWithIds.put(R.id.tv_cost_for_two, 13);
        sViewsWithIds.put(R.id.timings_container, 14);
        sViewsWithIds.put(R.id.tv_timings, 15);
    }

    public PlaceItemDetailBinding(android.databinding.DataBindingComponent bindingComponent, View root)
    {
        super(bindingComponent, root, 0);
        // Starts with every bit set. The invalidateAll() call at the end of the constructor then replaces this
        // with 1.
        mDirtyFlags = -1L;
        // Each cast below throws ClassCastException if the layout puts a different view type at
        // that slot.
        Object views[] = mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds);
        callContainer = (RelativeLayout)views[2];
        cardContainer = (LinearLayout)views[1];
        costContainer = (LinearLayout)views[12];
        cuisinesContainer = (LinearLayout)views[10];
        mapContainer = (RelativeLayout)views[5];
        rootLayout = (LinearLayout)views[0];
        // If this is the view handed to bind, clearing its tag makes a later bind on the same view
        // fail the tag check.
        rootLayout.setTag(null);
        moreInfoContainer = (LinearLayout)views[9];
        phoneNumberText = (TextView)views[3];
        placeDetailCallButton = (ImageView)views[4];
        placeDetailMapButton = (ImageView)views[8];
        timingsContainer = (LinearLayout)views[14];
        addressText = (TextView)views[7];
        costForTwoText = (TextView)views[13];
        cuisineText = (TextView)views[11];
        timingsText = (TextView)views[15];
        venueText = (TextView)views[6];
        setRootTag(root);
        invalidateAll();
    }

    public static PlaceItemDetailBinding bind(View view, android.databinding.DataBindingComponent bindingComponent)
    {
        // A view with no tag also fails this check and throws.
        if (!"layout/place_item_detail_layout_0".equals(view.getTag()))
        {
            throw new RuntimeException((new StringBuilder()).append("view tag isn't correct on view:").append(view.getTag()).toString());
        } else
        {
            return new PlaceItemDetailBinding(bindingComponent, view);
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
        // The flags are only read or written under this lock, so invalidateAll(), executeBindings() and hasPendingBindings() on different
        // threads see one consistent value.
        synchronized (this)
        {
            mDirtyFlags = 1L;
        }
        // requestRebind() runs after the lock is released, not inside it.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings()
    {
        synchronized (this)
        {
            // True from the 1 set in invalidateAll() until executeBindings() sets the flags back to 0.
            if (mDirtyFlags != 0L)
            {
                return true;
            }
        }
        return false;
    }
}
