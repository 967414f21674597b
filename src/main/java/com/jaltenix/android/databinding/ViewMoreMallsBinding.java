/*
 * Holds the views of the layout tagged "layout/view_more_malls_0": a RelativeLayout root, a nested
 * RelativeLayout, an ImageView and a TextView, each pulled from a numbered slot during
 * construction. Its only state is a pending-rebind flag. invalidateAll raises the flag,
 * hasPendingBindings tests it and executeBindings resets it, all under the instance lock.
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

public class ViewMoreMallsBinding extends BaseBinding {

    private long mDirtyFlags = -1L;

    public final RelativeLayout root;

    public final RelativeLayout rlViewMoreArrow;
    public final TextView tvViewMore;
    public final ImageView viewMoreArrow;

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers, not declaration order, decide the indices in the constructor: tv_view_more
        // is 3, so tvViewMore reads bindings[3].
        sViewsWithIds.put(R.id.rl_view_more_arrow, 1);
        sViewsWithIds.put(R.id.view_more_arrow, 2);
        sViewsWithIds.put(R.id.tv_view_more, 3);
    }

    public ViewMoreMallsBinding(final DataBindingComponent bindingComponent, final View root) {
        super(bindingComponent,root,0);
        final Object[] bindings = mapBindings(bindingComponent,root,4,sIncludes,sViewsWithIds);
        this.root = (RelativeLayout) bindings[0];
        this.root.setTag(null);
        this.rlViewMoreArrow = (RelativeLayout) bindings[1];
        this.tvViewMore = (TextView) bindings[3];
        this.viewMoreArrow = (ImageView) bindings[2];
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
            // Taking and clearing the flag together under the lock keeps a concurrent
            // invalidateAll from landing between the two steps. After this runs,
            // hasPendingBindings returns false until the next invalidateAll, and no view is
            // written here.
            mDirtyFlags = 0;
        }

        // batch finished
    }
    public static ViewMoreMallsBinding bind(final View view, final DataBindingComponent bindingComponent) {
        if (!"layout/view_more_malls_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ViewMoreMallsBinding(bindingComponent,view);
    }
}
