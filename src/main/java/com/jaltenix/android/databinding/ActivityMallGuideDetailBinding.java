/*
 * Binds the mall-guide detail layout: a root FrameLayout holding a recycler list and a custom
 * toolbar row with back, bookmark and share controls. The id table places those six views in slots
 * 1 to 6 after the root, and the constructor casts each slot into a field. The flag overrides only
 * record whether a rebind is pending, since no expressions or includes are bound.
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

public class ActivityMallGuideDetailBinding extends BaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = 
        null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot order follows this table, not field order: the list is 1, the toolbar row 2, its
        // back icon 3, title 4, bookmark 5 and share 6.
        sViewsWithIds.put(R.id.mall_guide_rv, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.iv_back, 3);
        sViewsWithIds.put(R.id.toolbar_title, 4);
        sViewsWithIds.put(R.id.iv_bookmark, 5);
        sViewsWithIds.put(R.id.iv_share, 6);
    }
    private long mDirtyFlags = -1L;
    // views
    public final ImageView ivBack;
    /**
     * The bookmark control is a CustomLikeButton, so the cast at slot 5 fails if the layout puts a
     * plain ImageView under that id.
     */
    public final CustomLikeButton ivBookmark;
    public final ImageView ivShare;
    public final FrameLayout rootView;
    public final EndlessRecyclerView mallGuideRecyclerView;
    public final RelativeLayout toolbarLayout;
    public final TextView toolbarTitle;

    public ActivityMallGuideDetailBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.ivBack = (ImageView) bindings[3];
        this.ivBookmark = (CustomLikeButton) bindings[5];
        this.ivShare = (ImageView) bindings[6];
        this.rootView = (FrameLayout) bindings[0];
        this.rootView.setTag(null);
        this.mallGuideRecyclerView = (EndlessRecyclerView) bindings[1];
        // The id toolbar here names a RelativeLayout row, not an included toolbar binding, so no
        // contained binding is registered.
        this.toolbarLayout = (RelativeLayout) bindings[2];
        this.toolbarTitle = (TextView) bindings[4];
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
     * Example: a view whose tag is "layout/activity_mall_guide_list_0" is rejected with a
     * RuntimeException.
     */
    public static ActivityMallGuideDetailBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/activity_mall_guide_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMallGuideDetailBinding(bindingComponent, view);
    }


}
