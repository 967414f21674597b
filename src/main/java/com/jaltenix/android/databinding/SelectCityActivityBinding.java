/*
 * Binds the city selection layout, which embeds the shared toolbar layout as a child binding. The
 * static block declares that include and the slot numbers for the views with ids. mapBindings
 * fills a 23-slot array from them, and the constructor casts each slot, wiring slot 1 as a
 * ToolbarBinding registered through setContainedBinding. Invalidation, the pending check and the
 * execute pass are each forwarded to that toolbar binding, so the pair stays in step.
 */
package com.jaltenix.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.phdmobi.timescity.R;
import com.jaltenix.android.ui.widgets.ProgressLayout;

public class SelectCityActivityBinding extends BaseBinding {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // The include table is sized 23, matching the array length the constructor passes to
        // mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(23);
        // Declares that the view in slot 0, the layout root, contains one include tagged toolbar.
        // It is inflated from R.layout.toolbar and stored in slot 1, which is why the id slots
        // below start at 2.
        sIncludes.setIncludes(0, new String[]{"toolbar"}, new int[]{1}, new int[]{R.layout.toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scrollView, 2);
        // The view with id root lands in slot 3 and is a ProgressLayout, not the outer
        // RelativeLayout kept in rootLayout.
        sViewsWithIds.put(R.id.root, 3);
        sViewsWithIds.put(R.id.iv_time_prime, 4);
        sViewsWithIds.put(R.id.tv_presents, 5);
        sViewsWithIds.put(R.id.iv_owlers_awards_logo, 6);
        sViewsWithIds.put(R.id.rl_pouring_partner, 7);
        sViewsWithIds.put(R.id.view_pouring_one, 8);
        sViewsWithIds.put(R.id.tv_pouring_partner, 9);
        sViewsWithIds.put(R.id.view_pouring_second, 10);
        sViewsWithIds.put(R.id.rl_pouring_partner_logos, 11);
        sViewsWithIds.put(R.id.iv_white_owl_logo, 12);
        sViewsWithIds.put(R.id.iv_dewar_logo, 13);
        sViewsWithIds.put(R.id.iv_skyy_vodka, 14);
        sViewsWithIds.put(R.id.iv_golden_sparrow, 15);
        sViewsWithIds.put(R.id.tv_venue_partner, 16);
        sViewsWithIds.put(R.id.iv_radission_blu, 17);
        sViewsWithIds.put(R.id.rl_confit, 18);
        sViewsWithIds.put(R.id.iv_confit, 19);
        sViewsWithIds.put(R.id.iv_hook_hook, 20);
        sViewsWithIds.put(R.id.ll_select_city, 21);
        sViewsWithIds.put(R.id.tv_select_city, 22);
    }

    // views
    public final ImageView ivConfit;
    public final ImageView ivDewarLogo;
    public final ImageView ivGoldenSparrow;
    public final ImageView ivHookHook;
    public final ImageView ivOwlersAwardsLogo;
    public final ImageView ivRadissionBlu;
    public final ImageView ivSkyyVodka;
    public final ImageView ivTimePrime;
    public final ImageView ivWhiteOwlLogo;
    public final LinearLayout llSelectCity;
    public final RelativeLayout rlConfit;
    public final RelativeLayout rlPouringPartner;
    public final RelativeLayout rlPouringPartnerLogos;
    public final ProgressLayout progressLayout;
    public final ScrollView scrollView;
    public final ToolbarBinding includedToolbar;
    public final TextView tvPouringPartner;
    public final TextView tvPresents;
    public final TextView tvSelectCity;
    public final TextView tvVenuePartner;
    public final View viewPouringOne;
    public final View viewPouringSecond;
    private final RelativeLayout rootLayout;
    private long dirtyFlags = -1;

    public SelectCityActivityBinding(DataBindingComponent bindingComponent, View view) {
        // The third argument is 1 here, against 0 in the bindings of this package that have no
        // include.
        super(bindingComponent, view, 1);
        // 23 slots: 0 for the root, 1 for the toolbar include, and 2 to 22 for the ids in
        // sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, view, 23, sIncludes, sViewsWithIds);
        this.ivConfit = (ImageView) bindings[19];
        this.ivDewarLogo = (ImageView) bindings[13];
        this.ivGoldenSparrow = (ImageView) bindings[15];
        this.ivHookHook = (ImageView) bindings[20];
        this.ivOwlersAwardsLogo = (ImageView) bindings[6];
        this.ivRadissionBlu = (ImageView) bindings[17];
        this.ivSkyyVodka = (ImageView) bindings[14];
        this.ivTimePrime = (ImageView) bindings[4];
        this.ivWhiteOwlLogo = (ImageView) bindings[12];
        this.llSelectCity = (LinearLayout) bindings[21];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.rlConfit = (RelativeLayout) bindings[18];
        this.rlPouringPartner = (RelativeLayout) bindings[7];
        this.rlPouringPartnerLogos = (RelativeLayout) bindings[11];
        this.progressLayout = (ProgressLayout) bindings[3];
        this.scrollView = (ScrollView) bindings[2];
        this.includedToolbar = (ToolbarBinding) bindings[1];
        // Registers the toolbar as a contained binding of this one before invalidateAll below
        // reaches it.
        setContainedBinding(this.includedToolbar);
        this.tvPouringPartner = (TextView) bindings[9];
        this.tvPresents = (TextView) bindings[5];
        this.tvSelectCity = (TextView) bindings[22];
        this.tvVenuePartner = (TextView) bindings[16];
        this.viewPouringOne = (View) bindings[8];
        this.viewPouringSecond = (View) bindings[10];
        setRootTag(view);
        invalidateAll();
    }

    public static SelectCityActivityBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/activity_select_city_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SelectCityActivityBinding(bindingComponent, view);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        executeBindingsOn(this.includedToolbar);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Uses bit 0x2 where the bindings without an include use 0x1. Either way, any nonzero
            // value reports pending work.
            dirtyFlags = 0x2L;
        }
        // Invalidates the toolbar too, so a full rebind of this screen also refreshes the included
        // layout.
        this.includedToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Example: after executeBindings clears this binding's flags to 0, the method still
        // returns true while the toolbar binding reports pending work. The pair counts as clean
        // only when both are.
        if (this.includedToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }
}
