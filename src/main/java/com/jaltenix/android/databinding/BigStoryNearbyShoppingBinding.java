/*
 * Gives a nearby shopping story card's views as public final typed fields and keeps one dirty flag
 * that the data-binding runtime queries. bind() rejects a view whose tag is not this layout's tag
 * and otherwise calls the constructor. The constructor maps the tree into 20 slots, casts each
 * slot into its field, clears the root's plain tag, records the binding on the root and requests a
 * first rebind. The three overridden methods read and write mDirtyFlags only under the instance
 * monitor, and since nothing is bound, a rebind only drops the flag back to zero.
 */
package com.jaltenix.android.databinding;

import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.phdmobi.timescity.R;
import com.jaltenix.android.ui.widgets.CustomLikeButton;
import com.jaltenix.android.ui.widgets.WhatsHotImageView;

public class BigStoryNearbyShoppingBinding extends BaseBinding
    {
        /**
         * The view fields are assigned once, in the constructor, from the slot their id holds in
         * sViewsWithIds; exploreShoppingGenre, for example, reads slot 2.
         */
        public final CardView coverImg1;
        public final CardView coverImg2;
        public final LinearLayout doubleImgContainer;
        public final TextView exploreShoppingGenre;
        public final ImageView fbShareNear;
        public final CustomLikeButton ivBookmarkShoppingNear;
        public final WhatsHotImageView ivCoverImg1;
        public final WhatsHotImageView ivCoverImg2;
        public final WhatsHotImageView ivStoryImage;
        public final CardView listItemContainer;
        public final LinearLayout llShoppingCatagories;
        public final LinearLayout llShoppingInfo;
        public final LinearLayout llTabsForShopping;
        public final LinearLayout root;
        public final TextView tvEventDate;
        public final TextView tvOpenToday;
        public final TextView tvShoppingCatagories;
        public final TextView tvShoppingLocation;
        public final TextView tvShoppingOutletTiming;
        public final TextView tvShoppingTitle;
        /**
         * Starts with all bits set, so the binding reads dirty before the constructor's invalidateAll() call
         * sets it to 1.
         */
        private long mDirtyFlags = -1L;
        /**
         * The layout is mapped with no included layouts, so this null is what mapBindings() gets.
         */
        private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
        /**
         * Maps each view id from R to its slot number in the array from mapBindings().
         */
        private static final SparseIntArray sViewsWithIds;
        /**
         * Slot 0 is kept for the root, so the 19 ids here take 1 to 19 and the constructor asks
         * mapBindings() for 20 slots.
         */
        static
        {
            sViewsWithIds = new SparseIntArray();
            // Adding an id means a free slot number here, a matching cast in the constructor and a
            // larger count passed to mapBindings().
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
            sViewsWithIds.put(R.id.tv_open_today, 13);
            sViewsWithIds.put(R.id.tv_shopping_outlet_timing, 14);
            sViewsWithIds.put(R.id.fb_share_near, 15);
            sViewsWithIds.put(R.id.iv_bookmark_shopping_near, 16);
            sViewsWithIds.put(R.id.ll_tabs_for_shopping, 17);
            sViewsWithIds.put(R.id.ll_shopping_catagories, 18);
            sViewsWithIds.put(R.id.tv_shopping_catagories, 19);
        }

        public BigStoryNearbyShoppingBinding(android.databinding.DataBindingComponent bindingComponent, View root)
        {
            super(bindingComponent, root, 0);
            // Views of the layout, indexed as in sViewsWithIds (0 is the root)
            Object views[] = mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds);
            // A cast fails with ClassCastException if the layout uses another view class for that
            // id.
            coverImg1 = (CardView)views[7];
            coverImg2 = (CardView)views[9];
            doubleImgContainer = (LinearLayout)views[6];
            exploreShoppingGenre = (TextView)views[2];
            fbShareNear = (ImageView)views[15];
            ivBookmarkShoppingNear = (CustomLikeButton)views[16];
            ivCoverImg1 = (WhatsHotImageView)views[8];
            ivCoverImg2 = (WhatsHotImageView)views[10];
            ivStoryImage = (WhatsHotImageView)views[5];
            listItemContainer = (CardView)views[4];
            llShoppingCatagories = (LinearLayout)views[18];
            llShoppingInfo = (LinearLayout)views[1];
            llTabsForShopping = (LinearLayout)views[17];
            // Slot 0 is the root view passed to the constructor, cast to LinearLayout.
            this.root = (LinearLayout)views[0];
            // The "layout/..." tag is cleared only after mapBindings() has read the tree.
            this.root.setTag(null);
            tvEventDate = (TextView)views[11];
            tvOpenToday = (TextView)views[13];
            tvShoppingCatagories = (TextView)views[19];
            tvShoppingLocation = (TextView)views[12];
            tvShoppingOutletTiming = (TextView)views[14];
            tvShoppingTitle = (TextView)views[3];
            // Records the binding on the root view so the data-binding runtime can look it up from
            // that view.
            setRootTag(root);
            // Comes after every field is assigned, so the rebind it asks for finds all views in
            // place.
            invalidateAll();
        }

        public static BigStoryNearbyShoppingBinding bind(View view, android.databinding.DataBindingComponent bindingComponent)
        {
            // A view with no tag fails as well, since equals() on the literal is false for null,
            // and the message then ends in "null"; roots of the similar shopping layout are
            // rejected too.
            if(!"layout/big_story_nearby_shopping_0".equals(view.getTag()))
            {
                throw new RuntimeException((new StringBuilder()).append("view tag isn't correct on view:").append(view.getTag()).toString());
            } else
            {
                // The checked view is handed to the constructor as the root.
                return new BigStoryNearbyShoppingBinding(bindingComponent, view);
            }
        }

        // Nothing is bound in this layout; only the dirty flags are cleared.
        @Override
        protected void executeBindings()
        {
            synchronized(this)
            {
                // Cleared under the monitor that invalidateAll() and hasPendingBindings() also hold.
                long dirtyFlags = mDirtyFlags;
                // Afterwards hasPendingBindings() reports false until invalidateAll() is called
                // again.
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
                // Any nonzero value means dirty; 1 overwrites whatever is there, including the
                // starting -1.
                mDirtyFlags = 1L;
            }
            // requestRebind() runs after the monitor is released, with the flag already set.
            requestRebind();
        }

}
