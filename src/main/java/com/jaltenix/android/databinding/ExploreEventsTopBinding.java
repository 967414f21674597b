/*
 * Gives typed access to the top section of the explore-events screen: a title text and two
 * containers, each holding a text, for a day popup and a genres choice. The constructor casts the
 * six slots that mapBindings builds from the root and the five listed ids, and the rest of the
 * class only tracks one dirty-flag word.
 */
package com.jaltenix.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.phdmobi.timescity.R;

public class ExploreEventsTopBinding extends BaseBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot 0 is kept for the root, so the ids here take slots 1 to 5.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    private long mDirtyFlags = -1L;
    public final LinearLayout llEventDayPopup;
    public final LinearLayout llGenresType;
    public final LinearLayout rootLayout;
    public final TextView tvEventDayPopup;
    public final TextView tvEventTitle;
    public final TextView tvGenresType;

    static {
        sViewsWithIds.put(R.id.tv_event_title, 1);
        sViewsWithIds.put(R.id.ll_event_day_popup, 2);
        sViewsWithIds.put(R.id.tv_event_day_popup, 3);
        sViewsWithIds.put(R.id.ll_genres_type, 4);
        sViewsWithIds.put(R.id.tv_genres_type, 5);
    }

    public ExploreEventsTopBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        // Drops the layout tag once the root has been located, so a later bind() on the same view
        // throws.
        this.rootLayout.setTag(null);
        this.llEventDayPopup = (LinearLayout) bindings[2];
        this.llGenresType = (LinearLayout) bindings[4];
        this.tvEventDayPopup = (TextView) bindings[3];
        this.tvEventTitle = (TextView) bindings[1];
        this.tvGenresType = (TextView) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    public static ExploreEventsTopBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects any view not tagged with this exact layout string, null tags included.
        if (!"layout/explore_events_top_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ExploreEventsTopBinding(bindingComponent, view);
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Copying and zeroing happen under the same lock that invalidateAll uses, so no
            // invalidation is lost between the two.
            long dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

}
