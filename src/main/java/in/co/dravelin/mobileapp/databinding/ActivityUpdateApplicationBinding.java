/*
 * Wraps the activity_update_application layout, which exposes a single ImageView as a typed field.
 * Both the inflate path and the bind path pass this layout resource to ViewDataBinding and cast
 * the result back to this type. Overloads without a component use
 * DataBindingUtil.getDefaultComponent(). The constructor only stores the view it receives.
 */
package in.co.dravelin.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.co.dravelin.mobileapp.R;

public abstract class ActivityUpdateApplicationBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivUpdate;

  /**
   * The image view is located by the concrete subclass before this runs; the base class receives
   * the root and the local field count.
   */
  public ActivityUpdateApplicationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivUpdate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivUpdate = ivUpdate;
  }

  @NonNull
  public static ActivityUpdateApplicationBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityUpdateApplicationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment, so the caller receives a detached root.
    return (ActivityUpdateApplicationBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.activity_update_application, null, false, component);
  }

  @NonNull
  public static ActivityUpdateApplicationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a parent, its layout params apply to the root; attachToParent decides whether the root
    // is also added to that parent.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityUpdateApplicationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return (ActivityUpdateApplicationBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.activity_update_application, parent, attachToParent, component);
  }

  @NonNull
  public static ActivityUpdateApplicationBinding bind(@NonNull View view) {
    // Reuses an already inflated tree of this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityUpdateApplicationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Passes the layout id so the library binds the view to this layout.
    return (ActivityUpdateApplicationBinding) ViewDataBinding.bind(component, view,
        R.layout.activity_update_application);
  }
}
