/*
 * Binds a filter category row, a label and a selection checkbox, to typed fields cast from the
 * three slots that mapBindings builds from the id table. The root is kept private, and a single
 * dirty-flag word is set by invalidateAll and cleared by executeBindings.
 */
package com.jaltenix.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.phdmobi.timescity.R;

public class FilterCategoryItemBinding extends BaseBinding {
    private static final IncludedLayouts sIncludes = null;
    /**
     * The label maps to slot 1 and the checkbox to slot 2, after the root at 0.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public final CheckBox cbSelected;
    private long mDirtyFlags = -1;
    private final LinearLayout rootLayout;
    public final TextView tvChildLabel;

    static {
        sViewsWithIds.put(R.id.tv_child_label, 1);
        sViewsWithIds.put(R.id.cb_selected, 2);
    }

    public FilterCategoryItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.cbSelected = (CheckBox) bindings[2];
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the root's layout tag, so a second bind() on the same view throws.
        this.rootLayout.setTag(null);
        this.tvChildLabel = (TextView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    public static FilterCategoryItemBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/filter_category_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FilterCategoryItemBinding(bindingComponent, view);
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Set under the lock before requestRebind, so the scheduled pass finds the binding
            // dirty.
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
