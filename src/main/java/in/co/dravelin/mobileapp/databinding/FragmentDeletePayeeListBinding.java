/*
 * Gives typed access to the single RecyclerView of the fragment_delete_payee_list layout, together
 * with the static ways to obtain a binding for it. The bind and inflate overloads without a
 * component use DataBindingUtil.getDefaultComponent() and forward to the overloads that take one.
 * Those call ViewDataBinding with R.layout.fragment_delete_payee_list and cast the result to this
 * type.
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

public abstract class FragmentDeletePayeeListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvDeletePayeeList;

  /**
   * The RecyclerView is stored as given, so the caller supplies the view found in this layout.
   */
  public FragmentDeletePayeeListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rvDeletePayeeList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvDeletePayeeList = rvDeletePayeeList;
  }

  public static FragmentDeletePayeeListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentDeletePayeeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDeletePayeeListBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view rather than inflating; the layout id names the layout the view must
    // have come from.
    return (FragmentDeletePayeeListBinding)bind(component, view, R.layout.fragment_delete_payee_list);
  }

  public static FragmentDeletePayeeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDeletePayeeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentDeletePayeeListBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_delete_payee_list, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentDeletePayeeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the new root has no layout parameters from a parent until a
    // caller adds it to one.
    return (FragmentDeletePayeeListBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_delete_payee_list, null, false, component);
  }
}
