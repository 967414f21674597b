/*
 * Binds the views of the story footer layout to typed fields. A static table gives each view id a
 * slot number, and mapBindings fills one 63-slot array from the inflated root. The constructor
 * then casts every slot into its field, with slot 0 as the root LinearLayout and slot 1 as the
 * included bottom-layout binding. A long of dirty flags, guarded by synchronizing on the binding,
 * records whether a rebind is pending. invalidateAll sets it and marks the include,
 * executeBindings clears it and runs the include, and hasPendingBindings reports either. Instances
 * are built through bind, which checks the view's layout tag first.
 */
package com.jaltenix.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.phdmobi.timescity.R;
import com.jaltenix.android.ui.widgets.AlsoOnListContainer;
import com.jaltenix.android.ui.widgets.EndlessRecyclerView;
import com.jaltenix.android.ui.widgets.EntitiesLatestListContainer;
import com.jaltenix.android.ui.widgets.EntitiesListContainer;
import com.jaltenix.android.ui.widgets.EntitiesShoppingLatestListContainer;
import com.jaltenix.android.ui.widgets.HtmlTextView;
import com.jaltenix.android.ui.widgets.NewEventVenueDetailListContainer;
import com.jaltenix.android.ui.widgets.ProgressLayout;
import com.jaltenix.android.ui.widgets.ShoppingLocationListContainer;
import com.jaltenix.android.ui.widgets.WhatsHotImageView;

/**
 * Holds no variables of its own: a rebind only clears its flag and forwards to detailBottomLayout,
 * so any data-driven view updates happen in the included binding.
 */
public class CustomStoryFooterLayoutBinding extends BaseBinding {

    /**
     * Sized to the same 63 slots that the constructor passes to mapBindings, so both numbers must
     * change together when a view or include is added.
     */
    private static final IncludedLayouts includedLayouts;

    static {

        includedLayouts = new IncludedLayouts(63);
        // Declares one include under the view in slot 0. Layout detail_bottom_layout goes into
        // slot 1, which is why the constructor reads bindings[1] as a DetailBottomLayoutBinding
        // and not as a View.
        includedLayouts.setIncludes(0, new String[]{"detail_bottom_layout"},
                new int[]{1}, new int[]{R.layout.detail_bottom_layout});
    }

