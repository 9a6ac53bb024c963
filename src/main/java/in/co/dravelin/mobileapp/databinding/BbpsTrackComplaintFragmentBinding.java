/*
 * Holds typed references to the seven views of the bbps_track_complaint_fragment layout that have
 * ids: an AppCompatSpinner, two non-selectable edit texts, three linear layouts and a text view
 * named btnSubmit. The layout declares no variables, so screen code reads and writes these views
 * directly. The static inflate overloads create the layout, and bind attaches to a view already
 * inflated from it. Both go through the data binding library, which picks the concrete binding by
 * layout id.
 */
package in.co.dravelin.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.co.dravelin.mobileapp.R;
import in.co.dravelin.mobileapp.extra.CustomNonSelectableEditText;

public abstract class BbpsTrackComplaintFragmentBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView btnSubmit;

  @NonNull
  public final CustomNonSelectableEditText edtComplaintId;

  @NonNull
  public final CustomNonSelectableEditText edtCustomerMobNo;

  @NonNull
  public final LinearLayoutCompat llComplaintId;

  @NonNull
  public final LinearLayoutCompat llComplaintType;

  @NonNull
  public final LinearLayoutCompat llCustomerMobNo;

  @NonNull
  public final AppCompatSpinner spnComplaintType;

  /**
   * Fields are assigned in parameter order, which is alphabetical by field name rather than by
   * array slot. The subclass is responsible for passing each slot into the right parameter.
   */
  public BbpsTrackComplaintFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView btnSubmit, CustomNonSelectableEditText edtComplaintId,
      CustomNonSelectableEditText edtCustomerMobNo, LinearLayoutCompat llComplaintId,
      LinearLayoutCompat llComplaintType, LinearLayoutCompat llCustomerMobNo,
      AppCompatSpinner spnComplaintType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSubmit = btnSubmit;
    this.edtComplaintId = edtComplaintId;
    this.edtCustomerMobNo = edtCustomerMobNo;
    this.llComplaintId = llComplaintId;
    this.llComplaintType = llComplaintType;
    this.llCustomerMobNo = llCustomerMobNo;
    this.spnComplaintType = spnComplaintType;
  }

  /**
   * Inflates with no parent, so the result is not attached and gets no layout params from a
   * parent.
   */
  @NonNull
  public static BbpsTrackComplaintFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BbpsTrackComplaintFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BbpsTrackComplaintFragmentBinding>inflateInternal(inflater, R.layout.bbps_track_complaint_fragment, null, false, component);
  }

  /**
   * Passing a root supplies layout params. attachToRoot true also adds the inflated tree to root,
   * so a caller that adds the view itself must pass false, or the view would gain a second parent.
   */
  @NonNull
  public static BbpsTrackComplaintFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BbpsTrackComplaintFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BbpsTrackComplaintFragmentBinding>inflateInternal(inflater, R.layout.bbps_track_complaint_fragment, root, attachToRoot, component);
  }

  /**
   * Looks up or creates the binding for view, which must be the root of a tree inflated from this
   * layout.
   */
  public static BbpsTrackComplaintFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BbpsTrackComplaintFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (BbpsTrackComplaintFragmentBinding)bind(component, view, R.layout.bbps_track_complaint_fragment);
  }
}
