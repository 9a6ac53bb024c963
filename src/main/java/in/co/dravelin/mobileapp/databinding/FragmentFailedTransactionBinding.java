/*
 * Gives typed access to the button, two images and reason text of the failed-transaction layout.
 * The inflate overloads create the tree from R.layout.fragment_failed_transaction, and the bind
 * overloads attach to one already inflated. Each public overload without a component supplies
 * DataBindingUtil.getDefaultComponent() and defers to a deprecated overload, which calls the
 * ViewDataBinding base. A subclass finds the four views by id and passes them to the protected
 * constructor.
 */
package in.co.dravelin.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.co.dravelin.mobileapp.R;

/**
 * Holds the views of layout fragment_failed_transaction. Every field is set once in the constructor.
 */
public abstract class FragmentFailedTransactionBinding extends ViewDataBinding {
  @NonNull
  public final Button btnHome;

  /**
   * ivClose and ivHome share a type, so swapping their arguments in the constructor would still
   * compile; the Impl takes them from slots 2 and 1.
   */
  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivHome;

  /**
   * Filled from slot 3, the slot mapped to R.id.tv_transaction_reason.
   */
  @NonNull
  public final TextView tvTransactionReason;

  /**
   * The parameter order is alphabetical by field name, not layout order, so callers must match it
   * exactly.
   */
  protected FragmentFailedTransactionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnHome, ImageView ivClose, ImageView ivHome, TextView tvTransactionReason) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnHome = btnHome;
    this.ivClose = ivClose;
    this.ivHome = ivHome;
    this.tvTransactionReason = tvTransactionReason;
  }

  @NonNull
  public static FragmentFailedTransactionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The root and attach flag are forwarded as given.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFailedTransactionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentFailedTransactionBinding>inflateInternal(inflater, R.layout.fragment_failed_transaction, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFailedTransactionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFailedTransactionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the inflated root is returned unattached and without container layout
    // parameters.
    return ViewDataBinding.<FragmentFailedTransactionBinding>inflateInternal(inflater, R.layout.fragment_failed_transaction, null, false, component);
  }

  public static FragmentFailedTransactionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFailedTransactionBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view coming from fragment_failed_transaction.
    return (FragmentFailedTransactionBinding)bind(component, view, R.layout.fragment_failed_transaction);
  }
}
