/*
 * Concrete binding for fragment_add_beneficiary. It finds the layout's views in one tree walk and
 * hands them to the abstract parent's fields. The static table maps each view id to a slot in the
 * array that mapBindings fills, and slot 0 is the root ScrollView. The layout has no variables or
 * observed fields, so the dirty flag only records whether a rebind pass is still pending.
 * invalidateAll in the constructor sets the flag, and executeBindings clears it.
 */
package in.co.dravelin.mobileapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import in.co.dravelin.mobileapp.R;

public class FragmentAddBeneficiaryBindingImpl extends FragmentAddBeneficiaryBinding {

  /**
   * No included layouts, so mapBindings has no include slots to resolve.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  /**
   * Keys are view ids and values are indices into the array that mapBindings returns.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.et_acc_number, 1);
    sViewsWithIds.put(R.id.linear_type_for_ifsc, 2);
    sViewsWithIds.put(R.id.rg_selection_type, 3);
    sViewsWithIds.put(R.id.rb_ifsc, 4);
    sViewsWithIds.put(R.id.rb_branch, 5);
    sViewsWithIds.put(R.id.txt_ifsc, 6);
    sViewsWithIds.put(R.id.et_ifsc_code, 7);
    sViewsWithIds.put(R.id.linear_branch_selection, 8);
    sViewsWithIds.put(R.id.et_select_bank, 9);
    sViewsWithIds.put(R.id.et_select_state, 10);
    sViewsWithIds.put(R.id.et_select_branch, 11);
    sViewsWithIds.put(R.id.et_to_acc_type, 12);
    sViewsWithIds.put(R.id.et_to_acc_number, 13);
    sViewsWithIds.put(R.id.et_confirm_account, 14);
    sViewsWithIds.put(R.id.et_beneficiary_code, 15);
    sViewsWithIds.put(R.id.btn_inquiry, 16);
    sViewsWithIds.put(R.id.et_beneficiary_name, 17);
    sViewsWithIds.put(R.id.txt_payee_limit, 18);
    sViewsWithIds.put(R.id.et_payee_limit, 19);
    sViewsWithIds.put(R.id.txt_payee_mob_no, 20);
    sViewsWithIds.put(R.id.et_payee_mob_no, 21);
    sViewsWithIds.put(R.id.txt_payee_email_add, 22);
    sViewsWithIds.put(R.id.et_payee_email_add, 23);
    sViewsWithIds.put(R.id.btn_add_beneficiary, 24);
  }

  @NonNull
  private final android.widget.ScrollView mboundView0;

  public FragmentAddBeneficiaryBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 25 is the array size: 24 id-mapped slots (1 to 24) plus slot 0 for the root view.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
  }
  private FragmentAddBeneficiaryBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Passes 0 local fields because nothing is observed. Each cast pairs a slot with a parameter,
    // e.g. btnAddBeneficiary is the first parameter but is read from slot 24, because the table
    // gives btn_add_beneficiary the last index.
    super(bindingComponent, root, 0
        , (android.widget.Button) bindings[24]
        , (android.widget.Button) bindings[16]
        , (in.co.dravelin.mobileapp.extra.CustomNonSelectableEditText) bindings[1]
        , (in.co.dravelin.mobileapp.extra.CustomNonSelectableEditText) bindings[15]
        , (in.co.dravelin.mobileapp.extra.CustomNonSelectableEditText) bindings[17]
        , (in.co.dravelin.mobileapp.extra.CustomNonSelectableEditText) bindings[14]
        , (in.co.dravelin.mobileapp.extra.CustomNonSelectableEditText) bindings[7]
        , (in.co.dravelin.mobileapp.extra.CustomNonSelectableEditText) bindings[23]
        , (in.co.dravelin.mobileapp.extra.CustomNonSelectableEditText) bindings[19]
        , (in.co.dravelin.mobileapp.extra.CustomNonSelectableEditText) bindings[21]
        , (in.co.dravelin.mobileapp.extra.CustomNonSelectableEditText) bindings[9]
        , (in.co.dravelin.mobileapp.extra.CustomNonSelectableEditText) bindings[11]
        , (in.co.dravelin.mobileapp.extra.CustomNonSelectableEditText) bindings[10]
        , (in.co.dravelin.mobileapp.extra.CustomNonSelectableEditText) bindings[13]
        , (in.co.dravelin.mobileapp.extra.CustomNonSelectableEditText) bindings[12]
        , (android.widget.LinearLayout) bindings[8]
        , (android.widget.LinearLayout) bindings[2]
        , (android.widget.RadioButton) bindings[5]
        , (android.widget.RadioButton) bindings[4]
        , (android.widget.RadioGroup) bindings[3]
        , (com.google.android.material.textfield.TextInputLayout) bindings[6]
        , (com.google.android.material.textfield.TextInputLayout) bindings[22]
        , (com.google.android.material.textfield.TextInputLayout) bindings[18]
        , (com.google.android.material.textfield.TextInputLayout) bindings[20]
        );
    // The root has no entry in the table, so it is taken from slot 0 and kept in a private field.
    this.mboundView0 = (android.widget.ScrollView) bindings[0];
    this.mboundView0.setTag(null);
    // Associates this binding with the root view so a later lookup on that view finds it.
    setRootTag(root);
    // The mDirtyFlags field initializer has already run by this point, because initializers run
    // right after super returns. This call therefore leaves the flag at 1 and schedules a rebind.
    invalidateAll();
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
    // Accepts any id and reports it as set without storing anything.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so a field change never requests a rebind.
    return false;
  }

  @Override
  public void executeBindings() {
    // The layout has no bound variables, so only the dirty flags are cleared.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
