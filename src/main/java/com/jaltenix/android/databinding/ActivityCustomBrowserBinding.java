/*
 * Gives typed access to the views of an inflated layout tagged "layout/activity_custom_browser_0".
 * The constructor gets a four-slot array from mapBindings, casts each slot into a final field and
 * then marks the binding dirty. A single long flag, read and written under the instance lock,
 * records whether a rebind is pending: invalidateAll sets it, hasPendingBindings reads it and
 * executeBindings clears it. The static bind checks the view's tag before it constructs anything.
 */
package com.jaltenix.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import com.phdmobi.timescity.R;

public class ActivityCustomBrowserBinding extends BaseBinding {

    private long mDirtyFlags = -1L;
    private final RelativeLayout root;

    public final View statusBarView;
    public final Toolbar toolbar;
    public final WebView webView;

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Each number is the slot the constructor reads for that id; for example web_view maps to
        // 1, so webView is taken from bindings[1].
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.web_view, 1);
        sViewsWithIds.put(R.id.status_bar_view, 2);
        sViewsWithIds.put(R.id.toolbar, 3);
    }

    public ActivityCustomBrowserBinding(final DataBindingComponent bindingComponent, final View root) {
        super(bindingComponent,root,0);
        // Size 4 is slot 0 for the RelativeLayout root plus the three ids registered above.
        final Object[] bindings = mapBindings(bindingComponent,root,4,sIncludes,sViewsWithIds);
        this.root = (RelativeLayout) bindings[0];
        this.root.setTag(null);
        this.statusBarView = (View) bindings[2];
        this.toolbar = (Toolbar) bindings[3];
        this.webView = (WebView) bindings[1];
        // Here root is the constructor parameter, which shadows the field, while this.root holds
        // the slot-0 view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1;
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


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // batch finished
    }
    public static ActivityCustomBrowserBinding bind(final View view, final DataBindingComponent bindingComponent) {
        if (!"layout/activity_custom_browser_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityCustomBrowserBinding(bindingComponent,view);
    }
}
