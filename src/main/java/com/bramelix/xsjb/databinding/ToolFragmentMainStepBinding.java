/*
 * Declares the typed view holder for the tool_fragment_main_step layout. Its constructor receives
 * the layout's views and keeps seven of them as public fields. Two bindable variables, a
 * ToolMainStepViewModel and a ToolMainStepFragment, are applied by a subclass through the abstract
 * setters. Every inflate and bind overload ends in a ViewDataBinding call for that one layout id,
 * so the cast of each result relies on that layout producing this binding type.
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
import androidx.recyclerview.widget.RecyclerView;

import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.bramelix.xsjb.R;
import com.bramelix.xsjb.tool.ui.fragment.ToolMainStepFragment;
import com.bramelix.xsjb.tool.viewmodel.ToolMainStepViewModel;

public abstract class ToolFragmentMainStepBinding extends ViewDataBinding {
  @NonNull
  public final TextView firstText;

  @NonNull
  public final CircularProgressBar progressBar;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final RecyclerView funRecycler;

  @NonNull
  public final TextView thirdText;

  @NonNull
  public final RecyclerView taskRecycler;

  /**
   * Read by the subclass on each rebind; it changes only through setViewModel, which also flags
   * the change for the next binding pass.
   */
  @Bindable
  protected ToolMainStepViewModel viewModel;

  @Bindable
  protected ToolMainStepFragment fragment;

  /**
   * Takes sixteen views in a fixed order that the subclass must match argument by argument. Only
   * seven are kept, and the taskRv argument is stored as taskRecycler.
   */
  protected ToolFragmentMainStepBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView biaopanBg, TextView firstText, CircularProgressBar progressBar, TextView secondText,
      FrameLayout flContainer, RecyclerView funRecycler, TextView thirdText, View line1, View line2,
      View lineView1, TextView taskCheckTv, RecyclerView taskRv, TextView text1, TextView text2,
      ImageView titleTv, ImageView topBgIv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstText = firstText;
    this.progressBar = progressBar;
    this.secondText = secondText;
    this.flContainer = flContainer;
    this.funRecycler = funRecycler;
    this.thirdText = thirdText;
    this.taskRecycler = taskRv;
  }

  public abstract void setViewModel(@Nullable ToolMainStepViewModel viewModel);

  public abstract void setFragment(@Nullable ToolMainStepFragment fragment);

  @NonNull
  public static ToolFragmentMainStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Delegates to the four-argument overload with the process-wide default binding component.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ToolFragmentMainStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return (ToolFragmentMainStepBinding)ViewDataBinding.inflateInternal(inflater, R.layout.tool_fragment_main_step, parent, attachToParent, component);
  }

  @NonNull
  public static ToolFragmentMainStepBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to a container itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ToolFragmentMainStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ToolFragmentMainStepBinding)ViewDataBinding.inflateInternal(inflater, R.layout.tool_fragment_main_step, null, false, component);
  }

  /**
   * Wraps a view already inflated from tool_fragment_main_step instead of inflating a new one,
   * again with the default component.
   */
  public static ToolFragmentMainStepBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ToolFragmentMainStepBinding bind(@NonNull View view, @Nullable Object component) {
    return (ToolFragmentMainStepBinding)ViewDataBinding.bind(component, view, R.layout.tool_fragment_main_step);
  }
}
