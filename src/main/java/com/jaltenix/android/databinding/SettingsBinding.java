/*
 * Binds the settings layout: fourteen id-bearing views, the root, and an included toolbar layout
 * that becomes a nested ToolbarBinding. mapBindings() fills sixteen slots from the include table
 * and the id table. The constructor casts them and registers the toolbar as a contained binding
 * before ending with invalidateAll(). Each of invalidateAll(), executeBindings() and
 * hasPendingBindings() first deals with this binding's dirtyFlags under its lock and then with the
 * toolbar. This keeps the two bindings' pending state in step.
 */
package com.jaltenix.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.phdmobi.timescity.R;

public class SettingsBinding extends BaseBinding {

    /**
     * The size 16 matches the count passed to mapBindings(). setIncludes(0, ...) states that the
     * include sits directly inside the root.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes =
            new ViewDataBinding.IncludedLayouts(16);
    /**
     * The ids use slots 2 to 15, after the root in slot 0 and the toolbar binding in slot 1. That
     * gives the 16 slots in total.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        // the toolbar layout is included inside the root as binding 1
        sIncludes.setIncludes(0, new String[]{"toolbar"}, new int[]{1}, new int[]{R.layout.toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_push_notifications, 2);
        sViewsWithIds.put(R.id.app_info_view, 3);
        sViewsWithIds.put(R.id.tv_app_info, 4);
        sViewsWithIds.put(R.id.other_app_view, 5);
        sViewsWithIds.put(R.id.tv_other_app, 6);
        sViewsWithIds.put(R.id.love_whatshot_view, 7);
        sViewsWithIds.put(R.id.tv_love_whatshot, 8);
        sViewsWithIds.put(R.id.share_app_view, 9);
        sViewsWithIds.put(R.id.tv_share_app, 10);
        sViewsWithIds.put(R.id.login_view, 11);
        sViewsWithIds.put(R.id.tv_login, 12);
        sViewsWithIds.put(R.id.tv_login_hint, 13);
        sViewsWithIds.put(R.id.explore_footer_icon, 14);
        sViewsWithIds.put(R.id.tv_version, 15);
    }

    public final RelativeLayout rootLayout;
    public final RelativeLayout pushNotificationsView;
    public final ImageView exploreFooterIcon;
    public final RelativeLayout loginView;
    public final RelativeLayout loveWhatshotView;
    public final RelativeLayout otherAppView;
    public final LinearLayout appInfoView;
    public final RelativeLayout shareAppView;
    public final ToolbarBinding toolbar;
    public final TextView appInfoText;
    public final TextView loginText;
    public final TextView loginHintText;
    public final TextView loveWhatshotText;
    public final TextView otherAppText;
    public final TextView shareAppText;
    public final TextView versionText;
    // runtime
    private long dirtyFlags = -1;

    public SettingsBinding(DataBindingComponent bindingComponent, View root) {
        // Passes 1 to the superclass, where the bindings without an included layout pass 0.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds);
        this.rootLayout = (RelativeLayout) bindings[0];
        // Slot 0 is the root view passed in, and its layout tag is cleared once mapping is done.
        this.rootLayout.setTag(null);
        this.pushNotificationsView = (RelativeLayout) bindings[2];
        this.exploreFooterIcon = (ImageView) bindings[14];
        this.loginView = (RelativeLayout) bindings[11];
        this.loveWhatshotView = (RelativeLayout) bindings[7];
        this.otherAppView = (RelativeLayout) bindings[5];
        this.appInfoView = (LinearLayout) bindings[3];
        this.shareAppView = (RelativeLayout) bindings[9];
        // Must stay ahead of the constructor's final invalidateAll() call, since invalidateAll() calls toolbar.invalidateAll().
        this.toolbar = (ToolbarBinding) bindings[1];
        // Registers the toolbar with the superclass as a contained binding of this one.
        setContainedBinding(toolbar);
        this.appInfoText = (TextView) bindings[4];
        this.loginText = (TextView) bindings[12];
        this.loginHintText = (TextView) bindings[13];
        this.loveWhatshotText = (TextView) bindings[8];
        this.otherAppText = (TextView) bindings[6];
        this.shareAppText = (TextView) bindings[10];
        // Slot 15 is the last one, so any view added to the table needs slot 16 and a count of 17.
        this.versionText = (TextView) bindings[15];
        setRootTag(root);
        // runtime
        invalidateAll();
    }

    public static SettingsBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root tagged "layout/fragment_settings_0" is accepted. Any other tag, or none,
        // ends at the RuntimeException, which shows "null" for a missing tag.
        if ("layout/fragment_settings_0".equals(view.getTag())) {
            return new SettingsBinding(bindingComponent, view);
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
        // Called after this binding's flags are cleared and outside the lock, so the toolbar's own
        // locking and flag handling apply.
        executeBindingsOn(toolbar);
    }

    // marks all bindings dirty, including the toolbar's, and requests a rebind
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Uses 0x2 rather than the 0x1 of the flat bindings. hasPendingBindings() tests only
            // for nonzero, so the value still marks pending work.
            dirtyFlags = 0x2L;
        }
        // requestRebind() comes last, after both this binding and the toolbar have been marked.
        toolbar.invalidateAll();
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
        // Even with this binding's own flags at zero, pending work in the toolbar makes the result
        // true.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }
}
