/*
 * Maps activity_author's views into final fields once, in the constructor, then passes each
 * rebind, invalidation and pending check on to the included toolbar binding. bind() builds a
 * binding only on a root whose tag matches exactly. The constructor maps the slots, clears that
 * tag and then invalidates, so a first pass is scheduled.
 */
package com.jaltenix.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.jaltenix.android.ui.widgets.EndlessRecyclerView;
import com.jaltenix.android.ui.widgets.ProgressLayout;
import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binds activity_author: the shared toolbar, included as binding 1, the author's picture, name,
 * story count and bio, and the author's stories in a progress layout.
 */
public class ActivityAuthorBinding extends BaseBinding {

    /**
     * Eight slots: root in 0, the toolbar include in 1, ids in 2 to 7. This size must match the
     * count passed to mapBindings.
     */
    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;
    /**
     * Starts with every bit set, so the binding reports pending work even before the constructor's
     * invalidateAll() call.
     */
    private long dirtyFlags = -1L;
    public final CircleImageView authorImage;
    public final TextView bio;
    public final TextView name;
    public final ProgressLayout progressLayout;
    public final LinearLayout rootLayout;
    public final EndlessRecyclerView storiesRecyclerView;
    public final TextView storyCount;
    public final ToolbarBinding toolbar;

    static {
        includes = new ViewDataBinding.IncludedLayouts(8);
        includes.setIncludes(0, new String[] {"toolbar"}, new int[] {1}, new int[] {com.phdmobi.timescity.R.layout.toolbar});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(com.phdmobi.timescity.R.id.author_image, 2);
        viewsWithIds.put(com.phdmobi.timescity.R.id.name, 3);
        viewsWithIds.put(com.phdmobi.timescity.R.id.story_count, 4);
        viewsWithIds.put(com.phdmobi.timescity.R.id.bio, 5);
        viewsWithIds.put(com.phdmobi.timescity.R.id.progress_layout, 6);
        viewsWithIds.put(com.phdmobi.timescity.R.id.stories_recycler_view, 7);
    }

    public ActivityAuthorBinding(DataBindingComponent bindingComponent, View v) {
        // No observed fields, so the count is 0 and bit 0x1 serves as the full-rebind flag.
        super(bindingComponent, v, 0);
        Object[] views = mapBindings(bindingComponent, v, 8, includes, viewsWithIds);
        this.rootLayout = (LinearLayout) views[0];
        // With the tag cleared, a later bind() on this root fails the tag check and throws.
        this.rootLayout.setTag(null);
        this.toolbar = (ToolbarBinding) views[1];
        this.authorImage = (CircleImageView) views[2];
        this.name = (TextView) views[3];
        this.storyCount = (TextView) views[4];
        this.bio = (TextView) views[5];
        this.progressLayout = (ProgressLayout) views[6];
        this.storiesRecyclerView = (EndlessRecyclerView) views[7];
        setRootTag(v);
        // Must run after the toolbar field is set, because it calls toolbar.invalidateAll().
        invalidateAll();
    }

    public static ActivityAuthorBinding bind(View view, DataBindingComponent bindingComponent) {
        Object tag = view.getTag();
        // A null tag or another layout's tag also throws, and the message shows the tag found.
        if (!"layout/activity_author_0".equals(tag)) {
            throw new RuntimeException("view tag isn't correct on view:" + tag);
        }
        return new ActivityAuthorBinding(bindingComponent, view);
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
        // The toolbar runs after this binding's flags are cleared, and it keeps its own flags.
        executeBindingsOn(toolbar);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x1L;
        }
        // Invalidating the child before requestRebind lets one scheduled pass rebind both.
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // A pending toolbar on its own makes this binding report pending work.
        return toolbar.hasPendingBindings();
    }
}