    /**
     * Gives each view id its slot in the bindings array, using 2 through 62 because slots 0 and 1
     * hold the root and the include. For example, R.id.tv_great_for maps to 2 and the constructor
     * reads bindings[2] into tvGreatFor. A number changed here must also change in the matching
     * cast, or the field gets a different view or throws ClassCastException when the types differ.
     */
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {

        viewIdMap.put(R.id.tv_great_for, 2);
        viewIdMap.put(R.id.root_great_for, 3);
        viewIdMap.put(R.id.rv_great_for, 4);
        viewIdMap.put(R.id.root2, 5);
        viewIdMap.put(R.id.rv_place_info, 6);
        viewIdMap.put(R.id.place_info_seprator, 7);
        viewIdMap.put(R.id.rl_places_detail_parent_layout, 8);
        viewIdMap.put(R.id.iv_places_location_map, 9);
        viewIdMap.put(R.id.tv_direction_1, 10);
        viewIdMap.put(R.id.rl_places_location_child, 11);
        viewIdMap.put(R.id.tv_location_detail, 12);
        viewIdMap.put(R.id.tv_places_location_city, 13);
        viewIdMap.put(R.id.places_rating, 14);
        viewIdMap.put(R.id.tv_places_detail_address, 15);
        viewIdMap.put(R.id.ll_open_today_parent, 16);
        viewIdMap.put(R.id.tv_opening_time_key, 17);
        viewIdMap.put(R.id.rl_time_popup_parent, 18);
        viewIdMap.put(R.id.tv_opening_time_value, 19);
        viewIdMap.put(R.id.iv_drop_down, 20);
        viewIdMap.put(R.id.ll_genres_type, 21);
        viewIdMap.put(R.id.tv_call_btn, 22);
        viewIdMap.put(R.id.rl_places_map, 23);
        viewIdMap.put(R.id.iv_share, 24);
        viewIdMap.put(R.id.more_info_parent_layout, 25);
        viewIdMap.put(R.id.tv_more_info_head, 26);
        viewIdMap.put(R.id.more_info_phone_no, 27);
        viewIdMap.put(R.id.rl_website_parent, 28);
        viewIdMap.put(R.id.iv_website_icon, 29);
        viewIdMap.put(R.id.more_info_website_url, 30);
        viewIdMap.put(R.id.more_info_email, 31);
        viewIdMap.put(R.id.above_place_location_seprator, 32);
        viewIdMap.put(R.id.rl_other_outlets, 33);
        viewIdMap.put(R.id.tv_other_layout_count, 34);
        viewIdMap.put(R.id.tv_other_layout_plus, 35);
        viewIdMap.put(R.id.shopping_location_list, 36);
        viewIdMap.put(R.id.new_event_venue_detail_list, 37);
        viewIdMap.put(R.id.tv_also_on_heading, 38);
        viewIdMap.put(R.id.also_on_place_list, 39);
        viewIdMap.put(R.id.above_comment_view_seprator, 40);
        viewIdMap.put(R.id.tv_fb_comments, 41);
        viewIdMap.put(R.id.ll_fb_comment_view_parent, 42);
        viewIdMap.put(R.id.webview_frame, 43);
        viewIdMap.put(R.id.commentsView, 44);
        viewIdMap.put(R.id.progressBar, 45);
        viewIdMap.put(R.id.tv_similar_place_key, 46);
        viewIdMap.put(R.id.root, 47);
        viewIdMap.put(R.id.rv_shopping_similar_stories, 48);
        viewIdMap.put(R.id.near_line, 49);
        viewIdMap.put(R.id.tv_nearby, 50);
        viewIdMap.put(R.id.root_nearby, 51);
        viewIdMap.put(R.id.rv_shopping_nearby_stories, 52);
        viewIdMap.put(R.id.extraSpaceAboveContainer, 53);
        viewIdMap.put(R.id.latest_events, 54);
        viewIdMap.put(R.id.ll_latest_stories_parent, 55);
        viewIdMap.put(R.id.tv_latest_stories_heading, 56);
        viewIdMap.put(R.id.latest_stories_shopping, 57);
        viewIdMap.put(R.id.ll_similar_stories_parent, 58);
        viewIdMap.put(R.id.tv_similar_stories_heading, 59);
        viewIdMap.put(R.id.similar_stories_shopping, 60);
        viewIdMap.put(R.id.latest_stories, 61);
        // Slot 62 is the highest, one below the 63-slot count given to IncludedLayouts and
        // mapBindings.
        viewIdMap.put(R.id.entities_latest_stories, 62);
    }

    // views
    public final View aboveCommentViewSeparator;
    public final View abovePlaceLocationSeparator;
    public final AlsoOnListContainer alsoOnPlaceList;
    public final WebView commentsView;
    /**
     * Typed as the include's own binding, not a view, so callers reach the bottom layout's views
     * through it.
     */
    public final DetailBottomLayoutBinding detailBottomLayout;
    public final EntitiesLatestListContainer entitiesLatestStories;
    public final View extraSpaceAboveContainer;
    public final ImageView ivDropDown;
    public final WhatsHotImageView ivPlacesLocationMap;
    public final ImageView ivShare;
    public final ImageView ivWebsiteIcon;
    public final EntitiesListContainer latestEvents;
    public final EntitiesListContainer latestStories;
    public final EntitiesShoppingLatestListContainer latestStoriesShopping;
    public final LinearLayout llFbCommentViewParent;
    public final LinearLayout llGenresType;
    public final LinearLayout llLatestStoriesParent;
    public final LinearLayout llOpenTodayParent;
    public final LinearLayout llSimilarStoriesParent;
    public final TextView moreInfoEmail;
    public final LinearLayout moreInfoParentLayout;
    public final TextView moreInfoPhoneNo;
    public final TextView moreInfoWebsiteUrl;
    public final LinearLayout nearLine;
    public final NewEventVenueDetailListContainer newEventVenueDetailList;
    public final View placeInfoSeparator;
    public final TextView placesRating;
    public final ProgressBar progressBar;
    public final RelativeLayout rlOtherOutlets;
    public final RelativeLayout rlPlacesDetailParentLayout;
    public final RelativeLayout rlPlacesLocationChild;
    public final RelativeLayout rlPlacesMap;
    public final RelativeLayout rlTimePopupParent;
    public final RelativeLayout rlWebsiteParent;
    public final ProgressLayout root;
    public final ProgressLayout root2;
    public final ProgressLayout rootGreatFor;
    public final ProgressLayout rootNearby;
    public final EndlessRecyclerView rvGreatFor;
    public final EndlessRecyclerView rvPlaceInfo;
    public final EndlessRecyclerView rvShoppingNearbyStories;
    public final EndlessRecyclerView rvShoppingSimilarStories;
    public final ShoppingLocationListContainer shoppingLocationList;
    public final EntitiesShoppingLatestListContainer similarStoriesShopping;
    public final TextView tvAlsoOnHeading;
    public final TextView tvCallBtn;
    public final TextView tvDirection1;
    public final TextView tvFbComments;
    public final TextView tvGreatFor;
    public final TextView tvLatestStoriesHeading;
    public final TextView tvLocationDetail;
    public final HtmlTextView tvMoreInfoHead;
    public final TextView tvNearby;
    public final TextView tvOpeningTimeKey;
    public final TextView tvOpeningTimeValue;
    public final TextView tvOtherLayoutCount;
    public final TextView tvOtherLayoutPlus;
    public final TextView tvPlacesDetailAddress;
    public final TextView tvPlacesLocationCity;
    public final TextView tvSimilarPlaceKey;
    public final TextView tvSimilarStoriesHeading;
    public final FrameLayout webviewFrame;

