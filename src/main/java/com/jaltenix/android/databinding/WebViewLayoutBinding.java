/*
 * Binds the layout tagged "layout/web_view_layout_0", whose only id-bearing child is a WebView
 * under a LinearLayout root. The constructor maps a two-slot array, keeps slot 0 as the private
 * root and slot 1 as webView, then marks the binding dirty. The flag lives in one long guarded by
 * the instance lock.
 */
package com.jaltenix.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.phdmobi.timescity.R;

public class WebViewLayoutBinding extends BaseBinding {

    /**
     * -1 at creation and 1 after invalidateAll both count as pending; only executeBindings sets 0.
     */
    private long mDirtyFlags = -1L;

    private final LinearLayout root;

    public final WebView webView;

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.web_view, 1);
    }

    public WebViewLayoutBinding(final DataBindingComponent bindingComponent, final View root) {
        super(bindingComponent,root,0);
        // Length 2 is the root in slot 0 plus web_view in slot 1.
        final Object[] bindings = mapBindings(bindingComponent,root,2,sIncludes,sViewsWithIds);
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        this.webView = (WebView) bindings[1];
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
    public static WebViewLayoutBinding bind(final View view, final DataBindingComponent bindingComponent) {
        // The check runs before construction, so a mismatched view never reaches mapBindings.
        if (!"layout/web_view_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new WebViewLayoutBinding(bindingComponent,view);
    }
}
