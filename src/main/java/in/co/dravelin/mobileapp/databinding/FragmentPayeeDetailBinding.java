/*
 * Gives typed access to the nine TextViews of fragment_payee_detail and supplies static inflate
 * and bind entry points. Calls without a component pick up DataBindingUtil's default component.
 * They then forward to the overloads that pass R.layout.fragment_payee_detail to inflateInternal
 * or bind. The subclass collects the TextViews from the view tree and passes them to the
 * constructor.
 */
package in.co.dravelin.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.co.dravelin.mobileapp.R;

/**
 * Typed view references for fragment_payee_detail. The layout binds no variables.
 */
public abstract class FragmentPayeeDetailBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvAccNumber;

  @NonNull
  public final TextView tvBankName;

  @NonNull
  public final TextView tvBranchName;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvIfsc;

  @NonNull
  public final TextView tvMobile;

  @NonNull
  public final TextView tvPayeeLimit;

  @NonNull
  public final TextView tvPayeeName;

  /**
   * TextViews arrive in alphabetical field order, not screen order; the subclass maps slot 2 to
   * tvAccNumber and slot 1 to tvPayeeName, so a new field must be inserted at matching positions
   * in both places.
   */
  public FragmentPayeeDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvAccNumber, TextView tvBankName, TextView tvBranchName, TextView tvCode,
      TextView tvEmail, TextView tvIfsc, TextView tvMobile, TextView tvPayeeLimit,
      TextView tvPayeeName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvAccNumber = tvAccNumber;
    this.tvBankName = tvBankName;
    this.tvBranchName = tvBranchName;
    this.tvCode = tvCode;
    this.tvEmail = tvEmail;
    this.tvIfsc = tvIfsc;
    this.tvMobile = tvMobile;
    this.tvPayeeLimit = tvPayeeLimit;
    this.tvPayeeName = tvPayeeName;
  }

  @NonNull
  public static FragmentPayeeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPayeeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Returns the binding for the newly inflated tree; with attachToRoot true the tree is added to
    // root.
    return ViewDataBinding.<FragmentPayeeDetailBinding>inflateInternal(inflater, R.layout.fragment_payee_detail, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPayeeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPayeeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false mean the caller receives a detached view.
    return ViewDataBinding.<FragmentPayeeDetailBinding>inflateInternal(inflater, R.layout.fragment_payee_detail, null, false, component);
  }

  public static FragmentPayeeDetailBinding bind(@NonNull View view) {
    // Binds an already inflated view, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPayeeDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the ViewDataBinding from the base bind to this type.
    return (FragmentPayeeDetailBinding)bind(component, view, R.layout.fragment_payee_detail);
  }
}