    /**
     * Starts at -1 with every bit set, but the constructor's invalidateAll overwrites it. Any
     * nonzero value means a rebind is pending, and it is read and written only inside synchronized
     * (this) blocks.
     */
    private long dirtyFlags = -1L;
    /**
     * The slot-0 root, private and used only in the constructor to clear its tag.
     */
    private final LinearLayout rootLayout;

    /**
     * Expects root to be an inflated custom_story_footer_layout, since every slot is cast to a
     * fixed type without checks; bind verifies the tag before calling this.
     */
    public CustomStoryFooterLayoutBinding(final android.databinding.DataBindingComponent bindingComponent, final View root) {
        super(bindingComponent, root, 1);

        // Returns 63 slots: 0 the root layout, 1 the included binding, and 2 to 62 the views
        // located through viewIdMap.
        final Object[] bindings = mapBindings(bindingComponent, root, 63, includedLayouts, viewIdMap);
        this.aboveCommentViewSeparator = (View) bindings[40];
        this.abovePlaceLocationSeparator = (View) bindings[32];
        this.alsoOnPlaceList = (AlsoOnListContainer) bindings[39];
        this.commentsView = (WebView) bindings[44];
        this.detailBottomLayout = (DetailBottomLayoutBinding) bindings[1];

        // The assignment above must stay before invalidateAll at the end of the constructor, which
        // calls into detailBottomLayout.
        this.setContainedBinding(this.detailBottomLayout);
        this.entitiesLatestStories = (EntitiesLatestListContainer) bindings[62];
        this.extraSpaceAboveContainer = (View) bindings[53];
        this.ivDropDown = (ImageView) bindings[20];
        this.ivPlacesLocationMap = (WhatsHotImageView) bindings[9];
        this.ivShare = (ImageView) bindings[24];
        this.ivWebsiteIcon = (ImageView) bindings[29];
        this.latestEvents = (EntitiesListContainer) bindings[54];
        this.latestStories = (EntitiesListContainer) bindings[61];
        this.latestStoriesShopping = (EntitiesShoppingLatestListContainer) bindings[57];
        this.llFbCommentViewParent = (LinearLayout) bindings[42];
        this.llGenresType = (LinearLayout) bindings[21];
        this.llLatestStoriesParent = (LinearLayout) bindings[55];
        this.llOpenTodayParent = (LinearLayout) bindings[16];
        this.llSimilarStoriesParent = (LinearLayout) bindings[58];
        // After mapping, the root's layout tag is set to null, so it no longer equals
        // layout/custom_story_footer_layout_0. If this is the view passed to bind, a later bind on
        // the same view throws.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.moreInfoEmail = (TextView) bindings[31];
        this.moreInfoParentLayout = (LinearLayout) bindings[25];
        this.moreInfoPhoneNo = (TextView) bindings[27];
        this.moreInfoWebsiteUrl = (TextView) bindings[30];
        this.nearLine = (LinearLayout) bindings[49];
        this.newEventVenueDetailList = (NewEventVenueDetailListContainer) bindings[37];
        this.placeInfoSeparator = (View) bindings[7];
        this.placesRating = (TextView) bindings[14];
        this.progressBar = (ProgressBar) bindings[45];
        this.rlOtherOutlets = (RelativeLayout) bindings[33];
        this.rlPlacesDetailParentLayout = (RelativeLayout) bindings[8];
        this.rlPlacesLocationChild = (RelativeLayout) bindings[11];
        this.rlPlacesMap = (RelativeLayout) bindings[23];
        this.rlTimePopupParent = (RelativeLayout) bindings[18];
        this.rlWebsiteParent = (RelativeLayout) bindings[28];
        this.root = (ProgressLayout) bindings[47];
        this.root2 = (ProgressLayout) bindings[5];
        this.rootGreatFor = (ProgressLayout) bindings[3];
        this.rootNearby = (ProgressLayout) bindings[51];
        this.rvGreatFor = (EndlessRecyclerView) bindings[4];
        this.rvPlaceInfo = (EndlessRecyclerView) bindings[6];
        this.rvShoppingNearbyStories = (EndlessRecyclerView) bindings[52];
        this.rvShoppingSimilarStories = (EndlessRecyclerView) bindings[48];
        this.shoppingLocationList = (ShoppingLocationListContainer) bindings[36];
        this.similarStoriesShopping = (EntitiesShoppingLatestListContainer) bindings[60];
        this.tvAlsoOnHeading = (TextView) bindings[38];
        this.tvCallBtn = (TextView) bindings[22];
        this.tvDirection1 = (TextView) bindings[10];
        this.tvFbComments = (TextView) bindings[41];
        this.tvGreatFor = (TextView) bindings[2];
        this.tvLatestStoriesHeading = (TextView) bindings[56];
        this.tvLocationDetail = (TextView) bindings[12];
        this.tvMoreInfoHead = (HtmlTextView) bindings[26];
        this.tvNearby = (TextView) bindings[50];
        this.tvOpeningTimeKey = (TextView) bindings[17];
        this.tvOpeningTimeValue = (TextView) bindings[19];
        this.tvOtherLayoutCount = (TextView) bindings[34];
        this.tvOtherLayoutPlus = (TextView) bindings[35];
        this.tvPlacesDetailAddress = (TextView) bindings[15];
        this.tvPlacesLocationCity = (TextView) bindings[13];
        this.tvSimilarPlaceKey = (TextView) bindings[46];
        this.tvSimilarStoriesHeading = (TextView) bindings[59];
        this.webviewFrame = (FrameLayout) bindings[43];
        // Runs only after every field, including detailBottomLayout, has been assigned.
        setRootTag(root);
        // Leaves this binding and its include marked dirty, so the first executeBindings also runs
        // the included layout's bindings.
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Only this binding's own flag is read under the lock. The include is asked after the lock
        // is released, so the two checks are not one atomic step.
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }

