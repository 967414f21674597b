/*
 * Wraps an inflated layout whose root carries the tag "layout/fragment_restaurant_detail_0" and
 * exposes its root and five id-bearing views as final fields. The static id table tells
 * mapBindings() which array slot each view lands in, and the constructor casts each slot to its
 * field type. The only binding state is one dirtyFlags word guarded by the instance lock.
 * invalidateAll() sets it and requests a rebind, executeBindings() clears it, and
 * hasPendingBindings() reports whether it is nonzero.
 */
package com.jaltenix.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.phdmobi.timescity.R;
import com.jaltenix.android.ui.widgets.CustomLikeButton;
import com.jaltenix.android.ui.widgets.EndlessRecyclerView;

public class RestaurantDetailBinding extends BaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes =
            null;
    /**
     * Maps each view id to its slot in the array that mapBindings() returns. Slot 0 is the root,
     * so the ids use 1 to 5 and the count passed below is 6.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rv_custom_story, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.iv_back, 3);
        sViewsWithIds.put(R.id.iv_bookmark, 4);
        sViewsWithIds.put(R.id.iv_share, 5);
    }
    public final ImageView backButton;
    public final CustomLikeButton bookmarkButton;
    public final ImageView shareButton;
    public final FrameLayout rootLayout;
    public final EndlessRecyclerView storyList;
    public final RelativeLayout toolbar;
    // runtime
    private long dirtyFlags = -1;

    public RestaurantDetailBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        // A view under one of these ids that is not of the cast type makes construction fail with
        // a ClassCastException.
        this.backButton = (ImageView) bindings[3];
        this.bookmarkButton = (CustomLikeButton) bindings[4];
        this.shareButton = (ImageView) bindings[5];
        // Slot 0 is the root view passed in, and its layout tag is cleared once the view has been
        // mapped.
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.storyList = (EndlessRecyclerView) bindings[1];
        this.toolbar = (RelativeLayout) bindings[2];
        // Next, the constructor's invalidateAll() call replaces the -1 start value of dirtyFlags with 0x1, so
        // hasPendingBindings() reports pending work until executeBindings() first runs.
        setRootTag(root);
        // runtime
        invalidateAll();
    }

    public static RestaurantDetailBinding bind(View view, DataBindingComponent bindingComponent) {
        // equals() is called on the literal, so a view with no tag is rejected by the exception
        // below rather than by a NullPointerException. The message then shows "null".
        if ("layout/fragment_restaurant_detail_0".equals(view.getTag())) {
            return new RestaurantDetailBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    // executes pending bindings: clears the dirty flags
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
    // marks all bindings dirty and requests a rebind
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    // reports whether bindings are pending
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The read happens under the same lock that invalidateAll() and executeBindings()
            // write under, so a call from another thread sees the latest value.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
}
