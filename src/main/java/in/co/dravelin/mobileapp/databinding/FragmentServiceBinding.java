/*
 * Holds final references to the views of the fragment_service layout: an account text field with
 * its TextInputLayout, and eleven LinearLayout rows. Callers can then reach these views without
 * looking them up by id. The inflate overloads build the layout from a LayoutInflater, and the
 * bind overloads wrap a view that has already been inflated. Both routes end in ViewDataBinding,
 * passing R.layout.fragment_service so that the matching concrete binding is built and returned as
 * this type. Overloads without a component argument fill in DataBindingUtil.getDefaultComponent()
 * and then delegate.
 */
package in.co.dravelin.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;

import in.co.dravelin.mobileapp.R;
import in.co.dravelin.mobileapp.extra.CustomNonSelectableEditText;

public abstract class FragmentServiceBinding extends ViewDataBinding {
  /**
   * The editable account field. In the implementing class it comes from mapped slot 2, while its
   * wrapping TextInputLayout below comes from slot 1.
   */
  @NonNull
  public final CustomNonSelectableEditText etAccountList;

  @NonNull
  public final TextInputLayout etxAccountList;

  @NonNull
  public final LinearLayout linearChequeBookRequest;

  @NonNull
  public final LinearLayout linearChequeStatus;

  @NonNull
  public final LinearLayout linearChequeTransaction;

  @NonNull
  public final LinearLayout linearComplaintStatus;

  @NonNull
  public final LinearLayout linearEmailStatement;

  @NonNull
  public final LinearLayout linearImpsMiniStatement;

  @NonNull
  public final LinearLayout linearImpsTransactionStatus;

  @NonNull
  public final LinearLayout linearRegisterComplaint;

  @NonNull
  public final LinearLayout linearStopCheque;

  @NonNull
  public final LinearLayout linearUserDetails;

  @NonNull
  public final LinearLayout linearViewStatement;

  /**
   * Arguments arrive in alphabetical field order, not layout order, so a subclass must pass each
   * view in exactly this position. _localFieldCount goes straight to ViewDataBinding; the
   * implementation passes 0 because it observes no fields.
   */
  public FragmentServiceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomNonSelectableEditText etAccountList, TextInputLayout etxAccountList,
      LinearLayout linearChequeBookRequest, LinearLayout linearChequeStatus,
      LinearLayout linearChequeTransaction, LinearLayout linearComplaintStatus,
      LinearLayout linearEmailStatement, LinearLayout linearImpsMiniStatement,
      LinearLayout linearImpsTransactionStatus, LinearLayout linearRegisterComplaint,
      LinearLayout linearStopCheque, LinearLayout linearUserDetails,
      LinearLayout linearViewStatement) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etAccountList = etAccountList;
    this.etxAccountList = etxAccountList;
    this.linearChequeBookRequest = linearChequeBookRequest;
    this.linearChequeStatus = linearChequeStatus;
    this.linearChequeTransaction = linearChequeTransaction;
    this.linearComplaintStatus = linearComplaintStatus;
    this.linearEmailStatement = linearEmailStatement;
    this.linearImpsMiniStatement = linearImpsMiniStatement;
    this.linearImpsTransactionStatus = linearImpsTransactionStatus;
    this.linearRegisterComplaint = linearRegisterComplaint;
    this.linearStopCheque = linearStopCheque;
    this.linearUserDetails = linearUserDetails;
    this.linearViewStatement = linearViewStatement;
  }

  /**
   * Inflates with no parent and without attaching, by routing through the component overload with
   * the default component.
   */
  public static FragmentServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The root only takes part in inflation. When attachToRoot is true the new hierarchy is also
   * added to root; when it is false the caller must add the returned binding's root view itself.
   */
  public static FragmentServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The layout id is fixed to fragment_service, so the object that comes back always carries the
   * fields declared above. The type parameter lets the result be returned without a cast.
   */
  @Deprecated
  public static FragmentServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentServiceBinding>inflateInternal(inflater, R.layout.fragment_service, root, attachToRoot, component);
  }

  @Deprecated
  public static FragmentServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentServiceBinding>inflateInternal(inflater, R.layout.fragment_service, null, false, component);
  }

  /**
   * The view must come from the fragment_service layout, because the layout id passed down decides
   * which binding class is built for it.
   */
  public static FragmentServiceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentServiceBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentServiceBinding)bind(component, view, R.layout.fragment_service);
  }
}
