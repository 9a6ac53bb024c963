/*
 * Gives typed access to the activity_extra layout, whose only exposed view is a WebView. Each
 * static inflate or bind overload ends in a ViewDataBinding call that carries
 * R.layout.activity_extra, and the result is cast to this abstract type. The overloads without a
 * component argument fetch DataBindingUtil's default component and then delegate.
 */
package in.co.dravelin.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.co.dravelin.mobileapp.R;

/**
 * Views of activity_extra: the web view that shows a page.
 */
public abstract class ActivityExtraBinding extends ViewDataBinding {
  /**
   * Set once by the constructor, so it keeps pointing at the view found when the layout was
   * mapped.
   */
  @NonNull
  public final WebView webView;

  /**
   * The subclass in this package calls this with a local field count of 0 and the view taken from
   * slot 1 of its bindings array.
   */
  public ActivityExtraBinding(Object _bindingComponent, View _root, int _localFieldCount,
      WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.webView = webView;
  }

  @NonNull
  public static ActivityExtraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes a null parent and attachToParent false, so the inflated root comes back detached from
   * any container.
   */
  @Deprecated
  @NonNull
  public static ActivityExtraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActivityExtraBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.activity_extra, null, false, component);
  }

  @NonNull
  public static ActivityExtraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityExtraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // With attachToParent true the inflated root is added to parent; the cast succeeds only
    // because inflateInternal is given this layout's id.
    return (ActivityExtraBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.activity_extra, parent, attachToParent, component);
  }

  @NonNull
  public static ActivityExtraBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityExtraBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated activity_extra layout, otherwise the returned
    // object is not this type and the cast throws.
    return (ActivityExtraBinding) ViewDataBinding.bind(component, view,
        R.layout.activity_extra);
  }
}
