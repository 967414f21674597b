/*
 * Binds a large filter-panel layout into typed fields: four LinearLayout sections with header and
 * see-all texts, three SeekBars with header and value texts, and a LinearLayout root. The
 * constructor maps twenty-two slots by id, casts each one to its widget type and ends with
 * invalidateAll(). Nothing here reads or writes SeekBar progress or text. A single lock-guarded
 * flag tracks pending state between invalidateAll() and executeBindings(). bind() rejects any root
 * whose tag does not name this layout.
 */
package com.jaltenix.android.databinding;

import android.view.View;

import com.phdmobi.timescity.R;

public class PlaceFilterChildItemLayoutBinding extends BaseBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // The first twelve ids come in groups of three: a header text, a LinearLayout section and
        // a see-all text. Distance breaks the pattern at 10 to 12 with a header, a value text and
        // a SeekBar.
        sViewsWithIds.put(R.id.tv_places_type_header, 1);
        sViewsWithIds.put(R.id.places_types_filter, 2);
        sViewsWithIds.put(R.id.tv_see_all_places_types, 3);
        sViewsWithIds.put(R.id.tv_place_perfect_for_header, 4);
        sViewsWithIds.put(R.id.places_perfect_for_filter, 5);
        sViewsWithIds.put(R.id.tv_see_all_places_perfect_for, 6);
        sViewsWithIds.put(R.id.tv_place_cuisines_header, 7);
        sViewsWithIds.put(R.id.places_cuisines_filter, 8);
        sViewsWithIds.put(R.id.tv_see_all_places_cuisines, 9);
        sViewsWithIds.put(R.id.tv_distance_header, 10);
        sViewsWithIds.put(R.id.tv_places_filter_distance, 11);
        sViewsWithIds.put(R.id.sb_places_filter_distance, 12);
        // Facilities at 13 to 15 return to the header, section and see-all pattern. Cost for two
        // (16 to 18) and rating (19 to 21) follow the header, text and SeekBar pattern.
        sViewsWithIds.put(R.id.tv_place_facilities_header, 13);
        sViewsWithIds.put(R.id.places_facilities_filter, 14);
        sViewsWithIds.put(R.id.tv_see_all_places_facilities, 15);
        sViewsWithIds.put(R.id.tv_cost_for_two_header, 16);
        sViewsWithIds.put(R.id.tv_cost_for_two, 17);
        sViewsWithIds.put(R.id.sb_cost_for_two, 18);
        sViewsWithIds.put(R.id.tv_rating_header, 19);
        sViewsWithIds.put(R.id.tv_rating_count, 20);
        sViewsWithIds.put(R.id.sb_rating, 21);
    }
    // views
    private final android.widget.LinearLayout rootLayout;
    public final android.widget.LinearLayout placesCuisinesFilter;
    public final android.widget.LinearLayout placesFacilitiesFilter;
    public final android.widget.LinearLayout placesPerfectForFilter;
    public final android.widget.LinearLayout placesTypesFilter;
    public final android.widget.SeekBar sbCostForTwo;
    public final android.widget.SeekBar sbPlacesFilterDistance;
    public final android.widget.SeekBar sbRating;
    public final android.widget.TextView tvCostForTwo;
    public final android.widget.TextView tvCostForTwoHeader;
    public final android.widget.TextView tvDistanceHeader;
    public final android.widget.TextView tvPlaceCuisinesHeader;
    public final android.widget.TextView tvPlaceFacilitiesHeader;
    public final android.widget.TextView tvPlacePerfectForHeader;
    public final android.widget.TextView tvPlacesFilterDistance;
    public final android.widget.TextView tvPlacesTypeHeader;
    public final android.widget.TextView tvRatingCount;
    public final android.widget.TextView tvRatingHeader;
    public final android.widget.TextView tvSeeAllPlacesCuisines;
    public final android.widget.TextView tvSeeAllPlacesFacilities;
    public final android.widget.TextView tvSeeAllPlacesPerfectFor;
    public final android.widget.TextView tvSeeAllPlacesTypes;

    public PlaceFilterChildItemLayoutBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 22 slots are root 0 plus ids 1 to 21. Adding a view means appending an id, raising this
        // count and adding a field with the matching cast.
        final Object[] bindings = mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Each field below reads the slot its id was given in the static block. For example,
        // cuisines_filter is 8 and facilities_filter is 14.
        this.placesCuisinesFilter = (android.widget.LinearLayout) bindings[8];
        this.placesFacilitiesFilter = (android.widget.LinearLayout) bindings[14];
        this.placesPerfectForFilter = (android.widget.LinearLayout) bindings[5];
        this.placesTypesFilter = (android.widget.LinearLayout) bindings[2];
        // The three SeekBars sit in slots 18, 12 and 21, the last slot of each header, text and
        // SeekBar group.
        this.sbCostForTwo = (android.widget.SeekBar) bindings[18];
        this.sbPlacesFilterDistance = (android.widget.SeekBar) bindings[12];
        this.sbRating = (android.widget.SeekBar) bindings[21];
        this.tvCostForTwo = (android.widget.TextView) bindings[17];
        this.tvCostForTwoHeader = (android.widget.TextView) bindings[16];
        this.tvDistanceHeader = (android.widget.TextView) bindings[10];
        this.tvPlaceCuisinesHeader = (android.widget.TextView) bindings[7];
        this.tvPlaceFacilitiesHeader = (android.widget.TextView) bindings[13];
        this.tvPlacePerfectForHeader = (android.widget.TextView) bindings[4];
        this.tvPlacesFilterDistance = (android.widget.TextView) bindings[11];
        // Slot 1, the first header in the table.
        this.tvPlacesTypeHeader = (android.widget.TextView) bindings[1];
        this.tvRatingCount = (android.widget.TextView) bindings[20];
        this.tvRatingHeader = (android.widget.TextView) bindings[19];
        this.tvSeeAllPlacesCuisines = (android.widget.TextView) bindings[9];
        this.tvSeeAllPlacesFacilities = (android.widget.TextView) bindings[15];
        this.tvSeeAllPlacesPerfectFor = (android.widget.TextView) bindings[6];
        this.tvSeeAllPlacesTypes = (android.widget.TextView) bindings[3];
        
        // Called only after all twenty-one child fields are assigned, so a failed cast above
        // leaves no binding attached to the root.
        setRootTag(root);
        // rebind dirty flags
        invalidateAll();
    }
    /**
     * Nothing here reads the SeekBars or texts; the flags only track whether invalidateAll() has run since the
     * last executeBindings().
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    
    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only the flag changes; the SeekBars and texts keep whatever values callers set.
            mDirtyFlags = 0x0L;
        }
    }
    
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // The value is fixed at 1 whatever changed, and no caller state is merged into it.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings(), and again after each
            // invalidateAll().
            return mDirtyFlags != 0x0;
        }
    }
    public static PlaceFilterChildItemLayoutBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // The tag must equal the exact layout string, so a null tag or one from another layout
        // throws.
        if (!"layout/place_filter_child_item_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PlaceFilterChildItemLayoutBinding(bindingComponent, view);
    }
}
