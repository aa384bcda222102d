/*
 * Declares the typed view fields and bindable variables for the fragment_tool_positivetiming
 * layout, plus static factories that all go through ViewDataBinding.inflateInternal or bind with
 * that layout id. A concrete subclass fills the fields from its constructor and implements both
 * setters. The overloads without a component pass DataBindingUtil.getDefaultComponent().
 */
package com.bramelix.xsjb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hjq.shape.view.ShapeTextView;
import com.bramelix.xsjb.R;
import com.bramelix.xsjb.tool.ui.fragment.ToolPositiveTimeFragment;
import com.bramelix.xsjb.tool.viewmodel.ToolStartSportViewModel;

public abstract class FragmentToolPositivetimingBinding extends ViewDataBinding {
  @NonNull
  public final ShapeTextView firstButton;

  @NonNull
  public final ShapeTextView secondButton;

  @NonNull
  public final ShapeTextView thirdButton;

  @NonNull
  public final AppCompatTextView topTextView;

  /**
   * Assign this only through setViewModel, so that the implementing binding marks it dirty and
   * schedules a rebind.
   */
  @Bindable
  protected ToolStartSportViewModel viewModel;

  /**
   * This is the target of the three button clicks, and it is read when a click happens rather than
   * bound into any view.
   */
  @Bindable
  protected ToolPositiveTimeFragment fragment;

  /**
   * _localFieldCount sizes the table the base class keeps for observed LiveData and observable
   * fields.
   */
  protected FragmentToolPositivetimingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline guideline34, ShapeTextView firstButton, ShapeTextView secondButton,
      ShapeTextView thirdButton, AppCompatTextView topTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.thirdButton = thirdButton;
    this.topTextView = topTextView;
  }

  public abstract void setViewModel(@Nullable ToolStartSportViewModel viewModel);

  public abstract void setFragment(@Nullable ToolPositiveTimeFragment fragment);

  @NonNull
  public static FragmentToolPositivetimingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentToolPositivetimingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentToolPositivetimingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // With attachToParent true, the root is added to parent immediately. With false, parent is
    // only used to build the root's layout params.
    return ViewDataBinding.<FragmentToolPositivetimingBinding>inflateInternal(inflater, R.layout.fragment_tool_positivetiming, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static FragmentToolPositivetimingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentToolPositivetimingBinding>inflateInternal(inflater, R.layout.fragment_tool_positivetiming, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from this layout instead of inflating a new one.
   */
  public static FragmentToolPositivetimingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentToolPositivetimingBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentToolPositivetimingBinding)bind(component, view, R.layout.fragment_tool_positivetiming);
  }
}
