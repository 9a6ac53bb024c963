/*
 * Holds final references to the seven views of the fragment_transaction layout. These are a submit
 * button, an account text field with its TextInputLayout, two radio buttons with a RadioGroup, and
 * a RecyclerView for a transaction list. The inflate overloads create the layout, and the bind
 * overloads wrap a view already inflated from it. Both paths go through ViewDataBinding with
 * R.layout.fragment_transaction so the matching binding is built and returned as this type.
 * Overloads without a component argument use DataBindingUtil.getDefaultComponent().
 */
package in.co.dravelin.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;

import in.co.dravelin.mobileapp.R;
import in.co.dravelin.mobileapp.extra.CustomNonSelectableEditText;

public abstract class FragmentTransactionBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnSubmit;

  @NonNull
  public final CustomNonSelectableEditText etAccount;

  @NonNull
  public final AppCompatRadioButton rbImps;

  @NonNull
  public final AppCompatRadioButton rbNeft;

  @NonNull
  public final RadioGroup rgTransType;

  @NonNull
  public final RecyclerView rvTransList;

  @NonNull
  public final TextInputLayout txtAccount;

  /**
   * Parameters are in alphabetical field order (btnSubmit, etAccount, rbImps, rbNeft, rgTransType,
   * rvTransList, txtAccount). A subclass must pass each view in that position.
   */
  public FragmentTransactionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton btnSubmit, CustomNonSelectableEditText etAccount, AppCompatRadioButton rbImps,
      AppCompatRadioButton rbNeft, RadioGroup rgTransType, RecyclerView rvTransList,
      TextInputLayout txtAccount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSubmit = btnSubmit;
    this.etAccount = etAccount;
    this.rbImps = rbImps;
    this.rbNeft = rbNeft;
    this.rgTransType = rgTransType;
    this.rvTransList = rvTransList;
    this.txtAccount = txtAccount;
  }

  /**
   * Inflates without a parent and without attaching, via the component overload with the default
   * component.
   */
  public static FragmentTransactionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * root only shapes inflation unless attachToRoot is true, in which case the new view is also
   * added to it.
   */
  public static FragmentTransactionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTransactionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing the fixed layout id makes the returned binding carry exactly these seven fields.
    return ViewDataBinding.<FragmentTransactionBinding>inflateInternal(inflater, R.layout.fragment_transaction, root, attachToRoot, component);
  }

  @Deprecated
  public static FragmentTransactionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentTransactionBinding>inflateInternal(inflater, R.layout.fragment_transaction, null, false, component);
  }

  /**
   * The view must have been inflated from fragment_transaction, since that layout id decides the
   * binding created.
   */
  public static FragmentTransactionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTransactionBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentTransactionBinding)bind(component, view, R.layout.fragment_transaction);
  }
}
