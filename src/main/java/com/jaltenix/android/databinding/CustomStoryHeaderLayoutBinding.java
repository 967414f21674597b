/*
 * Binds the views of the story header layout to typed fields, with two included layouts. A static
 * table gives each view id a slot, and mapBindings fills one 64-slot array from the root. The
 * constructor casts every slot into its field: slots 0 and 1 are LinearLayouts that host the
 * includes, slots 2 and 3 are the critic_section and critic_place_info bindings, and slots 4 to 63
 * are plain views. A synchronized dirty-flag long and the two included bindings together decide
 * hasPendingBindings. invalidateAll and executeBindings only touch that flag and forward to both
 * includes in the same order.
 */
package com.jaltenix.android.databinding;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.phdmobi.timescity.R;
import com.viewpagerindicator.CirclePageIndicator;
import com.jaltenix.android.ui.widgets.CustomLikeButton;
import com.jaltenix.android.ui.widgets.DetailHeaderMediaView;
import com.jaltenix.android.ui.widgets.HtmlJsonView;
import com.jaltenix.android.ui.widgets.HtmlTextView;
import com.jaltenix.android.ui.widgets.ProgressLayout;
import com.jaltenix.android.ui.widgets.WhatsHotImageView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * No variables are bound here; each rebind clears its flag and runs criticSection and then
 * criticPlaceInfo, so view content set from data comes from those two bindings.
 */
public class CustomStoryHeaderLayoutBinding extends BaseBinding {

    /**
     * Sized to the 64 slots the constructor passes to mapBindings; both numbers must change
     * together.
     */
    private static final IncludedLayouts includedLayouts;

    static {

        includedLayouts = new IncludedLayouts(64);
        // The first argument is the slot of the parent view: critic_section sits under slot 0 and
        // lands in slot 2.
        includedLayouts.setIncludes(0, new String[]{"critic_section"},
                new int[]{2}, new int[]{R.layout.critic_section});
        // critic_place_info sits under slot 1 and lands in slot 3, so each include has its own
        // parent LinearLayout.
        includedLayouts.setIncludes(1, new String[]{"critic_place_info"},
                new int[]{3}, new int[]{R.layout.critic_place_info});
    }

