/*
 * Declares the binding for the psychic questionnaire screen. It exposes the title bar, a
 * ViewPager2 of pages, a question counter and the previous and next buttons, and holds the
 * `PageNavigator` that button clicks reach. The static `inflate` and `bind` overloads all resolve
 * against the `tool_fragment_evaluate_psychic` layout, and the short forms fill in the default
 * component. The concrete subclass implements `setPsychicHandler`, which stores the navigator in
 * `mPsychicHandler` and marks it dirty.
 */
package com.bramelix.xsjb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.hjq.bar.TitleBar;
import com.bramelix.xsjb.R;
import com.bramelix.xsjb.tool.ui.fragment.ToolEvaluatePsychicFragment;

public abstract class ToolFragmentEvaluatePsychicBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout translucentLayout;

  @NonNull
  public final TextView nextButton;

  @NonNull
  public final TextView previousButton;

  @NonNull
  public final TextView questionNumberText;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Read at click time by the subclass's callback. While it is null, taps on the previous and next
   * buttons do nothing.
   */
  @Bindable
  protected ToolEvaluatePsychicFragment.PageNavigator mPsychicHandler;

  /**
   * The constructor parameters `nextBtn`, `previousBtn` and `questionNumberTv` are exposed under
   * the longer field names. The barrier and the single-select text view are accepted but not kept
   * as fields.
   */
  protected ToolFragmentEvaluatePsychicBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Barrier barrier, FrameLayout translucentLayout, TextView nextBtn,
      TextView previousBtn, TextView questionNumberTv, TextView singleSelectTextTv,
      TitleBar titleBar, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.translucentLayout = translucentLayout;
    this.nextButton = nextBtn;
    this.previousButton = previousBtn;
    this.questionNumberText = questionNumberTv;
    this.titleBar = titleBar;
    this.viewPager = viewPager;
  }

  /**
   * Also reached from `setVariable` when it is given the `BR.handler` id.
   */
  public abstract void setPsychicHandler(
      @Nullable ToolEvaluatePsychicFragment.PageNavigator psychicHandler);

  @NonNull
  public static ToolFragmentEvaluatePsychicBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the component overload, which inflates with no parent and does not attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ToolFragmentEvaluatePsychicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ToolFragmentEvaluatePsychicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When `attachToRoot` is true and `root` is non-null, the layout is added to `root`. The
    // result is cast to this binding type.
    return ViewDataBinding.<ToolFragmentEvaluatePsychicBinding>inflateInternal(inflater, R.layout.tool_fragment_evaluate_psychic, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ToolFragmentEvaluatePsychicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller must add the returned root view itself.
    return ViewDataBinding.<ToolFragmentEvaluatePsychicBinding>inflateInternal(inflater, R.layout.tool_fragment_evaluate_psychic, null, false, component);
  }

  public static ToolFragmentEvaluatePsychicBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ToolFragmentEvaluatePsychicBinding bind(@NonNull View view,
      @Nullable Object component) {
    // `view` must be the root of this layout, otherwise the lookup keyed on the layout id does not
    // yield this binding type.
    return (ToolFragmentEvaluatePsychicBinding)bind(component, view, R.layout.tool_fragment_evaluate_psychic);
  }
}
