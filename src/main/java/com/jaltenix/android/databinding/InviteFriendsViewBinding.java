/*
 * Exposes the invite button and the LinearLayout root of an inflated invite card. bind verifies
 * the layout tag, then the constructor maps two slots and calls invalidateAll to flag the binding
 * dirty and request a pass. The pass has nothing to set on the views and only clears the flag.
 * hasPendingBindings reads that flag while holding the instance lock.
 */
package com.jaltenix.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Binds invite_friends_view: a static card with one invite button.
 */
public class InviteFriendsViewBinding extends BaseBinding {

    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;
    private long dirtyFlags = -1L;
    public final TextView inviteFriends;
    public final LinearLayout rootLayout;

    static {
        includes = null;
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(com.phdmobi.timescity.R.id.invite_friends, 1);
    }

    public InviteFriendsViewBinding(DataBindingComponent bindingComponent, View v) {
        super(bindingComponent, v, 0);
        // Slot 0 is the root and slot 1 is invite_friends; a wrong view class there fails the
        // cast.
        Object[] views = mapBindings(bindingComponent, v, 2, includes, viewsWithIds);
        this.rootLayout = (LinearLayout) views[0];
        this.rootLayout.setTag(null);
        this.inviteFriends = (TextView) views[1];
        setRootTag(v);
        // Called after the fields are set, so the binding is pending as soon as the constructor
        // returns.
        invalidateAll();
    }

    public static InviteFriendsViewBinding bind(View view, DataBindingComponent bindingComponent) {
        Object tag = view.getTag();
        // An untagged or differently tagged view throws before any binding is built.
        if (!"layout/invite_friends_view_0".equals(tag)) {
            throw new RuntimeException("view tag isn't correct on view:" + tag);
        }
        return new InviteFriendsViewBinding(bindingComponent, view);
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The lock is the one invalidateAll and executeBindings take, so a concurrent reset is
        // seen whole.
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
}
