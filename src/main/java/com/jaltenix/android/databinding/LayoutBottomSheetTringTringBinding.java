/*
 * Exposes the phone-list container of a bottom-sheet layout as a field, found through the
 * one-entry id table in the static block. With no bound variables, the dirty flag only lets
 * invalidateAll, hasPendingBindings and executeBindings agree on whether a pass is due, and the
 * constructor marks it dirty as its last step.
 */
package com.jaltenix.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.phdmobi.timescity.R;

public class LayoutBottomSheetTringTringBinding extends BaseBinding  {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_phone_list, 1);
    }
    public final LinearLayout layoutPhoneList;
    /**
     * Within this class the root is used only to clear its tag in the constructor.
     */
    private final LinearLayout rootLayout;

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

    public LayoutBottomSheetTringTringBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Two slots: 0 for the root and 1 for the phone list from the id table.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.layoutPhoneList = (LinearLayout) bindings[1];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the flag to 1 once both fields are assigned.
        invalidateAll();
    }
    public static LayoutBottomSheetTringTringBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any view whose tag differs from this layout's tag is rejected before construction, so
        // the constructor's casts run only on a view carrying that tag.
        if (!"layout/layout_bottom_sheet_tring_tring_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutBottomSheetTringTringBinding(bindingComponent, view);
    }
}
