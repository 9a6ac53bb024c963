/*
 * Gives typed access to the six id'd views of fragment_chequebook_request: a request button, a
 * container LinearLayout, a request list, a Spinner and two TextViews. It also supplies the static
 * factories that create or attach the binding. Overloads without a component read
 * DataBindingUtil's default component and forward to deprecated twins. Those twins pass
 * R.layout.fragment_chequebook_request to ViewDataBinding's generic inflateInternal or the
 * inherited bind, and the binding returned fills the final fields through the protected
 * constructor.
 */
package in.co.dravelin.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import in.co.dravelin.mobileapp.R;

/**
 * Holds the views of layout fragment_chequebook_request. Every field is set once in the constructor.
 */
public abstract class FragmentChequebookRequestBinding extends ViewDataBinding {
  @NonNull
  public final Button btnChequeBookRequest;

  @NonNull
  public final LinearLayout linearChequebookMain;

  @NonNull
  public final RecyclerView rvChequeRequest;

  @NonNull
  public final Spinner spChequeNo;

  @NonNull
  public final TextView tvAcNumber;

  @NonNull
  public final TextView tvChequebookEmptyRequest;

  /**
   * Only FragmentChequebookRequestBindingImpl calls this, in this parameter order; tvAcNumber and
   * tvChequebookEmptyRequest share the TextView type, so swapping them would compile but wire the
   * wrong views.
   */
  protected FragmentChequebookRequestBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnChequeBookRequest, LinearLayout linearChequebookMain, RecyclerView rvChequeRequest,
      Spinner spChequeNo, TextView tvAcNumber, TextView tvChequebookEmptyRequest) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnChequeBookRequest = btnChequeBookRequest;
    this.linearChequebookMain = linearChequebookMain;
    this.rvChequeRequest = rvChequeRequest;
    this.spChequeNo = spChequeNo;
    this.tvAcNumber = tvAcNumber;
    this.tvChequebookEmptyRequest = tvChequebookEmptyRequest;
  }

  @NonNull
  public static FragmentChequebookRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot only matters when root is non-null; with false the container still supplies
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChequebookRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The explicit type argument lets inflateInternal return this type without a cast; a wrong
    // layout id would fail only at run time.
    return ViewDataBinding.<FragmentChequebookRequestBinding>inflateInternal(inflater, R.layout.fragment_chequebook_request, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentChequebookRequestBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container, so the root is neither attached nor given parent layout
    // params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChequebookRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with a null root and attachToRoot false.
    return ViewDataBinding.<FragmentChequebookRequestBinding>inflateInternal(inflater, R.layout.fragment_chequebook_request, null, false, component);
  }

  public static FragmentChequebookRequestBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentChequebookRequestBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated fragment_chequebook_request layout.
    return (FragmentChequebookRequestBinding)bind(component, view, R.layout.fragment_chequebook_request);
  }
}
