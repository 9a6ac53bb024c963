/*
 * Gives other code the restart button of activity_security_breach_detected, plus static factories
 * that either inflate that layout or attach to a view already inflated from it. Every factory ends
 * in the data binding library's inflateInternal or bind, which build the concrete subclass for
 * this layout. The short overloads only add DataBindingUtil.getDefaultComponent() and pass on to
 * the longer ones.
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

/**
 * Views of activity_security_breach_detected: the restart button.
 */
public abstract class ActivitySecurityBreachDetectedBinding extends ViewDataBinding {
  /**
   * Assigned once in the constructor. The subclass passes the view that mapBindings found under
   * R.id.btn_restart.
   */
  @NonNull
  public final Button btnRestart;

  /**
   * Hands the component, the root and the count of observed fields to ViewDataBinding before
   * storing the button. The subclass always passes a count of zero.
   */
  public ActivitySecurityBreachDetectedBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnRestart) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnRestart = btnRestart;
  }

  /**
   * Inflates with no parent, so the root gets no parent layout params and is not attached
   * anywhere.
   */
  @NonNull
  public static ActivitySecurityBreachDetectedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySecurityBreachDetectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The cast holds because inflateInternal returns the binding class that the library maps to
    // this layout id.
    return (ActivitySecurityBreachDetectedBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.activity_security_breach_detected, null, false, component);
  }

  /**
   * With attachToParent true the root is added to parent; with false, parent only supplies layout
   * params and may be null.
   */
  @NonNull
  public static ActivitySecurityBreachDetectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySecurityBreachDetectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return (ActivitySecurityBreachDetectedBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.activity_security_breach_detected, parent, attachToParent, component);
  }

  /**
   * For a view already inflated from this layout, for example by setContentView. The view must be
   * the layout's root.
   */
  @NonNull
  public static ActivitySecurityBreachDetectedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySecurityBreachDetectedBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivitySecurityBreachDetectedBinding) ViewDataBinding.bind(component, view,
        R.layout.activity_security_breach_detected);
  }
}
