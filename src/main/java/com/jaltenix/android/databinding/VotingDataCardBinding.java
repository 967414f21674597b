/*
 * Maps the layout tagged "layout/voting_data_card_0" into fields: a RelativeLayout root, two
 * TextViews and a RecyclerView. Construction fills a four-slot array from the root view, casts
 * slots 0 to 3 into the fields, and calls invalidateAll last, so every field is assigned before a
 * rebind is requested. Pending state lives in mDirtyFlags and is touched only inside
 * synchronized(this).
 */
package com.jaltenix.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.phdmobi.timescity.R;

public class VotingDataCardBinding extends BaseBinding {

    private long mDirtyFlags = -1L;

    public final RelativeLayout root;

    public final RecyclerView rvVotingOptions;
    public final TextView tvFoodCourtDescription;
    public final TextView tvFoodCourts;

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 1 is tv_food_courts and slot 3 is rv_voting_options. The casts in the constructor
        // rely on these numbers, so changing one here means changing the matching index there.
        sViewsWithIds.put(R.id.tv_food_courts, 1);
        sViewsWithIds.put(R.id.tv_food_court_description, 2);
        sViewsWithIds.put(R.id.rv_voting_options, 3);
    }

    public VotingDataCardBinding(final DataBindingComponent bindingComponent, final View root) {
        super(bindingComponent,root,0);
        final Object[] bindings = mapBindings(bindingComponent,root,4,sIncludes,sViewsWithIds);
        this.root = (RelativeLayout) bindings[0];
        this.root.setTag(null);
        this.rvVotingOptions = (RecyclerView) bindings[3];
        this.tvFoodCourtDescription = (TextView) bindings[2];
        this.tvFoodCourts = (TextView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true both for the initial -1 and for the value 1 set by invalidateAll; only
            // executeBindings brings the flag to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // batch finished
    }
    public static VotingDataCardBinding bind(final View view, final DataBindingComponent bindingComponent) {
        if (!"layout/voting_data_card_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new VotingDataCardBinding(bindingComponent,view);
    }
}
