/*
 * Binds an author header layout under a public RelativeLayout root: a CircleImageView writer
 * image, plus name, story time and reaction texts. Construction maps the views once via
 * mapBindings; afterwards only dirtyFlags changes, always under the object's lock.
 */
package com.jaltenix.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.phdmobi.timescity.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class AuthorViewBinding extends BaseBinding {
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final TextView reactionText;
    public final RelativeLayout rootLayout;
    public final TextView storyTime;
    public final CircleImageView writerImage;
    public final TextView writerName;
    private long dirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_writer_image, 1);
        sViewsWithIds.put(R.id.tv_writer_name, 2);
        sViewsWithIds.put(R.id.tv_story_time, 3);
        sViewsWithIds.put(R.id.tv_reation, 4);
    }

    public AuthorViewBinding(DataBindingComponent bindingComponent, View view) {
        super(bindingComponent, view, 0);
        this.dirtyFlags = -1;
        // Five slots: the root at 0, then writer image 1, name 2, story time 3 and reaction 4;
        // reactionText reads bindings[4].
        Object[] bindings = mapBindings(bindingComponent, view, 5, sIncludes, sViewsWithIds);
        // The view under R.id.iv_writer_image must be a CircleImageView, or this cast throws
        // ClassCastException.
        this.writerImage = (CircleImageView) bindings[1];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.reactionText = (TextView) bindings[4];
        this.storyTime = (TextView) bindings[3];
        this.writerName = (TextView) bindings[2];
        setRootTag(view);
        invalidateAll();
    }

    /**
     * Only a root tagged with this exact marker string yields a binding; otherwise a
     * RuntimeException quotes the tag.
     */
    public static AuthorViewBinding bind(View view, DataBindingComponent bindingComponent) {
        if ("layout/author_view_layout_0".equals(view.getTag())) {
            return new AuthorViewBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    protected void executeBindings() {
        // Consumes the pending flag by resetting it to 0; no view property is assigned.
        synchronized (this) {
            long dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports whether invalidateAll has run since the last executeBindings.
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }
}
