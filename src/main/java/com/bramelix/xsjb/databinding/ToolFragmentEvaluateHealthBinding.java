/*
 * Declares the abstract binding for the evaluation pager screen. It holds the title bar, pager,
 * page indicator and the previous and next text views as final fields. It also holds a bindable
 * navigation handler that only subclasses assign, through setClick. Every static inflate and bind
 * helper ends in inflateInternal or bind with the tool_fragment_evaluate_health layout id. Each
 * uses the default DataBindingComponent unless a component is passed.
 */
package com.bramelix.xsjb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.bramelix.xsjb.R;
import com.bramelix.xsjb.tool.ui.fragment.ToolEvaluateHealthFragment;
import com.hjq.bar.TitleBar;

/**
 * Binding for tool_fragment_evaluate_health: the question pager of the neck-health evaluation,
 * the page indicator and the previous / next (submit) buttons.
 */
public abstract class ToolFragmentEvaluateHealthBinding extends ViewDataBinding {
  @NonNull
  public final TextView prevButton;

  @NonNull
  public final TextView nextButton;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView pageIndicator;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Stays null until setClick runs. The concrete binding reads it at click time, so a null handler
   * makes both buttons do nothing.
   */
  @Bindable
  protected ToolEvaluateHealthFragment.NavigationHandler mClick;

  /**
   * Views arrive in alphabetical parameter order and are fixed for the binding's life.
   * _localFieldCount is the number of observable fields the subclass watches.
   */
  protected ToolFragmentEvaluateHealthBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView nextButton, TextView pageIndicator, TextView prevButton, TitleBar titleBar, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.prevButton = prevButton;
    this.nextButton = nextButton;
    this.titleBar = titleBar;
    this.pageIndicator = pageIndicator;
    this.viewPager = viewPager;
  }

  @Nullable
  public ToolEvaluateHealthFragment.NavigationHandler getClick() {
    return mClick;
  }

  /**
   * Abstract so the concrete binding can also mark its dirty bit and request a rebind when the
   * handler changes.
   */
  public abstract void setClick(@Nullable ToolEvaluateHealthFragment.NavigationHandler click);

  @NonNull
  public static ToolFragmentEvaluateHealthBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root gets no layout params from a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ToolFragmentEvaluateHealthBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ToolFragmentEvaluateHealthBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the view is added to root. With false, root only supplies layout
    // params.
    return ViewDataBinding.<ToolFragmentEvaluateHealthBinding>inflateInternal(inflater, R.layout.tool_fragment_evaluate_health, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ToolFragmentEvaluateHealthBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ToolFragmentEvaluateHealthBinding>inflateInternal(inflater, R.layout.tool_fragment_evaluate_health, null, false, component);
  }

  public static ToolFragmentEvaluateHealthBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ToolFragmentEvaluateHealthBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view inflated from this layout and casts the binding that bind returns to this
    // type.
    return (ToolFragmentEvaluateHealthBinding)bind(component, view, R.layout.tool_fragment_evaluate_health);
  }
}
