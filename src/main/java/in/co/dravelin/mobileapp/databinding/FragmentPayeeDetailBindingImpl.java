/*
 * Turns an inflated fragment_payee_detail tree into a binding. mapBindings fills a ten-slot array
 * from the nine-entry id table. The constructor casts slots 1 to 9 to TextViews for the superclass
 * and keeps the root ScrollView from slot 0. A dirty flag under the instance lock records whether
 * a rebind is pending, and executeBindings only clears it because there are no variables or
 * observed fields.
 */
package in.co.dravelin.mobileapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import in.co.dravelin.mobileapp.R;

public class FragmentPayeeDetailBindingImpl extends FragmentPayeeDetailBinding {

  @Nullable
  private static final IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // The constructor's casts read these same indices (tv_payee_name 1 through tv_mobile 9); every
    // slot is a TextView, so renumbering one side alone would silently give views to the wrong
    // fields instead of failing a cast.
    sViewsWithIds.put(R.id.tv_payee_name, 1);
    sViewsWithIds.put(R.id.tv_acc_number, 2);
    sViewsWithIds.put(R.id.tv_payee_limit, 3);
    sViewsWithIds.put(R.id.tv_ifsc, 4);
    sViewsWithIds.put(R.id.tv_bank_name, 5);
    sViewsWithIds.put(R.id.tv_branch_name, 6);
    sViewsWithIds.put(R.id.tv_code, 7);
    sViewsWithIds.put(R.id.tv_email, 8);
    sViewsWithIds.put(R.id.tv_mobile, 9);
  }
  // views
  @NonNull
  private final android.widget.ScrollView mboundView0;

  public FragmentPayeeDetailBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Size 10 covers the root at 0 plus slots 1 to 9.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  private FragmentPayeeDetailBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[1]
        );
    this.mboundView0 = (android.widget.ScrollView) bindings[0];
    // Removes the root's layout tag; setRootTag then stores this binding on the root view.
    this.mboundView0.setTag(null);
    setRootTag(root);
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
