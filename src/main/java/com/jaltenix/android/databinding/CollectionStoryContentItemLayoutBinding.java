/*
 * Gives typed access to a card, a title, an author, a love button and a summary view in one
 * inflated layout. The class-wide viewIdMap assigns each id a slot from 1 to 5, and mapBindings
 * collects the views into a six-entry array with the root at 0. Each final field is cast from its
 * slot. The binding carries no variables, so a rebind only clears dirtyFlags.
 */
package com.jaltenix.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.phdmobi.timescity.R;

public class CollectionStoryContentItemLayoutBinding extends BaseBinding {

    private static final IncludedLayouts includedLayouts = null;

    private static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(R.id.card, 1);
        viewIdMap.put(R.id.tv_title, 2);
        viewIdMap.put(R.id.tv_author, 3);
        viewIdMap.put(R.id.iv_content_love, 4);
        viewIdMap.put(R.id.tv_summary, 5);
    }




    public final android.widget.LinearLayout cardLayout;

    /**
     * Typed as the library LikeButton rather than the CustomLikeButton the other bindings use; the
     * view at slot 4 must be of this class or the cast fails.
     */
    public final com.like.LikeButton loveButton;

    public final android.widget.RelativeLayout rootLayout;

    public final android.widget.TextView authorText;

    public final com.jaltenix.android.ui.widgets.HtmlJsonView summaryView;

    public final android.widget.TextView titleText;
    private long dirtyFlags = -1L;

    public CollectionStoryContentItemLayoutBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Six entries: the highest slot, 5, plus the root.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, includedLayouts, viewIdMap);
        this.cardLayout = (android.widget.LinearLayout) bindings[1];
        this.loveButton = (com.like.LikeButton) bindings[4];
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.authorText = (android.widget.TextView) bindings[3];
        this.summaryView = (com.jaltenix.android.ui.widgets.HtmlJsonView) bindings[5];
        this.titleText = (android.widget.TextView) bindings[2];
        setRootTag(root);
        // Called after every field is assigned, so the rebind it schedules never finds an unset
        // field.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from the -1 set at creation and from the 1 set by invalidateAll; false only
            // after executeBindings has cleared the flags.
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

    public static CollectionStoryContentItemLayoutBinding bind(View view, DataBindingComponent bindingComponent) {
        // A null tag or one from another layout leads to the exception; no binding is created.
        if (!"layout/collection_story_content_item_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CollectionStoryContentItemLayoutBinding(bindingComponent, view);
    }

}
