/*
 * Concrete binding for fragment_impstransaction_status that locates its views once by id and hands
 * them to the abstract parent. A static table assigns each id a slot, mapBindings fills those
 * slots from the root, and the private constructor casts each slot into place. Since the layout
 * binds no variables or observable fields, the overrides only keep the dirty flag that tells
 * ViewDataBinding whether a rebind is pending.
 */
package in.co.dravelin.mobileapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import in.co.dravelin.mobileapp.R;

public class FragmentImpstransactionStatusBindingImpl extends FragmentImpstransactionStatusBinding  {

    /**
     * Null because the layout has no included layouts with bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 14 go to views with ids and slot 0 is the root, which is why mapBindings is
        // asked for 15 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.etx_account_list, 1);
        sViewsWithIds.put(R.id.et_account_list, 2);
        sViewsWithIds.put(R.id.ll_transaction_no, 3);
        sViewsWithIds.put(R.id.txt_transaction_no, 4);
        sViewsWithIds.put(R.id.et_transaction_no, 5);
        sViewsWithIds.put(R.id.btn_submit_transaction_status, 6);
        sViewsWithIds.put(R.id.ll_list, 7);
        sViewsWithIds.put(R.id.rv_check_status, 8);
        sViewsWithIds.put(R.id.ll_statement, 9);
        sViewsWithIds.put(R.id.tv_BeneName, 10);
        sViewsWithIds.put(R.id.tv_BeneAccNo, 11);
        sViewsWithIds.put(R.id.tv_Status, 12);
        sViewsWithIds.put(R.id.tv_TranAmount, 13);
        sViewsWithIds.put(R.id.tv_TrandateTime, 14);
    }
    // views
    @NonNull
    private final android.widget.ScrollView rootView;

    /**
     * Builds the 15-entry view array by id from root and hands it to the private constructor.
     */
    public FragmentImpstransactionStatusBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentImpstransactionStatusBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Indices follow the parent's parameter order, not slot order. For example, tvBeneAccNo
        // comes before tvBeneName as a parameter but maps to slot 11 against slot 10, so the two
        // indices must not be swapped.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[6]
            , (in.co.dravelin.mobileapp.extra.CustomNonSelectableEditText) bindings[2]
            , (in.co.dravelin.mobileapp.extra.CustomNonSelectableEditText) bindings[5]
            , (com.google.android.material.textfield.TextInputLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (com.google.android.material.textfield.TextInputLayout) bindings[4]
            );
        // Slot 0 is the root, so the top element of the layout must be a ScrollView for this cast
        // to hold.
        this.rootView = (android.widget.ScrollView) bindings[0];
        // Clears the root's plain tag before setRootTag records this binding on root, which lets a
        // later bind on the same view return this instance.
        this.rootView.setTag(null);
        setRootTag(root);
        // Sets the flag to 1 and schedules a rebind, so a pending binding is reported until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
