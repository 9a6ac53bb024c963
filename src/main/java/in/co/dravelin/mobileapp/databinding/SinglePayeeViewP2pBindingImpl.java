/*
 * Implements the person-to-person payee card binding for a layout with no variables. Seven view
 * ids get array slots, ViewDataBinding.mapBindings fills the array from the inflated tree, and the
 * private constructor casts each slot into the matching parent field. The dirty flag is the only
 * state: invalidateAll sets it at the end of construction and executeBindings clears it, with no
 * views to update.
 */
package in.co.dravelin.mobileapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import in.co.dravelin.mobileapp.R;

public class SinglePayeeViewP2pBindingImpl extends SinglePayeeViewP2pBinding {

  @Nullable
  private static final IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.card_main, 1);
    sViewsWithIds.put(R.id.tv_bene_name, 2);
    sViewsWithIds.put(R.id.tv_bene_acc_no, 3);
    sViewsWithIds.put(R.id.tv_account_type, 4);
    sViewsWithIds.put(R.id.layout_acc_type_dropdown, 5);
    sViewsWithIds.put(R.id.dropdown_account_type, 6);
    sViewsWithIds.put(R.id.btn_save_account_type, 7);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public SinglePayeeViewP2pBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The array has 8 slots: the root LinearLayout at 0, which has no id entry, plus seven ids at
    // 1 through 7.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private SinglePayeeViewP2pBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slots are read in the parent's alphabetical field order: button from slot 7, card from 1,
    // dropdown from 6, container from 5, then the three texts from 4, 3 and 2.
    super(bindingComponent, root, 0
        , (android.widget.Button) bindings[7]
        , (androidx.cardview.widget.CardView) bindings[1]
        , (android.widget.TextView) bindings[6]
        , (android.widget.LinearLayout) bindings[5]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[2]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Only bit 0 is set; hasPendingBindings reports true until executeBindings resets the
        // flag.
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
