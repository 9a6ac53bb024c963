/*
 * Declares typed references for the two buttons, the two CustomNonSelectableEditText fields and
 * the TextInputLayout of layout fragment_mmid, plus factories that create or attach the binding.
 * Inflate overloads end in ViewDataBinding.inflateInternal with R.layout.fragment_mmid, and bind
 * overloads end in the runtime's bind with the same id. Overloads without a component use
 * DataBindingUtil.getDefaultComponent.
 */
package in.co.dravelin.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;

import in.co.dravelin.mobileapp.R;
import in.co.dravelin.mobileapp.extra.CustomNonSelectableEditText;

/**
 * Holds the views of layout fragment_mmid. Every field is set once in the constructor.
 */
public abstract class FragmentMmidBinding extends ViewDataBinding {
  @NonNull
  public final Button btnCancelMmid;

  @NonNull
  public final Button btnShowMmid;

  @NonNull
  public final CustomNonSelectableEditText etAccountList;

  @NonNull
  public final CustomNonSelectableEditText etMmid;

  @NonNull
  public final TextInputLayout etxAccountList;

  /**
   * The order of the view parameters is the order of the fields. The subclass must pass its array
   * slots in this order, so btn_cancel_mmid comes before btn_show_mmid although it has the higher
   * slot number.
   */
  protected FragmentMmidBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnCancelMmid, Button btnShowMmid, CustomNonSelectableEditText etAccountList,
      CustomNonSelectableEditText etMmid, TextInputLayout etxAccountList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancelMmid = btnCancelMmid;
    this.btnShowMmid = btnShowMmid;
    this.etAccountList = etAccountList;
    this.etMmid = etMmid;
    this.etxAccountList = etxAccountList;
  }

  @NonNull
  public static FragmentMmidBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Takes the default component from DataBindingUtil, which may be null when none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMmidBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.fragment_mmid into root when attachToRoot is true. The returned binding's
    // getRoot() is the layout root, not the parent.
    return ViewDataBinding.<FragmentMmidBinding>inflateInternal(inflater, R.layout.fragment_mmid, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMmidBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMmidBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Detached inflation: the caller attaches getRoot() itself.
    return ViewDataBinding.<FragmentMmidBinding>inflateInternal(inflater, R.layout.fragment_mmid, null, false, component);
  }

  public static FragmentMmidBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMmidBinding bind(@NonNull View view, @Nullable Object component) {
    // For this cast to succeed, view must be the root of a fragment_mmid layout, so that the
    // runtime picks this layout's binding class.
    return (FragmentMmidBinding)bind(component, view, R.layout.fragment_mmid);
  }
}
