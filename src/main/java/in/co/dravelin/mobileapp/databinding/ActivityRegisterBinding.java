/*
 * Gives typed access to the activity_register layout: a mobile number field and a register button.
 * A concrete subclass finds the two views and passes them to the constructor, which stores them in
 * final fields. Each static inflate or bind overload ends at ViewDataBinding with
 * R.layout.activity_register and casts the result to this type. Overloads without a component
 * argument pass DataBindingUtil's default component.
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
 * Views of activity_register: the mobile number and the register button.
 */
public abstract class ActivityRegisterBinding extends ViewDataBinding {
  /**
   * Filled from slot 2 of the subclass's bindings array, although it is the first constructor
   * argument.
   */
  @NonNull
  public final Button btnRegister;

  /**
   * Filled from slot 1.
   */
  @NonNull
  public final CustomNonSelectableEditText etMobileRegister;

  /**
   * Parameters are in alphabetical field order, so the button comes before the field even though
   * the layout lists the field first.
   */
  public ActivityRegisterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnRegister, CustomNonSelectableEditText etMobileRegister) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnRegister = btnRegister;
    this.etMobileRegister = etMobileRegister;
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with a null parent and attachToParent false, returning an unattached root.
   */
  @Deprecated
  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActivityRegisterBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.activity_register, null, false, component);
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * When attachToParent is true, parent receives the root during inflation.
   */
  @Deprecated
  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return (ActivityRegisterBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.activity_register, parent, attachToParent, component);
  }

  @NonNull
  public static ActivityRegisterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Only the root of an inflated activity_register layout gives a binding of this type; other
   * views make the cast fail.
   */
  @Deprecated
  @NonNull
  public static ActivityRegisterBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityRegisterBinding) ViewDataBinding.bind(component, view,
        R.layout.activity_register);
  }
}
