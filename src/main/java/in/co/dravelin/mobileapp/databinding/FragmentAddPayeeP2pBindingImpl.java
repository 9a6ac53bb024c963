/*
 * Concrete binding for fragment_add_payee_p2p. It walks the view tree once and places each
 * id-mapped view at its table slot and the root ScrollView at slot 0. It then passes the views to
 * the parent constructor. With no variables or observed fields, the single dirty bit only tracks
 * whether a rebind pass is pending between invalidateAll and executeBindings.
 */
package in.co.dravelin.mobileapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import in.co.dravelin.mobileapp.R;

public class FragmentAddPayeeP2pBindingImpl extends FragmentAddPayeeP2pBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.et_mmid, 1);
    sViewsWithIds.put(R.id.et_payee_mobile, 2);
    sViewsWithIds.put(R.id.et_to_acc_type, 3);
    sViewsWithIds.put(R.id.et_beneficiary_code, 4);
    sViewsWithIds.put(R.id.btn_inquiry, 5);
    sViewsWithIds.put(R.id.et_beneficiary_name, 6);
    sViewsWithIds.put(R.id.et_payee_email, 7);
    sViewsWithIds.put(R.id.txt_payee_limit, 8);
    sViewsWithIds.put(R.id.et_payee_limit, 9);
    sViewsWithIds.put(R.id.btn_add_beneficiary, 10);
  }

  @NonNull
  private final android.widget.ScrollView mboundView0;

  public FragmentAddPayeeP2pBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 11 slots: 10 ids in slots 1 to 10 plus the root at slot 0.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }
  private FragmentAddPayeeP2pBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Casts follow the parent's parameter order, e.g. btnAddBeneficiary comes first and reads slot
    // 10, while etMmid comes fifth and reads slot 1.
    super(bindingComponent, root, 0
        , (android.widget.Button) bindings[10]
        , (android.widget.Button) bindings[5]
        , (in.co.dravelin.mobileapp.extra.CustomNonSelectableEditText) bindings[4]
        , (in.co.dravelin.mobileapp.extra.CustomNonSelectableEditText) bindings[6]
        , (in.co.dravelin.mobileapp.extra.CustomNonSelectableEditText) bindings[1]
        , (in.co.dravelin.mobileapp.extra.CustomNonSelectableEditText) bindings[7]
        , (in.co.dravelin.mobileapp.extra.CustomNonSelectableEditText) bindings[9]
        , (in.co.dravelin.mobileapp.extra.CustomNonSelectableEditText) bindings[2]
        , (in.co.dravelin.mobileapp.extra.CustomNonSelectableEditText) bindings[3]
        , (com.google.android.material.textfield.TextInputLayout) bindings[8]
        );
    this.mboundView0 = (android.widget.ScrollView) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Leaves mDirtyFlags at 1, so hasPendingBindings reports true until executeBindings runs.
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
      // Any nonzero value counts as pending, including the initial all-ones value.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Returns true for every id and stores nothing.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing is observed, so field changes never trigger a rebind.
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
