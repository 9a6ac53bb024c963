/*
 * Exposes edit_payee_fragment only through static factories, since the binding carries no view
 * fields. Each overload without a component reads DataBindingUtil's default component and forwards
 * to its deprecated twin. That twin passes R.layout.edit_payee_fragment to ViewDataBinding, which
 * inflates or binds the view and returns the binding, then casts it to this type.
 */
package in.co.dravelin.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.co.dravelin.mobileapp.R;

/**
 * Views of edit_payee_fragment. The layout holds no view with an id, so there are no fields.
 */
public abstract class EditPayeeFragmentBinding extends ViewDataBinding {
  /**
   * Invoked by EditPayeeFragmentBindingImpl with a local field count of 0, as nothing in the
   * layout is observed.
   */
  public EditPayeeFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static EditPayeeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is never attached and gets no layout params from a
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static EditPayeeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The cast holds because inflateInternal builds the binding chosen by the layout id passed
    // here.
    return (EditPayeeFragmentBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.edit_payee_fragment, null, false, component);
  }

  @NonNull
  public static EditPayeeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent only takes effect with a non-null parent; with false the parent still
    // supplies layout params.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static EditPayeeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return (EditPayeeFragmentBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.edit_payee_fragment, parent, attachToParent, component);
  }

  @NonNull
  public static EditPayeeFragmentBinding bind(@NonNull View view) {
    // view must be the root of an edit_payee_fragment layout already inflated.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static EditPayeeFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // component is null unless a default was registered with DataBindingUtil.
    return (EditPayeeFragmentBinding) ViewDataBinding.bind(component, view,
        R.layout.edit_payee_fragment);
  }
}
