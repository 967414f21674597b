/*
 * Exposes the video details screen's views as final fields: toolbar controls, a YouTube player
 * view and an endless recycler view. The constructor fills a 9-slot array from the root view and
 * the id table, casts each slot to its field, and ends with invalidateAll() to schedule a rebind.
 * No variables are bound, so executeBindings() only clears the pending flag that
 * hasPendingBindings() reads.
 */
package com.jaltenix.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.youtube.player.YouTubePlayerView;
import com.phdmobi.timescity.R;
import com.jaltenix.android.ui.widgets.CustomLikeButton;
import com.jaltenix.android.ui.widgets.EndlessRecyclerView;
import com.jaltenix.android.ui.widgets.ProgressLayout;

public class ActivityVideoDetailsBinding extends BaseBinding {
    
    private static final IncludedLayouts sIncludes = null;
    /**
     * Ids take slots 1 to 8 in declaration order; slot 0 is the root, giving the array size 9.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.toolbar_title, 2);
        sViewsWithIds.put(R.id.iv_bookmark, 3);
        sViewsWithIds.put(R.id.iv_share, 4);
        sViewsWithIds.put(R.id.iv_back, 5);
        sViewsWithIds.put(R.id.youtube_view, 6);
        sViewsWithIds.put(R.id.root, 7);
        sViewsWithIds.put(R.id.video_detail_rv, 8);
    }
    
    public final ImageView ivBack;
    public final CustomLikeButton ivBookmark;
    public final ImageView ivShare;
    public final ProgressLayout progressLayout;
    public final RelativeLayout toolbar;
    public final TextView toolbarTitle;
    public final EndlessRecyclerView videoDetailRv;
    public final RelativeLayout root;
    public final YouTubePlayerView youtubeView;
    // dirty flag
    private long mDirtyFlags = -1;
    
    public ActivityVideoDetailsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.ivBack = (ImageView)bindings[5];
        this.ivBookmark = (CustomLikeButton)bindings[3];
        this.ivShare = (ImageView)bindings[4];
        // Slot 7 is the view registered under R.id.root, so progressLayout refers to that view,
        // while the root field below holds slot 0, the layout's top view.
        this.progressLayout = (ProgressLayout)bindings[7];
        this.toolbar = (RelativeLayout)bindings[1];
        this.toolbarTitle = (TextView)bindings[2];
        this.videoDetailRv = (EndlessRecyclerView)bindings[8];
        this.root = (RelativeLayout)bindings[0];
        this.root.setTag(null);
        this.youtubeView = (YouTubePlayerView)bindings[6];
        // Here root is the constructor parameter, which shadows the field of the same name.
        setRootTag(root);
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
            // Read and reset under the lock together, so an invalidateAll() running in between
            // cannot be lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    public static ActivityVideoDetailsBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects views not inflated from this layout.
        if (!"layout/activity_video_details_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityVideoDetailsBinding(bindingComponent, view);
    }
}
