/*
 * Gives other code the dashboard control of bbps_register_complaint_success_fragment, plus static
 * factories that inflate the layout or bind an existing root. The concrete subclass supplies that
 * one view, found by id, through the constructor. The short overloads add
 * DataBindingUtil.getDefaultComponent() and pass on to the longer ones, which end in the library's
 * inflateInternal or bind.
 */
package in.co.dravelin.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.co.dravelin.mobileapp.R;

/**
 * Views of bbps_register_complaint_success_fragment: the button back to the dashboard.
 */
public abstract class BbpsRegisterComplaintSuccessFragmentBinding extends ViewDataBinding {
  /**
   * An AppCompatTextView found under R.id.btn_dashboard; its click handling is set outside this
   * binding.
   */
  @NonNull
  public final AppCompatTextView btnDashboard;

  /**
   * Passes the component, the root and the observed field count to ViewDataBinding; the subclass
   * uses a count of zero.
   */
  public BbpsRegisterComplaintSuccessFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView btnDashboard) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDashboard = btnDashboard;
  }

  /**
   * Inflates detached: no parent, and no parent layout params.
   */
  @NonNull
  public static BbpsRegisterComplaintSuccessFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BbpsRegisterComplaintSuccessFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The cast holds because inflateInternal builds the class that the library maps to this layout
    // id.
    return (BbpsRegisterComplaintSuccessFragmentBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.bbps_register_complaint_success_fragment, null, false, component);
  }

  /**
   * With attachToParent false, parent only provides layout params.
   */
  @NonNull
  public static BbpsRegisterComplaintSuccessFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BbpsRegisterComplaintSuccessFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return (BbpsRegisterComplaintSuccessFragmentBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.bbps_register_complaint_success_fragment, parent, attachToParent, component);
  }

  /**
   * The view must be the root of this layout.
   */
  @NonNull
  public static BbpsRegisterComplaintSuccessFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BbpsRegisterComplaintSuccessFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (BbpsRegisterComplaintSuccessFragmentBinding) ViewDataBinding.bind(component, view,
        R.layout.bbps_register_complaint_success_fragment);
  }
}
