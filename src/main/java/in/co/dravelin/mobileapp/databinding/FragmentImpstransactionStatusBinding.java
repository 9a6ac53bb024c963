/*
 * Holds typed references to the views of fragment_impstransaction_status: two
 * CustomNonSelectableEditText inputs, two TextInputLayout wrappers, a Button, a RecyclerView,
 * three LinearLayouts and five TextViews. Callers get an instance from inflate, which builds the
 * view tree from the layout, or from bind, which wraps a tree already inflated from it. Either way
 * the library returns a concrete subclass that sets each field once through the constructor. The
 * overloads without a component argument forward with DataBindingUtil.getDefaultComponent().
 */
package in.co.dravelin.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;

import in.co.dravelin.mobileapp.R;
import in.co.dravelin.mobileapp.extra.CustomNonSelectableEditText;

public abstract class FragmentImpstransactionStatusBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSubmitTransactionStatus;

  /**
   * Typed as the project's CustomNonSelectableEditText, so the layout element behind this field
   * must be that class or the cast that fills it fails.
   */
  @NonNull
  public final CustomNonSelectableEditText etAccountList;

  @NonNull
  public final CustomNonSelectableEditText etTransactionNo;

  @NonNull
  public final TextInputLayout etxAccountList;

  @NonNull
  public final LinearLayout llList;

  @NonNull
  public final LinearLayout llStatement;

  @NonNull
  public final LinearLayout llTransactionNo;

  @NonNull
  public final RecyclerView rvCheckStatus;

  @NonNull
  public final TextView tvBeneAccNo;

  @NonNull
  public final TextView tvBeneName;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTranAmount;

  @NonNull
  public final TextView tvTrandateTime;

  @NonNull
  public final TextInputLayout txtTransactionNo;

  /**
   * Views arrive in alphabetical order of field name, and the subclass must pass them in that
   * order. tvBeneAccNo and tvBeneName are both TextViews, so swapping them would store each in the
   * other's field without any error.
   */
  public FragmentImpstransactionStatusBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnSubmitTransactionStatus,
      CustomNonSelectableEditText etAccountList, CustomNonSelectableEditText etTransactionNo,
      TextInputLayout etxAccountList, LinearLayout llList, LinearLayout llStatement,
      LinearLayout llTransactionNo, RecyclerView rvCheckStatus, TextView tvBeneAccNo,
      TextView tvBeneName, TextView tvStatus, TextView tvTranAmount, TextView tvTrandateTime,
      TextInputLayout txtTransactionNo) {
    // The super call must come first. It gives ViewDataBinding the root, the component and the
    // count of observable fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSubmitTransactionStatus = btnSubmitTransactionStatus;
    this.etAccountList = etAccountList;
    this.etTransactionNo = etTransactionNo;
    this.etxAccountList = etxAccountList;
    this.llList = llList;
    this.llStatement = llStatement;
    this.llTransactionNo = llTransactionNo;
    this.rvCheckStatus = rvCheckStatus;
    this.tvBeneAccNo = tvBeneAccNo;
    this.tvBeneName = tvBeneName;
    this.tvStatus = tvStatus;
    this.tvTranAmount = tvTranAmount;
    this.tvTrandateTime = tvTrandateTime;
    this.txtTransactionNo = txtTransactionNo;
  }

  /**
   * Forwards with the default component; the tree is inflated without a parent.
   */
  @NonNull
  public static FragmentImpstransactionStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes a null root and attachToRoot false to inflateInternal, so the caller decides where the
   * returned root view goes.
   */
  @NonNull
  @Deprecated
  public static FragmentImpstransactionStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentImpstransactionStatusBinding>inflateInternal(inflater, R.layout.fragment_impstransaction_status, null, false, component);
  }

  /**
   * With attachToRoot true the tree is added to root; with false, root only supplies layout
   * params.
   */
  @NonNull
  public static FragmentImpstransactionStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * All inflate paths end here or in the component overload above, both keyed by
   * R.layout.fragment_impstransaction_status.
   */
  @NonNull
  @Deprecated
  public static FragmentImpstransactionStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentImpstransactionStatusBinding>inflateInternal(inflater, R.layout.fragment_impstransaction_status, root, attachToRoot, component);
  }

  /**
   * Wraps an already inflated view rather than creating one, using the default component.
   */
  public static FragmentImpstransactionStatusBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentImpstransactionStatusBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view came from fragment_impstransaction_status, since that layout id is
    // what ViewDataBinding.bind is asked for.
    return (FragmentImpstransactionStatusBinding)bind(component, view, R.layout.fragment_impstransaction_status);
  }
}
