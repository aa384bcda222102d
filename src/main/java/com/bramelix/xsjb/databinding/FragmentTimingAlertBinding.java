/*
 * Holds the typed views of the timing-alert fragment layout. Public fields expose the views that
 * other code reads, and two @Bindable fields hold the view model and click handler, which the
 * concrete subclass writes through setViewModel and setHandler. Every static inflate and bind
 * method ends in ViewDataBinding's inflateInternal or bind with R.layout.fragment_timing_alert.
 * The object returned is whichever binding the data-binding library creates for that layout.
 */
package com.bramelix.xsjb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.hjq.bar.TitleBar;
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.garrilix.common.widget.DrawableCenterTextView;
import com.bramelix.xsjb.R;
import com.bramelix.xsjb.tool.ui.fragment.ToolTimingAlertFragment;
import com.bramelix.xsjb.tool.viewmodel.ToolTimingAlertViewModel;

public abstract class FragmentTimingAlertBinding extends ViewDataBinding {
  @NonNull
  public final ShapeConstraintLayout drinkLayout;

  @NonNull
  public final FrameLayout flStatusBar;

  @NonNull
  public final ShapeConstraintLayout medicineLayout;

  @NonNull
  public final RecyclerView rvCustomList;

  @NonNull
  public final DrawableCenterTextView stvAddAlert;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final AppCompatTextView tvDrugAlertRentTime;

  @NonNull
  public final AppCompatTextView tvMedicineSwitch;

  @NonNull
  public final AppCompatTextView tvWaterAlertRentTime;

  @NonNull
  public final AppCompatTextView tvWaterSwitch;

  /**
   * Written by the subclass in setViewModel. Its LiveData values decide which switches and layouts
   * are enabled.
   */
  @Bindable
  protected ToolTimingAlertViewModel mViewModel;

  /**
   * The subclass's listeners read this at click time, so while it is null, clicks do nothing
   * instead of failing.
   */
  @Bindable
  protected ToolTimingAlertFragment.ClickHandler mHandler;

  /**
   * Receives views taken from the subclass's mapBindings array. _localFieldCount tells
   * ViewDataBinding how many observable fields it must track for this layout.
   */
  protected FragmentTimingAlertBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flStatusBar, AppCompatImageView ivDrink, AppCompatImageView ivMedicine,
      RecyclerView rvCustomList, ShapeConstraintLayout drinkLayout,
      ShapeConstraintLayout medicineLayout, DrawableCenterTextView stvAddAlert, TitleBar titleBar,
      AppCompatTextView tvDrinkTitle, AppCompatTextView tvDrugAlertRentTime,
      AppCompatTextView tvMedicineTitle, AppCompatTextView tvWaterSwitch,
      AppCompatTextView tvMedicineSwitch, AppCompatTextView tvWaterAlertRentTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flStatusBar = flStatusBar;
    this.rvCustomList = rvCustomList;
    this.drinkLayout = drinkLayout;
    this.medicineLayout = medicineLayout;
    this.stvAddAlert = stvAddAlert;
    this.titleBar = titleBar;
    this.tvDrugAlertRentTime = tvDrugAlertRentTime;
    this.tvWaterSwitch = tvWaterSwitch;
    this.tvMedicineSwitch = tvMedicineSwitch;
    this.tvWaterAlertRentTime = tvWaterAlertRentTime;
  }

  public abstract void setViewModel(@Nullable ToolTimingAlertViewModel viewModel);

  public abstract void setHandler(@Nullable ToolTimingAlertFragment.ClickHandler handler);

  @NonNull
  public static FragmentTimingAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component set through DataBindingUtil, which is null when none has been
    // installed.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTimingAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the parent only supplies layout params; with true, the inflated
    // view is also added to it.
    return ViewDataBinding.<FragmentTimingAlertBinding>inflateInternal(inflater, R.layout.fragment_timing_alert, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTimingAlertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTimingAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the layout_ attributes on the XML root are not applied.
    return ViewDataBinding.<FragmentTimingAlertBinding>inflateInternal(inflater, R.layout.fragment_timing_alert, null, false, component);
  }

  public static FragmentTimingAlertBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTimingAlertBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from fragment_timing_alert. The layout id is
    // what lets the library pick the matching binding class.
    return (FragmentTimingAlertBinding)bind(component, view, R.layout.fragment_timing_alert);
  }
}
