/*
 * Gives typed access to the single RecyclerView of the medal detail list layout and static ways to
 * create the binding. The inflate overloads all reach inflateInternal with
 * R.layout.tool_fragment_medal_detail_list, and add the default binding component when none is
 * passed. bind attaches to an existing view of that layout. The layout has no variables, so there
 * are no setters. ToolFragmentMedalDetailListBindingImpl supplies the grid from slot 1.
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

/**
 * Binding for tool_fragment_medal_detail_list: the grid of one medal tab.
 */
public abstract class ToolFragmentMedalDetailListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvMedalDetail;

  /**
   * _localFieldCount is the number of observed fields; the subclass passes 0.
   */
  protected ToolFragmentMedalDetailListBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView rvMedalDetail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvMedalDetail = rvMedalDetail;
  }

  /**
   * Inflates with no parent view.
   */
  @NonNull
  public static ToolFragmentMedalDetailListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * root gives layout parameters; with attachToRoot true the tree is also added to it.
   */
  @NonNull
  public static ToolFragmentMedalDetailListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ToolFragmentMedalDetailListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding created for it.
    return ViewDataBinding.<ToolFragmentMedalDetailListBinding>inflateInternal(inflater, R.layout.tool_fragment_medal_detail_list, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ToolFragmentMedalDetailListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ToolFragmentMedalDetailListBinding>inflateInternal(inflater, R.layout.tool_fragment_medal_detail_list, null, false, component);
  }

  /**
   * Uses the default binding component.
   */
  public static ToolFragmentMedalDetailListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ToolFragmentMedalDetailListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from tool_fragment_medal_detail_list.
    return (ToolFragmentMedalDetailListBinding)bind(component, view, R.layout.tool_fragment_medal_detail_list);
  }
}
