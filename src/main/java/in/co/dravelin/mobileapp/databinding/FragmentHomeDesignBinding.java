/*
 * Holds typed references to the views of the fragment_home_design layout, plus static factories
 * that either inflate that layout or attach to a view already inflated from it. Every inflate path
 * ends in ViewDataBinding.inflateInternal and every bind path ends in ViewDataBinding.bind, both
 * keyed by R.layout.fragment_home_design. The class is abstract, so the object handed back is
 * always a concrete subclass that fills the final fields through the constructor. The overloads
 * without a component argument pass DataBindingUtil.getDefaultComponent() to the deprecated
 * overloads that take one.
 */
package in.co.dravelin.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import in.co.dravelin.mobileapp.R;

public abstract class FragmentHomeDesignBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout button10;

  @NonNull
  public final LinearLayout button2;

  @NonNull
  public final LinearLayout button3;

  @NonNull
  public final LinearLayout button4;

  @NonNull
  public final LinearLayout button5;

  @NonNull
  public final LinearLayout button6;

  @NonNull
  public final LinearLayout button7;

  @NonNull
  public final LinearLayout button8;

  @NonNull
  public final LinearLayout button9;

  @NonNull
  public final FrameLayout frameNewFeature;

  /**
   * The eight Guideline fields are ConstraintLayout helpers that draw nothing; changing one
   * through its layout params shifts any view the layout constrains to it.
   */
  @NonNull
  public final Guideline guidelineDashOne;

  @NonNull
  public final Guideline guidelineDashTwo;

  @NonNull
  public final Guideline guidelineHorizontalDashOne;

  @NonNull
  public final Guideline guidelineHorizontalDashTwo;

  @NonNull
  public final Guideline guidelineMainLine;

  @NonNull
  public final Guideline guidelineMarginLeft;

  @NonNull
  public final Guideline guidelineMarginRight;

  @NonNull
  public final Guideline guidelineSliderNotice;

  @NonNull
  public final LinearLayout lienarCardServices;

  @NonNull
  public final LinearLayout linearAccounts;

  @NonNull
  public final LinearLayout linearBhimUpi;

  @NonNull
  public final LinearLayout linearBillPayment;

  @NonNull
  public final LinearLayout linearBranchLocator;

  @NonNull
  public final LinearLayout linearFundTransfer;

  @NonNull
  public final LinearLayout linearManagePayee;

  @NonNull
  public final LinearLayout linearMmid;

  @NonNull
  public final LinearLayout linearService;

  @NonNull
  public final RecyclerView tvNewFeature;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView userNameView;

  /**
   * A ViewPager shows no pages until a PagerAdapter is set on it from code.
   */
  @NonNull
  public final ViewPager viewpager;

  /**
   * Parameters come in alphabetical order of field name, which is why lienarCardServices sits
   * before linearAccounts. A subclass must pass its views in exactly this order. Views of the same
   * type, such as the many LinearLayouts, would be stored in the wrong field without any error if
   * the order slipped.
   */
  public FragmentHomeDesignBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout button10, LinearLayout button2, LinearLayout button3, LinearLayout button4,
      LinearLayout button5, LinearLayout button6, LinearLayout button7, LinearLayout button8,
      LinearLayout button9, FrameLayout frameNewFeature, Guideline guidelineDashOne,
      Guideline guidelineDashTwo, Guideline guidelineHorizontalDashOne,
      Guideline guidelineHorizontalDashTwo, Guideline guidelineMainLine,
      Guideline guidelineMarginLeft, Guideline guidelineMarginRight, Guideline guidelineSliderNotice,
      LinearLayout lienarCardServices, LinearLayout linearAccounts, LinearLayout linearBhimUpi,
      LinearLayout linearBillPayment, LinearLayout linearBranchLocator,
      LinearLayout linearFundTransfer, LinearLayout linearManagePayee, LinearLayout linearMmid,
      LinearLayout linearService, RecyclerView tvNewFeature, TextView tvOk, TextView userNameView,
      ViewPager viewpager) {
    // Java requires the super call first. It hands ViewDataBinding the root view, the component
    // and the number of observable fields the binding tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.button10 = button10;
    this.button2 = button2;
    this.button3 = button3;
    this.button4 = button4;
    this.button5 = button5;
    this.button6 = button6;
    this.button7 = button7;
    this.button8 = button8;
    this.button9 = button9;
    this.frameNewFeature = frameNewFeature;
    this.guidelineDashOne = guidelineDashOne;
    this.guidelineDashTwo = guidelineDashTwo;
    this.guidelineHorizontalDashOne = guidelineHorizontalDashOne;
    this.guidelineHorizontalDashTwo = guidelineHorizontalDashTwo;
    this.guidelineMainLine = guidelineMainLine;
    this.guidelineMarginLeft = guidelineMarginLeft;
    this.guidelineMarginRight = guidelineMarginRight;
    this.guidelineSliderNotice = guidelineSliderNotice;
    this.lienarCardServices = lienarCardServices;
    this.linearAccounts = linearAccounts;
    this.linearBhimUpi = linearBhimUpi;
    this.linearBillPayment = linearBillPayment;
    this.linearBranchLocator = linearBranchLocator;
    this.linearFundTransfer = linearFundTransfer;
    this.linearManagePayee = linearManagePayee;
    this.linearMmid = linearMmid;
    this.linearService = linearService;
    this.tvNewFeature = tvNewFeature;
    this.tvOk = tvOk;
    this.userNameView = userNameView;
    this.viewpager = viewpager;
  }

  /**
   * Forwards to the component overload with the default component. That overload inflates with a
   * null parent, so the root gets no layout params from a container.
   */
  @NonNull
  public static FragmentHomeDesignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Calls inflateInternal with a null root and attachToRoot false, so the inflated tree stands
   * alone until the caller adds it somewhere.
   */
  @NonNull
  @Deprecated
  public static FragmentHomeDesignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentHomeDesignBinding>inflateInternal(inflater, R.layout.fragment_home_design, null, false, component);
  }

  /**
   * Follows LayoutInflater rules. With attachToRoot true the tree is added to root; with false,
   * root only supplies layout params. A null root acts like the one-argument form.
   */
  @NonNull
  public static FragmentHomeDesignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeDesignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentHomeDesignBinding>inflateInternal(inflater, R.layout.fragment_home_design, root, attachToRoot, component);
  }

  /**
   * Wraps a view that is already inflated instead of creating a new tree, using the default
   * component.
   */
  public static FragmentHomeDesignBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHomeDesignBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_home_design, because
    // ViewDataBinding.bind is asked for that layout id.
    return (FragmentHomeDesignBinding)bind(component, view, R.layout.fragment_home_design);
  }
}
