/*
 * Holds typed references to the views of an event detail screen and ties in a nested bottom-layout
 * binding. The constructor has mapBindings fill 21 slots from the two static tables, casts each
 * slot into a field, registers the included binding with setContainedBinding and ends with
 * invalidateAll(). invalidateAll(), executeBindings() and hasPendingBindings() share the
 * dirtyFlags field under the binding's own lock, and each also forwards to detailBottomLayout, so
 * the nested layout is marked, run and queried together with this one. This binding sets no view
 * properties itself, so executeBindings() only clears the flag and hands off to the include.
 */
package com.jaltenix.android.databinding;

import android.view.View;

import com.jaltenix.android.ui.widgets.DetailNestedScrollView;
import com.jaltenix.android.ui.widgets.EntitiesListContainer;
import com.jaltenix.android.ui.widgets.HtmlTextView;
import com.jaltenix.android.ui.widgets.ProgressLayout;
import com.jaltenix.android.ui.widgets.WhatsHotImageView;

/**
 * Slots 0 and 1 are the two containers without ids, slot 2 is the included bottom layout and slots
 * 3 to 20 are the views listed by id in sViewsWithIds; each field below reads one of those slots.
 */
public class ActivityEventDetailBinding extends BaseBinding {
    public final android.widget.LinearLayout  mapLayout;
    public final android.widget.FrameLayout  eventImages;
    public final android.widget.TextView  mapAddress;
    public final android.support.v7.widget.RecyclerView  eventTagContainer;
    public final android.widget.LinearLayout  eventVenueContainer;
    public final WhatsHotImageView  eventImage;
    public final android.widget.FrameLayout  mapContainer;
    public final android.widget.FrameLayout  mapFrameLayout;
    // views
    private final android.widget.FrameLayout mboundView0;
    private final android.widget.LinearLayout mboundView1;
    /**
     * Private, so callers reach the bottom layout only through this binding; the constructor,
     * invalidateAll(), executeBindings() and hasPendingBindings() all dereference it, so it must
     * be set before any of them runs on it.
     */
    private final DetailBottomLayoutBinding detailBottomLayout;
    public final ProgressLayout progressLayout;
    public final DetailNestedScrollView scrollView;
    public final EntitiesListContainer similarStories;
    public final android.support.v7.widget.Toolbar toolbar;
    public final HtmlTextView description;
    public final android.widget.TextView eventTitle;
    public final android.widget.TextView mediaCount;
    public final android.widget.TextView mediaLabel;
    public final android.widget.TextView shortBio;
    public final android.widget.TextView shortBioLabel;

