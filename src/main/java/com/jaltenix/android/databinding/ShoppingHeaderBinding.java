/*
 * Wires the views of a shopping detail header layout to typed fields and keeps two included
 * sub-layouts in step with it. The static block records where each included layout and each
 * id-only view goes in a 49-slot array; the constructor fills that array once from the view tree
 * and casts each slot into a field. Refresh requests go through invalidateAll, which marks this
 * binding dirty, forwards to both included bindings and schedules a rebind. executeBindings then
 * clears the dirty state and runs the two included bindings, which are the only binding work this
 * layout performs.
 */
package com.jaltenix.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jaltenix.android.ui.widgets.CustomLikeButton;
import com.jaltenix.android.ui.widgets.DetailHeaderMediaView;
import com.jaltenix.android.ui.widgets.HtmlJsonView;
import com.jaltenix.android.ui.widgets.HtmlTextView;
import com.jaltenix.android.ui.widgets.ProgressLayout;
import com.jaltenix.android.ui.widgets.WhatsHotImageView;

public class ShoppingHeaderBinding extends BaseBinding {

    /**
     * Records which container slots host which included layouts; both this table and viewIds must
     * agree with the slot indices that the constructor casts.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts includes;
    /**
     * Maps a view's resource id to its slot in the bindings array, so views reached by id are
     * placed at a fixed index; for example, the cover image id is stored at slot 4 and later cast
     * to coverImage.
     */
    private static final SparseIntArray viewIds;
    static {
        // The size 49 covers slots 0 through 48: 0 and 1 are the two tagged containers, 2 and 3
        // the included layouts, and 4 to 48 the id-mapped views below.
        includes = new android.databinding.ViewDataBinding.IncludedLayouts(49);
        // Slot 0's container holds the critic section layout, whose binding is stored at slot 2.
        includes.setIncludes(0, new String[] {"critic_section"}, new int[] {2}, new int[] {com.phdmobi.timescity.R.layout.critic_section});
        // Slot 1's container holds the critic place info layout, whose binding lands at slot 3.
        includes.setIncludes(1, new String[] {"critic_place_info"}, new int[] {3}, new int[] {com.phdmobi.timescity.R.layout.critic_place_info});
        viewIds = new SparseIntArray();
        viewIds.put(com.phdmobi.timescity.R.id.iv_cover, 4);
        viewIds.put(com.phdmobi.timescity.R.id.gradient, 5);
        viewIds.put(com.phdmobi.timescity.R.id.dummy_view, 6);
        viewIds.put(com.phdmobi.timescity.R.id.tv_tag, 7);
        viewIds.put(com.phdmobi.timescity.R.id.ll_shopping_detail_loc_info_parent, 8);
        viewIds.put(com.phdmobi.timescity.R.id.ll_shopping_detail_loc_info_child, 9);
        viewIds.put(com.phdmobi.timescity.R.id.tv_shop_sub_category, 10);
        viewIds.put(com.phdmobi.timescity.R.id.tv_shopping_store_title, 11);
        viewIds.put(com.phdmobi.timescity.R.id.iv_location_icon, 12);
        viewIds.put(com.phdmobi.timescity.R.id.tv_shopping_store_address, 13);
        viewIds.put(com.phdmobi.timescity.R.id.shopping_rating, 14);
        viewIds.put(com.phdmobi.timescity.R.id.iv_shopping_store_location_map, 15);
        viewIds.put(com.phdmobi.timescity.R.id.view_open_today_start, 16);
        viewIds.put(com.phdmobi.timescity.R.id.ll_open_today_parent, 17);
        viewIds.put(com.phdmobi.timescity.R.id.tv_open_today, 18);
        viewIds.put(com.phdmobi.timescity.R.id.tv_shopping_outlet_timing, 19);
        viewIds.put(com.phdmobi.timescity.R.id.iv_drop_down, 20);
        viewIds.put(com.phdmobi.timescity.R.id.view_open_today_end, 21);
        viewIds.put(com.phdmobi.timescity.R.id.tv_story_title, 22);
        viewIds.put(com.phdmobi.timescity.R.id.ll_new_event_address_parent, 23);
        viewIds.put(com.phdmobi.timescity.R.id.ll_event_address_tab, 24);
        viewIds.put(com.phdmobi.timescity.R.id.tv_event_address, 25);
        viewIds.put(com.phdmobi.timescity.R.id.ll_event_address_details_parent, 26);
        viewIds.put(com.phdmobi.timescity.R.id.ll_event_address_detail_child, 27);
        viewIds.put(com.phdmobi.timescity.R.id.tv_new_event_location, 28);
        viewIds.put(com.phdmobi.timescity.R.id.tv_new_event_date, 29);
        viewIds.put(com.phdmobi.timescity.R.id.tv_new_event_time, 30);
        viewIds.put(com.phdmobi.timescity.R.id.iv_new_evant_map, 31);
        viewIds.put(com.phdmobi.timescity.R.id.ll_parent_social_media, 32);
        viewIds.put(com.phdmobi.timescity.R.id.iv_facebook, 33);
        viewIds.put(com.phdmobi.timescity.R.id.iv_twitter, 34);
        viewIds.put(com.phdmobi.timescity.R.id.iv_whatsapp, 35);
        viewIds.put(com.phdmobi.timescity.R.id.iv_fav, 36);
        viewIds.put(com.phdmobi.timescity.R.id.rl_author_info, 37);
        viewIds.put(com.phdmobi.timescity.R.id.iv_writer_image, 38);
        viewIds.put(com.phdmobi.timescity.R.id.tv_writer_name, 39);
        viewIds.put(com.phdmobi.timescity.R.id.tv_story_time, 40);
        viewIds.put(com.phdmobi.timescity.R.id.tv_reation, 41);
        viewIds.put(com.phdmobi.timescity.R.id.ll_to_the_point, 42);
        viewIds.put(com.phdmobi.timescity.R.id.tv_to_the_point, 43);
        viewIds.put(com.phdmobi.timescity.R.id.tv_to_the_point_value, 44);
        viewIds.put(com.phdmobi.timescity.R.id.tv_story_summary, 45);
        viewIds.put(com.phdmobi.timescity.R.id.storyDetail_progressLayout, 46);
        viewIds.put(com.phdmobi.timescity.R.id.tv_description, 47);
        viewIds.put(com.phdmobi.timescity.R.id.tv_descriptionNewEvent, 48);
    }
    // views
    public final CriticSectionBinding criticSection;
    /**
     * Binding of an included layout, not a plain view; it has its own dirty state, which
     * invalidateAll and hasPendingBindings reach through this field.
     */
    public final CriticPlaceInfoBinding criticPlaceInfo;
    public final View dummyView;
    public final View gradient;
    public final DetailHeaderMediaView coverImage;
    public final ImageView dropDown;
    public final WhatsHotImageView facebook;
    public final CustomLikeButton favorite;
    public final ImageView locationIcon;
    public final WhatsHotImageView newEventMap;
    public final WhatsHotImageView storeLocationMap;
    public final WhatsHotImageView twitter;
    public final WhatsHotImageView whatsapp;
    public final de.hdodenhof.circleimageview.CircleImageView writerImage;
    public final LinearLayout eventAddressDetailChild;
    public final LinearLayout eventAddressDetailsParent;
    public final LinearLayout eventAddressTab;
    public final LinearLayout rootLayout;
    public final LinearLayout newEventAddressParent;
    public final LinearLayout openTodayParent;
    public final LinearLayout parentSocialMedia;
    public final LinearLayout locInfoChild;
    public final LinearLayout locInfoParent;
    public final LinearLayout toThePointParent;
    /**
     * Slot 1 is the container that hosts the critic place info include; unlike rootLayout, it is
     * kept private.
     */
    private final LinearLayout rootContainer;
    public final RelativeLayout authorInfo;
    public final TextView shoppingRating;
    public final ProgressLayout storyProgressLayout;
    public final HtmlJsonView descriptionView;
    public final HtmlJsonView descriptionNewEventView;
    public final TextView eventAddressText;
    public final TextView newEventDate;
    public final TextView newEventLocation;
    public final TextView newEventTime;
    public final TextView openTodayText;
    public final TextView reactionText;
    public final TextView subCategory;
    public final TextView outletTiming;
    public final TextView storeAddress;
    public final TextView storeTitle;
    public final HtmlJsonView storySummary;
    public final TextView storyTime;
    public final HtmlTextView storyTitle;
    public final TextView tagText;
    public final TextView toThePointText;
    public final TextView toThePointValue;
    public final TextView writerName;
    public final View viewOpenTodayEnd;
    public final View viewOpenTodayStart;

