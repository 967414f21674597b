/*
 * Binds a place-detail content layout built from three LinearLayouts in slots 0 to 2 and three
 * included layouts, each with its own binding: the item-detail and menu layouts sit inside slot 1
 * and the bottom layout inside slot 2. The other ten ids map to slots 6 to 15 for titles,
 * headings, the description, the suggest-edit text, a flow RecyclerView and a nearby-entities
 * container. invalidateAll, hasPendingBindings and executeBindings each forward to the three
 * included bindings in the same order, item detail, menu, then bottom, so one pass on this object
 * refreshes the whole tree.
 */
package com.jaltenix.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.phdmobi.timescity.R;
import com.jaltenix.android.ui.widgets.EntitiesListContainer;
import com.jaltenix.android.ui.widgets.HtmlTextView;

public class LayoutPlaceDetailContentBinding extends BaseBinding  {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sized 16 to match mapBindings; setIncludes(1, ...) puts two layouts under the view in
        // slot 1 with bindings in slots 3 and 4, and setIncludes(2, ...) puts one under slot 2
        // with its binding in slot 5.
        sIncludes = new IncludedLayouts(16);
        sIncludes.setIncludes(1,
            new String[] {"place_item_detail_layout", "layout_place_detail_menu"},
            new int[] {3, 4},
            new int[] {R.layout.place_item_detail_layout, R.layout.layout_place_detail_menu});
        sIncludes.setIncludes(2,
            new String[] {"detail_bottom_layout"},
            new int[] {5},
            new int[] {R.layout.detail_bottom_layout});
        sViewsWithIds = new SparseIntArray();
        // Ids start at slot 6 because slots 0 to 5 hold the three LinearLayouts and the three
        // include bindings.
        sViewsWithIds.put(R.id.flow_layout_container, 6);
        sViewsWithIds.put(R.id.title_place_detail, 7);
        sViewsWithIds.put(R.id.extras_place_detail, 8);
        sViewsWithIds.put(R.id.rating_place_detail, 9);
        sViewsWithIds.put(R.id.to_the_point_heading, 10);
        sViewsWithIds.put(R.id.placeDetail_toThePoint, 11);
        sViewsWithIds.put(R.id.about_heading, 12);
        sViewsWithIds.put(R.id.placeDetail_desc, 13);
        sViewsWithIds.put(R.id.tv_suggestEdit, 14);
        sViewsWithIds.put(R.id.placeDetail_nearByContainer, 15);
    }
    public final TextView aboutHeading;
    public final DetailBottomLayoutBinding detailBottomLayout;
    public final TextView extrasPlaceDetail;
    public final RecyclerView flowLayoutContainer;
    /**
     * firstLayout, secondLayout and thirdLayout are not in the id table; mapBindings places them
     * in slots 0 to 2 by their tags, and the constructor uses them only to clear those tags.
     */
    private final LinearLayout firstLayout;
    public final PlaceItemDetailBinding placeItemDetailLayout;
    public final HtmlTextView placeDetailDesc;
    public final EntitiesListContainer placeDetailNearByContainer;
    public final TextView placeDetailToThePoint;
    public final TextView ratingPlaceDetail;
    private final LinearLayout secondLayout;
    public final TextView titlePlaceDetail;
    public final TextView toThePointHeading;
    private final LinearLayout thirdLayout;
    public final TextView tvSuggestEdit;
    public final PlaceDetailMenuBinding layoutPlaceDetailMenu;

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The included bindings run in the same order they are invalidated, after this binding's
        // flags are cleared.
        executeBindingsOn(placeItemDetailLayout);
        executeBindingsOn(layoutPlaceDetailMenu);
        executeBindingsOn(detailBottomLayout);
    }
    private long mDirtyFlags = -1L;

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This binding passes 3 to super and uses 8 as its all-flags value, where the flat
                // bindings pass 0 and use 1.
                mDirtyFlags = 8L;
        }
        // All three included bindings are invalidated before requestRebind, so the pass that
        // follows reaches each of them through executeBindings.
        placeItemDetailLayout.invalidateAll();
        layoutPlaceDetailMenu.invalidateAll();
        detailBottomLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Checks stop at the first pending binding; the order only decides which later calls are
        // skipped.
        if (placeItemDetailLayout.hasPendingBindings()) {
            return true;
        }
        if (layoutPlaceDetailMenu.hasPendingBindings()) {
            return true;
        }
        if (detailBottomLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public LayoutPlaceDetailContentBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 3);
        // Sixteen slots: three layouts, three include bindings and ten ids.
        final Object[] bindings = mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds);
        this.aboutHeading = (TextView) bindings[12];
        // Slot 5 is the bottom include from setIncludes(2, ...), so its cast has to match the
        // layout listed there.
        this.detailBottomLayout = (DetailBottomLayoutBinding) bindings[5];
        // Each include binding is registered as contained right after its cast, so its rebind
        // requests go through this parent.
        setContainedBinding(detailBottomLayout);
        this.extrasPlaceDetail = (TextView) bindings[8];
        this.flowLayoutContainer = (RecyclerView) bindings[6];
        this.placeItemDetailLayout = (PlaceItemDetailBinding) bindings[3];
        setContainedBinding(placeItemDetailLayout);
        this.firstLayout = (LinearLayout) bindings[0];
        // Clearing the tags on slots 0 to 2 is safe here because mapBindings has already placed
        // those views.
        this.firstLayout.setTag(null);
        this.secondLayout = (LinearLayout) bindings[1];
        this.secondLayout.setTag(null);
        this.thirdLayout = (LinearLayout) bindings[2];
        this.thirdLayout.setTag(null);
        this.layoutPlaceDetailMenu = (PlaceDetailMenuBinding) bindings[4];
        setContainedBinding(layoutPlaceDetailMenu);
        this.placeDetailDesc = (HtmlTextView) bindings[13];
        this.placeDetailNearByContainer = (EntitiesListContainer) bindings[15];
        this.placeDetailToThePoint = (TextView) bindings[11];
        this.ratingPlaceDetail = (TextView) bindings[9];
        this.titlePlaceDetail = (TextView) bindings[7];
        this.toThePointHeading = (TextView) bindings[10];
        this.tvSuggestEdit = (TextView) bindings[14];
        setRootTag(root);
        // Must come after every assignment, because invalidateAll calls into all three included
        // bindings and would fail on any that were unset.
        invalidateAll();
    }
    public static LayoutPlaceDetailContentBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root tagged for this layout is accepted; any other view throws before the
        // constructor runs.
        if (!"layout/layout_place_detail_content_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutPlaceDetailContentBinding(bindingComponent, view);
    }
}
