/*
 * Exposes the views of the IMPS transfer preview layout as typed final fields and offers factories
 * that inflate R.layout.fragment_preview_imps_transfer or bind to a view already inflated from it.
 * Overloads without a component pick up DataBindingUtil's default and forward it, so inflation
 * always ends in ViewDataBinding.inflateInternal and attachment in the base bind. The constructor
 * only stores what a subclass passes; no method here reads or modifies the views.
 */
package in.co.dravelin.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;

import in.co.dravelin.mobileapp.R;
import in.co.dravelin.mobileapp.extra.CustomNonSelectableEditText;

/**
 * Fields are assigned once in the constructor and are read directly by callers after inflate or
 * bind returns.
 */
public abstract class FragmentPreviewImpsTransferBinding extends ViewDataBinding {
  @NonNull
  public final Button btnImpsPreviewSubmit;

  @NonNull
  public final AppCompatCheckBox cbFundTransferTandc;

  @NonNull
  public final CustomNonSelectableEditText etAmountImps;

  @NonNull
  public final CustomNonSelectableEditText etChargesAmount;

  @NonNull
  public final CustomNonSelectableEditText etFromAccImps;

  @NonNull
  public final CustomNonSelectableEditText etMmidPreview;

  @NonNull
  public final CustomNonSelectableEditText etMobileNumberPreview;

  @NonNull
  public final CustomNonSelectableEditText etRemarksImps;

  /**
   * inputChargesAmount is a Material TextInputLayout, held apart from the edit fields so callers
   * can reach its own API, such as hint or error text.
   */
  @NonNull
  public final TextInputLayout inputChargesAmount;

  @NonNull
  public final LinearLayoutCompat llActivityLoginTandc;

  @NonNull
  public final AppCompatTextView tvFundTransferTandc;

  /**
   * Views are stored by position. Six arguments share the CustomNonSelectableEditText type, so a
   * subclass that passes them out of order still compiles but leaves fields pointing at the wrong
   * views.
   */
  public FragmentPreviewImpsTransferBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnImpsPreviewSubmit, AppCompatCheckBox cbFundTransferTandc,
      CustomNonSelectableEditText etAmountImps, CustomNonSelectableEditText etChargesAmount,
      CustomNonSelectableEditText etFromAccImps, CustomNonSelectableEditText etMmidPreview,
      CustomNonSelectableEditText etMobileNumberPreview, CustomNonSelectableEditText etRemarksImps,
      TextInputLayout inputChargesAmount, LinearLayoutCompat llActivityLoginTandc,
      AppCompatTextView tvFundTransferTandc) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnImpsPreviewSubmit = btnImpsPreviewSubmit;
    this.cbFundTransferTandc = cbFundTransferTandc;
    this.etAmountImps = etAmountImps;
    this.etChargesAmount = etChargesAmount;
    this.etFromAccImps = etFromAccImps;
    this.etMmidPreview = etMmidPreview;
    this.etMobileNumberPreview = etMobileNumberPreview;
    this.etRemarksImps = etRemarksImps;
    this.inputChargesAmount = inputChargesAmount;
    this.llActivityLoginTandc = llActivityLoginTandc;
    this.tvFundTransferTandc = tvFundTransferTandc;
  }

  /**
   * Uses the default component, null unless the app installs one, and delegates to the
   * four-argument overload.
   */
  @NonNull
  public static FragmentPreviewImpsTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPreviewImpsTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Inflates the fixed layout into parent, attaching only when attachToParent is true, and
    // returns the binding made for that layout.
    return ViewDataBinding.<FragmentPreviewImpsTransferBinding>inflateInternal(inflater, R.layout.fragment_preview_imps_transfer, parent, attachToParent, component);
  }

  @NonNull
  public static FragmentPreviewImpsTransferBinding inflate(@NonNull LayoutInflater inflater) {
    // Takes the default component and inflates with no container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPreviewImpsTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attachment, the root's layout_params from the XML are not applied.
    return ViewDataBinding.<FragmentPreviewImpsTransferBinding>inflateInternal(inflater, R.layout.fragment_preview_imps_transfer, null, false, component);
  }

  public static FragmentPreviewImpsTransferBinding bind(@NonNull View view) {
    // The view should be the root of an fragment_preview_imps_transfer layout, since that layout
    // id is the one handed on.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPreviewImpsTransferBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind returns a ViewDataBinding, so the result is cast to this class.
    return (FragmentPreviewImpsTransferBinding)bind(component, view, R.layout.fragment_preview_imps_transfer);
  }
}
