/*
 * Gives typed access to the place-detail screen's views: back and share images, a bookmark button,
 * the detail list and their containers. These come from a seven-slot array keyed by the id map
 * below. No layouts are included, so pending state is a single dirty flag that invalidateAll sets
 * to 0x1 and executeBindings clears. bind constructs the binding only for a view carrying this
 * layout's tag.
 */
package com.jaltenix.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.phdmobi.timescity.R;
import com.jaltenix.android.ui.widgets.CustomLikeButton;
import com.jaltenix.android.ui.widgets.EndlessRecyclerView;
import com.jaltenix.android.ui.widgets.ProgressLayout;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;

public class ActivityPlaceDetailBinding extends BaseBinding {
    private static final IncludedLayouts includes;
    public final ImageView ivBack;
    public final CustomLikeButton ivBookmark;
    public final ImageView ivShare;
    public final FrameLayout parentLayout;
    public final EndlessRecyclerView placeDetailRv;
    /**
     * The progress wrapper is itself slot 0 here, the root, so its tag is cleared in the
     * constructor.
     */
    public final ProgressLayout root;
    public final RelativeLayout toolbar;
    /**
     * Ids fill slots 1 to 6; slot 0 has no id entry.
     */
    private static final SparseIntArray viewsWithIds;
    private long dirtyFlags = -1;

    public ActivityPlaceDetailBinding(DataBindingComponent bindingComponent, View rootView) {
        super(bindingComponent, rootView, 0);
        // Seven slots, one more than the highest index (6) cast below.
        final Object[] bindings =
                mapBindings(bindingComponent, rootView, 7, includes, viewsWithIds);
        this.ivBack = (ImageView) bindings[4];
        this.ivBookmark = (CustomLikeButton) bindings[5];
        this.ivShare = (ImageView) bindings[6];
        this.parentLayout = (FrameLayout) bindings[1];
        this.placeDetailRv = (EndlessRecyclerView) bindings[2];
        this.root = (ProgressLayout) bindings[0];
        // Clears the tag on the root-slot view, the one slot not found through viewsWithIds.
        this.root.setTag(null);
        this.toolbar = (RelativeLayout) bindings[3];
        setRootTag(rootView);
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
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        // Schedules executeBindings; until it runs, the flag set above keeps hasPendingBindings
        // true.
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

    }

    public static ActivityPlaceDetailBinding bind(View view, DataBindingComponent bindingComponent) {
        if ("layout/activity_place_detail_0".equals(view.getTag())) {
            return new ActivityPlaceDetailBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }


    static {
        includes = null;
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.parent_layout, 1);
        viewsWithIds.put(R.id.place_detail_rv, 2);
        viewsWithIds.put(R.id.toolbar, 3);
        viewsWithIds.put(R.id.iv_back, 4);
        viewsWithIds.put(R.id.iv_bookmark, 5);
        viewsWithIds.put(R.id.iv_share, 6);
    }

}
