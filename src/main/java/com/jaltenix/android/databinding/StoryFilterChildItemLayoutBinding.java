/*
 * Holds a LinearLayout root, an inner LinearLayout and two TextViews of one layout. bind accepts
 * only a view tagged with this layout's name, and the constructor maps four slots and casts them
 * into fields. A shared dirty-flag protocol runs through invalidateAll, which sets the flag and
 * requests a pass, executeBindings, which clears it, and hasPendingBindings, which reports whether
 * it is non-zero.
 */
package com.jaltenix.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A Data Binding Holder
 */
public class StoryFilterChildItemLayoutBinding extends BaseBinding {

    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;
    /**
     * The initial all-ones value holds only between field initialisation and the constructor's
     * invalidateAll.
     */
    private long dirtyFlags = -1L;
    public final LinearLayout root;
    public final LinearLayout storiesTypesFilter;
    public final TextView tvSeeAllStoriesTypes;
    public final TextView tvStoriesTypeHeader;

    static {
        includes = null;
        viewsWithIds = new SparseIntArray();
        // Slot 1 is the header text, slot 2 the inner LinearLayout and slot 3 the see-all text;
        // these indexes are the ones the constructor reads.
        viewsWithIds.put(com.phdmobi.timescity.R.id.tv_stories_type_header, 1);
        viewsWithIds.put(com.phdmobi.timescity.R.id.stories_types_filter, 2);
        viewsWithIds.put(com.phdmobi.timescity.R.id.tv_see_all_stories_types, 3);
    }

    public StoryFilterChildItemLayoutBinding(DataBindingComponent bindingComponent, View v) {
        super(bindingComponent, v, 0);
        // Four slots: the root at 0 and three mapped ids, so any index above 3 would be out of
        // bounds.
        Object[] views = mapBindings(bindingComponent, v, 4, includes, viewsWithIds);
        this.root = (LinearLayout) views[0];
        this.root.setTag(null);
        // The view at stories_types_filter must be a LinearLayout for this cast to succeed.
        this.storiesTypesFilter = (LinearLayout) views[2];
        this.tvSeeAllStoriesTypes = (TextView) views[3];
        this.tvStoriesTypeHeader = (TextView) views[1];
        setRootTag(v);
        invalidateAll();
    }

    public static StoryFilterChildItemLayoutBinding bind(View view, DataBindingComponent bindingComponent) {
        Object tag = view.getTag();
        // Reaching the constructor means the tag matched this layout's first variant string.
        if (!"layout/story_filter_child_item_layout_0".equals(tag)) {
            throw new RuntimeException("view tag isn't correct on view:" + tag);
        }
        return new StoryFilterChildItemLayoutBinding(bindingComponent, view);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The flags are zeroed while the lock is held, so a concurrent invalidateAll cannot be
        // overwritten between the read and the clear.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // the layout binds no expressions, so only the flags are cleared
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 1 outright, discarding whatever bits were set before.
            this.dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Stays true from construction until the first binding pass clears the flags.
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }
}
