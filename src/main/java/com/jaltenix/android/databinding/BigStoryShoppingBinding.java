/*
 * Gives the views of a shopping story card as public final typed fields and tracks one dirty flag
 * for the data-binding runtime. Compared with the nearby and similar shopping bindings, this
 * layout has one more view, a RelativeLayout for the open-today timing, so it maps 21 slots
 * instead of 20. bind() checks the root's tag and then calls the constructor, which maps the
 * slots, fills the fields, moves the root's tag to the binding and requests a rebind. The
 * overridden binding methods share mDirtyFlags under the instance monitor, and a rebind only
 * clears it.
 */
package com.jaltenix.android.databinding;

import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.phdmobi.timescity.R;
import com.jaltenix.android.ui.widgets.CustomLikeButton;
import com.jaltenix.android.ui.widgets.WhatsHotImageView;

public class BigStoryShoppingBinding extends BaseBinding
    {

    /**
     * Every view field is set once in the constructor from its slot in sViewsWithIds; coverImg2,
     * for example, reads slot 9.
     */
    public final CardView coverImg1;
    public final CardView coverImg2;
    public final LinearLayout doubleImgContainer;
    public final TextView exploreShoppingGenre;
    public final ImageView fbShoppingShare;
    public final WhatsHotImageView ivCoverImg1;
    public final WhatsHotImageView ivCoverImg2;
    public final CustomLikeButton ivShoppingBookmark;
    public final WhatsHotImageView ivStoryImage;
    public final CardView listItemContainer;
    public final LinearLayout llShoppingCatagories;
    public final LinearLayout llShoppingInfo;
    public final LinearLayout llTabsForShopping;
    /**
     * Takes slot 13, which pushes tv_open_today and every later id one slot higher than in the
     * 20-slot shopping bindings.
     */
    public final RelativeLayout rlOpenTodayTimingLayout;
    public final TextView tvEventDate;
    public final TextView tvOpenToday;
    public final TextView tvShoppingCatagories;
    public final TextView tvShoppingLocation;
    public final TextView tvShoppingOutletTiming;
    public final TextView tvShoppingTitle;
    public final LinearLayout root;
    /**
     * Starts with all bits set, so the binding reads as dirty until executeBindings() clears it. The
     * constructor's invalidateAll() call then sets it to 1.
     */
    private long mDirtyFlags = -1L;
    /**
     * No included layouts are mapped; mapBindings() gets this null as its include table.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * View id from R to slot number in the array mapBindings() returns.
     */
    private static final SparseIntArray sViewsWithIds;

    /**
     * Slot 0 is the root, so the 20 ids here take 1 to 20 and the constructor asks mapBindings()
     * for 21.
     */
    static
    {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_shopping_info, 1);
        sViewsWithIds.put(R.id.explore_shopping_genre, 2);
        sViewsWithIds.put(R.id.tv_shopping_title, 3);
        sViewsWithIds.put(R.id.list_item_container, 4);
        sViewsWithIds.put(R.id.iv_story_image, 5);
        sViewsWithIds.put(R.id.double_img_container, 6);
        sViewsWithIds.put(R.id.cover_img1, 7);
        sViewsWithIds.put(R.id.iv_cover_img1, 8);
        sViewsWithIds.put(R.id.cover_img2, 9);
        sViewsWithIds.put(R.id.iv_cover_img2, 10);
        sViewsWithIds.put(R.id.tv_event_date, 11);
        sViewsWithIds.put(R.id.tv_shopping_location, 12);
        // A new id needs a free slot here, a cast from that slot in the constructor and a larger
        // count in the mapBindings() call.
        sViewsWithIds.put(R.id.rl_open_today_timing_layout, 13);
        sViewsWithIds.put(R.id.tv_open_today, 14);
        sViewsWithIds.put(R.id.tv_shopping_outlet_timing, 15);
        sViewsWithIds.put(R.id.fb_shopping_share, 16);
        sViewsWithIds.put(R.id.iv_shopping_bookmark, 17);
        sViewsWithIds.put(R.id.ll_tabs_for_shopping, 18);
        sViewsWithIds.put(R.id.ll_shopping_catagories, 19);
        sViewsWithIds.put(R.id.tv_shopping_catagories, 20);
    }

    public BigStoryShoppingBinding(android.databinding.DataBindingComponent bindingComponent, View root)
    {
        super(bindingComponent, root, 0);
        // Views of the layout, indexed as in sViewsWithIds (0 is the root)
        Object views[] = mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds);
        // Each cast throws ClassCastException if the layout puts a different view class at that
        // id.
        coverImg1 = (CardView)views[7];
        coverImg2 = (CardView)views[9];
        doubleImgContainer = (LinearLayout)views[6];
        exploreShoppingGenre = (TextView)views[2];
        fbShoppingShare = (ImageView)views[16];
        ivCoverImg1 = (WhatsHotImageView)views[8];
        ivCoverImg2 = (WhatsHotImageView)views[10];
        ivShoppingBookmark = (CustomLikeButton)views[17];
        ivStoryImage = (WhatsHotImageView)views[5];
        listItemContainer = (CardView)views[4];
        llShoppingCatagories = (LinearLayout)views[19];
        llShoppingInfo = (LinearLayout)views[1];
        llTabsForShopping = (LinearLayout)views[18];
        rlOpenTodayTimingLayout = (RelativeLayout)views[13];
        tvEventDate = (TextView)views[11];
        tvOpenToday = (TextView)views[14];
        tvShoppingCatagories = (TextView)views[20];
        tvShoppingLocation = (TextView)views[12];
        tvShoppingOutletTiming = (TextView)views[15];
        tvShoppingTitle = (TextView)views[3];
        // Slot 0 is the root view passed in, cast to LinearLayout.
        this.root = (LinearLayout)views[0];
        // The "layout/..." tag checked by bind() is cleared only after mapBindings() has walked
        // the tree.
        this.root.setTag(null);
        // Records the binding on the root view so the data-binding runtime can find it again from
        // that view.
        setRootTag(root);
        // Runs after every field is assigned, so the requested rebind sees all views set.
        invalidateAll();
    }

        public static BigStoryShoppingBinding bind(View view, android.databinding.DataBindingComponent bindingComponent)
        {
            // The tag expected is "layout/big_story_for_shopping_0"; roots of the nearby or
            // similar shopping layouts fail here, as does a null tag, because equals() on the
            // literal is false for null.
            if(!"layout/big_story_for_shopping_0".equals(view.getTag()))
            {
                throw new RuntimeException((new StringBuilder()).append("view tag isn't correct on view:").append(view.getTag()).toString());
            } else
            {
                // The checked view becomes the root of the new binding.
                return new BigStoryShoppingBinding(bindingComponent, view);
            }
        }

        // Nothing is bound in this layout; only the dirty flags are cleared.
        @Override
        protected void executeBindings()
        {
            synchronized(this)
            {
                // Cleared under the same monitor that invalidateAll() and hasPendingBindings() take.
                long dirtyFlags = mDirtyFlags;
                // From here on hasPendingBindings() returns false until invalidateAll() runs.
                mDirtyFlags = 0L;
            }

        }

        // Whether the dirty flags are still set.
        @Override
        public boolean hasPendingBindings()
        {
            synchronized (this){

                // True for any nonzero value, from construction until executeBindings() runs.
                if(mDirtyFlags != 0L)
                {
                    return true;
                } else
                {
                    return false;
                }
            }

        }

        // Marks the bindings dirty again.
        @Override
        public void invalidateAll()
        {
            synchronized(this)
            {
                // Any nonzero value reads as dirty; 1 replaces whatever was left, including the
                // starting -1.
                mDirtyFlags = 1L;
            }
            // requestRebind() runs after the monitor is released, with the flag already set.
            requestRebind();
        }
}
