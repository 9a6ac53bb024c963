/*
 * Gives typed access to the views of the fragment_email_statement layout. These are a submit
 * button, edit texts for the email address and a from and to date, four radio buttons, a
 * LinearLayoutCompat and an account-number text view. Static inflate and bind overloads create
 * instances. The overloads without a component plug in DataBindingUtil.getDefaultComponent() and
 * forward to the versions that accept one. Those pass R.layout.fragment_email_statement to
 * ViewDataBinding. The concrete subclass resolves every view and passes it to the constructor,
 * which stores each one in a final field.
 */
package in.co.dravelin.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.co.dravelin.mobileapp.R;
import in.co.dravelin.mobileapp.extra.CustomNonSelectableEditText;

public abstract class FragmentEmailStatementBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSubmitEmailStatement;

  @NonNull
  public final CustomNonSelectableEditText etEmailId;

  @NonNull
  public final CustomNonSelectableEditText etFromDateEmailStatement;

  @NonNull
  public final CustomNonSelectableEditText etToDateEmailStatement;

  @NonNull
  public final LinearLayoutCompat linearBalance;

  @NonNull
  public final RadioButton rbCsv;

  @NonNull
  public final RadioButton rbPdf;

  @NonNull
  public final RadioButton rbSendEmail;

  @NonNull
  public final RadioButton rbXls;

  @NonNull
  public final AppCompatTextView tvAccNumber;

  /**
   * Each argument is stored as given, so callers must pass the views in this parameter order,
   * which is alphabetical by field name rather than layout order.
   */
  public FragmentEmailStatementBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnSubmitEmailStatement, CustomNonSelectableEditText etEmailId,
      CustomNonSelectableEditText etFromDateEmailStatement,
      CustomNonSelectableEditText etToDateEmailStatement, LinearLayoutCompat linearBalance,
      RadioButton rbCsv, RadioButton rbPdf, RadioButton rbSendEmail, RadioButton rbXls,
      AppCompatTextView tvAccNumber) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSubmitEmailStatement = btnSubmitEmailStatement;
    this.etEmailId = etEmailId;
    this.etFromDateEmailStatement = etFromDateEmailStatement;
    this.etToDateEmailStatement = etToDateEmailStatement;
    this.linearBalance = linearBalance;
    this.rbCsv = rbCsv;
    this.rbPdf = rbPdf;
    this.rbSendEmail = rbSendEmail;
    this.rbXls = rbXls;
    this.tvAccNumber = tvAccNumber;
  }

  @NonNull
  public static FragmentEmailStatementBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component, making this equivalent to the two-argument component overload
    // called with that default.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentEmailStatementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEmailStatementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The explicit type argument fixes the generic return type of inflateInternal; the cast then
    // matches that type. With attachToRoot true the tree joins root, otherwise root only lends
    // layout parameters.
    return (FragmentEmailStatementBinding)ViewDataBinding.<FragmentEmailStatementBinding>inflateInternal(inflater, R.layout.fragment_email_statement, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentEmailStatementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching, so the caller decides later where the returned
    // root goes.
    return (FragmentEmailStatementBinding)ViewDataBinding.<FragmentEmailStatementBinding>inflateInternal(inflater, R.layout.fragment_email_statement, null, false, component);
  }

  public static FragmentEmailStatementBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentEmailStatementBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds views that already exist; the layout id tells ViewDataBinding which layout they are
    // expected to come from.
    return (FragmentEmailStatementBinding)bind(component, view, R.layout.fragment_email_statement);
  }
}
