/*
 * Gives typed access to the submit button and three CustomNonSelectableEditText fields of
 * fragment_transaction_history, plus static inflate and bind entry points. Calls without a
 * component use DataBindingUtil's default component. They then forward to the variants that pass
 * R.layout.fragment_transaction_history to inflateInternal or bind. The concrete subclass supplies
 * the views it picks from the mapped array.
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

/**
 * Typed view references for fragment_transaction_history. The layout binds no variables.
 */
public abstract class FragmentTransactionHistoryBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final CustomNonSelectableEditText etFromDate;

  @NonNull
  public final CustomNonSelectableEditText etToDate;

  @NonNull
  public final CustomNonSelectableEditText etTransactionRef;

  /**
   * Parameters are in alphabetical field order; the subclass passes slot 4 for btnSubmit and slots
   * 1, 2 and 3 for the date and reference fields, so new fields must be inserted at matching
   * positions in both places.
   */
  public FragmentTransactionHistoryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnSubmit, CustomNonSelectableEditText etFromDate,
      CustomNonSelectableEditText etToDate, CustomNonSelectableEditText etTransactionRef) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSubmit = btnSubmit;
    this.etFromDate = etFromDate;
    this.etToDate = etToDate;
    this.etTransactionRef = etTransactionRef;
  }

  @NonNull
  public static FragmentTransactionHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTransactionHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout and returns its binding; root receives the tree only when attachToRoot
    // is true.
    return ViewDataBinding.<FragmentTransactionHistoryBinding>inflateInternal(inflater, R.layout.fragment_transaction_history, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTransactionHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTransactionHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so LayoutInflater applies no parent layout params and the caller
    // attaches the view.
    return ViewDataBinding.<FragmentTransactionHistoryBinding>inflateInternal(inflater, R.layout.fragment_transaction_history, null, false, component);
  }

  public static FragmentTransactionHistoryBinding bind(@NonNull View view) {
    // Binds an already inflated view with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTransactionHistoryBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the ViewDataBinding from the base bind to this type.
    return (FragmentTransactionHistoryBinding)bind(component, view, R.layout.fragment_transaction_history);
  }
}
