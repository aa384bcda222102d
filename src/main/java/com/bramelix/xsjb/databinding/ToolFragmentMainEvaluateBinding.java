/*
 * Holds typed references to the three views of the main evaluation layout and the view model
 * variable, and exposes static inflate and bind methods for it. Every inflate overload ends in
 * inflateInternal with R.layout.tool_fragment_main_evaluate, and supplies DataBindingUtil's
 * default component when the caller gives none. bind wraps a view already built from that layout.
 * ToolFragmentMainEvaluateBindingImpl fills the fields from its mapped slots and implements
 * setViewModel.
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
import androidx.recyclerview.widget.RecyclerView;

import com.hjq.bar.TitleBar;
import com.bramelix.xsjb.R;
import com.bramelix.xsjb.tool.viewmodel.ToolMainEvaluateViewModel;

/**
 * Binding of tool_fragment_main_evaluate: the status-bar spacer, the title bar and the list of
 * evaluations, with the page's view model as its one variable.
 */
public abstract class ToolFragmentMainEvaluateBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flTranslucent;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final RecyclerView recycler;

  /**
   * Stored by the subclass's setViewModel and read back by getViewModel; it stays null until set.
   */
  @Bindable
  protected ToolMainEvaluateViewModel mViewModel;

  /**
   * The argument order matches the subclass's casts of slots 1, 2 and 3.
   */
  protected ToolFragmentMainEvaluateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flTranslucent, TitleBar titleBar, RecyclerView recycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flTranslucent = flTranslucent;
    this.titleBar = titleBar;
    this.recycler = recycler;
  }

  /**
   * The implementation only stores the reference; it sets no dirty bit and requests no rebind.
   */
  public abstract void setViewModel(@Nullable ToolMainEvaluateViewModel viewModel);

  @Nullable
  public ToolMainEvaluateViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * With attachToRoot true the inflated tree is added to root; otherwise root only provides layout
   * parameters.
   */
  @NonNull
  public static ToolFragmentMainEvaluateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ToolFragmentMainEvaluateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ToolFragmentMainEvaluateBinding>inflateInternal(inflater, R.layout.tool_fragment_main_evaluate, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, using the default component.
   */
  @NonNull
  public static ToolFragmentMainEvaluateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ToolFragmentMainEvaluateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ToolFragmentMainEvaluateBinding>inflateInternal(inflater, R.layout.tool_fragment_main_evaluate, null, false, component);
  }

  public static ToolFragmentMainEvaluateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ToolFragmentMainEvaluateBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from tool_fragment_main_evaluate.
    return (ToolFragmentMainEvaluateBinding)bind(component, view, R.layout.tool_fragment_main_evaluate);
  }
}
