/*
 * Declares typed references to the fourteen id'd views of layout fragment_new_bill_success: three
 * LinearLayouts and eleven TextViews. It also declares the static factories that inflate or bind
 * that layout. Each inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.fragment_new_bill_success, and each bind overload ends in the runtime's bind with that
 * id. The overloads without a component use DataBindingUtil.getDefaultComponent. A concrete
 * subclass supplies the views by passing them to the constructor, which stores each one in a final
 * field.
 */
package in.co.dravelin.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.co.dravelin.mobileapp.R;

/**
 * Typed view references for fragment_new_bill_success. The layout binds no variables.
 */
public abstract class FragmentNewBillSuccessBinding extends ViewDataBinding {
  /**
   * Together with LinearFail and LinearSuccess, this is one of the three container views the
   * layout exposes. Which of them to show is decided by the calling code.
   */
  @NonNull
  public final LinearLayout GotoDashBoardLinear;

  @NonNull
  public final LinearLayout LinearFail;

  @NonNull
  public final LinearLayout LinearSuccess;

  @NonNull
  public final TextView TxtAmount;

  @NonNull
  public final TextView TxtApprovalNum;

  @NonNull
  public final TextView TxtBillerId;

  @NonNull
  public final TextView TxtBillerName;

  @NonNull
  public final TextView TxtDateTime;

  @NonNull
  public final TextView TxtIniChannel;

  @NonNull
  public final TextView TxtPaymentMode;

  @NonNull
  public final TextView TxtTotalAmount;

  @NonNull
  public final TextView TxtTransId;

  @NonNull
  public final TextView TxtTransStatus;

  @NonNull
  public final TextView tvViewReceipt;

  /**
   * The parameters follow the field order, which sorts the names with capitalized names first and
   * tvViewReceipt last. The subclass must pass its slots in exactly this order, because fourteen
   * same-typed TextView arguments would be swapped silently.
   */
  public FragmentNewBillSuccessBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout GotoDashBoardLinear, LinearLayout LinearFail, LinearLayout LinearSuccess,
      TextView TxtAmount, TextView TxtApprovalNum, TextView TxtBillerId, TextView TxtBillerName,
      TextView TxtDateTime, TextView TxtIniChannel, TextView TxtPaymentMode,
      TextView TxtTotalAmount, TextView TxtTransId, TextView TxtTransStatus,
      TextView tvViewReceipt) {
    // The superclass must be set up before any field is assigned; the local field count passed
    // through is 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.GotoDashBoardLinear = GotoDashBoardLinear;
    this.LinearFail = LinearFail;
    this.LinearSuccess = LinearSuccess;
    this.TxtAmount = TxtAmount;
    this.TxtApprovalNum = TxtApprovalNum;
    this.TxtBillerId = TxtBillerId;
    this.TxtBillerName = TxtBillerName;
    this.TxtDateTime = TxtDateTime;
    this.TxtIniChannel = TxtIniChannel;
    this.TxtPaymentMode = TxtPaymentMode;
    this.TxtTotalAmount = TxtTotalAmount;
    this.TxtTransId = TxtTransId;
    this.TxtTransStatus = TxtTransStatus;
    this.tvViewReceipt = tvViewReceipt;
  }

  @NonNull
  public static FragmentNewBillSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is whatever DataBindingUtil.setDefaultComponent last set, which may be
    // null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNewBillSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal creates the binding for R.layout.fragment_new_bill_success. With
    // attachToRoot true, the new tree is added to root immediately.
    return ViewDataBinding.<FragmentNewBillSuccessBinding>inflateInternal(inflater, R.layout.fragment_new_bill_success, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentNewBillSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNewBillSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching: the caller adds getRoot() to a container itself.
    return ViewDataBinding.<FragmentNewBillSuccessBinding>inflateInternal(inflater, R.layout.fragment_new_bill_success, null, false, component);
  }

  public static FragmentNewBillSuccessBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentNewBillSuccessBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated fragment_new_bill_success for the runtime to
    // produce this type and for the cast to hold.
    return (FragmentNewBillSuccessBinding)bind(component, view, R.layout.fragment_new_bill_success);
  }
}
