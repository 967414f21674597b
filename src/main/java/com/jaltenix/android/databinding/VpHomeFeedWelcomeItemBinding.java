/*
 * Exposes the views of the layout tagged "layout/vp_home_feed_welcome_item_0": a RelativeLayout
 * root, a TextView, a FrameLayout and an ImageView. The constructor reads them from a four-slot
 * array, assigns each field by its registered slot and requests an initial rebind. The flag in
 * mDirtyFlags is the only mutable state and is guarded by the instance lock.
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

public class VpHomeFeedWelcomeItemBinding extends BaseBinding {

    public final ImageView arrow;
    public final FrameLayout circleView;
    private long mDirtyFlags = -1L;
    public final RelativeLayout root;

    public final TextView tvMessage;

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // tv_message is slot 1, circle_view slot 2 and arrow slot 3, so arrow is read from
        // bindings[3] even though it is declared first.
        sViewsWithIds.put(R.id.tv_message, 1);
        sViewsWithIds.put(R.id.circle_view, 2);
        sViewsWithIds.put(R.id.arrow, 3);
    }

    public VpHomeFeedWelcomeItemBinding(final DataBindingComponent bindingComponent, final View root) {
        super(bindingComponent,root,0);
        final Object[] bindings = mapBindings(bindingComponent,root,4,sIncludes,sViewsWithIds);
        this.arrow = (ImageView) bindings[3];
        this.circleView = (FrameLayout) bindings[2];
        this.root = (RelativeLayout) bindings[0];
        // The tag is cleared only after mapBindings has returned, so the mapping step sees the
        // layout's tag unchanged.
        this.root.setTag(null);
        this.tvMessage = (TextView) bindings[1];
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
            // Resetting the flag to 0 is what makes hasPendingBindings return false; no view
            // property is written after the lock is released.
            mDirtyFlags = 0;
        }

        // batch finished
    }
    public static VpHomeFeedWelcomeItemBinding bind(final View view, final DataBindingComponent bindingComponent) {
        if (!"layout/vp_home_feed_welcome_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new VpHomeFeedWelcomeItemBinding(bindingComponent,view);
    }
}
