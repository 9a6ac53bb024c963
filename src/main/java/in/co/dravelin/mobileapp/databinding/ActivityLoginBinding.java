/*
 * Gives typed access to the activity_login layout: a name text, six single-character PIN fields, a
 * forgot-PIN text and the terms row with its checkbox and label. A concrete subclass finds these
 * eleven views and passes them to the constructor, which stores each in a final field. Every
 * static inflate or bind overload ends at ViewDataBinding with R.layout.activity_login and casts
 * to this type. Overloads without a component argument use DataBindingUtil's default component.
 */
package in.co.dravelin.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.co.dravelin.mobileapp.R;

/**
 * Views of activity_login: the greeting, the six PIN digit fields, the forgot-PIN link and the
 * terms row.
 */
public abstract class ActivityLoginBinding extends ViewDataBinding {
  /**
   * The capitalised name comes from the layout id UserName; the subclass fills it from slot 1.
   */
  @NonNull
  public final TextView UserName;

  /**
   * Filled from slot 10, although it is the second constructor argument.
   */
  @NonNull
  public final CheckBox checkTerms;

  /**
   * The six digit fields come from consecutive slots 2 to 7 in field order, so etLogin1 is slot 2
   * and etLogin6 is slot 7.
   */
  @NonNull
  public final EditText etLogin1;

  @NonNull
  public final EditText etLogin2;

  @NonNull
  public final EditText etLogin3;

  @NonNull
  public final EditText etLogin4;

  @NonNull
  public final EditText etLogin5;

  @NonNull
  public final EditText etLogin6;

  /**
   * Filled from slot 9 of the subclass's bindings array.
   */
  @NonNull
  public final LinearLayout linearTermsCondition;

  /**
   * Filled from slot 8, one before the terms row.
   */
  @NonNull
  public final TextView tvForgotPin;

  /**
   * Filled from slot 11, the last slot in the table.
   */
  @NonNull
  public final TextView tvTermsCondition;

  /**
   * Parameter order is the sorted field names, with UserName first because upper case sorts before
   * lower case; since six arguments share the EditText type, a swap among them would still
   * compile, so keep this order in step with the subclass's casts.
   */
  public ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView UserName, CheckBox checkTerms, EditText etLogin1, EditText etLogin2,
      EditText etLogin3, EditText etLogin4, EditText etLogin5, EditText etLogin6,
      LinearLayout linearTermsCondition, TextView tvForgotPin, TextView tvTermsCondition) {
    super(_bindingComponent, _root, _localFieldCount);
    this.UserName = UserName;
    this.checkTerms = checkTerms;
    this.etLogin1 = etLogin1;
    this.etLogin2 = etLogin2;
    this.etLogin3 = etLogin3;
    this.etLogin4 = etLogin4;
    this.etLogin5 = etLogin5;
    this.etLogin6 = etLogin6;
    this.linearTermsCondition = linearTermsCondition;
    this.tvForgotPin = tvForgotPin;
    this.tvTermsCondition = tvTermsCondition;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and attachToParent false, so the root is returned detached.
   */
  @Deprecated
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActivityLoginBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.activity_login, null, false, component);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToParent true the root is attached to parent during inflation.
   */
  @Deprecated
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return (ActivityLoginBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.activity_login, parent, attachToParent, component);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of an inflated activity_login layout, or the cast fails.
   */
  @Deprecated
  @NonNull
  public static ActivityLoginBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityLoginBinding) ViewDataBinding.bind(component, view,
        R.layout.activity_login);
  }
}
