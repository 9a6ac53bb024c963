/*
 * Offers static inflate and bind entry points for fragment_pin_password, whose binding holds no
 * view fields. Overloads without a component fetch DataBindingUtil's default component and forward
 * to the variants that pass R.layout.fragment_pin_password. The binding returned carries only what
 * ViewDataBinding itself keeps.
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
 * Typed view references for fragment_pin_password. The layout binds no variables.
 */
public abstract class FragmentPinPasswordBinding extends ViewDataBinding {
  /**
   * Takes no views, only the component, root and local field count, which it passes to
   * ViewDataBinding.
   */
  public FragmentPinPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentPinPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPinPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout, adding it to root only when attachToRoot is true.
    return ViewDataBinding.<FragmentPinPasswordBinding>inflateInternal(inflater, R.layout.fragment_pin_password, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPinPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPinPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller must attach the returned root.
    return ViewDataBinding.<FragmentPinPasswordBinding>inflateInternal(inflater, R.layout.fragment_pin_password, null, false, component);
  }

  public static FragmentPinPasswordBinding bind(@NonNull View view) {
    // Binds a view that is already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPinPasswordBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentPinPasswordBinding)bind(component, view, R.layout.fragment_pin_password);
  }
}
