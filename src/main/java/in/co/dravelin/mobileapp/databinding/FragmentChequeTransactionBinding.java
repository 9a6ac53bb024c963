/*
 * Gives typed access to the four id'd views of fragment_cheque_transaction: a submit button, a
 * cheque-number field, a history list and an account-number text. It also supplies the static
 * factories that create or attach the binding. Overloads without a component read
 * DataBindingUtil's default component and forward to deprecated twins. Those twins pass
 * R.layout.fragment_cheque_transaction to ViewDataBinding's generic inflateInternal or the
 * inherited bind, and the returned binding fills the final fields through the protected
 * constructor.
 */
package in.co.dravelin.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import in.co.dravelin.mobileapp.R;
import in.co.dravelin.mobileapp.extra.CustomNonSelectableEditText;

/**
 * Holds the views of layout fragment_cheque_transaction. Every field is set once in the constructor.
 */
public abstract class FragmentChequeTransactionBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSubmitCheque;

  @NonNull
  public final CustomNonSelectableEditText etChequeNumber;

  @NonNull
  public final RecyclerView rvChequeHistory;

  @NonNull
  public final TextView tvAccNumber;

  /**
   * Only FragmentChequeTransactionBindingImpl calls this, supplying the views in this parameter
   * order rather than their array-slot order.
   */
  protected FragmentChequeTransactionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnSubmitCheque, CustomNonSelectableEditText etChequeNumber,
      RecyclerView rvChequeHistory, TextView tvAccNumber) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSubmitCheque = btnSubmitCheque;
    this.etChequeNumber = etChequeNumber;
    this.rvChequeHistory = rvChequeHistory;
    this.tvAccNumber = tvAccNumber;
  }

  @NonNull
  public static FragmentChequeTransactionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot only takes effect when root is non-null; with false the container still gives
    // the LinearLayout root its layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChequeTransactionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The explicit type argument makes inflateInternal return this type directly; a mismatched
    // layout id would fail only at run time.
    return ViewDataBinding.<FragmentChequeTransactionBinding>inflateInternal(inflater, R.layout.fragment_cheque_transaction, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentChequeTransactionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container, so the root is not attached and gets no parent layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChequeTransactionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Equivalent to the four-argument form with a null root and attachToRoot false.
    return ViewDataBinding.<FragmentChequeTransactionBinding>inflateInternal(inflater, R.layout.fragment_cheque_transaction, null, false, component);
  }

  public static FragmentChequeTransactionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentChequeTransactionBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated fragment_cheque_transaction layout.
    return (FragmentChequeTransactionBinding)bind(component, view, R.layout.fragment_cheque_transaction);
  }
}
