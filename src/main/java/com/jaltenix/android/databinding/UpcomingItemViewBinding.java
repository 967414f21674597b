/*
 * Gives field access to a RelativeLayout root, a HorizontalFlowLayout, two separator views and two
 * TextViews. bind checks the layout tag, and the constructor maps six slots and casts each into
 * its field. Flag handling follows the same order: invalidateAll sets the flag and requests a
 * pass, executeBindings clears it, and hasPendingBindings tests it, always under the instance
 * lock.
 */
package com.jaltenix.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jaltenix.android.ui.widgets.HorizontalFlowLayout;

/**
 * A Data Binding Holder
 */
public class UpcomingItemViewBinding extends BaseBinding {

    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;
    private long dirtyFlags = -1L;
    public final HorizontalFlowLayout horizontalFlowLayout;
    public final RelativeLayout root;
    public final View saperator;
    public final View saperatorView;
    public final TextView seeAll;
    public final TextView tvTitle;

    static {
        includes = null;
        viewsWithIds = new SparseIntArray();
        // Slots 1 and 4 are the two separators, 2 is the title and 3 is see-all; slot 5, the last,
        // is the flow layout.
        viewsWithIds.put(com.phdmobi.timescity.R.id.saperator, 1);
        viewsWithIds.put(com.phdmobi.timescity.R.id.tv_title, 2);
        viewsWithIds.put(com.phdmobi.timescity.R.id.see_all, 3);
        viewsWithIds.put(com.phdmobi.timescity.R.id.saperator_view, 4);
        viewsWithIds.put(com.phdmobi.timescity.R.id.horizontal_flow_layout, 5);
    }

    public UpcomingItemViewBinding(DataBindingComponent bindingComponent, View v) {
        super(bindingComponent, v, 0);
        // Six slots, so the flow layout at index 5 is the last entry.
        Object[] views = mapBindings(bindingComponent, v, 6, includes, viewsWithIds);
        // The view at horizontal_flow_layout must be a HorizontalFlowLayout for this cast.
        this.horizontalFlowLayout = (HorizontalFlowLayout) views[5];
        this.root = (RelativeLayout) views[0];
        this.root.setTag(null);
        // Plain View casts accept any widget type for the two separators.
        this.saperator = (View) views[1];
        this.saperatorView = (View) views[4];
        this.seeAll = (TextView) views[3];
        this.tvTitle = (TextView) views[2];
        // Attaches the holder to the root only once every field is set.
        setRootTag(v);
        invalidateAll();
    }

    public static UpcomingItemViewBinding bind(View view, DataBindingComponent bindingComponent) {
        Object tag = view.getTag();
        // Fails with the tag it found, so an untagged view reports null in the message.
        if (!"layout/upcoming_item_view_0".equals(tag)) {
            throw new RuntimeException("view tag isn't correct on view:" + tag);
        }
        return new UpcomingItemViewBinding(bindingComponent, view);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are captured and zeroed in one locked step.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // the layout binds no expressions, so only the flags are cleared
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Writing 1 again after a second invalidation changes nothing.
            this.dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Non-zero means a pass is still due.
            return this.dirtyFlags != 0;
        }
    }
}
