/*
 * Gives typed access to the interest selection layout. Its root is a ProgressLayout that holds a
 * header with a close icon, a reset text and a title, plus a RecyclerView and a continue button.
 * mapBindings() places each view in the slot given by sViewsWithIds, and the constructor casts the
 * slots into fields before calling invalidateAll(). After that, dirtyFlags is shared by
 * invalidateAll(), executeBindings() and hasPendingBindings() under the instance lock.
 */
package com.jaltenix.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.phdmobi.timescity.R;
import com.jaltenix.android.ui.widgets.ProgressLayout;

public class SelectInterestBinding extends BaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes =
            null;
    /**
     * Six ids take slots 1 to 6 and the root takes slot 0, giving the count of 7 passed to
     * mapBindings(). The list and button reuse the ids recycler_view_select_hub and
     * btn_select_hub_continue.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fragment_selectInterest_headerLayout, 1);
        sViewsWithIds.put(R.id.fragment_selectInterest_iconClose, 2);
        sViewsWithIds.put(R.id.fragment_selectInterest_resetBtn, 3);
        sViewsWithIds.put(R.id.title, 4);
        sViewsWithIds.put(R.id.recycler_view_select_hub, 5);
        sViewsWithIds.put(R.id.btn_select_hub_continue, 6);
    }
    /**
     * Field order differs from slot order. Each field is tied to its view only by the index used
     * in the constructor.
     */
    public final Button continueButton;
    public final ProgressLayout progressLayout;
    public final RelativeLayout headerLayout;
    public final ImageView closeIcon;
    public final TextView resetButton;
    public final RecyclerView hubRecyclerView;
    public final TextView titleView;
    // runtime
    private long dirtyFlags = -1;

    public SelectInterestBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.continueButton = (Button) bindings[6];
        // Slot 0 is the root view passed to the constructor, so the layout's top element must be a
        // ProgressLayout.
        this.progressLayout = (ProgressLayout) bindings[0];
        this.progressLayout.setTag(null);
        this.headerLayout = (RelativeLayout) bindings[1];
        this.closeIcon = (ImageView) bindings[2];
        this.resetButton = (TextView) bindings[3];
        this.hubRecyclerView = (RecyclerView) bindings[5];
        this.titleView = (TextView) bindings[4];
        setRootTag(root);
        // runtime
        invalidateAll();
    }

    public static SelectInterestBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view with another tag, or with none, causes a RuntimeException whose message includes
        // the tag, or "null".
        if ("layout/fragment_select_interest_0".equals(view.getTag())) {
            return new SelectInterestBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    // executes pending bindings: clears the dirty flags
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing in one locked block means a concurrent invalidateAll() either lands
        // before the read or leaves the flags nonzero.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
    // marks all bindings dirty and requests a rebind
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    // reports whether bindings are pending
    @Override
    public boolean hasPendingBindings() {
        // Any nonzero value, whether -1 or 0x1, means pending bindings.
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
}
