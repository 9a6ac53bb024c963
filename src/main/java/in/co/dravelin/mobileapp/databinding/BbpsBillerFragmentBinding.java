/*
 * Gives typed access to the biller list, image, search field and sort text of the
 * bbps_biller_fragment layout. Every factory method reaches ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with this layout resource and casts the result. Calls without a component
 * argument use DataBindingUtil.getDefaultComponent(). The search field is typed as the app's
 * CustomNonSelectableEditText, so the layout must declare that class for the field to be assigned.
 */
package in.co.dravelin.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import in.co.dravelin.mobileapp.R;
import in.co.dravelin.mobileapp.extra.CustomNonSelectableEditText;

public abstract class BbpsBillerFragmentBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView billersRecycler;

  @NonNull
  public final ImageView ivBbps;

  @NonNull
  public final CustomNonSelectableEditText searchBarEt;

  @NonNull
  public final TextView tvSort;

  /**
   * The four views arrive already resolved in list, image, search, sort order; the base class
   * takes the root and the local field count first.
   */
  public BbpsBillerFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView billersRecycler, ImageView ivBbps, CustomNonSelectableEditText searchBarEt,
      TextView tvSort) {
    super(_bindingComponent, _root, _localFieldCount);
    this.billersRecycler = billersRecycler;
    this.ivBbps = ivBbps;
    this.searchBarEt = searchBarEt;
    this.tvSort = tvSort;
  }

  @NonNull
  public static BbpsBillerFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BbpsBillerFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToParent false returns a detached root, whose layout_ attributes
    // are left unresolved.
    return (BbpsBillerFragmentBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.bbps_biller_fragment, null, false, component);
  }

  @NonNull
  public static BbpsBillerFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Lets the parent's layout params apply to the root; with attachToParent true the root is also
    // added to that parent.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BbpsBillerFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Passes the parent and attach flag straight through to the library along with this layout id.
    return (BbpsBillerFragmentBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.bbps_biller_fragment, parent, attachToParent, component);
  }

  @NonNull
  public static BbpsBillerFragmentBinding bind(@NonNull View view) {
    // Binds a tree already inflated from bbps_biller_fragment with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BbpsBillerFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the library match the view to this layout before the result is cast.
    return (BbpsBillerFragmentBinding) ViewDataBinding.bind(component, view,
        R.layout.bbps_biller_fragment);
  }
}
