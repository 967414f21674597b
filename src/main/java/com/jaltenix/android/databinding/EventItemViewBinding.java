/*
 * Maps the event list item layout, a card with a cover image, tag, title and date-time text, to
 * typed fields. The constructor casts the six slots that mapBindings returns for the root and the
 * five listed ids; after that the class keeps only a dirty-flag word that invalidateAll sets and
 * executeBindings clears.
 */
package com.jaltenix.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.phdmobi.timescity.R;
import com.jaltenix.android.ui.widgets.WhatsHotImageView;

public class EventItemViewBinding extends BaseBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Ids map to slots 1 to 5; slot 0 is the root, which is why the constructor uses six slots.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public final CardView ivCardCover;
    public final WhatsHotImageView ivCover;
    public final RelativeLayout rootLayout;
    private long mDirtyFlags = -1L;
    public final TextView tvDateTime;
    public final TextView tvTag;
    public final TextView tvTitle;

    static {
        sViewsWithIds.put(R.id.iv_card_cover, 1);
        sViewsWithIds.put(R.id.iv_cover, 2);
        sViewsWithIds.put(R.id.tv_tag, 3);
        sViewsWithIds.put(R.id.tv_title, 4);
        sViewsWithIds.put(R.id.tv_date_time, 5);
    }

    public EventItemViewBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.rootLayout = (RelativeLayout) bindings[0];
        // Removes the layout tag that bind() requires, so a second bind() on this view throws.
        this.rootLayout.setTag(null);
        this.ivCardCover = (CardView) bindings[1];
        this.ivCover = (WhatsHotImageView) bindings[2];
        this.tvDateTime = (TextView) bindings[5];
        this.tvTag = (TextView) bindings[3];
        this.tvTitle = (TextView) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    public static EventItemViewBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/event_item_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new EventItemViewBinding(bindingComponent, view);
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The flags are taken and reset in one synchronized step, so hasPendingBindings turns
            // false only once a pass has reset them.
            long dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Requested after the lock is released.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

}
