/*
 * Exposes the views of fragment_add_payee_p2p as final, non-null fields that the subclass
 * constructor fills once. The inflate overloads lead to ViewDataBinding.inflateInternal with this
 * layout id. The bind overloads lead to ViewDataBinding.bind on an existing view. Each overload
 * uses DataBindingUtil.getDefaultComponent() when no component is given.
 */
package in.co.dravelin.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;

import in.co.dravelin.mobileapp.extra.CustomNonSelectableEditText;

public abstract class FragmentAddPayeeP2pBinding extends ViewDataBinding {
  @NonNull
  public final Button btnAddBeneficiary;

  @NonNull
  public final Button btnInquiry;

  @NonNull
  public final CustomNonSelectableEditText etBeneficiaryCode;

  @NonNull
  public final CustomNonSelectableEditText etBeneficiaryName;

  @NonNull
  public final CustomNonSelectableEditText etMmid;

  @NonNull
  public final CustomNonSelectableEditText etPayeeEmail;

  @NonNull
  public final CustomNonSelectableEditText etPayeeLimit;

  @NonNull
  public final CustomNonSelectableEditText etPayeeMobile;

  @NonNull
  public final CustomNonSelectableEditText etToAccType;

  @NonNull
  public final TextInputLayout txtPayeeLimit;

  /**
   * View parameters follow the alphabetical field order, so etMmid comes fifth here even though
   * the subclass reads it from slot 1.
   */
  public FragmentAddPayeeP2pBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnAddBeneficiary, Button btnInquiry, CustomNonSelectableEditText etBeneficiaryCode,
      CustomNonSelectableEditText etBeneficiaryName, CustomNonSelectableEditText etMmid,
      CustomNonSelectableEditText etPayeeEmail, CustomNonSelectableEditText etPayeeLimit,
      CustomNonSelectableEditText etPayeeMobile, CustomNonSelectableEditText etToAccType,
      TextInputLayout txtPayeeLimit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAddBeneficiary = btnAddBeneficiary;
    this.btnInquiry = btnInquiry;
    this.etBeneficiaryCode = etBeneficiaryCode;
    this.etBeneficiaryName = etBeneficiaryName;
    this.etMmid = etMmid;
    this.etPayeeEmail = etPayeeEmail;
    this.etPayeeLimit = etPayeeLimit;
    this.etPayeeMobile = etPayeeMobile;
    this.etToAccType = etToAccType;
    this.txtPayeeLimit = txtPayeeLimit;
  }

  /**
   * Inflates detached, with no parent, through the two-argument overload.
   */
  @NonNull
  public static FragmentAddPayeeP2pBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With a parent, the root's layout attributes are resolved against it, and attachToRoot decides
   * whether the view is added immediately.
   */
  @NonNull
  public static FragmentAddPayeeP2pBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Shared end point of the path that takes a parent. The layout id is fixed here.
   */
  @Deprecated
  @NonNull
  public static FragmentAddPayeeP2pBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAddPayeeP2pBinding>inflateInternal(inflater, in.co.dravelin.mobileapp.R.layout.fragment_add_payee_p2p, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentAddPayeeP2pBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentAddPayeeP2pBinding>inflateInternal(inflater, in.co.dravelin.mobileapp.R.layout.fragment_add_payee_p2p, null, false, component);
  }

  /**
   * Wraps an existing view tree of this layout instead of inflating a new one.
   */
  public static FragmentAddPayeeP2pBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast holds only if the view was inflated from fragment_add_payee_p2p.
   */
  @Deprecated
  public static FragmentAddPayeeP2pBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentAddPayeeP2pBinding)bind(component, view, in.co.dravelin.mobileapp.R.layout.fragment_add_payee_p2p);
  }
}
