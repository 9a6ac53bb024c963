/*
 * Concrete binding for fragment_stop_cheque_payment. The four view ids map to slots 1 to 4, and
 * slot 0 holds the root RelativeLayout. mapBindings fills a 5-slot array in one pass over the
 * tree, and the private constructor casts each slot and hands it to the superclass in field order.
 * Pending work is tracked in one dirty-flag long under synchronized(this). There are no variables
 * or observed fields, so executeBindings just clears that flag.
 */
package in.co.dravelin.mobileapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import in.co.dravelin.mobileapp.R;
import in.co.dravelin.mobileapp.extra.CustomNonSelectableEditText;

public class FragmentStopChequePaymentBindingImpl extends FragmentStopChequePaymentBinding {

  @Nullable
  private static final IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Slot indices must agree with the casts below. For example, et_cheque_no is slot 1, which
    // becomes etChequeNo, the third view argument.
    sViewsWithIds.put(R.id.et_cheque_no, 1);
    sViewsWithIds.put(R.id.et_amount, 2);
    sViewsWithIds.put(R.id.et_reason, 3);
    sViewsWithIds.put(R.id.btn_check, 4);
  }
  // views
  @NonNull
  private final RelativeLayout mboundView0;

  public FragmentStopChequePaymentBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 5 is the four mapped ids plus slot 0 for the root.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private FragmentStopChequePaymentBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.Button) bindings[4]
        , (CustomNonSelectableEditText) bindings[2]
        , (CustomNonSelectableEditText) bindings[1]
        , (CustomNonSelectableEditText) bindings[3]
        );
    // The root has no id entry, so it comes from slot 0 and stays private to this class.
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Any nonzero flag counts as pending. This overwrites the all-ones starting value.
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
    // Nothing is bound, so this only marks the binding clean.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
