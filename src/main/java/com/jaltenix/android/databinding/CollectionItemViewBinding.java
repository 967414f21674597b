/*
 * Wraps one inflated layout that holds a card, a cover image and a place name text under a
 * relative-layout root. Ids map to slots 1 to 3, mapBindings fills a four-entry array with the
 * root at 0, and the constructor casts each slot into a final field. invalidateAll and
 * executeBindings only set and clear dirtyFlags, and no data is pushed to the views.
 */
package com.jaltenix.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.phdmobi.timescity.R;

public class CollectionItemViewBinding extends BaseBinding {

    private static final IncludedLayouts includedLayouts = null;

    private static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(R.id.cover, 1);
        viewIdMap.put(R.id.iv_cover, 2);
        viewIdMap.put(R.id.tv_place_name, 3);
    }


    /**
     * Filled from slot 1, the cover entry, while coverImage comes from slot 2, the iv_cover entry.
     */
    public final android.support.v7.widget.CardView coverCard;

    public final android.widget.RelativeLayout rootLayout;

    public final com.jaltenix.android.ui.widgets.WhatsHotImageView coverImage;

    public final android.widget.TextView placeNameText;
    private long dirtyFlags = -1L;

    public CollectionItemViewBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, includedLayouts, viewIdMap);
        this.coverCard = (android.support.v7.widget.CardView) bindings[1];
        // Cast to RelativeLayout, so the layout's root element must be one or construction throws.
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.coverImage = (com.jaltenix.android.ui.widgets.WhatsHotImageView) bindings[2];
        this.placeNameText = (android.widget.TextView) bindings[3];
        setRootTag(root);
        // Schedules the first rebind; until it runs, hasPendingBindings returns true.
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
            // Only the reset to zero has an effect; the views keep whatever the caller set on
            // them.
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

    public static CollectionItemViewBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects a view from another layout before its slots are cast to this layout's types.
        if (!"layout/collection_item_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CollectionItemViewBinding(bindingComponent, view);
    }

}
