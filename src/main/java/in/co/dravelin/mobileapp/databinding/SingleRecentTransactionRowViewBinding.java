/*
 * Holds typed references to the three id-bearing views of a recent-transaction row: a pay button
 * and two text fields. inflate builds the row from R.layout.single_recent_transaction_row_view and
 * bind wraps a row already inflated; the short overloads add DataBindingUtil's default component
 * and forward to the deprecated ones, which call into ViewDataBinding. The concrete subclass fills
 * the final fields once through the constructor.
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

import in.co.dravelin.mobileapp.R;

/**
 * Typed view references for single_recent_transaction_row_view. The layout binds no variables.
 */
public abstract class SingleRecentTransactionRowViewBinding extends ViewDataBinding {
  @NonNull
  public final Button btnPay;

  @NonNull
  public final TextView tvBillerName;

  @NonNull
  public final TextView tvDate;

  /**
   * The views arrive in alphabetical field order, button first, which is why the subclass passes
   * slot 3 before slots 1 and 2.
   */
  public SingleRecentTransactionRowViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnPay, TextView tvBillerName, TextView tvDate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnPay = btnPay;
    this.tvBillerName = tvBillerName;
    this.tvDate = tvDate;
  }

  /**
   * With attachToRoot true the row is added to root; with false, root only lends layout
   * parameters.
   */
  @NonNull
  public static SingleRecentTransactionRowViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SingleRecentTransactionRowViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SingleRecentTransactionRowViewBinding>inflateInternal(inflater, R.layout.single_recent_transaction_row_view, root, attachToRoot, component);
  }

  /**
   * Without a parent the row is neither attached nor given layout parameters from a container.
   */
  @NonNull
  public static SingleRecentTransactionRowViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SingleRecentTransactionRowViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SingleRecentTransactionRowViewBinding>inflateInternal(inflater, R.layout.single_recent_transaction_row_view, null, false, component);
  }

  /**
   * For a view already inflated from single_recent_transaction_row_view; the result is cast to
   * this binding type.
   */
  public static SingleRecentTransactionRowViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SingleRecentTransactionRowViewBinding bind(@NonNull View view, @Nullable Object component) {
    return (SingleRecentTransactionRowViewBinding)bind(component, view, R.layout.single_recent_transaction_row_view);
  }
}
