/*
 * Binds the media_grid_item_layout views into fields once at construction: a thumbnail view and an
 * ImageView from the tv_duration id inside a privately held FrameLayout root, plus a tag-checked
 * bind() and a pending flag.
 */
package com.jaltenix.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.phdmobi.timescity.R;
import com.jaltenix.android.ui.widgets.WhatsHotImageView;

public class MediaGridItemLayoutBinding extends BaseBinding  {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the root, so the two ids take slots 1 and 2 of a 3-slot array.
        sViewsWithIds.put(R.id.iv_thumbnail, 1);
        sViewsWithIds.put(R.id.tv_duration, 2);
    }
    // views
    public final WhatsHotImageView thumbnailImage;
    public final ImageView durationView;
    private final FrameLayout rootLayout;
    /**
     * Starts all ones so the binding reads as pending before invalidateAll sets it to 0x1.
     */
    private long mDirtyFlags = -1L;

    public MediaGridItemLayoutBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.thumbnailImage = (WhatsHotImageView) bindings[1];
        // The private root is slot 0; its tag is cleared once mapBindings has used it.
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.durationView = (ImageView) bindings[2];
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
        return false;
    }
    public static MediaGridItemLayoutBinding bind(View root, DataBindingComponent bindingComponent) {
        // A view from another layout, or a root already bound whose string tag was cleared, fails
        // this check with a RuntimeException.
        if (!"layout/media_grid_item_layout_0".equals(root.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + root.getTag());
        }
        return new MediaGridItemLayoutBinding(bindingComponent, root);
    }

    @Override protected void executeBindings() {
        long dirtyFlags = 0;
        // Swaps the flags for zero under the lock; that zero is what hasPendingBindings reports as
        // no work left.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
