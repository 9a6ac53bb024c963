/*
 * Holds typed references to the nine views of the fragment_user_details layout: a button, four
 * CustomNonSelectableEditText fields, two radio buttons, a radio group and a TextInputLayout. It
 * also gives static factories for the binding. The inflate overloads end in
 * ViewDataBinding.inflateInternal with the fragment_user_details id, and the bind overloads end in
 * the inherited bind with the same id. The overloads without a component supply
 * DataBindingUtil.getDefaultComponent(). FragmentUserDetailsBindingImpl finds the views and passes
 * them to the constructor, which is the only place the fields are set.
 */
package in.co.dravelin.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;

import in.co.dravelin.mobileapp.R;
import in.co.dravelin.mobileapp.extra.CustomNonSelectableEditText;

/**
 * Typed view references for fragment_user_details. The layout binds no variables.
 */
public abstract class FragmentUserDetailsBinding extends ViewDataBinding {
  /**
   * Each view field is final and set only by the constructor, so all of them are fixed for the
   * binding's lifetime.
   */
  @NonNull
  public final Button btnSubmitEmailStatement;

  @NonNull
  public final CustomNonSelectableEditText etAccountList;

  @NonNull
  public final CustomNonSelectableEditText etEmailId;

  @NonNull
  public final CustomNonSelectableEditText etFromDateEmailStatement;

  @NonNull
  public final CustomNonSelectableEditText etToDateEmailStatement;

  @NonNull
  public final RadioButton rbEmail;

  @NonNull
  public final RadioButton rbSendEmail;

  @NonNull
  public final RadioGroup rgSendDownload;

  @NonNull
  public final TextInputLayout txtEmail;

  /**
   * The view parameters follow the field order, not the order of the views in the layout.
   * FragmentUserDetailsBindingImpl therefore passes bindings slots 9, 1, 8, 2, 3, 6, 5, 4, 7 in
   * that sequence to line them up.
   */
  public FragmentUserDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnSubmitEmailStatement, CustomNonSelectableEditText etAccountList,
      CustomNonSelectableEditText etEmailId, CustomNonSelectableEditText etFromDateEmailStatement,
      CustomNonSelectableEditText etToDateEmailStatement, RadioButton rbEmail,
      RadioButton rbSendEmail, RadioGroup rgSendDownload, TextInputLayout txtEmail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSubmitEmailStatement = btnSubmitEmailStatement;
    this.etAccountList = etAccountList;
    this.etEmailId = etEmailId;
    this.etFromDateEmailStatement = etFromDateEmailStatement;
    this.etToDateEmailStatement = etToDateEmailStatement;
    this.rbEmail = rbEmail;
    this.rbSendEmail = rbSendEmail;
    this.rgSendDownload = rgSendDownload;
    this.txtEmail = txtEmail;
  }

  @NonNull
  public static FragmentUserDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component, then behaves exactly like the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUserDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated tree is added to root. When it is true, the
    // returned binding still refers to the inflated layout's own views.
    return ViewDataBinding.<FragmentUserDetailsBinding>inflateInternal(inflater, R.layout.fragment_user_details, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentUserDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUserDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is null and attachToRoot is false, so the returned root is detached and must be
    // placed in a container by the caller.
    return ViewDataBinding.<FragmentUserDetailsBinding>inflateInternal(inflater, R.layout.fragment_user_details, null, false, component);
  }

  public static FragmentUserDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentUserDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // The inherited bind creates the binding for this layout id, and the result is cast to this
    // class.
    return (FragmentUserDetailsBinding)bind(component, view, R.layout.fragment_user_details);
  }
}
