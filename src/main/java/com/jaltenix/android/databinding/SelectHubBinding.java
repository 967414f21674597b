package com.jaltenix.android.databinding;

import android.inflater.d_2;
import android.inflater.g;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import com.phdmobi.timescity.R;
import com.jaltenix.android.ui.widgets.ProgressLayout;

/**
 * Binds the hub selection layout. The ProgressLayout root is at index 0, the hub list at 1 and the
 * continue button at 2, giving 3 slots.
 */
public class SelectHubBinding extends g {

    private static final g.b_2 sIncludes =
            null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recycler_view_select_hub, 1);
        sViewsWithIds.put(R.id.btn_select_hub_continue, 2);
    }
    public final Button continueButton;
    public final ProgressLayout progressLayout;
    public final RecyclerView hubRecyclerView;
    // runtime
    private long dirtyFlags = -1;

    public SelectHubBinding(d_2 holderHost, View root) {
        super(holderHost, root, 0);
        final Object[] bindings = a(holderHost, root, 3, sIncludes, sViewsWithIds);
        this.continueButton = (Button) bindings[2];
        this.progressLayout = (ProgressLayout) bindings[0];
        // Clears the layout tag checked in bind().
        this.progressLayout.setTag(null);
        this.hubRecyclerView = (RecyclerView) bindings[1];
        a(root);
        // runtime
        d();
    }

    public static SelectHubBinding bind(View view, d_2 holderHost) {
        if ("layout/fragment_select_hub_0".equals(view.getTag())) {
            return new SelectHubBinding(holderHost, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    // executes pending bindings: clears the dirty flags
    @Override
    protected void c() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
    // marks all bindings dirty and requests a rebind
    @Override
    public void d() {
        synchronized(this) {
                // Any nonzero value makes e() report pending bindings. Only c() sets it back to 0.
                dirtyFlags = 0x1L;
        }
        g();
    }

    // reports whether bindings are pending
    @Override
    public boolean e() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
}
