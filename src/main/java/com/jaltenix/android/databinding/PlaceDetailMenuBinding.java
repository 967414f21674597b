/*
 * Binds a place detail menu: a linear layout root and, inside it, an EndlessRecyclerView found by
 * id. The constructor fills two slots and both final fields. The bind cycle tracks a single dirty
 * bit and applies no data.
 */
package com.jaltenix.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.phdmobi.timescity.R;
import com.jaltenix.android.ui.widgets.EndlessRecyclerView;

public class PlaceDetailMenuBinding extends BaseBinding  {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    
    
    private long dirtyFlags = -1;
    public final LinearLayout menuLayout;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 1 holds the view with the placeDetail_menuRV id, which the constructor casts to
        // EndlessRecyclerView.
        sViewsWithIds.put(R.id.placeDetail_menuRV, 1);
    }
    
    public PlaceDetailMenuBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.menuLayout = (LinearLayout) bindings[0];
        this.menuLayout.setTag(null);
        // A final field may be assigned here wherever it is declared, and Java requires the
        // assignment before the constructor returns.
        this.menuRecyclerView = (EndlessRecyclerView) bindings[1];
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
                // Nonzero makes hasPendingBindings true until executeBindings runs.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // No view depends on the flags, so zeroing them is all this pass does.
            this.dirtyFlags = 0;
        }
    }
    public static PlaceDetailMenuBinding bind(View view, DataBindingComponent bindingComponent) {
        
        // Only a root still marked with this menu layout's tag is accepted; others throw.
        if (!"layout/layout_place_detail_menu_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PlaceDetailMenuBinding(bindingComponent, view);
    }

    /**
     * Declared after the methods but still set once in the constructor from slot 1.
     */
    public final EndlessRecyclerView menuRecyclerView;
}
