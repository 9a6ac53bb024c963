/*
 * Gives typed access to the three text views of fragment_bbps_select through final fields set once
 * in the constructor. Callers get an instance through the inflate overloads, which end in
 * ViewDataBinding.inflateInternal with this layout id, or through bind on a view that is already
 * inflated. Versions without a component use DataBindingUtil.getDefaultComponent().
 */
package in.co.dravelin.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentBbpsSelectBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView tvComplaintTrack;

  @NonNull
  public final AppCompatTextView tvService;

  @NonNull
  public final AppCompatTextView tvTrackHistory;

  /**
   * Views are passed in field order (tvComplaintTrack, tvService, tvTrackHistory). This differs
   * from their slot order in the subclass, which is 3, 2, 4.
   */
  public FragmentBbpsSelectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView tvComplaintTrack, AppCompatTextView tvService,
      AppCompatTextView tvTrackHistory) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvComplaintTrack = tvComplaintTrack;
    this.tvService = tvService;
    this.tvTrackHistory = tvTrackHistory;
  }

  /**
   * No parent, so it inflates detached through the component-taking overload.
   */
  @NonNull
  public static FragmentBbpsSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passing root applies the root view's layout attributes against it, and attachToRoot controls
   * whether the view is added now.
   */
  @NonNull
  public static FragmentBbpsSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentBbpsSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentBbpsSelectBinding>inflateInternal(inflater, in.co.dravelin.mobileapp.R.layout.fragment_bbps_select, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentBbpsSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentBbpsSelectBinding>inflateInternal(inflater, in.co.dravelin.mobileapp.R.layout.fragment_bbps_select, null, false, component);
  }

  /**
   * For a view already inflated from this layout.
   */
  public static FragmentBbpsSelectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBbpsSelectBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view comes from fragment_bbps_select.
    return (FragmentBbpsSelectBinding)bind(component, view, in.co.dravelin.mobileapp.R.layout.fragment_bbps_select);
  }
}
