/*
 * Exposes the views of a voting-data header: a header row, presenter and awards logos, a partner
 * block with four partner logos and two dividers, a venue partner, a city image and label, arrow
 * and curve images, and a RecyclerView. The constructor maps 21 binding slots once, clears the
 * root's marker tag and requests a first pass. With no includes and no bound variables, a pass
 * only resets the dirty flag. Unlike the other fields, the root layout is private, so callers
 * receive only its children.
 */
package com.jaltenix.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.phdmobi.timescity.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class CustomVotingDataHeaderLayoutBinding extends BaseBinding  {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * View ID to slot number; slots 1 to 20 are assigned in layout order, and slot 0 is the root.
     */
    private static final SparseIntArray sViewsWithIds;
    public final CircleImageView cityImage;
    public final ImageView curveImage;
    public final ImageView pouringPartnerLogoTwo;
    public final ImageView doubleDownArrow;
    public final ImageView pouringPartnerLogoFour;
    public final ImageView awardsLogo;
    public final ImageView venuePartnerLogo;
    public final ImageView pouringPartnerLogoThree;
    public final ImageView presenterLogo;
    public final ImageView pouringPartnerLogoOne;
    public final LinearLayout headerLayout;
    /**
     * Kept private, unlike the other views, but still needed in the constructor to clear the
     * root's tag.
     */
    private final LinearLayout rootLayout;
    public final RelativeLayout pouringPartner;
    public final RelativeLayout pouringPartnerLogos;
    public final RecyclerView foodCourtsList;
    public final TextView cityLabel;
    public final TextView pouringPartnerLabel;
    public final TextView presentsLabel;
    public final TextView venuePartnerLabel;
    public final View pouringDividerOne;
    public final View pouringDividerTwo;
    /**
     * -1 until the constructor's invalidateAll sets it to 1; zero is the only value meaning
     * nothing is pending.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        // The header container takes slot 1; slots 2 to 4 hold the presenter logo, the presents
        // label and the awards logo.
        sViewsWithIds.put(R.id.ll_header, 1);
        sViewsWithIds.put(R.id.iv_time_prime, 2);
        sViewsWithIds.put(R.id.tv_presents, 3);
        sViewsWithIds.put(R.id.iv_owlers_awards_logo, 4);
        // Slots 5 to 13 form the pouring-partner block: its container, two dividers around the
        // label, and a second container with four logos at 10 to 13.
        sViewsWithIds.put(R.id.rl_pouring_partner, 5);
        sViewsWithIds.put(R.id.view_pouring_one, 6);
        sViewsWithIds.put(R.id.tv_pouring_partner, 7);
        sViewsWithIds.put(R.id.view_pouring_second, 8);
        sViewsWithIds.put(R.id.rl_pouring_partner_logos, 9);
        sViewsWithIds.put(R.id.iv_white_owl_logo, 10);
        sViewsWithIds.put(R.id.iv_dewar_logo, 11);
        sViewsWithIds.put(R.id.iv_skyy_vodka, 12);
        sViewsWithIds.put(R.id.iv_golden_sparrow, 13);
        // Slots 14 to 20 hold the venue label and logo, the city image and label, the arrow and
        // curve images, and the list.
        sViewsWithIds.put(R.id.tv_venue_partner, 14);
        sViewsWithIds.put(R.id.iv_radission_blu, 15);
        sViewsWithIds.put(R.id.iv_city, 16);
        sViewsWithIds.put(R.id.tv_city, 17);
        sViewsWithIds.put(R.id.iv_double_down_arrow, 18);
        sViewsWithIds.put(R.id.iv_curve, 19);
        sViewsWithIds.put(R.id.rv_food_courts, 20);
    }

    public CustomVotingDataHeaderLayoutBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Count 21 is the highest slot (20) plus one; adding an ID means using slot 21 and raising
        // this count to 22.
        Object[] bindings = mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds);
        // The city image is a CircleImageView; its cast must agree with the layout or construction
        // throws ClassCastException.
        this.cityImage = ((CircleImageView) bindings[16]);
        this.curveImage = ((ImageView) bindings[19]);
        // The partner logo fields map to slots 10, 11, 12 and 13 for One, Two, Three and Four, in
        // that order.
        this.pouringPartnerLogoTwo = ((ImageView) bindings[11]);
        this.doubleDownArrow = ((ImageView) bindings[18]);
        this.pouringPartnerLogoFour = ((ImageView) bindings[13]);
        this.awardsLogo = ((ImageView) bindings[4]);
        this.venuePartnerLogo = ((ImageView) bindings[15]);
        this.pouringPartnerLogoThree = ((ImageView) bindings[12]);
        this.presenterLogo = ((ImageView) bindings[2]);
        this.pouringPartnerLogoOne = ((ImageView) bindings[10]);
        this.headerLayout = ((LinearLayout) bindings[1]);
        this.rootLayout = ((LinearLayout) bindings[0]);
        // Clearing the root tag removes the layout marker, so bind rejects this view afterwards.
        this.rootLayout.setTag(null);
        this.pouringPartner = ((RelativeLayout) bindings[5]);
        this.pouringPartnerLogos = ((RelativeLayout) bindings[9]);
        // The list is a plain RecyclerView; no adapter or layout manager is set here.
        this.foodCourtsList = ((RecyclerView) bindings[20]);
        this.cityLabel = ((TextView) bindings[17]);
        this.pouringPartnerLabel = ((TextView) bindings[7]);
        this.presentsLabel = ((TextView) bindings[3]);
        this.venuePartnerLabel = ((TextView) bindings[14]);
        this.pouringDividerOne = ((View) bindings[6]);
        this.pouringDividerTwo = ((View) bindings[8]);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            // No expressions are bound, so the pass only zeroes the flag.
            this.mDirtyFlags = 0;
        }
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public static CustomVotingDataHeaderLayoutBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root tagged exactly with this string is accepted; anything else, including null,
        // throws RuntimeException with the tag found.
        if (!"layout/custom_voting_data_header_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CustomVotingDataHeaderLayoutBinding(bindingComponent, view);
    }
}
