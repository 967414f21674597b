/*
 * Binds the full-screen media layout: a root FrameLayout holding a media pager, a back icon and a
 * position label. The id table places them in slots 1 to 3 and the constructor casts each into a
 * field. The flag overrides only track a pending pass, since no values are bound.
 */
package com.jaltenix.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.phdmobi.timescity.R;
import com.jaltenix.android.ui.widgets.MediaViewPager;

public class ActivityMediaFullScreenBinding extends BaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = 
        null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 1 is cast to MediaViewPager, so the layout must declare that widget under the
        // hls_video_view id or the constructor throws a ClassCastException.
        sViewsWithIds.put(R.id.hls_video_view, 1);
        sViewsWithIds.put(R.id.iv_back, 2);
        sViewsWithIds.put(R.id.tv_current_position, 3);
    }
    private long mDirtyFlags = -1L;
    // views
    public final MediaViewPager hlsVideoView;
    public final ImageView ivBack;
    private final FrameLayout rootLayout;
    public final TextView tvCurrentPosition;

    public ActivityMediaFullScreenBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Four slots: the root FrameLayout at 0 and the three id'd views.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.hlsVideoView = (MediaViewPager) bindings[1];
        this.ivBack = (ImageView) bindings[2];
        this.rootLayout = (FrameLayout) bindings[0];
        // The root is kept private, so callers reach the screen only through the three public
        // views.
        this.rootLayout.setTag(null);
        this.tvCurrentPosition = (TextView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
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

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public static ActivityMediaFullScreenBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/activity_media_full_screen_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMediaFullScreenBinding(bindingComponent, view);
    }


}
