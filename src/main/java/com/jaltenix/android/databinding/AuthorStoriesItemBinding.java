/*
 * Wraps a story list item layout: one image, three text views and a public root, all located once
 * by mapBindings when the binding is constructed. bind gates construction on the root's layout
 * tag. The lock-guarded dirtyFlags links invalidateAll, executeBindings and hasPendingBindings.
 */
package com.jaltenix.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.phdmobi.timescity.R;
import com.jaltenix.android.ui.widgets.WhatsHotImageView;

public class AuthorStoriesItemBinding extends BaseBinding {
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final WhatsHotImageView storyImage;
    public final TextView storyPublishTime;
    public final TextView storyTitle;
    public final TextView tag;
    private long dirtyFlags;
    /**
     * Public, unlike the private roots of some sibling bindings, so callers can reach the item's
     * root view directly.
     */
    public final LinearLayout rootLayout;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_story_image, 1);
        sViewsWithIds.put(R.id.tv_tag, 2);
        sViewsWithIds.put(R.id.tv_story_title, 3);
        sViewsWithIds.put(R.id.tv_story_publish_time, 4);
    }

    public AuthorStoriesItemBinding(DataBindingComponent bindingComponent, View view) {
        super(bindingComponent, view, 0);
        this.dirtyFlags = -1;
        // Five slots: 0 for the root, and 1 to 4 for the image, tag, title and publish time, in
        // the order of the static block.
        Object[] bindings = mapBindings(bindingComponent, view, 5, sIncludes, sViewsWithIds);
        this.storyImage = (WhatsHotImageView) bindings[1];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.storyPublishTime = (TextView) bindings[4];
        this.storyTitle = (TextView) bindings[3];
        this.tag = (TextView) bindings[2];
        setRootTag(view);
        invalidateAll();
    }

    /**
     * Fails fast with a RuntimeException when the tag differs from the layout marker, so a view
     * from another layout is never cast into these fields.
     */
    public static AuthorStoriesItemBinding bind(View view, DataBindingComponent bindingComponent) {
        if ("layout/author_stories_item_layout_0".equals(view.getTag())) {
            return new AuthorStoriesItemBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    protected void executeBindings() {
        // Resets the flag to 0 under the lock; nothing is copied into the views.
        synchronized (this) {
            long dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        // Sets 1 under the lock and only then requests the rebind, so a concurrent
        // hasPendingBindings sees the binding as pending.
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }
}
