/*
 * Binds the new_tags_hotels_n_getaways views into typed fields once at construction, mirroring the
 * activities and fitness tags binding with its own ids and layout tag.
 */
package com.jaltenix.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.phdmobi.timescity.R;

public class NewTagsHotelsNGetawaysBinding extends BaseBinding  {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the root, so the three ids fill slots 1 to 3 of the 4-slot array.
        sViewsWithIds.put(R.id.new_tags_for_hotels_n_getaways, 1);
        sViewsWithIds.put(R.id.ll_hotels_n_getaways_catagories, 2);
        sViewsWithIds.put(R.id.tv_hotels_n_getaways_catagories, 3);
    }
    // views
    public final RelativeLayout rootLayout;
    public final LinearLayout categoriesContainer;
    public final LinearLayout tagsContainer;
    public final TextView categoriesText;
    private long mDirtyFlags = -1L;

    public NewTagsHotelsNGetawaysBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.rootLayout = (RelativeLayout) bindings[0];
        // Slot 0 is the root; its layout tag is cleared once mapping is done, ahead of setRootTag.
        this.rootLayout.setTag(null);
        this.categoriesContainer = (LinearLayout) bindings[2];
        // Slot 1, the new_tags_for_hotels_n_getaways view, becomes tagsContainer; slot 2 becomes
        // categoriesContainer.
        this.tagsContainer = (LinearLayout) bindings[1];
        this.categoriesText = (TextView) bindings[3];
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
    public static NewTagsHotelsNGetawaysBinding bind(View root, DataBindingComponent bindingComponent) {
        // Only this exact layout tag is accepted; a missing or foreign tag throws.
        if (!"layout/new_tags_hotels_n_getaways_0".equals(root.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + root.getTag());
        }
        return new NewTagsHotelsNGetawaysBinding(bindingComponent, root);
    }

    @Override protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Swaps the flags for zero under the lock, which is all this pass does;
            // hasPendingBindings then reports false.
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
