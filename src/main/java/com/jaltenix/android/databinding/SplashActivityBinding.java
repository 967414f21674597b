/*
 * Binds the splash layout, whose only view is the root ImageView. mapBindings fills one slot, and
 * the constructor keeps it as splashImage, clears its tag and registers the binding on it. The
 * dirty flag cycle matches the other single-layout bindings here.
 */
package com.jaltenix.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

public class SplashActivityBinding extends BaseBinding {

    private static final IncludedLayouts sIncludes = null;
    /**
     * No include or id table is needed, because the root in slot 0 is the only view captured.
     */
    private static final SparseIntArray sViewsWithIds = null;

    // views
    public final ImageView splashImage;
    private long dirtyFlags = -1;

    public SplashActivityBinding(DataBindingComponent bindingComponent, View view) {
        super(bindingComponent, view, 0);
        final Object[] bindings = mapBindings(bindingComponent, view, 1, sIncludes, sViewsWithIds);
        this.splashImage = (ImageView) bindings[0];
        this.splashImage.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    public static SplashActivityBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws for any root not tagged for the splash layout, so a mismatched view never reaches
        // the ImageView cast.
        if (!"layout/activity_splash_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SplashActivityBinding(bindingComponent, view);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets the dirty bit, so hasPendingBindings returns true until executeBindings resets
            // it to 0.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
}
