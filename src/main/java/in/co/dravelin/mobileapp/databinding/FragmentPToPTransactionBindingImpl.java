/*
 * Creates the fragment_p_to_p_transaction binding. mapBindings uses the six-entry id table to fill
 * a seven-slot array. The constructor casts those slots to the button and edit texts the
 * superclass stores, and it keeps the root ScrollView as mboundView0. A long dirty flag under the
 * instance lock tracks pending rebinds, and executeBindings only resets it to 0 because there are
 * no variables or observed fields.
 */
package in.co.dravelin.mobileapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import in.co.dravelin.mobileapp.R;

public class FragmentPToPTransactionBindingImpl extends FragmentPToPTransactionBinding {

  @Nullable
  private static final IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.et_from_acc_imps, 1);
    sViewsWithIds.put(R.id.et_mmid, 2);
    sViewsWithIds.put(R.id.et_mobile, 3);
    sViewsWithIds.put(R.id.et_transfer_amount, 4);
    sViewsWithIds.put(R.id.et_remarks, 5);
    // Slot 6 is the highest index, so mapBindings is given a size of 7 (slots 0 to 6).
    sViewsWithIds.put(R.id.btn_fund_transfer, 6);
  }
  // views
  @NonNull
  private final android.widget.ScrollView mboundView0;

  public FragmentPToPTransactionBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private FragmentPToPTransactionBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Arguments follow the superclass parameter order, not slot order: the button from slot 6
    // comes first, and et_remarks (slot 5) is passed before et_transfer_amount (slot 4).
    super(bindingComponent, root, 0
        , (android.widget.Button) bindings[6]
        , (in.co.dravelin.mobileapp.extra.CustomNonSelectableEditText) bindings[1]
        , (in.co.dravelin.mobileapp.extra.CustomNonSelectableEditText) bindings[2]
        , (in.co.dravelin.mobileapp.extra.CustomNonSelectableEditText) bindings[3]
        , (in.co.dravelin.mobileapp.extra.CustomNonSelectableEditText) bindings[5]
        , (in.co.dravelin.mobileapp.extra.CustomNonSelectableEditText) bindings[4]
        );
    this.mboundView0 = (android.widget.ScrollView) bindings[0];
    // Clears the root's layout tag; setRootTag then stores this binding on the root view so later
    // lookups from that view find it.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Sets the dirty flag and schedules executeBindings through requestRebind.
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
    boolean variableSet = true;
      // Reports success for any id and stores nothing.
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
