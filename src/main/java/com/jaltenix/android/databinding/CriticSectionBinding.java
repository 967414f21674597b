/*
 * Gives code typed handles on a LinearLayout root and three rows, each a title TextView, a rating
 * TextView and a RatingBar. The constructor has mapBindings fill a ten-slot array from the id
 * table and casts each slot into its field. Nothing is bound into these views, so the dirty flags
 * only record that a pass is pending: invalidateAll sets them, executeBindings clears them and
 * hasPendingBindings reads them.
 */
package com.jaltenix.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

public class CriticSectionBinding extends BaseBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 9 come from these ids and slot 0 is the root, which gives the 10 passed to
        // mapBindings; a new id needs slot 10 and that size raised.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.phdmobi.timescity.R.id.tv_food_title, 1);
        sViewsWithIds.put(com.phdmobi.timescity.R.id.tv_food_rating, 2);
        sViewsWithIds.put(com.phdmobi.timescity.R.id.rating_food, 3);
        sViewsWithIds.put(com.phdmobi.timescity.R.id.tv_service_title, 4);
        sViewsWithIds.put(com.phdmobi.timescity.R.id.tv_service_rating, 5);
        sViewsWithIds.put(com.phdmobi.timescity.R.id.rating_service, 6);
        sViewsWithIds.put(com.phdmobi.timescity.R.id.tv_decor_title, 7);
        sViewsWithIds.put(com.phdmobi.timescity.R.id.tv_decor_rating, 8);
        sViewsWithIds.put(com.phdmobi.timescity.R.id.rating_decor, 9);
    }
    // views
    public final RatingBar ratingDecor;
    public final RatingBar ratingFood;
    public final RatingBar ratingService;
    public final LinearLayout rootLayout;
    public final TextView decorRating;
    public final TextView decorTitle;
    public final TextView foodRating;
    public final TextView foodTitle;
    public final TextView serviceRating;
    public final TextView serviceTitle;

    /**
     * Starts with every bit set, but invalidateAll() at the end of the constructor replaces it with 0x1.
     * Either way the binding stays dirty until executeBindings() runs.
     */
    private long mDirtyFlags = -1L;
    public CriticSectionBinding(android.databinding.DataBindingComponent bindingComponent, View view) {
        super(bindingComponent, view, 0);
        // Each of slots 0 to 9 is read exactly once below, and each cast must match the view type
        // at that id in the layout, or construction throws ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, view, 10, sIncludes, sViewsWithIds);
        this.ratingDecor = (RatingBar) bindings[9];
        this.ratingFood = (RatingBar) bindings[3];
        this.ratingService = (RatingBar) bindings[6];
        this.rootLayout = (LinearLayout) bindings[0];
        // Removes the plain tag that bind() checked, before setRootTag attaches this binding to
        // the root.
        this.rootLayout.setTag(null);
        this.decorRating = (TextView) bindings[8];
        this.decorTitle = (TextView) bindings[7];
        this.foodRating = (TextView) bindings[2];
        this.foodTitle = (TextView) bindings[1];
        this.serviceRating = (TextView) bindings[5];
        this.serviceTitle = (TextView) bindings[4];
        setRootTag(view);
        invalidateAll();
    }

    // true while bindings are still dirty
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }
    // clears the dirty flags; this layout has no variables to bind
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing under one lock means a racing invalidateAll() is either consumed by
        // this pass or leaves the flags non-zero for the next one.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }
    public static CriticSectionBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // equals is called on the literal, so a null tag reaches the throw, with a message ending
        // in null, instead of causing a NullPointerException.
        if (!"layout/critic_section_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CriticSectionBinding(bindingComponent, view);
    }
    // marks everything dirty and schedules a rebind
    @Override
    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
