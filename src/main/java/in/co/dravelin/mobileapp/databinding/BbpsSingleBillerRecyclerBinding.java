/*
 * Gives typed access to the three views of the bbps_single_biller_recycler layout (a text view, an
 * image view and the root linear layout) through an abstract ViewDataBinding. Callers either
 * inflate the layout with the static inflate overloads or attach to an already inflated view with
 * bind. Both routes end in the data binding library, which builds the concrete binding for that
 * layout id. The layout declares no bound variables, so the object serves as a holder of view
 * references that row code fills in itself.
 */
package in.co.dravelin.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rey.material.widget.ImageView;

import in.co.dravelin.mobileapp.R;

public abstract class BbpsSingleBillerRecyclerBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView BillerNameTv;

  @NonNull
  public final ImageView ImgPreview;

  @NonNull
  public final LinearLayoutCompat LinearMain;

  /**
   * Stores the views passed up by the subclass. _localFieldCount goes to ViewDataBinding, which
   * sizes its observed-field tracking from it; the subclass passes 0 because nothing here is
   * observed.
   */
  public BbpsSingleBillerRecyclerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView BillerNameTv, ImageView ImgPreview, LinearLayoutCompat LinearMain) {
    super(_bindingComponent, _root, _localFieldCount);
    this.BillerNameTv = BillerNameTv;
    this.ImgPreview = ImgPreview;
    this.LinearMain = LinearMain;
  }

  /**
   * Inflates with no parent, so the view is not attached and gets no layout params from a parent;
   * the default DataBindingComponent is supplied.
   */
  @NonNull
  public static BbpsSingleBillerRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BbpsSingleBillerRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false for attachToRoot make this the detached form of the four-argument
    // overload.
    return ViewDataBinding.<BbpsSingleBillerRecyclerBinding>inflateInternal(inflater, R.layout.bbps_single_biller_recycler, null, false, component);
  }

  /**
   * Passing root lets the inflater apply that parent's layout params. With attachToRoot true the
   * tree is also added to root, so a caller that adds the view itself, as a list adapter does,
   * must pass false.
   */
  @NonNull
  public static BbpsSingleBillerRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BbpsSingleBillerRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BbpsSingleBillerRecyclerBinding>inflateInternal(inflater, R.layout.bbps_single_biller_recycler, root, attachToRoot, component);
  }

  /**
   * The view must come from bbps_single_biller_recycler, since the layout id passed down selects
   * which binding is returned and cast.
   */
  public static BbpsSingleBillerRecyclerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BbpsSingleBillerRecyclerBinding bind(@NonNull View view, @Nullable Object component) {
    return (BbpsSingleBillerRecyclerBinding)bind(component, view, R.layout.bbps_single_biller_recycler);
  }
}
