/*
 * Gives typed access to the eleven id'd views of the final-transfer layout: a verify button, a
 * resend text and nine CustomNonSelectableEditText fields. The inflate overloads build the tree
 * from R.layout.fragment_final_transfer, and the bind overloads wrap one already inflated. Each
 * overload without a component supplies DataBindingUtil.getDefaultComponent() and calls a
 * deprecated overload, which reaches the ViewDataBinding base. A subclass finds the views by id
 * and passes them, in field-name order, to the protected constructor.
 */
package in.co.dravelin.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.co.dravelin.mobileapp.R;
import in.co.dravelin.mobileapp.extra.CustomNonSelectableEditText;

/**
 * Holds the views of layout fragment_final_transfer. Every field is set once in the constructor.
 */
public abstract class FragmentFinalTransferBinding extends ViewDataBinding {
  @NonNull
  public final Button btnVerifyOtp;

  /**
   * Filled from slot 6, the slot that FragmentFinalTransferBindingImpl maps to R.id.et_amount.
   */
  @NonNull
  public final CustomNonSelectableEditText etAmount;

  @NonNull
  public final CustomNonSelectableEditText etBankIfscCode;

  @NonNull
  public final CustomNonSelectableEditText etChargesAmount;

  @NonNull
  public final CustomNonSelectableEditText etFrom;

  @NonNull
  public final CustomNonSelectableEditText etName;

  @NonNull
  public final CustomNonSelectableEditText etNickName;

  /**
   * Filled from slot 9, the slot mapped to R.id.et_otp_verification.
   */
  @NonNull
  public final CustomNonSelectableEditText etOtpVerification;

  @NonNull
  public final CustomNonSelectableEditText etRemarks;

  @NonNull
  public final CustomNonSelectableEditText etToAcc;

  /**
   * Filled from slot 11, the highest slot in the Impl's map.
   */
  @NonNull
  public final TextView tvResend;

  /**
   * Nine parameters share the CustomNonSelectableEditText type, so the compiler cannot catch a
   * swapped pair. The order must match the field-name order used here: etAmount, etBankIfscCode,
   * etChargesAmount, etFrom, etName, etNickName, etOtpVerification, etRemarks, etToAcc.
   */
  protected FragmentFinalTransferBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnVerifyOtp, CustomNonSelectableEditText etAmount,
      CustomNonSelectableEditText etBankIfscCode, CustomNonSelectableEditText etChargesAmount,
      CustomNonSelectableEditText etFrom, CustomNonSelectableEditText etName,
      CustomNonSelectableEditText etNickName, CustomNonSelectableEditText etOtpVerification,
      CustomNonSelectableEditText etRemarks, CustomNonSelectableEditText etToAcc,
      TextView tvResend) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnVerifyOtp = btnVerifyOtp;
    this.etAmount = etAmount;
    this.etBankIfscCode = etBankIfscCode;
    this.etChargesAmount = etChargesAmount;
    this.etFrom = etFrom;
    this.etName = etName;
    this.etNickName = etNickName;
    this.etOtpVerification = etOtpVerification;
    this.etRemarks = etRemarks;
    this.etToAcc = etToAcc;
    this.tvResend = tvResend;
  }

  @NonNull
  public static FragmentFinalTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The root and attach flag are forwarded unchanged. When attachToRoot is false, the root only
    // provides layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFinalTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fragment_final_transfer and returns the binding tied to its root.
    return ViewDataBinding.<FragmentFinalTransferBinding>inflateInternal(inflater, R.layout.fragment_final_transfer, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFinalTransferBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFinalTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false attach, the tree comes back detached and without container
    // layout parameters.
    return ViewDataBinding.<FragmentFinalTransferBinding>inflateInternal(inflater, R.layout.fragment_final_transfer, null, false, component);
  }

  public static FragmentFinalTransferBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFinalTransferBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having come from fragment_final_transfer, because the base bind
    // looks up the binding by that layout id.
    return (FragmentFinalTransferBinding)bind(component, view, R.layout.fragment_final_transfer);
  }
}
