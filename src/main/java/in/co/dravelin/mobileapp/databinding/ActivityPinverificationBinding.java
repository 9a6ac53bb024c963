/*
 * Gives typed access to the activity_pinverification layout: an OTP entry field, a verify button
 * and a resend text. A concrete subclass finds the views and passes them to the constructor, which
 * stores them in final fields. Every static inflate or bind overload reaches ViewDataBinding with
 * R.layout.activity_pinverification and casts the result to this type. Overloads that take no
 * component argument use DataBindingUtil's default component.
 */
package in.co.dravelin.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.co.dravelin.mobileapp.R;
import in.co.dravelin.mobileapp.extra.CustomNonSelectableEditText;

/**
 * Views of activity_pinverification: the OTP field, the verify button and the resend link.
 */
public abstract class ActivityPinverificationBinding extends ViewDataBinding {
  /**
   * Filled from slot 2 of the subclass's bindings array, after the OTP field.
   */
  @NonNull
  public final Button btnVerifyOtp;

  /**
   * Filled from slot 1, the first id in the subclass's table.
   */
  @NonNull
  public final CustomNonSelectableEditText etVerifyOtp;

  /**
   * Filled from slot 3.
   */
  @NonNull
  public final TextView tvResend;

  /**
   * Parameters are in alphabetical field order, so the subclass passes slots 2, 1 and 3 rather
   * than 1, 2 and 3.
   */
  public ActivityPinverificationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnVerifyOtp, CustomNonSelectableEditText etVerifyOtp, TextView tvResend) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnVerifyOtp = btnVerifyOtp;
    this.etVerifyOtp = etVerifyOtp;
    this.tvResend = tvResend;
  }

  @NonNull
  public static ActivityPinverificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates detached, with a null parent and attachToParent false.
   */
  @Deprecated
  @NonNull
  public static ActivityPinverificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActivityPinverificationBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.activity_pinverification, null, false, component);
  }

  @NonNull
  public static ActivityPinverificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToParent true the root is added to parent during inflation.
   */
  @Deprecated
  @NonNull
  public static ActivityPinverificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return (ActivityPinverificationBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.activity_pinverification, parent, attachToParent, component);
  }

  @NonNull
  public static ActivityPinverificationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of an inflated activity_pinverification layout, or the cast fails.
   */
  @Deprecated
  @NonNull
  public static ActivityPinverificationBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityPinverificationBinding) ViewDataBinding.bind(component, view,
        R.layout.activity_pinverification);
  }
}
