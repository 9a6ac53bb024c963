/*
 * Holds a typed reference to the single TextView of the single_account_list_row_view layout and
 * gives static ways to obtain that binding. inflate overloads end in
 * ViewDataBinding.inflateInternal with the layout id, and bind overloads end in the inherited bind
 * with the same id. Overloads without a component use DataBindingUtil.getDefaultComponent(). The
 * TextView is fixed once SingleAccountListRowViewBindingImpl passes the view it found.
 */
package in.co.dravelin.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.co.dravelin.mobileapp.R;

/**
 * Typed view references for single_account_list_row_view. The layout binds no variables.
 */
public abstract class SingleAccountListRowViewBinding extends ViewDataBinding {
  /**
   * Set once by the constructor; callers write the row's text through this reference.
   */
  @NonNull
  public final TextView tvAccount;

  /**
   * _localFieldCount goes unchanged to ViewDataBinding; the subclass passes 0 because it observes
   * no fields.
   */
  public SingleAccountListRowViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvAccount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvAccount = tvAccount;
  }

  @NonNull
  public static SingleAccountListRowViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and otherwise matches the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SingleAccountListRowViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When the binding is made for a list row, attachToRoot is passed through to inflateInternal,
    // so the caller decides whether the row is added to the parent.
    return ViewDataBinding.<SingleAccountListRowViewBinding>inflateInternal(inflater, R.layout.single_account_list_row_view, root, attachToRoot, component);
  }

  @NonNull
  public static SingleAccountListRowViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SingleAccountListRowViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and attachToRoot false, so the returned root is detached.
    return ViewDataBinding.<SingleAccountListRowViewBinding>inflateInternal(inflater, R.layout.single_account_list_row_view, null, false, component);
  }

  public static SingleAccountListRowViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SingleAccountListRowViewBinding bind(@NonNull View view, @Nullable Object component) {
    // Obtains the binding for this layout id from the inherited bind and casts it to this class.
    return (SingleAccountListRowViewBinding)bind(component, view, R.layout.single_account_list_row_view);
  }
}
