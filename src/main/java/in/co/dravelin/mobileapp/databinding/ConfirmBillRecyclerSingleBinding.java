/*
 * Holds the BillDetailItem for one row of confirm_bill_recycler_single, plus static factories that
 * inflate the row or bind an existing one. The subclass's setModel stores the item in mModel and
 * schedules a pass that writes its key and value into the row. The short factory overloads add
 * DataBindingUtil.getDefaultComponent() and pass on to the longer ones.
 */
package in.co.dravelin.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.co.dravelin.mobileapp.R;

import app.models.BillDetailItem;

/**
 * One row of confirm_bill_recycler_single: the bound BillDetailItem's key and value side by side.
 * The two texts have no ids, so there are no view fields.
 */
public abstract class ConfirmBillRecyclerSingleBinding extends ViewDataBinding {
  @Bindable
  protected BillDetailItem mModel;

  /**
   * The row has no observed fields, so the subclass passes zero here.
   */
  public ConfirmBillRecyclerSingleBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Implemented by the concrete class, which stores the item, marks it dirty and schedules a pass.
   * Null is allowed and blanks both texts.
   */
  public abstract void setModel(@Nullable BillDetailItem model);

  /**
   * Returns whatever setModel last stored, with no copy made.
   */
  @Nullable
  public BillDetailItem getModel() {
    return mModel;
  }

  /**
   * Inflates with no parent; adapters usually call the parent overload below instead.
   */
  @NonNull
  public static ConfirmBillRecyclerSingleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ConfirmBillRecyclerSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ConfirmBillRecyclerSingleBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.confirm_bill_recycler_single, null, false, component);
  }

  /**
   * For a list row, pass the RecyclerView as parent with attachToParent false, so the row gets the
   * right layout params.
   */
  @NonNull
  public static ConfirmBillRecyclerSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ConfirmBillRecyclerSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return (ConfirmBillRecyclerSingleBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.confirm_bill_recycler_single, parent, attachToParent, component);
  }

  /**
   * The view must be the root of a confirm_bill_recycler_single layout.
   */
  @NonNull
  public static ConfirmBillRecyclerSingleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ConfirmBillRecyclerSingleBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ConfirmBillRecyclerSingleBinding) ViewDataBinding.bind(component, view,
        R.layout.confirm_bill_recycler_single);
  }
}
