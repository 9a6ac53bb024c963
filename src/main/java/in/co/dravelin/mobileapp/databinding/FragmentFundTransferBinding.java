/*
 * Gives typed access to the fund-transfer layout's account field, three LinearLayout sections and
 * a balance text. The inflate overloads create the tree from R.layout.fragment_fund_transfer, and
 * the bind overloads attach to a tree that already exists. Each overload without a component fills
 * in DataBindingUtil.getDefaultComponent() and forwards to its deprecated counterpart, which calls
 * the ViewDataBinding base. A subclass supplies the five views, found by id, to the protected
 * constructor.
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

import in.co.dravelin.mobileapp.R;
import in.co.dravelin.mobileapp.extra.CustomNonSelectableEditText;

/**
 * Holds the views of layout fragment_fund_transfer. Every field is set once in the constructor.
 */
public abstract class FragmentFundTransferBinding extends ViewDataBinding {
  /**
   * The only CustomNonSelectableEditText in this layout, so unlike the other fields it cannot be
   * confused by type with a sibling.
   */
  @NonNull
  public final CustomNonSelectableEditText etAccountList;

  /**
   * linearOba, linearPToP and linearYba share a type, so their constructor arguments can be
   * swapped without a compile error.
   */
  @NonNull
  public final LinearLayout linearOba;

  @NonNull
  public final LinearLayout linearPToP;

  @NonNull
  public final LinearLayout linearYba;

  @NonNull
  public final TextView tvCurBal;

  /**
   * Parameters are in field-name order and must be passed exactly so. With _localFieldCount 0, no
   * observable fields are tracked.
   */
  protected FragmentFundTransferBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomNonSelectableEditText etAccountList, LinearLayout linearOba, LinearLayout linearPToP,
      LinearLayout linearYba, TextView tvCurBal) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etAccountList = etAccountList;
    this.linearOba = linearOba;
    this.linearPToP = linearPToP;
    this.linearYba = linearYba;
    this.tvCurBal = tvCurBal;
  }

  @NonNull
  public static FragmentFundTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The root and attach flag are forwarded as given. When attachToRoot is false, the root
    // supplies only layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFundTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fragment_fund_transfer and returns the binding for its root.
    return ViewDataBinding.<FragmentFundTransferBinding>inflateInternal(inflater, R.layout.fragment_fund_transfer, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFundTransferBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFundTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the result is unattached and has no container layout parameters.
    return ViewDataBinding.<FragmentFundTransferBinding>inflateInternal(inflater, R.layout.fragment_fund_transfer, null, false, component);
  }

  public static FragmentFundTransferBinding bind(@NonNull View view) {
    // Uses the default component, so a caller never has to supply one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFundTransferBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from fragment_fund_transfer.
    return (FragmentFundTransferBinding)bind(component, view, R.layout.fragment_fund_transfer);
  }
}
