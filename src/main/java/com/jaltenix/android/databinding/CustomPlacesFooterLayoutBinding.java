/*
 * Wraps the places detail footer layout in typed view fields, plus the binding of the
 * detail_bottom_layout it includes, and binds no data. mapBindings fills a 62-slot array: slot 0
 * is the root, slot 1 holds the included binding, and the other slots come from the id table. The
 * constructor casts each slot to its field. Rebinding state is split between this binding's own
 * dirty flag and the included binding. invalidateAll() marks both, executeBindings() clears its
 * own flag and then runs the include, and hasPendingBindings() reports true if either side is
 * still dirty.
 */
package com.jaltenix.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jaltenix.android.ui.widgets.AlsoOnListContainer;
import com.jaltenix.android.ui.widgets.EndlessRecyclerView;
import com.jaltenix.android.ui.widgets.EntitiesListContainer;
import com.jaltenix.android.ui.widgets.EntitiesRestaurantLatestListContainer;
import com.jaltenix.android.ui.widgets.EntitiesShoppingLatestListContainer;
import com.jaltenix.android.ui.widgets.HtmlTextView;
import com.jaltenix.android.ui.widgets.ProgressLayout;
import com.jaltenix.android.ui.widgets.RestaurantLocationListContainer;
import com.jaltenix.android.ui.widgets.WhatsHotImageView;

