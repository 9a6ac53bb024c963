/*
 * Builds the concrete binding for the IMPS preview layout: one mapBindings walk fills a 12-slot
 * array, slot 0 is the root ScrollView and slots 1 to 11 come from sViewsWithIds. The constructor
 * hands those views to the parent in parameter order, then tracks only a dirty flag, because the
 * layout has no variables or observable fields. invalidateAll sets the flag and requests a rebind,
 * and executeBindings just clears it.
 */
package in.co.dravelin.mobileapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import in.co.dravelin.mobileapp.R;

public class FragmentPreviewImpsTransferBindingImpl extends FragmentPreviewImpsTransferBinding  {

    /**
     * There are no included layouts, so this stays null.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Id to slot table. Each slot must be unique and below the 12 given to mapBindings, and
        // the constructor's casts must use the same numbers.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.et_from_acc_imps, 1);
        sViewsWithIds.put(R.id.et_mobile_number_preview, 2);
        sViewsWithIds.put(R.id.et_mmid_preview, 3);
        sViewsWithIds.put(R.id.et_amount_imps, 4);
        sViewsWithIds.put(R.id.input_charges_amount, 5);
        sViewsWithIds.put(R.id.et_charges_amount, 6);
        sViewsWithIds.put(R.id.et_remarks_imps, 7);
        sViewsWithIds.put(R.id.ll_activity_login_tandc, 8);
        sViewsWithIds.put(R.id.cb_fund_transfer_tandc, 9);
        sViewsWithIds.put(R.id.tv_fund_transfer_tandc, 10);
        sViewsWithIds.put(R.id.btn_imps_preview_submit, 11);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;

    /**
     * The whole view tree is walked inside the this(...) argument, because Java permits no
     * statement before it.
     */
    public FragmentPreviewImpsTransferBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentPreviewImpsTransferBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots follow the table. For example, et_amount_imps sits at 4, so bindings[4] becomes
        // etAmountImps, and input_charges_amount at 5 becomes the TextInputLayout. A view of
        // another type in a slot throws ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[11]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[9]
            , (in.co.dravelin.mobileapp.extra.CustomNonSelectableEditText) bindings[4]
            , (in.co.dravelin.mobileapp.extra.CustomNonSelectableEditText) bindings[6]
            , (in.co.dravelin.mobileapp.extra.CustomNonSelectableEditText) bindings[1]
            , (in.co.dravelin.mobileapp.extra.CustomNonSelectableEditText) bindings[3]
            , (in.co.dravelin.mobileapp.extra.CustomNonSelectableEditText) bindings[2]
            , (in.co.dravelin.mobileapp.extra.CustomNonSelectableEditText) bindings[7]
            , (com.google.android.material.textfield.TextInputLayout) bindings[5]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            );
        // Slot 0 is the root, filled by mapBindings from its position and not from the id table.
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // Clears the root's plain tag; setRootTag then stores this binding on root so it can be
        // found from the view later.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Ensures a binding pass is scheduled right after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag because nothing else can become dirty; any nonzero value
                // counts as pending.
                mDirtyFlags = 0x1L;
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
