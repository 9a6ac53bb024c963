/*
 * Gives typed access to the eight id'd views of fragment_accounts: five
 * CustomNonSelectableEditText fields, two buttons and a LinearLayout. It also supplies the static
 * factories that create or attach the binding. Overloads without a component read
 * DataBindingUtil's default component and forward to deprecated twins. Those twins call
 * ViewDataBinding's generic inflateInternal, or the inherited bind, with
 * R.layout.fragment_accounts, and the binding that comes back fills the final fields through the
 * protected constructor.
 */
package in.co.dravelin.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.co.dravelin.mobileapp.R;
import in.co.dravelin.mobileapp.extra.CustomNonSelectableEditText;

/**
 * Holds the views of layout fragment_accounts. Every field is set once in the constructor.
 */
public abstract class FragmentAccountsBinding extends ViewDataBinding {
  @NonNull
  public final Button btnTrasferMoney;

  @NonNull
  public final Button btnViewTransaction;

  @NonNull
  public final CustomNonSelectableEditText etAccountList;

  @NonNull
  public final CustomNonSelectableEditText etCurbal;

  @NonNull
  public final CustomNonSelectableEditText etIfsc;

  @NonNull
  public final CustomNonSelectableEditText etMmid;

  @NonNull
  public final CustomNonSelectableEditText etName;

  @NonNull
  public final LinearLayout linearAccountInfo;

  /**
   * Only FragmentAccountsBindingImpl calls this, passing the views in the order of these
   * parameters, which differs from their slot order in the bindings array; swapping two arguments
   * of the same type would compile yet wire the wrong view.
   */
  protected FragmentAccountsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnTrasferMoney, Button btnViewTransaction, CustomNonSelectableEditText etAccountList,
      CustomNonSelectableEditText etCurbal, CustomNonSelectableEditText etIfsc,
      CustomNonSelectableEditText etMmid, CustomNonSelectableEditText etName,
      LinearLayout linearAccountInfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnTrasferMoney = btnTrasferMoney;
    this.btnViewTransaction = btnViewTransaction;
    this.etAccountList = etAccountList;
    this.etCurbal = etCurbal;
    this.etIfsc = etIfsc;
    this.etMmid = etMmid;
    this.etName = etName;
    this.linearAccountInfo = linearAccountInfo;
  }

  @NonNull
  public static FragmentAccountsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot only takes effect when root is non-null; with false the container still
    // supplies layout params for the ScrollView root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAccountsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The explicit type argument lets inflateInternal return this type with no cast; a wrong
    // layout id would fail at run time, not at compile time.
    return ViewDataBinding.<FragmentAccountsBinding>inflateInternal(inflater, R.layout.fragment_accounts, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAccountsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container, so the root gets no layout params from a parent and is not
    // attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAccountsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with a null root and attachToRoot false.
    return ViewDataBinding.<FragmentAccountsBinding>inflateInternal(inflater, R.layout.fragment_accounts, null, false, component);
  }

  public static FragmentAccountsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAccountsBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated fragment_accounts layout; the inherited bind resolves
    // the binding class from the layout id.
    return (FragmentAccountsBinding)bind(component, view, R.layout.fragment_accounts);
  }
}
