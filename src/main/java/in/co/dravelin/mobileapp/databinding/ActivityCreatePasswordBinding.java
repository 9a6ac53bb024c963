/*
 * Holds typed, non-null references to the PIN field, the confirmation field and the submit button
 * of activity_create_password. The static inflate and bind methods create a binding for that
 * layout through ViewDataBinding and cast the result to this type. The shorter forms pass
 * DataBindingUtil's default component to the forms that take one.
 */
package in.co.dravelin.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.co.dravelin.mobileapp.R;

/**
 * Views of activity_create_password: the PIN, its confirmation and the submit button.
 */
public abstract class ActivityCreatePasswordBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final EditText etConfirmPin;

  @NonNull
  public final EditText etPin;

  /**
   * The view arguments arrive in the order the subclass casts them from its mapped views; the int
   * is the count of observed local fields.
   */
  public ActivityCreatePasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnSubmit, EditText etConfirmPin, EditText etPin) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSubmit = btnSubmit;
    this.etConfirmPin = etConfirmPin;
    this.etPin = etPin;
  }

  @NonNull
  public static ActivityCreatePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCreatePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root is neither attached nor given layout parameters from one.
    return (ActivityCreatePasswordBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.activity_create_password, null, false, component);
  }

  @NonNull
  public static ActivityCreatePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the root is added to parent; with false, parent only supplies
    // layout parameters.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCreatePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return (ActivityCreatePasswordBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.activity_create_password, parent, attachToParent, component);
  }

  @NonNull
  public static ActivityCreatePasswordBinding bind(@NonNull View view) {
    // For a view already inflated from activity_create_password.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCreatePasswordBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes the layout id, so the view is bound as activity_create_password.
    return (ActivityCreatePasswordBinding) ViewDataBinding.bind(component, view,
        R.layout.activity_create_password);
  }
}
