/*
 * Holds typed references to the answer button, answer list and text view of the
 * activity_verify_security_question layout. Static inflate and bind methods all pass this layout
 * resource to ViewDataBinding and cast the returned object to this type. The forms without a
 * component forward to the others with DataBindingUtil.getDefaultComponent(). The views reach the
 * constructor already resolved, so this class only assigns them.
 */
package in.co.dravelin.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import in.co.dravelin.mobileapp.R;

public abstract class ActivityVerifySecurityQuestionBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSetAnswer;

  @NonNull
  public final RecyclerView rvSecurityAns;

  @NonNull
  public final TextView textView;

  /**
   * The caller supplies the views in button, list, text order; the base class receives the root
   * and the local field count.
   */
  public ActivityVerifySecurityQuestionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnSetAnswer, RecyclerView rvSecurityAns, TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSetAnswer = btnSetAnswer;
    this.rvSecurityAns = rvSecurityAns;
    this.textView = textView;
  }

  @NonNull
  public static ActivityVerifySecurityQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityVerifySecurityQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and no attachment return a root that is not yet in any hierarchy.
    return (ActivityVerifySecurityQuestionBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.activity_verify_security_question, null, false, component);
  }

  @NonNull
  public static ActivityVerifySecurityQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A parent lets its layout params apply to the root; with attachToParent true the root is also
    // added to it.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityVerifySecurityQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return (ActivityVerifySecurityQuestionBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.activity_verify_security_question, parent, attachToParent, component);
  }

  @NonNull
  public static ActivityVerifySecurityQuestionBinding bind(@NonNull View view) {
    // Binds an existing view tree of this layout with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityVerifySecurityQuestionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id lets the library match the view to this layout.
    return (ActivityVerifySecurityQuestionBinding) ViewDataBinding.bind(component, view,
        R.layout.activity_verify_security_question);
  }
}
