/*
 * Collects sixteen views of one inflated layout into typed final fields: title, schedule, location
 * and summary, day and time, an add button, and a venue, address and map block. Ids get slots 1 to
 * 15 in viewIdMap, mapBindings walks the root's tree and returns them in a sixteen-entry array,
 * and the constructor casts each slot. Construction ends with invalidateAll, which marks the
 * binding dirty and requests a rebind; executeBindings only clears that mark. bind is the entry
 * point and rejects roots with the wrong tag.
 */
package com.jaltenix.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.phdmobi.timescity.R;

public class CollectionStoryEventItemLayoutBinding extends BaseBinding {

    private static final IncludedLayouts includedLayouts = null;

    private static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(R.id.tv_title, 1);
        viewIdMap.put(R.id.tv_event_schedule, 2);
        viewIdMap.put(R.id.tv_event_location, 3);
        viewIdMap.put(R.id.tv_summary, 4);
        viewIdMap.put(R.id.event_card_container, 5);
        viewIdMap.put(R.id.layout_container, 6);
        viewIdMap.put(R.id.time_container, 7);
        viewIdMap.put(R.id.tv_event_day, 8);
        viewIdMap.put(R.id.tv_time, 9);
        viewIdMap.put(R.id.bt_add, 10);
        viewIdMap.put(R.id.location_view, 11);
        viewIdMap.put(R.id.map_container, 12);
        viewIdMap.put(R.id.tv_venue, 13);
        viewIdMap.put(R.id.tv_address, 14);
        // This id is distinct from place_detail_map_btn used by the place layouts, so renaming
        // either id in a layout needs the matching entry changed here.
        viewIdMap.put(R.id.placeDetail_mapBtn, 15);
    }


    public final android.widget.ImageView addButton;

    public final android.widget.LinearLayout eventCardContainer;

    public final android.widget.LinearLayout layoutContainer;

    public final android.widget.RelativeLayout locationView;

    /**
     * map_container is cast to LinearLayout here but to RelativeLayout in the place bindings, so
     * each binding's type must follow its own layout file.
     */
    public final android.widget.LinearLayout mapContainer;

    public final android.widget.ImageView mapButton;

    public final android.widget.LinearLayout rootLayout;

    public final android.widget.RelativeLayout timeContainer;

    public final android.widget.TextView addressText;

    public final android.widget.TextView eventDayText;

    public final android.widget.TextView eventLocationText;

    public final android.widget.TextView eventScheduleText;

    public final com.jaltenix.android.ui.widgets.HtmlJsonView summaryView;

    public final android.widget.TextView timeText;

    public final android.widget.TextView titleText;

    public final android.widget.TextView venueText;
    private long dirtyFlags = -1L;

    public CollectionStoryEventItemLayoutBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Sixteen entries: slot 0 for the root plus slots 1 to 15 from the map.
        final Object[] bindings = mapBindings(bindingComponent, root, 16, includedLayouts, viewIdMap);
        // Fields are assigned in name order, not slot order. Only the index links a field to its
        // view, e.g. addButton reads slot 10, the bt_add entry.
        this.addButton = (android.widget.ImageView) bindings[10];
        this.eventCardContainer = (android.widget.LinearLayout) bindings[5];
        this.layoutContainer = (android.widget.LinearLayout) bindings[6];
        this.locationView = (android.widget.RelativeLayout) bindings[11];
        this.mapContainer = (android.widget.LinearLayout) bindings[12];
        this.mapButton = (android.widget.ImageView) bindings[15];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // The root is taken from slot 0 and its layout tag is then removed, so a second bind on
        // this view throws.
        this.rootLayout.setTag(null);
        this.timeContainer = (android.widget.RelativeLayout) bindings[7];
        this.addressText = (android.widget.TextView) bindings[14];
        this.eventDayText = (android.widget.TextView) bindings[8];
        this.eventLocationText = (android.widget.TextView) bindings[3];
        this.eventScheduleText = (android.widget.TextView) bindings[2];
        this.summaryView = (com.jaltenix.android.ui.widgets.HtmlJsonView) bindings[4];
        this.timeText = (android.widget.TextView) bindings[9];
        this.titleText = (android.widget.TextView) bindings[1];
        this.venueText = (android.widget.TextView) bindings[13];
        setRootTag(root);
        // Runs after every field is set; the binding stays pending until executeBindings clears
        // dirtyFlags.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.dirtyFlags;
            // Clears the mark only; the text views keep whatever values callers assigned.
            this.dirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    public static CollectionStoryEventItemLayoutBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any view whose tag is not exactly this layout's tag, including null, is rejected before
        // casting.
        if (!"layout/collection_story_event_item_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CollectionStoryEventItemLayoutBinding(bindingComponent, view);
    }

}
