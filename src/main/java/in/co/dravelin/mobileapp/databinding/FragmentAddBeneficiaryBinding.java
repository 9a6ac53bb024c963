/*
 * Holds typed, non-null references to the views of the fragment_add_beneficiary layout, filled
 * once through the constructor and never reassigned. Callers get an instance only through the
 * static factories. The inflate overloads end in ViewDataBinding.inflateInternal with this layout
 * id. The bind overloads wrap a view tree that is already inflated, using ViewDataBinding.bind.
 * Overloads without a component argument pass DataBindingUtil.getDefaultComponent() to the
 * deprecated component-taking versions, which do the work.
 */
package in.co.dravelin.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;

import in.co.dravelin.mobileapp.extra.CustomNonSelectableEditText;

/**
 * Abstract, so the concrete subclass tracks dirty state and rebinding while this type only stores
 * views and offers factories.
 */
public abstract class FragmentAddBeneficiaryBinding extends ViewDataBinding {
  @NonNull
  public final Button btnAddBeneficiary;

  @NonNull
  public final Button btnInquiry;

  @NonNull
  public final CustomNonSelectableEditText etAccNumber;

  @NonNull
  public final CustomNonSelectableEditText etBeneficiaryCode;

  @NonNull
  public final CustomNonSelectableEditText etBeneficiaryName;

  @NonNull
  public final CustomNonSelectableEditText etConfirmAccount;

  @NonNull
  public final CustomNonSelectableEditText etIfscCode;

  @NonNull
  public final CustomNonSelectableEditText etPayeeEmailAdd;

  @NonNull
  public final CustomNonSelectableEditText etPayeeLimit;

  @NonNull
  public final CustomNonSelectableEditText etPayeeMobNo;

  @NonNull
  public final CustomNonSelectableEditText etSelectBank;

  @NonNull
  public final CustomNonSelectableEditText etSelectBranch;

  @NonNull
  public final CustomNonSelectableEditText etSelectState;

  @NonNull
  public final CustomNonSelectableEditText etToAccNumber;

  @NonNull
  public final CustomNonSelectableEditText etToAccType;

  @NonNull
  public final LinearLayout linearBranchSelection;

  @NonNull
  public final LinearLayout linearTypeForIfsc;

  @NonNull
  public final RadioButton rbBranch;

  @NonNull
  public final RadioButton rbIfsc;

  @NonNull
  public final RadioGroup rgSelectionType;

  @NonNull
  public final TextInputLayout txtIfsc;

  @NonNull
  public final TextInputLayout txtPayeeEmailAdd;

  @NonNull
  public final TextInputLayout txtPayeeLimit;

  @NonNull
  public final TextInputLayout txtPayeeMobNo;

  /**
   * The view parameters after _localFieldCount follow the alphabetical order of the fields, not
   * the order of views in the layout. Swapping two views of the same type would still compile but
   * would bind the wrong widget.
   */
  public FragmentAddBeneficiaryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnAddBeneficiary, Button btnInquiry, CustomNonSelectableEditText etAccNumber,
      CustomNonSelectableEditText etBeneficiaryCode, CustomNonSelectableEditText etBeneficiaryName,
      CustomNonSelectableEditText etConfirmAccount, CustomNonSelectableEditText etIfscCode,
      CustomNonSelectableEditText etPayeeEmailAdd, CustomNonSelectableEditText etPayeeLimit,
      CustomNonSelectableEditText etPayeeMobNo, CustomNonSelectableEditText etSelectBank,
      CustomNonSelectableEditText etSelectBranch, CustomNonSelectableEditText etSelectState,
      CustomNonSelectableEditText etToAccNumber, CustomNonSelectableEditText etToAccType,
      LinearLayout linearBranchSelection, LinearLayout linearTypeForIfsc, RadioButton rbBranch,
      RadioButton rbIfsc, RadioGroup rgSelectionType, TextInputLayout txtIfsc,
      TextInputLayout txtPayeeEmailAdd, TextInputLayout txtPayeeLimit,
      TextInputLayout txtPayeeMobNo) {
    // _localFieldCount tells the base class how many local observable fields to track, and the
    // base must be set up before the fields are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAddBeneficiary = btnAddBeneficiary;
    this.btnInquiry = btnInquiry;
    this.etAccNumber = etAccNumber;
    this.etBeneficiaryCode = etBeneficiaryCode;
    this.etBeneficiaryName = etBeneficiaryName;
    this.etConfirmAccount = etConfirmAccount;
    this.etIfscCode = etIfscCode;
    this.etPayeeEmailAdd = etPayeeEmailAdd;
    this.etPayeeLimit = etPayeeLimit;
    this.etPayeeMobNo = etPayeeMobNo;
    this.etSelectBank = etSelectBank;
    this.etSelectBranch = etSelectBranch;
    this.etSelectState = etSelectState;
    this.etToAccNumber = etToAccNumber;
    this.etToAccType = etToAccType;
    this.linearBranchSelection = linearBranchSelection;
    this.linearTypeForIfsc = linearTypeForIfsc;
    this.rbBranch = rbBranch;
    this.rbIfsc = rbIfsc;
    this.rgSelectionType = rgSelectionType;
    this.txtIfsc = txtIfsc;
    this.txtPayeeEmailAdd = txtPayeeEmailAdd;
    this.txtPayeeLimit = txtPayeeLimit;
    this.txtPayeeMobNo = txtPayeeMobNo;
  }

  /**
   * Goes through the component-taking overload with a null parent and no attach, so the root's
   * layout attributes are not resolved against any container.
   */
  @NonNull
  public static FragmentAddBeneficiaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passing root lets the root view's layout attributes be applied against that parent, and
   * attachToRoot decides whether the view is added immediately.
   */
  @NonNull
  public static FragmentAddBeneficiaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The layout id is fixed here, so every binding returned by this path describes
   * fragment_add_beneficiary.
   */
  @Deprecated
  @NonNull
  public static FragmentAddBeneficiaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAddBeneficiaryBinding>inflateInternal(inflater, in.co.dravelin.mobileapp.R.layout.fragment_add_beneficiary, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentAddBeneficiaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentAddBeneficiaryBinding>inflateInternal(inflater, in.co.dravelin.mobileapp.R.layout.fragment_add_beneficiary, null, false, component);
  }

  /**
   * Wraps an existing view tree of this layout instead of inflating a new one.
   */
  public static FragmentAddBeneficiaryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast holds only when the view was inflated from fragment_add_beneficiary. Unlike inflate,
   * the result is not annotated non-null.
   */
  @Deprecated
  public static FragmentAddBeneficiaryBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentAddBeneficiaryBinding)bind(component, view, in.co.dravelin.mobileapp.R.layout.fragment_add_beneficiary);
  }
}