    /**
     * Slots 4 through 63 belong to the views, because 0 to 3 are taken by the two hosts and two
     * includes. For example, R.id.iv_cover maps to 4, which the constructor casts to
     * DetailHeaderMediaView as ivCover. A changed number has to change in the matching cast as
     * well.
     */
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {

        viewIdMap.put(R.id.iv_cover, 4);
        viewIdMap.put(R.id.viewPager_shopping, 5);
        viewIdMap.put(R.id.iv_prev_btn, 6);
        viewIdMap.put(R.id.iv_next_btn, 7);
        viewIdMap.put(R.id.gradient, 8);
        viewIdMap.put(R.id.dummy_view, 9);
        viewIdMap.put(R.id.indicator, 10);
        viewIdMap.put(R.id.rl_owlers_award, 11);
        viewIdMap.put(R.id.ll_owlers_award_icon, 12);
        viewIdMap.put(R.id.triangle_icon, 13);
        viewIdMap.put(R.id.tv_award_categories, 14);
        viewIdMap.put(R.id.tv_tag, 15);
        viewIdMap.put(R.id.ll_shopping_detail_loc_info_parent, 16);
        viewIdMap.put(R.id.ll_shopping_detail_loc_info_child, 17);
        viewIdMap.put(R.id.tv_shop_sub_category, 18);
        viewIdMap.put(R.id.tv_shopping_store_title, 19);
        viewIdMap.put(R.id.iv_location_icon, 20);
        viewIdMap.put(R.id.tv_shopping_store_address, 21);
        viewIdMap.put(R.id.shopping_rating, 22);
        viewIdMap.put(R.id.iv_shopping_store_location_map, 23);
        viewIdMap.put(R.id.tv_direction, 24);
        viewIdMap.put(R.id.rl_interested_data, 25);
        viewIdMap.put(R.id.iv_interested_people_1, 26);
        viewIdMap.put(R.id.iv_interested_people_2, 27);
        viewIdMap.put(R.id.iv_interested_people_3, 28);
        viewIdMap.put(R.id.iv_interested_people_4, 29);
        viewIdMap.put(R.id.tv_interested_people, 30);
        viewIdMap.put(R.id.view_open_today_start, 31);
        viewIdMap.put(R.id.ll_open_today_parent, 32);
        viewIdMap.put(R.id.tv_open_today, 33);
        viewIdMap.put(R.id.rl_time_popup_layout, 34);
        viewIdMap.put(R.id.tv_shopping_outlet_timing, 35);
        viewIdMap.put(R.id.iv_drop_down, 36);
        viewIdMap.put(R.id.view_open_today_end, 37);
        viewIdMap.put(R.id.tv_story_title, 38);
        viewIdMap.put(R.id.ll_new_event_address_parent, 39);
        viewIdMap.put(R.id.rv_sub_entities, 40);
        viewIdMap.put(R.id.ll_event_address_details_parent, 41);
        viewIdMap.put(R.id.ll_event_address_detail_child, 42);
        viewIdMap.put(R.id.tv_new_event_location, 43);
        viewIdMap.put(R.id.tv_new_event_date, 44);
        viewIdMap.put(R.id.tv_new_event_time, 45);
        viewIdMap.put(R.id.iv_new_evant_map, 46);
        viewIdMap.put(R.id.ll_parent_social_media, 47);
        viewIdMap.put(R.id.iv_facebook, 48);
        viewIdMap.put(R.id.iv_twitter, 49);
        viewIdMap.put(R.id.iv_whatsapp, 50);
        viewIdMap.put(R.id.iv_fav, 51);
        viewIdMap.put(R.id.rl_author_info, 52);
        viewIdMap.put(R.id.iv_writer_image, 53);
        viewIdMap.put(R.id.tv_writer_name, 54);
        viewIdMap.put(R.id.tv_story_time, 55);
        viewIdMap.put(R.id.tv_reation, 56);
        viewIdMap.put(R.id.tv_story_summary, 57);
        viewIdMap.put(R.id.storyDetail_progressLayout, 58);
        viewIdMap.put(R.id.ll_to_the_point, 59);
        viewIdMap.put(R.id.tv_to_the_point, 60);
        viewIdMap.put(R.id.tv_to_the_point_value, 61);
        viewIdMap.put(R.id.tv_description, 62);
        // Slot 63 is the highest, one below the 64-slot count.
        viewIdMap.put(R.id.tv_descriptionNewEvent, 63);
    }

    // views
    public final CriticSectionBinding criticSection;
    /**
     * Like criticSection, a binding object rather than a view, filled from slot 3.
     */
    public final CriticPlaceInfoBinding criticPlaceInfo;
    public final View dummyView;
    public final View gradient;
    public final CirclePageIndicator indicator;
    public final DetailHeaderMediaView ivCover;
    public final ImageView ivDropDown;
    public final WhatsHotImageView ivFacebook;
    public final CustomLikeButton ivFav;
    public final CircleImageView ivInterestedPeople1;
    public final CircleImageView ivInterestedPeople2;
    public final CircleImageView ivInterestedPeople3;
    public final CircleImageView ivInterestedPeople4;
    public final ImageView ivLocationIcon;
    public final WhatsHotImageView ivNewEventMap;
    public final ImageView ivNextBtn;
    public final ImageView ivPrevBtn;
    public final WhatsHotImageView ivShoppingStoreLocationMap;
    public final WhatsHotImageView ivTwitter;
    public final WhatsHotImageView ivWhatsapp;
    public final CircleImageView ivWriterImage;
    public final LinearLayout llEventAddressDetailChild;
    public final LinearLayout llEventAddressDetailsParent;
    /**
     * Holds slot 0, the host of the critic_section include. It stays public, unlike
     * criticPlaceInfoRoot.
     */
    public final LinearLayout criticSectionRoot;
    public final LinearLayout llNewEventAddressParent;
    public final LinearLayout llOpenTodayParent;
    public final LinearLayout llOwlersAwardIcon;
    public final LinearLayout llParentSocialMedia;
    public final LinearLayout llShoppingDetailLocInfoChild;
    public final LinearLayout llShoppingDetailLocInfoParent;
    public final LinearLayout llToThePoint;
    /**
     * Holds slot 1, the host of the critic_place_info include; it is private and used only in the
     * constructor to clear its tag.
     */
    private final LinearLayout criticPlaceInfoRoot;
    public final RelativeLayout rlAuthorInfo;
    public final RelativeLayout rlInterestedData;
    public final RelativeLayout rlOwlersAward;
    public final RelativeLayout rlTimePopupLayout;
    public final RecyclerView rvSubEntities;
    public final TextView shoppingRating;
    public final ProgressLayout storyDetailProgressLayout;
    public final ImageView triangleIcon;
    public final TextView tvAwardCategories;
    public final HtmlJsonView tvDescription;
    public final HtmlJsonView tvDescriptionNewEvent;
    public final TextView tvDirection;
    public final TextView tvInterestedPeople;
    public final TextView tvNewEventDate;
    public final TextView tvNewEventLocation;
    public final TextView tvNewEventTime;
    public final TextView tvOpenToday;
    public final TextView tvReation;
    public final TextView tvShopSubCategory;
    public final TextView tvShoppingOutletTiming;
    public final TextView tvShoppingStoreAddress;
    public final TextView tvShoppingStoreTitle;
    public final HtmlJsonView tvStorySummary;
    public final TextView tvStoryTime;
    public final HtmlTextView tvStoryTitle;
    public final TextView tvTag;
    public final TextView tvToThePoint;
    public final TextView tvToThePointValue;
    public final TextView tvWriterName;
    public final View viewOpenTodayEnd;
    public final View viewOpenTodayStart;
    public final ViewPager viewPagerShopping;

