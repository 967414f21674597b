/*
 * Holds typed references to the eight views of a video card layout, so callers reach them without
 * searching the tree. The static table gives each view id a slot in the array that mapBindings
 * fills, and the constructor casts each slot into its field. The card binds no variables, so
 * executeBindings only clears the dirty flags that invalidateAll sets and hasPendingBindings
 * reads, and all three lock on this instance.
 */
package com.jaltenix.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.phdmobi.timescity.R;
import com.jaltenix.android.ui.widgets.CustomLikeButton;
import com.jaltenix.android.ui.widgets.WhatsHotImageView;

public class LatestVideoCardBinding extends BaseBinding  {

    /**
     * No other layout is included, so null is passed to mapBindings as the include table.
     */
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots start at 1 because slot 0 holds the root; the highest slot, 7, is why mapBindings
        // is asked for 8 entries.
        sViewsWithIds.put(R.id.iv_latest_videos, 1);
        sViewsWithIds.put(R.id.iv_latest_video_bookmark, 2);
        sViewsWithIds.put(R.id.play_icon, 3);
        sViewsWithIds.put(R.id.tv_latest_videos_duration, 4);
        sViewsWithIds.put(R.id.tv_latest_videos_genre, 5);
        sViewsWithIds.put(R.id.tv_latest_video_title, 6);
        sViewsWithIds.put(R.id.tv_latest_video_date_n_time, 7);
    }
    public final LinearLayout rootLayout;
    public final CustomLikeButton ivLatestVideoBookmark;
    public final WhatsHotImageView ivLatestVideo;
    public final WhatsHotImageView playIcon;
    public final TextView tvLatestVideoDateNTime;
    public final TextView tvLatestVideoTitle;
    public final TextView tvLatestVideosDuration;
    public final TextView tvLatestVideosGenre;

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing under one lock means a concurrent invalidateAll either lands
            // before the read or leaves a nonzero value for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts at -1, which has every bit set, so a pass is reported as pending from the start; the
     * constructor's invalidateAll then replaces it with 1.
     */
    private long mDirtyFlags = -1L;

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 1L;
        }
        // The flag is set before the rebind is requested, so the pass that follows finds it
        // nonzero.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, including the initial -1.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public LatestVideoCardBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        // By now mapBindings has placed the root in slot 0, so its layout tag is cleared.
        this.rootLayout.setTag(null);
        this.ivLatestVideoBookmark = (CustomLikeButton) bindings[2];
        this.ivLatestVideo = (WhatsHotImageView) bindings[1];
        this.playIcon = (WhatsHotImageView) bindings[3];
        this.tvLatestVideoDateNTime = (TextView) bindings[7];
        this.tvLatestVideoTitle = (TextView) bindings[6];
        this.tvLatestVideosDuration = (TextView) bindings[4];
        this.tvLatestVideosGenre = (TextView) bindings[5];
        setRootTag(root);
        // Runs last, once every field is assigned, so the new binding starts out marked dirty.
        invalidateAll();
    }
    public static LatestVideoCardBinding bind(View view, DataBindingComponent bindingComponent) {
        // The literal is the receiver, so a null tag fails the check instead of throwing; the
        // message then ends in null or in the wrong tag.
        if (!"layout/latest_video_card_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LatestVideoCardBinding(bindingComponent, view);
    }
}
