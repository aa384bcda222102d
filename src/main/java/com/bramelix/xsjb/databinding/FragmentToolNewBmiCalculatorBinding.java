/*
 * Gives typed access to the BMI calculator layout, which has no bindable variables: it exposes the
 * height and weight input fields, the calculate button, the result text, the title bar and a
 * status-bar frame. All static inflate and bind overloads resolve through the data binding library
 * against R.layout.fragment_tool_new_bmi_calculator, and the concrete subclass supplies the
 * located views through the constructor.
 */
package com.bramelix.xsjb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hjq.bar.TitleBar;
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeEditText;
import com.hjq.shape.view.ShapeTextView;
import com.bramelix.xsjb.R;

public abstract class FragmentToolNewBmiCalculatorBinding extends ViewDataBinding {
  @NonNull
  public final ShapeEditText etHeight;

  @NonNull
  public final ShapeEditText etWeigh;

  @NonNull
  public final FrameLayout flStatusBar;

  @NonNull
  public final ShapeTextView stvCalculate;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final ShapeTextView tvBmiContent;

  /**
   * Receives fifteen views in a fixed order and keeps six of them as fields; the containers and
   * static labels are received but not stored.
   */
  protected FragmentToolNewBmiCalculatorBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ShapeConstraintLayout clHeightWeigh, ShapeEditText etHeight,
      ShapeEditText etWeigh, FrameLayout flStatusBar, ShapeConstraintLayout sclBmiResume,
      ShapeTextView stvCalculate, TitleBar titleBar, ShapeTextView tvBmiContent,
      AppCompatTextView tvBmiTip, AppCompatTextView tvHeightTitle, AppCompatTextView tvHeightUnit,
      AppCompatTextView tvResumeTitle, AppCompatTextView tvWeighTitle, AppCompatTextView tvWeighUnit,
      AppCompatTextView tvWhatIsBmiTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etHeight = etHeight;
    this.etWeigh = etWeigh;
    this.flStatusBar = flStatusBar;
    this.stvCalculate = stvCalculate;
    this.titleBar = titleBar;
    this.tvBmiContent = tvBmiContent;
  }

  @NonNull
  public static FragmentToolNewBmiCalculatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default component; with attachToRoot false the parent only supplies
    // layout parameters and the view is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentToolNewBmiCalculatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Variant with an explicit component; the library inflates the layout and builds the binding
    // for it.
    return ViewDataBinding.<FragmentToolNewBmiCalculatorBinding>inflateInternal(inflater, R.layout.fragment_tool_new_bmi_calculator, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentToolNewBmiCalculatorBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, so the caller must add the root view to a
    // hierarchy itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentToolNewBmiCalculatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentToolNewBmiCalculatorBinding>inflateInternal(inflater, R.layout.fragment_tool_new_bmi_calculator, null, false, component);
  }

  public static FragmentToolNewBmiCalculatorBinding bind(@NonNull View view) {
    // Expects a view already inflated from R.layout.fragment_tool_new_bmi_calculator; the library
    // returns the binding tied to that root.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentToolNewBmiCalculatorBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentToolNewBmiCalculatorBinding)bind(component, view, R.layout.fragment_tool_new_bmi_calculator);
  }
}
