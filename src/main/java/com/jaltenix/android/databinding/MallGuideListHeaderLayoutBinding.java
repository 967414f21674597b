/*
 * Wraps the mall-guide list header layout: a spotlight card with a story image, title and featured
 * label, followed by a latest-videos key text and an endless recycler list. The constructor casts
 * the seven mapped views into final fields, clears the root's layout tag, stores the binding on
 * the root with setRootTag, and requests a first rebind. No variables are bound. The shared dirty
 * flag, synchronized on this, tells hasPendingBindings whether executeBindings still has to run.
 */
package com.jaltenix.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.phdmobi.timescity.R;
import com.jaltenix.android.ui.widgets.EndlessRecyclerView;
import com.jaltenix.android.ui.widgets.WhatsHotImageView;

public class MallGuideListHeaderLayoutBinding extends BaseBinding {

    private static final IncludedLayouts sIncludes = null;
    /**
     * The ids take slots 1 to 6, and the root LinearLayout takes slot 0, which gives the count of
     * 7 passed to mapBindings.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.spot_light_container_mall_map, 1);
        sViewsWithIds.put(R.id.iv_story_image, 2);
        sViewsWithIds.put(R.id.featured, 3);
        sViewsWithIds.put(R.id.tv_story_title, 4);
        sViewsWithIds.put(R.id.tv_latest_videos_key, 5);
        sViewsWithIds.put(R.id.rv_latest_videos_list, 6);
    }

    public final TextView featuredText;
    public final WhatsHotImageView storyImage;
    public final LinearLayout rootLayout;
    public final EndlessRecyclerView latestVideosList;
    public final ConstraintLayout spotLightContainer;
    public final TextView latestVideosKeyText;
    public final TextView storyTitleText;
    private long mDirtyFlags = -1;

    public MallGuideListHeaderLayoutBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.featuredText = (TextView) bindings[3];
        this.storyImage = (WhatsHotImageView) bindings[2];
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the root's layout-name tag once mapping is done. bind() above checks that tag
        // before it builds an instance.
        this.rootLayout.setTag(null);
        this.latestVideosList = (EndlessRecyclerView) bindings[6];
        this.spotLightContainer = (ConstraintLayout) bindings[1];
        this.latestVideosKeyText = (TextView) bindings[5];
        this.storyTitleText = (TextView) bindings[4];
        setRootTag(root);
        // Called last so every final field is already set before a rebind is requested.
        invalidateAll();
    }

    public static MallGuideListHeaderLayoutBinding bind(View view, DataBindingComponent bindingComponent) {
        if ("layout/custom_mall_guide_list_header_layout_0".equals(view.getTag())) {
            return new MallGuideListHeaderLayoutBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // There are no view updates to apply, so running the bindings amounts to taking and
            // resetting the flag under the lock.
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
            // Returns true for the initial -1 or the 1 set by invalidateAll, and false once
            // executeBindings has reset the flag to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
}
