/*
 * Declares the typed RecyclerView reference for layout fragment_mini_statement and the static
 * factories that inflate or bind that layout. Each inflate overload ends in
 * ViewDataBinding.inflateInternal with this layout's id, and each bind overload ends in the
 * runtime's bind. The overloads without a component fill it in from
 * DataBindingUtil.getDefaultComponent.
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

/**
 * Holds the views of layout fragment_mini_statement. Every field is set once in the constructor.
 */
public abstract class FragmentMiniStatementBinding extends ViewDataBinding {
  /**
   * The list of the mini statement screen. An adapter and layout manager are not set here and must
   * be attached by the caller.
   */
  @NonNull
  public final RecyclerView rvMiniStatement;

  protected FragmentMiniStatementBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvMiniStatement) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvMiniStatement = rvMiniStatement;
  }

  @NonNull
  public static FragmentMiniStatementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component comes from DataBindingUtil.setDefaultComponent and may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMiniStatementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the new tree is added to root at once. Either way, the binding's
    // getRoot() is the layout's own root view.
    return ViewDataBinding.<FragmentMiniStatementBinding>inflateInternal(inflater, R.layout.fragment_mini_statement, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMiniStatementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMiniStatementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so layout parameters from the XML root are not resolved against one
    // until the caller attaches the view.
    return ViewDataBinding.<FragmentMiniStatementBinding>inflateInternal(inflater, R.layout.fragment_mini_statement, null, false, component);
  }

  public static FragmentMiniStatementBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMiniStatementBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of a fragment_mini_statement layout, so that the
    // runtime builds this type.
    return (FragmentMiniStatementBinding)bind(component, view, R.layout.fragment_mini_statement);
  }
}
