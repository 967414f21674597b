/*
 * Binds a spinner dropdown row, exposing a place-name and a place-address text view. bind checks
 * the root's layout tag, and the constructor maps three slots from the id table into the fields. A
 * dirty-flag word under the instance lock is set by invalidateAll, cleared by executeBindings and
 * reported by hasPendingBindings.
 */
package com.jaltenix.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.phdmobi.timescity.R;

public class SimpleSpinnerDropdownItemBinding extends BaseBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags = 0xffffffffffffffffL;
    /**
     * Private, so only the two text views are reachable as fields.
     */
    private final LinearLayout rootLayout;
    public final TextView tvPlaceAddr;
    public final TextView tvPlaceName;

    static {
        // R.id.tv_place_name takes slot 1 and R.id.tv_place_addr takes slot 2. The constructor
        // reads them in that mapping, not in field order.
        sViewsWithIds.put(R.id.tv_place_name, 1);
        sViewsWithIds.put(R.id.tv_place_addr, 2);
    }

    public SimpleSpinnerDropdownItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The length is 3: the root plus the two ids.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvPlaceAddr = (TextView) bindings[2];
        this.tvPlaceName = (TextView) bindings[1];
        setRootTag(root);
        // Sets the flags to 1 and requests a rebind once the fields are assigned.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            // Only clears the flags. Neither text view is written here.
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

    public static SimpleSpinnerDropdownItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any other tag, or none, leads to the RuntimeException with the tag in its message.
        if ("layout/simple_spinner_dropdown_item_0".equals(view.getTag())) {
            return new SimpleSpinnerDropdownItemBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
