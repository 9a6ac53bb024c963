/*
 * Wraps the bbps_activity_layout view tree, which exposes a FrameLayout and an AppCompat Toolbar
 * as typed fields. Callers create it through inflate, which builds a new tree, or bind, which
 * wraps an existing one. Both paths pass this layout resource to ViewDataBinding and cast the
 * result. Overloads that omit the component use DataBindingUtil.getDefaultComponent().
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

public abstract class BbpsActivityLayoutBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout bbpsFrame;

  @NonNull
  public final Toolbar bbpsToolbar;

  /**
   * The frame and the toolbar are found by the concrete subclass; this constructor assigns them
   * after the base class stores the root.
   */
  public BbpsActivityLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout bbpsFrame, Toolbar bbpsToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bbpsFrame = bbpsFrame;
    this.bbpsToolbar = bbpsToolbar;
  }

  @NonNull
  public static BbpsActivityLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BbpsActivityLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment, so the root's layout_ attributes stay unresolved until the
    // caller attaches it.
    return (BbpsActivityLayoutBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.bbps_activity_layout, null, false, component);
  }

  @NonNull
  public static BbpsActivityLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A parent lets its layout params apply to the root; attachToParent decides whether the root
    // is also added.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BbpsActivityLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return (BbpsActivityLayoutBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.bbps_activity_layout, parent, attachToParent, component);
  }

  @NonNull
  public static BbpsActivityLayoutBinding bind(@NonNull View view) {
    // Binds an existing tree of this layout with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BbpsActivityLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which layout the view belongs to.
    return (BbpsActivityLayoutBinding) ViewDataBinding.bind(component, view,
        R.layout.bbps_activity_layout);
  }
}
