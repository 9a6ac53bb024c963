/*
 * Exposes the search field and RecyclerView of fragment_payee_list as final typed fields, next to
 * static factories. Inflate and bind overloads without a component use DataBindingUtil's default
 * component and forward to the variants that name R.layout.fragment_payee_list. The concrete
 * subclass supplies the views from the array it maps out of the inflated tree.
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
 * Typed view references for fragment_payee_list. The layout binds no variables.
 */
public abstract class FragmentPayeeListBinding extends ViewDataBinding {
  @NonNull
  public final CustomNonSelectableEditText etSearchData;

  @NonNull
  public final RecyclerView rvPayeeList;

  /**
   * Stores the two views handed in by the subclass, which casts slot 1 to etSearchData and slot 2
   * to rvPayeeList; being final, they are set once here.
   */
  public FragmentPayeeListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomNonSelectableEditText etSearchData, RecyclerView rvPayeeList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearchData = etSearchData;
    this.rvPayeeList = rvPayeeList;
  }

  @NonNull
  public static FragmentPayeeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPayeeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout and returns its binding; root is added to only when attachToRoot is
    // true.
    return ViewDataBinding.<FragmentPayeeListBinding>inflateInternal(inflater, R.layout.fragment_payee_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPayeeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPayeeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and false, so the caller gets an unattached view.
    return ViewDataBinding.<FragmentPayeeListBinding>inflateInternal(inflater, R.layout.fragment_payee_list, null, false, component);
  }

  public static FragmentPayeeListBinding bind(@NonNull View view) {
    // Binds a view that is already inflated, with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPayeeListBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentPayeeListBinding)bind(component, view, R.layout.fragment_payee_list);
  }
}
