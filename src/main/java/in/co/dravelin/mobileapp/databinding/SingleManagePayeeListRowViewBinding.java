/*
 * Holds typed references to the eleven id-bearing views of the manage-payee row: two image
 * buttons, two LinearLayoutCompat containers and seven text fields. inflate builds the row from
 * R.layout.single_manage_payee_list_row_view and bind wraps a row already inflated; the short
 * overloads add DataBindingUtil's default component and forward to the deprecated overloads, which
 * call into ViewDataBinding. All fields are final and set once by the constructor, which the
 * concrete subclass calls with views found in the inflated tree.
 */
package in.co.dravelin.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.co.dravelin.mobileapp.R;

/**
 * Typed view references for single_manage_payee_list_row_view. The layout binds no variables.
 */
public abstract class SingleManagePayeeListRowViewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivEditPayee;

  @NonNull
  public final ImageView ivRemovePayee;

  /**
   * Both containers share the LinearLayoutCompat type, so the compiler cannot catch linearPayee
   * and ll being passed in swapped order.
   */
  @NonNull
  public final LinearLayoutCompat linearPayee;

  @NonNull
  public final LinearLayoutCompat ll;

  @NonNull
  public final TextView tvBeneAcNo;

  @NonNull
  public final TextView tvBeneName;

  @NonNull
  public final TextView tvBeneNickName;

  @NonNull
  public final TextView tvModifyPayeeLimit;

  @NonNull
  public final TextView tvPayeeIfsc;

  @NonNull
  public final TextView tvPayeeLimit;

  @NonNull
  public final TextView tvPayeeType;

  /**
   * Parameters follow the alphabetical order of the field names, not the order of the views in the
   * layout; the concrete subclass therefore passes slots 10, 11, 8, 1 and so on, and any caller
   * must keep this order.
   */
  public SingleManagePayeeListRowViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivEditPayee, ImageView ivRemovePayee,
      LinearLayoutCompat linearPayee, LinearLayoutCompat ll, TextView tvBeneAcNo,
      TextView tvBeneName, TextView tvBeneNickName, TextView tvModifyPayeeLimit,
      TextView tvPayeeIfsc, TextView tvPayeeLimit, TextView tvPayeeType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivEditPayee = ivEditPayee;
    this.ivRemovePayee = ivRemovePayee;
    this.linearPayee = linearPayee;
    this.ll = ll;
    this.tvBeneAcNo = tvBeneAcNo;
    this.tvBeneName = tvBeneName;
    this.tvBeneNickName = tvBeneNickName;
    this.tvModifyPayeeLimit = tvModifyPayeeLimit;
    this.tvPayeeIfsc = tvPayeeIfsc;
    this.tvPayeeLimit = tvPayeeLimit;
    this.tvPayeeType = tvPayeeType;
  }

  /**
   * With attachToRoot false, root only lends layout parameters; with true, the row is also added
   * to root as its child.
   */
  @NonNull
  public static SingleManagePayeeListRowViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SingleManagePayeeListRowViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SingleManagePayeeListRowViewBinding>inflateInternal(inflater, R.layout.single_manage_payee_list_row_view, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the row root is neither attached nor given layout parameters from
   * a container.
   */
  @NonNull
  public static SingleManagePayeeListRowViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SingleManagePayeeListRowViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SingleManagePayeeListRowViewBinding>inflateInternal(inflater, R.layout.single_manage_payee_list_row_view, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from this layout; the result is cast to this binding
   * type, so the view must come from single_manage_payee_list_row_view.
   */
  public static SingleManagePayeeListRowViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SingleManagePayeeListRowViewBinding bind(@NonNull View view, @Nullable Object component) {
    return (SingleManagePayeeListRowViewBinding)bind(component, view, R.layout.single_manage_payee_list_row_view);
  }
}
