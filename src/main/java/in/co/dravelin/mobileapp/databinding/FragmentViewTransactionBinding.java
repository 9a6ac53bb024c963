/*
 * Holds typed references to the five views of the fragment_view_transaction layout: a submit
 * button, two CustomNonSelectableEditText date fields, a RecyclerView and an account-number
 * TextView. It also gives static factories for the binding. inflate overloads reach
 * ViewDataBinding.inflateInternal with the fragment_view_transaction id, and bind overloads reach
 * the inherited bind with that id. Component-less overloads substitute
 * DataBindingUtil.getDefaultComponent(). The fields are fixed once
 * FragmentViewTransactionBindingImpl passes the views it found.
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
 * Typed view references for fragment_view_transaction. The layout binds no variables.
 */
public abstract class FragmentViewTransactionBinding extends ViewDataBinding {
  /**
   * Set once in the constructor; the same Button instance is returned for the binding's lifetime.
   */
  @NonNull
  public final Button btnTranSubmit;

  @NonNull
  public final CustomNonSelectableEditText etFromDate;

  @NonNull
  public final CustomNonSelectableEditText etToDate;

  @NonNull
  public final RecyclerView rvViewStatement;

  @NonNull
  public final TextView tvAccountNumber;

  /**
   * The view parameters follow field order. FragmentViewTransactionBindingImpl passes slots 4, 2,
   * 3, 5, 1 so the button, the two dates, the list and the TextView land in the right fields.
   */
  public FragmentViewTransactionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnTranSubmit, CustomNonSelectableEditText etFromDate,
      CustomNonSelectableEditText etToDate, RecyclerView rvViewStatement,
      TextView tvAccountNumber) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnTranSubmit = btnTranSubmit;
    this.etFromDate = etFromDate;
    this.etToDate = etToDate;
    this.rvViewStatement = rvViewStatement;
    this.tvAccountNumber = tvAccountNumber;
  }

  @NonNull
  public static FragmentViewTransactionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and defers to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentViewTransactionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot controls whether the inflated tree is added to root. The binding always refers
    // to the inflated layout's views.
    return ViewDataBinding.<FragmentViewTransactionBinding>inflateInternal(inflater, R.layout.fragment_view_transaction, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentViewTransactionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentViewTransactionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the new view stays detached until the caller adds
    // getRoot() somewhere.
    return ViewDataBinding.<FragmentViewTransactionBinding>inflateInternal(inflater, R.layout.fragment_view_transaction, null, false, component);
  }

  public static FragmentViewTransactionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentViewTransactionBinding bind(@NonNull View view, @Nullable Object component) {
    // The inherited bind resolves the binding for this layout id, and the cast narrows it to this
    // class.
    return (FragmentViewTransactionBinding)bind(component, view, R.layout.fragment_view_transaction);
  }
}
