/*
 * Binds the guest self-profile layout, exposing the round user image, settings icon, greeting text
 * and the facebook row with its icon. bind accepts a view only if its tag names this layout, and
 * the constructor maps six slots from the id table. Pending-binding state is one dirty-flag word
 * guarded by the instance lock. invalidateAll sets it to 1 and asks for a rebind, executeBindings
 * clears it, and hasPendingBindings reports whether it is nonzero.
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

import de.hdodenhof.circleimageview.CircleImageView;

public class SelfProfileGuestLayoutBinding extends BaseBinding {
    private static final IncludedLayouts sIncludes = null;
    /**
     * For example, R.id.facebook maps to slot 4, which the constructor casts to RelativeLayout.
     * R.id.iv_user_image maps to slot 1 and is cast to CircleImageView.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final RelativeLayout facebook;
    public final TextView hiEmoji;
    public final ImageView ivFb;
    public final ImageView ivSettings;
    public final CircleImageView ivUserImage;
    /**
     * Holds every bit set until the constructor's invalidateAll replaces that with 1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    public final LinearLayout rootLayout;

    static {
        sViewsWithIds.put(R.id.iv_user_image, 1);
        sViewsWithIds.put(R.id.iv_settings, 2);
        sViewsWithIds.put(R.id.hi_emoji, 3);
        sViewsWithIds.put(R.id.facebook, 4);
        sViewsWithIds.put(R.id.iv_fb, 5);
    }

    public SelfProfileGuestLayoutBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The length is 6: slot 0 for the root plus the five ids above. A view in the layout with
        // a different type than its cast throws ClassCastException.
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.facebook = (RelativeLayout) bindings[4];
        this.rootLayout = (LinearLayout) bindings[0];
        // Runs after mapBindings, which needs the tag to find the root.
        this.rootLayout.setTag(null);
        this.hiEmoji = (TextView) bindings[3];
        this.ivFb = (ImageView) bindings[5];
        this.ivSettings = (ImageView) bindings[2];
        this.ivUserImage = (CircleImageView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            // Only resets the flags, so a rebind writes nothing to these views.
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public static SelfProfileGuestLayoutBinding bind(View view, DataBindingComponent bindingComponent) {
        // Comparing from the constant avoids a NullPointerException on an untagged view, which is
        // rejected below instead.
        if ("layout/self_profile_guest_layout_0".equals(view.getTag())) {
            return new SelfProfileGuestLayoutBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