public class CustomPlacesFooterLayoutBinding extends BaseBinding {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Sized to the same 62 slots as the mapBindings call, so include entries and id entries
        // share one index space.
        sIncludes = new IncludedLayouts(62);
        // Declares the single include: inside the view in slot 0, the root, detail_bottom_layout
        // is inflated and its binding stored in slot 1. That is why the id table below starts at
        // 2.
        sIncludes.setIncludes(0, new String[]{"detail_bottom_layout"},
                new int[]{1}, new int[]{com.phdmobi.timescity.R.layout.detail_bottom_layout});
        // Maps view ids to slots 2 through 61. With slot 0 for the root and slot 1 for the
        // include, that covers all 62 slots. A new view in the layout therefore needs an entry
        // here, both 62s raised and a matching field.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.phdmobi.timescity.R.id.tv_great_for, 2);
        sViewsWithIds.put(com.phdmobi.timescity.R.id.root_great_for, 3);
        sViewsWithIds.put(com.phdmobi.timescity.R.id.rv_great_for, 4);
        sViewsWithIds.put(com.phdmobi.timescity.R.id.place_info_seprator_top, 5);
        sViewsWithIds.put(com.phdmobi.timescity.R.id.root2, 6);
        sViewsWithIds.put(com.phdmobi.timescity.R.id.rv_place_info, 7);
        sViewsWithIds.put(com.phdmobi.timescity.R.id.place_info_seprator, 8);
        sViewsWithIds.put(com.phdmobi.timescity.R.id.rl_places_detail_parent_layout, 9);
        sViewsWithIds.put(com.phdmobi.timescity.R.id.iv_places_location_map, 10);
        sViewsWithIds.put(com.phdmobi.timescity.R.id.tv_direction_1, 11);
        sViewsWithIds.put(com.phdmobi.timescity.R.id.rl_places_location_child, 12);
        sViewsWithIds.put(com.phdmobi.timescity.R.id.tv_location_detail, 13);
        sViewsWithIds.put(com.phdmobi.timescity.R.id.tv_places_location_city, 14);
        sViewsWithIds.put(com.phdmobi.timescity.R.id.places_rating, 15);
        sViewsWithIds.put(com.phdmobi.timescity.R.id.tv_places_detail_address, 16);
        sViewsWithIds.put(com.phdmobi.timescity.R.id.ll_open_today_parent, 17);
        sViewsWithIds.put(com.phdmobi.timescity.R.id.tv_opening_time_key, 18);
        sViewsWithIds.put(com.phdmobi.timescity.R.id.rl_time_popup_parent, 19);
        sViewsWithIds.put(com.phdmobi.timescity.R.id.tv_opening_time_value, 20);
        sViewsWithIds.put(com.phdmobi.timescity.R.id.iv_drop_down, 21);
        sViewsWithIds.put(com.phdmobi.timescity.R.id.ll_genres_type, 22);
        sViewsWithIds.put(com.phdmobi.timescity.R.id.tv_call_btn, 23);
        sViewsWithIds.put(com.phdmobi.timescity.R.id.rl_places_map, 24);
        sViewsWithIds.put(com.phdmobi.timescity.R.id.iv_share, 25);
        sViewsWithIds.put(com.phdmobi.timescity.R.id.more_info_parent_layout, 26);
        sViewsWithIds.put(com.phdmobi.timescity.R.id.tv_more_info_head, 27);
        sViewsWithIds.put(com.phdmobi.timescity.R.id.more_info_phone_no, 28);
        sViewsWithIds.put(com.phdmobi.timescity.R.id.rl_website_parent, 29);
        sViewsWithIds.put(com.phdmobi.timescity.R.id.iv_website_icon, 30);
        sViewsWithIds.put(com.phdmobi.timescity.R.id.more_info_website_url, 31);
        sViewsWithIds.put(com.phdmobi.timescity.R.id.more_info_email, 32);
        sViewsWithIds.put(com.phdmobi.timescity.R.id.above_place_location_seprator, 33);
        sViewsWithIds.put(com.phdmobi.timescity.R.id.rl_other_outlets, 34);
        sViewsWithIds.put(com.phdmobi.timescity.R.id.tv_other_layout_count, 35);
        sViewsWithIds.put(com.phdmobi.timescity.R.id.tv_other_layout_plus, 36);
        sViewsWithIds.put(com.phdmobi.timescity.R.id.places_location_list, 37);
        sViewsWithIds.put(com.phdmobi.timescity.R.id.tv_also_on_heading, 38);
        sViewsWithIds.put(com.phdmobi.timescity.R.id.also_on_place_list, 39);
        sViewsWithIds.put(com.phdmobi.timescity.R.id.above_comment_view_seprator, 40);
        sViewsWithIds.put(com.phdmobi.timescity.R.id.tv_fb_comments, 41);
        sViewsWithIds.put(com.phdmobi.timescity.R.id.ll_fb_comment_view_parent, 42);
        sViewsWithIds.put(com.phdmobi.timescity.R.id.webview_frame, 43);
        sViewsWithIds.put(com.phdmobi.timescity.R.id.commentsView, 44);
        sViewsWithIds.put(com.phdmobi.timescity.R.id.progressBar, 45);
        sViewsWithIds.put(com.phdmobi.timescity.R.id.tv_similar_place_key, 46);
        // The id named root lands in slot 47 and becomes rootProgressLayout. It is not the
        // binding's root view, which is slot 0 and held in rootLayout.
        sViewsWithIds.put(com.phdmobi.timescity.R.id.root, 47);
        sViewsWithIds.put(com.phdmobi.timescity.R.id.rv_places_similar_stories, 48);
        sViewsWithIds.put(com.phdmobi.timescity.R.id.near_line, 49);
        sViewsWithIds.put(com.phdmobi.timescity.R.id.tv_nearby, 50);
        sViewsWithIds.put(com.phdmobi.timescity.R.id.root_nearby, 51);
        sViewsWithIds.put(com.phdmobi.timescity.R.id.rv_places_nearby_stories, 52);
        sViewsWithIds.put(com.phdmobi.timescity.R.id.extraSpaceAboveContainer, 53);
        sViewsWithIds.put(com.phdmobi.timescity.R.id.latest_events, 54);
        sViewsWithIds.put(com.phdmobi.timescity.R.id.ll_latest_stories_parent, 55);
        sViewsWithIds.put(com.phdmobi.timescity.R.id.tv_latest_stories_heading, 56);
        sViewsWithIds.put(com.phdmobi.timescity.R.id.latest_stories_places, 57);
        sViewsWithIds.put(com.phdmobi.timescity.R.id.ll_similar_stories_parent, 58);
        sViewsWithIds.put(com.phdmobi.timescity.R.id.tv_similar_stories_heading, 59);
        sViewsWithIds.put(com.phdmobi.timescity.R.id.similar_stories_shopping, 60);
        sViewsWithIds.put(com.phdmobi.timescity.R.id.latest_stories, 61);
    }

    public final View aboveCommentSeparator;
    public final View outletsSeparator;
    public final AlsoOnListContainer alsoOnList;
    public final WebView commentsWebView;
    /**
     * Holds the included bottom layout's binding, not a view. The constructor, invalidateAll(),
     * executeBindings() and hasPendingBindings() all call it without a null check, so it must be
     * set before any of them run.
     */
    public final DetailBottomLayoutBinding quoteLayout;
    public final View extraSpaceAboveView;
    public final ImageView dropDownIcon;
    public final WhatsHotImageView ivPlacesLocationMap;
    public final ImageView shareIcon;
    public final ImageView websiteIcon;
    public final EntitiesListContainer latestEventsList;
    public final EntitiesListContainer latestStoriesList;
    public final EntitiesRestaurantLatestListContainer latestStoriesPlaces;
    public final LinearLayout fbCommentsLayout;
    public final LinearLayout genresLayout;
    public final LinearLayout latestStoriesParentLayout;
    public final LinearLayout openTodayLayout;
    public final LinearLayout similarStoriesParentLayout;
    public final TextView emailText;
    public final LinearLayout moreInfoLayout;
    public final TextView phoneText;
    public final TextView websiteUrlText;
    public final LinearLayout nearLineView;
    public final View placeInfoSeparatorView;
    public final View placeInfoSeparatorTopView;
    public final RestaurantLocationListContainer placesLocationList;
    public final TextView ratingText;
    public final ProgressBar progressBar;
    public final RelativeLayout otherOutletsLayout;
    public final RelativeLayout parentLayout;
    public final RelativeLayout locationChildLayout;
    public final RelativeLayout placesMapLayout;
    public final RelativeLayout timePopupLayout;
    public final RelativeLayout websiteLayout;
    public final ProgressLayout rootProgressLayout;
    public final ProgressLayout secondaryProgressLayout;
    public final ProgressLayout greatForProgressLayout;
    public final ProgressLayout nearbyProgressLayout;
    public final EndlessRecyclerView greatForList;
    public final EndlessRecyclerView placeInfoList;
    public final EndlessRecyclerView nearbyStoriesList;
    public final EndlessRecyclerView similarPlacesList;
    public final EntitiesShoppingLatestListContainer similarStoriesShopping;
    public final TextView alsoOnHeadingText;
    public final TextView callButtonText;
    public final TextView directionText;
    public final TextView fbCommentsText;
    public final TextView greatForText;
    public final TextView latestStoriesHeadingText;
    public final TextView locationDetailText;
    public final HtmlTextView moreInfoHeadText;
    public final TextView nearbyText;
    public final TextView openingTimeKeyText;
    public final TextView openingTimeValueText;
    public final TextView otherLayoutCountText;
    public final TextView otherLayoutPlusText;
    public final TextView addressText;
    public final TextView cityText;
    public final TextView similarPlaceKeyText;
    public final TextView similarStoriesHeadingText;
    public final FrameLayout webViewFrame;
    /**
     * The root view from slot 0, kept private. The constructor clears its mapping tag.
     */
    private final LinearLayout rootLayout;
    /**
     * Starts with all bits set, so the binding reads as dirty until the first executeBindings(),
     * even before invalidateAll() replaces the value.
     */
    private long mDirtyFlags = -1;

    public CustomPlacesFooterLayoutBinding(DataBindingComponent bindingComponent, View root) {
        // One local field slot is reserved, but BaseBinding's onFieldChange never reports a
        // change, so nothing observed here triggers a rebind.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 62, sIncludes, sViewsWithIds);
        this.aboveCommentSeparator = (View) bindings[40];
        this.outletsSeparator = (View) bindings[33];
        this.alsoOnList = (AlsoOnListContainer) bindings[39];
        this.commentsWebView = (WebView) bindings[44];
        // Slot 1 holds a binding object rather than a View because the include table routes
        // detail_bottom_layout there. The cast fails if that entry moves to another slot.
        this.quoteLayout = (DetailBottomLayoutBinding) bindings[1];
        // BaseBinding's empty override records no parent link here, so this binding keeps the
        // include in step through the explicit calls in executeBindings() and invalidateAll().
        setContainedBinding(quoteLayout);
        this.extraSpaceAboveView = (View) bindings[53];
        this.dropDownIcon = (ImageView) bindings[21];
        this.ivPlacesLocationMap = (WhatsHotImageView) bindings[10];
        this.shareIcon = (ImageView) bindings[25];
        this.websiteIcon = (ImageView) bindings[30];
        this.latestEventsList = (EntitiesListContainer) bindings[54];
        this.latestStoriesList = (EntitiesListContainer) bindings[61];
        this.latestStoriesPlaces = (EntitiesRestaurantLatestListContainer) bindings[57];
        this.fbCommentsLayout = (LinearLayout) bindings[42];
        this.genresLayout = (LinearLayout) bindings[22];
        this.latestStoriesParentLayout = (LinearLayout) bindings[55];
        this.openTodayLayout = (LinearLayout) bindings[17];
        this.similarStoriesParentLayout = (LinearLayout) bindings[58];
        // Clears the mapping tag on the root view. setRootTag further down stores this binding on
        // it instead.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.emailText = (TextView) bindings[32];
        this.moreInfoLayout = (LinearLayout) bindings[26];
        this.phoneText = (TextView) bindings[28];
        this.websiteUrlText = (TextView) bindings[31];
        this.nearLineView = (LinearLayout) bindings[49];
        this.placeInfoSeparatorView = (View) bindings[8];
        this.placeInfoSeparatorTopView = (View) bindings[5];
        this.placesLocationList = (RestaurantLocationListContainer) bindings[37];
        this.ratingText = (TextView) bindings[15];
        this.progressBar = (ProgressBar) bindings[45];
        this.otherOutletsLayout = (RelativeLayout) bindings[34];
        this.parentLayout = (RelativeLayout) bindings[9];
        this.locationChildLayout = (RelativeLayout) bindings[12];
        this.placesMapLayout = (RelativeLayout) bindings[24];
        this.timePopupLayout = (RelativeLayout) bindings[19];
        this.websiteLayout = (RelativeLayout) bindings[29];
        this.rootProgressLayout = (ProgressLayout) bindings[47];
        this.secondaryProgressLayout = (ProgressLayout) bindings[6];
        this.greatForProgressLayout = (ProgressLayout) bindings[3];
        this.nearbyProgressLayout = (ProgressLayout) bindings[51];
        this.greatForList = (EndlessRecyclerView) bindings[4];
        this.placeInfoList = (EndlessRecyclerView) bindings[7];
        this.nearbyStoriesList = (EndlessRecyclerView) bindings[52];
        this.similarPlacesList = (EndlessRecyclerView) bindings[48];
        this.similarStoriesShopping = (EntitiesShoppingLatestListContainer) bindings[60];
        this.alsoOnHeadingText = (TextView) bindings[38];
        this.callButtonText = (TextView) bindings[23];
        this.directionText = (TextView) bindings[11];
        this.fbCommentsText = (TextView) bindings[41];
        this.greatForText = (TextView) bindings[2];
        this.latestStoriesHeadingText = (TextView) bindings[56];
        this.locationDetailText = (TextView) bindings[13];
        this.moreInfoHeadText = (HtmlTextView) bindings[27];
        this.nearbyText = (TextView) bindings[50];
        this.openingTimeKeyText = (TextView) bindings[18];
        this.openingTimeValueText = (TextView) bindings[20];
        this.otherLayoutCountText = (TextView) bindings[35];
        this.otherLayoutPlusText = (TextView) bindings[36];
        this.addressText = (TextView) bindings[16];
        this.cityText = (TextView) bindings[14];
        this.similarPlaceKeyText = (TextView) bindings[46];
        this.similarStoriesHeadingText = (TextView) bindings[59];
        this.webViewFrame = (FrameLayout) bindings[43];
        // Stores this binding on the root view passed in, so it can later be found from that view.
        setRootTag(root);
        // Runs last, after every field and the include are set, because it also invalidates
        // quoteLayout, which is null before its assignment.
        invalidateAll();
    }

    public static CustomPlacesFooterLayoutBinding bind(View view, DataBindingComponent bindingComponent) {
        // Accepts only a view whose tag is exactly this layout's root tag. A null or different tag
        // falls through to the exception, whose message appends the tag as found, for example
        // "view tag isn't correct on view:null".
        if ("layout/custom_places_footer_layout_0".equals(view.getTag())) {
            return new CustomPlacesFooterLayoutBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The flags are copied and reset together under the monitor, so an invalidateAll() on
            // another thread lands either before or after the reset, never between.
            long dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs the included bottom layout's bindings as part of this pass, outside the lock. This
        // call does not depend on the flag value just read.
        executeBindingsOn(quoteLayout);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value marks this binding dirty, since the other methods compare only
            // against zero.
            mDirtyFlags = 0x2L;
        }
        // Forwards the invalidation so a full refresh also reaches the included bottom layout.
        quoteLayout.invalidateAll();
        // Requested only after this binding and the include have both been marked.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // This binding's own flag is checked first under the monitor, then the include is
            // asked outside it. With the own flag at 0 and the include still pending the result is
            // true; with both clean it is false.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (quoteLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }
}
