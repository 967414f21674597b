package com.jaltenix.android.databinding;

import android.inflater.d_2;
import android.inflater.g;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import com.phdmobi.timescity.R;

/**
 * Binds the story detail parent layout. A FrameLayout root sits at index 0 and a ViewPager at
 * index 1, so 2 slots are requested.
 */
public class StoryDetailParentBinding extends g {

    private static final g.b_2 sIncludes =
            null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_pager, 1);
    }
    public final FrameLayout rootLayout;
    public final ViewPager viewPager;
    // runtime
    private long dirtyFlags = -1;

    public StoryDetailParentBinding(d_2 holderHost, View root) {
        super(holderHost, root, 0);
        final Object[] bindings = a(holderHost, root, 2, sIncludes, sViewsWithIds);
        this.rootLayout = (FrameLayout) bindings[0];
        // Clears the layout tag that bind() matched on.
        this.rootLayout.setTag(null);
        this.viewPager = (ViewPager) bindings[1];
        a(root);
        // runtime
        d();
    }

    public static StoryDetailParentBinding bind(View view, d_2 holderHost) {
        // A missing or different tag throws instead of returning a binding.
        if ("layout/fragment_story_detail_parent_0".equals(view.getTag())) {
            return new StoryDetailParentBinding(holderHost, view);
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
