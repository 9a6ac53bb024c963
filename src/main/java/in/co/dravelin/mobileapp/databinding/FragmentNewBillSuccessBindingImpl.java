/*
 * Fills the fourteen typed view fields of FragmentNewBillSuccessBinding from one mapBindings pass
 * over the ScrollView-rooted layout. The constructor casts each slot to LinearLayout or TextView,
 * clears the root's tag, stores this binding on the root and invalidates it. A single dirty flag
 * guarded by the instance lock links invalidateAll, hasPendingBindings and executeBindings;
 * executeBindings only resets that flag.
 */
package in.co.dravelin.mobileapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import in.co.dravelin.mobileapp.R;

/**
 * With fourteen id'd views and no expressions, one dirty bit is enough to show whether
 * executeBindings still has to run.
 */
public class FragmentNewBillSuccessBindingImpl extends FragmentNewBillSuccessBinding {

  @Nullable
  private static final IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // For example, R.id.TxtTransStatus maps to 6. bindings[6] is the second-to-last argument of
    // the super call and lands in TxtTransStatus, while bindings[13] goes to tvViewReceipt.
    sViewsWithIds.put(R.id.LinearSuccess, 1);
    sViewsWithIds.put(R.id.TxtBillerName, 2);
    sViewsWithIds.put(R.id.TxtBillerId, 3);
    sViewsWithIds.put(R.id.TxtAmount, 4);
    sViewsWithIds.put(R.id.TxtTotalAmount, 5);
    sViewsWithIds.put(R.id.TxtTransStatus, 6);
    sViewsWithIds.put(R.id.TxtTransId, 7);
    sViewsWithIds.put(R.id.TxtApprovalNum, 8);
    sViewsWithIds.put(R.id.TxtPaymentMode, 9);
    sViewsWithIds.put(R.id.TxtIniChannel, 10);
    sViewsWithIds.put(R.id.TxtDateTime, 11);
    sViewsWithIds.put(R.id.LinearFail, 12);
    sViewsWithIds.put(R.id.tv_view_receipt, 13);
    sViewsWithIds.put(R.id.GotoDashBoardLinear, 14);
  }
  // views
  @NonNull
  private final android.widget.ScrollView mboundView0;

  public FragmentNewBillSuccessBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Size 15 is the ScrollView root at slot 0 plus fourteen ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
  }
  private FragmentNewBillSuccessBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[14]
        , (android.widget.LinearLayout) bindings[12]
        , (android.widget.LinearLayout) bindings[1]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[13]
        );
    // Slot 0 is the layout's ScrollView root, so this cast fails if the root element changes type.
    this.mboundView0 = (android.widget.ScrollView) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Runs after the field initializer's -1, so the constructor leaves only bit 1 set until
        // the first executeBindings.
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
      // No view takes a bound value, so marking the bindings as executed is all that happens.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
