/*
 * Binds a spinner item layout: a private root LinearLayout and one public text view. bind checks
 * the layout tag, and the constructor maps two slots, root at 0 and the text view at 1. The
 * dirty-flag word, guarded by the instance lock, is set by invalidateAll, cleared by
 * executeBindings and read by hasPendingBindings.
 */
package com.jaltenix.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.phdmobi.timescity.R;

public class SpinnerItemBinding extends BaseBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags = 0xffffffffffffffffL;
    /**
     * Private, so tvSpinnerItem is the only view exposed as a field.
     */
    private final LinearLayout rootLayout;
    public final TextView tvSpinnerItem;

    static {
        sViewsWithIds.put(R.id.tv_spinner_item, 1);
    }

    public SpinnerItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The length is 2 because the table holds one id besides the root.
        Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the layout tag after mapBindings has read it.
        this.rootLayout.setTag(null);
        this.tvSpinnerItem = (TextView) bindings[1];
        setRootTag(root);
        // Sets the flags to 1 and requests a rebind, so hasPendingBindings stays true until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            // Only resets the flags. The text view is not updated.
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public static SpinnerItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // A tag other than this exact string, or a null tag, reaches the RuntimeException below.
        if ("layout/spinner_item_0".equals(view.getTag())) {
            return new SpinnerItemBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
