/*
 * Holds typed references to the views of fragment_manage_payee: a FloatingActionButton, a
 * CustomNonSelectableEditText inside a TextInputLayout, a Switch, a RecyclerView, two TextViews
 * and the LinearLayout and RelativeLayout containers. inflate builds the view tree from the layout
 * and bind wraps a tree already inflated from it, both through ViewDataBinding. Because the class
 * is abstract, what they return is a concrete subclass that fills the fields once through the
 * constructor. The overloads without a component argument forward with
 * DataBindingUtil.getDefaultComponent().
 */
package in.co.dravelin.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputLayout;

import in.co.dravelin.mobileapp.R;
import in.co.dravelin.mobileapp.extra.CustomNonSelectableEditText;

public abstract class FragmentManagePayeeBinding extends ViewDataBinding {
  @NonNull
  public final FloatingActionButton btnAddPayee;

  @NonNull
  public final CustomNonSelectableEditText etAccountList;

  @NonNull
  public final TextInputLayout etxAccountList;

  @NonNull
  public final LinearLayout layoutOba;

  @NonNull
  public final RelativeLayout layoutRelative;

  @NonNull
  public final LinearLayout layoutYba;

  @NonNull
  public final LinearLayout linearSwitch;

  @NonNull
  public final RecyclerView rvPayeeListManagePayee;

  /**
   * A plain android.widget.Switch, so the layout element behind this field must be that class or a
   * subclass of it.
   */
  @NonNull
  public final Switch switchChangeType;

  @NonNull
  public final TextView tvOba;

  @NonNull
  public final TextView tvYba;

  /**
   * Views arrive in alphabetical order of field name, and any subclass must pass them in that
   * order. tvOba and tvYba are both TextViews, so swapping them would go unnoticed at
   * construction.
   */
  public FragmentManagePayeeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FloatingActionButton btnAddPayee,
      CustomNonSelectableEditText etAccountList, TextInputLayout etxAccountList,
      LinearLayout layoutOba, RelativeLayout layoutRelative, LinearLayout layoutYba,
      LinearLayout linearSwitch, RecyclerView rvPayeeListManagePayee, Switch switchChangeType,
      TextView tvOba, TextView tvYba) {
    // The super call must come first. It stores the root and component and takes the count of
    // observable fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAddPayee = btnAddPayee;
    this.etAccountList = etAccountList;
    this.etxAccountList = etxAccountList;
    this.layoutOba = layoutOba;
    this.layoutRelative = layoutRelative;
    this.layoutYba = layoutYba;
    this.linearSwitch = linearSwitch;
    this.rvPayeeListManagePayee = rvPayeeListManagePayee;
    this.switchChangeType = switchChangeType;
    this.tvOba = tvOba;
    this.tvYba = tvYba;
  }

  /**
   * Forwards with the default component and inflates without a parent.
   */
  @NonNull
  public static FragmentManagePayeeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentManagePayeeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and attachToRoot false mean the returned tree is not yet added to any container.
    return ViewDataBinding.<FragmentManagePayeeBinding>inflateInternal(inflater, R.layout.fragment_manage_payee, null, false, component);
  }

  /**
   * With attachToRoot true the tree is added to root; with false, root only supplies layout
   * params.
   */
  @NonNull
  public static FragmentManagePayeeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentManagePayeeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentManagePayeeBinding>inflateInternal(inflater, R.layout.fragment_manage_payee, root, attachToRoot, component);
  }

  /**
   * Wraps an already inflated view instead of creating a new tree.
   */
  public static FragmentManagePayeeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentManagePayeeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the view having been inflated from fragment_manage_payee, the layout id
    // passed to ViewDataBinding.bind.
    return (FragmentManagePayeeBinding)bind(component, view, R.layout.fragment_manage_payee);
  }
}
