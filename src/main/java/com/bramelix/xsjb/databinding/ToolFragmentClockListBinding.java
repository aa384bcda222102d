/*
 * Declares the binding for the clock list fragment layout. It exposes the RecyclerView and
 * declares an abstract setter for a ToolClockListViewModel. Its static inflate and bind overloads
 * resolve to ViewDataBinding.inflateInternal or ViewDataBinding.bind using
 * R.layout.tool_fragment_clock_list, and to DataBindingUtil.getDefaultComponent() when no
 * component is given.
 */
package com.bramelix.xsjb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bramelix.xsjb.R;
import com.bramelix.xsjb.tool.viewmodel.ToolClockListViewModel;

public abstract class ToolFragmentClockListBinding extends ViewDataBinding {

  /**
   * Non-null list view handed in by the subclass constructor.
   */
  @NonNull
  public final RecyclerView recyclerView;

  protected ToolFragmentClockListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  /**
   * This class declares no field for the view model, so the implementing class decides where it is
   * stored.
   */
  public abstract void setViewModel(@Nullable ToolClockListViewModel viewModel);

  @NonNull
  public static ToolFragmentClockListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ToolFragmentClockListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the view is added to root immediately; otherwise root only
    // supplies layout params.
    return ViewDataBinding.<ToolFragmentClockListBinding>inflateInternal(inflater, R.layout.tool_fragment_clock_list, root, attachToRoot, component);
  }

  @NonNull
  public static ToolFragmentClockListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ToolFragmentClockListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated with no parent and not attached; the caller adds the root to a container.
    return ViewDataBinding.<ToolFragmentClockListBinding>inflateInternal(inflater, R.layout.tool_fragment_clock_list, null, false, component);
  }

  public static ToolFragmentClockListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ToolFragmentClockListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view coming from tool_fragment_clock_list.
    return (ToolFragmentClockListBinding)bind(component, view, R.layout.tool_fragment_clock_list);
  }
}
