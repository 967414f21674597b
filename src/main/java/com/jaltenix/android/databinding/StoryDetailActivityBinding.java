/*
 * Binds the story detail layout, an outer RelativeLayout around a FrameLayout with id frame.
 * mapBindings fills two slots; the constructor keeps slot 1 as the public frame and slot 0 as the
 * private rootLayout. dirtyFlags tracks pending rebinds the same way as in the other bindings of
 * this package.
 */
package com.jaltenix.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.phdmobi.timescity.R;

public class StoryDetailActivityBinding extends BaseBinding {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The one id gets slot 1; slot 0 is the outer layout.
        sViewsWithIds.put(R.id.frame, 1);
    }
    // views
    public final FrameLayout frame;
    private final RelativeLayout rootLayout;
    private long dirtyFlags = -1;

    public StoryDetailActivityBinding(DataBindingComponent bindingComponent, View view) {
        super(bindingComponent, view, 0);
        // Length 2 is exactly the root plus frame.
        final Object[] bindings = mapBindings(bindingComponent, view, 2, sIncludes, sViewsWithIds);
        this.frame = (FrameLayout) bindings[1];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    public static StoryDetailActivityBinding bind(View view, DataBindingComponent bindingComponent) {
        // A root without this layout's tag, or with no tag at all, throws before the casts.
        if (!"layout/activity_story_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new StoryDetailActivityBinding(bindingComponent, view);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets the only dirty bit; hasPendingBindings reports true until executeBindings
            // resets it.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
}
