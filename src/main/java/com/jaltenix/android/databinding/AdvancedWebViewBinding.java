/*
 * Keeps typed references to the five views of a web-view screen and its root. bind checks the
 * layout tag, and the constructor fills the fields from the array that mapBindings returns. A
 * single dirtyFlags field, guarded by the object's lock, tracks whether a rebind is pending.
 */
package com.jaltenix.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.phdmobi.timescity.R;
import com.jaltenix.android.ui.widgets.WhatsHotAdvancedWebView;

public class AdvancedWebViewBinding extends BaseBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final TextView copyText;
    public final ProgressBar progress;
    public final View statusBarView;
    public final Toolbar toolbar;
    public final WhatsHotAdvancedWebView webView;
    /**
     * The field initializer sets -1 right after super(...) returns; invalidateAll at the end of
     * the constructor then replaces it with 1.
     */
    private long dirtyFlags = -1;
    private final RelativeLayout rootLayout;

    static {
        sViewsWithIds.put(R.id.webview, 1);
        sViewsWithIds.put(R.id.status_bar_view, 2);
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.tv_copy_, 4);
        sViewsWithIds.put(R.id.progress, 5);
    }

    public AdvancedWebViewBinding(DataBindingComponent bindingComponent, View view) {
        super(bindingComponent, view, 0);
        // Six slots: the root at 0 and the five mapped ids at 1 to 5.
        Object[] bindings = mapBindings(bindingComponent, view, 6, sIncludes, sViewsWithIds);
        this.rootLayout = (RelativeLayout) bindings[0];
        // Removes the marker tag that bind matched, before setRootTag stores this binding on the
        // view.
        this.rootLayout.setTag(null);
        this.progress = (ProgressBar) bindings[5];
        this.statusBarView = (View) bindings[2];
        this.toolbar = (Toolbar) bindings[3];
        this.copyText = (TextView) bindings[4];
        this.webView = (WhatsHotAdvancedWebView) bindings[1];
        setRootTag(view);
        invalidateAll();
    }

    /**
     * Rejects any view whose tag is not the exact layout marker string, throwing with the tag in
     * the message.
     */
    public static AdvancedWebViewBinding bind(View view, DataBindingComponent bindingComponent) {
        if ("layout/activity_advanced_web_view_0".equals(view.getTag())) {
            return new AdvancedWebViewBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    protected void executeBindings() {
        // Swaps the flag to 0 under the lock; there are no bound values to push into the views.
        synchronized (this) {
            long dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        // Flags the binding as pending before requestRebind, so hasPendingBindings is already true
        // when the rebind is scheduled.
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }
}
