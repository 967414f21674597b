/*
 * Binds a LinearLayout root to a heading, an HtmlJsonView description and a text action view. The
 * constructor maps four slots by id, stores typed public references and ends with invalidateAll().
 * The root stays private. mDirtyFlags, guarded by the instance lock, only records whether a rebind
 * is pending. bind() enforces the layout tag.
 */
package com.jaltenix.android.databinding;

import android.view.View;

import com.phdmobi.timescity.R;

public class PlaceAboutViewBinding extends BaseBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.about_heading, 1);
        sViewsWithIds.put(R.id.placeDetail_desc, 2);
        sViewsWithIds.put(R.id.suggest_edit, 3);
    }
    // views
    public final android.widget.TextView aboutHeading;
    /**
     * The root is kept private, and callers reach children only through the three public fields.
     */
    private final android.widget.LinearLayout rootLayout;
    public final com.jaltenix.android.ui.widgets.HtmlJsonView placeDetailDesc;
    public final android.widget.TextView suggestEdit;

    public PlaceAboutViewBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Slot 2 is cast to HtmlJsonView, so the view with id placeDetail_desc in the layout must
        // be that type or construction fails with a ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.aboutHeading = (android.widget.TextView) bindings[1];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.placeDetailDesc = (com.jaltenix.android.ui.widgets.HtmlJsonView) bindings[2];
        this.suggestEdit = (android.widget.TextView) bindings[3];
        
        setRootTag(root);
        // rebind dirty flags
        invalidateAll();
    }
    private long mDirtyFlags = 0xffffffffffffffffL;
    
    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clears the pending state only; the HtmlJsonView and the text views get nothing from
            // this binding.
            mDirtyFlags = 0x0L;
        }
    }
    
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The lock makes the read consistent with writes from invalidateAll() and
            // executeBindings().
            return mDirtyFlags != 0x0;
        }
    }
    public static PlaceAboutViewBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // A null or mismatched tag raises a RuntimeException that names the tag found.
        if (!"layout/place_about_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PlaceAboutViewBinding(bindingComponent, view);
    }
}
