/*
 * Collects the views of the full-screen video player: the video view, the pause and play controls,
 * the media controller bar with its seek bar, and a progress bar. The constructor maps them once
 * into a 7-slot array and casts each to its field before scheduling the first rebind. Since
 * nothing is data-bound, the dirty flag only records whether a rebind is still pending.
 */
package com.jaltenix.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;

import com.phdmobi.timescity.R;
import com.jaltenix.android.ui.widgets.WhatsHotVideoView;

public class ActivityVideoFullScreenBinding extends BaseBinding {
    
    private static final IncludedLayouts sIncludes = null;
    /**
     * Six ids fill slots 1 to 6 after the root in slot 0, so the array size below is 7.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.video_view, 1);
        sViewsWithIds.put(R.id.pause_video, 2);
        sViewsWithIds.put(R.id.video_play, 3);
        sViewsWithIds.put(R.id.media_controller, 4);
        sViewsWithIds.put(R.id.seek_bar, 5);
        sViewsWithIds.put(R.id.progressbar_view, 6);
    }
    
    private final FrameLayout root;
    public final LinearLayout mediaController;
    public final View pauseVideo;
    public final ProgressBar progressbarView;
    public final SeekBar seekBar;
    public final ImageView videoPlay;
    public final WhatsHotVideoView videoView;
    // dirty flag
    private long mDirtyFlags = -1;
    
    public ActivityVideoFullScreenBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.root = (FrameLayout)bindings[0];
        // Slot 0 is the top view of the layout; its plain tag is cleared once mapped.
        this.root.setTag(null);
        this.mediaController = (LinearLayout)bindings[4];
        // Typed as a plain View, so code using pauseVideo gets only View methods without a cast.
        this.pauseVideo = (View)bindings[2];
        this.progressbarView = (ProgressBar)bindings[6];
        this.seekBar = (SeekBar)bindings[5];
        this.videoPlay = (ImageView)bindings[3];
        this.videoView = (WhatsHotVideoView)bindings[1];
        setRootTag(root);
        // Called after every field is assigned, so any rebind it triggers sees a complete binding.
        invalidateAll();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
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
    public static ActivityVideoFullScreenBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any other tag, including null, throws.
        if (!"layout/activity_video_full_screen_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityVideoFullScreenBinding(bindingComponent, view);
    }
}
