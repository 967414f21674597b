/*
 * Binds the interest-detail screen layout. A static table gives each id'd view and the included
 * toolbar an array slot, and the inherited mapBindings fills a 48-slot array from the inflated
 * tree. The constructor casts each slot into a public field, and the three overrides keep a
 * dirty-flag word that drives rebinding. No expressions are bound here, so the only work a binding
 * pass does is flush the toolbar's pending bindings, and invalidation and pending checks always
 * pass on from this object to the nested toolbar binding.
 */
package com.jaltenix.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.phdmobi.timescity.R;
import com.jaltenix.android.ui.widgets.EndlessRecyclerView;
import com.jaltenix.android.ui.widgets.ProgressLayout;

public class ActivityInterestDetailBinding extends BaseBinding {

    /**
     * Slot 0 is the root, and setIncludes records that the root holds one include named "toolbar",
     * whose binding goes to slot 1 and is inflated from R.layout.toolbar. The 48 here must equal
     * the slot count passed to mapBindings in the constructor.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = 
        new ViewDataBinding.IncludedLayouts(48);
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes.setIncludes(0, 
            new String[] {"toolbar"},
            new int[] {1},
            new int[] {R.layout.toolbar});
        // Maps each view id to its slot, 2 through 47, because 0 and 1 are taken by the root and
        // the toolbar include. Adding a view to the layout means a new id, a new slot and raising
        // both 48s.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.explore_lll, 2);
        sViewsWithIds.put(R.id.explore_ll, 3);
        sViewsWithIds.put(R.id.explore_text, 4);
        sViewsWithIds.put(R.id.rl_restaurant_banner, 5);
        sViewsWithIds.put(R.id.iv_restaurant_banner, 6);
        sViewsWithIds.put(R.id.ll_restaurant_banner_content, 7);
        sViewsWithIds.put(R.id.tv_restaurant_guide, 8);
        sViewsWithIds.put(R.id.tv_best_restaurant_city, 9);
        sViewsWithIds.put(R.id.tv_restaurant_search_click, 10);
        sViewsWithIds.put(R.id.rl_shopping_banner, 11);
        sViewsWithIds.put(R.id.iv_shopping_banner, 12);
        sViewsWithIds.put(R.id.ll_shopping_banner_content, 13);
        sViewsWithIds.put(R.id.tv_shopping_guide, 14);
        sViewsWithIds.put(R.id.tv_best_shopping_city, 15);
        sViewsWithIds.put(R.id.tv_shopping_search_click, 16);
        sViewsWithIds.put(R.id.rl_hotel_n_getaways_banner, 17);
        sViewsWithIds.put(R.id.iv_hotel_n_getaways_banner, 18);
        sViewsWithIds.put(R.id.ll_hotel_n_getaways_banner_content, 19);
        sViewsWithIds.put(R.id.tv_hotel_n_getaways_guide, 20);
        sViewsWithIds.put(R.id.tv_best_hotel_n_getaways_city, 21);
        sViewsWithIds.put(R.id.tv_hotel_n_getaways_search_click, 22);
        sViewsWithIds.put(R.id.rl_things_to_do_banner, 23);
        sViewsWithIds.put(R.id.iv_things_to_do_banner, 24);
        sViewsWithIds.put(R.id.ll_things_to_do_banner_content, 25);
        sViewsWithIds.put(R.id.tv_things_to_do_guide, 26);
        sViewsWithIds.put(R.id.tv_best_things_to_do_city, 27);
        sViewsWithIds.put(R.id.tv_things_to_do_search_click, 28);
        sViewsWithIds.put(R.id.rl_activities_n_fitness_banner, 29);
        sViewsWithIds.put(R.id.iv_activities_n_fitness_banner, 30);
        sViewsWithIds.put(R.id.ll_activities_n_fitness_banner_content, 31);
        sViewsWithIds.put(R.id.tv_activities_n_fitness_guide, 32);
        sViewsWithIds.put(R.id.tv_best_activities_n_fitness_city, 33);
        sViewsWithIds.put(R.id.tv_activities_n_fitness_search_click, 34);
        sViewsWithIds.put(R.id.spinner_explore, 35);
        sViewsWithIds.put(R.id.gener_shopping, 36);
        sViewsWithIds.put(R.id.gener_shopping_catagories, 37);
        sViewsWithIds.put(R.id.rv_sub_entities, 38);
        sViewsWithIds.put(R.id.rv_up_entities, 39);
        sViewsWithIds.put(R.id.hint_text, 40);
        sViewsWithIds.put(R.id.icon, 41);
        sViewsWithIds.put(R.id.search, 42);
        sViewsWithIds.put(R.id.new_tags_for_shopping, 43);
        sViewsWithIds.put(R.id.ll_shopping_catagories, 44);
        sViewsWithIds.put(R.id.tv_shopping_catagories, 45);
        sViewsWithIds.put(R.id.root, 46);
        sViewsWithIds.put(R.id.rv_entities, 47);
    }
    /**
     * Starts with every bit set, so the binding counts as pending even before the constructor's
     * invalidateAll narrows it to one bit.
     */
    private long mDirtyFlags = -1L;
    // views
    public final RelativeLayout exploreLl;
    public final RelativeLayout exploreLll;
    public final TextView exploreText;
    public final LinearLayout generShopping;
    public final LinearLayout generShoppingCatagories;
    public final LinearLayout hintText;
    public final ImageView icon;
    public final ImageView ivActivitiesNFitnessBanner;
    public final ImageView ivHotelNGetawaysBanner;
    public final ImageView ivRestaurantBanner;
    public final ImageView ivShoppingBanner;
    public final ImageView ivThingsToDoBanner;
    public final LinearLayout llActivitiesNFitnessBannerContent;
    public final LinearLayout llHotelNGetawaysBannerContent;
    public final LinearLayout llRestaurantBannerContent;
    public final LinearLayout llShoppingBannerContent;
    public final LinearLayout llShoppingCatagories;
    public final LinearLayout llThingsToDoBannerContent;
    private final RelativeLayout rootLayout;
    public final LinearLayout newTagsForShopping;
    public final RelativeLayout rlActivitiesNFitnessBanner;
    public final RelativeLayout rlHotelNGetawaysBanner;
    public final RelativeLayout rlRestaurantBanner;
    public final RelativeLayout rlShoppingBanner;
    public final RelativeLayout rlThingsToDoBanner;
    public final ProgressLayout rootProgress;
    public final EndlessRecyclerView rvEntities;
    public final RecyclerView rvSubEntities;
    public final RecyclerView rvUpEntities;
    public final EditText search;
    public final Spinner spinnerExplore;
    public final ToolbarBinding toolbar;
    public final TextView tvActivitiesNFitnessGuide;
    public final TextView tvActivitiesNFitnessSearchClick;
    public final TextView tvBestActivitiesNFitnessCity;
    public final TextView tvBestHotelNGetawaysCity;
    public final TextView tvBestRestaurantCity;
    public final TextView tvBestShoppingCity;
    public final TextView tvBestThingsToDoCity;
    public final TextView tvHotelNGetawaysGuide;
    public final TextView tvHotelNGetawaysSearchClick;
    public final TextView tvRestaurantGuide;
    public final TextView tvRestaurantSearchClick;
    public final TextView tvShoppingCatagories;
    public final TextView tvShoppingGuide;
    public final TextView tvShoppingSearchClick;
    public final TextView tvThingsToDoGuide;
    public final TextView tvThingsToDoSearchClick;