    /**
     * Must be given the root of the matching layout, because every cast below assumes the slot
     * numbers set in the static block; a layout edit that shifts an id or include would make one
     * of these casts fail.
     */
    public ShoppingHeaderBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 2);
        // Walks the view tree once and returns one object per slot; the 49 here has to match the
        // size the include table was created with.
        final Object[] bindings = mapBindings(bindingComponent, root, 49, includes, viewIds);
        this.criticSection = (CriticSectionBinding) bindings[2];
        // Registers the included binding as a child of this one, so its bindings run with this
        // binding's lifecycle.
        setContainedBinding(this.criticSection);
        this.criticPlaceInfo = (CriticPlaceInfoBinding) bindings[3];
        setContainedBinding(this.criticPlaceInfo);
        this.dummyView = (View) bindings[6];
        this.gradient = (View) bindings[5];
        this.coverImage = (DetailHeaderMediaView) bindings[4];
        this.dropDown = (ImageView) bindings[20];
        this.facebook = (WhatsHotImageView) bindings[33];
        this.favorite = (CustomLikeButton) bindings[36];
        this.locationIcon = (ImageView) bindings[12];
        this.newEventMap = (WhatsHotImageView) bindings[31];
        this.storeLocationMap = (WhatsHotImageView) bindings[15];
        this.twitter = (WhatsHotImageView) bindings[34];
        this.whatsapp = (WhatsHotImageView) bindings[35];
        this.writerImage = (de.hdodenhof.circleimageview.CircleImageView) bindings[38];
        this.eventAddressDetailChild = (LinearLayout) bindings[27];
        this.eventAddressDetailsParent = (LinearLayout) bindings[26];
        this.eventAddressTab = (LinearLayout) bindings[24];
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the tag that was used to locate this view while mapping, so the tag no longer
        // holds mapping data.
        this.rootLayout.setTag(null);
        this.newEventAddressParent = (LinearLayout) bindings[23];
        this.openTodayParent = (LinearLayout) bindings[17];
        this.parentSocialMedia = (LinearLayout) bindings[32];
        this.locInfoChild = (LinearLayout) bindings[9];
        this.locInfoParent = (LinearLayout) bindings[8];
        this.toThePointParent = (LinearLayout) bindings[42];
        this.rootContainer = (LinearLayout) bindings[1];
        this.rootContainer.setTag(null);
        this.authorInfo = (RelativeLayout) bindings[37];
        this.shoppingRating = (TextView) bindings[14];
        this.storyProgressLayout = (ProgressLayout) bindings[46];
        this.descriptionView = (HtmlJsonView) bindings[47];
        this.descriptionNewEventView = (HtmlJsonView) bindings[48];
        this.eventAddressText = (TextView) bindings[25];
        this.newEventDate = (TextView) bindings[29];
        this.newEventLocation = (TextView) bindings[28];
        this.newEventTime = (TextView) bindings[30];
        this.openTodayText = (TextView) bindings[18];
        this.reactionText = (TextView) bindings[41];
        this.subCategory = (TextView) bindings[10];
        this.outletTiming = (TextView) bindings[19];
        this.storeAddress = (TextView) bindings[13];
        this.storeTitle = (TextView) bindings[11];
        this.storySummary = (HtmlJsonView) bindings[45];
        this.storyTime = (TextView) bindings[40];
        this.storyTitle = (HtmlTextView) bindings[22];
        this.tagText = (TextView) bindings[7];
        this.toThePointText = (TextView) bindings[43];
        this.toThePointValue = (TextView) bindings[44];
        this.writerName = (TextView) bindings[39];
        this.viewOpenTodayEnd = (View) bindings[21];
        this.viewOpenTodayStart = (View) bindings[16];
        // Stores this binding on the root view so a later lookup for the same root returns this
        // instance instead of mapping the tree again.
        setRootTag(root);
        // Runs last, once every field is assigned, because invalidateAll dereferences both
        // included bindings.
        invalidateAll();
    }

    /**
     * Checks the root's tag before constructing, so a view from a different layout fails here
     * rather than with a cast error inside the constructor.
     */
    public static ShoppingHeaderBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/custom_shopping_header_layout_0".equals(view.getTag())) {
            // The message includes the actual tag, which may be null when the view was not
            // inflated from a tagged layout.
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ShoppingHeaderBinding(bindingComponent, view);
    }
    @Override
    protected void executeBindings() {
        // Holds the dirty bits taken below; no binding step reads them, since this layout has no
        // expressions of its own.
        long dirtyFlags = 0;
        // Reads and resets the flags in one locked step, so an invalidation arriving after the
        // reset sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Evaluates the pending bindings of each included layout right away, so they are refreshed
        // in the same pass as this one.
        executeBindingsOn(criticSection);
        executeBindingsOn(criticPlaceInfo);
    }

    // This layout declares no binding variables and observes no fields.
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returning false reports every variable id as not accepted by this binding.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is ever registered here, so no field change asks for a rebind.
        return false;
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough to make the state non-zero, which is all that
                // hasPendingBindings and executeBindings look at.
                mDirtyFlags = 0x4L;
        }
        // The included bindings keep their own flags, so they are invalidated one by one;
        // otherwise they would skip their next pass.
        criticSection.invalidateAll();
        criticPlaceInfo.invalidateAll();
        // Schedules executeBindings to run later rather than running it inline.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Checks this binding's own flags first under the same lock used by the writers, then asks
        // each included binding in turn, stopping at the first that reports pending work.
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
        // Reached only when this binding and both included bindings are clean.
        return false;
    }
}
