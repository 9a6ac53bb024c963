/*
 * Gives typed access to the six text views of the bbps_track_complaint_status_fragment layout:
 * btnDashboard plus five fields whose names refer to the assignee, status, type, complaint id and
 * customer mobile number. Nothing is bound by expression, so the screen sets their text itself. It
 * gets the binding either by inflating the layout or by attaching to an existing view with bind.
 * Every static entry point ends in the data binding library, which selects the concrete binding
 * from the layout id.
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

public abstract class BbpsTrackComplaintStatusFragmentBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView btnDashboard;

  @NonNull
  public final AppCompatTextView tvAssignedTo;

  @NonNull
  public final AppCompatTextView tvComplaintId;

  @NonNull
  public final AppCompatTextView tvComplaintStatus;

  @NonNull
  public final AppCompatTextView tvComplaintType;

  @NonNull
  public final AppCompatTextView tvCustomerMobNo;

  /**
   * Parameters, and so fields, are in alphabetical order of field name. The subclass must pass
   * each slot of its view array in that order.
   */
  public BbpsTrackComplaintStatusFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView btnDashboard, AppCompatTextView tvAssignedTo,
      AppCompatTextView tvComplaintId, AppCompatTextView tvComplaintStatus,
      AppCompatTextView tvComplaintType, AppCompatTextView tvCustomerMobNo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDashboard = btnDashboard;
    this.tvAssignedTo = tvAssignedTo;
    this.tvComplaintId = tvComplaintId;
    this.tvComplaintStatus = tvComplaintStatus;
    this.tvComplaintType = tvComplaintType;
    this.tvCustomerMobNo = tvCustomerMobNo;
  }

  /**
   * Inflates without a parent or attachment, using the default component.
   */
  @NonNull
  public static BbpsTrackComplaintStatusFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BbpsTrackComplaintStatusFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BbpsTrackComplaintStatusFragmentBinding>inflateInternal(inflater, R.layout.bbps_track_complaint_status_fragment, null, false, component);
  }

  /**
   * A root lends its layout params; with attachToRoot true the tree is added to root as well.
   */
  @NonNull
  public static BbpsTrackComplaintStatusFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BbpsTrackComplaintStatusFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BbpsTrackComplaintStatusFragmentBinding>inflateInternal(inflater, R.layout.bbps_track_complaint_status_fragment, root, attachToRoot, component);
  }

  /**
   * The view must come from this layout, since the layout id passed down selects the binding that
   * is returned.
   */
  public static BbpsTrackComplaintStatusFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BbpsTrackComplaintStatusFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (BbpsTrackComplaintStatusFragmentBinding)bind(component, view, R.layout.bbps_track_complaint_status_fragment);
  }
}
