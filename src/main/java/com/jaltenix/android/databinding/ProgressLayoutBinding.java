/*
 * Binds a small progress layout whose root LinearLayout, in slot 0, is itself exposed as
 * progressView. A ProgressBar sits in slot 1 and a text view in slot 2. bind() checks the view tag
 * before constructing, and the constructor maps the three views, attaches itself to the root and
 * marks itself dirty through invalidateAll(). With no variables, executeBindings() only resets
 * mDirtyFlags, which hasPendingBindings() reads under the same lock.
 */
package com.jaltenix.android.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.phdmobi.timescity.R;

public class ProgressLayoutBinding extends BaseBinding
{

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    public final ProgressBar progressBar;
    public final LinearLayout progressView;
    public final TextView progressText;
    private long mDirtyFlags;

    static 
    {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.progressBar, 1);
        sViewsWithIds.put(R.id.tv_progress_text, 2);
    }

    public ProgressLayoutBinding(android.databinding.DataBindingComponent bindingComponent, View root)
    {
        super(bindingComponent, root, 0);
        mDirtyFlags = -1L;
        // 3 slots: index 0 for the root plus the two ids registered in the static block.
        Object views[] = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        progressBar = (ProgressBar)views[1];
        progressView = (LinearLayout)views[0];
        // The root is captured before its tag is cleared, and the cleared tag is the one bind()
        // compares, so this view cannot be bound a second time.
        progressView.setTag(null);
        progressText = (TextView)views[2];
        setRootTag(root);
        invalidateAll();
    }

    public static ProgressLayoutBinding bind(View view, android.databinding.DataBindingComponent bindingComponent)
    {
        // An exact string match: a view with no tag, or with a tag for another layout, ends in the
        // RuntimeException below, whose message includes the tag found.
        if (!"layout/progress_layout_0".equals(view.getTag()))
        {
            throw new RuntimeException((new StringBuilder()).append("view tag isn't correct on view:").append(view.getTag()).toString());
        } else
        {
            return new ProgressLayoutBinding(bindingComponent, view);
        }
    }

    @Override
    protected void executeBindings()
    {
        // No bound variables; only the dirty flags are cleared.
        synchronized (this)
        {
            long dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
    }

    @Override
    public void invalidateAll()
    {
        synchronized (this)
        {
            // Overwrites any earlier flags with 1 under the lock. requestRebind() follows once the lock is
            // released.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings()
    {
        synchronized (this)
        {
            // Any non-zero value counts; reading under the lock keeps this from seeing a flag
            // half-way through a write from executeBindings() or invalidateAll().
            if (mDirtyFlags != 0L)
            {
                return true;
            }
        }
        return false;
    }
}
