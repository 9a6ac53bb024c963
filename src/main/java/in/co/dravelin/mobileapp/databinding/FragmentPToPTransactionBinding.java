/*
 * Holds typed references to the button and five CustomNonSelectableEditText fields of
 * fragment_p_to_p_transaction and provides static inflate and bind entry points. Overloads without
 * a component fill in DataBindingUtil's default component and forward. As a result, every path
 * ends in inflateInternal or bind with R.layout.fragment_p_to_p_transaction. The field values come
 * from the concrete subclass, which picks them out of the mapped view array.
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

import in.co.dravelin.mobileapp.R;
import in.co.dravelin.mobileapp.extra.CustomNonSelectableEditText;

/**
 * Typed view references for fragment_p_to_p_transaction. The layout binds no variables.
 */
public abstract class FragmentPToPTransactionBinding extends ViewDataBinding {
  @NonNull
  public final Button btnFundTransfer;

  @NonNull
  public final CustomNonSelectableEditText etFromAccImps;

  @NonNull
  public final CustomNonSelectableEditText etMmid;

  @NonNull
  public final CustomNonSelectableEditText etMobile;

  @NonNull
  public final CustomNonSelectableEditText etRemarks;

  @NonNull
  public final CustomNonSelectableEditText etTransferAmount;

  /**
   * Parameters follow alphabetical field order (btnFundTransfer, etFromAccImps, etMmid, etMobile,
   * etRemarks, etTransferAmount) rather than layout order, so the subclass passes slots 6, 1, 2,
   * 3, 5, 4; a new view must go into the same position in both lists.
   */
  public FragmentPToPTransactionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnFundTransfer, CustomNonSelectableEditText etFromAccImps,
      CustomNonSelectableEditText etMmid, CustomNonSelectableEditText etMobile,
      CustomNonSelectableEditText etRemarks, CustomNonSelectableEditText etTransferAmount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnFundTransfer = btnFundTransfer;
    this.etFromAccImps = etFromAccImps;
    this.etMmid = etMmid;
    this.etMobile = etMobile;
    this.etRemarks = etRemarks;
    this.etTransferAmount = etTransferAmount;
  }

  @NonNull
  public static FragmentPToPTransactionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPToPTransactionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates under root and attaches the result only when attachToRoot is true.
    return ViewDataBinding.<FragmentPToPTransactionBinding>inflateInternal(inflater, R.layout.fragment_p_to_p_transaction, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPToPTransactionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPToPTransactionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, LayoutInflater applies no parent layout params, and the caller attaches the
    // returned view itself.
    return ViewDataBinding.<FragmentPToPTransactionBinding>inflateInternal(inflater, R.layout.fragment_p_to_p_transaction, null, false, component);
  }

  public static FragmentPToPTransactionBinding bind(@NonNull View view) {
    // Wraps a view that is already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPToPTransactionBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the ViewDataBinding returned by the base bind to this type.
    return (FragmentPToPTransactionBinding)bind(component, view, R.layout.fragment_p_to_p_transaction);
  }
}
