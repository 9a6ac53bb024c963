/*
 * Gives typed access to three views of the fragment_debitcard_request layout: an account-list edit
 * text, its TextInputLayout and a RecyclerView. Overloads without a component argument fill in
 * DataBindingUtil.getDefaultComponent() and forward to the ones that take a component. Those pass
 * the layout id to ViewDataBinding and cast the result to this type. A subclass resolves the views
 * and hands them to the constructor, so each field is set once.
 */
package in.co.dravelin.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;

import in.co.dravelin.mobileapp.R;
import in.co.dravelin.mobileapp.extra.CustomNonSelectableEditText;

public abstract class FragmentDebitcardRequestBinding extends ViewDataBinding {
  @NonNull
  public final CustomNonSelectableEditText etAccountList;

  @NonNull
  public final TextInputLayout etxAccountList;

  @NonNull
  public final RecyclerView rvDebitCard;

  /**
   * The three view arguments are stored without checks, so the caller must pass the matching views
   * of this layout; the local field count tells ViewDataBinding how many observable fields to
   * track.
   */
  public FragmentDebitcardRequestBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomNonSelectableEditText etAccountList, TextInputLayout etxAccountList,
      RecyclerView rvDebitCard) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etAccountList = etAccountList;
    this.etxAccountList = etxAccountList;
    this.rvDebitCard = rvDebitCard;
  }

  public static FragmentDebitcardRequestBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentDebitcardRequestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDebitcardRequestBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps a view tree that already exists instead of inflating one; the layout id tells
    // ViewDataBinding which layout the view is expected to come from.
    return (FragmentDebitcardRequestBinding)bind(component, view, R.layout.fragment_debitcard_request);
  }

  public static FragmentDebitcardRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDebitcardRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Follows LayoutInflater rules: with attachToRoot false the parent only supplies layout
    // parameters, and with true the inflated tree is added to it.
    return (FragmentDebitcardRequestBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_debitcard_request, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentDebitcardRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FragmentDebitcardRequestBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_debitcard_request, null, false, component);
  }
}
