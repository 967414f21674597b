/*
 * Binds a place-detail header layout with seven children, including custom HTML and media widgets,
 * into typed fields. The constructor fills eight slots by id, keeps the LinearLayout root private
 * and ends with invalidateAll(). Pending state is one lock-guarded flag: invalidateAll() sets it
 * and requests a rebind, and executeBindings() clears it. No values are bound into the views.
 * bind() validates the root's tag before building the object.
 */
package com.jaltenix.android.databinding;

import android.view.View;

import com.phdmobi.timescity.R;

public class PlaceDetailHeaderViewBinding extends BaseBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.view, 1);
        sViewsWithIds.put(R.id.place_tag, 2);
        sViewsWithIds.put(R.id.title_place_detail, 3);
        sViewsWithIds.put(R.id.rating_place_detail, 4);
        sViewsWithIds.put(R.id.opening_hr, 5);
        sViewsWithIds.put(R.id.placeDetail_toThePoint, 6);
        sViewsWithIds.put(R.id.placeDetail_headerMediaView, 7);
    }
    // views
    private final android.widget.LinearLayout rootLayout;
    public final android.widget.TextView openingHr;
    public final com.jaltenix.android.ui.widgets.DetailHeaderMediaView placeDetailHeaderMediaView;
    public final com.jaltenix.android.ui.widgets.HtmlJsonView placeDetailToThePoint;
    public final android.widget.TextView placeTag;
    public final android.widget.TextView ratingPlaceDetail;
    public final com.jaltenix.android.ui.widgets.HtmlTextView titlePlaceDetail;
    /**
     * Filled from the element with id view, which is slot 1 in the table.
     */
    public final android.view.View separatorView;

    public PlaceDetailHeaderViewBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Eight slots: root 0 plus ids 1 to 7. Slot 7 holds a DetailHeaderMediaView, and slots 3
        // and 6 hold the HTML widgets, so those layout elements must have matching types.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.openingHr = (android.widget.TextView) bindings[5];
        this.placeDetailHeaderMediaView = (com.jaltenix.android.ui.widgets.DetailHeaderMediaView) bindings[7];
        this.placeDetailToThePoint = (com.jaltenix.android.ui.widgets.HtmlJsonView) bindings[6];
        this.placeTag = (android.widget.TextView) bindings[2];
        this.ratingPlaceDetail = (android.widget.TextView) bindings[4];
        this.titlePlaceDetail = (com.jaltenix.android.ui.widgets.HtmlTextView) bindings[3];
        // Slot 1 is cast to plain View, so any view type at that id is accepted.
        this.separatorView = (android.view.View) bindings[1];
        
        // Runs after every field is assigned, so the binding is attached to the root only once
        // mapping has succeeded.
        setRootTag(root);
        // rebind dirty flags
        invalidateAll();
    }
    private long mDirtyFlags = 0xffffffffffffffffL;
    
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0x0L;
        }
    }
    
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Set before requestRebind() so that a check made during that call already reports
            // pending work.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns false only between an executeBindings() call and the next invalidateAll().
            return mDirtyFlags != 0x0;
        }
    }
    public static PlaceDetailHeaderViewBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // A wrong or null tag stops construction with an exception that reports the tag found.
        if (!"layout/place_detail_header_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PlaceDetailHeaderViewBinding(bindingComponent, view);
    }
}
