/*
 * Binds a layout consisting of a FrameLayout root and one ViewPager, tagged
 * "layout/fragment_story_detail_parent_0", to typed fields. The constructor maps two slots, casts
 * them and calls invalidateAll(). dirtyFlags is then set by invalidateAll(), cleared by
 * executeBindings() and tested by hasPendingBindings(), all under the instance lock.
 */
package com.jaltenix.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import com.phdmobi.timescity.R;

public class StoryDetailParentBinding extends BaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes =
            null;
    /**
     * The single id takes slot 1 and the root takes slot 0, so mapBindings() is asked for 2 slots.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_pager, 1);
    }
    public final FrameLayout rootLayout;
    public final ViewPager viewPager;
    // runtime
    private long dirtyFlags = -1;

    public StoryDetailParentBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        // Slot 0 is the root view passed in, and it must be a FrameLayout. Its layout tag is
        // cleared after mapping.
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.viewPager = (ViewPager) bindings[1];
        setRootTag(root);
        // runtime
        invalidateAll();
    }

    public static StoryDetailParentBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view without this exact tag, including one with no tag, causes a RuntimeException
        // naming the tag it had.
        if ("layout/fragment_story_detail_parent_0".equals(view.getTag())) {
            return new StoryDetailParentBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    // executes pending bindings: clears the dirty flags
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing in one locked block keeps a concurrent invalidateAll() from being
        // lost.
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
        // Any nonzero value, from the -1 start or the 0x1 set by invalidateAll(), reports true.
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
}
