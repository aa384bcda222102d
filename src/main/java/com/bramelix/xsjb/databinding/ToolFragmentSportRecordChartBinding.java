/*
 * Holds typed references to the views of the tool_fragment_sport_record_chart layout and gives
 * static ways to get one, either from a view that already holds that layout or by inflating it.
 * Each bind and inflate overload without a component argument fills in DataBindingUtil's default
 * component. It then forwards to the overload that takes one, which hands the layout id to
 * ViewDataBinding and casts the result. A concrete subclass supplies the views through the
 * constructor and implements setViewModel.
 */
package com.bramelix.xsjb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bramelix.xsjb.R;
import com.bramelix.xsjb.tool.viewmodel.ToolSportRecordChartViewModel;
import com.bramelix.xsjb.tool.widget.DoubleLineChatView;
import com.bramelix.xsjb.tool.widget.DoubleLineChatfloatView;

public abstract class ToolFragmentSportRecordChartBinding extends ViewDataBinding {
  @NonNull
  public final DoubleLineChatView chartView;

  @NonNull
  public final DoubleLineChatfloatView floatChartView;

  @NonNull
  public final TextView recordTypeText;

  @NonNull
  public final TextView recordUnitText;

  /**
   * _localFieldCount goes straight to ViewDataBinding; the view arguments arrive in the order the
   * concrete subclass resolves them from its slots.
   */
  protected ToolFragmentSportRecordChartBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Barrier chartBarrier, DoubleLineChatView chartView,
      DoubleLineChatfloatView floatChartView, TextView recordTypeText, TextView recordUnitText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chartView = chartView;
    this.floatChartView = floatChartView;
    this.recordTypeText = recordTypeText;
    this.recordUnitText = recordUnitText;
  }

  public static ToolFragmentSportRecordChartBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ToolFragmentSportRecordChartBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds to a view that already holds this layout; nothing is inflated.
    return (ToolFragmentSportRecordChartBinding)bind(component, view, R.layout.tool_fragment_sport_record_chart);
  }

  @NonNull
  public static ToolFragmentSportRecordChartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ToolFragmentSportRecordChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ToolFragmentSportRecordChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // R.layout.tool_fragment_sport_record_chart tells ViewDataBinding which layout to inflate and
    // which binding class to build for it.
    return (ToolFragmentSportRecordChartBinding)inflateInternal(inflater, R.layout.tool_fragment_sport_record_chart, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ToolFragmentSportRecordChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the three-argument inflate with no parent and attachToRoot false, so the returned
    // root is not added to any ViewGroup.
    return (ToolFragmentSportRecordChartBinding)inflateInternal(inflater, R.layout.tool_fragment_sport_record_chart, null, false, component);
  }

  /**
   * Implemented by the concrete subclass; the annotation allows a null model.
   */
  public abstract void setViewModel(@Nullable ToolSportRecordChartViewModel viewModel);
}
