/*
 * Holds typed references to every view of the evaluation intro layout, plus the click proxy and
 * view model variables, and offers static inflate and bind entry points. Each inflate overload
 * ends in inflateInternal with R.layout.tool_fragment_evaluate_why, and supplies the default
 * binding component when the caller gives none. bind does the same for a view that already exists.
 * ToolFragmentEvaluateWhyBindingImpl maps the inflated views into numbered slots and passes them
 * to the constructor here. It also implements the two abstract setters, which mark state dirty and
 * schedule a rebind.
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
import com.bramelix.xsjb.tool.ui.fragment.ToolEvaluateWhyFragment;
import com.bramelix.xsjb.tool.viewmodel.ToolEvaluateWhyViewModel;
import com.bramelix.xsjb.tool.widget.flowlayout.FlowTagLayout;
import com.hjq.bar.TitleBar;

/**
 * Binding for tool_fragment_evaluate_why: the intro page of an evaluation, its header, the
 * why / result / gain / basis texts, the recommended tags and the start button.
 */
public abstract class ToolFragmentEvaluateWhyBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvStart;

  @NonNull
  public final FrameLayout flTranslucent;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final View viewHeaderBg;

  @NonNull
  public final ImageView ivHeader;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTestInfo;

  @NonNull
  public final TextView tvQuestionCount;

  @NonNull
  public final TextView tvTestTime;

  @NonNull
  public final TextView tvWhyTitle;

  @NonNull
  public final TextView tvWhyContent;

  @NonNull
  public final TextView tvWhyResult;

  @NonNull
  public final TextView tvGetContent;

  @NonNull
  public final TextView tvBasicContent;

  @NonNull
  public final View viewRecommendLine;

  @NonNull
  public final TextView tvRecommendTitle;

  @NonNull
  public final FlowTagLayout flowRecommend;

  @NonNull
  public final androidx.core.widget.NestedScrollView scrollView;

  /**
   * Read when the start button is tapped, not during binding, so a new proxy takes effect on the
   * next tap; a null proxy makes the tap do nothing.
   */
  @Bindable
  protected ToolEvaluateWhyFragment.WhyClickProxy mClick;

  /**
   * Set through setVm and returned by getVm; the start button's click path does not read it.
   */
  @Bindable
  protected ToolEvaluateWhyViewModel mVm;

  /**
   * Parameters come in alphabetical order, while the assignments follow field order. The subclass
   * casts each argument from its slot in the mapped bindings array, so adding a view means
   * matching both its slot and its position here. _localFieldCount is the number of observable
   * fields the subclass watches.
   */
  protected ToolFragmentEvaluateWhyBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout flTranslucent, FlowTagLayout flowRecommend, ImageView ivHeader, androidx.core.widget.NestedScrollView scrollView, TitleBar titleBar, TextView tvBasicContent, TextView tvGetContent, TextView tvQuestionCount, TextView tvRecommendTitle, TextView tvStart, TextView tvTestInfo, TextView tvTestTime, TextView tvTitle, TextView tvWhyContent, TextView tvWhyResult, TextView tvWhyTitle, View viewHeaderBg, View viewRecommendLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvStart = tvStart;
    this.flTranslucent = flTranslucent;
    this.titleBar = titleBar;
    this.viewHeaderBg = viewHeaderBg;
    this.ivHeader = ivHeader;
    this.tvTitle = tvTitle;
    this.tvTestInfo = tvTestInfo;
    this.tvQuestionCount = tvQuestionCount;
    this.tvTestTime = tvTestTime;
    this.tvWhyTitle = tvWhyTitle;
    this.tvWhyContent = tvWhyContent;
    this.tvWhyResult = tvWhyResult;
    this.tvGetContent = tvGetContent;
    this.tvBasicContent = tvBasicContent;
    this.viewRecommendLine = viewRecommendLine;
    this.tvRecommendTitle = tvRecommendTitle;
    this.flowRecommend = flowRecommend;
    this.scrollView = scrollView;
  }

  @Nullable
  public ToolEvaluateWhyFragment.WhyClickProxy getClick() {
    return mClick;
  }

  /**
   * The implementation stores the proxy, sets its dirty bit, notifies BR.clickProxy observers and
   * requests a rebind.
   */
  public abstract void setClick(@Nullable ToolEvaluateWhyFragment.WhyClickProxy click);

  @Nullable
  public ToolEvaluateWhyViewModel getVm() {
    return mVm;
  }

  public abstract void setVm(@Nullable ToolEvaluateWhyViewModel vm);

  /**
   * Inflates with no parent, using the default binding component.
   */
  @NonNull
  public static ToolFragmentEvaluateWhyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * root supplies layout parameters; with attachToRoot true the inflated tree is also added to it.
   */
  @NonNull
  public static ToolFragmentEvaluateWhyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ToolFragmentEvaluateWhyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ToolFragmentEvaluateWhyBinding>inflateInternal(inflater, R.layout.tool_fragment_evaluate_why, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ToolFragmentEvaluateWhyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ToolFragmentEvaluateWhyBinding>inflateInternal(inflater, R.layout.tool_fragment_evaluate_why, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout; the cast in the overload below relies on the
   * view coming from tool_fragment_evaluate_why.
   */
  public static ToolFragmentEvaluateWhyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ToolFragmentEvaluateWhyBinding bind(@NonNull View view, @Nullable Object component) {
    return (ToolFragmentEvaluateWhyBinding)bind(component, view, R.layout.tool_fragment_evaluate_why);
  }
}
