/*
 * Gives typed access to the activity_forgot_pinverification layout: a resend button and two
 * CustomNonSelectableEditText fields. The constructor stores the three views it receives from a
 * concrete subclass. Every static inflate or bind overload reaches ViewDataBinding with
 * R.layout.activity_forgot_pinverification and casts the result to this type. The forms without a
 * component argument supply DataBindingUtil's default component first.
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
 * Views of activity_forgot_pinverification: mobile number, OTP and the resend button.
 */
public abstract class ActivityForgotPinverificationBinding extends ViewDataBinding {
  /**
   * Final and set only in the constructor; the subclass takes it from slot 3 of its bindings
   * array.
   */
  @NonNull
  public final Button btnResendOtp;

  /**
   * Supplied from slot 1 of the subclass's bindings array, the first id in its lookup table.
   */
  @NonNull
  public final CustomNonSelectableEditText etNumberOtp;

  /**
   * Supplied from slot 2, so its position in the layout table differs from its place in the
   * constructor's parameter list.
   */
  @NonNull
  public final CustomNonSelectableEditText etOtp;

  /**
   * Parameters are in alphabetical field order, not layout order; a caller must match views to
   * parameters by type and name, since both edit fields share one type and swapping them would
   * still compile.
   */
  public ActivityForgotPinverificationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnResendOtp, CustomNonSelectableEditText etNumberOtp,
      CustomNonSelectableEditText etOtp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnResendOtp = btnResendOtp;
    this.etNumberOtp = etNumberOtp;
    this.etOtp = etOtp;
  }

  @NonNull
  public static ActivityForgotPinverificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates detached, with a null parent and attachToParent false, and casts the binding that
   * inflateInternal builds for this layout id.
   */
  @Deprecated
  @NonNull
  public static ActivityForgotPinverificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActivityForgotPinverificationBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.activity_forgot_pinverification, null, false, component);
  }

  @NonNull
  public static ActivityForgotPinverificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * When attachToParent is true the inflated root is attached to parent before the binding is
   * returned.
   */
  @Deprecated
  @NonNull
  public static ActivityForgotPinverificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return (ActivityForgotPinverificationBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.activity_forgot_pinverification, parent, attachToParent, component);
  }

  @NonNull
  public static ActivityForgotPinverificationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Works only on a view that is the root of this layout; any other view gives a binding of
   * another type, or none, and the cast fails.
   */
  @Deprecated
  @NonNull
  public static ActivityForgotPinverificationBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityForgotPinverificationBinding) ViewDataBinding.bind(component, view,
        R.layout.activity_forgot_pinverification);
  }
}
