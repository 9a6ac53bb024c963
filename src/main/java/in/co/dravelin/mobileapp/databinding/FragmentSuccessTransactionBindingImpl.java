/*
 * Concrete binding for fragment_success_transaction. Nineteen view ids map to slots 1 to 19, and
 * slot 0 holds the root RelativeLayout. mapBindings fills a 20-slot array in one traversal, and
 * the private constructor casts each slot and passes the views up in alphabetical field order. A
 * single dirty-flag long, guarded by synchronized(this), records pending work. With no variables
 * or observed fields, executeBindings only clears it.
 */
package in.co.dravelin.mobileapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import in.co.dravelin.mobileapp.R;

public class FragmentSuccessTransactionBindingImpl extends FragmentSuccessTransactionBinding {

  @Nullable
  private static final IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Slot numbers follow layout order and must match the casts in the private constructor. For
    // example, tv_status is slot 6, which is cast as the 17th view argument, tvStatus.
    sViewsWithIds.put(R.id.ll_top, 1);
    sViewsWithIds.put(R.id.iv_home, 2);
    sViewsWithIds.put(R.id.iv_close, 3);
    sViewsWithIds.put(R.id.overlapImage, 4);
    sViewsWithIds.put(R.id.ll_middle, 5);
    sViewsWithIds.put(R.id.tv_status, 6);
    sViewsWithIds.put(R.id.tv_from, 7);
    sViewsWithIds.put(R.id.tv_mode, 8);
    sViewsWithIds.put(R.id.tv_name, 9);
    sViewsWithIds.put(R.id.tv_to_account, 10);
    sViewsWithIds.put(R.id.tv_amount, 11);
    sViewsWithIds.put(R.id.tv_date, 12);
    sViewsWithIds.put(R.id.tv_time, 13);
    sViewsWithIds.put(R.id.tv_remark, 14);
    sViewsWithIds.put(R.id.fab_share, 15);
    sViewsWithIds.put(R.id.fab_download, 16);
    sViewsWithIds.put(R.id.ll_bottom, 17);
    sViewsWithIds.put(R.id.btn_send, 18);
    sViewsWithIds.put(R.id.btn_add, 19);
  }
  // views
  @NonNull
  private final RelativeLayout mboundView0;

  public FragmentSuccessTransactionBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 20 is the 19 mapped ids plus slot 0 for the root.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
  }
  private FragmentSuccessTransactionBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Casts are listed in field order, so the slot indices jump around. For example, btnAdd is
    // taken first from slot 19 and llTop from slot 1.
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatButton) bindings[19]
        , (androidx.appcompat.widget.AppCompatButton) bindings[18]
        , (com.rey.material.widget.FloatingActionButton) bindings[16]
        , (com.rey.material.widget.FloatingActionButton) bindings[15]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.LinearLayout) bindings[17]
        , (android.widget.LinearLayout) bindings[5]
        , (android.widget.LinearLayout) bindings[1]
        , (android.widget.ImageView) bindings[4]
        , (TextView) bindings[11]
        , (TextView) bindings[12]
        , (TextView) bindings[7]
        , (TextView) bindings[8]
        , (TextView) bindings[9]
        , (TextView) bindings[14]
        , (TextView) bindings[6]
        , (TextView) bindings[13]
        , (TextView) bindings[10]
        );
    // The root view has no id entry and is kept only as this private reference.
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // A nonzero value marks the binding as needing a pass, replacing the all-ones start value.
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
    // No observable fields exist, so changes never trigger a rebind.
    return false;
  }

  @Override
  public void executeBindings() {
    // Nothing is evaluated; this only resets the flag so no bindings are reported pending.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
