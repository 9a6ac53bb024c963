/*
 * Holds typed references to the three id-bearing views of the category row and offers static ways
 * to obtain them: inflate builds the row from R.layout.single_bbps_category_row, and bind wraps a
 * row that is already inflated. Each short inflate or bind overload supplies DataBindingUtil's
 * default component and forwards to its deprecated sibling, which hands the layout id to the
 * ViewDataBinding base class. The concrete subclass in this package fills the final fields through
 * the constructor, so the fields are set once and never change.
 */
package in.co.dravelin.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.co.dravelin.mobileapp.R;

/**
 * Typed view references for single_bbps_category_row. The layout binds no variables.
 */
public abstract class SingleBbpsCategoryRowBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout LinearMain;

  @NonNull
  public final ImageView imgCat;

  @NonNull
  public final TextView tvCatNm;

  /**
   * The constructor only stores the views it is given, so they must already belong to this row;
   * _localFieldCount tells the base class how many observed fields to track.
   */
  public SingleBbpsCategoryRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout LinearMain, ImageView imgCat, TextView tvCatNm) {
    super(_bindingComponent, _root, _localFieldCount);
    this.LinearMain = LinearMain;
    this.imgCat = imgCat;
    this.tvCatNm = tvCatNm;
  }

  /**
   * With attachToRoot true the new row is added to root; with false, root only supplies layout
   * parameters, as with LayoutInflater.
   */
  @NonNull
  public static SingleBbpsCategoryRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SingleBbpsCategoryRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SingleBbpsCategoryRowBinding>inflateInternal(inflater, R.layout.single_bbps_category_row, root, attachToRoot, component);
  }

  /**
   * Passes no parent, so the row's root gets no layout parameters from a container and is not
   * attached anywhere until the caller adds it.
   */
  @NonNull
  public static SingleBbpsCategoryRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SingleBbpsCategoryRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SingleBbpsCategoryRowBinding>inflateInternal(inflater, R.layout.single_bbps_category_row, null, false, component);
  }

  /**
   * Meant for a view inflated from single_bbps_category_row; the cast relies on the base class
   * returning a binding for that layout id.
   */
  public static SingleBbpsCategoryRowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SingleBbpsCategoryRowBinding bind(@NonNull View view, @Nullable Object component) {
    return (SingleBbpsCategoryRowBinding)bind(component, view, R.layout.single_bbps_category_row);
  }
}
