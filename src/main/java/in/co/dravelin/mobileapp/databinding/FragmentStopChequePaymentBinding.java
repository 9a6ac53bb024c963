/*
 * Holds final references to the four views of the fragment_stop_cheque_payment layout: the cheque
 * number, amount and reason text fields and a check button. Callers reach them directly instead of
 * by id lookup. The inflate overloads create the layout, and the bind overloads wrap a view
 * already inflated from it. Every overload ends in ViewDataBinding with
 * R.layout.fragment_stop_cheque_payment. When no component is given,
 * DataBindingUtil.getDefaultComponent() is used.
 */
package in.co.dravelin.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.co.dravelin.mobileapp.R;
import in.co.dravelin.mobileapp.extra.CustomNonSelectableEditText;

public abstract class FragmentStopChequePaymentBinding extends ViewDataBinding {
  @NonNull
  public final Button btnCheck;

  @NonNull
  public final CustomNonSelectableEditText etAmount;

  @NonNull
  public final CustomNonSelectableEditText etChequeNo;

  @NonNull
  public final CustomNonSelectableEditText etReason;

  /**
   * Parameters are in alphabetical field order (btnCheck, etAmount, etChequeNo, etReason), which
   * differs from their order in the layout. Subclasses must pass views in this order.
   */
  public FragmentStopChequePaymentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnCheck, CustomNonSelectableEditText etAmount,
      CustomNonSelectableEditText etChequeNo, CustomNonSelectableEditText etReason) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCheck = btnCheck;
    this.etAmount = etAmount;
    this.etChequeNo = etChequeNo;
    this.etReason = etReason;
  }

  /**
   * Inflates without a parent and without attaching, using the default component.
   */
  public static FragmentStopChequePaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * When attachToRoot is true the view is also added to root; otherwise root only shapes inflation
   * and the caller attaches the view.
   */
  public static FragmentStopChequePaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentStopChequePaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The fixed layout id ties the result to this class's four fields.
    return ViewDataBinding.<FragmentStopChequePaymentBinding>inflateInternal(inflater, R.layout.fragment_stop_cheque_payment, root, attachToRoot, component);
  }

  @Deprecated
  public static FragmentStopChequePaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentStopChequePaymentBinding>inflateInternal(inflater, R.layout.fragment_stop_cheque_payment, null, false, component);
  }

  /**
   * The view must have been inflated from fragment_stop_cheque_payment for the layout id passed
   * down to pick this binding.
   */
  public static FragmentStopChequePaymentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentStopChequePaymentBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentStopChequePaymentBinding)bind(component, view, R.layout.fragment_stop_cheque_payment);
  }
}
