/*
 * Holds typed references to the eight views of the standard-weight calculator layout, plus the
 * static factories that create one. The inflate and bind overloads without a component forward to
 * the deprecated ones, passing DataBindingUtil's default component. Those pass the layout id to
 * inflateInternal or bind, and the concrete subclass supplies the views through the protected
 * constructor. The layout has no variables, so callers only read the view fields.
 */
package com.bramelix.xsjb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hjq.bar.TitleBar;
import com.hjq.shape.view.ShapeEditText;
import com.hjq.shape.view.ShapeTextView;
import com.bramelix.xsjb.R;

/**
 * Binding for R.layout.fragment_tool_standard_weigh_calculator: the gender choice, the height
 * field, the calculate button and the explanation text. The layout has no variables.
 */
public abstract class FragmentToolStandardWeighCalculatorBinding extends ViewDataBinding {
  /**
   * Each view field is final: set once in the constructor and never reassigned.
   */
  @NonNull
  public final ShapeEditText etHeight;

  @NonNull
  public final FrameLayout flStatusBar;

  @NonNull
  public final RadioGroup genderGroup;

  @NonNull
  public final ShapeTextView stvCalculate;

  @NonNull
  public final RadioButton stvFemale;

  @NonNull
  public final RadioButton stvMale;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final ShapeTextView tvContent;

  /**
   * Views are passed positionally, so this order must match the cast order in the implementation.
   */
  protected FragmentToolStandardWeighCalculatorBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ShapeEditText etHeight, FrameLayout flStatusBar, RadioGroup genderGroup,
      ShapeTextView stvCalculate, RadioButton stvFemale, RadioButton stvMale, TitleBar titleBar,
      ShapeTextView tvContent) {
    // The subclass passes 0 for _localFieldCount, since no observable fields are watched.
    super(_bindingComponent, _root, _localFieldCount);
    this.etHeight = etHeight;
    this.flStatusBar = flStatusBar;
    this.genderGroup = genderGroup;
    this.stvCalculate = stvCalculate;
    this.stvFemale = stvFemale;
    this.stvMale = stvMale;
    this.titleBar = titleBar;
    this.tvContent = tvContent;
  }

  @NonNull
  public static FragmentToolStandardWeighCalculatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated root is added to root; with false it only borrows root's
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentToolStandardWeighCalculatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends here or in the detached overload below. Each passes
    // R.layout.fragment_tool_standard_weigh_calculator so the mapper can pick the matching
    // implementation class.
    return ViewDataBinding.<FragmentToolStandardWeighCalculatorBinding>inflateInternal(inflater, R.layout.fragment_tool_standard_weigh_calculator, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentToolStandardWeighCalculatorBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentToolStandardWeighCalculatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the returned root is detached.
    return ViewDataBinding.<FragmentToolStandardWeighCalculatorBinding>inflateInternal(inflater, R.layout.fragment_tool_standard_weigh_calculator, null, false, component);
  }

  /**
   * Wraps an existing view instead of inflating a new one. If a binding is already recorded on
   * that view, the library returns it.
   */
  public static FragmentToolStandardWeighCalculatorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentToolStandardWeighCalculatorBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of this layout for the cast to hold.
    return (FragmentToolStandardWeighCalculatorBinding)bind(component, view, R.layout.fragment_tool_standard_weigh_calculator);
  }
}
