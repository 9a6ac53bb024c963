/*
 * Holds typed references to the eight views of the fragment_user_profile layout: two buttons, four
 * CustomNonSelectableEditText fields, an ImageView and the LinearLayout named linearOtp. It also
 * gives static factories for the binding. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with the fragment_user_profile id, and every bind overload ends
 * in the inherited bind with that id. Overloads without a component use
 * DataBindingUtil.getDefaultComponent(). The fields are set once, from views found by
 * FragmentUserProfileBindingImpl.
 */
package in.co.dravelin.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.co.dravelin.mobileapp.R;
import in.co.dravelin.mobileapp.extra.CustomNonSelectableEditText;

/**
 * Typed view references for fragment_user_profile. The layout binds no variables.
 */
public abstract class FragmentUserProfileBinding extends ViewDataBinding {
  /**
   * Final view reference set only in the constructor; callers attach listeners or read text
   * through it.
   */
  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final Button btnUpdateInfo;

  @NonNull
  public final CustomNonSelectableEditText etEmailAddress;

  @NonNull
  public final CustomNonSelectableEditText etMobileNumber;

  @NonNull
  public final CustomNonSelectableEditText etOtp;

  @NonNull
  public final CustomNonSelectableEditText etUserName;

  @NonNull
  public final ImageView ivUserImg;

  /**
   * Kept as a LinearLayout reference, so callers can change the whole group, for instance its
   * visibility, rather than etOtp alone.
   */
  @NonNull
  public final LinearLayout linearOtp;

  /**
   * The view parameters are ordered like the fields. FragmentUserProfileBindingImpl passes slots
   * 8, 5, 4, 3, 7, 2, 1, 6 so each view reaches its matching field.
   */
  public FragmentUserProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnSubmit, Button btnUpdateInfo, CustomNonSelectableEditText etEmailAddress,
      CustomNonSelectableEditText etMobileNumber, CustomNonSelectableEditText etOtp,
      CustomNonSelectableEditText etUserName, ImageView ivUserImg, LinearLayout linearOtp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSubmit = btnSubmit;
    this.btnUpdateInfo = btnUpdateInfo;
    this.etEmailAddress = etEmailAddress;
    this.etMobileNumber = etMobileNumber;
    this.etOtp = etOtp;
    this.etUserName = etUserName;
    this.ivUserImg = ivUserImg;
    this.linearOtp = linearOtp;
  }

  @NonNull
  public static FragmentUserProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, which gives the same result as the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUserProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_user_profile under root. The returned binding refers to the newly inflated
    // views whether or not they are attached.
    return ViewDataBinding.<FragmentUserProfileBinding>inflateInternal(inflater, R.layout.fragment_user_profile, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentUserProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUserProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses no parent and does not attach, so the caller adds getRoot() to a container itself.
    return ViewDataBinding.<FragmentUserProfileBinding>inflateInternal(inflater, R.layout.fragment_user_profile, null, false, component);
  }

  public static FragmentUserProfileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentUserProfileBinding bind(@NonNull View view, @Nullable Object component) {
    // The inherited bind returns the binding for this layout id, and it is cast to this class.
    return (FragmentUserProfileBinding)bind(component, view, R.layout.fragment_user_profile);
  }
}
