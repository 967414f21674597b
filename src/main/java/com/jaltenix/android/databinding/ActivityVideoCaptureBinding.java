/*
 * Gives typed access to the video capture screen, whose only looked-up view is the capture button;
 * the constructor maps it once and then schedules the first rebind. With no bound variables, the
 * dirty flag just tracks a pending rebind, set by invalidateAll() and cleared by
 * executeBindings().
 */
package com.jaltenix.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.phdmobi.timescity.R;

public class ActivityVideoCaptureBinding extends BaseBinding {
    
    private static final IncludedLayouts sIncludes = null;
    /**
     * Slot 0 is the root, so the single id takes slot 1 and the bindings array below needs 2
     * entries.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.capture_video, 1);
    }
    
    public final Button captureVideo;
    private final LinearLayout root;
    // dirty flag
    private long mDirtyFlags = -1;
    
    public ActivityVideoCaptureBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.captureVideo = (Button)bindings[1];
        this.root = (LinearLayout)bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Nonzero means pending; -1 at construction and 1 after invalidateAll() both count.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    public static ActivityVideoCaptureBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a view carrying this layout's tag is accepted; any other view throws instead of
        // being cast into these fields.
        if (!"layout/activity_video_capture_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityVideoCaptureBinding(bindingComponent, view);
    }
}
