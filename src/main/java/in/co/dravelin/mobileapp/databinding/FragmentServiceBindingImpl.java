/*
 * Concrete binding for fragment_service. sViewsWithIds maps each view id to a slot index. The
 * public constructor runs mapBindings once over the inflated tree to fill a 14-slot array, and the
 * private constructor casts each slot to its field type and passes them up. Pending work is a
 * single dirty-flag long, read and written inside synchronized(this). The layout declares no
 * variables or observed fields, so executeBindings only clears the flag.
 */
package in.co.dravelin.mobileapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import in.co.dravelin.mobileapp.R;
import in.co.dravelin.mobileapp.extra.CustomNonSelectableEditText;

public class FragmentServiceBindingImpl extends FragmentServiceBinding {

  @Nullable
  private static final IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Each slot number here must match the index cast in the private constructor. For example,
    // et_account_list goes to slot 2, which becomes etAccountList, the first view argument.
    sViewsWithIds.put(R.id.etx_account_list, 1);
    sViewsWithIds.put(R.id.et_account_list, 2);
    sViewsWithIds.put(R.id.linear_imps_mini_statement, 3);
    sViewsWithIds.put(R.id.linear_email_statement, 4);
    sViewsWithIds.put(R.id.linear_view_statement, 5);
    sViewsWithIds.put(R.id.linear_cheque_book_request, 6);
    sViewsWithIds.put(R.id.linear_cheque_transaction, 7);
    sViewsWithIds.put(R.id.linear_cheque_status, 8);
    sViewsWithIds.put(R.id.linear_stop_cheque, 9);
    sViewsWithIds.put(R.id.linear_imps_transaction_status, 10);
    sViewsWithIds.put(R.id.linear_register_complaint, 11);
    sViewsWithIds.put(R.id.linear_complaint_status, 12);
    sViewsWithIds.put(R.id.linear_user_details, 13);
  }
  // views
  @NonNull
  private final ScrollView mboundView0;

  /**
   * 14 is the 13 ids mapped above plus slot 0 for the root ScrollView. A smaller count would leave
   * slot 13 outside the array.
   */
  public FragmentServiceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }
  private FragmentServiceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (CustomNonSelectableEditText) bindings[2]
        , (com.google.android.material.textfield.TextInputLayout) bindings[1]
        , (android.widget.LinearLayout) bindings[6]
        , (android.widget.LinearLayout) bindings[8]
        , (android.widget.LinearLayout) bindings[7]
        , (android.widget.LinearLayout) bindings[12]
        , (android.widget.LinearLayout) bindings[4]
        , (android.widget.LinearLayout) bindings[3]
        , (android.widget.LinearLayout) bindings[10]
        , (android.widget.LinearLayout) bindings[11]
        , (android.widget.LinearLayout) bindings[9]
        , (android.widget.LinearLayout) bindings[13]
        , (android.widget.LinearLayout) bindings[5]
        );
    // Slot 0 is the layout root, which has no id in the map. It is kept privately rather than
    // exposed as a field.
    this.mboundView0 = (android.widget.ScrollView) bindings[0];
    // The root's tag is cleared here. setRootTag then tags the root view with this binding so the
    // binding can be found again from the view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Marks the binding dirty and schedules the first binding pass.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces the initial all-ones value; any nonzero value means a rebind is pending.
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
    // No observable fields are registered, so a field change never asks for a rebind.
    return false;
  }

  @Override
  public void executeBindings() {
    // There are no expressions to evaluate, so a pass only resets the flag, and hasPendingBindings
    // then returns false.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
