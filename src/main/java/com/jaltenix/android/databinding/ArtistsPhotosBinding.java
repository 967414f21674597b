/*
 * Gives typed access to five image slots and a see-all-photos text in a photo strip, plus a
 * private root. The constructor maps the views through mapBindings using the static id table and
 * casts slots 1 to 6 into fields. It then tags the root and calls invalidateAll. dirtyFlags, read
 * and written under the lock by the three overrides, records whether a rebind is pending.
 */
package com.jaltenix.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.phdmobi.timescity.R;
import com.jaltenix.android.ui.widgets.WhatsHotImageView;

public class ArtistsPhotosBinding extends BaseBinding {
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final WhatsHotImageView image1;
    public final WhatsHotImageView image2;
    public final WhatsHotImageView image3;
    public final WhatsHotImageView image4;
    public final WhatsHotImageView image5;
    public final TextView seeAllPhotos;
    private long dirtyFlags;
    private final LinearLayout rootLayout;

    static {
        sIncludes = null;
        // Slots follow the order of the ids: iv_image1 to iv_image5 take 1 to 5 and the text takes
        // 6, leaving 0 for the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_image1, 1);
        sViewsWithIds.put(R.id.iv_image2, 2);
        sViewsWithIds.put(R.id.iv_image3, 3);
        sViewsWithIds.put(R.id.iv_image4, 4);
        sViewsWithIds.put(R.id.iv_image5, 5);
        sViewsWithIds.put(R.id.tv_see_all_photos, 6);
    }

    public ArtistsPhotosBinding(DataBindingComponent bindingComponent, View view) {
        super(bindingComponent, view, 0);
        this.dirtyFlags = -1;
        // Seven entries cover slots 0 through 6.
        Object[] bindings = mapBindings(bindingComponent, view, 7, sIncludes, sViewsWithIds);
        this.image1 = (WhatsHotImageView) bindings[1];
        this.image2 = (WhatsHotImageView) bindings[2];
        this.image3 = (WhatsHotImageView) bindings[3];
        this.image4 = (WhatsHotImageView) bindings[4];
        this.image5 = (WhatsHotImageView) bindings[5];
        this.rootLayout = (LinearLayout) bindings[0];
        // The root stays private, so callers reach only the six mapped views; its marker tag is
        // cleared here.
        this.rootLayout.setTag(null);
        this.seeAllPhotos = (TextView) bindings[6];
        setRootTag(view);
        invalidateAll();
    }

    /**
     * A view whose tag is anything other than this exact string throws a RuntimeException that
     * quotes the tag.
     */
    public static ArtistsPhotosBinding bind(View view, DataBindingComponent bindingComponent) {
        if ("layout/artists_photos_layout_0".equals(view.getTag())) {
            return new ArtistsPhotosBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending exactly while the flag is nonzero, that is, after invalidateAll and before
        // executeBindings resets it.
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }
}
