/*
 * Holds typed references to the three views of the payee_list_add layout: an add button, a
 * CustomNonSelectableEditText search field and a RecyclerView list. It also gives static factories
 * for the binding. inflate overloads call ViewDataBinding.inflateInternal with the payee_list_add
 * id, and bind overloads call the inherited bind with the same id. Overloads without a component
 * pass DataBindingUtil.getDefaultComponent(). The three fields are set only by the constructor,
 * from views located by PayeeListAddBindingImpl.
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
import androidx.recyclerview.widget.RecyclerView;

import in.co.dravelin.mobileapp.R;
import in.co.dravelin.mobileapp.extra.CustomNonSelectableEditText;

/**
 * Typed view references for payee_list_add. The layout binds no variables.
 */
public abstract class PayeeListAddBinding extends ViewDataBinding {
  /**
   * Final reference filled in by the constructor and unchanged afterwards.
   */
  @NonNull
  public final Button btnAddPayee;

  @NonNull
  public final CustomNonSelectableEditText etSearch;

  @NonNull
  public final RecyclerView rvList;

  /**
   * The parameters follow field order, so PayeeListAddBindingImpl passes slots 2, 1, 3: button,
   * search field, then list.
   */
  public PayeeListAddBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnAddPayee, CustomNonSelectableEditText etSearch, RecyclerView rvList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAddPayee = btnAddPayee;
    this.etSearch = etSearch;
    this.rvList = rvList;
  }

  @NonNull
  public static PayeeListAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component, with the same result as the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PayeeListAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates payee_list_add and optionally attaches it to root. The binding's view fields refer
    // to the inflated views either way.
    return ViewDataBinding.<PayeeListAddBinding>inflateInternal(inflater, R.layout.payee_list_add, root, attachToRoot, component);
  }

  @NonNull
  public static PayeeListAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PayeeListAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching: the caller must add getRoot() to a container.
    return ViewDataBinding.<PayeeListAddBinding>inflateInternal(inflater, R.layout.payee_list_add, null, false, component);
  }

  public static PayeeListAddBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PayeeListAddBinding bind(@NonNull View view, @Nullable Object component) {
    // The inherited bind returns the binding for this layout id, cast to this type.
    return (PayeeListAddBinding)bind(component, view, R.layout.payee_list_add);
  }
}
