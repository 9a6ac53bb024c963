/*
 * Completes the abstract binding for fragment_user_details. The constructor walks the ScrollView
 * root once through mapBindings into a ten-slot array, casts each slot to its view class and
 * forwards them to the base constructor in its parameter order. The layout has no variables and no
 * observed fields, so mDirtyFlags only ever moves between one set bit and zero. invalidateAll sets
 * the bit and requests a rebind, and executeBindings clears it.
 */
package in.co.dravelin.mobileapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import in.co.dravelin.mobileapp.R;

public class FragmentUserDetailsBindingImpl extends FragmentUserDetailsBinding {

  @Nullable
  private static final IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Slots 1 to 9 are assigned in the order the ids are listed; slot 0 holds the root ScrollView.
    sViewsWithIds.put(R.id.et_account_list, 1);
    sViewsWithIds.put(R.id.et_from_date_email_statement, 2);
    sViewsWithIds.put(R.id.et_to_date_email_statement, 3);
    sViewsWithIds.put(R.id.rg_send_download, 4);
    sViewsWithIds.put(R.id.rb_send_email, 5);
    sViewsWithIds.put(R.id.rb_email, 6);
    sViewsWithIds.put(R.id.txt_email, 7);
    sViewsWithIds.put(R.id.et_email_id, 8);
    sViewsWithIds.put(R.id.btn_submit_email_statement, 9);
  }
  // views
  @NonNull
  private final android.widget.ScrollView mboundView0;

  public FragmentUserDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The count 10 is one root slot plus the nine ids registered above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  private FragmentUserDetailsBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Each cast must match the view class in the layout; if it does not, a ClassCastException is
    // thrown here. For example, slot 9 is the submit button and goes first, because the base
    // constructor takes btnSubmitEmailStatement first.
    super(bindingComponent, root, 0
        , (android.widget.Button) bindings[9]
        , (in.co.dravelin.mobileapp.extra.CustomNonSelectableEditText) bindings[1]
        , (in.co.dravelin.mobileapp.extra.CustomNonSelectableEditText) bindings[8]
        , (in.co.dravelin.mobileapp.extra.CustomNonSelectableEditText) bindings[2]
        , (in.co.dravelin.mobileapp.extra.CustomNonSelectableEditText) bindings[3]
        , (android.widget.RadioButton) bindings[6]
        , (android.widget.RadioButton) bindings[5]
        , (android.widget.RadioGroup) bindings[4]
        , (com.google.android.material.textfield.TextInputLayout) bindings[7]
        );
    this.mboundView0 = (android.widget.ScrollView) bindings[0];
    // Clears the root's tag. setRootTag then ties the root view to this binding instance.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Marks the binding dirty and schedules a rebind, so hasPendingBindings is true until
    // executeBindings has run.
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
    // Accepts any variable id and reports success without keeping the value, since no variable
    // exists to assign.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Returns false because no observable field is registered (the local field count is 0), so no
    // change can trigger a rebind.
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // Resets the dirty bit under the same lock that invalidateAll uses; no view is updated.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
