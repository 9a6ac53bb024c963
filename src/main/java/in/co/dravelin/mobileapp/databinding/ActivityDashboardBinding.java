/*
 * Holds typed, non-null references to the toolbar and the fragment frame of activity_dashboard.
 * The static inflate and bind methods build a binding for that layout through ViewDataBinding and
 * cast it to this type. The forms without a component pass DataBindingUtil's default one.
 */
package in.co.dravelin.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.co.dravelin.mobileapp.R;

/**
 * Views of activity_dashboard: the toolbar and the frame that holds the dashboard fragments.
 */
public abstract class ActivityDashboardBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final Toolbar toolbar;

  /**
   * The views arrive in the order the subclass casts them from its mapped array; the int counts
   * observed local fields.
   */
  public ActivityDashboardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frameContainer, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameContainer = frameContainer;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root is neither attached nor given layout parameters from one.
    return (ActivityDashboardBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.activity_dashboard, null, false, component);
  }

  @NonNull
  public static ActivityDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, parent only supplies layout parameters.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return (ActivityDashboardBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.activity_dashboard, parent, attachToParent, component);
  }

  @NonNull
  public static ActivityDashboardBinding bind(@NonNull View view) {
    // Binds a view already inflated from activity_dashboard.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDashboardBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityDashboardBinding) ViewDataBinding.bind(component, view,
        R.layout.activity_dashboard);
  }
}
