/*
 * Binds one key/value row of place detail extras: a relative layout root with two text views for
 * the key and the value. mapBindings fills three slots, the root's marker is cleared and the
 * binding is attached to the root. The dirty bit set in invalidateAll is the only state, and
 * executeBindings clears it.
 */
package com.jaltenix.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.phdmobi.timescity.R;

public class PlaceDetailExtrasBinding extends BaseBinding  {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    
    
    private long dirtyFlags = -1;
    public final TextView extraKeyText;
    public final TextView extraValueText;
    /**
     * Private, so callers use the two text fields or the binding's root view, not this reference.
     */
    private final RelativeLayout rootLayout;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The value view takes slot 1 and the key view slot 2, the opposite of the field order, so
        // extraKeyText is read from bindings[2].
        sViewsWithIds.put(R.id.layout_extra_value, 1);
        sViewsWithIds.put(R.id.layout_extra_key, 2);
    }
    
    public PlaceDetailExtrasBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.extraKeyText = (TextView) bindings[2];
        this.extraValueText = (TextView) bindings[1];
        this.rootLayout = (RelativeLayout) bindings[0];
        // Removing the marker tag means bind() rejects this root from now on.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
                dirtyFlags = 0x1L;
        }
        // Schedules the pass that clears the 0x1 set above; it runs later, not inside this call.
        requestRebind();
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Taken and zeroed in one locked step so no invalidateAll is lost between the read and
            // the reset.
            this.dirtyFlags = 0;
        }
    }
    public static PlaceDetailExtrasBinding bind(View view, DataBindingComponent bindingComponent) {
        
        // The expected tag names the layout_place_detail_extras layout, so the check depends on
        // the layout file, not on this class's name.
        if (!"layout/layout_place_detail_extras_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PlaceDetailExtrasBinding(bindingComponent, view);
    }
}
