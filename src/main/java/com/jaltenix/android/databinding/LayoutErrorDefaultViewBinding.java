/*
 * Gives typed access to the icon, title, message and retry views of an error layout whose root is
 * a NestedScrollView. mapBindings fills a five-slot array from the id table and the root's layout
 * tag; the constructor casts slot 0 to the scroll view and slots 1 to 4 to the children. Nothing
 * is bound, so the dirty flag only records whether a rebind pass is pending.
 */
package com.jaltenix.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v4.widget.NestedScrollView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.phdmobi.timescity.R;

public class LayoutErrorDefaultViewBinding extends BaseBinding  {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_error_icon, 1);
        sViewsWithIds.put(R.id.tv_error_title, 2);
        sViewsWithIds.put(R.id.tv_error_message, 3);
        sViewsWithIds.put(R.id.tv_retry, 4);
    }
    public final ImageView ivErrorIcon;
    private final NestedScrollView rootScrollView;
    public final TextView tvErrorMessage;
    public final TextView tvErrorTitle;
    public final TextView tvRetry;

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    private long mDirtyFlags = -1L;

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // After construction the flag only moves between this value and 0, the value
                // executeBindings leaves.
                mDirtyFlags = 1L;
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

    public LayoutErrorDefaultViewBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Five slots: the highest id slot is 4, and slot 0 holds the root.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.ivErrorIcon = (ImageView) bindings[1];
        this.rootScrollView = (NestedScrollView) bindings[0];
        // Cleared after mapping, since mapBindings has already placed the root in slot 0.
        this.rootScrollView.setTag(null);
        this.tvErrorMessage = (TextView) bindings[3];
        this.tvErrorTitle = (TextView) bindings[2];
        this.tvRetry = (TextView) bindings[4];
        setRootTag(root);
        // The new binding starts dirty, so hasPendingBindings returns true until a pass runs.
        invalidateAll();
    }
    public static LayoutErrorDefaultViewBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view with no tag or a different tag throws here instead of failing later on a cast.
        if (!"layout/layout_error_default_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutErrorDefaultViewBinding(bindingComponent, view);
    }
}
