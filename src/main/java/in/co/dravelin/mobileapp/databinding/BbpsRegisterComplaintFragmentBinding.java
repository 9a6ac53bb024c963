/*
 * Gives other code the three spinners and the submit view of bbps_register_complaint_fragment,
 * plus static factories that inflate the layout or bind an existing root. The concrete subclass
 * sets each field once, in constructor order, from views it finds by id. The short overloads add
 * DataBindingUtil.getDefaultComponent() and pass on to the longer ones, which end in the library's
 * inflateInternal or bind.
 */
package in.co.dravelin.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.co.dravelin.mobileapp.R;

/**
 * Views of bbps_register_complaint_fragment: the three complaint pickers and the submit button.
 */
public abstract class BbpsRegisterComplaintFragmentBinding extends ViewDataBinding {
  /**
   * The submit control is an AppCompatTextView, not a Button; clicks are wired elsewhere.
   */
  @NonNull
  public final AppCompatTextView btnSubmit;

  /**
   * Spinner found under R.id.spn_complaint_against. This binding sets no adapter or selection on
   * any of the three spinners.
   */
  @NonNull
  public final AppCompatSpinner spnComplaintAgainst;

  @NonNull
  public final AppCompatSpinner spnComplaintReason;

  @NonNull
  public final AppCompatSpinner spnComplaintType;

  /**
   * Parameters are in alphabetical field order, which the subclass follows when it hands over its
   * slots.
   */
  public BbpsRegisterComplaintFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView btnSubmit, AppCompatSpinner spnComplaintAgainst,
      AppCompatSpinner spnComplaintReason, AppCompatSpinner spnComplaintType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSubmit = btnSubmit;
    this.spnComplaintAgainst = spnComplaintAgainst;
    this.spnComplaintReason = spnComplaintReason;
    this.spnComplaintType = spnComplaintType;
  }

  /**
   * Inflates detached, with no parent layout params.
   */
  @NonNull
  public static BbpsRegisterComplaintFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BbpsRegisterComplaintFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The cast holds because inflateInternal returns the class that the library maps to
    // R.layout.bbps_register_complaint_fragment.
    return (BbpsRegisterComplaintFragmentBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.bbps_register_complaint_fragment, null, false, component);
  }

  /**
   * With attachToParent false, parent only provides layout params, as a fragment's onCreateView
   * expects.
   */
  @NonNull
  public static BbpsRegisterComplaintFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BbpsRegisterComplaintFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Same inflation as above, but with the caller's component instead of the default one.
    return (BbpsRegisterComplaintFragmentBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.bbps_register_complaint_fragment, parent, attachToParent, component);
  }

  /**
   * The view must be the root of a bbps_register_complaint_fragment layout.
   */
  @NonNull
  public static BbpsRegisterComplaintFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BbpsRegisterComplaintFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (BbpsRegisterComplaintFragmentBinding) ViewDataBinding.bind(component, view,
        R.layout.bbps_register_complaint_fragment);
  }
}
