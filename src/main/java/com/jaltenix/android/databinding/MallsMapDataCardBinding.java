/*
 * Binds the views of the malls_map_data_card layout into typed fields once at construction; unlike
 * the malls data card it has no colorful_transparent_bg view, so its id table and slot count are
 * one smaller.
 */
package com.jaltenix.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.phdmobi.timescity.R;
import com.jaltenix.android.ui.widgets.CustomLikeButton;
import com.jaltenix.android.ui.widgets.WhatsHotImageView;

public class MallsMapDataCardBinding extends BaseBinding  {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The six ids take slots 1 to 6 after the root's slot 0, matching the 7 passed to
        // mapBindings.
        sViewsWithIds.put(R.id.list_item_container, 1);
        sViewsWithIds.put(R.id.iv_mall_img, 2);
        sViewsWithIds.put(R.id.iv_mall_view_more_list_bookmark, 3);
        sViewsWithIds.put(R.id.tv_mall_name, 4);
        sViewsWithIds.put(R.id.iv_location_icon_mall, 5);
        sViewsWithIds.put(R.id.tv_mall_location, 6);
    }
    // views
    public final LinearLayout rootLayout;
    public final ImageView locationIcon;
    public final WhatsHotImageView mallImage;
    public final CustomLikeButton bookmarkButton;
    public final CardView cardView;
    public final TextView locationText;
    public final TextView nameText;
    private long mDirtyFlags = -1L;

    public MallsMapDataCardBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Builds the slot array once; each cast below depends on the slot number given to that id
        // in the static table, so the two must change together.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        // The root is slot 0; its layout tag is cleared after mapping, ahead of setRootTag
        // attaching this binding to the root.
        this.rootLayout.setTag(null);
        this.locationIcon = (ImageView) bindings[5];
        this.mallImage = (WhatsHotImageView) bindings[2];
        this.bookmarkButton = (CustomLikeButton) bindings[3];
        this.cardView = (CardView) bindings[1];
        this.locationText = (TextView) bindings[6];
        this.nameText = (TextView) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    public static MallsMapDataCardBinding bind(View root, DataBindingComponent bindingComponent) {
        if (!"layout/malls_map_data_card_0".equals(root.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + root.getTag());
        }
        return new MallsMapDataCardBinding(bindingComponent, root);
    }

    @Override protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Zeroing here is what turns hasPendingBindings false after the scheduled pass; no
            // views are updated.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
