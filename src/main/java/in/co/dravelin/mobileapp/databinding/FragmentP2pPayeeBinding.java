/*
 * Exposes the search field and payee RecyclerView of fragment_p2p_payee as final typed fields and
 * offers static ways to obtain a binding. Each inflate overload without a component fetches
 * DataBindingUtil's default component and forwards to the overload that passes
 * R.layout.fragment_p2p_payee to inflateInternal. bind does the same for a view that is already
 * inflated. The concrete subclass fills the fields from the view array it collects.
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

import in.co.dravelin.mobileapp.R;
import in.co.dravelin.mobileapp.extra.CustomNonSelectableEditText;

/**
 * Typed view references for fragment_p2p_payee. The layout binds no variables.
 */
public abstract class FragmentP2pPayeeBinding extends ViewDataBinding {
  @NonNull
  public final CustomNonSelectableEditText etSearchData;

  @NonNull
  public final RecyclerView rvPayee;

  /**
   * Receives views the subclass has already cast; the fields are final, so they are set here once
   * and never replaced.
   */
  public FragmentP2pPayeeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomNonSelectableEditText etSearchData, RecyclerView rvPayee) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearchData = etSearchData;
    this.rvPayee = rvPayee;
  }

  @NonNull
  public static FragmentP2pPayeeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentP2pPayeeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout and returns its binding; with attachToRoot true the new tree is added to
    // root, following LayoutInflater's rules.
    return ViewDataBinding.<FragmentP2pPayeeBinding>inflateInternal(inflater, R.layout.fragment_p2p_payee, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentP2pPayeeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentP2pPayeeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned root has no parent and the caller must
    // attach it.
    return ViewDataBinding.<FragmentP2pPayeeBinding>inflateInternal(inflater, R.layout.fragment_p2p_payee, null, false, component);
  }

  public static FragmentP2pPayeeBinding bind(@NonNull View view) {
    // Uses the same default component as the inflate overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentP2pPayeeBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentP2pPayeeBinding)bind(component, view, R.layout.fragment_p2p_payee);
  }
}
