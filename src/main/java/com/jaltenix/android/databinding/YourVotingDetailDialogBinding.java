/*
 * Gives typed access to the twelve slots of the layout tagged
 * "layout/your_voting_detail_dialog_0". These are three AppCompatEditText inputs with three
 * TextInputLayout fields, an ImageView, two TextViews and two inner LinearLayouts under a
 * LinearLayout root. The constructor builds the fields from the mapped array and requests an
 * initial rebind. Pending state is one long flag under the instance lock, and executeBindings only
 * clears it.
 */
package com.jaltenix.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.AppCompatEditText;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.phdmobi.timescity.R;

public class YourVotingDetailDialogBinding extends BaseBinding {

    public final AppCompatEditText edtTxtEmail;
    public final AppCompatEditText edtTxtMobile;
    public final AppCompatEditText edtTxtName;
    public final ImageView ivCrossDialog;
    public final LinearLayout llSubmitOwlersAwards;
    public final LinearLayout llYourDetail;
    private long mDirtyFlags = -1L;
    private final LinearLayout root;
    /**
     * tvEmail, tvMobile and tvName are typed TextInputLayout, not TextView; the editable fields
     * are edtTxtEmail, edtTxtMobile and edtTxtName.
     */
    public final TextInputLayout tvEmail;
    public final TextInputLayout tvMobile;
    public final TextInputLayout tvName;
    public final TextView tvSubmitOwlersAwards;
    public final TextView tvTitleYourDetail;

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_your_detail, 1);
        sViewsWithIds.put(R.id.iv_cross_dialog, 2);
        sViewsWithIds.put(R.id.tv_title_your_detail, 3);
        // Each TextInputLayout id sits one slot before its AppCompatEditText: tv_name is 4 and
        // edt_txt_name is 5, email takes 6 and 7, and mobile takes 8 and 9.
        sViewsWithIds.put(R.id.tv_name, 4);
        sViewsWithIds.put(R.id.edt_txt_name, 5);
        sViewsWithIds.put(R.id.tv_email, 6);
        sViewsWithIds.put(R.id.edt_txt_email, 7);
        sViewsWithIds.put(R.id.tv_mobile, 8);
        sViewsWithIds.put(R.id.edt_txt_mobile, 9);
        sViewsWithIds.put(R.id.ll_submit_owlers_awards, 10);
        sViewsWithIds.put(R.id.tv_submit_owlers_awards, 11);
    }

    public YourVotingDetailDialogBinding(final DataBindingComponent bindingComponent, final View root) {
        super(bindingComponent,root,0);
        // 12 covers root slot 0 plus slots 1 to 11; a slot whose view type differs from its cast
        // throws ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent,root,12,sIncludes,sViewsWithIds);
        this.edtTxtEmail = (AppCompatEditText) bindings[7];
        this.edtTxtMobile = (AppCompatEditText) bindings[9];
        this.edtTxtName = (AppCompatEditText) bindings[5];
        this.ivCrossDialog = (ImageView) bindings[2];
        this.llSubmitOwlersAwards = (LinearLayout) bindings[10];
        this.llYourDetail = (LinearLayout) bindings[1];
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        this.tvEmail = (TextInputLayout) bindings[6];
        this.tvMobile = (TextInputLayout) bindings[8];
        this.tvName = (TextInputLayout) bindings[4];
        this.tvSubmitOwlersAwards = (TextView) bindings[11];
        this.tvTitleYourDetail = (TextView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This is true right after construction as well, since both -1 and the 1 written by
            // invalidateAll are nonzero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // batch finished
    }
    public static YourVotingDetailDialogBinding bind(final View view, final DataBindingComponent bindingComponent) {
        // An untagged view fails too, because equals with a null argument returns false.
        if (!"layout/your_voting_detail_dialog_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new YourVotingDetailDialogBinding(bindingComponent,view);
    }
}
