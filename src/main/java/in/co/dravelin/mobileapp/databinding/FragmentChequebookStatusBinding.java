/*
 * Gives typed access to the one id'd view of fragment_chequebook_status, a RecyclerView, and
 * supplies the static factories for the binding. Overloads without a component read
 * DataBindingUtil's default component and forward to deprecated twins. Those twins pass
 * R.layout.fragment_chequebook_status to ViewDataBinding's generic inflateInternal or the
 * inherited bind, and the binding returned sets the field through the protected constructor.
 */
package in.co.dravelin.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import in.co.dravelin.mobileapp.R;

/**
 * Holds the views of layout fragment_chequebook_status. Every field is set once in the constructor.
 */
public abstract class FragmentChequebookStatusBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvChequebookStatus;

  /**
   * Only FragmentChequebookStatusBindingImpl calls this, passing the list found at array slot 1
   * and a local field count of 0.
   */
  protected FragmentChequebookStatusBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvChequebookStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvChequebookStatus = rvChequebookStatus;
  }

  @NonNull
  public static FragmentChequebookStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot only matters with a non-null root; with false the container still provides
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChequebookStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The explicit type argument lets inflateInternal return this type with no cast; a mismatched
    // layout id would fail only at run time.
    return ViewDataBinding.<FragmentChequebookStatusBinding>inflateInternal(inflater, R.layout.fragment_chequebook_status, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentChequebookStatusBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container, so the root is not attached and gets no parent layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChequebookStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Equivalent to the four-argument form with a null root and attachToRoot false.
    return ViewDataBinding.<FragmentChequebookStatusBinding>inflateInternal(inflater, R.layout.fragment_chequebook_status, null, false, component);
  }

  public static FragmentChequebookStatusBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentChequebookStatusBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated fragment_chequebook_status layout.
    return (FragmentChequebookStatusBinding)bind(component, view, R.layout.fragment_chequebook_status);
  }
}
