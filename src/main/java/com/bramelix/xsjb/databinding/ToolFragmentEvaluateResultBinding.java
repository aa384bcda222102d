/*
 * Declares the abstract binding for the evaluation result page. It holds final references to the
 * title bar, score texts, level image, colour and background views, and a translucent frame. It
 * also holds a bindable click proxy that only setClick assigns. Every static inflate and bind
 * helper resolves to tool_fragment_evaluate_result, using the default DataBindingComponent unless
 * one is passed.
 */
package com.bramelix.xsjb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.bramelix.xsjb.R;
import com.bramelix.xsjb.tool.ui.fragment.ToolEvaluateResultFragment;
import com.hjq.bar.TitleBar;

/**
 * Binding for tool_fragment_evaluate_result: the score of an evaluation, its band and the advice.
 */
public abstract class ToolFragmentEvaluateResultBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flTranslucent;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final View viewLevelColor;

  @NonNull
  public final ImageView ivLevel;

  @NonNull
  public final TextView tvIndexName;

  @NonNull
  public final TextView tvPercent;

  @NonNull
  public final TextView tvLevel;

  @NonNull
  public final TextView tvResultDesc;

  @NonNull
  public final TextView tvTipsTitle;

  @NonNull
  public final TextView tvTipsContent;

  @NonNull
  public final View viewResultBg;

  /**
   * Stays null until setClick runs. The concrete binding stores it under the variable id
   * BR.clickProxy.
   */
  @Bindable
  protected ToolEvaluateResultFragment.ResultClickProxy mClick;

  /**
   * Parameters come in alphabetical order, flTranslucent through viewResultBg. The body assigns
   * them by name, so its order does not matter.
   */
  protected ToolFragmentEvaluateResultBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout flTranslucent, ImageView ivLevel, TitleBar titleBar, TextView tvIndexName, TextView tvLevel, TextView tvPercent, TextView tvResultDesc, TextView tvTipsContent, TextView tvTipsTitle, View viewLevelColor, View viewResultBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flTranslucent = flTranslucent;
    this.titleBar = titleBar;
    this.viewLevelColor = viewLevelColor;
    this.ivLevel = ivLevel;
    this.tvIndexName = tvIndexName;
    this.tvPercent = tvPercent;
    this.tvLevel = tvLevel;
    this.tvResultDesc = tvResultDesc;
    this.tvTipsTitle = tvTipsTitle;
    this.tvTipsContent = tvTipsContent;
    this.viewResultBg = viewResultBg;
  }

  @Nullable
  public ToolEvaluateResultFragment.ResultClickProxy getClick() {
    return mClick;
  }

  /**
   * Abstract so the concrete binding can also mark its dirty bit and request a rebind.
   */
  public abstract void setClick(@Nullable ToolEvaluateResultFragment.ResultClickProxy click);

  @NonNull
  public static ToolFragmentEvaluateResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ToolFragmentEvaluateResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ToolFragmentEvaluateResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the view is added to root. With false, root only supplies layout
    // params.
    return ViewDataBinding.<ToolFragmentEvaluateResultBinding>inflateInternal(inflater, R.layout.tool_fragment_evaluate_result, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ToolFragmentEvaluateResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ToolFragmentEvaluateResultBinding>inflateInternal(inflater, R.layout.tool_fragment_evaluate_result, null, false, component);
  }

  public static ToolFragmentEvaluateResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ToolFragmentEvaluateResultBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view inflated from this layout and casts the binding that bind returns to this
    // type.
    return (ToolFragmentEvaluateResultBinding)bind(component, view, R.layout.tool_fragment_evaluate_result);
  }
}
