/*
 * Holds typed references to the views of the article header layout and to a nested
 * CriticPlaceInfoBinding, all taken once from a 61-slot array that mapBindings fills using the
 * static include and id tables. There are no variables here, so the dirty-flag methods only track
 * whether a pass is pending. invalidateAll marks this binding and the nested one dirty and
 * requests a rebind. executeBindings clears this binding's flags, then runs the nested binding.
 * hasPendingBindings reports dirty if either binding is dirty, and bind() checks the root's layout
 * tag before building an instance.
 */
package com.jaltenix.android.databinding;

import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.viewpagerindicator.CirclePageIndicator;
import com.jaltenix.android.ui.widgets.CustomLikeButton;
import com.jaltenix.android.ui.widgets.DetailHeaderMediaView;
import com.jaltenix.android.ui.widgets.HtmlJsonView;
import com.jaltenix.android.ui.widgets.HtmlTextView;
import com.jaltenix.android.ui.widgets.ProgressLayout;
import com.jaltenix.android.ui.widgets.WhatsHotImageView;

import de.hdodenhof.circleimageview.CircleImageView;

public class CustomArticleHeaderLayoutBinding extends BaseBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // 61 covers slots 0 to 60, and the constructor reads every one of them exactly once, so
        // this size, the constructor's size and the highest slot must change together.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(61);
        // The first argument is the slot of the view holding the include, here the LinearLayout
        // read into mboundView1. The three arrays give the included layout's name, the slot its
        // binding goes to (2) and its layout resource, and they must stay equal in length.
        sIncludes.setIncludes(1,
            new String[] {"critic_place_info"},
            new int[] {2},
            new int[] {com.phdmobi.timescity.R.layout.critic_place_info});
        // Each entry sends the view with that id to the slot the constructor later casts from; for
        // example iv_cover goes to slot 3 and is read into ivCover as a DetailHeaderMediaView.
        sViewsWithIds = new SparseIntArray();
        // Ids take slots 3 to 60, giving the 61 passed to both IncludedLayouts and the constructor. Slots 0 to
        // 2 have no entry here but are still read by the constructor. A new id needs the next free
        // slot and both sizes raised.
        sViewsWithIds.put(com.phdmobi.timescity.R.id.iv_cover, 3);
        sViewsWithIds.put(com.phdmobi.timescity.R.id.dummy_view, 4);
        // viewPager_article goes to slot 5 and is read as a support-library ViewPager, with
        // iv_prev_btn and iv_next_btn following at 6 and 7.
        sViewsWithIds.put(com.phdmobi.timescity.R.id.viewPager_article, 5);
        sViewsWithIds.put(com.phdmobi.timescity.R.id.iv_prev_btn, 6);
        sViewsWithIds.put(com.phdmobi.timescity.R.id.iv_next_btn, 7);
        sViewsWithIds.put(com.phdmobi.timescity.R.id.gradient, 8);
        sViewsWithIds.put(com.phdmobi.timescity.R.id.indicator, 9);
        sViewsWithIds.put(com.phdmobi.timescity.R.id.ll_article_detail_loc_info_parent, 10);
        sViewsWithIds.put(com.phdmobi.timescity.R.id.ll_article_detail_loc_info_child, 11);
        sViewsWithIds.put(com.phdmobi.timescity.R.id.tv_article_sub_category, 12);
        sViewsWithIds.put(com.phdmobi.timescity.R.id.tv_article_store_title, 13);
        sViewsWithIds.put(com.phdmobi.timescity.R.id.iv_location_icon, 14);
        sViewsWithIds.put(com.phdmobi.timescity.R.id.tv_article_store_address, 15);
        sViewsWithIds.put(com.phdmobi.timescity.R.id.article_rating, 16);
        sViewsWithIds.put(com.phdmobi.timescity.R.id.iv_article_store_location_map, 17);
        sViewsWithIds.put(com.phdmobi.timescity.R.id.tv_direction, 18);
        sViewsWithIds.put(com.phdmobi.timescity.R.id.ll_parent_cuisine_n_price, 19);
        sViewsWithIds.put(com.phdmobi.timescity.R.id.ll_cuisine_parent, 20);
        sViewsWithIds.put(com.phdmobi.timescity.R.id.tv_cuisines_key, 21);
        sViewsWithIds.put(com.phdmobi.timescity.R.id.tv_cuisines_value, 22);
        sViewsWithIds.put(com.phdmobi.timescity.R.id.ll_price_parent, 23);
        sViewsWithIds.put(com.phdmobi.timescity.R.id.tv_price_of_two_key, 24);
        sViewsWithIds.put(com.phdmobi.timescity.R.id.tv_price_of_two_value, 25);
        sViewsWithIds.put(com.phdmobi.timescity.R.id.ll_landmark_parent, 26);
        sViewsWithIds.put(com.phdmobi.timescity.R.id.tv_landmark_key, 27);
        sViewsWithIds.put(com.phdmobi.timescity.R.id.tv_landmark_value, 28);
        sViewsWithIds.put(com.phdmobi.timescity.R.id.ll_Delivery_available, 29);
        sViewsWithIds.put(com.phdmobi.timescity.R.id.tv_Delivery_available_key, 30);
        sViewsWithIds.put(com.phdmobi.timescity.R.id.rl_interested_data, 31);
        sViewsWithIds.put(com.phdmobi.timescity.R.id.iv_interested_people_1, 32);
        sViewsWithIds.put(com.phdmobi.timescity.R.id.iv_interested_people_2, 33);
        sViewsWithIds.put(com.phdmobi.timescity.R.id.iv_interested_people_3, 34);
        sViewsWithIds.put(com.phdmobi.timescity.R.id.iv_interested_people_4, 35);
        sViewsWithIds.put(com.phdmobi.timescity.R.id.tv_interested_people, 36);
        sViewsWithIds.put(com.phdmobi.timescity.R.id.iv_bookmark_interested, 37);
        sViewsWithIds.put(com.phdmobi.timescity.R.id.iv_share_interested, 38);
        sViewsWithIds.put(com.phdmobi.timescity.R.id.view_open_today_start, 39);
        sViewsWithIds.put(com.phdmobi.timescity.R.id.ll_open_today_parent, 40);
        sViewsWithIds.put(com.phdmobi.timescity.R.id.tv_open_today, 41);
        sViewsWithIds.put(com.phdmobi.timescity.R.id.rl_time_popup_layout, 42);
        sViewsWithIds.put(com.phdmobi.timescity.R.id.tv_article_outlet_timing, 43);
        sViewsWithIds.put(com.phdmobi.timescity.R.id.iv_drop_down, 44);
        sViewsWithIds.put(com.phdmobi.timescity.R.id.iv_bookmark_article_detail, 45);
        sViewsWithIds.put(com.phdmobi.timescity.R.id.iv_share_article_detail, 46);
        sViewsWithIds.put(com.phdmobi.timescity.R.id.view_open_today_end, 47);
        sViewsWithIds.put(com.phdmobi.timescity.R.id.tv_article_title, 48);
        sViewsWithIds.put(com.phdmobi.timescity.R.id.rl_author_info, 49);
        sViewsWithIds.put(com.phdmobi.timescity.R.id.iv_writer_image, 50);
        sViewsWithIds.put(com.phdmobi.timescity.R.id.tv_writer_name, 51);
        sViewsWithIds.put(com.phdmobi.timescity.R.id.iv_right_drop_down, 52);
        sViewsWithIds.put(com.phdmobi.timescity.R.id.tv_story_time, 53);
        sViewsWithIds.put(com.phdmobi.timescity.R.id.tv_reation, 54);
        sViewsWithIds.put(com.phdmobi.timescity.R.id.tv_article_summary, 55);
        sViewsWithIds.put(com.phdmobi.timescity.R.id.storyDetail_progressLayout, 56);
        sViewsWithIds.put(com.phdmobi.timescity.R.id.ll_to_the_point, 57);
        sViewsWithIds.put(com.phdmobi.timescity.R.id.tv_to_the_point, 58);
        sViewsWithIds.put(com.phdmobi.timescity.R.id.tv_to_the_point_value, 59);
        // Slot 60 is the highest one used and is read into tvDescription as an HtmlJsonView.
        sViewsWithIds.put(com.phdmobi.timescity.R.id.tv_description, 60);
    }
    // views
    public final TextView articleRating;
    /**
     * Filled from slot 2 with a binding, not a View. All three dirty-flag methods forward to it,
     * so it must be non-null once the constructor has run.
     */
    public final CriticPlaceInfoBinding criticPlaceInfo;
    public final View dummyView;
    public final View gradient;
    public final CirclePageIndicator indicator;
    public final WhatsHotImageView ivArticleStoreLocationMap;
    public final CustomLikeButton ivBookmarkArticleDetail;
    public final CustomLikeButton ivBookmarkInterested;
    public final DetailHeaderMediaView ivCover;
    public final ImageView ivDropDown;
    public final CircleImageView ivInterestedPeople1;
    public final CircleImageView ivInterestedPeople2;
    public final CircleImageView ivInterestedPeople3;
    public final CircleImageView ivInterestedPeople4;
    public final ImageView ivLocationIcon;
    public final ImageView ivNextBtn;
    public final ImageView ivPrevBtn;
    public final ImageView ivRightDropDown;
    public final ImageView ivShareArticleDetail;
    public final ImageView ivShareInterested;
    public final CircleImageView ivWriterImage;
    public final LinearLayout llArticleDetailLocInfoChild;
    public final LinearLayout llArticleDetailLocInfoParent;
    public final LinearLayout llCuisineParent;
    public final LinearLayout llDeliveryAvailable;
    public final LinearLayout llLandmarkParent;
    public final LinearLayout llOpenTodayParent;
    public final LinearLayout llParentCuisineNPrice;
    public final LinearLayout llPriceParent;
    public final LinearLayout llToThePoint;
    /**
     * Root LinearLayout from slot 0, public, unlike mboundView1.
     */
    public final LinearLayout mboundView0;
    /**
     * The LinearLayout at slot 1 that contains the included critic_place_info layout, matching the
     * 1 given to setIncludes.
     */
    private final LinearLayout mboundView1;
    public final RelativeLayout rlAuthorInfo;
    public final RelativeLayout rlInterestedData;
    public final RelativeLayout rlTimePopupLayout;
    public final ProgressLayout storyDetailProgressLayout;
    public final TextView tvArticleOutletTiming;
    public final TextView tvArticleStoreAddress;
    public final TextView tvArticleStoreTitle;
    public final TextView tvArticleSubCategory;
    public final HtmlJsonView tvArticleSummary;
    public final HtmlTextView tvArticleTitle;
    public final TextView tvCuisinesKey;
    public final TextView tvCuisinesValue;
    public final TextView tvDeliveryAvailableKey;
    public final HtmlJsonView tvDescription;
    public final TextView tvDirection;
    public final TextView tvInterestedPeople;
    public final TextView tvLandmarkKey;
    public final TextView tvLandmarkValue;
    public final TextView tvOpenToday;
    public final TextView tvPriceOfTwoKey;
    public final TextView tvPriceOfTwoValue;
    public final TextView tvReation;
    public final TextView tvStoryTime;
    public final TextView tvToThePoint;
    public final TextView tvToThePointValue;
    public final TextView tvWriterName;
    public final View viewOpenTodayEnd;
    public final View viewOpenTodayStart;
    public final ViewPager viewPagerArticle;

    /**
     * Starts with every bit set, but invalidateAll() at the end of the constructor replaces it with 0x2. The
     * binding stays dirty until executeBindings() clears it.
     */
    private long mDirtyFlags = -1L;
    public CustomArticleHeaderLayoutBinding(android.databinding.DataBindingComponent bindingComponent, View view) {
        // Hands the component and root to BaseBinding along with 1, where CriticSectionBinding
        // passes 0 in the same position.
        super(bindingComponent, view, 1);
        // Slot 0 is the root, slot 1 the include's container, slot 2 the included binding, and
        // slots 3 to 60 are the ids in sViewsWithIds. For example tv_article_title is put at 48
        // and read from bindings[48] as an HtmlTextView. Each cast must match the view type the
        // layout declares at that id, or construction fails with ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, view, 61, sIncludes, sViewsWithIds);
        this.articleRating = (TextView) bindings[16];
        this.criticPlaceInfo = (CriticPlaceInfoBinding) bindings[2];
        // Marks this binding as the container of the included one before any dirty-flag call
        // reaches it.
        setContainedBinding(this.criticPlaceInfo);
        this.dummyView = (View) bindings[4];
        this.gradient = (View) bindings[8];
        this.indicator = (CirclePageIndicator) bindings[9];
        this.ivArticleStoreLocationMap = (WhatsHotImageView) bindings[17];
        this.ivBookmarkArticleDetail = (CustomLikeButton) bindings[45];
        this.ivBookmarkInterested = (CustomLikeButton) bindings[37];
        this.ivCover = (DetailHeaderMediaView) bindings[3];
        this.ivDropDown = (ImageView) bindings[44];
        this.ivInterestedPeople1 = (CircleImageView) bindings[32];
        this.ivInterestedPeople2 = (CircleImageView) bindings[33];
        this.ivInterestedPeople3 = (CircleImageView) bindings[34];
        this.ivInterestedPeople4 = (CircleImageView) bindings[35];
        this.ivLocationIcon = (ImageView) bindings[14];
        this.ivNextBtn = (ImageView) bindings[7];
        this.ivPrevBtn = (ImageView) bindings[6];
        this.ivRightDropDown = (ImageView) bindings[52];
        this.ivShareArticleDetail = (ImageView) bindings[46];
        this.ivShareInterested = (ImageView) bindings[38];
        this.ivWriterImage = (CircleImageView) bindings[50];
        this.llArticleDetailLocInfoChild = (LinearLayout) bindings[11];
        this.llArticleDetailLocInfoParent = (LinearLayout) bindings[10];
        this.llCuisineParent = (LinearLayout) bindings[20];
        this.llDeliveryAvailable = (LinearLayout) bindings[29];
        this.llLandmarkParent = (LinearLayout) bindings[26];
        this.llOpenTodayParent = (LinearLayout) bindings[40];
        this.llParentCuisineNPrice = (LinearLayout) bindings[19];
        this.llPriceParent = (LinearLayout) bindings[23];
        this.llToThePoint = (LinearLayout) bindings[57];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clearing the plain tags of slots 0 and 1 also removes the layout tag that bind() just
        // checked on the root.
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.rlAuthorInfo = (RelativeLayout) bindings[49];
        this.rlInterestedData = (RelativeLayout) bindings[31];
        this.rlTimePopupLayout = (RelativeLayout) bindings[42];
        this.storyDetailProgressLayout = (ProgressLayout) bindings[56];
        this.tvArticleOutletTiming = (TextView) bindings[43];
        this.tvArticleStoreAddress = (TextView) bindings[15];
        this.tvArticleStoreTitle = (TextView) bindings[13];
        this.tvArticleSubCategory = (TextView) bindings[12];
        this.tvArticleSummary = (HtmlJsonView) bindings[55];
        this.tvArticleTitle = (HtmlTextView) bindings[48];
        this.tvCuisinesKey = (TextView) bindings[21];
        this.tvCuisinesValue = (TextView) bindings[22];
        this.tvDeliveryAvailableKey = (TextView) bindings[30];
        this.tvDescription = (HtmlJsonView) bindings[60];
        this.tvDirection = (TextView) bindings[18];
        this.tvInterestedPeople = (TextView) bindings[36];
        this.tvLandmarkKey = (TextView) bindings[27];
        this.tvLandmarkValue = (TextView) bindings[28];
        this.tvOpenToday = (TextView) bindings[41];
        this.tvPriceOfTwoKey = (TextView) bindings[24];
        this.tvPriceOfTwoValue = (TextView) bindings[25];
        this.tvReation = (TextView) bindings[54];
        this.tvStoryTime = (TextView) bindings[53];
        this.tvToThePoint = (TextView) bindings[58];
        this.tvToThePointValue = (TextView) bindings[59];
        this.tvWriterName = (TextView) bindings[51];
        this.viewOpenTodayEnd = (View) bindings[47];
        this.viewOpenTodayStart = (View) bindings[39];
        this.viewPagerArticle = (ViewPager) bindings[5];
        // Runs after all fields are assigned and both plain tags are cleared, and before the
        // rebind is requested.
        setRootTag(view);
        // Must stay after the field assignments: invalidateAll() calls criticPlaceInfo.invalidateAll() and would throw
        // NullPointerException if that field were still unset.
        invalidateAll();
    }

    // true while this binding or the included one is still dirty
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any non-zero value counts as dirty, and returning from inside the block releases the
            // lock.
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Checked outside this object's lock, so the nested binding answers under its own
        // synchronization. With this binding's flags at 0 and the nested one dirty, the result is
        // still true.
        if (this.criticPlaceInfo.hasPendingBindings()) {
            return true;
        }
        // Reached only when neither check finds dirty state, for example after executeBindings()
        // once the nested binding has also finished its own pass.
        return false;
    }
    // clears the dirty flags and runs the included binding
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // This binding's flags are cleared before the nested pass, so a hasPendingBindings()
            // call made during that pass depends only on the nested binding.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Gives the included binding its own pass; what it binds is up to CriticPlaceInfoBinding.
        executeBindingsOn(this.criticPlaceInfo);
    }
    public static CustomArticleHeaderLayoutBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only a root tagged with this layout's name passes. A null or any other tag throws a
        // RuntimeException whose message shows that tag, since equals is called on the literal.
        if (!"layout/custom_article_header_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        // Each call builds a new binding; nothing here caches one per view.
        return new CustomArticleHeaderLayoutBinding(bindingComponent, view);
    }
    // marks everything dirty, including the included binding, and schedules a rebind
    @Override
    public void invalidateAll() {
        // The lock is held only for the write. The nested call and requestRebind run outside it,
        // so this object's lock is never held while the nested binding takes its own.
        synchronized (this) {
                // Replaces the flags instead of ORing them. The value only needs to be non-zero
                // for hasPendingBindings() to report dirty.
                mDirtyFlags = 0x2L;
        }
        // The nested binding is marked dirty too, so hasPendingBindings() stays true through its check even after
        // this class's own flags are cleared.
        this.criticPlaceInfo.invalidateAll();
        // Called after both bindings are already dirty and no lock is held, so the scheduled pass
        // has flags to clear.
        requestRebind();
    }
}
