/*
 * Holds typed references to the eight id-bearing views of a payee row with an account-type editor:
 * a save button, a dropdown text, two LinearLayout containers and four text fields. inflate builds
 * the row from R.layout.single_payee_list_row_view and bind wraps an existing one; each short
 * overload adds DataBindingUtil's default component and forwards to a deprecated overload that
 * calls into ViewDataBinding. The fields are final and assigned once, in alphabetical order, by
 * the constructor that the concrete subclass calls.
 */
package in.co.dravelin.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.co.dravelin.mobileapp.R;

/**
 * Typed view references for single_payee_list_row_view. The layout binds no variables.
 */
public abstract class SinglePayeeListRowViewBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSaveAccountType;

  /**
   * dropdownAccountType is a TextView, not a Spinner, so any list of choices has to be supplied by
   * the code that handles its clicks.
   */
  @NonNull
  public final TextView dropdownAccountType;

  /**
   * layoutAccTypeDropdown and linearPayee are both LinearLayout, so swapping them in the
   * constructor call would not fail to compile.
   */
  @NonNull
  public final LinearLayout layoutAccTypeDropdown;

  @NonNull
  public final LinearLayout linearPayee;

  @NonNull
  public final TextView tvAccountType;

  @NonNull
  public final TextView tvBeneAcNo;

  @NonNull
  public final TextView tvBeneName;

  @NonNull
  public final TextView tvPayeeLimit;

  /**
   * The view arguments come in alphabetical field order; the concrete subclass supplies slot 8
   * first for the button and slot 4 last for the limit text.
   */
  public SinglePayeeListRowViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnSaveAccountType, TextView dropdownAccountType, LinearLayout layoutAccTypeDropdown,
      LinearLayout linearPayee, TextView tvAccountType, TextView tvBeneAcNo, TextView tvBeneName,
      TextView tvPayeeLimit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSaveAccountType = btnSaveAccountType;
    this.dropdownAccountType = dropdownAccountType;
    this.layoutAccTypeDropdown = layoutAccTypeDropdown;
    this.linearPayee = linearPayee;
    this.tvAccountType = tvAccountType;
    this.tvBeneAcNo = tvBeneAcNo;
    this.tvBeneName = tvBeneName;
    this.tvPayeeLimit = tvPayeeLimit;
  }

  /**
   * With attachToRoot true the row becomes a child of root; with false, root only lends layout
   * parameters.
   */
  @NonNull
  public static SinglePayeeListRowViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SinglePayeeListRowViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SinglePayeeListRowViewBinding>inflateInternal(inflater, R.layout.single_payee_list_row_view, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the row is not attached and gets no layout parameters from a
   * container.
   */
  @NonNull
  public static SinglePayeeListRowViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SinglePayeeListRowViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SinglePayeeListRowViewBinding>inflateInternal(inflater, R.layout.single_payee_list_row_view, null, false, component);
  }

  /**
   * For a view already inflated from single_payee_list_row_view; the result is cast to this
   * binding type.
   */
  public static SinglePayeeListRowViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SinglePayeeListRowViewBinding bind(@NonNull View view, @Nullable Object component) {
    return (SinglePayeeListRowViewBinding)bind(component, view, R.layout.single_payee_list_row_view);
  }
}
