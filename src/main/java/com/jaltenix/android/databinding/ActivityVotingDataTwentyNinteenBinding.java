/*
 * Binds a voting data layout that matches ActivityVotingDataBinding without the submit row:
 * toolbar controls and title, a progress layout and an endless recycler view. Eight slots are
 * mapped from the root, each cast to its field, and invalidateAll() then marks the binding
 * pending; executeBindings() only clears that mark since no values are bound.
 */
package com.jaltenix.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.phdmobi.timescity.R;
import com.jaltenix.android.ui.widgets.CustomLikeButton;
import com.jaltenix.android.ui.widgets.EndlessRecyclerView;
import com.jaltenix.android.ui.widgets.ProgressLayout;

public class ActivityVotingDataTwentyNinteenBinding extends BaseBinding {
    
    private static final IncludedLayouts sIncludes = null;
    /**
     * Seven ids take slots 1 to 7; with the root at 0 the array below has 8 slots.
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
    }
    
    public final ImageView ivBack;
    public final CustomLikeButton ivBookmark;
    public final ImageView ivShare;
    public final FrameLayout root;
    
    public final ProgressLayout progressLayout;
    public final RelativeLayout toolbar;
    public final TextView toolbarTitle;
    public final EndlessRecyclerView votingRv;
    // dirty flag
    private long mDirtyFlags = -1;
    
    public ActivityVotingDataTwentyNinteenBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.ivBack = (ImageView)bindings[4];
        this.ivBookmark = (CustomLikeButton)bindings[6];
        this.ivShare = (ImageView)bindings[7];
        // Slot 0, the top view, is public here as root; its plain tag is cleared once mapped.
        this.root = (FrameLayout)bindings[0];
        this.root.setTag(null);
        // Slot 1 is the view with id R.id.root, distinct from the root field above.
        this.progressLayout = (ProgressLayout)bindings[1];
        this.toolbar = (RelativeLayout)bindings[3];
        this.toolbarTitle = (TextView)bindings[5];
        this.votingRv = (EndlessRecyclerView)bindings[2];
        // Here root is the constructor parameter, which shadows the field.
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
            // Nonzero marks a rebind as pending; requestRebind() then schedules it.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Read and reset together under the lock so no invalidation slips between them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    public static ActivityVotingDataTwentyNinteenBinding bind(View view, DataBindingComponent bindingComponent) {
        // Also rejects a view whose tag is null.
        if (!"layout/activity_voting_data_twenty_ninteen_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityVotingDataTwentyNinteenBinding(bindingComponent, view);
    }
}
