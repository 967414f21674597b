/*
 * Maps the twenty-four slots of the layout tagged "layout/whats_hot_web_series_videos_0" into
 * final fields. These are linear and relative layouts, image views (three WhatsHotImageView play
 * icons, a WhatsHotImageView thumbnail and a CircleImageView header), text views, a CustomCardView
 * and a ConstraintLayout. The constructor gets the slot array from mapBindings, casts slots 1 to
 * 23 into the public fields and slot 0 into the private root, then clears that view's tag, calls
 * setRootTag and invalidates. A single dirty flag, guarded by synchronized(this), tracks pending
 * rebinds, and executeBindings only resets it.
 */
package com.jaltenix.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.phdmobi.timescity.R;
import com.jaltenix.android.ui.widgets.CustomCardView;
import com.jaltenix.android.ui.widgets.WhatsHotImageView;

import de.hdodenhof.circleimageview.CircleImageView;

public class WhatsHotWebSeriesVideosBinding extends BaseBinding {

    public final CustomCardView customCardView;
    public final LinearLayout exploreVideoRoot;
    public final ImageView ivIconVideoCount;
    public final ImageView ivOtherVideos;
    public final ImageView ivOtherVideos1;
    public final WhatsHotImageView ivVideoThumnail;
    public final LinearLayout llGenresType;
    public final LinearLayout llOtherEpisodes;
    /**
     * The value is -1 at construction, which already counts as pending; invalidateAll sets 1 and
     * executeBindings sets 0.
     */
    private long mDirtyFlags = -1L;
    private final LinearLayout root;

    public final WhatsHotImageView playIcon;
    public final WhatsHotImageView playIcon1;
    public final WhatsHotImageView playIcon2;
    public final RelativeLayout rlEpisode1;
    public final RelativeLayout rlEpisode2;
    public final RelativeLayout rlParentVideoCount;
    public final TextView tvOtherVideosDuration;
    public final TextView tvOtherVideosDuration1;
    public final TextView tvVideoDuration;
    public final TextView tvVideoTitle;
    public final TextView tvViewAllWebSeries;
    public final TextView tvWhatshotVideoCount;
    public final TextView tvWhatshotVideoInfo;
    public final ConstraintLayout whatshotVideoContainer;
    public final CircleImageView whatshotWebseriesHeaderIv;

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Fields are declared alphabetically, not in slot order: explore_video_root gets 1, while
        // customCardView, declared first, is 8. Each cast in the constructor must therefore use
        // the number registered here.
        sViewsWithIds.put(R.id.explore_video_root, 1);
        sViewsWithIds.put(R.id.whatshot_webseries_header_iv, 2);
        sViewsWithIds.put(R.id.tv_whatshot_video_info, 3);
        sViewsWithIds.put(R.id.rl_parent_video_count, 4);
        sViewsWithIds.put(R.id.iv_icon_video_count, 5);
        sViewsWithIds.put(R.id.tv_whatshot_video_count, 6);
        sViewsWithIds.put(R.id.whatshot_video_container, 7);
        sViewsWithIds.put(R.id.customCardView, 8);
        sViewsWithIds.put(R.id.iv_video_thumnail, 9);
        sViewsWithIds.put(R.id.play_icon, 10);
        sViewsWithIds.put(R.id.tv_video_title, 11);
        sViewsWithIds.put(R.id.tv_video_duration, 12);
        sViewsWithIds.put(R.id.ll_other_episodes, 13);
        // The two episode blocks follow one pattern. rl_episode1, iv_other_videos, play_icon_1 and
        // tv_other_videos_duration take slots 14 to 17, and their second-episode counterparts take
        // 18 to 21.
        sViewsWithIds.put(R.id.rl_episode1, 14);
        sViewsWithIds.put(R.id.iv_other_videos, 15);
        sViewsWithIds.put(R.id.play_icon_1, 16);
        sViewsWithIds.put(R.id.tv_other_videos_duration, 17);
        sViewsWithIds.put(R.id.rl_episode2, 18);
        sViewsWithIds.put(R.id.iv_other_videos_1, 19);
        sViewsWithIds.put(R.id.play_icon_2, 20);
        sViewsWithIds.put(R.id.tv_other_videos_duration_1, 21);
        sViewsWithIds.put(R.id.ll_genres_type, 22);
        sViewsWithIds.put(R.id.tv_view_all_web_series, 23);
    }

    public WhatsHotWebSeriesVideosBinding(final DataBindingComponent bindingComponent, final View root) {
        super(bindingComponent,root,0);
        // 24 is slot 0 for the root plus the 23 ids registered above, in slots 1 to 23.
        final Object[] bindings = mapBindings(bindingComponent,root,24,sIncludes,sViewsWithIds);
        this.customCardView = (CustomCardView) bindings[8];
        this.exploreVideoRoot = (LinearLayout) bindings[1];
        this.ivIconVideoCount = (ImageView) bindings[5];
        this.ivOtherVideos = (ImageView) bindings[15];
        this.ivOtherVideos1 = (ImageView) bindings[19];
        this.ivVideoThumnail = (WhatsHotImageView) bindings[9];
        this.llGenresType = (LinearLayout) bindings[22];
        this.llOtherEpisodes = (LinearLayout) bindings[13];
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        this.playIcon = (WhatsHotImageView) bindings[10];
        // playIcon1 comes from play_icon_1 (slot 16) and playIcon2 from play_icon_2 (slot 20),
        // while playIcon comes from play_icon (slot 10).
        this.playIcon1 = (WhatsHotImageView) bindings[16];
        this.playIcon2 = (WhatsHotImageView) bindings[20];
        this.rlEpisode1 = (RelativeLayout) bindings[14];
        this.rlEpisode2 = (RelativeLayout) bindings[18];
        this.rlParentVideoCount = (RelativeLayout) bindings[4];
        this.tvOtherVideosDuration = (TextView) bindings[17];
        this.tvOtherVideosDuration1 = (TextView) bindings[21];
        this.tvVideoDuration = (TextView) bindings[12];
        this.tvVideoTitle = (TextView) bindings[11];
        this.tvViewAllWebSeries = (TextView) bindings[23];
        this.tvWhatshotVideoCount = (TextView) bindings[6];
        this.tvWhatshotVideoInfo = (TextView) bindings[3];
        this.whatshotVideoContainer = (ConstraintLayout) bindings[7];
        this.whatshotWebseriesHeaderIv = (CircleImageView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1;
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


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reading and clearing happen in one locked step, so an invalidateAll from another
            // thread cannot fall between them and be wiped.
            mDirtyFlags = 0;
        }

        // batch finished
    }
    public static WhatsHotWebSeriesVideosBinding bind(final View view, final DataBindingComponent bindingComponent) {
        // A null or foreign tag throws here, and the message carries the tag value so the
        // offending view can be identified.
        if (!"layout/whats_hot_web_series_videos_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new WhatsHotWebSeriesVideosBinding(bindingComponent,view);
    }
}
