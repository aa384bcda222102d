/*
 * Declares the binding for the BMI calculator fragment layout. It exposes the height and weight
 * inputs, the included white title bar binding and the result text, and holds a
 * ToolBMICalculatorFragment.CalculateProxy that clicks are sent to. flTranslucent, sclHeight and
 * the numbered text views are accepted by the constructor but not stored. The static inflate and
 * bind overloads resolve to ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.tool_fragment_bmi_calculator.
 */
package com.bramelix.xsjb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.library_mvvm.databinding.TitleBarWhiteBinding;
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeEditText;
import com.bramelix.xsjb.R;
import com.bramelix.xsjb.tool.ui.fragment.ToolBMICalculatorFragment;

public abstract class ToolFragmentBmiCalculatorBinding extends ViewDataBinding {

  @NonNull
  public final ShapeEditText etHeight;

  @NonNull
  public final ShapeEditText etWeight;


  /**
   * Target for clicks on the result text; the implementing class reads it when the click happens,
   * so it can be set or replaced after binding.
   */
  @Bindable
  protected ToolBMICalculatorFragment.CalculateProxy mClickProxy;

  /**
   * Binding of the included title_bar_white layout; the implementing class observes it and
   * forwards invalidation, lifecycle owner and rebinds to it.
   */
  @NonNull
  public final TitleBarWhiteBinding titleBar;

  @NonNull
  public final TextView resultText;

  /**
   * The subclass passes 1 as _localFieldCount, the slot used to observe titleBar.
   */
  protected ToolFragmentBmiCalculatorBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ShapeEditText etHeight, ShapeEditText etWeight, FrameLayout flTranslucent, TitleBarWhiteBinding titleBar, ShapeConstraintLayout sclHeight, TextView textView23, TextView textView24, TextView textView25, TextView textView27,
      TextView resultText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etHeight = etHeight;
    this.etWeight = etWeight;
    this.titleBar = titleBar;
    this.resultText = resultText;
  }

  public abstract void setClickProxy(@Nullable ToolBMICalculatorFragment.CalculateProxy clickProxy);

  @NonNull
  public static ToolFragmentBmiCalculatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ToolFragmentBmiCalculatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the fragment view is added to root at once; otherwise root only
    // supplies layout params.
    return ViewDataBinding.<ToolFragmentBmiCalculatorBinding>inflateInternal(inflater, R.layout.tool_fragment_bmi_calculator, root, attachToRoot, component);
  }

  @NonNull
  public static ToolFragmentBmiCalculatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ToolFragmentBmiCalculatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated with no parent and not attached; the caller places the returned root.
    return ViewDataBinding.<ToolFragmentBmiCalculatorBinding>inflateInternal(inflater, R.layout.tool_fragment_bmi_calculator, null, false, component);
  }

  public static ToolFragmentBmiCalculatorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ToolFragmentBmiCalculatorBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the view coming from tool_fragment_bmi_calculator.
    return (ToolFragmentBmiCalculatorBinding)bind(component, view, R.layout.tool_fragment_bmi_calculator);
  }
}
