/*
 * Exposes the message and OK text views of a login alert whose root is a RelativeLayout. The two
 * ids map to slots 1 and 2 and the root to slot 0; the constructor casts them in turn. As in the
 * other flat bindings here, the dirty flag is set by invalidateAll, cleared by executeBindings and
 * read by hasPendingBindings under the instance lock.
 */
package com.jaltenix.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.phdmobi.timescity.R;

public class LayoutLoginAlertBinding extends BaseBinding  {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_message, 1);
        // The id is tv_Ok with a capital letter, while its field is tvOk.
        sViewsWithIds.put(R.id.tv_Ok, 2);
    }
    public final RelativeLayout rootLayout;
    public final TextView tvMessage;
    public final TextView tvOk;

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    private long mDirtyFlags = -1L;

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 1L;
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

    public LayoutLoginAlertBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Three slots: root, message and OK.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.rootLayout = (RelativeLayout) bindings[0];
        // Slot 0 is filled by now, so the root's layout tag is cleared.
        this.rootLayout.setTag(null);
        this.tvMessage = (TextView) bindings[1];
        this.tvOk = (TextView) bindings[2];
        setRootTag(root);
        // The flag ends at 1, so the first rebind pass has work to do.
        invalidateAll();
    }
    public static LayoutLoginAlertBinding bind(View view, DataBindingComponent bindingComponent) {
        // A null tag fails the equals check and throws with null in the message.
        if (!"layout/layout_login_alert_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutLoginAlertBinding(bindingComponent, view);
    }
}
