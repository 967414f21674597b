/*
 * Gives a restaurant story card's views as public final typed fields and keeps one dirty flag for
 * the data-binding runtime. A caller goes through bind(), which checks the root's layout tag and
 * only then runs the constructor. The constructor maps the view tree into numbered slots, casts
 * each slot into its field, records the binding on the root and requests a first rebind.
 * executeBindings(), hasPendingBindings() and invalidateAll() touch mDirtyFlags only while holding
 * the instance monitor. No variables are bound, so a rebind just resets that flag to zero.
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

/**
 * Binding for the layout tagged "layout/big_story_nearby_restaurant_0". Unlike
 * BigStoryForRestaurantBinding it has no open-today timing layout.
 */
public class BigStoryNearbyRestaurantBinding extends BaseBinding
    {
        /**
         * Each view field is set once in the constructor from the slot its id holds in
         * sViewsWithIds; for example coverImg1 reads slot 7 because cover_img1 is put at 7.
         */
        public final CardView coverImg1;
        public final CardView coverImg2;
        public final LinearLayout doubleImgContainer;
        public final ImageView fbShareRestaurantNear;
        public final CustomLikeButton ivBookmarkRestaurantNear;
        public final WhatsHotImageView ivCoverImg1;
        public final WhatsHotImageView ivCoverImg2;
        public final WhatsHotImageView ivStoryImage;
        public final CardView listItemContainer;
        public final LinearLayout llRestaurantCatagories;
        public final LinearLayout llRestaurantInfo;
        public final LinearLayout llTabsForRestaurant;
        public final LinearLayout root;
        public final TextView tvEventDate;
        public final TextView tvOpenToday;
        public final TextView tvRestaurantCatagories;
        public final TextView tvRestaurantGenre;
        public final TextView tvRestaurantLocation;
        public final TextView tvRestaurantOutletTiming;
        public final TextView tvRestaurantTitle;
        /**
         * All bits set at first, so hasPendingBindings() reports dirty before the constructor's invalidateAll() call sets the
         * value to 1.
         */
        private long mDirtyFlags = -1L;
        /**
         * No included layouts are mapped, so mapBindings() receives this null as its include
         * table.
         */
        private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
        /**
         * Keys are view ids from R and values are slot numbers in the array that mapBindings()
         * returns; it is filled once, in the static block below.
         */
        private static final SparseIntArray sViewsWithIds;
        /**
         * Slot 0 is the root and these ids take slots 1 to 19, so the constructor asks for 20.
         * With no timing layout, tv_open_today sits at 13 and every later slot is one lower than
         * in BigStoryForRestaurantBinding.
         */
        static
        {
            sViewsWithIds = new SparseIntArray();
            // A new id needs three matching changes: a free slot number here, a cast from that
            // slot in the constructor, and a larger size in the mapBindings() call.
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
            sViewsWithIds.put(R.id.tv_open_today, 13);
            sViewsWithIds.put(R.id.tv_restaurant_outlet_timing, 14);
            sViewsWithIds.put(R.id.fb_share_restaurant_near, 15);
            sViewsWithIds.put(R.id.iv_bookmark_restaurant_near, 16);
            sViewsWithIds.put(R.id.ll_tabs_for_restaurant, 17);
            sViewsWithIds.put(R.id.ll_restaurant_catagories, 18);
            sViewsWithIds.put(R.id.tv_restaurant_catagories, 19);
        }

        public BigStoryNearbyRestaurantBinding(android.databinding.DataBindingComponent bindingComponent, View root)
        {
            super(bindingComponent, root, 0);
            // Views of the layout, indexed as in sViewsWithIds (0 is the root)
            Object views[] = mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds);
            // Each cast must match the view class the layout uses for that id; a different class
            // makes the cast throw ClassCastException while the binding is built.
            coverImg1 = (CardView)views[7];
            coverImg2 = (CardView)views[9];
            doubleImgContainer = (LinearLayout)views[6];
            fbShareRestaurantNear = (ImageView)views[15];
            ivBookmarkRestaurantNear = (CustomLikeButton)views[16];
            ivCoverImg1 = (WhatsHotImageView)views[8];
            ivCoverImg2 = (WhatsHotImageView)views[10];
            ivStoryImage = (WhatsHotImageView)views[5];
            listItemContainer = (CardView)views[4];
            llRestaurantCatagories = (LinearLayout)views[18];
            llRestaurantInfo = (LinearLayout)views[1];
            llTabsForRestaurant = (LinearLayout)views[17];
            // Slot 0 holds the view passed in, so this.root and the parameter root are the same
            // view, seen here as a LinearLayout.
            this.root = (LinearLayout)views[0];
            // Clears the "layout/..." tag that bind() checked, and does so only after
            // mapBindings() has walked the tree with the tag still in place.
            this.root.setTag(null);
            tvEventDate = (TextView)views[11];
            tvOpenToday = (TextView)views[13];
            tvRestaurantCatagories = (TextView)views[19];
            tvRestaurantGenre = (TextView)views[2];
            tvRestaurantLocation = (TextView)views[12];
            tvRestaurantOutletTiming = (TextView)views[14];
            tvRestaurantTitle = (TextView)views[3];
            // Records this binding on the root view so that the data-binding runtime can find it
            // from that view later.
            setRootTag(root);
            // Runs last, after every field is assigned, so the rebind it requests never meets an
            // unset field.
            invalidateAll();
        }

        public static BigStoryNearbyRestaurantBinding bind(View view, android.databinding.DataBindingComponent bindingComponent)
        {
            // A null tag fails too, because the literal's equals() returns false for null, and the
            // message then ends in "null"; a root tagged "layout/big_story_similar_restaurant_0"
            // is also rejected although its ids are almost the same.
            if(!"layout/big_story_nearby_restaurant_0".equals(view.getTag()))
            {
                throw new RuntimeException((new StringBuilder()).append("view tag isn't correct on view:").append(view.getTag()).toString());
            } else
            {
                // The checked view becomes the root, and the constructor does all the mapping.
                return new BigStoryNearbyRestaurantBinding(bindingComponent, view);
            }
        }

        // Nothing is bound in this layout; only the dirty flags are cleared.
        @Override
        protected void executeBindings()
        {
            synchronized(this)
            {
                // Taken under the same monitor as invalidateAll() and hasPendingBindings().
                long dirtyFlags = mDirtyFlags;
                // From here hasPendingBindings() returns false until invalidateAll() runs again.
                mDirtyFlags = 0L;
            }

        }

        // Whether the dirty flags are still set.
        @Override
        public boolean hasPendingBindings()
        {
            synchronized (this){

                // Example: 1 right after construction gives true, 0 after executeBindings() gives
                // false, and -1 is only seen before the constructor finishes.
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
                // 1 is enough, because executeBindings() and hasPendingBindings() only compare against zero.
                mDirtyFlags = 1L;
            }
            // Called after the synchronized block ends, so the monitor is not held while the
            // rebind is requested.
            requestRebind();
        }


}