    /**
     * Every final field is set from the mapped array before invalidateAll schedules the first
     * pass.
     */
    public ActivityInterestDetailBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // Walks the view tree once and puts in each slot the view with the matching id. Slot 1
        // instead holds the toolbar's own binding object, which is why the cast below is to
        // ToolbarBinding rather than to a View.
        final Object[] bindings = mapBindings(bindingComponent, root, 48, sIncludes, sViewsWithIds);
        this.exploreLl = (RelativeLayout) bindings[3];
        this.exploreLll = (RelativeLayout) bindings[2];
        this.exploreText = (TextView) bindings[4];
        this.generShopping = (LinearLayout) bindings[36];
        this.generShoppingCatagories = (LinearLayout) bindings[37];
        this.hintText = (LinearLayout) bindings[40];
        this.icon = (ImageView) bindings[41];
        this.ivActivitiesNFitnessBanner = (ImageView) bindings[30];
        this.ivHotelNGetawaysBanner = (ImageView) bindings[18];
        this.ivRestaurantBanner = (ImageView) bindings[6];
        this.ivShoppingBanner = (ImageView) bindings[12];
        this.ivThingsToDoBanner = (ImageView) bindings[24];
        this.llActivitiesNFitnessBannerContent = (LinearLayout) bindings[31];
        this.llHotelNGetawaysBannerContent = (LinearLayout) bindings[19];
        this.llRestaurantBannerContent = (LinearLayout) bindings[7];
        this.llShoppingBannerContent = (LinearLayout) bindings[13];
        this.llShoppingCatagories = (LinearLayout) bindings[44];
        this.llThingsToDoBannerContent = (LinearLayout) bindings[25];
        // Clearing the root's plain tag removes the layout tag that bind checked. A second bind on
        // the same view then finds a null tag and throws.
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.newTagsForShopping = (LinearLayout) bindings[43];
        this.rlActivitiesNFitnessBanner = (RelativeLayout) bindings[29];
        this.rlHotelNGetawaysBanner = (RelativeLayout) bindings[17];
        this.rlRestaurantBanner = (RelativeLayout) bindings[5];
        this.rlShoppingBanner = (RelativeLayout) bindings[11];
        this.rlThingsToDoBanner = (RelativeLayout) bindings[23];
        // The view with id root lands in slot 46 and is the ProgressLayout, not the RelativeLayout
        // held in slot 0.
        this.rootProgress = (ProgressLayout) bindings[46];
        this.rvEntities = (EndlessRecyclerView) bindings[47];
        this.rvSubEntities = (RecyclerView) bindings[38];
        this.rvUpEntities = (RecyclerView) bindings[39];
        this.search = (EditText) bindings[42];
        this.spinnerExplore = (Spinner) bindings[35];
        this.toolbar = (ToolbarBinding) bindings[1];
        // Registers the toolbar binding as contained in this one, so its state follows this
        // binding's lifecycle.
        setContainedBinding(this.toolbar);
        this.tvActivitiesNFitnessGuide = (TextView) bindings[32];
        this.tvActivitiesNFitnessSearchClick = (TextView) bindings[34];
        this.tvBestActivitiesNFitnessCity = (TextView) bindings[33];
        this.tvBestHotelNGetawaysCity = (TextView) bindings[21];
        this.tvBestRestaurantCity = (TextView) bindings[9];
        this.tvBestShoppingCity = (TextView) bindings[15];
        this.tvBestThingsToDoCity = (TextView) bindings[27];
        this.tvHotelNGetawaysGuide = (TextView) bindings[20];
        this.tvHotelNGetawaysSearchClick = (TextView) bindings[22];
        this.tvRestaurantGuide = (TextView) bindings[8];
        this.tvRestaurantSearchClick = (TextView) bindings[10];
        this.tvShoppingCatagories = (TextView) bindings[45];
        this.tvShoppingGuide = (TextView) bindings[14];
        this.tvShoppingSearchClick = (TextView) bindings[16];
        this.tvThingsToDoGuide = (TextView) bindings[26];
        this.tvThingsToDoSearchClick = (TextView) bindings[28];
        // Stores this binding on the root view so it can be looked up from the view later. It
        // comes after all field assignments, so a lookup never sees a half-built object.
        setRootTag(root);
        // Marks everything dirty and requests a rebind, so the toolbar gets its first pass without
        // the caller asking.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // Reads and clears the flags under the lock so that an invalidateAll racing with this pass
        // is not lost: it sets the flags after the clear and triggers another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs the toolbar's own pending bindings, which is the only binding work this layout has.
        executeBindingsOn(toolbar);
    }
    @Override
    public void invalidateAll() {
        // Assigns rather than ORs, replacing whatever was set. The toolbar is then invalidated
        // too, so both levels rebind on the next pass.
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Example: a view tagged "layout/activity_map_view_0", or one with no tag, fails the equals
     * check and throws. The message quotes the tag, or "null" when it is absent, so only the root
     * inflated for this layout passes.
     */
    public static ActivityInterestDetailBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/activity_interest_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityInterestDetailBinding(bindingComponent, view);
    }


}
