/*
 * Binds the profile layout, which includes a separate toolbar layout, so besides its own views it
 * owns a nested ToolbarBinding. mapBindings() uses both the include table and the id table to fill
 * seven slots, and the constructor registers the toolbar as a contained binding. invalidateAll(),
 * executeBindings() and hasPendingBindings() each handle this binding's dirtyFlags under its lock
 * and then pass the same operation on to the toolbar. The toolbar field must therefore be set
 * before the constructor's closing invalidateAll().
 */
package com.jaltenix.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import com.phdmobi.timescity.R;
import com.jaltenix.android.ui.widgets.CustomTabLayout;

public class SelfProfileBinding extends BaseBinding {

    /**
     * The size 7 matches the slot count passed to mapBindings().
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes =
            new ViewDataBinding.IncludedLayouts(7);
    /**
     * The ids take slots 3 to 6, after the root in slot 0, the include's container in slot 1 and
     * the toolbar binding in slot 2.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        // the toolbar layout is included inside binding 1 as binding 2
        sIncludes.setIncludes(1, new String[]{"toolbar"}, new int[]{2}, new int[]{R.layout.toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.root, 3);
        sViewsWithIds.put(R.id.view_pager, 4);
        sViewsWithIds.put(R.id.app_bar, 5);
        sViewsWithIds.put(R.id.tabs, 6);
    }

    public final AppBarLayout appBar;
    public final CollapsingToolbarLayout collapsingToolbar;
    public final FrameLayout rootLayout;
    public final CoordinatorLayout coordinatorLayout;
    public final CustomTabLayout tabLayout;
    public final ToolbarBinding toolbar;
    public final ViewPager viewPager;
    // runtime
    private long dirtyFlags = -1;

    public SelfProfileBinding(DataBindingComponent bindingComponent, View root) {
        // Passes 1 to the superclass where the bindings without an included layout pass 0.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.appBar = (AppBarLayout) bindings[5];
        // Slot 1 is the view that holds the included toolbar, and its tag is cleared just as the
        // root's is.
        this.collapsingToolbar = (CollapsingToolbarLayout) bindings[1];
        this.collapsingToolbar.setTag(null);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.coordinatorLayout = (CoordinatorLayout) bindings[3];
        this.tabLayout = (CustomTabLayout) bindings[6];
        // Must be assigned before the constructor's final invalidateAll() call. That call invokes toolbar.invalidateAll()
        // and would otherwise hit a null field.
        this.toolbar = (ToolbarBinding) bindings[2];
        // Registers toolbar as a contained binding of this one with the superclass.
        setContainedBinding(toolbar);
        this.viewPager = (ViewPager) bindings[4];
        setRootTag(root);
        // runtime
        invalidateAll();
    }

    public static SelfProfileBinding bind(View view, DataBindingComponent bindingComponent) {
        if ("layout/fragment_self_profile_0".equals(view.getTag())) {
            return new SelfProfileBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    // executes pending bindings, including those of the included toolbar
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Runs after this binding's flags are cleared and outside its lock, so the toolbar's
        // pending work is carried out by the toolbar's own binding.
        executeBindingsOn(toolbar);
    }

    // marks all bindings dirty, including the toolbar's, and requests a rebind
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Uses bit 0x2 where the flat bindings use 0x1. hasPendingBindings() tests only for
            // nonzero, so either value marks pending work.
            dirtyFlags = 0x2L;
        }
        toolbar.invalidateAll();
        // Comes after the toolbar has been invalidated, so one rebind covers both bindings.
        requestRebind();
    }

    // reports whether this binding or the included toolbar has pending bindings
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the toolbar alone is enough to return true, even when this binding's own
        // flags are zero.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }
}
