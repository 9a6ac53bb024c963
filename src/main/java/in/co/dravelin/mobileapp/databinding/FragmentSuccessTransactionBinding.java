/*
 * Holds final references to the 19 views of the fragment_success_transaction layout. These are two
 * AppCompat buttons, two floating action buttons, three image views, three LinearLayout sections
 * (top, middle, bottom) and nine text views for status, sender, mode, name, destination account,
 * amount, date, time and remark. The inflate overloads create the layout, and the bind overloads
 * wrap a view already inflated from it. All of them reach ViewDataBinding with
 * R.layout.fragment_success_transaction. When no component is passed,
 * DataBindingUtil.getDefaultComponent() is used.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rey.material.widget.FloatingActionButton;

import in.co.dravelin.mobileapp.R;

public abstract class FragmentSuccessTransactionBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnAdd;

  @NonNull
  public final AppCompatButton btnSend;

  /**
   * Both action buttons use com.rey.material.widget.FloatingActionButton, a different class from
   * the Material Components widget of the same name.
   */
  @NonNull
  public final FloatingActionButton fabDownload;

  @NonNull
  public final FloatingActionButton fabShare;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivHome;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llMiddle;

  @NonNull
  public final LinearLayout llTop;

  /**
   * An ImageView mapped under the camelCase id overlapImage, unlike the snake_case ids of the
   * other views.
   */
  @NonNull
  public final ImageView overlapImage;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvFrom;

  @NonNull
  public final TextView tvMode;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvToAccount;

  /**
   * Parameters follow alphabetical field order, from btnAdd through tvToAccount, not the order the
   * views appear in the layout. The implementing class must supply all 19 views in exactly this
   * order.
   */
  public FragmentSuccessTransactionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton btnAdd, AppCompatButton btnSend,
      FloatingActionButton fabDownload, FloatingActionButton fabShare, ImageView ivClose,
      ImageView ivHome, LinearLayout llBottom, LinearLayout llMiddle, LinearLayout llTop,
      ImageView overlapImage, TextView tvAmount, TextView tvDate, TextView tvFrom, TextView tvMode,
      TextView tvName, TextView tvRemark, TextView tvStatus, TextView tvTime, TextView tvToAccount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAdd = btnAdd;
    this.btnSend = btnSend;
    this.fabDownload = fabDownload;
    this.fabShare = fabShare;
    this.ivClose = ivClose;
    this.ivHome = ivHome;
    this.llBottom = llBottom;
    this.llMiddle = llMiddle;
    this.llTop = llTop;
    this.overlapImage = overlapImage;
    this.tvAmount = tvAmount;
    this.tvDate = tvDate;
    this.tvFrom = tvFrom;
    this.tvMode = tvMode;
    this.tvName = tvName;
    this.tvRemark = tvRemark;
    this.tvStatus = tvStatus;
    this.tvTime = tvTime;
    this.tvToAccount = tvToAccount;
  }

  /**
   * Inflates with no parent and without attaching, using the default component.
   */
  public static FragmentSuccessTransactionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot false the caller must add the returned root view; with true it is added to
   * root during inflation.
   */
  public static FragmentSuccessTransactionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSuccessTransactionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The fixed layout id guarantees the returned object has the fields declared here.
    return ViewDataBinding.<FragmentSuccessTransactionBinding>inflateInternal(inflater, R.layout.fragment_success_transaction, root, attachToRoot, component);
  }

  @Deprecated
  public static FragmentSuccessTransactionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSuccessTransactionBinding>inflateInternal(inflater, R.layout.fragment_success_transaction, null, false, component);
  }

  /**
   * Only valid for a view inflated from fragment_success_transaction, since that layout id selects
   * the binding built.
   */
  public static FragmentSuccessTransactionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSuccessTransactionBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentSuccessTransactionBinding)bind(component, view, R.layout.fragment_success_transaction);
  }
}
