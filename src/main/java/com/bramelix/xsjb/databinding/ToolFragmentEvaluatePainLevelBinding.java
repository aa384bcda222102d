/*
 * Declares the abstract binding for the pain-level page. It holds final references to the title
 * bar, question, slider, score label, translucent frame, background view and submit button. It
 * also holds two bindable variables, a submit handler and a view model, which only the abstract
 * setters assign. Every static inflate and bind helper resolves to
 * tool_fragment_evaluate_pain_level, using the default DataBindingComponent unless one is passed.
 */
package com.bramelix.xsjb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.bramelix.xsjb.R;
import com.bramelix.xsjb.tool.ui.fragment.ToolEvaluatePainLevelFragment;
import com.bramelix.xsjb.tool.viewmodel.ToolEvaluatePainLevelViewModel;
import com.hjq.bar.TitleBar;

/**
 * Binding for tool_fragment_evaluate_pain_level: the question, the 0–100 slider with its moving
 * score label and the submit button.
 */
public abstract class ToolFragmentEvaluatePainLevelBinding extends ViewDataBinding {
  @NonNull
  public final TextView submitButton;

  @NonNull
  public final FrameLayout flTranslucent;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView questionText;

  @NonNull
  public final TextView scoreLabel;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final View viewPainBg;

  /**
   * The concrete binding reads this at click time, so a null handler makes the submit click do
   * nothing.
   */
  @Bindable
  protected ToolEvaluatePainLevelFragment.SubmitHandler mSubmitHandler;

  /**
   * Stays null until setViewModel runs. The concrete binding stores it and marks a dirty bit.
   */
  @Bindable
  protected ToolEvaluatePainLevelViewModel mViewModel;

  /**
   * Views arrive in alphabetical parameter order, flTranslucent first and viewPainBg last, and are
   * fixed for the binding's life.
   */
  protected ToolFragmentEvaluatePainLevelBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout flTranslucent, TextView questionText, TextView scoreLabel, SeekBar seekBar, TextView submitButton, TitleBar titleBar, View viewPainBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.submitButton = submitButton;
    this.flTranslucent = flTranslucent;
    this.titleBar = titleBar;
    this.questionText = questionText;
    this.scoreLabel = scoreLabel;
    this.seekBar = seekBar;
    this.viewPainBg = viewPainBg;
  }

  @Nullable
  public ToolEvaluatePainLevelFragment.SubmitHandler getSubmitHandler() {
    return mSubmitHandler;
  }

  /**
   * Abstract so the concrete binding can mark its own dirty bit and request a rebind.
   */
  public abstract void setSubmitHandler(@Nullable ToolEvaluatePainLevelFragment.SubmitHandler submitHandler);

  @Nullable
  public ToolEvaluatePainLevelViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setViewModel(@Nullable ToolEvaluatePainLevelViewModel viewModel);

  @NonNull
  public static ToolFragmentEvaluatePainLevelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ToolFragmentEvaluatePainLevelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // A null root inflates without a parent, so the root gets no layout params from a container.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ToolFragmentEvaluatePainLevelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the view is added to root. With false, root only supplies layout
    // params.
    return ViewDataBinding.<ToolFragmentEvaluatePainLevelBinding>inflateInternal(inflater, R.layout.tool_fragment_evaluate_pain_level, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ToolFragmentEvaluatePainLevelBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ToolFragmentEvaluatePainLevelBinding>inflateInternal(inflater, R.layout.tool_fragment_evaluate_pain_level, null, false, component);
  }

  public static ToolFragmentEvaluatePainLevelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ToolFragmentEvaluatePainLevelBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view inflated from this layout and casts the binding that bind returns to this
    // type.
    return (ToolFragmentEvaluatePainLevelBinding)bind(component, view, R.layout.tool_fragment_evaluate_pain_level);
  }
}
