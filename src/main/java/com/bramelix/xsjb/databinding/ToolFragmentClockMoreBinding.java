/*
 * Abstract base of the clock "more" screen binding: it holds the translucent FrameLayout and the
 * TitleBar passed in by the subclass, plus the view model variable and its getter. Every inflate
 * and bind overload ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.tool_fragment_clock_more. When none is given, the default binding component is used.
 */
package com.bramelix.xsjb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hjq.bar.TitleBar;
import com.bramelix.xsjb.R;
import com.bramelix.xsjb.tool.viewmodel.ToolClockViewModel;

/**
 * Binding for tool_fragment_clock_more: the status bar spacer, the title bar with the "+" button
 * and the embedded habit list fragment.
 */
public abstract class ToolFragmentClockMoreBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flTranslucent;

  @NonNull
  public final TitleBar titleBar;

  /**
   * Written by the subclass's setViewModel.
   */
  @Bindable
  protected ToolClockViewModel mViewModel;

  /**
   * _localFieldCount sizes the base class's table of observed fields; the subclass passes 0.
   */
  protected ToolFragmentClockMoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flTranslucent, TitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flTranslucent = flTranslucent;
    this.titleBar = titleBar;
  }

  public abstract void setViewModel(@Nullable ToolClockViewModel viewModel);

  @Nullable
  public ToolClockViewModel getViewModel() {
    // Returns null until setViewModel has run.
    return mViewModel;
  }

  @NonNull
  public static ToolFragmentClockMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ToolFragmentClockMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated view is added to root.
    return ViewDataBinding.<ToolFragmentClockMoreBinding>inflateInternal(inflater, R.layout.tool_fragment_clock_more, root, attachToRoot, component);
  }

  @NonNull
  public static ToolFragmentClockMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ToolFragmentClockMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the view is inflated without being attached.
    return ViewDataBinding.<ToolFragmentClockMoreBinding>inflateInternal(inflater, R.layout.tool_fragment_clock_more, null, false, component);
  }

  public static ToolFragmentClockMoreBinding bind(@NonNull View view) {
    // Wraps an existing view inflated from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ToolFragmentClockMoreBinding bind(@NonNull View view, @Nullable Object component) {
    return (ToolFragmentClockMoreBinding)bind(component, view, R.layout.tool_fragment_clock_more);
  }
}
