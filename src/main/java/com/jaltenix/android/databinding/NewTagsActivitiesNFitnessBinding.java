/*
 * Binds the new_tags_activities_n_fitness views into typed fields once at construction, with a
 * tag-checked bind() and a dirty flag that one scheduled pass clears.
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

public class NewTagsActivitiesNFitnessBinding extends BaseBinding  {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Three ids take slots 1 to 3, slot 0 being the root, hence the array size 4.
        sViewsWithIds.put(R.id.new_tags_for_activities_n_fitness, 1);
        sViewsWithIds.put(R.id.ll_activities_n_fitness_catagories, 2);
        sViewsWithIds.put(R.id.tv_activities_n_fitness_catagories, 3);
    }
    // views
    public final RelativeLayout rootLayout;
    public final LinearLayout categoriesContainer;
    public final LinearLayout tagsContainer;
    public final TextView categoriesText;
    /**
     * Starts with all bits set; the constructor's invalidateAll replaces that with 0x1, so the
     * binding is pending until its first pass.
     */
    private long mDirtyFlags = -1L;

    public NewTagsActivitiesNFitnessBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.rootLayout = (RelativeLayout) bindings[0];
        // The RelativeLayout root's layout tag is cleared after mapBindings has read it.
        this.rootLayout.setTag(null);
        this.categoriesContainer = (LinearLayout) bindings[2];
        // tagsContainer is slot 1 and categoriesContainer slot 2; the casts follow the table's
        // slot numbers, not the field order.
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
    public static NewTagsActivitiesNFitnessBinding bind(View root, DataBindingComponent bindingComponent) {
        // Any other tag, or none, throws a RuntimeException that prints the tag found.
        if (!"layout/new_tags_activities_n_fitness_0".equals(root.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + root.getTag());
        }
        return new NewTagsActivitiesNFitnessBinding(bindingComponent, root);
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
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