    public ActivityEventDetailBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The count 21 must match the IncludedLayouts size and cover every index read below; for
        // example tv_media_count is put at 14 in sViewsWithIds, so bindings[14] is cast to
        // TextView for mediaCount. A view of another type at a slot makes its cast throw
        // ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds);
        this.mapLayout = (android.widget.LinearLayout) bindings[15];
        this.eventImages = (android.widget.FrameLayout) bindings[12];
        this.mapAddress = (android.widget.TextView) bindings[18];
        this.eventTagContainer = (android.support.v7.widget.RecyclerView) bindings[5];
        this.eventVenueContainer = (android.widget.LinearLayout) bindings[7];
        this.eventImage = (WhatsHotImageView)bindings[13];
        this.mapContainer = (android.widget.FrameLayout) bindings[17];
        this.mapFrameLayout = (android.widget.FrameLayout) bindings[16];
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.detailBottomLayout = (DetailBottomLayoutBinding) bindings[2];
        setContainedBinding(this.detailBottomLayout);
        this.progressLayout = (ProgressLayout) bindings[3];
        this.scrollView = (DetailNestedScrollView) bindings[4];
        this.similarStories = (EntitiesListContainer) bindings[19];
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[20];
        this.description = (HtmlTextView) bindings[10];
        this.eventTitle = (android.widget.TextView) bindings[6];
        this.mediaCount = (android.widget.TextView) bindings[14];
        this.mediaLabel = (android.widget.TextView) bindings[11];
        this.shortBio = (android.widget.TextView) bindings[9];
        this.shortBioLabel = (android.widget.TextView) bindings[8];
        setRootTag(root);
        // This call must stay last because invalidateAll() calls detailBottomLayout.invalidateAll(), which would throw a
        // NullPointerException before that field is assigned. The -1 initializer runs after
        // super() returns and is overwritten here, so a finished binding holds 0x1L.
        invalidateAll();
    }
    /**
     * Only zero versus nonzero is read by hasPendingBindings(); executeBindings() resets it to 0
     * and invalidateAll() writes 0x1L.
     */
    private long dirtyFlags = -1;
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized to the same 21 slots as mapBindings. setIncludes(1, ...) says the include named
        // detail_bottom_layout sits inside slot 1 and its binding is stored at slot 2, with its
        // layout taken from R.layout.detail_bottom_layout; the three arrays are parallel, one
        // entry per include.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(21);
        sIncludes.setIncludes(1, 
            new String[] {"detail_bottom_layout"},
            new int[] {2},
            new int[] {com.phdmobi.timescity.R.layout.detail_bottom_layout});
        // Slots 0 to 2 are not listed here, because slot 2 comes from the include table; every
        // value from 3 to 20 appears exactly once, so no two fields read the same view.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.phdmobi.timescity.R.id.root, 3);
        sViewsWithIds.put(com.phdmobi.timescity.R.id.scroll_view, 4);
        sViewsWithIds.put(com.phdmobi.timescity.R.id.event_tag_container, 5);
        sViewsWithIds.put(com.phdmobi.timescity.R.id.tv_event_title, 6);
        sViewsWithIds.put(com.phdmobi.timescity.R.id.event_venue_container, 7);
        sViewsWithIds.put(com.phdmobi.timescity.R.id.tv_short_bio_label, 8);
        sViewsWithIds.put(com.phdmobi.timescity.R.id.tv_short_bio, 9);
        sViewsWithIds.put(com.phdmobi.timescity.R.id.tv_description, 10);
        sViewsWithIds.put(com.phdmobi.timescity.R.id.tv_media_label, 11);
        sViewsWithIds.put(com.phdmobi.timescity.R.id.event_images, 12);
        sViewsWithIds.put(com.phdmobi.timescity.R.id.iv_event_image, 13);
        sViewsWithIds.put(com.phdmobi.timescity.R.id.tv_media_count, 14);
        sViewsWithIds.put(com.phdmobi.timescity.R.id.eventDetail_mapLayout, 15);
        sViewsWithIds.put(com.phdmobi.timescity.R.id.map_frame_layout, 16);
        sViewsWithIds.put(com.phdmobi.timescity.R.id.map_container, 17);
        sViewsWithIds.put(com.phdmobi.timescity.R.id.event_mapAddress, 18);
        sViewsWithIds.put(com.phdmobi.timescity.R.id.similar_stories, 19);
        sViewsWithIds.put(com.phdmobi.timescity.R.id.toolbar, 20);
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing happen under one lock, before the include is handled. A invalidateAll()
            // from another thread after this point therefore leaves the flag set for hasPendingBindings() to
            // report.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // run the pending bindings of the included layout
        executeBindingsOn(this.detailBottomLayout);
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value makes hasPendingBindings() return true.
                this.dirtyFlags = 0x1L;
        }
        // The include is marked before requestRebind() is called.
        this.detailBottomLayout.invalidateAll();
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Reached only when this binding's own flag is 0; the answer then depends on the bottom
        // layout, which is asked outside this binding's lock.
        if (this.detailBottomLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    public static ActivityEventDetailBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // String.equals returns false for a null or non-String tag, so an untagged view throws
        // here; a view tagged for another layout, such as layout/activity_event_list_0, is
        // rejected the same way.
        if (!"layout/activity_event_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityEventDetailBinding(bindingComponent, view);
    }
}
