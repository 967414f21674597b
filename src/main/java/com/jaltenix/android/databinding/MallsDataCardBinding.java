/*
 * Binds the views of the malls_data_card layout into typed fields once at construction, with a
 * tag-checked bind() entry point and a dirty flag that schedules one rebind pass, which only
 * clears the flag.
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

public class MallsDataCardBinding extends BaseBinding  {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 0 goes to the root, so the seven ids take slots 1 to 7 and mapBindings below is
        // asked for 8.
        sViewsWithIds.put(R.id.list_item_container, 1);
        sViewsWithIds.put(R.id.colorful_transparent_bg, 2);
        sViewsWithIds.put(R.id.iv_mall_img, 3);
        sViewsWithIds.put(R.id.iv_mall_list_bookmark, 4);
        sViewsWithIds.put(R.id.tv_mall_name, 5);
        sViewsWithIds.put(R.id.iv_location_icon_mall, 6);
        sViewsWithIds.put(R.id.tv_mall_location, 7);
    }
    // views
    public final View colorfulBackground;
    public final LinearLayout rootLayout;
    public final ImageView locationIcon;
    public final WhatsHotImageView mallImage;
    public final CustomLikeButton bookmarkButton;
    public final CardView cardView;
    public final TextView locationText;
    public final TextView nameText;
    /**
     * -1L sets every bit, marking the binding pending from the start; invalidateAll in the
     * constructor then replaces it with 0x1.
     */
    private long mDirtyFlags = -1L;

    public MallsDataCardBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.colorfulBackground = (View) bindings[2];
        this.rootLayout = (LinearLayout) bindings[0];
        // bindings[0] is the root, the view whose tag bind() checks; the tag is cleared once
        // mapBindings has consumed it, before setRootTag attaches this binding to the root.
        this.rootLayout.setTag(null);
        this.locationIcon = (ImageView) bindings[6];
        this.mallImage = (WhatsHotImageView) bindings[3];
        this.bookmarkButton = (CustomLikeButton) bindings[4];
        this.cardView = (CardView) bindings[1];
        this.locationText = (TextView) bindings[7];
        this.nameText = (TextView) bindings[5];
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
    public static MallsDataCardBinding bind(View root, DataBindingComponent bindingComponent) {
        // Throws for a view inflated from another layout or carrying no tag; for example a view
        // tagged layout/malls_map_data_card_0 is rejected here.
        if (!"layout/malls_data_card_0".equals(root.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + root.getTag());
        }
        return new MallsDataCardBinding(bindingComponent, root);
    }

    @Override protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        // Any non-zero value makes hasPendingBindings true; requestRebind below then schedules the
        // pass that zeroes it.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
