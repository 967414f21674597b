/*
 * Exposes the root and the five id-bearing views of the event card layout as typed fields, filled
 * once in the constructor from the slot array that mapBindings builds with the static id table.
 * Binding state is a single dirty-flag word: invalidateAll sets it to 0x1 and schedules a rebind,
 * executeBindings resets it to 0, and hasPendingBindings reports whether it is non-zero.
 */
package com.jaltenix.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.phdmobi.timescity.R;
import com.jaltenix.android.ui.widgets.CustomCardView;

import de.hdodenhof.circleimageview.CircleImageView;

public class EventCardViewBinding extends BaseBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public final View colorfulTransparentBg;
    public final CustomCardView customCardView;
    private long mDirtyFlags = -1L;
    public final RelativeLayout rootLayout;
    public final CircleImageView ivStoryImage;
    public final TextView number;
    public final TextView tvStoryTitle;

    static {
        sViewsWithIds.put(R.id.customCardView, 1);
        sViewsWithIds.put(R.id.colorful_transparent_bg, 2);
        sViewsWithIds.put(R.id.iv_story_image, 3);
        sViewsWithIds.put(R.id.number, 4);
        sViewsWithIds.put(R.id.tv_story_title, 5);
    }

    public EventCardViewBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Six slots: the root at 0 and the five mapped ids at 1 to 5; a slot whose view type
        // differs from its cast throws ClassCastException here.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.colorfulTransparentBg = (View) bindings[2];
        this.customCardView = (CustomCardView) bindings[1];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.ivStoryImage = (CircleImageView) bindings[3];
        this.number = (TextView) bindings[4];
        this.tvStoryTitle = (TextView) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    public static EventCardViewBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a view whose tag equals this exact string is accepted; a null or different tag
        // throws RuntimeException with the tag in the message.
        if (!"layout/event_card_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new EventCardViewBinding(bindingComponent, view);
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Called after the lock is released, by which point the flag is already set for the
        // scheduled pass to clear.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

}
