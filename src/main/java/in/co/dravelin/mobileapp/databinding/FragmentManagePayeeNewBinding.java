/*
 * Declares typed, final references to the seven id'd views of layout fragment_manage_payee_new,
 * plus the static factories that produce them. Each inflate overload ends in
 * ViewDataBinding.inflateInternal with this layout's resource id, and each bind overload ends in
 * the runtime's bind for the same id. The overloads without a component argument supply one from
 * DataBindingUtil.getDefaultComponent. A concrete subclass finds the views and hands them to the
 * protected constructor.
 */
package in.co.dravelin.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputLayout;

import in.co.dravelin.mobileapp.R;
import in.co.dravelin.mobileapp.extra.CustomNonSelectableEditText;

/**
 * Holds the views of layout fragment_manage_payee_new. Every field is set once in the constructor.
 */
public abstract class FragmentManagePayeeNewBinding extends ViewDataBinding {
  @NonNull
  public final CustomNonSelectableEditText etAccountList;

  @NonNull
  public final TextInputLayout etxAccountList;

  @NonNull
  public final LinearLayout llTab;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView tvCurBal;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks.
   * FragmentManagePayeeNewBindingImpl passes 0 because the layout has no expressions.
   */
  protected FragmentManagePayeeNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomNonSelectableEditText etAccountList, TextInputLayout etxAccountList,
      LinearLayout llTab, TabLayout tabs, TextView text, TextView tvCurBal, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etAccountList = etAccountList;
    this.etxAccountList = etxAccountList;
    this.llTab = llTab;
    this.tabs = tabs;
    this.text = text;
    this.tvCurBal = tvCurBal;
    this.viewPager = viewPager;
  }

  @NonNull
  public static FragmentManagePayeeNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component, which is whatever DataBindingUtil.setDefaultComponent
    // last set; that value may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentManagePayeeNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_manage_payee_new and returns the binding that the
    // runtime creates for it. The cast relies on the runtime mapping that layout id to a subclass
    // of this type.
    return ViewDataBinding.<FragmentManagePayeeNewBinding>inflateInternal(inflater, R.layout.fragment_manage_payee_new, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentManagePayeeNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentManagePayeeNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false gives a detached tree, so the caller must add
    // getRoot() to a parent itself.
    return ViewDataBinding.<FragmentManagePayeeNewBinding>inflateInternal(inflater, R.layout.fragment_manage_payee_new, null, false, component);
  }

  public static FragmentManagePayeeNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentManagePayeeNewBinding bind(@NonNull View view, @Nullable Object component) {
    // View must be the root of an inflated fragment_manage_payee_new. The runtime picks the
    // binding class from the layout id passed here, and the result is cast to this type.
    return (FragmentManagePayeeNewBinding)bind(component, view, R.layout.fragment_manage_payee_new);
  }
}
