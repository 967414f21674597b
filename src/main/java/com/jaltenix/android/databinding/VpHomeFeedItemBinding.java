/*
 * Gives typed handles to the thirteen slots of the layout tagged "layout/vp_home_feed_item_0".
 * These include a WhatsHotImageView, a WhatsHotVideoView, a CustomLikeButton and a CircleImageView
 * alongside plain layouts and text views. The constructor obtains the slot array from mapBindings,
 * casts each entry to its field type, clears the tag on the slot-0 view, passes the root to
 * setRootTag and invalidates. Rebind state is a single long that invalidateAll, hasPendingBindings
 * and executeBindings read and write under the instance lock. executeBindings only resets it and
 * sets no view property.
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
import com.jaltenix.android.ui.widgets.CustomLikeButton;
import com.jaltenix.android.ui.widgets.WhatsHotImageView;
import com.jaltenix.android.ui.widgets.WhatsHotVideoView;

import de.hdodenhof.circleimageview.CircleImageView;

public class VpHomeFeedItemBinding extends BaseBinding {

    public final LinearLayout fragmentHomeVerticalInfoLayout;
    public final CircleImageView ivAuthorImage;
    public final WhatsHotImageView ivContentImage;
    public final CustomLikeButton ivSave;
    public final ImageView ivShare;
    public final LinearLayout layoutInfo;
    /**
     * The initial -1 makes the binding report pending work from the moment the object exists;
     * invalidateAll then replaces it with 1.
     */
    private long mDirtyFlags = -1L;
    public final RelativeLayout root;

    public final View overlayView;
    public final View transparentLayer;
    public final TextView tvAuthorName;
    public final TextView tvName;
    public final TextView tvTag;
    public final WhatsHotVideoView videoView;

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Twelve ids take slots 1 to 12, and slot 0 is left for the root, which gives the size 13
        // passed to mapBindings.
        sViewsWithIds.put(R.id.iv_content_image, 1);
        sViewsWithIds.put(R.id.video_view, 2);
        sViewsWithIds.put(R.id.transparent_layer, 3);
        sViewsWithIds.put(R.id.fragment_homeVertical_infoLayout, 4);
        sViewsWithIds.put(R.id.layout_info, 5);
        sViewsWithIds.put(R.id.tv_tag, 6);
        sViewsWithIds.put(R.id.tv_name, 7);
        sViewsWithIds.put(R.id.iv_author_image, 8);
        sViewsWithIds.put(R.id.tv_author_name, 9);
        sViewsWithIds.put(R.id.iv_save, 10);
        sViewsWithIds.put(R.id.iv_share, 11);
        sViewsWithIds.put(R.id.overlay_view, 12);
    }

    public VpHomeFeedItemBinding(final DataBindingComponent bindingComponent, final View root) {
        super(bindingComponent,root,0);
        // Each cast below throws ClassCastException if the view found in a slot is not of the
        // declared type, for instance if the layout declared video_view as some other class.
        final Object[] bindings = mapBindings(bindingComponent,root,13,sIncludes,sViewsWithIds);
        this.fragmentHomeVerticalInfoLayout = (LinearLayout) bindings[4];
        this.ivAuthorImage = (CircleImageView) bindings[8];
        this.ivContentImage = (WhatsHotImageView) bindings[1];
        this.ivSave = (CustomLikeButton) bindings[10];
        this.ivShare = (ImageView) bindings[11];
        this.layoutInfo = (LinearLayout) bindings[5];
        this.root = (RelativeLayout) bindings[0];
        this.root.setTag(null);
        this.overlayView = (View) bindings[12];
        this.transparentLayer = (View) bindings[3];
        this.tvAuthorName = (TextView) bindings[9];
        this.tvName = (TextView) bindings[7];
        this.tvTag = (TextView) bindings[6];
        this.videoView = (WhatsHotVideoView) bindings[2];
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
    public static VpHomeFeedItemBinding bind(final View view, final DataBindingComponent bindingComponent) {
        // The "_0" suffix is part of the expected tag; a tag that differs in any character throws
        // before any field is mapped.
        if (!"layout/vp_home_feed_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new VpHomeFeedItemBinding(bindingComponent,view);
    }
}
