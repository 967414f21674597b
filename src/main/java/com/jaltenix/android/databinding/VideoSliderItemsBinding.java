/*
 * Exposes the id-bearing views of the layout tagged "layout/video_slider_items_0" as final fields:
 * an ImageView, a WhatsHotImageView, three TextViews and the LinearLayout root. Construction maps
 * the views into a six-entry array, assigns each field from its slot and ends with invalidateAll,
 * so the binding starts with a rebind pending. mDirtyFlags is the only mutable state, and every
 * read and write of it happens inside synchronized(this).
 */
package com.jaltenix.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.phdmobi.timescity.R;
import com.jaltenix.android.ui.widgets.WhatsHotImageView;

public class VideoSliderItemsBinding extends BaseBinding {

    public final ImageView ivWebseriesViewPager;

    /**
     * Starts at -1, with all bits set, so hasPendingBindings is already true before invalidateAll
     * runs; any nonzero value counts as pending.
     */
    private long mDirtyFlags = -1L;
    public final LinearLayout root;

    public final WhatsHotImageView playIcon;
    public final TextView tvSpotLightTitle;
    public final TextView tvVideoPublishDate;
    public final TextView tvWebSeriesName;

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_webseries_view_pager, 1);
        sViewsWithIds.put(R.id.play_icon, 2);
        sViewsWithIds.put(R.id.tv_web_series_name, 3);
        sViewsWithIds.put(R.id.tv_spot_light_title, 4);
        sViewsWithIds.put(R.id.tv_video_publish_date, 5);
    }

    public VideoSliderItemsBinding(final DataBindingComponent bindingComponent, final View root) {
        super(bindingComponent,root,0);
        // The argument 6 covers root slot 0 plus slots 1 to 5 registered in the static block.
        final Object[] bindings = mapBindings(bindingComponent,root,6,sIncludes,sViewsWithIds);
        this.ivWebseriesViewPager = (ImageView) bindings[1];
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        this.playIcon = (WhatsHotImageView) bindings[2];
        this.tvSpotLightTitle = (TextView) bindings[4];
        this.tvVideoPublishDate = (TextView) bindings[5];
        this.tvWebSeriesName = (TextView) bindings[3];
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
    public static VideoSliderItemsBinding bind(final View view, final DataBindingComponent bindingComponent) {
        // A null tag also fails this check, because equals(null) is false, and the exception
        // message then reads "null".
        if (!"layout/video_slider_items_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new VideoSliderItemsBinding(bindingComponent,view);
    }
}
