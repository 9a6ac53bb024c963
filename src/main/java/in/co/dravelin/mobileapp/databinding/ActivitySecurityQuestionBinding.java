/*
 * Gives typed access to the button, list and text view of the activity_security_question layout,
 * so callers need no findViewById lookups. Every static entry point ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with this same layout resource. The
 * overloads without a component argument pass DataBindingUtil.getDefaultComponent(). The
 * constructor only stores views it is handed, so locating them in the tree is left to the concrete
 * subclass that calls it.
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

public abstract class ActivitySecurityQuestionBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSetQuestion;

  @NonNull
  public final RecyclerView rvSecurityQue;

  @NonNull
  public final TextView textView;

  /**
   * Takes views already found in the inflated tree. The local field count goes to the base class,
   * which sizes its tracking of observed fields by it.
   */
  public ActivitySecurityQuestionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnSetQuestion, RecyclerView rvSecurityQue, TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSetQuestion = btnSetQuestion;
    this.rvSecurityQue = rvSecurityQue;
    this.textView = textView;
  }

  @NonNull
  public static ActivitySecurityQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component, so callers need not supply one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySecurityQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToParent false leaves the returned root detached, and the layout_
    // attributes on its root are not resolved against any container.
    return (ActivitySecurityQuestionBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.activity_security_question, null, false, component);
  }

  @NonNull
  public static ActivitySecurityQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing a parent lets its layout params apply to the root; with attachToParent true the root
    // is also added to that parent.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySecurityQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return (ActivitySecurityQuestionBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.activity_security_question, parent, attachToParent, component);
  }

  @NonNull
  public static ActivitySecurityQuestionBinding bind(@NonNull View view) {
    // Wraps a view tree already inflated from activity_security_question instead of inflating a
    // new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySecurityQuestionBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivitySecurityQuestionBinding) ViewDataBinding.bind(component, view,
        R.layout.activity_security_question);
  }
}
