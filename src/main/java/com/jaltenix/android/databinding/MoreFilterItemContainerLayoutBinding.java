/*
 * Binds the more_filter_item_container_layout views into fields once at construction, with a
 * tag-checked bind() and a dirty flag cleared by each pass; the public rootLayout field holds an
 * inner RelativeLayout, while the actual root is the private itemLayout.
 */
package com.jaltenix.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.phdmobi.timescity.R;

public class MoreFilterItemContainerLayoutBinding extends BaseBinding  {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The rl_item RelativeLayout takes slot 1, not 0, since slot 0 is reserved for the root.
        sViewsWithIds.put(R.id.rl_item, 1);
        sViewsWithIds.put(R.id.tv_item_name, 2);
        sViewsWithIds.put(R.id.ck_item_checkbox, 3);
    }
    // views
    public final CheckBox itemCheckBox;
    public final RelativeLayout rootLayout;
    public final TextView itemNameText;
    private final LinearLayout itemLayout;
    private long mDirtyFlags = -1L;

    public MoreFilterItemContainerLayoutBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.itemCheckBox = (CheckBox) bindings[3];
        // Slot 0, the LinearLayout root, is stored here, and it is this view's layout tag that is
        // cleared.
        this.itemLayout = (LinearLayout) bindings[0];
        this.itemLayout.setTag(null);
        // Despite its name this is slot 1, the rl_item child, not the root view whose tag bind()
        // checks.
        this.rootLayout = (RelativeLayout) bindings[1];
        this.itemNameText = (TextView) bindings[2];
        setRootTag(root);
        invalidateAll();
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
    public static MoreFilterItemContainerLayoutBinding bind(View root, DataBindingComponent bindingComponent) {
        // A root without exactly this tag string throws, including one with a null tag.
        if (!"layout/more_filter_item_container_layout_0".equals(root.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + root.getTag());
        }
        return new MoreFilterItemContainerLayoutBinding(bindingComponent, root);
    }

    @Override protected void executeBindings() {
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
}
