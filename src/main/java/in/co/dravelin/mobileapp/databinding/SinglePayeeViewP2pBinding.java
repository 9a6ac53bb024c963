/*
 * Holds typed references to the seven id-bearing views of the person-to-person payee card: a save
 * button, a CardView, a dropdown text, a LinearLayout and three text fields. inflate builds the
 * view from R.layout.single_payee_view_p2p and bind wraps one already inflated; the short
 * overloads add DataBindingUtil's default component and forward to deprecated overloads that call
 * into ViewDataBinding. The concrete subclass passes the views to the constructor in alphabetical
 * field order, and the final fields keep them for the binding's lifetime.
 */
package in.co.dravelin.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.co.dravelin.mobileapp.R;

/**
 * Typed view references for single_payee_view_p2p. The layout binds no variables.
 */
public abstract class SinglePayeeViewP2pBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSaveAccountType;

  /**
   * The card is only a child view with an id; the layout root is a separate LinearLayout that the
   * subclass keeps apart from these fields.
   */
  @NonNull
  public final CardView cardMain;

  @NonNull
  public final TextView dropdownAccountType;

  @NonNull
  public final LinearLayout layoutAccTypeDropdown;

  @NonNull
  public final TextView tvAccountType;

  /**
   * The name here is tvBeneAccNo, while the other payee rows use tvBeneAcNo, so code shared across
   * rows cannot rely on one field name.
   */
  @NonNull
  public final TextView tvBeneAccNo;

  @NonNull
  public final TextView tvBeneName;

  /**
   * The argument order is alphabetical by field name, which the subclass follows by passing slot 7
   * for the button and slot 2 for the name text.
   */
  public SinglePayeeViewP2pBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnSaveAccountType, CardView cardMain, TextView dropdownAccountType,
      LinearLayout layoutAccTypeDropdown, TextView tvAccountType, TextView tvBeneAccNo,
      TextView tvBeneName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSaveAccountType = btnSaveAccountType;
    this.cardMain = cardMain;
    this.dropdownAccountType = dropdownAccountType;
    this.layoutAccTypeDropdown = layoutAccTypeDropdown;
    this.tvAccountType = tvAccountType;
    this.tvBeneAccNo = tvBeneAccNo;
    this.tvBeneName = tvBeneName;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters; with true, the view is also
   * added to root.
   */
  @NonNull
  public static SinglePayeeViewP2pBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SinglePayeeViewP2pBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SinglePayeeViewP2pBinding>inflateInternal(inflater, R.layout.single_payee_view_p2p, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the view is left unattached and without container layout parameters.
   */
  @NonNull
  public static SinglePayeeViewP2pBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SinglePayeeViewP2pBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SinglePayeeViewP2pBinding>inflateInternal(inflater, R.layout.single_payee_view_p2p, null, false, component);
  }

  /**
   * For a view already inflated from single_payee_view_p2p; the returned binding is cast to this
   * type.
   */
  public static SinglePayeeViewP2pBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SinglePayeeViewP2pBinding bind(@NonNull View view, @Nullable Object component) {
    return (SinglePayeeViewP2pBinding)bind(component, view, R.layout.single_payee_view_p2p);
  }
}
