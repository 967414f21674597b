/*
 * Exposes the views of an OTP bottom sheet: a suggestion text, a phone field, a code field, send
 * and verify buttons and a resend text, under a RelativeLayout root. The six ids map to slots 1 to
 * 6 and the root to slot 0, and the constructor casts each slot to its field. No variables are
 * bound, so the synchronized dirty flag only tells the binding framework whether a pass is
 * pending.
 */
package com.jaltenix.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.phdmobi.timescity.R;

public class LayoutOtpBottomSheetBinding extends BaseBinding  {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_otp_suggestion, 1);
        sViewsWithIds.put(R.id.et_otp_phone, 2);
        // The phone field is slot 2 and the code field slot 3; both are EditTexts, so swapping
        // these numbers would swap the fields with no cast error.
        sViewsWithIds.put(R.id.et_otp, 3);
        sViewsWithIds.put(R.id.btn_send_otp, 4);
        sViewsWithIds.put(R.id.btn_verify, 5);
        sViewsWithIds.put(R.id.tv_resend_otp, 6);
    }
    public final Button btnSendOtp;
    public final Button btnVerify;
    public final EditText etOtp;
    public final EditText etOtpPhone;
    public final RelativeLayout rootLayout;
    public final TextView tvOtpSuggestion;
    public final TextView tvResendOtp;

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts fully set and drops to 1 when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public LayoutOtpBottomSheetBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Seven slots: the root plus six ids.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.btnSendOtp = (Button) bindings[4];
        this.btnVerify = (Button) bindings[5];
        this.etOtp = (EditText) bindings[3];
        this.etOtpPhone = (EditText) bindings[2];
        this.rootLayout = (RelativeLayout) bindings[0];
        // Cleared once mapBindings has used the root's layout tag to put it in slot 0.
        this.rootLayout.setTag(null);
        this.tvOtpSuggestion = (TextView) bindings[1];
        this.tvResendOtp = (TextView) bindings[6];
        setRootTag(root);
        // Runs after all seven fields are set, leaving the binding marked dirty.
        invalidateAll();
    }
    public static LayoutOtpBottomSheetBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects any view without this layout's exact tag before the constructor's casts can run.
        if (!"layout/layout_otp_bottom_sheet_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutOtpBottomSheetBinding(bindingComponent, view);
    }
}
