/*
 * Binds a phone number row: a relative layout root with a number text and a call button, both
 * typed as text views. The constructor takes three slots from mapBindings, removes the root's
 * marker tag, attaches this binding to the root and requests a first pass, which only zeroes
 * dirtyFlags.
 */
package com.jaltenix.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.phdmobi.timescity.R;

public class ListItemPhoneNumberBinding extends BaseBinding  {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    
    
    private long dirtyFlags = -1;
    /**
     * Typed as TextView, so the call button view in the layout must be a TextView or a subclass,
     * or the constructor's cast throws.
     */
    public final TextView callButton;
    private final RelativeLayout rootLayout;
    public final TextView phoneNumberText;

    static {
        sIncludes = null;
        // The phone number id is slot 1 and the call button id is slot 2, so callButton is read
        // from bindings[2].
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.phone_number, 1);
        sViewsWithIds.put(R.id.call_button, 2);
    }
    
    public ListItemPhoneNumberBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.callButton = (TextView) bindings[2];
        this.rootLayout = (RelativeLayout) bindings[0];
        // Removes the root's layout marker before setRootTag attaches this binding to the same
        // view.
        this.rootLayout.setTag(null);
        this.phoneNumberText = (TextView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Read under the lock so a value half-written by another thread is never seen; plain
            // long access is not atomic in Java.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // The flags are cleared but not used to update any view, since this layout has no
            // bound expressions.
            this.dirtyFlags = 0;
        }
    }
    public static ListItemPhoneNumberBinding bind(View view, DataBindingComponent bindingComponent) {
        
        // A view with no tag yields null, which fails equals and throws with "null" in the
        // message.
        if (!"layout/list_item_phone_number_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ListItemPhoneNumberBinding(bindingComponent, view);
    }
}
