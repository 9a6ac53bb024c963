/*
 * Creates the fragment_transaction_history binding. mapBindings fills a five-slot array from the
 * four-entry id table. The constructor casts slot 4 to the button and slots 1 to 3 to the edit
 * texts, and it keeps the root ScrollView from slot 0. A long dirty flag guarded by the instance
 * lock tracks pending rebinds, and executeBindings resets it to 0 because nothing is bound.
 */
package in.co.dravelin.mobileapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import in.co.dravelin.mobileapp.R;

public class FragmentTransactionHistoryBindingImpl extends FragmentTransactionHistoryBinding {

  @Nullable
  private static final IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.et_from_date, 1);
    sViewsWithIds.put(R.id.et_to_date, 2);
    sViewsWithIds.put(R.id.et_transaction_ref, 3);
    // btn_submit takes the last slot, 4, so mapBindings receives a size of 5.
    sViewsWithIds.put(R.id.btn_submit, 4);
  }
  // views
  @NonNull
  private final android.widget.ScrollView mboundView0;

  public FragmentTransactionHistoryBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private FragmentTransactionHistoryBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The button from slot 4 is passed first to match the superclass parameter order, ahead of
    // slots 1, 2 and 3.
    super(bindingComponent, root, 0
        , (android.widget.Button) bindings[4]
        , (in.co.dravelin.mobileapp.extra.CustomNonSelectableEditText) bindings[1]
        , (in.co.dravelin.mobileapp.extra.CustomNonSelectableEditText) bindings[2]
        , (in.co.dravelin.mobileapp.extra.CustomNonSelectableEditText) bindings[3]
        );
    this.mboundView0 = (android.widget.ScrollView) bindings[0];
    // Clears the root's layout tag before setRootTag stores this binding on the root view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Sets the flag to 1 and schedules executeBindings.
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
    // Returns false because a local field count of 0 means no observable is ever registered.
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
