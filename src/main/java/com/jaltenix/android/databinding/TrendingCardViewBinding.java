/*
 * Wraps a card layout with a ConstraintLayout root, a CustomCardView, a WhatsHotImageView, a plain
 * overlay View and a title TextView. The static table fills slots 1 to 4, and the constructor maps
 * five slots and casts each into a public field. invalidateAll sets the shared flag word and
 * requests a pass, executeBindings clears it, and hasPendingBindings reports it, all under the
 * instance lock.
 */
package com.jaltenix.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.jaltenix.android.ui.widgets.CustomCardView;
import com.jaltenix.android.ui.widgets.WhatsHotImageView;

/**
 * A Data Binding Holder
 */
public class TrendingCardViewBinding extends BaseBinding {

    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;
    private long dirtyFlags = -1L;
    public final View colorfulTransparentBg;
    public final CustomCardView customCardView;
    public final ConstraintLayout root;
    public final WhatsHotImageView ivStoryImage;
    public final TextView tvStoryTitle;

    static {
        includes = null;
        viewsWithIds = new SparseIntArray();
        // The card is slot 1 and the image is slot 2; the constructor reads them back at those
        // indexes.
        viewsWithIds.put(com.phdmobi.timescity.R.id.customCardView, 1);
        viewsWithIds.put(com.phdmobi.timescity.R.id.iv_story_image, 2);
        viewsWithIds.put(com.phdmobi.timescity.R.id.colorful_transparent_bg, 3);
        viewsWithIds.put(com.phdmobi.timescity.R.id.tv_story_title, 4);
    }

    public TrendingCardViewBinding(DataBindingComponent bindingComponent, View v) {
        super(bindingComponent, v, 0);
        // Five slots, root included, so the highest valid index is 4.
        Object[] views = mapBindings(bindingComponent, v, 5, includes, viewsWithIds);
        // Cast to plain View, so the view at colorful_transparent_bg may be any widget type.
        this.colorfulTransparentBg = (View) views[3];
        // The view at customCardView must be a CustomCardView, or construction throws a
        // ClassCastException.
        this.customCardView = (CustomCardView) views[1];
        this.root = (ConstraintLayout) views[0];
        this.root.setTag(null);
        this.ivStoryImage = (WhatsHotImageView) views[2];
        this.tvStoryTitle = (TextView) views[4];
        setRootTag(v);
        // Called last so the requested pass sees every field already assigned.
        invalidateAll();
    }

    public static TrendingCardViewBinding bind(View view, DataBindingComponent bindingComponent) {
        Object tag = view.getTag();
        // Rejects any view whose tag does not equal this layout's tag string, including a null
        // tag.
        if (!"layout/trending_card_view_0".equals(tag)) {
            throw new RuntimeException("view tag isn't correct on view:" + tag);
        }
        return new TrendingCardViewBinding(bindingComponent, view);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Both the read and the reset happen under the lock that guards every write.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // the layout binds no expressions, so only the flags are cleared
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites the initial all-ones value with 1.
            this.dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Goes from true to false only when a binding pass clears the flag.
            return this.dirtyFlags != 0;
        }
    }
}
