/*
 * Gives other code the eight views of bbps_new_confirm that have ids, plus static factories that
 * inflate the layout or bind an existing root. The concrete subclass fills the fields once, in
 * constructor order, from views it finds by id. The short factory overloads add
 * DataBindingUtil.getDefaultComponent() and pass on to the longer ones, which end in the library's
 * inflateInternal or bind.
 */
package in.co.dravelin.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import in.co.dravelin.mobileapp.R;
import in.co.dravelin.mobileapp.extra.CustomNonSelectableEditText;

/**
 * Views of bbps_new_confirm: biller title, bill amount, bill rows, debit account, amount entry and
 * the two actions.
 */
public abstract class BbpsNewConfirmBinding extends ViewDataBinding {
  /**
   * Entry box of type CustomNonSelectableEditText, found under R.id.Account_select_et.
   */
  @NonNull
  public final CustomNonSelectableEditText AccountSelectEt;

  @NonNull
  public final TextView BillAmountTv;

  /**
   * List view under R.id.Bill_details_rv; this binding does not set its adapter.
   */
  @NonNull
  public final RecyclerView BillDetailsRv;

  /**
   * Second CustomNonSelectableEditText, found under R.id.amount_et.
   */
  @NonNull
  public final CustomNonSelectableEditText amountEt;

  /**
   * Container under R.id.bill_amount_linear that wraps amountEt in the layout.
   */
  @NonNull
  public final LinearLayout billAmountLinear;

  /**
   * Cancel and confirm are TextViews, not buttons; any click handling is attached elsewhere.
   */
  @NonNull
  public final TextView cancelBillTv;

  @NonNull
  public final TextView confirmBillTv;

  @NonNull
  public final TextView tvTitle;

  /**
   * Parameters are in alphabetical field order, which the subclass must follow when it passes its
   * slots. Each view is stored unchanged.
   */
  public BbpsNewConfirmBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomNonSelectableEditText AccountSelectEt, TextView BillAmountTv,
      RecyclerView BillDetailsRv, CustomNonSelectableEditText amountEt,
      LinearLayout billAmountLinear, TextView cancelBillTv, TextView confirmBillTv,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.AccountSelectEt = AccountSelectEt;
    this.BillAmountTv = BillAmountTv;
    this.BillDetailsRv = BillDetailsRv;
    this.amountEt = amountEt;
    this.billAmountLinear = billAmountLinear;
    this.cancelBillTv = cancelBillTv;
    this.confirmBillTv = confirmBillTv;
    this.tvTitle = tvTitle;
  }

  /**
   * Inflates with no parent, so the root is detached and has no parent layout params.
   */
  @NonNull
  public static BbpsNewConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BbpsNewConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The cast holds because inflateInternal builds the binding class that the library maps to
    // R.layout.bbps_new_confirm.
    return (BbpsNewConfirmBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.bbps_new_confirm, null, false, component);
  }

  /**
   * With attachToParent false, parent only provides layout params, as an adapter or fragment
   * normally needs.
   */
  @NonNull
  public static BbpsNewConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BbpsNewConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return (BbpsNewConfirmBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.bbps_new_confirm, parent, attachToParent, component);
  }

  /**
   * The view must be the root of a bbps_new_confirm layout.
   */
  @NonNull
  public static BbpsNewConfirmBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BbpsNewConfirmBinding bind(@NonNull View view, @Nullable Object component) {
    return (BbpsNewConfirmBinding) ViewDataBinding.bind(component, view,
        R.layout.bbps_new_confirm);
  }
}
