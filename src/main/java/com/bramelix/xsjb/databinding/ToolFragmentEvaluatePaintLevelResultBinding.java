/*
 * Declares the binding for the pain-level result screen, exposing seven views from that layout as
 * final fields and declaring the abstract setter for its click handler. Every static `inflate`
 * overload passes the layout resource `tool_fragment_evaluate_paint_level_result` to
 * `ViewDataBinding.inflateInternal`, either directly or through another overload. The `bind`
 * overloads wrap a view tree that has already been inflated. The overloads without a component
 * argument fill in `DataBindingUtil.getDefaultComponent()`. The concrete subclass finds the views
 * and passes them to the constructor.
 */
package com.bramelix.xsjb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hjq.bar.TitleBar;
import com.bramelix.xsjb.R;
import com.bramelix.xsjb.tool.ui.fragment.ToolEvaluatePainLevelResultFragment;

/**
 * Abstract so that the subclass supplies the variable setters and the rebind logic, while callers
 * work only with this type.
 */
public abstract class ToolFragmentEvaluatePaintLevelResultBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout translucentLayout;

  @NonNull
  public final TextView resultFirstContentText;

  @NonNull
  public final TextView resultLevelText;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final ImageView topBackground;

  @NonNull
  public final TextView topTextView;

  /**
   * Takes every view of the layout but keeps only seven as fields. The argument named
   * `resultStatusText` is stored as `resultLevelText`, so code looking for the status TextView
   * must use that field.
   */
  protected ToolFragmentEvaluatePaintLevelResultBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View bottomBg, View contentBottomBg,
      ConstraintLayout contentConstrain, TextView descTv, FrameLayout translucentLayout,
      TextView resultFirstContentText, TextView resultFirstTitleText, TextView resultStatusText,
      ScrollView scrollView, TitleBar titleBar, ImageView topBackground, TextView topTextView,
      View whyBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.translucentLayout = translucentLayout;
    this.resultFirstContentText = resultFirstContentText;
    this.resultLevelText = resultStatusText;
    this.scrollView = scrollView;
    this.titleBar = titleBar;
    this.topBackground = topBackground;
    this.topTextView = topTextView;
  }

  /**
   * Implemented by the subclass, which `setVariable` also reaches when given the `BR.handler` id.
   */
  public abstract void setPainLevelHandler(
      @Nullable ToolEvaluatePainLevelResultFragment.ResultClickHandler painLevelHandler);

  @NonNull
  public static ToolFragmentEvaluatePaintLevelResultBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates to the two-argument overload, which inflates with no parent and does not attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ToolFragmentEvaluatePaintLevelResultBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ToolFragmentEvaluatePaintLevelResultBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // With `attachToRoot` true and a non-null `root`, the inflated layout is added to `root`.
    // Whichever way it is inflated, the result is cast to this binding type.
    return ViewDataBinding.<ToolFragmentEvaluatePaintLevelResultBinding>inflateInternal(inflater, R.layout.tool_fragment_evaluate_paint_level_result, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ToolFragmentEvaluatePaintLevelResultBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passing a null parent and false means the layout params in the layout root are not resolved
    // against any container.
    return ViewDataBinding.<ToolFragmentEvaluatePaintLevelResultBinding>inflateInternal(inflater, R.layout.tool_fragment_evaluate_paint_level_result, null, false, component);
  }

  public static ToolFragmentEvaluatePaintLevelResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ToolFragmentEvaluatePaintLevelResultBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only if `view` is the root of this same layout, because the lookup is keyed
    // on that layout id.
    return (ToolFragmentEvaluatePaintLevelResultBinding)bind(component, view, R.layout.tool_fragment_evaluate_paint_level_result);
  }
}
