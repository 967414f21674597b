/*
 * Wraps the big restaurant story card layout in typed view fields and binds no data. The
 * constructor asks mapBindings to gather the layout's 21 views into an array, casts each slot to
 * its field, tags the root with this binding and marks it dirty. bind() builds a binding only for
 * a view whose tag names this layout. After that the dirty flag is the only state that changes:
 * invalidateAll() sets it and requests a rebind, executeBindings() clears it, and
 * hasPendingBindings() reads it, each under this object's monitor.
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

public class BigStoryForRestaurantBinding extends BaseBinding
    {
        public final CardView coverImg1;
        public final CardView coverImg2;
        public final LinearLayout doubleImgContainer;
        public final ImageView fbShareRestaurant;
        public final CustomLikeButton ivBookmarkRestaurant;
        public final WhatsHotImageView ivCoverImg1;
        public final WhatsHotImageView ivCoverImg2;
        public final WhatsHotImageView ivStoryImage;
        public final CardView listItemContainer;
        public final LinearLayout llRestaurantCatagories;
        public final LinearLayout llRestaurantInfo;
        public final LinearLayout llTabsForRestaurant;
        public final LinearLayout root;
        public final RelativeLayout rlOpenTodayTimingLayout;
        public final TextView tvEventDate;
        public final TextView tvOpenToday;
        public final TextView tvRestaurantCatagories;
        public final TextView tvRestaurantGenre;
        public final TextView tvRestaurantLocation;
        public final TextView tvRestaurantOutletTiming;
        public final TextView tvRestaurantTitle;
        /**
         * Starts with every bit set, so hasPendingBindings() reports dirty even before the constructor's invalidateAll() call
         * narrows the value to 1.
         */
        private long mDirtyFlags = -1L;
        private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
        private static final SparseIntArray sViewsWithIds;
        /**
         * Maps each view id of the layout to its slot in the array mapBindings returns. Slots run
         * from 1 to 20 and slot 0 is left for the root, which is why 21 slots are asked for.
         */
        static
        {
            sViewsWithIds = new SparseIntArray();
            sViewsWithIds.put(R.id.ll_restaurant_info, 1);
            sViewsWithIds.put(R.id.tv_restaurant_genre, 2);
            sViewsWithIds.put(R.id.tv_restaurant_title, 3);
            sViewsWithIds.put(R.id.list_item_container, 4);
            sViewsWithIds.put(R.id.iv_story_image, 5);
            sViewsWithIds.put(R.id.double_img_container, 6);
            sViewsWithIds.put(R.id.cover_img1, 7);
            sViewsWithIds.put(R.id.iv_cover_img1, 8);
            sViewsWithIds.put(R.id.cover_img2, 9);
            sViewsWithIds.put(R.id.iv_cover_img2, 10);
            sViewsWithIds.put(R.id.tv_event_date, 11);
            sViewsWithIds.put(R.id.tv_restaurant_location, 12);
            sViewsWithIds.put(R.id.rl_open_today_timing_layout, 13);
            sViewsWithIds.put(R.id.tv_open_today, 14);
            sViewsWithIds.put(R.id.tv_restaurant_outlet_timing, 15);
            sViewsWithIds.put(R.id.fb_share_restaurant, 16);
            sViewsWithIds.put(R.id.iv_bookmark_restaurant, 17);
            sViewsWithIds.put(R.id.ll_tabs_for_restaurant, 18);
            sViewsWithIds.put(R.id.ll_restaurant_catagories, 19);
            sViewsWithIds.put(R.id.tv_restaurant_catagories, 20);
        }

        /**
         * Every cast below assumes its slot holds that exact view class. If the layout swaps a
         * view's class, the constructor throws ClassCastException.
         */
        public BigStoryForRestaurantBinding(android.databinding.DataBindingComponent bindingComponent, View root)
        {
            // No local fields are observed, which fits BaseBinding's onFieldChange, which never
            // reports a change.
            super(bindingComponent, root, 0);
            // Views of the layout, indexed as in sViewsWithIds (0 is the root)
            Object views[] = mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds);
            coverImg1 = (CardView)views[7];
            coverImg2 = (CardView)views[9];
            doubleImgContainer = (LinearLayout)views[6];
            fbShareRestaurant = (ImageView)views[16];
            ivBookmarkRestaurant = (CustomLikeButton)views[17];
            ivCoverImg1 = (WhatsHotImageView)views[8];
            ivCoverImg2 = (WhatsHotImageView)views[10];
            ivStoryImage = (WhatsHotImageView)views[5];
            listItemContainer = (CardView)views[4];
            llRestaurantCatagories = (LinearLayout)views[19];
            llRestaurantInfo = (LinearLayout)views[1];
            // The field named root shadows the constructor parameter of the same name, hence
            // this.root. Slot 0 is the root view itself. Its mapping tag is cleared next, before
            // setRootTag below stores this binding on it.
            this.root = (LinearLayout)views[0];
            this.root.setTag(null);
            llTabsForRestaurant = (LinearLayout)views[18];
            rlOpenTodayTimingLayout = (RelativeLayout)views[13];
            tvEventDate = (TextView)views[11];
            tvOpenToday = (TextView)views[14];
            tvRestaurantCatagories = (TextView)views[20];
            tvRestaurantGenre = (TextView)views[2];
            tvRestaurantLocation = (TextView)views[12];
            tvRestaurantOutletTiming = (TextView)views[15];
            tvRestaurantTitle = (TextView)views[3];
            // Stores this binding on the root view so it can later be looked up from that view.
            setRootTag(root);
            invalidateAll();
        }

        public static BigStoryForRestaurantBinding bind(View view, android.databinding.DataBindingComponent bindingComponent)
        {
            // The string literal is the receiver of equals, so a view with no tag gives false
            // instead of a NullPointerException and reaches the exception branch. For a null tag
            // the message reads "view tag isn't correct on view:null".
            if(!"layout/big_story_for_restaurant_0".equals(view.getTag()))
            {
                throw new RuntimeException((new StringBuilder()).append("view tag isn't correct on view:").append(view.getTag()).toString());
            } else
            {
                return new BigStoryForRestaurantBinding(bindingComponent, view);
            }
        }

        // Nothing is bound in this layout; only the dirty flags are cleared.
        @Override
        protected void executeBindings()
        {
            synchronized(this)
            {
                long dirtyFlags = mDirtyFlags;
                // Held under the same monitor as invalidateAll() and hasPendingBindings(), so a reset and a check never
                // interleave.
                mDirtyFlags = 0L;
            }

        }

        // Whether the dirty flags are still set.
        @Override
        public boolean hasPendingBindings()
        {
            synchronized (this){

                // Only this binding's own flag is checked, since this layout has no included
                // bindings to ask.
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
                // Any nonzero value marks the binding dirty, since executeBindings() and hasPendingBindings() only compare
                // against zero.
                mDirtyFlags = 1L;
            }
            // Called after the synchronized block ends, so the monitor is not held while the
            // rebind is scheduled.
            requestRebind();
        }
}
