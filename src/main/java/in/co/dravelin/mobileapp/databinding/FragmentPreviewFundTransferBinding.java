/*
 * Holds typed references to the views of the fund-transfer preview layout and offers static
 * factories that either inflate that layout or attach to a view already inflated from it. The
 * overloads without a component fetch DataBindingUtil's default component and forward it. Every
 * path therefore ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.fragment_preview_fund_transfer. The constructor only copies the views a subclass hands
 * it into final public fields, which callers read directly after inflation; nothing in this class
 * changes them.
 */
package in.co.dravelin.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.co.dravelin.mobileapp.R;
import in.co.dravelin.mobileapp.extra.CustomNonSelectableEditText;

/**
 * Each field is public, final and assigned once in the constructor from arguments the subclass
 * supplies. This class performs no view lookup of its own.
 */
public abstract class FragmentPreviewFundTransferBinding extends ViewDataBinding {
  @NonNull
  public final Button btnPreviewSubmit;

  @NonNull
  public final AppCompatCheckBox cbFundTransferTandc;

  /**
   * Seven fields share the CustomNonSelectableEditText type. The compiler cannot catch a mix-up
   * between them, so the order in which they are passed to the constructor matters.
   */
  @NonNull
  public final CustomNonSelectableEditText etAmount;

  @NonNull
  public final CustomNonSelectableEditText etBankIfscCode;

  @NonNull
  public final CustomNonSelectableEditText etFrom;

  @NonNull
  public final CustomNonSelectableEditText etName;

  @NonNull
  public final CustomNonSelectableEditText etNickName;

  @NonNull
  public final CustomNonSelectableEditText etRemarks;

  @NonNull
  public final CustomNonSelectableEditText etToAcc;

  @NonNull
  public final LinearLayout linearImps;

  @NonNull
  public final LinearLayout linearInternal;

  @NonNull
  public final LinearLayout linearNeft;

  @NonNull
  public final LinearLayout linearRtgs;

  @NonNull
  public final LinearLayout linearXyz;

  @NonNull
  public final LinearLayoutCompat llActivityLoginTandc;

  /**
   * The two radio buttons and rgTypeNeft are exposed as separate fields, so callers can query a
   * button directly or ask the group for its checked id.
   */
  @NonNull
  public final RadioButton rbNeft;

  @NonNull
  public final RadioButton rbRtgs;

  @NonNull
  public final RadioGroup rgTypeNeft;

  @NonNull
  public final TextView tvCharges;

  @NonNull
  public final TextView tvCheckNrTime;

  @NonNull
  public final AppCompatTextView tvFundTransferTandc;

  /**
   * _localFieldCount tells the base class how many observable fields to track. Arguments are
   * stored by position, so a subclass must pass views in exactly this parameter order; swapping
   * two views of the same type would compile and silently bind the wrong view.
   */
  public FragmentPreviewFundTransferBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnPreviewSubmit, AppCompatCheckBox cbFundTransferTandc,
      CustomNonSelectableEditText etAmount, CustomNonSelectableEditText etBankIfscCode,
      CustomNonSelectableEditText etFrom, CustomNonSelectableEditText etName,
      CustomNonSelectableEditText etNickName, CustomNonSelectableEditText etRemarks,
      CustomNonSelectableEditText etToAcc, LinearLayout linearImps, LinearLayout linearInternal,
      LinearLayout linearNeft, LinearLayout linearRtgs, LinearLayout linearXyz,
      LinearLayoutCompat llActivityLoginTandc, RadioButton rbNeft, RadioButton rbRtgs,
      RadioGroup rgTypeNeft, TextView tvCharges, TextView tvCheckNrTime,
      AppCompatTextView tvFundTransferTandc) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnPreviewSubmit = btnPreviewSubmit;
    this.cbFundTransferTandc = cbFundTransferTandc;
    this.etAmount = etAmount;
    this.etBankIfscCode = etBankIfscCode;
    this.etFrom = etFrom;
    this.etName = etName;
    this.etNickName = etNickName;
    this.etRemarks = etRemarks;
    this.etToAcc = etToAcc;
    this.linearImps = linearImps;
    this.linearInternal = linearInternal;
    this.linearNeft = linearNeft;
    this.linearRtgs = linearRtgs;
    this.linearXyz = linearXyz;
    this.llActivityLoginTandc = llActivityLoginTandc;
    this.rbNeft = rbNeft;
    this.rbRtgs = rbRtgs;
    this.rgTypeNeft = rgTypeNeft;
    this.tvCharges = tvCharges;
    this.tvCheckNrTime = tvCheckNrTime;
    this.tvFundTransferTandc = tvFundTransferTandc;
  }

  /**
   * Uses DataBindingUtil's default component, which stays null unless the app installs one, and
   * delegates to the four-argument form.
   */
  @NonNull
  public static FragmentPreviewFundTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPreviewFundTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates the fixed layout into parent, attaching it only when attachToParent
    // is true, and returns the binding created for that layout, typed through the explicit type
    // argument.
    return ViewDataBinding.<FragmentPreviewFundTransferBinding>inflateInternal(inflater, R.layout.fragment_preview_fund_transfer, parent, attachToParent, component);
  }

  @NonNull
  public static FragmentPreviewFundTransferBinding inflate(@NonNull LayoutInflater inflater) {
    // Parent-less variant: it takes the default component and inflates with no container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPreviewFundTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attach set to false, the root's layout_params from the XML are not
    // applied. A caller that adds the root to a container gets that container's default
    // LayoutParams.
    return ViewDataBinding.<FragmentPreviewFundTransferBinding>inflateInternal(inflater, R.layout.fragment_preview_fund_transfer, null, false, component);
  }

  public static FragmentPreviewFundTransferBinding bind(@NonNull View view) {
    // The view is expected to be the root of a fragment_preview_fund_transfer layout, because the
    // layout id handed on below is fixed.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPreviewFundTransferBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind returns a plain ViewDataBinding, hence the cast to this class.
    return (FragmentPreviewFundTransferBinding)bind(component, view, R.layout.fragment_preview_fund_transfer);
  }
}
