/*
 * Gives typed access to the views of the fragment_edit_beneficiary layout. These are an update
 * button, five CustomNonSelectableEditText fields (name, account number, account type, mobile
 * number and email) and three TextInputLayouts. Static bind and inflate overloads produce an
 * instance. The overloads without a component substitute DataBindingUtil.getDefaultComponent() and
 * delegate to the component-taking versions. Those pass R.layout.fragment_edit_beneficiary to
 * ViewDataBinding and cast what it returns. All nine fields are final and are filled once by the
 * constructor from a subclass that has already located the views.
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

import in.co.dravelin.mobileapp.R;
import in.co.dravelin.mobileapp.extra.CustomNonSelectableEditText;

public abstract class FragmentEditBeneficiaryBinding extends ViewDataBinding {
  @NonNull
  public final Button btnUpdateBeneficiary;

  @NonNull
  public final CustomNonSelectableEditText etBeneficiaryName;

  @NonNull
  public final CustomNonSelectableEditText etPayeeEmailAdd;

  @NonNull
  public final CustomNonSelectableEditText etPayeeMobNo;

  @NonNull
  public final CustomNonSelectableEditText etToAccNumber;

  @NonNull
  public final CustomNonSelectableEditText etToAccType;

  @NonNull
  public final TextInputLayout tiToAccNumber;

  @NonNull
  public final TextInputLayout txtPayeeEmailAdd;

  @NonNull
  public final TextInputLayout txtPayeeMobNo;

  /**
   * Parameters follow the field order, not the order of the views in the layout, so a caller must
   * line each argument up with its field; any mismatch is stored without checks.
   */
  public FragmentEditBeneficiaryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnUpdateBeneficiary,
      CustomNonSelectableEditText etBeneficiaryName, CustomNonSelectableEditText etPayeeEmailAdd,
      CustomNonSelectableEditText etPayeeMobNo, CustomNonSelectableEditText etToAccNumber,
      CustomNonSelectableEditText etToAccType, TextInputLayout tiToAccNumber,
      TextInputLayout txtPayeeEmailAdd, TextInputLayout txtPayeeMobNo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnUpdateBeneficiary = btnUpdateBeneficiary;
    this.etBeneficiaryName = etBeneficiaryName;
    this.etPayeeEmailAdd = etPayeeEmailAdd;
    this.etPayeeMobNo = etPayeeMobNo;
    this.etToAccNumber = etToAccNumber;
    this.etToAccType = etToAccType;
    this.tiToAccNumber = tiToAccNumber;
    this.txtPayeeEmailAdd = txtPayeeEmailAdd;
    this.txtPayeeMobNo = txtPayeeMobNo;
  }

  public static FragmentEditBeneficiaryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentEditBeneficiaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentEditBeneficiaryBinding bind(@NonNull View view, @Nullable Object component) {
    // Creates a binding over views that are already inflated; the layout id tells ViewDataBinding
    // which layout those views belong to.
    return (FragmentEditBeneficiaryBinding)bind(component, view, R.layout.fragment_edit_beneficiary);
  }

  public static FragmentEditBeneficiaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so callers that never set one get the same result as the
    // component-taking overload with that default.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEditBeneficiaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout parameters.
    return (FragmentEditBeneficiaryBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_edit_beneficiary, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentEditBeneficiaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root carries no parent layout parameters until it is
    // attached somewhere.
    return (FragmentEditBeneficiaryBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_edit_beneficiary, null, false, component);
  }
}
