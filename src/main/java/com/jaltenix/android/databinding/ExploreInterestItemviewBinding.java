/*
 * Binds an interest item, an icon with a title text, to typed fields taken from the three slots
 * that mapBindings returns for the root and the two listed ids. invalidateAll marks the binding
 * dirty and requests a rebind, executeBindings clears the mark, and hasPendingBindings reports it.
 */
package com.jaltenix.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.phdmobi.timescity.R;

public class ExploreInterestItemviewBinding extends BaseBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public final ImageView iconImg;
    public final RelativeLayout rootLayout;
    public final TextView tvTitleInterest;
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.icon_img, 1);
        sViewsWithIds.put(R.id.tv_title_interest, 2);
    }

    public ExploreInterestItemviewBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Three slots: the root at 0, the icon at 1 and the title at 2, matching the id table.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.iconImg = (ImageView) bindings[1];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvTitleInterest = (TextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    public static ExploreInterestItemviewBinding bind(View view, DataBindingComponent bindingComponent) {
        // A null tag compares false here and throws like any other mismatch.
        if (!"layout/explore_interest_itemview_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ExploreInterestItemviewBinding(bindingComponent, view);
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Flags are read and reset under one lock, so an invalidateAll racing with this is
            // either consumed or kept pending.
            long dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

}
