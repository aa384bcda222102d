/*
 * Gives typed access to the countdown timer layout: its views are final fields, and two bindable
 * variables, a view model and a fragment, feed the concrete subclass, which turns the view model's
 * started state into visibility changes and sends start, pause and stop clicks to the fragment.
 * Every static inflate or bind overload ends in the data binding library's inflateInternal or bind
 * with R.layout.fragment_tool_downtime, so the object returned is the one the library maps to that
 * layout. Both variables start null; a null view model shows the picking views and a null fragment
 * makes clicks do nothing.
 */
package com.bramelix.xsjb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hjq.shape.view.ShapeTextView;
import com.bramelix.xsjb.R;
import com.bramelix.xsjb.tool.ui.fragment.ToolDownTimeFragment;
import com.bramelix.xsjb.tool.viewmodel.ToolDownTimeViewModel;
import com.bramelix.xsjb.tool.widget.CountDownProgressView;

import me.simple.picker.widget.TextPickerView;

public abstract class FragmentToolDowntimeBinding extends ViewDataBinding {
  /**
   * Written through setViewModel, which also marks it dirty and requests a rebind; assigning the
   * field directly would skip both, so the views would not follow the new model.
   */
  @Bindable
  protected ToolDownTimeViewModel mViewModel;

  /**
   * Read at click time rather than captured by the listeners, so a new fragment takes effect on
   * the next click without re-attaching anything.
   */
  @Bindable
  protected ToolDownTimeFragment mFragment;

  @NonNull
  public final AppCompatTextView tvRemainingTime;

  @NonNull
  public final TextPickerView pickerHour;

  @NonNull
  public final CountDownProgressView countDownProgress;

  @NonNull
  public final TextPickerView pickerMinute;

  @NonNull
  public final TextPickerView pickerSecond;

  @NonNull
  public final ShapeTextView stvStart;

  @NonNull
  public final AppCompatTextView tvDowntimeTip;

  @NonNull
  public final TextView tvHour;

  @NonNull
  public final TextView tvMinute;

  @NonNull
  public final TextView tvSecond;

  @NonNull
  public final ShapeTextView stvPause;

  @NonNull
  public final ShapeTextView stvStop;

  /**
   * The guideline argument arrives in its place in the fixed order but no field keeps it;
   * _localFieldCount tells the base class how many observable values it may watch.
   */
  protected FragmentToolDowntimeBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                        AppCompatTextView tvRemainingTime, Guideline guideline7, TextPickerView pickerHour,
                                        CountDownProgressView countDownProgress, TextPickerView pickerMinute, TextPickerView pickerSecond,
                                        ShapeTextView stvStart, AppCompatTextView tvDowntimeTip, TextView tvHour, TextView tvMinute,
                                        TextView tvSecond, ShapeTextView stvPause, ShapeTextView stvStop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvRemainingTime = tvRemainingTime;
    this.pickerHour = pickerHour;
    this.countDownProgress = countDownProgress;
    this.pickerMinute = pickerMinute;
    this.pickerSecond = pickerSecond;
    this.stvStart = stvStart;
    this.tvDowntimeTip = tvDowntimeTip;
    this.tvHour = tvHour;
    this.tvMinute = tvMinute;
    this.tvSecond = tvSecond;
    this.stvPause = stvPause;
    this.stvStop = stvStop;
  }

  public abstract void setViewModel(@Nullable ToolDownTimeViewModel viewModel);

  public abstract void setFragment(@Nullable ToolDownTimeFragment fragment);

  @NonNull
  public static FragmentToolDowntimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default component; with attachToRoot false the parent only supplies
    // layout parameters and the view is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentToolDowntimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentToolDowntimeBinding>inflateInternal(inflater, R.layout.fragment_tool_downtime, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentToolDowntimeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, so the caller must add the root view to a
    // hierarchy itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentToolDowntimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentToolDowntimeBinding>inflateInternal(inflater, R.layout.fragment_tool_downtime, null, false, component);
  }

  public static FragmentToolDowntimeBinding bind(@NonNull View view) {
    // Expects a view already inflated from R.layout.fragment_tool_downtime; the library returns
    // the binding tied to that root.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentToolDowntimeBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentToolDowntimeBinding)bind(component, view, R.layout.fragment_tool_downtime);
  }
}
