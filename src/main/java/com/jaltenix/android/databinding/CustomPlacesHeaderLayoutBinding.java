/*
 * Wraps the places detail header layout in typed view fields, plus two included bindings for
 * critic_section and critic_place_info, and binds no data. mapBindings fills a 70-slot array. Slot
 * 0 is the root, slot 1 an inner container that has no entry in the id table, slots 2 and 3 the
 * two include bindings, and slots 4 to 69 the views listed by id. The constructor casts every slot
 * to its field, tags the root with this binding and marks everything dirty. After that,
 * invalidateAll(), executeBindings() and hasPendingBindings() each act on this binding's own flag
 * and then on criticSection and criticPlaceInfo, in that order.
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

public class CustomPlacesHeaderLayoutBinding extends BaseBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewIds;
    static {
        // Sized to the same 70 slots as the mapBindings call, so include slots and id slots share
        // one index space.
        includes = new android.databinding.ViewDataBinding.IncludedLayouts(70);
        // critic_place_info is included inside the view in slot 1, the inner container, and its
        // binding goes to slot 3. setIncludes takes the parent slot as its first argument, so the
        // two calls need not follow slot order.
        includes.setIncludes(1, new String[] {"critic_place_info"}, new int[] {3}, new int[] {com.phdmobi.timescity.R.layout.critic_place_info});
        // critic_section is included directly inside the root, slot 0, and its binding goes to
        // slot 2.
        includes.setIncludes(0, new String[] {"critic_section"}, new int[] {2}, new int[] {com.phdmobi.timescity.R.layout.critic_section});
        // Maps ids to slots 4 through 69. Slot 1 has no entry here, so mapBindings can reach that
        // view only through its tag. Slots 2 and 3 are left for the includes.
        viewIds = new SparseIntArray();
        viewIds.put(com.phdmobi.timescity.R.id.iv_cover, 4);
        viewIds.put(com.phdmobi.timescity.R.id.viewPager_places, 5);
        viewIds.put(com.phdmobi.timescity.R.id.iv_prev_btn, 6);
        viewIds.put(com.phdmobi.timescity.R.id.iv_next_btn, 7);
        viewIds.put(com.phdmobi.timescity.R.id.gradient, 8);
        viewIds.put(com.phdmobi.timescity.R.id.dummy_view, 9);
        viewIds.put(com.phdmobi.timescity.R.id.indicator, 10);
        viewIds.put(com.phdmobi.timescity.R.id.rl_owlers_award, 11);
        viewIds.put(com.phdmobi.timescity.R.id.ll_owlers_award_icon, 12);
        viewIds.put(com.phdmobi.timescity.R.id.triangle_icon, 13);
        viewIds.put(com.phdmobi.timescity.R.id.tv_award_categories, 14);
        viewIds.put(com.phdmobi.timescity.R.id.ll_places_detail_loc_info_parent, 15);
        viewIds.put(com.phdmobi.timescity.R.id.ll_places_detail_loc_info_child, 16);
        viewIds.put(com.phdmobi.timescity.R.id.tv_places_sub_category, 17);
        viewIds.put(com.phdmobi.timescity.R.id.tv_places_store_title, 18);
        viewIds.put(com.phdmobi.timescity.R.id.iv_location_icon, 19);
        viewIds.put(com.phdmobi.timescity.R.id.tv_places_store_address, 20);
        viewIds.put(com.phdmobi.timescity.R.id.places_rating, 21);
        viewIds.put(com.phdmobi.timescity.R.id.iv_places_store_location_map, 22);
        viewIds.put(com.phdmobi.timescity.R.id.tv_direction, 23);
        viewIds.put(com.phdmobi.timescity.R.id.ll_parent_cuisine_n_price, 24);
        viewIds.put(com.phdmobi.timescity.R.id.ll_cuisine_parent, 25);
        viewIds.put(com.phdmobi.timescity.R.id.tv_cuisines_key, 26);
        viewIds.put(com.phdmobi.timescity.R.id.tv_cuisines_value, 27);
        viewIds.put(com.phdmobi.timescity.R.id.ll_price_parent, 28);
        viewIds.put(com.phdmobi.timescity.R.id.tv_price_of_two_key, 29);
        viewIds.put(com.phdmobi.timescity.R.id.tv_price_of_two_value, 30);
        viewIds.put(com.phdmobi.timescity.R.id.ll_landmark_parent, 31);
        viewIds.put(com.phdmobi.timescity.R.id.tv_landmark_key, 32);
        viewIds.put(com.phdmobi.timescity.R.id.tv_landmark_value, 33);
        viewIds.put(com.phdmobi.timescity.R.id.ll_Delivery_available, 34);
        viewIds.put(com.phdmobi.timescity.R.id.tv_Delivery_available_key, 35);
        viewIds.put(com.phdmobi.timescity.R.id.rl_interested_data, 36);
        viewIds.put(com.phdmobi.timescity.R.id.iv_interested_people_1, 37);
        viewIds.put(com.phdmobi.timescity.R.id.iv_interested_people_2, 38);
        viewIds.put(com.phdmobi.timescity.R.id.iv_interested_people_3, 39);
        viewIds.put(com.phdmobi.timescity.R.id.iv_interested_people_4, 40);
        viewIds.put(com.phdmobi.timescity.R.id.tv_interested_people, 41);
        viewIds.put(com.phdmobi.timescity.R.id.view_open_today_start, 42);
        viewIds.put(com.phdmobi.timescity.R.id.ll_open_today_parent, 43);
        viewIds.put(com.phdmobi.timescity.R.id.tv_open_today, 44);
        viewIds.put(com.phdmobi.timescity.R.id.rl_time_popup_layout, 45);
        viewIds.put(com.phdmobi.timescity.R.id.tv_places_outlet_timing, 46);
        viewIds.put(com.phdmobi.timescity.R.id.iv_drop_down, 47);
        viewIds.put(com.phdmobi.timescity.R.id.iv_bookmark_places_detail, 48);
        viewIds.put(com.phdmobi.timescity.R.id.iv_share_places_detail, 49);
        viewIds.put(com.phdmobi.timescity.R.id.view_open_today_end, 50);
        viewIds.put(com.phdmobi.timescity.R.id.tv_story_title, 51);
        viewIds.put(com.phdmobi.timescity.R.id.ll_parent_social_media, 52);
        viewIds.put(com.phdmobi.timescity.R.id.iv_facebook, 53);
        viewIds.put(com.phdmobi.timescity.R.id.iv_twitter, 54);
        viewIds.put(com.phdmobi.timescity.R.id.iv_whatsapp, 55);
        viewIds.put(com.phdmobi.timescity.R.id.iv_fav, 56);
        viewIds.put(com.phdmobi.timescity.R.id.rl_author_info, 57);
        viewIds.put(com.phdmobi.timescity.R.id.iv_writer_image, 58);
        viewIds.put(com.phdmobi.timescity.R.id.tv_writer_name, 59);
        viewIds.put(com.phdmobi.timescity.R.id.iv_right_drop_down, 60);
        viewIds.put(com.phdmobi.timescity.R.id.tv_story_time, 61);
        viewIds.put(com.phdmobi.timescity.R.id.tv_reation, 62);
        viewIds.put(com.phdmobi.timescity.R.id.tv_story_summary, 63);
        viewIds.put(com.phdmobi.timescity.R.id.storyDetail_progressLayout, 64);
        viewIds.put(com.phdmobi.timescity.R.id.ll_to_the_point, 65);
        viewIds.put(com.phdmobi.timescity.R.id.tv_to_the_point, 66);
        viewIds.put(com.phdmobi.timescity.R.id.tv_to_the_point_value, 67);
        viewIds.put(com.phdmobi.timescity.R.id.tv_description, 68);
        viewIds.put(com.phdmobi.timescity.R.id.tv_descriptionNewEvent, 69);
    }
    // views
    public final CriticSectionBinding criticSection;
    /**
     * Binding of the critic_place_info include, from slot 3. Like criticSection, it is used
     * without a null check by invalidateAll() and hasPendingBindings() and is run by
     * executeBindings().
     */
    public final CriticPlaceInfoBinding criticPlaceInfo;
    public final View dummyView;
    public final View gradient;
    public final CirclePageIndicator indicator;
    public final CustomLikeButton bookmarkPlacesDetail;
    public final DetailHeaderMediaView coverImage;
    public final ImageView dropDown;
    public final WhatsHotImageView ivFacebook;
    public final CustomLikeButton favorite;
    public final de.hdodenhof.circleimageview.CircleImageView interestedPeople1;
    public final de.hdodenhof.circleimageview.CircleImageView interestedPeople2;
    public final de.hdodenhof.circleimageview.CircleImageView interestedPeople3;
    public final de.hdodenhof.circleimageview.CircleImageView interestedPeople4;
    public final ImageView locationIcon;
    public final ImageView nextButton;
    public final WhatsHotImageView ivPlacesStoreLocationMap;
    public final ImageView prevButton;
    public final ImageView rightDropDown;
    public final ImageView sharePlacesDetail;
    public final WhatsHotImageView ivTwitter;
    public final WhatsHotImageView ivWhatsapp;
    public final de.hdodenhof.circleimageview.CircleImageView writerImage;
    public final LinearLayout cuisineParent;
    public final LinearLayout deliveryAvailable;
    /**
     * The root view from slot 0. rootContainer, further down, is the inner view in slot 1.
     */
    public final LinearLayout rootLayout;
    public final LinearLayout landmarkParent;
    public final LinearLayout locInfoParent;
    public final LinearLayout locInfoChild;
    public final LinearLayout priceParent;
    public final LinearLayout toThePointParent;
    public final LinearLayout parentCuisineNPrice;
    public final LinearLayout parentSocialMedia;
    public final LinearLayout openTodayParent;
    public final LinearLayout storyLayout;
    /**
     * The inner container from slot 1, the parent that critic_place_info is included into, kept
     * private.
     */
    private final LinearLayout rootContainer;
    public final TextView placesRating;
    public final RelativeLayout authorInfo;
    public final RelativeLayout interestedData;
    public final RelativeLayout owlersAward;
    public final RelativeLayout rlTimePopupLayout;
    public final ProgressLayout storyProgressLayout;
    public final ImageView triangleIcon;
    public final TextView awardCategories;
    public final TextView cuisinesKey;
    public final TextView cuisinesValue;
    public final TextView deliveryAvailableKey;
    public final HtmlJsonView descriptionView;
    public final HtmlJsonView descriptionNewEventView;
    public final TextView directionText;
    public final TextView interestedPeopleText;
    public final TextView landmarkKey;
    public final TextView landmarkValue;
    public final TextView openTodayText;
    public final TextView outletTiming;
    public final TextView storeAddress;
    public final TextView storeTitle;
    public final TextView subCategory;
    public final TextView priceOfTwoKey;
    public final TextView priceOfTwoValue;
    public final TextView reactionText;
    public final HtmlJsonView storySummary;
    public final TextView storyTime;
    public final HtmlTextView storyTitle;
    public final TextView toThePointText;
    public final TextView toThePointValue;
    public final TextView writerName;
    public final View viewOpenTodayEnd;
    public final View viewOpenTodayStart;
    public final ViewPager placesViewPager;

    public CustomPlacesHeaderLayoutBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Two local field slots are reserved, but onFieldChange never reports a change, so none of
        // them triggers a rebind.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 70, includes, viewIds);
        // Slots 2 and 3 hold binding objects, not views, because the include table routes the two
        // included layouts there.
        this.criticSection = (CriticSectionBinding) bindings[2];
        // BaseBinding's empty override records no parent link, so this binding keeps both includes
        // in step through its forwarding calls in invalidateAll() and executeBindings().
        setContainedBinding(this.criticSection);
        this.criticPlaceInfo = (CriticPlaceInfoBinding) bindings[3];
        setContainedBinding(this.criticPlaceInfo);
        this.dummyView = (View) bindings[9];
        this.gradient = (View) bindings[8];
        this.indicator = (CirclePageIndicator) bindings[10];
        this.bookmarkPlacesDetail = (CustomLikeButton) bindings[48];
        this.coverImage = (DetailHeaderMediaView) bindings[4];
        this.dropDown = (ImageView) bindings[47];
        this.ivFacebook = (WhatsHotImageView) bindings[53];
        this.favorite = (CustomLikeButton) bindings[56];
        this.interestedPeople1 = (de.hdodenhof.circleimageview.CircleImageView) bindings[37];
        this.interestedPeople2 = (de.hdodenhof.circleimageview.CircleImageView) bindings[38];
        this.interestedPeople3 = (de.hdodenhof.circleimageview.CircleImageView) bindings[39];
        this.interestedPeople4 = (de.hdodenhof.circleimageview.CircleImageView) bindings[40];
        this.locationIcon = (ImageView) bindings[19];
        this.nextButton = (ImageView) bindings[7];
        this.ivPlacesStoreLocationMap = (WhatsHotImageView) bindings[22];
        this.prevButton = (ImageView) bindings[6];
        this.rightDropDown = (ImageView) bindings[60];
        this.sharePlacesDetail = (ImageView) bindings[49];
        this.ivTwitter = (WhatsHotImageView) bindings[54];
        this.ivWhatsapp = (WhatsHotImageView) bindings[55];
        this.writerImage = (de.hdodenhof.circleimageview.CircleImageView) bindings[58];
        this.cuisineParent = (LinearLayout) bindings[25];
        this.deliveryAvailable = (LinearLayout) bindings[34];
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the mapping tag on the root. setRootTag below puts this binding on it.
        this.rootLayout.setTag(null);
        this.landmarkParent = (LinearLayout) bindings[31];
        this.locInfoParent = (LinearLayout) bindings[15];
        this.locInfoChild = (LinearLayout) bindings[16];
        this.priceParent = (LinearLayout) bindings[28];
        this.parentSocialMedia = (LinearLayout) bindings[52];
        this.toThePointParent = (LinearLayout) bindings[65];
        this.parentCuisineNPrice = (LinearLayout) bindings[24];
        this.storyLayout = (LinearLayout) bindings[12];
        this.openTodayParent = (LinearLayout) bindings[43];
        this.rootContainer = (LinearLayout) bindings[1];
        // Slot 1 was matched by its tag rather than by an id, so that tag is cleared as well.
        this.rootContainer.setTag(null);
        this.placesRating = (TextView) bindings[21];
        this.authorInfo = (RelativeLayout) bindings[57];
        this.interestedData = (RelativeLayout) bindings[36];
        this.owlersAward = (RelativeLayout) bindings[11];
        this.rlTimePopupLayout = (RelativeLayout) bindings[45];
        this.storyProgressLayout = (ProgressLayout) bindings[64];
        this.triangleIcon = (ImageView) bindings[13];
        this.awardCategories = (TextView) bindings[14];
        this.cuisinesKey = (TextView) bindings[26];
        this.cuisinesValue = (TextView) bindings[27];
        this.deliveryAvailableKey = (TextView) bindings[35];
        this.descriptionView = (HtmlJsonView) bindings[68];
        this.descriptionNewEventView = (HtmlJsonView) bindings[69];
        this.directionText = (TextView) bindings[23];
        this.interestedPeopleText = (TextView) bindings[41];
        this.landmarkKey = (TextView) bindings[32];
        this.landmarkValue = (TextView) bindings[33];
        this.openTodayText = (TextView) bindings[44];
        this.outletTiming = (TextView) bindings[46];
        this.storeAddress = (TextView) bindings[20];
        this.storeTitle = (TextView) bindings[18];
        this.subCategory = (TextView) bindings[17];
        this.priceOfTwoKey = (TextView) bindings[29];
        this.priceOfTwoValue = (TextView) bindings[30];
        this.reactionText = (TextView) bindings[62];
        this.storySummary = (HtmlJsonView) bindings[63];
        this.storyTime = (TextView) bindings[61];
        this.storyTitle = (HtmlTextView) bindings[51];
        this.toThePointText = (TextView) bindings[66];
        this.toThePointValue = (TextView) bindings[67];
        this.writerName = (TextView) bindings[59];
        this.viewOpenTodayEnd = (View) bindings[50];
        this.viewOpenTodayStart = (View) bindings[42];
        this.placesViewPager = (ViewPager) bindings[5];
        // Stores this binding on the root view passed in, so it can later be found from that view.
        setRootTag(root);
        // Called last, after both include fields are assigned, because invalidateAll() invalidates
        // them without a null check.
        invalidateAll();
    }

    public static CustomPlacesHeaderLayoutBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only a view tagged with this layout's root tag is accepted. A null or other tag throws,
        // and the message appends the tag as found.
        if (!"layout/custom_places_header_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CustomPlacesHeaderLayoutBinding(bindingComponent, view);
    }
    @Override
    protected void executeBindings() {
        // The flags are copied and reset together under the monitor. Both includes are run
        // whatever the copy held.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // critic_section runs first and critic_place_info second, both outside the lock.
        executeBindingsOn(criticSection);
        executeBindingsOn(criticPlaceInfo);
    }

    // This layout declares no binding variables and observes no fields.
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /**
     * mDirtyFlags is declared after the constructor, but its initializer still runs before the
     * constructor body. So the all-ones start value never overwrites the value set here during
     * construction.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value marks the binding dirty, since the other methods compare only
                // against zero.
                mDirtyFlags = 0x4L;
        }
        // Both includes are marked before the rebind is requested.
        criticSection.invalidateAll();
        criticPlaceInfo.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // This binding's own flag is checked first under the monitor, then each include outside
        // it, stopping at the first one pending. With the own flag at 0, criticSection clean and
        // criticPlaceInfo pending, the third check returns true.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (criticSection.hasPendingBindings()) {
            return true;
        }
        if (criticPlaceInfo.hasPendingBindings()) {
            return true;
        }
        // Reached only when neither this binding nor either include reports anything pending.
        return false;
    }
}
