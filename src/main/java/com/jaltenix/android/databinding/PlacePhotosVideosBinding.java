/*
 * Binds the photos-and-videos layout to typed view fields. The static block gives four image ids
 * and a media-count text id the slots 1 to 5. The constructor has mapBindings fill a six-slot
 * array, with slot 0 the root LinearLayout, and casts each slot into a field. bind() builds an
 * instance only for a view whose tag matches the layout tag exactly. No variables are bound, so
 * the only state is mDirtyFlags: invalidateAll() sets it to 1, executeBindings() zeroes it and
 * hasPendingBindings() tests it, all under the instance lock.
 */
package com.jaltenix.android.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.phdmobi.timescity.R;
import com.jaltenix.android.ui.widgets.WhatsHotImageView;

public class PlacePhotosVideosBinding extends BaseBinding
{

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    public final WhatsHotImageView firstImage;
    public final WhatsHotImageView secondImage;
    public final WhatsHotImageView thirdImage;
    public final WhatsHotImageView fourthImage;
    public final TextView mediaCountText;
    private final LinearLayout rootLayout;
    private long mDirtyFlags;

    static 
    {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_image1, 1);
        sViewsWithIds.put(R.id.iv_image2, 2);
        sViewsWithIds.put(R.id.iv_image3, 3);
        sViewsWithIds.put(R.id.iv_image4, 4);
        // Each slot number is the index the constructor reads back; e.g. R.id.tv_media_count maps
        // to 5, so views[5] becomes mediaCountText.
        sViewsWithIds.put(R.id.tv_media_count, 5);
    }

    public PlacePhotosVideosBinding(android.databinding.DataBindingComponent bindingComponent, View root)
    {
        super(bindingComponent, root, 0);
        // -1L lasts only until the invalidateAll() at the end of the constructor writes 1, so a
        // new instance reports pending bindings.
        mDirtyFlags = -1L;
        // The size 6 is the root slot 0 plus slots 1 to 5; any slot number added to sViewsWithIds
        // must stay below this size.
        Object views[] = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        firstImage = (WhatsHotImageView)views[1];
        secondImage = (WhatsHotImageView)views[2];
        thirdImage = (WhatsHotImageView)views[3];
        fourthImage = (WhatsHotImageView)views[4];
        rootLayout = (LinearLayout)views[0];
        // views[0] is the root that bind() checked, and clearing its tag means a second bind() on
        // the same view fails the tag test.
        rootLayout.setTag(null);
        mediaCountText = (TextView)views[5];
        setRootTag(root);
        invalidateAll();
    }

    public static PlacePhotosVideosBinding bind(View view, android.databinding.DataBindingComponent bindingComponent)
    {
        // The literal is the receiver, so a view with a null tag takes the exception branch
        // instead of a NullPointerException, and any other tag string fails too because the match
        // is exact.
        if (!"layout/place_photos_videos_0".equals(view.getTag()))
        {
            throw new RuntimeException((new StringBuilder()).append("view tag isn't correct on view:").append(view.getTag()).toString());
        } else
        {
            return new PlacePhotosVideosBinding(bindingComponent, view);
        }
    }

    @Override
    protected void executeBindings()
    {
        // No bound variables; only the dirty flags are cleared.
        synchronized (this)
        {
            long dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
    }

    @Override
    public void invalidateAll()
    {
        synchronized (this)
        {
            mDirtyFlags = 1L;
        }
        // requestRebind() asks the data binding library to run the pending bindings later, which
        // leads to executeBindings() clearing the flags.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings()
    {
        synchronized (this)
        {
            // Stays true until executeBindings() zeroes the flags.
            if (mDirtyFlags != 0L)
            {
                return true;
            }
        }
        return false;
    }
}
