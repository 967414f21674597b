/*
 * Binds the welcome text screen: two background images and a text container with the message and a
 * get-started label. The constructor maps seven slots from the root once and schedules the first
 * rebind; with nothing data-bound, invalidateAll() and executeBindings() only set and clear the
 * pending flag.
 */
package com.jaltenix.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.phdmobi.timescity.R;

public class ActivityWelcomeTextBinding extends BaseBinding {
    
    private static final IncludedLayouts sIncludes = null;
    /**
     * Six ids take slots 1 to 6 after the root in slot 0, so the array below holds 7.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.root, 1);
        sViewsWithIds.put(R.id.iv_bg, 2);
        sViewsWithIds.put(R.id.iv_bg1, 3);
        sViewsWithIds.put(R.id.text_container, 4);
        sViewsWithIds.put(R.id.tv_message, 5);
        sViewsWithIds.put(R.id.tv_get_started, 6);
    }
    
    public final ImageView ivBg;
    public final ImageView ivBg1;
    private final LinearLayout root;
    public final FrameLayout frameLayout;
    public final LinearLayout textContainer;
    public final TextView tvGetStarted;
    public final TextView tvMessage;
    // dirty flag
    private long mDirtyFlags = -1;
    
    public ActivityWelcomeTextBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.ivBg = (ImageView)bindings[2];
        this.ivBg1 = (ImageView)bindings[3];
        // Slot 0 is the layout's top view, kept private as root.
        this.root = (LinearLayout)bindings[0];
        this.root.setTag(null);
        // Slot 1 is the view with id R.id.root, so the public frameLayout and the private root
        // field refer to different views.
        this.frameLayout = (FrameLayout)bindings[1];
        this.textContainer = (LinearLayout)bindings[4];
        this.tvGetStarted = (TextView)bindings[6];
        this.tvMessage = (TextView)bindings[5];
        // The parameter root shadows the field here.
        setRootTag(root);
        invalidateAll();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first executeBindings(), and again after each
            // invalidateAll().
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    public static ActivityWelcomeTextBinding bind(View view, DataBindingComponent bindingComponent) {
        // A mismatched or missing tag throws before any field is cast.
        if (!"layout/activity_welcome_text_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityWelcomeTextBinding(bindingComponent, view);
    }
}
