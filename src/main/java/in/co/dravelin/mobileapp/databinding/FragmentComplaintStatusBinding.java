/*
 * Gives typed access to the three id'd views of the complaint-status layout and two ways to obtain
 * them: the inflate overloads build the view tree from R.layout.fragment_complaint_status, and the
 * bind overloads wrap a tree that is already inflated. Each entry point without a component
 * argument fills in DataBindingUtil.getDefaultComponent() and forwards to its deprecated twin,
 * which then calls the ViewDataBinding base. FragmentComplaintStatusBindingImpl finds the views by
 * id and passes them to the protected constructor.
 */
package in.co.dravelin.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.co.dravelin.mobileapp.R;

/**
 * Holds the views of layout fragment_complaint_status. Every field is set once in the constructor.
 */
public abstract class FragmentComplaintStatusBinding extends ViewDataBinding {
  /**
   * Filled from slot 2 of the bindings array, the slot that FragmentComplaintStatusBindingImpl
   * maps to R.id.btn_complaint_status.
   */
  @NonNull
  public final Button btnComplaintStatus;

  @NonNull
  public final LinearLayout linearComplaintStatus;

  @NonNull
  public final Spinner spType;

  /**
   * The views arrive already found in the tree. A _localFieldCount of 0, as the Impl passes, means
   * no observable fields are tracked.
   */
  protected FragmentComplaintStatusBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnComplaintStatus, LinearLayout linearComplaintStatus, Spinner spType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnComplaintStatus = btnComplaintStatus;
    this.linearComplaintStatus = linearComplaintStatus;
    this.spType = spType;
  }

  @NonNull
  public static FragmentComplaintStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The root and attach flag pass through unchanged. When attachToRoot is false, LayoutInflater
    // uses the root only to supply layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentComplaintStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentComplaintStatusBinding>inflateInternal(inflater, R.layout.fragment_complaint_status, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentComplaintStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentComplaintStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned tree gets no container layout parameters and is not
    // attached anywhere.
    return ViewDataBinding.<FragmentComplaintStatusBinding>inflateInternal(inflater, R.layout.fragment_complaint_status, null, false, component);
  }

  public static FragmentComplaintStatusBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentComplaintStatusBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from fragment_complaint_status, because the
    // base bind call looks up the binding class for that layout id.
    return (FragmentComplaintStatusBinding)bind(component, view, R.layout.fragment_complaint_status);
  }
}
