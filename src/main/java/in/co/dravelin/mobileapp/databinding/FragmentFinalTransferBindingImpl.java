/*
 * Binds the final-transfer layout. It locates a ScrollView root and eleven id'd views, passes the
 * views to the parent in field-name order and keeps a single dirty bit. invalidateAll sets the bit
 * and schedules a rebind, executeBindings clears it, and hasPendingBindings checks it. Because the
 * layout has no variables or expressions, no value ever flows into the views from here.
 */
package in.co.dravelin.mobileapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import in.co.dravelin.mobileapp.R;

/**
 * Eleven id'd views and no variables, so a single dirty bit is enough.
 */
public class FragmentFinalTransferBindingImpl extends FragmentFinalTransferBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root, so the eleven ids take slots 1 to 11 in the order listed.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.et_nick_name, 1);
        sViewsWithIds.put(R.id.et_name, 2);
        sViewsWithIds.put(R.id.et_to_acc, 3);
        sViewsWithIds.put(R.id.et_from, 4);
        sViewsWithIds.put(R.id.et_bank_ifsc_code, 5);
        sViewsWithIds.put(R.id.et_amount, 6);
        sViewsWithIds.put(R.id.et_remarks, 7);
        sViewsWithIds.put(R.id.et_charges_amount, 8);
        sViewsWithIds.put(R.id.et_otp_verification, 9);
        sViewsWithIds.put(R.id.btn_verify_otp, 10);
        sViewsWithIds.put(R.id.tv_resend, 11);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;

    public FragmentFinalTransferBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The length 12 is the root slot plus eleven id slots. Adding an id to the map without
        // raising this number would put its slot past the end of the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentFinalTransferBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow field-name order, not slot order. For example, btnVerifyOtp comes from
        // slot 10, etAmount from 6, etBankIfscCode from 5, etChargesAmount from 8, etFrom from 4,
        // etName from 2, etNickName from 1, etOtpVerification from 9, etRemarks from 7, etToAcc
        // from 3 and tvResend from 11.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[10]
            , (in.co.dravelin.mobileapp.extra.CustomNonSelectableEditText) bindings[6]
            , (in.co.dravelin.mobileapp.extra.CustomNonSelectableEditText) bindings[5]
            , (in.co.dravelin.mobileapp.extra.CustomNonSelectableEditText) bindings[8]
            , (in.co.dravelin.mobileapp.extra.CustomNonSelectableEditText) bindings[4]
            , (in.co.dravelin.mobileapp.extra.CustomNonSelectableEditText) bindings[2]
            , (in.co.dravelin.mobileapp.extra.CustomNonSelectableEditText) bindings[1]
            , (in.co.dravelin.mobileapp.extra.CustomNonSelectableEditText) bindings[9]
            , (in.co.dravelin.mobileapp.extra.CustomNonSelectableEditText) bindings[7]
            , (in.co.dravelin.mobileapp.extra.CustomNonSelectableEditText) bindings[3]
            , (android.widget.TextView) bindings[11]
            );
        // The cast expects a ScrollView root and fails if the layout's root type differs.
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // Clears the tag that mapBindings read to match the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Called after all fields are assigned, so the rebind it schedules sees a complete
        // binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets exactly 1 whatever the previous value, including the all-ones value present
                // before the constructor calls this.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                // Because the constructor leaves the flag at 1, this returns true until the first
                // executeBindings call resets it.
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, so none is ever set.
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields passed to the parent, there is never a watched field to report.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Only the flag is reset. The eleven views keep whatever content other code gives
            // them.
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