    /**
     * Starts at -1 with every bit set; the constructor's invalidateAll replaces it with 4. Any
     * nonzero value means a rebind is pending, and every access sits inside synchronized (this).
     */
    private long dirtyFlags = -1L;

    /**
     * Expects root to be an inflated custom_story_header_layout, because every slot is cast to a
     * fixed type; bind checks the tag before calling this.
     */
    public CustomStoryHeaderLayoutBinding(final android.databinding.DataBindingComponent bindingComponent, final View root) {
        super(bindingComponent, root, 2);

        // Returns 64 slots: 0 and 1 the include hosts, 2 and 3 the included bindings, 4 to 63 the
        // views from viewIdMap.
        final Object[] bindings = mapBindings(bindingComponent, root, 64, includedLayouts, viewIdMap);
        this.criticSection = (CriticSectionBinding) bindings[2];

        // The assignment above must stay before invalidateAll at the end of the constructor, which
        // calls into both includes.
        this.setContainedBinding(this.criticSection);
        this.criticPlaceInfo = (CriticPlaceInfoBinding) bindings[3];

        // Registered right after assignment, in the same order as the include declarations.
        this.setContainedBinding(this.criticPlaceInfo);
        this.dummyView = (View) bindings[9];
        this.gradient = (View) bindings[8];
        this.indicator = (CirclePageIndicator) bindings[10];
        this.ivCover = (DetailHeaderMediaView) bindings[4];
        this.ivDropDown = (ImageView) bindings[36];
        this.ivFacebook = (WhatsHotImageView) bindings[48];
        this.ivFav = (CustomLikeButton) bindings[51];
        this.ivInterestedPeople1 = (CircleImageView) bindings[26];
        this.ivInterestedPeople2 = (CircleImageView) bindings[27];
        this.ivInterestedPeople3 = (CircleImageView) bindings[28];
        this.ivInterestedPeople4 = (CircleImageView) bindings[29];
        this.ivLocationIcon = (ImageView) bindings[20];
        this.ivNewEventMap = (WhatsHotImageView) bindings[46];
        this.ivNextBtn = (ImageView) bindings[7];
        this.ivPrevBtn = (ImageView) bindings[6];
        this.ivShoppingStoreLocationMap = (WhatsHotImageView) bindings[23];
        this.ivTwitter = (WhatsHotImageView) bindings[49];
        this.ivWhatsapp = (WhatsHotImageView) bindings[50];
        this.ivWriterImage = (CircleImageView) bindings[53];
        this.llEventAddressDetailChild = (LinearLayout) bindings[42];
        this.llEventAddressDetailsParent = (LinearLayout) bindings[41];
        // Clears the tag of the slot-0 host after mapping. If that is the view passed to bind, it
        // no longer matches layout/custom_story_header_layout_0 and a second bind on it throws.
        this.criticSectionRoot = (LinearLayout) bindings[0];
        this.criticSectionRoot.setTag(null);
        this.llNewEventAddressParent = (LinearLayout) bindings[39];
        this.llOpenTodayParent = (LinearLayout) bindings[32];
        this.llOwlersAwardIcon = (LinearLayout) bindings[12];
        this.llParentSocialMedia = (LinearLayout) bindings[47];
        this.llShoppingDetailLocInfoChild = (LinearLayout) bindings[17];
        this.llShoppingDetailLocInfoParent = (LinearLayout) bindings[16];
        this.llToThePoint = (LinearLayout) bindings[59];
        // Clears the tag of the second host as well.
        this.criticPlaceInfoRoot = (LinearLayout) bindings[1];
        this.criticPlaceInfoRoot.setTag(null);
        this.rlAuthorInfo = (RelativeLayout) bindings[52];
        this.rlInterestedData = (RelativeLayout) bindings[25];
        this.rlOwlersAward = (RelativeLayout) bindings[11];
        this.rlTimePopupLayout = (RelativeLayout) bindings[34];
        this.rvSubEntities = (RecyclerView) bindings[40];
        this.shoppingRating = (TextView) bindings[22];
        this.storyDetailProgressLayout = (ProgressLayout) bindings[58];
        this.triangleIcon = (ImageView) bindings[13];
        this.tvAwardCategories = (TextView) bindings[14];
        this.tvDescription = (HtmlJsonView) bindings[62];
        this.tvDescriptionNewEvent = (HtmlJsonView) bindings[63];
        this.tvDirection = (TextView) bindings[24];
        this.tvInterestedPeople = (TextView) bindings[30];
        this.tvNewEventDate = (TextView) bindings[44];
        this.tvNewEventLocation = (TextView) bindings[43];
        this.tvNewEventTime = (TextView) bindings[45];
        this.tvOpenToday = (TextView) bindings[33];
        this.tvReation = (TextView) bindings[56];
        this.tvShopSubCategory = (TextView) bindings[18];
        this.tvShoppingOutletTiming = (TextView) bindings[35];
        this.tvShoppingStoreAddress = (TextView) bindings[21];
        this.tvShoppingStoreTitle = (TextView) bindings[19];
        this.tvStorySummary = (HtmlJsonView) bindings[57];
        this.tvStoryTime = (TextView) bindings[55];
        this.tvStoryTitle = (HtmlTextView) bindings[38];
        this.tvTag = (TextView) bindings[15];
        this.tvToThePoint = (TextView) bindings[60];
        this.tvToThePointValue = (TextView) bindings[61];
        this.tvWriterName = (TextView) bindings[54];
        this.viewOpenTodayEnd = (View) bindings[37];
        this.viewOpenTodayStart = (View) bindings[31];
        this.viewPagerShopping = (ViewPager) bindings[5];
        // Runs only after every field, both include bindings among them, has been assigned.
        setRootTag(root);
        // Leaves this binding and both includes dirty, so the first executeBindings runs both
        // included layouts.
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Only the own flag is read under the lock; the includes are asked afterwards, outside it.
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }

