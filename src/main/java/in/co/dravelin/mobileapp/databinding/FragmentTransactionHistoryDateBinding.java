/*
 * Holds a typed reference to the one RecyclerView of the fragment_transaction_history_date layout
 * and gives static ways to obtain a binding for it. Each inflate overload ends in
 * ViewDataBinding.inflateInternal with that layout id. Each bind overload ends in the inherited
 * bind(component, view, layoutId). The overloads that take no component fill in
 * DataBindingUtil.getDefaultComponent(). Use inflate when the views do not exist yet, and bind
 * when the layout's root view has already been inflated.
 */
package in.co.dravelin.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import in.co.dravelin.mobileapp.R;

/**
 * Typed view references for fragment_transaction_history_date. The layout binds no variables.
 */
public abstract class FragmentTransactionHistoryDateBinding extends ViewDataBinding {
  /**
   * Assigned once in the constructor from the view the subclass looked up, so it points at the
   * same RecyclerView for the binding's whole life.
   */
  @NonNull
  public final RecyclerView rvTransactionDetailsList;

  /**
   * _localFieldCount is passed to ViewDataBinding unchanged. It is the number of observed fields
   * the subclass tracks, and FragmentTransactionHistoryDateBindingImpl passes 0.
   */
  public FragmentTransactionHistoryDateBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rvTransactionDetailsList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvTransactionDetailsList = rvTransactionDetailsList;
  }

  @NonNull
  public static FragmentTransactionHistoryDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument overload called with the default component, so callers need not
    // fetch it themselves.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTransactionHistoryDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentTransactionHistoryDateBinding>inflateInternal(inflater, R.layout.fragment_transaction_history_date, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTransactionHistoryDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTransactionHistoryDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is null and attachToRoot is false, so the new view is not attached anywhere. The
    // caller must add getRoot() to a container itself.
    return ViewDataBinding.<FragmentTransactionHistoryDateBinding>inflateInternal(inflater, R.layout.fragment_transaction_history_date, null, false, component);
  }

  public static FragmentTransactionHistoryDateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTransactionHistoryDateBinding bind(@NonNull View view, @Nullable Object component) {
    // The inherited bind builds the binding registered for this layout id, and the result is cast
    // to this type.
    return (FragmentTransactionHistoryDateBinding)bind(component, view, R.layout.fragment_transaction_history_date);
  }
}
