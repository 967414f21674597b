/*
 * Wraps the layout tagged "layout/view_more_view_0", which has one id-bearing TextView besides its
 * RelativeLayout root. The constructor maps a two-slot array, stores slot 0 as the private root
 * and slot 1 as viewMore, then invalidates so that a rebind is requested at once. A long flag
 * under the instance lock tracks whether that rebind is still pending.
 */
package com.jaltenix.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.phdmobi.timescity.R;

public class ViewMoreViewBinding extends BaseBinding {

    private long mDirtyFlags = -1L;

    private final RelativeLayout root;

    public final TextView viewMore;

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_more, 1);
    }

    public ViewMoreViewBinding(final DataBindingComponent bindingComponent, final View root) {
        super(bindingComponent,root,0);
        final Object[] bindings = mapBindings(bindingComponent,root,2,sIncludes,sViewsWithIds);
        this.root = (RelativeLayout) bindings[0];
        this.root.setTag(null);
        this.viewMore = (TextView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1;
        }
        // requestRebind is called after the synchronized block ends, so the lock is held only for
        // the flag write.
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
            mDirtyFlags = 0;
        }

        // batch finished
    }
    public static ViewMoreViewBinding bind(final View view, final DataBindingComponent bindingComponent) {
        // A view inflated from any other layout, or one with no tag, is rejected with a
        // RuntimeException that names the tag found.
        if (!"layout/view_more_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ViewMoreViewBinding(bindingComponent,view);
    }
}
