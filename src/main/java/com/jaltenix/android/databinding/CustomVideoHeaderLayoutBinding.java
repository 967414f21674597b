/*
 * Gives typed access to a video header layout: title, update and description texts, share and
 * favourite buttons, a progress layout, a details view and an episode list. The constructor
 * resolves every view by ID once, without any included layouts, and then calls invalidateAll.
 * Because nothing is data-bound, a pass only clears the dirty flag, and hasPendingBindings reports
 * whether that flag is set. Callers reach the views through the public final fields after
 * constructing the binding or calling bind.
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
import com.jaltenix.android.ui.widgets.EndlessRecyclerView;
import com.jaltenix.android.ui.widgets.HtmlJsonView;
import com.jaltenix.android.ui.widgets.HtmlTextView;
import com.jaltenix.android.ui.widgets.ProgressLayout;
import com.jaltenix.android.ui.widgets.WhatsHotImageView;

public class CustomVideoHeaderLayoutBinding extends BaseBinding  {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view ID to its slot in the array returned by mapBindings; slots 1 to 15 are used
     * and slot 0 is the root.
     */
    private static final SparseIntArray sViewsWithIds;
    public final WhatsHotImageView facebookButton;
    public final CustomLikeButton favButton;
    public final WhatsHotImageView twitterButton;
    public final WhatsHotImageView whatsappButton;
    public final LinearLayout rootLayout;
    public final LinearLayout socialMediaContainer;
    public final EndlessRecyclerView moreEpisodeList;
    public final LinearLayout nearLine;
    public final TextView descriptionHeading;
    public final TextView moreEpisodesLabel;
    public final TextView updatedOnText;
    public final HtmlTextView videoDescriptionText;
    public final HtmlTextView videoTitleText;
    public final HtmlJsonView videoDetailsText;
    public final ProgressLayout videoDetailProgress;
    public final View separatorView;
    /**
     * Holds -1 until the constructor's invalidateAll sets it to 1; any nonzero value means a pass
     * is pending.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_video_title, 1);
        sViewsWithIds.put(R.id.tv_updated_on, 2);
        sViewsWithIds.put(R.id.ll_parent_social_media, 3);
        sViewsWithIds.put(R.id.iv_video_facebook, 4);
        sViewsWithIds.put(R.id.iv_video_twitter, 5);
        sViewsWithIds.put(R.id.iv_video_whatsapp, 6);
        sViewsWithIds.put(R.id.iv_video_fav, 7);
        sViewsWithIds.put(R.id.video_detail_progressLayout, 8);
        sViewsWithIds.put(R.id.tv_videos_details, 9);
        sViewsWithIds.put(R.id.tv_description_heading, 10);
        sViewsWithIds.put(R.id.tv_video_description, 11);
        sViewsWithIds.put(R.id.view_seprator, 12);
        sViewsWithIds.put(R.id.near_line, 13);
        sViewsWithIds.put(R.id.tv_more_episodes, 14);
        sViewsWithIds.put(R.id.more_episode_list, 15);
    }

    public CustomVideoHeaderLayoutBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Count 16 is the highest slot (15) plus one. A new view needs the next slot, a larger
        // count and a matching cast below.
        Object[] bindings = mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds);
        // Each cast must match the widget type that the layout declares for that ID, or
        // construction fails with ClassCastException.
        this.facebookButton = ((WhatsHotImageView) bindings[4]);
        this.favButton = ((CustomLikeButton) bindings[7]);
        this.twitterButton = ((WhatsHotImageView) bindings[5]);
        this.whatsappButton = ((WhatsHotImageView) bindings[6]);
        this.rootLayout = ((LinearLayout) bindings[0]);
        // Slot 0 is the root view itself. Clearing its tag removes the layout marker that bind
        // checks, so binding the same view again throws.
        this.rootLayout.setTag(null);
        this.socialMediaContainer = ((LinearLayout) bindings[3]);
        this.moreEpisodeList = ((EndlessRecyclerView) bindings[15]);
        this.nearLine = ((LinearLayout) bindings[13]);
        this.descriptionHeading = ((TextView) bindings[10]);
        this.moreEpisodesLabel = ((TextView) bindings[14]);
        this.updatedOnText = ((TextView) bindings[2]);
        this.videoDescriptionText = ((HtmlTextView) bindings[11]);
        this.videoTitleText = ((HtmlTextView) bindings[1]);
        this.videoDetailsText = ((HtmlJsonView) bindings[9]);
        this.videoDetailProgress = ((ProgressLayout) bindings[8]);
        this.separatorView = ((View) bindings[12]);
        // invalidateAll runs last, so the first pass is requested only after every field has been
        // assigned.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this){
            // With no expressions to evaluate, a pass only clears the flag; hasPendingBindings
            // then returns false until the next invalidateAll.
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        // requestRebind is called outside the lock, so scheduling a pass does not hold this
        // binding's monitor.
        requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public static CustomVideoHeaderLayoutBinding bind(View view, DataBindingComponent bindingComponent) {
        // The tag must equal this string exactly. A null tag or any other tag, including one
        // already cleared by a constructor, raises RuntimeException naming the tag found.
        if (!"layout/custom_video_header_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CustomVideoHeaderLayoutBinding(bindingComponent, view);
    }
}
