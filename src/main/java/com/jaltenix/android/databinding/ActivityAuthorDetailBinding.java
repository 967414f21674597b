/*
 * Binds the author detail screen's views into typed fields and nests a separate binding for an
 * included progress_layout inside it. The constructor resolves seven view slots from the root with
 * the data binding library's mapBindings, stores each in a field, links the included progress
 * binding as a child, attaches this binding to the root and marks everything dirty. After that,
 * hasPendingBindings, invalidateAll and executeBindings each also act on the child, so rebinding
 * this screen also rebinds the included progress layout. After construction, dirtyFlags is read
 * and changed only inside blocks synchronized on this object.
 */
package com.jaltenix.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.phdmobi.timescity.R;

public class ActivityAuthorDetailBinding extends BaseBinding  {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    
    
    /**
     * Starts at -1, which has all 64 bits set, so the binding counts as pending even before the
     * constructor's invalidateAll replaces the value.
     */
    private long dirtyFlags = -1;
    private final FrameLayout rootLayout;
    public final ProgressLayoutBinding progressLayout;
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout swipeRefreshLayout;
    public final Toolbar toolbar;
    public final TextView followText;
    public final View statusBarView;

    static {
        // The seven slots match the bindings array size used in the constructor; setIncludes(0,
        // ...) records that the include named progress_layout sits inside slot 0 (the root) and
        // fills slot 1 with a binding for that layout resource, not a plain view.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0,
            new String[]{"progress_layout"},
            new int[]{1},
            new int[]{R.layout.progress_layout});
        // Views without a binding tag are found by id, and each id maps to the array index the
        // constructor reads later; for example, the toolbar id goes to slot 5 and becomes the
        // toolbar field.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.swipe_refresh_layout, 2);
        sViewsWithIds.put(R.id.author_stories_recycler_view, 3);
        sViewsWithIds.put(R.id.status_bar_view, 4);
        sViewsWithIds.put(R.id.toolbar, 5);
        sViewsWithIds.put(R.id.tv_follow, 6);
    }
    
    public ActivityAuthorDetailBinding(DataBindingComponent bindingComponent, View root) {
        // Passes 1 local field, where most bindings here pass 0.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.recyclerView = (RecyclerView) bindings[3];
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.progressLayout = (ProgressLayoutBinding) bindings[1];
        // Makes this binding the container of the included binding, so rebind requests from the
        // child go through this one.
        setContainedBinding(this.progressLayout);
        this.statusBarView = (View) bindings[4];
        this.swipeRefreshLayout = (SwipeRefreshLayout) bindings[2];
        this.toolbar = (Toolbar) bindings[5];
        this.followText = (TextView) bindings[6];
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Checked outside the lock: pending work in the included layout counts as pending for this
        // screen even when this binding's own flags are zero.
        if (progressLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Any nonzero value makes hasPendingBindings report true until the next
                // executeBindings pass sets the flags back to zero.
                dirtyFlags = 0x2L;
        }
        // The child is invalidated too, so the single requestRebind below schedules one pass that
        // refreshes both bindings.
        progressLayout.invalidateAll();;
        requestRebind();
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and zeroing under the lock means an invalidateAll that arrives during a pass
            // sets new flags and asks for another pass, rather than being erased by this one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // No view in this layout is bound from data; the pass is there to run the included
        // progress binding's pending work.
        executeBindingsOn(progressLayout);
    }
    public static ActivityAuthorDetailBinding bind(View view, DataBindingComponent bindingComponent) {
        
        // The root must still carry its layout marker tag; a view with no tag gives null here,
        // fails equals, and the message then shows "null".
        if (!"layout/activity_author_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityAuthorDetailBinding(bindingComponent, view);
    }
}