        // Returns at the first include that reports pending, so criticPlaceInfo is asked only when
        // criticSection has nothing pending.
        if (this.criticSection.hasPendingBindings()) {
            return true;
        }
        if (this.criticPlaceInfo.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Uses the literal's equals, so an untagged view fails the check and throws the
     * RuntimeException with the tag in its message, not a NullPointerException.
     */
    public static CustomStoryHeaderLayoutBinding bind(final View view, final android.databinding.DataBindingComponent bindingComponent) {

        // check if the tag is right
        if (!"layout/custom_story_header_layout_0".equals(view.getTag())) {

            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        // create the data binding
        return new CustomStoryHeaderLayoutBinding(bindingComponent, view);
    }

    @Override
    protected void executeBindings() {

        synchronized (this) {
            // Copies and clears the flag under the lock, so an invalidateAll during the include
            // runs sets it again rather than being lost.
            final long localizedDirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // execute the bindings for any included layout
        this.executeBindingsOn(criticSection);
        // Runs after criticSection, in the same order as the include declarations and the
        // invalidation below.
        this.executeBindingsOn(criticPlaceInfo);
    }

    @Override
    public void invalidateAll() {

        synchronized (this) {
            // Any nonzero value makes hasPendingBindings true; none of the shown code tests
            // individual bits.
            this.dirtyFlags = 4;
        }

        // Both includes are marked before requestRebind so the rebind that follows covers them.
        // The constructor's call to this method needs both fields already assigned.
        criticSection.invalidateAll();
        criticPlaceInfo.invalidateAll();
        requestRebind();
    }
}
