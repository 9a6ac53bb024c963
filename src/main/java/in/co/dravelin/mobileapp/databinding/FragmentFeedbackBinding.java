/*
 * Gives typed access to the feedback layout's button, spinner and three
 * CustomNonSelectableEditText fields. The inflate overloads build the tree from
 * R.layout.fragment_feedback, and the bind overloads wrap an existing one. Overloads without a
 * component use DataBindingUtil.getDefaultComponent() and hand off to deprecated overloads, which
 * call the ViewDataBinding base. The protected constructor stores the five views that a subclass
 * found by id.
 */
package in.co.dravelin.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.co.dravelin.mobileapp.R;
import in.co.dravelin.mobileapp.extra.CustomNonSelectableEditText;

/**
 * Holds the views of layout fragment_feedback. Every field is set once in the constructor.
 */
public abstract class FragmentFeedbackBinding extends ViewDataBinding {
  @NonNull
  public final Button btnFeedback;

  /**
   * etAccountList, etFeedbackMessage and etFeedbackSubject all have the same type, so only the
   * argument order in the Impl keeps them apart: they come from slots 1, 4 and 3.
   */
  @NonNull
  public final CustomNonSelectableEditText etAccountList;

  @NonNull
  public final CustomNonSelectableEditText etFeedbackMessage;

  @NonNull
  public final CustomNonSelectableEditText etFeedbackSubject;

  /**
   * Filled from slot 2, the slot mapped to R.id.sp_feedback_category_list.
   */
  @NonNull
  public final Spinner spFeedbackCategoryList;

  /**
   * Parameters run in field-name order. Any caller must pass the three edit texts in exactly this
   * sequence, because a mix-up would not be caught at compile time.
   */
  protected FragmentFeedbackBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnFeedback, CustomNonSelectableEditText etAccountList,
      CustomNonSelectableEditText etFeedbackMessage, CustomNonSelectableEditText etFeedbackSubject,
      Spinner spFeedbackCategoryList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnFeedback = btnFeedback;
    this.etAccountList = etAccountList;
    this.etFeedbackMessage = etFeedbackMessage;
    this.etFeedbackSubject = etFeedbackSubject;
    this.spFeedbackCategoryList = spFeedbackCategoryList;
  }

  @NonNull
  public static FragmentFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The root and attach flag go through unchanged. When attachToRoot is false, the root only
    // lends layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fragment_feedback and returns the binding for its root.
    return ViewDataBinding.<FragmentFeedbackBinding>inflateInternal(inflater, R.layout.fragment_feedback, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The root is inflated with no parent and is not attached.
    return ViewDataBinding.<FragmentFeedbackBinding>inflateInternal(inflater, R.layout.fragment_feedback, null, false, component);
  }

  public static FragmentFeedbackBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFeedbackBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from fragment_feedback.
    return (FragmentFeedbackBinding)bind(component, view, R.layout.fragment_feedback);
  }
}
