/*
 * Wraps a description layout with a FrameLayout root holding a TextView and a WebView, located by
 * ID into three slots. The constructor clears the root's marker tag, records the binding on the
 * root and invalidates. executeBindings then only resets the flag, because nothing is bound to
 * data.
 */
package com.jaltenix.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.phdmobi.timescity.R;

public class DescriptionLayoutBinding extends BaseBinding  {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Two IDs map to slots 1 and 2; slot 0 is the FrameLayout root.
     */
    private static final SparseIntArray sViewsWithIds;
    /**
     * Private, so callers get the text and web views but not this field.
     */
    private final FrameLayout rootLayout;
    public final TextView textView;
    public final WebView webView;
    /**
     * -1 at first and set to 1 by the constructor's invalidateAll; hasPendingBindings is true
     * while it is nonzero.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.text_view, 1);
        sViewsWithIds.put(R.id.web_view, 2);
    }

    public DescriptionLayoutBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Count 3 is the highest slot (2) plus one.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.rootLayout = ((FrameLayout) bindings[0]);
        // After this the root no longer carries the marker tag, so bind on the same view would
        // throw.
        this.rootLayout.setTag(null);
        this.textView = ((TextView) bindings[1]);
        this.webView = ((WebView) bindings[2]);
        setRootTag(root);
        invalidateAll();
    }


    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            // Resetting the flag is the whole pass.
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public static DescriptionLayoutBinding bind(View view,DataBindingComponent bindingComponent) {
        // The tag must match exactly; a mismatch or null tag throws RuntimeException quoting the
        // tag.
        if (!"layout/description_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DescriptionLayoutBinding(bindingComponent, view);
    }
}
