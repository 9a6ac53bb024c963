/*
 * Gives typed access to the complaint registration layout's button, container and two spinners. It
 * also provides factories that inflate R.layout.fragment_register_complaint or attach to a view
 * already inflated from it, with the component-less overloads forwarding DataBindingUtil's default
 * component.
 */
package in.co.dravelin.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import in.co.dravelin.mobileapp.R;

/**
 * The four fields are final and are set once from constructor arguments.
 */
public abstract class FragmentRegisterComplaintBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnRegisterComplaint;

  @NonNull
  public final LinearLayout linearService;

  @NonNull
  public final Spinner spComplaintAgainstType;

  @NonNull
  public final Spinner spType;

  /**
   * Both Spinner parameters share a type, so passing spComplaintAgainstType and spType in swapped
   * order compiles but binds each field to the other view.
   */
  public FragmentRegisterComplaintBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton btnRegisterComplaint, LinearLayout linearService,
      Spinner spComplaintAgainstType, Spinner spType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnRegisterComplaint = btnRegisterComplaint;
    this.linearService = linearService;
    this.spComplaintAgainstType = spComplaintAgainstType;
    this.spType = spType;
  }

  /**
   * Delegates with the default component, which is null unless the app installs one.
   */
  @NonNull
  public static FragmentRegisterComplaintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRegisterComplaintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Inflates the fixed layout into parent, attaching only when attachToParent is true.
    return ViewDataBinding.<FragmentRegisterComplaintBinding>inflateInternal(inflater, R.layout.fragment_register_complaint, parent, attachToParent, component);
  }

  @NonNull
  public static FragmentRegisterComplaintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRegisterComplaintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent the root's XML layout_params are not applied.
    return ViewDataBinding.<FragmentRegisterComplaintBinding>inflateInternal(inflater, R.layout.fragment_register_complaint, null, false, component);
  }

  public static FragmentRegisterComplaintBinding bind(@NonNull View view) {
    // The view should be the root of this layout, because the layout id passed on is fixed.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRegisterComplaintBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast is needed because the base bind returns a ViewDataBinding.
    return (FragmentRegisterComplaintBinding)bind(component, view, R.layout.fragment_register_complaint);
  }
}
