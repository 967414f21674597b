/*
 * Resolves the views of a video-list header: a pager container with a ViewPager, gradient and
 * dummy views, a page indicator, a label and an EndlessRecyclerView. There are no includes or data
 * variables. The constructor fills the fields from eight binding slots and then invalidates, so
 * the dirty flag only says whether a pass is owed. Pager and list contents are not set here; the
 * fields only hand the views to callers.
 */
package com.jaltenix.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.phdmobi.timescity.R;
import com.viewpagerindicator.CirclePageIndicator;
import com.jaltenix.android.ui.widgets.EndlessRecyclerView;

public class CustomVideoListHeaderLayoutBinding extends BaseBinding  {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 1 to 7 come from this table, in the order the IDs are put; slot 0 is always the root.
     */
    private static final SparseIntArray sViewsWithIds;
    public final View dummyView;
    public final View gradientView;
    public final CirclePageIndicator pageIndicator;
    public final LinearLayout rootLayout;
    public final RelativeLayout viewPagerContainer;
    public final EndlessRecyclerView latestVideosList;
    public final TextView latestVideosKeyText;
    public final ViewPager thingsToDoPager;
    /**
     * -1 at construction, then 1 after the constructor's invalidateAll; zero means no pass is
     * pending.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_view_pager, 1);
        sViewsWithIds.put(R.id.viewPager_thingstodo, 2);
        sViewsWithIds.put(R.id.gradient, 3);
        sViewsWithIds.put(R.id.dummy_view, 4);
        sViewsWithIds.put(R.id.indicator, 5);
        sViewsWithIds.put(R.id.tv_latest_videos_key, 6);
        sViewsWithIds.put(R.id.rv_latest_videos_list, 7);
    }

    public CustomVideoListHeaderLayoutBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Eight slots: the root plus seven ID-mapped views, so the count is the highest slot (7)
        // plus one.
        Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.dummyView = ((View) bindings[4]);
        this.gradientView = ((View) bindings[3]);
        this.pageIndicator = ((CirclePageIndicator) bindings[5]);
        this.rootLayout = ((LinearLayout) bindings[0]);
        // The root's layout marker tag is removed here, so calling bind on the same view again
        // throws.
        this.rootLayout.setTag(null);
        this.viewPagerContainer = ((RelativeLayout) bindings[1]);
        this.latestVideosList = ((EndlessRecyclerView) bindings[7]);
        this.latestVideosKeyText = ((TextView) bindings[6]);
        this.thingsToDoPager = ((ViewPager) bindings[2]);
        setRootTag(root);
        // invalidateAll is called only after all eight fields are set, so the requested pass never
        // sees an unassigned field.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            // A pass has nothing to apply; it only resets the flag so hasPendingBindings turns
            // false.
            this.mDirtyFlags = 0;
        }
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        // Scheduling happens after the lock is released.
        requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public static CustomVideoListHeaderLayoutBinding bind(View view, DataBindingComponent bindingComponent) {
        // The view must carry exactly this tag; otherwise RuntimeException is thrown with the tag
        // found, which may be null.
        if (!"layout/custom_video_list_header_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CustomVideoListHeaderLayoutBinding(bindingComponent, view);
    }
}
