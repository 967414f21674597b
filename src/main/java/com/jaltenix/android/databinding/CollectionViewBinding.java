/*
 * Gives typed access to an author block with image and name, a story title, a list, a tag text, a
 * share count, and share and bookmark buttons in one inflated layout. The ten ids in viewIdMap
 * take slots 1 to 10; mapBindings returns an eleven-entry array with the root at 0, and the
 * constructor casts each slot. The binding carries no variables, so invalidateAll and
 * executeBindings only set and clear dirtyFlags under the instance lock.
 */
package com.jaltenix.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.phdmobi.timescity.R;
import com.jaltenix.android.ui.widgets.CustomLikeButton;

public class CollectionViewBinding extends BaseBinding {

    private static final IncludedLayouts includedLayouts = null;

    private static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(R.id.ll_author_info, 1);
        viewIdMap.put(R.id.story_author_img, 2);
        viewIdMap.put(R.id.story_author_name, 3);
        // story_author at slot 4 and story_author_name at slot 3 are separate views, read into
        // authorText and authorNameText respectively.
        viewIdMap.put(R.id.story_author, 4);
        viewIdMap.put(R.id.tv_story_title, 5);
        viewIdMap.put(R.id.rv_collection_view, 6);
        viewIdMap.put(R.id.tv_tag, 7);
        viewIdMap.put(R.id.story_share_count, 8);
        viewIdMap.put(R.id.fb_share, 9);
        viewIdMap.put(R.id.iv_bookmark, 10);
    }


    public final android.widget.ImageView shareButton;

    public final android.widget.LinearLayout rootLayout;

    public final CustomLikeButton bookmarkButton;

    public final android.widget.LinearLayout authorInfoLayout;

    public final android.support.v7.widget.RecyclerView collectionRecycler;

    public final android.widget.TextView authorText;

    public final de.hdodenhof.circleimageview.CircleImageView authorImage;

    public final android.widget.TextView authorNameText;

    public final android.widget.TextView shareCountText;

    public final android.widget.TextView titleText;

    public final android.widget.TextView tagText;
    private long dirtyFlags = -1L;

    public CollectionViewBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Eleven entries, one per mapped slot plus the root.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, includedLayouts, viewIdMap);
        this.shareButton = (android.widget.ImageView) bindings[9];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.bookmarkButton = (com.jaltenix.android.ui.widgets.CustomLikeButton) bindings[10];
        this.authorInfoLayout = (android.widget.LinearLayout) bindings[1];
        // The list view only has its reference stored here; nothing in this class sets its adapter
        // or layout manager.
        this.collectionRecycler = (android.support.v7.widget.RecyclerView) bindings[6];
        this.authorText = (android.widget.TextView) bindings[4];
        // The view at slot 2 must be a CircleImageView or construction fails with
        // ClassCastException.
        this.authorImage = (de.hdodenhof.circleimageview.CircleImageView) bindings[2];
        this.authorNameText = (android.widget.TextView) bindings[3];
        this.shareCountText = (android.widget.TextView) bindings[8];
        this.titleText = (android.widget.TextView) bindings[5];
        this.tagText = (android.widget.TextView) bindings[7];
        setRootTag(root);
        // Leaves the binding pending until the scheduled rebind runs executeBindings.
        invalidateAll();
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

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.dirtyFlags;
            // Only the reset matters; afterwards hasPendingBindings reports false until
            // invalidateAll runs again.
            this.dirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    public static CollectionViewBinding bind(View view, DataBindingComponent bindingComponent) {
        // A null tag compares unequal here, so it throws the same RuntimeException as a wrong tag.
        if (!"layout/collection_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CollectionViewBinding(bindingComponent, view);
    }

}
