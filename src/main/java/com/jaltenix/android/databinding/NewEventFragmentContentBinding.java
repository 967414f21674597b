/*
 * Binds the new_event_fragment_content layout, whose root includes detail_bottom_layout, into
 * typed fields and a nested DetailBottomLayoutBinding. The include table puts that child binding
 * in slot 1 and the id table puts seventeen views in slots 2 to 18 of a 19-slot array. Pending
 * state spans the pair: hasPendingBindings asks the child as well, invalidateAll invalidates both,
 * and executeBindings runs the child's pass from inside this one.
 */
package com.jaltenix.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.phdmobi.timescity.R;
import com.jaltenix.android.ui.widgets.DetailHeaderMediaView;
import com.jaltenix.android.ui.widgets.EntitiesListContainer;
import com.jaltenix.android.ui.widgets.HtmlJsonView;
import com.jaltenix.android.ui.widgets.HtmlTextView;
import com.jaltenix.android.ui.widgets.WhatsHotImageView;

public class NewEventFragmentContentBinding extends BaseBinding  {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sized 19 to match the slot array; entry 0 records that the root view, slot 0, includes
        // detail_bottom_layout, whose binding fills slot 1.
        sIncludes = new IncludedLayouts(19);
        sIncludes.setIncludes(0, new String[] {"detail_bottom_layout"}, new int[] {1}, new int[] {R.layout.detail_bottom_layout});
        sViewsWithIds = new SparseIntArray();
        // Ids start at slot 2 because slot 0 is the root and slot 1 belongs to the included
        // layout.
        sViewsWithIds.put(R.id.iv_cover, 2);
        sViewsWithIds.put(R.id.gradient, 3);
        sViewsWithIds.put(R.id.dummy_view, 4);
        sViewsWithIds.put(R.id.tv_event_title, 5);
        sViewsWithIds.put(R.id.ll_shopping_catagories, 6);
        sViewsWithIds.put(R.id.tv_shopping_catagories, 7);
        sViewsWithIds.put(R.id.ll_event_details_parent_address, 8);
        sViewsWithIds.put(R.id.ll_event_details_address, 9);
        sViewsWithIds.put(R.id.tv_event_details_location, 10);
        sViewsWithIds.put(R.id.tv_event_details_calender, 11);
        sViewsWithIds.put(R.id.tv_date_time_event_details, 12);
        sViewsWithIds.put(R.id.iv_map, 13);
        sViewsWithIds.put(R.id.tv_short_bio, 14);
        sViewsWithIds.put(R.id.event_venue_container, 15);
        sViewsWithIds.put(R.id.tv_description, 16);
        sViewsWithIds.put(R.id.saperator_view, 17);
        sViewsWithIds.put(R.id.recent_stories, 18);
    }
    // views
    public final View dummyView;
    public final LinearLayout eventVenueContainer;
    public final View gradientView;
    public final DetailHeaderMediaView coverMediaView;
    public final WhatsHotImageView mapImage;
    public final LinearLayout eventAddressContainer;
    public final LinearLayout eventParentAddressContainer;
    public final LinearLayout shoppingCategoriesContainer;
    public final EntitiesListContainer recentStoriesContainer;
    public final LinearLayout rootLayout;
    public final View separatorView;
    public final TextView dateTimeText;
    public final HtmlJsonView descriptionView;
    public final TextView calendarText;
    public final TextView locationText;
    public final HtmlTextView eventTitleText;
    public final TextView shoppingCategoriesText;
    public final HtmlJsonView shortBioView;
    private long mDirtyFlags = -1L;
    public final DetailBottomLayoutBinding detailBottomLayout;

    public NewEventFragmentContentBinding(DataBindingComponent bindingComponent, View root) {
        // Passes 1 to the base class, where most bindings here pass 0.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds);
        // Must be assigned before the closing invalidateAll, which calls
        // detailBottomLayout.invalidateAll() and would otherwise throw a NullPointerException;
        // setContainedBinding then links the child to this binding.
        this.detailBottomLayout = (DetailBottomLayoutBinding) bindings[1];
        setContainedBinding(this.detailBottomLayout);
        this.dummyView = (View) bindings[4];
        this.eventVenueContainer = (LinearLayout) bindings[15];
        this.gradientView = (View) bindings[3];
        this.coverMediaView = (DetailHeaderMediaView) bindings[2];
        this.mapImage = (WhatsHotImageView) bindings[13];
        this.eventAddressContainer = (LinearLayout) bindings[9];
        this.eventParentAddressContainer = (LinearLayout) bindings[8];
        this.shoppingCategoriesContainer = (LinearLayout) bindings[6];
        this.recentStoriesContainer = (EntitiesListContainer) bindings[18];
        this.rootLayout = (LinearLayout) bindings[0];
        // The root, slot 0, loses its layout tag once mapBindings has used it.
        this.rootLayout.setTag(null);
        this.separatorView = (View) bindings[17];
        this.dateTimeText = (TextView) bindings[12];
        this.descriptionView = (HtmlJsonView) bindings[16];
        this.calendarText = (TextView) bindings[11];
        this.locationText = (TextView) bindings[10];
        this.eventTitleText = (HtmlTextView) bindings[5];
        this.shoppingCategoriesText = (TextView) bindings[7];
        this.shortBioView = (HtmlJsonView) bindings[14];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending child counts as pending here, so the pair reports work if either side is
        // dirty.
        if (detailBottomLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    public static NewEventFragmentContentBinding bind(View root, DataBindingComponent bindingComponent) {
        if (!"layout/new_event_fragment_content_0".equals(root.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + root.getTag());
        }
        return new NewEventFragmentContentBinding(bindingComponent, root);
    }

    @Override protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs the child's binding pass after this binding's flags are cleared, so one
        // executeBindings call handles both.
        executeBindingsOn(detailBottomLayout);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Uses bit 0x2 rather than the 0x1 the other bindings here use, leaving bit 0x1
                // clear; any non-zero value still reads as pending.
                mDirtyFlags = 0x2L;
        }
        // The child is invalidated before this binding requests its rebind, so the coming pass,
        // which reaches the child through executeBindingsOn, finds it dirty as well.
        detailBottomLayout.invalidateAll();
        requestRebind();
    }
}
