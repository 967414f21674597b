/*
 * Binds the shopping header layout, exposing an explore label, an EndlessRecyclerView of
 * sub-entities, a hint row with an icon, and the new-tags and category rows. bind checks the root
 * view's tag, and the constructor has mapBindings fill eight slots, then casts each one into a
 * final field. The dirty-flag word, guarded by the instance lock, starts at 1 after construction
 * and returns to 0 when executeBindings runs. hasPendingBindings reads that word. invalidateAll
 * sets it and requests a rebind.
 */
package com.jaltenix.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.phdmobi.timescity.R;
import com.jaltenix.android.ui.widgets.EndlessRecyclerView;

public class ShoppingHeaderLayoutBinding extends BaseBinding {
    private static final IncludedLayouts sIncludes = null;
    /**
     * For example, R.id.rv_sub_entities maps to slot 2, which is cast to EndlessRecyclerView.
     * R.id.hint_text maps to slot 3 and is cast to LinearLayout.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final TextView exploreText;
    public final LinearLayout hintText;
    public final ImageView icon;
    public final LinearLayout llShoppingCatagories;
    /**
     * Replaced by 1 when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    public final LinearLayout newTagsForShopping;
    public final RelativeLayout rootLayout;
    public final EndlessRecyclerView rvSubEntities;
    public final TextView tvShoppingCatagories;

    static {
        sViewsWithIds.put(R.id.explore_text, 1);
        sViewsWithIds.put(R.id.rv_sub_entities, 2);
        sViewsWithIds.put(R.id.hint_text, 3);
        sViewsWithIds.put(R.id.icon, 4);
        sViewsWithIds.put(R.id.new_tags_for_shopping, 5);
        sViewsWithIds.put(R.id.ll_shopping_catagories, 6);
        sViewsWithIds.put(R.id.tv_shopping_catagories, 7);
    }

    public ShoppingHeaderLayoutBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The length is 8: slot 0 for the root plus the seven ids in the table. Adding a view id
        // means raising this length and adding a cast.
        Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.rootLayout = (RelativeLayout) bindings[0];
        // Done after mapBindings, which reads the tag to find the root.
        this.rootLayout.setTag(null);
        this.exploreText = (TextView) bindings[1];
        this.hintText = (LinearLayout) bindings[3];
        this.icon = (ImageView) bindings[4];
        this.llShoppingCatagories = (LinearLayout) bindings[6];
        this.newTagsForShopping = (LinearLayout) bindings[5];
        // The cast fails with ClassCastException if the view at R.id.rv_sub_entities is not an
        // EndlessRecyclerView.
        this.rvSubEntities = (EndlessRecyclerView) bindings[2];
        this.tvShoppingCatagories = (TextView) bindings[7];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            // Resets the flags under the lock, so hasPendingBindings returns false afterwards.
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting the flags under the lock and then calling requestRebind outside it means the
            // rebind request does not hold this lock.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public static ShoppingHeaderLayoutBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only this exact tag passes. Any other tag, or null, reaches the RuntimeException.
        if ("layout/shopping_header_layout_0".equals(view.getTag())) {
            return new ShoppingHeaderLayoutBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
