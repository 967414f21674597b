/*
 * Binds a fullscreen media screen: a frame root that holds an image view and a video view, both
 * found by id during one mapBindings pass over three slots. With no include, the dirty flag is the
 * only state. invalidateAll sets it and requests a rebind, executeBindings clears it, and
 * hasPendingBindings reports it.
 */
package com.jaltenix.android.databinding;

import android.view.View;

public class ImageFullscreenFragmentBinding extends BaseBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.phdmobi.timescity.R.id.full_image, 1);
        sViewsWithIds.put(com.phdmobi.timescity.R.id.full_video, 2);
    }
    private long mDirtyFlags = -1L;
    // views
    public final com.jaltenix.android.ui.widgets.WhatsHotImageView fullImage;
    /**
     * Both media views are public; this class sets no values on either.
     */
    public final com.jaltenix.android.ui.widgets.WhatsHotVideoView fullVideo;
    /**
     * Slot 0, the root. It shares its name with the constructor parameter, which shadows it inside
     * the constructor.
     */
    private final android.widget.FrameLayout root;

    public ImageFullscreenFragmentBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.fullImage = (com.jaltenix.android.ui.widgets.WhatsHotImageView) bindings[1];
        this.fullVideo = (com.jaltenix.android.ui.widgets.WhatsHotVideoView) bindings[2];
        this.root = (android.widget.FrameLayout) bindings[0];
        this.root.setTag(null);
        // Uses the parameter root, the same view as slot 0, so the tag cleared just above is
        // replaced with this binding.
        setRootTag(root);
        invalidateAll();
    }

    public static ImageFullscreenFragmentBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        Object tag = view.getTag();
        if (!"layout/fragment_image_fullscreen_0".equals(tag)) {
            // Any other tag, including none, ends here with the tag printed in the message.
            throw new RuntimeException("view tag isn't correct on view:" + tag);
        }
        return new ImageFullscreenFragmentBinding(bindingComponent, view);
    }
    

    @Override
    protected void executeBindings() {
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

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
}
