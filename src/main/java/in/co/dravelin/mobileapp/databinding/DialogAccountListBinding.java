/*
 * Gives typed access to the search field and the account list of dialog_account_list, and supplies
 * the static factories that create or attach this binding. Each overload without a component reads
 * DataBindingUtil's default component and forwards to its deprecated twin. That twin hands
 * R.layout.dialog_account_list to ViewDataBinding and casts the result, so the binding is built by
 * the data binding runtime rather than by a direct constructor call.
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
import in.co.dravelin.mobileapp.extra.CustomNonSelectableEditText;

/**
 * Views of dialog_account_list: the search field and the account list.
 */
public abstract class DialogAccountListBinding extends ViewDataBinding {
  @NonNull
  public final CustomNonSelectableEditText etSearchData;

  @NonNull
  public final RecyclerView rvAccount;

  /**
   * Called from DialogAccountListBindingImpl once mapBindings has found both views;
   * _localFieldCount is the number of observable fields the subclass watches, and that class
   * passes 0.
   */
  public DialogAccountListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomNonSelectableEditText etSearchData, RecyclerView rvAccount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearchData = etSearchData;
    this.rvAccount = rvAccount;
  }

  @NonNull
  public static DialogAccountListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is never
    // attached; use the three-argument overload when the dialog's container is known.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogAccountListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding made for it; the cast holds
    // because the layout id picks this binding type.
    return (DialogAccountListBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.dialog_account_list, null, false, component);
  }

  @NonNull
  public static DialogAccountListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true and a non-null parent the root is added to parent; with false the
    // parent only supplies layout params, and with a null parent the flag has no effect.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogAccountListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return (DialogAccountListBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.dialog_account_list, parent, attachToParent, component);
  }

  @NonNull
  public static DialogAccountListBinding bind(@NonNull View view) {
    // For a view already inflated from dialog_account_list; view must be that layout's root.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogAccountListBinding bind(@NonNull View view, @Nullable Object component) {
    // component is DataBindingUtil's default when reached through the one-argument bind; it is
    // null unless one was registered.
    return (DialogAccountListBinding) ViewDataBinding.bind(component, view,
        R.layout.dialog_account_list);
  }
}
