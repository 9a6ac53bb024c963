/*
 * Exposes the two views of the bbps_single_customer_param layout, a non-selectable edit text and a
 * text view, plus one bound variable of type CustomerParam. A caller inflates or binds the layout
 * through the static methods, then calls setHint. The concrete subclass keeps the value in mHint
 * and, on the next binding pass, refreshes the text view and the edit text's hint from it. getHint
 * reads back whatever was last set, which is null before any call.
 */
package in.co.dravelin.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.co.dravelin.mobileapp.R;
import in.co.dravelin.mobileapp.extra.CustomNonSelectableEditText;

import app.models.CustomerParam;

public abstract class BbpsSingleCustomerParamBinding extends ViewDataBinding {
  @NonNull
  public final CustomNonSelectableEditText CustomerParamEt;

  @NonNull
  public final AppCompatTextView CustomerParamTv;

  /**
   * Holds the last value given to setHint; the subclass reads it when it recomputes the label text
   * and the input hint.
   */
  @Bindable
  protected CustomerParam mHint;

  public BbpsSingleCustomerParamBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CustomNonSelectableEditText CustomerParamEt,
      AppCompatTextView CustomerParamTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.CustomerParamEt = CustomerParamEt;
    this.CustomerParamTv = CustomerParamTv;
  }

  /**
   * The concrete binding implements this by storing the value, setting a dirty bit and scheduling
   * a rebind, so the views follow the new value on the next frame rather than at once.
   */
  public abstract void setHint(@Nullable CustomerParam Hint);

  @Nullable
  public CustomerParam getHint() {
    return mHint;
  }

  /**
   * Inflates with no parent and no attachment, using the default component.
   */
  @NonNull
  public static BbpsSingleCustomerParamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BbpsSingleCustomerParamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BbpsSingleCustomerParamBinding>inflateInternal(inflater, R.layout.bbps_single_customer_param, null, false, component);
  }

  /**
   * Lets the inflater use root's layout params. When attachToRoot is true the inflated layout is
   * also added to root.
   */
  @NonNull
  public static BbpsSingleCustomerParamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BbpsSingleCustomerParamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BbpsSingleCustomerParamBinding>inflateInternal(inflater, R.layout.bbps_single_customer_param, root, attachToRoot, component);
  }

  /**
   * Returns the binding for a view inflated from bbps_single_customer_param. The layout id passed
   * down decides which binding is built, so a view from another layout does not yield this type.
   */
  public static BbpsSingleCustomerParamBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BbpsSingleCustomerParamBinding bind(@NonNull View view, @Nullable Object component) {
    return (BbpsSingleCustomerParamBinding)bind(component, view, R.layout.bbps_single_customer_param);
  }
}
