/*
 * Binds the explore screen layout to typed fields: a container with a hint area and icon, a
 * progress layout, and an endless recycler view for the feed. The constructor fills them from six
 * slots that mapBindings builds using the id table, records the binding on the root and marks it
 * dirty; invalidateAll, executeBindings and hasPendingBindings then share one dirty-flag word.
 */
package com.jaltenix.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.phdmobi.timescity.R;
import com.jaltenix.android.ui.widgets.EndlessRecyclerView;
import com.jaltenix.android.ui.widgets.ProgressLayout;

public class ExploreFragmentBinding extends BaseBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives each id a slot from 1 to 5; slot 0 is the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public final RelativeLayout exploreLl;
    public final ImageView icon;
    public final LinearLayout hintText;
    public final ProgressLayout progressLayout;
    public final EndlessRecyclerView rvExplorefeed;
    private long mDirtyFlags = -1L;
    public final LinearLayout rootLayout;

    static {
        sViewsWithIds.put(R.id.explore_ll, 1);
        sViewsWithIds.put(R.id.hint_text, 2);
        sViewsWithIds.put(R.id.icon, 3);
        sViewsWithIds.put(R.id.progress_layout, 4);
        sViewsWithIds.put(R.id.rv_explorefeed, 5);
    }

    public ExploreFragmentBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The 6 must equal one plus the highest slot in the id table, or the last view has no
        // slot.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.exploreLl = (RelativeLayout) bindings[1];
        this.icon = (ImageView) bindings[3];
        this.hintText = (LinearLayout) bindings[2];
        this.progressLayout = (ProgressLayout) bindings[4];
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the layout tag that bind() checks, so a repeated bind() on this view throws.
        this.rootLayout.setTag(null);
        this.rvExplorefeed = (EndlessRecyclerView) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    public static ExploreFragmentBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/explore_fragment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ExploreFragmentBinding(bindingComponent, view);
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Scheduled after the lock is released, with the flag already set.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

}
