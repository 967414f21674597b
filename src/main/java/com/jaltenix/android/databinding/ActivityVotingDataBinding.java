/*
 * Binds the voting data screen: a toolbar with back, bookmark and share controls and a title, an
 * endless recycler view of voting entries, and a submit row with its label. The constructor maps
 * ten slots from the root and id table, assigns each field, and schedules the first rebind;
 * nothing is data-bound, so the dirty flag only records pending work.
 */
package com.jaltenix.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.phdmobi.timescity.R;
import com.jaltenix.android.ui.widgets.CustomLikeButton;
import com.jaltenix.android.ui.widgets.EndlessRecyclerView;
import com.jaltenix.android.ui.widgets.ProgressLayout;

public class ActivityVotingDataBinding extends BaseBinding {
    
    private static final IncludedLayouts sIncludes = null;
    /**
     * Nine ids fill slots 1 to 9 behind the root in slot 0, so the array size is 10.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.root, 1);
        sViewsWithIds.put(R.id.voting_rv, 2);
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.iv_back, 4);
        sViewsWithIds.put(R.id.toolbar_title, 5);
        sViewsWithIds.put(R.id.iv_bookmark, 6);
        sViewsWithIds.put(R.id.iv_share, 7);
        sViewsWithIds.put(R.id.ll_submit_owlers_awards, 8);
        sViewsWithIds.put(R.id.tv_submit_owlers_awards, 9);
    }
    
    public final ImageView ivBack;
    public final CustomLikeButton ivBookmark;
    public final ImageView ivShare;
    public final LinearLayout llSubmitOwlersAwards;
    public final FrameLayout frameLayout;
    public final ProgressLayout progressLayout;
    public final RelativeLayout toolbar;
    public final TextView toolbarTitle;
    public final TextView tvSubmitOwlersAwards;
    public final EndlessRecyclerView votingRv;
    // dirty flag
    private long mDirtyFlags = -1;
    
    public ActivityVotingDataBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.ivBack = (ImageView)bindings[4];
        this.ivBookmark = (CustomLikeButton)bindings[6];
        this.ivShare = (ImageView)bindings[7];
        this.llSubmitOwlersAwards = (LinearLayout)bindings[8];
        // Slot 0 is the layout's top view, exposed here as frameLayout; its plain tag is cleared
        // after mapping.
        this.frameLayout = (FrameLayout)bindings[0];
        this.frameLayout.setTag(null);
        // Slot 1 is the view registered under R.id.root, so progressLayout refers to that view
        // rather than to frameLayout.
        this.progressLayout = (ProgressLayout)bindings[1];
        this.toolbar = (RelativeLayout)bindings[3];
        this.toolbarTitle = (TextView)bindings[5];
        this.tvSubmitOwlersAwards = (TextView)bindings[9];
        this.votingRv = (EndlessRecyclerView)bindings[2];
        setRootTag(root);
        invalidateAll();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Starts at -1 and is 1 after invalidateAll(); either counts as pending until
            // executeBindings() sets 0.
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
            // Flags are copied and reset in one locked step so a concurrent invalidation is not
            // dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    public static ActivityVotingDataBinding bind(View view, DataBindingComponent bindingComponent) {
        // Views from any other layout fail here with their actual tag in the message.
        if (!"layout/activity_voting_data_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityVotingDataBinding(bindingComponent, view);
    }
}
