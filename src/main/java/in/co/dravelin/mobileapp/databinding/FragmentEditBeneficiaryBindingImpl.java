/*
 * Builds the concrete binding for fragment_edit_beneficiary, whose root is a ScrollView. The
 * static table assigns each of the nine id-bearing views a slot from 1 to 9 in the array that
 * mapBindings fills. The private constructor casts each slot to its widget type and passes the
 * views up in the parent's parameter order. Pending work is tracked in one dirty-flag word:
 * invalidateAll sets it, hasPendingBindings tests it, and executeBindings clears it.
 */
package in.co.dravelin.mobileapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import in.co.dravelin.mobileapp.R;

public class FragmentEditBeneficiaryBindingImpl extends FragmentEditBeneficiaryBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot numbers differ from the parent's parameter order. For example
        // btn_update_beneficiary is slot 9 yet is the first view argument, so the constructor
        // passes bindings[9] first.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.et_beneficiary_name, 1);
        sViewsWithIds.put(R.id.ti_to_acc_number, 2);
        sViewsWithIds.put(R.id.et_to_acc_number, 3);
        sViewsWithIds.put(R.id.et_to_acc_type, 4);
        sViewsWithIds.put(R.id.txt_payee_mob_no, 5);
        sViewsWithIds.put(R.id.et_payee_mob_no, 6);
        sViewsWithIds.put(R.id.txt_payee_email_add, 7);
        sViewsWithIds.put(R.id.et_payee_email_add, 8);
        sViewsWithIds.put(R.id.btn_update_beneficiary, 9);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;

    public FragmentEditBeneficiaryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Array length 10 is the root ScrollView in slot 0 plus the nine mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentEditBeneficiaryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[9]
            , (in.co.dravelin.mobileapp.extra.CustomNonSelectableEditText) bindings[1]
            , (in.co.dravelin.mobileapp.extra.CustomNonSelectableEditText) bindings[8]
            , (in.co.dravelin.mobileapp.extra.CustomNonSelectableEditText) bindings[6]
            , (in.co.dravelin.mobileapp.extra.CustomNonSelectableEditText) bindings[3]
            , (in.co.dravelin.mobileapp.extra.CustomNonSelectableEditText) bindings[4]
            , (com.google.android.material.textfield.TextInputLayout) bindings[2]
            , (com.google.android.material.textfield.TextInputLayout) bindings[7]
            , (com.google.android.material.textfield.TextInputLayout) bindings[5]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // Clears the tag the binding layout set on the root ScrollView, now that the view is held
        // in mboundView0.
        this.mboundView0.setTag(null);
        // Links this binding to the root view so a later lookup from that view returns this
        // instance.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The all-ones starting value is replaced by bit 0; any nonzero value counts as
                // pending.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Checked under the lock shared with the writers, so a read from another thread sees a
            // completed update.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count passed up is 0, so no observable field exists whose change could
        // require a rebind.
        return false;
    }

    // The layout has no bound expressions, so only the dirty flags are cleared.
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
