/*
 * Holds typed references to the views of the tool_fragment_step_trend layout: a line chart, the
 * included title bar binding, a list and three text views, plus a bindable view model field. The
 * constructor receives fourteen view and binding arguments along with the component, and keeps six
 * of them as public fields. The bind and inflate overloads follow the same pattern as the other
 * bindings in this package. Those without a component use DataBindingUtil's default and forward to
 * the ones that call ViewDataBinding with this layout's id.
 */
package com.bramelix.xsjb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.example.library_mvvm.databinding.TitleBarWhiteBinding;
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.bramelix.xsjb.R;
import com.bramelix.xsjb.tool.viewmodel.ToolStepTrendViewModel;
import com.bramelix.xsjb.tool.widget.DoubleLineChatView;

public abstract class ToolFragmentStepTrendBinding extends ViewDataBinding {
  @NonNull
  public final DoubleLineChatView chartView;

  /**
   * This is the binding of the included title bar, so its views are reached through it rather than
   * as a View.
   */
  @NonNull
  public final TitleBarWhiteBinding titleBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView stepCountText;

  @NonNull
  public final TextView stepUnitText;

  @NonNull
  public final TextView stepTrendText;

  @Bindable
  protected ToolStepTrendViewModel mViewModel;

  /**
   * _localFieldCount is handed to ViewDataBinding; the remaining arguments arrive in the order the
   * subclass resolves them from its slots.
   */
  protected ToolFragmentStepTrendBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DoubleLineChatView chartView, HorizontalScrollView horizontalScrollView,
      TitleBarWhiteBinding titleBar, LinearLayout llBottomRemark,
      RecyclerView recList, ShapeConstraintLayout shapeConstraintLayout2,
      TextView stepCountText, TextView stepUnitText, TextView textView11, TextView textView12,
      TextView stepTrendText, TextView stepTrendText2, View view2, View view3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chartView = chartView;
    this.titleBar = titleBar;
    // The recyclerView field is filled from the recList argument.
    this.recyclerView = recList;
    this.stepCountText = stepCountText;
    this.stepUnitText = stepUnitText;
    this.stepTrendText = stepTrendText;
  }

  public static ToolFragmentStepTrendBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ToolFragmentStepTrendBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds to a view that already holds this layout, casting the result of ViewDataBinding's
    // lookup.
    return (ToolFragmentStepTrendBinding)bind(component, view, R.layout.tool_fragment_step_trend);
  }

  @NonNull
  public static ToolFragmentStepTrendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ToolFragmentStepTrendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ToolFragmentStepTrendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ToolFragmentStepTrendBinding)inflateInternal(inflater, R.layout.tool_fragment_step_trend, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ToolFragmentStepTrendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must attach the returned root
    // itself.
    return (ToolFragmentStepTrendBinding)inflateInternal(inflater, R.layout.tool_fragment_step_trend, null, false, component);
  }

  /**
   * Implemented by the subclass; the annotation allows a null model.
   */
  public abstract void setViewModel(@Nullable ToolStepTrendViewModel viewModel);
}
