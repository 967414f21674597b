/*
 * Exposes the story detail layout's FrameLayout root, its EndlessRecyclerView, a toolbar
 * RelativeLayout and that toolbar's back, bookmark and share buttons as typed final fields. bind()
 * requires the root tag "layout/fragment_story_detail_0". The constructor casts the six slots that
 * mapBindings() fills and ends with invalidateAll(). From then on, invalidateAll(),
 * executeBindings() and hasPendingBindings() share one dirtyFlags word under the instance lock.
 */
package com.jaltenix.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.phdmobi.timescity.R;
import com.jaltenix.android.ui.widgets.CustomLikeButton;
import com.jaltenix.android.ui.widgets.EndlessRecyclerView;

public class StoryDetailBinding extends BaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes =
            null;
    /**
     * Five ids take slots 1 to 5 and the root takes slot 0, which is why mapBindings() is asked
     * for 6.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rv_custom_story, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.iv_back, 3);
        sViewsWithIds.put(R.id.iv_bookmark, 4);
        sViewsWithIds.put(R.id.iv_share, 5);
    }
    public final ImageView backButton;
    /**
     * The view with id iv_bookmark must be a CustomLikeButton, or the cast in the constructor
     * throws.
     */
    public final CustomLikeButton bookmarkButton;
    public final ImageView shareButton;
    public final FrameLayout rootLayout;
    public final EndlessRecyclerView storyList;
    public final RelativeLayout toolbar;
    // runtime
    private long dirtyFlags = -1;

    public StoryDetailBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.backButton = (ImageView) bindings[3];
        this.bookmarkButton = (CustomLikeButton) bindings[4];
        this.shareButton = (ImageView) bindings[5];
        // The root view in slot 0 must be a FrameLayout, and its layout tag is cleared after
        // mapping.
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.storyList = (EndlessRecyclerView) bindings[1];
        this.toolbar = (RelativeLayout) bindings[2];
        setRootTag(root);
        // runtime
        invalidateAll();
    }

    public static StoryDetailBinding bind(View view, DataBindingComponent bindingComponent) {
        // equals() runs on the literal, so a tagless view is rejected by the RuntimeException
        // below, whose message then shows "null".
        if ("layout/fragment_story_detail_0".equals(view.getTag())) {
            return new StoryDetailBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    // executes pending bindings: clears the dirty flags
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The copy and reset share one lock with invalidateAll() and hasPendingBindings(), so a later invalidateAll() is not lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
    // marks all bindings dirty and requests a rebind
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value marks pending work, and only executeBindings() sets the flags
                // back to 0.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    // reports whether bindings are pending
    @Override
    public boolean hasPendingBindings() {
        // Returns true from the end of the constructor until executeBindings() first runs.
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
}