        // A pending change in the include counts as pending here too, even when this binding's own
        // flag is 0.
        if (this.detailBottomLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * The tag is compared through the string literal's equals, so a view with no tag fails the
     * check and throws the RuntimeException rather than a NullPointerException.
     */
    public static CustomStoryFooterLayoutBinding bind(final View view, final android.databinding.DataBindingComponent bindingComponent) {

        // check if the tag is right
        if (!"layout/custom_story_footer_layout_0".equals(view.getTag())) {

            // The message carries the actual tag, so a view from a different layout, or an
            // already-bound root whose tag was cleared, shows up in the error.
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        // create the data binding
        return new CustomStoryFooterLayoutBinding(bindingComponent, view);
    }

    @Override
    protected void executeBindings() {

        synchronized (this) {
            // Copies and clears the flag under the lock. An invalidateAll that arrives while the
            // include runs sets the flag again, and hasPendingBindings then reports it.
            final long localizedDirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // execute the bindings for any included layout
        this.executeBindingsOn(detailBottomLayout);
    }

    @Override
    public void invalidateAll() {

        synchronized (this) {
            // Any nonzero value makes hasPendingBindings return true; none of the shown methods
            // test individual bits.
            this.dirtyFlags = 2;
        }

        // The include is invalidated before requestRebind so the rebind that follows covers
        // detail_bottom_layout as well. This call needs detailBottomLayout already assigned, since
        // the constructor calls invalidateAll.
        detailBottomLayout.invalidateAll();
        requestRebind();
    }
}
