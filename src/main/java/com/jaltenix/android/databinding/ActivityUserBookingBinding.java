/*
 * Holds direct references to the views of the user booking screen: the constructor finds the
 * toolbar, the progress layout and the recycler view once, so callers reach them as final fields.
 * No data variables are bound, so the dirty flag only marks whether a rebind is pending: it starts
 * at -1, invalidateAll() sets it to 1, executeBindings() clears it to 0, and hasPendingBindings()
 * reports whether it is nonzero. bind() is the way in for a view that was already inflated.
 */
package com.jaltenix.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.phdmobi.timescity.R;
import com.jaltenix.android.ui.widgets.ProgressLayout;

public class ActivityUserBookingBinding extends BaseBinding {
    
    private static final IncludedLayouts sIncludes = null;
    /**
     * Id-to-slot table for the bindings array; slot 0 is kept for the root view, so the three ids
     * take slots 1 to 3 and the array size passed below is 4.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.activity_userBooking_progressLayout, 2);
        sViewsWithIds.put(R.id.activity_UserBooking_rv, 3);
    }
    
    public final ProgressLayout progressLayout;
    public final RecyclerView recyclerView;
    private final LinearLayout root;
    
    public final Toolbar toolbar;
    // dirty flag
    private long mDirtyFlags = -1;
    
    public ActivityUserBookingBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.progressLayout = (ProgressLayout)bindings[2];
        this.recyclerView = (RecyclerView)bindings[3];
        this.root = (LinearLayout)bindings[0];
        this.root.setTag(null);
        this.toolbar = (Toolbar)bindings[1];
        setRootTag(root);
        invalidateAll();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Read and clear happen under one lock so an invalidateAll() between them is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    public static ActivityUserBookingBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/activity_user_booking_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityUserBookingBinding(bindingComponent, view);
    }
}
