/*
 * Binds the article-details layout to typed view fields: the constructor has the data binding
 * library walk the inflated tree into a seven-slot array, using the static id table, and casts
 * each slot to its field. The other methods only keep one dirty-flag word, which invalidateAll
 * sets, executeBindings clears and hasPendingBindings reads.
 */
package com.jaltenix.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.phdmobi.timescity.R;
import com.jaltenix.android.ui.widgets.CustomLikeButton;
import com.jaltenix.android.ui.widgets.EndlessRecyclerView;

public class ActivityArticleDetailsBinding extends BaseBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot numbers for mapBindings; slot 0 is the root, so the six ids take 1 to 6 and the array
     * size passed below is 7.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public final EndlessRecyclerView articleDetailRv;
    public final ImageView ivBack;
    public final CustomLikeButton ivBookmark;
    public final ImageView ivShare;
    public final FrameLayout rootLayout;
    public final RelativeLayout toolbar;
    public final TextView toolbarTitle;
    /**
     * Begins at -1 (all bits set); any non-zero value makes hasPendingBindings return true.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.article_detail_rv, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.iv_back, 3);
        sViewsWithIds.put(R.id.toolbar_title, 4);
        sViewsWithIds.put(R.id.iv_bookmark, 5);
        sViewsWithIds.put(R.id.iv_share, 6);
    }

    public ActivityArticleDetailsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.articleDetailRv = (EndlessRecyclerView) bindings[1];
        this.rootLayout = (FrameLayout) bindings[0];
        // Clears the layout tag that bind() checks, so calling bind() again on this same view
        // throws.
        this.rootLayout.setTag(null);
        this.ivBack = (ImageView) bindings[3];
        this.ivBookmark = (CustomLikeButton) bindings[5];
        this.ivShare = (ImageView) bindings[6];
        this.toolbar = (RelativeLayout) bindings[2];
        this.toolbarTitle = (TextView) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    public static ActivityArticleDetailsBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/activity_article_details_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityArticleDetailsBinding(bindingComponent, view);
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            {
                // Reading and zeroing under one lock means a concurrent invalidateAll is either
                // consumed by this pass or left pending for the next.
                long dirtyFlags = mDirtyFlags;
                mDirtyFlags = 0;
            }
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

}
