/*
 * Binds a hubs section made of a header container holding title and see-all text views, plus a
 * RecyclerView. The id table maps these four views to slots 1 to 4, mapBindings puts the root in
 * slot 0, and the constructor casts each slot to its field. The three dirty-flag methods
 * synchronize on the instance; invalidateAll sets the flag and requests a rebind, and
 * executeBindings clears it.
 */
package com.jaltenix.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.phdmobi.timescity.R;

public class LayoutExploreHubsBinding extends BaseBinding  {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The header container is slot 1, its title and see-all texts slots 2 and 3, and the list
        // slot 4.
        sViewsWithIds.put(R.id.rl_hubs_header, 1);
        sViewsWithIds.put(R.id.tv_hubs_header_title, 2);
        sViewsWithIds.put(R.id.tv_hubs_header_see_all, 3);
        sViewsWithIds.put(R.id.rv_hubs, 4);
    }
    public final LinearLayout rootLayout;
    public final RelativeLayout rlHubsHeader;
    public final RecyclerView rvHubs;
    public final TextView tvHubsHeaderSeeAll;
    public final TextView tvHubsHeaderTitle;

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

    public LayoutExploreHubsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Five entries: the root plus four ids, matching the highest slot, 4.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.rlHubsHeader = (RelativeLayout) bindings[1];
        // This binding attaches no adapter to the list, so whoever holds the binding has to supply
        // one.
        this.rvHubs = (RecyclerView) bindings[4];
        this.tvHubsHeaderSeeAll = (TextView) bindings[3];
        this.tvHubsHeaderTitle = (TextView) bindings[2];
        setRootTag(root);
        // Leaves the flag at 1, so a pass is pending right after construction.
        invalidateAll();
    }
    public static LayoutExploreHubsBinding bind(View view, DataBindingComponent bindingComponent) {
        // The expected tag ends in _0, and only a view tagged with exactly that string is
        // accepted.
        if (!"layout/layout_explore_hubs_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutExploreHubsBinding(bindingComponent, view);
    }
}
