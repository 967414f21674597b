/*
 * Binds the new-event categories layout, whose root wraps a FrameLayout, a paged list and a
 * toolbar row of back, bookmark and share controls. The id table places those seven views in slots
 * 1 to 7, and the constructor casts each slot into a public field. The flag overrides only record
 * whether a pass was requested, since nothing is bound and no layout is included.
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

public class ActivityNewEventCategoriesBinding extends BaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = 
        null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot order follows this table: parent FrameLayout 1, list 2, toolbar row 3, back 4,
        // title 5, bookmark 6, share 7.
        sViewsWithIds.put(R.id.new_event_parent_layout, 1);
        sViewsWithIds.put(R.id.new_event_rv, 2);
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.iv_back, 4);
        sViewsWithIds.put(R.id.toolbar_title, 5);
        sViewsWithIds.put(R.id.iv_bookmark, 6);
        sViewsWithIds.put(R.id.iv_share, 7);
    }
    private long mDirtyFlags = -1L;
    // views
    public final ImageView ivBack;
    public final CustomLikeButton ivBookmark;
    public final ImageView ivShare;
    public final FrameLayout newEventParentLayout;
    public final ProgressLayout progressLayout;
    public final EndlessRecyclerView newEventRecyclerView;
    public final RelativeLayout toolbarLayout;
    public final TextView toolbarTitle;

    public ActivityNewEventCategoriesBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Eight slots: the root plus the seven id'd views.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.ivBack = (ImageView) bindings[4];
        this.ivBookmark = (CustomLikeButton) bindings[6];
        this.ivShare = (ImageView) bindings[7];
        this.newEventParentLayout = (FrameLayout) bindings[1];
        // Here the root in slot 0 is the public ProgressLayout. It is
        // therefore the view whose tag is cleared.
        this.progressLayout = (ProgressLayout) bindings[0];
        this.progressLayout.setTag(null);
        this.newEventRecyclerView = (EndlessRecyclerView) bindings[2];
        // As in the mall-guide detail layout, toolbar names a RelativeLayout row here, so there is
        // no nested binding to register.
        this.toolbarLayout = (RelativeLayout) bindings[3];
        this.toolbarTitle = (TextView) bindings[5];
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

    /**
     * Example: calling bind twice on the same root fails the second time, because the first
     * construction cleared the root's tag and the check then sees null.
     */
    public static ActivityNewEventCategoriesBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/activity_new_event_categories_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityNewEventCategoriesBinding(bindingComponent, view);
    }


}
