/*
 * Exposes the search result layout's root ProgressLayout, its SwipeRefreshLayout and its
 * EndlessRecyclerView as typed fields resolved from the slots that mapBindings() fills. bind()
 * accepts only a root tagged "layout/fragment_search_result_0". The other methods keep one
 * dirtyFlags word under the instance lock: invalidateAll() sets it, executeBindings() clears it
 * and hasPendingBindings() tests it.
 */
package com.jaltenix.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.SparseIntArray;
import android.view.View;

import com.phdmobi.timescity.R;
import com.jaltenix.android.ui.widgets.EndlessRecyclerView;
import com.jaltenix.android.ui.widgets.ProgressLayout;

public class SearchResultBinding extends BaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes =
            null;
    /**
     * Two ids in slots 1 and 2, plus the root in slot 0, give the count of 3 passed to
     * mapBindings().
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.swipe_refresh_layout, 1);
        sViewsWithIds.put(R.id.recycler_view, 2);
    }
    public final EndlessRecyclerView recyclerView;
    public final ProgressLayout progressLayout;
    public final SwipeRefreshLayout swipeRefreshLayout;
    // runtime
    private long dirtyFlags = -1;

    public SearchResultBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.recyclerView = (EndlessRecyclerView) bindings[2];
        // The root view is itself the ProgressLayout, so the layout's top element must stay of
        // that type.
        this.progressLayout = (ProgressLayout) bindings[0];
        this.progressLayout.setTag(null);
        this.swipeRefreshLayout = (SwipeRefreshLayout) bindings[1];
        setRootTag(root);
        // runtime
        invalidateAll();
    }

    public static SearchResultBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view tagged for another layout, or with no tag at all, ends at the exception below. A
        // missing tag shows as "null" in the message.
        if ("layout/fragment_search_result_0".equals(view.getTag())) {
            return new SearchResultBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    // executes pending bindings: clears the dirty flags
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Besides clearing the flags nothing else happens here, so a rebind sets no property on
        // any of these views.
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
        // Any nonzero value counts as pending, so the -1 start value and the 0x1 from
        // invalidateAll() both report true.
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
}
