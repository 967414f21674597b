/*
 * Wraps a layout that has a ConstraintLayout root, a WhatsHotImageView and three TextViews, and
 * exposes each of them as a public final field. The static table places four ids in slots 1 to 4,
 * and the constructor maps five slots and casts each one. The dirty flag is set by invalidateAll,
 * cleared by executeBindings and tested by hasPendingBindings, with every access made under the
 * instance lock.
 */
package com.jaltenix.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.jaltenix.android.ui.widgets.WhatsHotImageView;

/**
 * A Data Binding Holder
 */
public class SpotlightViewBinding extends BaseBinding {

    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;
    /**
     * Every bit is set until the constructor's invalidateAll overwrites it with 1.
     */
    private long dirtyFlags = -1L;
    public final TextView featured;
    public final TextView filter;
    public final WhatsHotImageView ivStoryImage;
    public final ConstraintLayout root;
    public final TextView tvStoryTitle;

    static {
        includes = null;
        viewsWithIds = new SparseIntArray();
        // Slot numbers are not in field order: the image is slot 1, while the filter text is slot
        // 4.
        viewsWithIds.put(com.phdmobi.timescity.R.id.iv_story_image, 1);
        viewsWithIds.put(com.phdmobi.timescity.R.id.featured, 2);
        viewsWithIds.put(com.phdmobi.timescity.R.id.tv_story_title, 3);
        viewsWithIds.put(com.phdmobi.timescity.R.id.filter, 4);
    }

    public SpotlightViewBinding(DataBindingComponent bindingComponent, View v) {
        super(bindingComponent, v, 0);
        // Five slots: the root at 0 plus the four mapped ids.
        Object[] views = mapBindings(bindingComponent, v, 5, includes, viewsWithIds);
        this.featured = (TextView) views[2];
        this.filter = (TextView) views[4];
        // The view at iv_story_image must be a WhatsHotImageView, or this cast throws.
        this.ivStoryImage = (WhatsHotImageView) views[1];
        this.root = (ConstraintLayout) views[0];
        // Removes the layout tag after mapping, so the root no longer carries the string that bind
        // checks.
        this.root.setTag(null);
        this.tvStoryTitle = (TextView) views[3];
        setRootTag(v);
        invalidateAll();
    }

    public static SpotlightViewBinding bind(View view, DataBindingComponent bindingComponent) {
        Object tag = view.getTag();
        // Any view whose tag differs, including a view with no tag, gets a RuntimeException naming
        // the tag it found.
        if (!"layout/spotlight_view_0".equals(tag)) {
            throw new RuntimeException("view tag isn't correct on view:" + tag);
        }
        return new SpotlightViewBinding(bindingComponent, view);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The lock makes the read and the reset one step with respect to invalidateAll.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // the layout binds no expressions, so only the flags are cleared
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x1L;
        }
        // Runs after the flag is set, so the pass it schedules finds work pending.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock that the writers use, so it sees the latest flag value.
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }
}
