/*
 * Implements the manage-payee row binding for a layout with no bound variables: it maps eleven
 * view ids to array slots, lets ViewDataBinding.mapBindings fill the array from the inflated tree,
 * then casts the slots into the parent's fields. The constructor ends with invalidateAll, which
 * schedules a binding pass; executeBindings only resets the dirty flag, because there are no
 * expressions to evaluate.
 */
package in.co.dravelin.mobileapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import in.co.dravelin.mobileapp.R;

public class SingleManagePayeeListRowViewBindingImpl extends SingleManagePayeeListRowViewBinding {

  @Nullable
  private static final IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.ll, 1);
    sViewsWithIds.put(R.id.tv_bene_name, 2);
    sViewsWithIds.put(R.id.tv_bene_nick_name, 3);
    sViewsWithIds.put(R.id.tv_bene_ac_no, 4);
    sViewsWithIds.put(R.id.tv_payee_type, 5);
    sViewsWithIds.put(R.id.tv_payee_ifsc, 6);
    sViewsWithIds.put(R.id.tv_payee_limit, 7);
    sViewsWithIds.put(R.id.linear_payee, 8);
    sViewsWithIds.put(R.id.tv_modify_payee_limit, 9);
    sViewsWithIds.put(R.id.iv_edit_payee, 10);
    sViewsWithIds.put(R.id.iv_remove_payee, 11);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public SingleManagePayeeListRowViewBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The array has 12 slots: the root at 0, which has no table entry, plus the eleven ids at 1
    // through 11.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }
  private SingleManagePayeeListRowViewBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slots are read out of order because the parent constructor takes its views in alphabetical
    // field order: ivEditPayee comes from slot 10, ll from slot 1 and tvPayeeType from slot 5.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[10]
        , (android.widget.ImageView) bindings[11]
        , (androidx.appcompat.widget.LinearLayoutCompat) bindings[8]
        , (androidx.appcompat.widget.LinearLayoutCompat) bindings[1]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[5]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // invalidateAll runs last, after every field is assigned, so the first scheduled pass sees a
    // fully built binding.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0 is the only flag; hasPendingBindings stays true from here until executeBindings
        // clears it.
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
