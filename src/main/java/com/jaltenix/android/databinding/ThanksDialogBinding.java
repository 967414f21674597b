/*
 * Binds a thank-you dialog body: a linear layout root holding a smiley image, several texts, and a
 * layout for voting in another city. The constructor maps eight slots, the root plus seven views
 * found by id, clears the root's marker and attaches the binding to it. No data is applied, so
 * callers set text and listeners through the public fields, and the bind cycle only sets and
 * clears one dirty bit.
 */
package com.jaltenix.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.phdmobi.timescity.R;

public class ThanksDialogBinding extends BaseBinding  {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    
    
    private long dirtyFlags = -1;
    private final LinearLayout rootLayout;
    public final ImageView smileyImage;
    public final LinearLayout voteForOtherCityLayout;
    public final TextView goHomeText;
    public final TextView multipleCitiesText;
    public final TextView otherCityText;
    public final TextView thankYouText;
    public final TextView valuableVoteText;

    static {
        sIncludes = null;
        // Ids take slots 1 to 7 in the listed order; the count of 8 passed to mapBindings covers
        // these plus the root in slot 0.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_smily, 1);
        sViewsWithIds.put(R.id.tv_thank_you, 2);
        sViewsWithIds.put(R.id.tv_valuable_vote, 3);
        sViewsWithIds.put(R.id.tv_vote_for_multiple_cities, 4);
        sViewsWithIds.put(R.id.ll_vote_for_other_city, 5);
        sViewsWithIds.put(R.id.tv_vote_for_other_city, 6);
        sViewsWithIds.put(R.id.tv_go_to_home, 7);
    }
    
    public ThanksDialogBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Eight is the highest slot, 7, plus one; a new id needs slot 8 and a larger count here.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.smileyImage = (ImageView) bindings[1];
        // Slot 5, the ll_vote_for_other_city id; its text is the separate view in slot 6.
        this.voteForOtherCityLayout = (LinearLayout) bindings[5];
        this.rootLayout = (LinearLayout) bindings[0];
        // Only the root's marker is cleared; views found by id carry none.
        this.rootLayout.setTag(null);
        this.goHomeText = (TextView) bindings[7];
        this.thankYouText = (TextView) bindings[2];
        this.valuableVoteText = (TextView) bindings[3];
        this.multipleCitiesText = (TextView) bindings[4];
        this.otherCityText = (TextView) bindings[6];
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
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Nonzero until the next pass, so hasPendingBindings reports work after every
                // invalidateAll.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // The only effect of the pass: no view reads the flags.
            this.dirtyFlags = 0;
        }
    }
    public static ThanksDialogBinding bind(View view, DataBindingComponent bindingComponent) {
        
        // Accepts only a root still tagged with this dialog layout's marker; any other tag, or
        // none, throws.
        if (!"layout/layout_thanks_dialog_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ThanksDialogBinding(bindingComponent, view);
    }
}
