/*
 * Declares a second typed view holder, for the tool_fragment_main_step_test layout, with one
 * bindable ToolMainStepViewModel field, mViewModel. Its constructor receives sixteen views from
 * that layout but keeps only two. The inflate and bind overloads work the same way as in the main
 * step binding, but all resolve to this test layout id.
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
import com.bramelix.xsjb.tool.viewmodel.ToolMainStepViewModel;

public abstract class ToolFragmentMainStepTestBinding extends ViewDataBinding {
  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  @Bindable
  protected ToolMainStepViewModel mViewModel;

  /**
   * textView2 is filled from the taskCheckTv argument, not from the parameter named textView2, so
   * a subclass must pass the intended view in the taskCheckTv position.
   */
  protected ToolFragmentMainStepTestBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView biaopanBg, View line1, TextView textView1,
      CircularProgressBar progressBar, TextView secondText, FrameLayout flTranslucent,
      RecyclerView recyclerView, TextView taskCheckTv, View lineView, View line2, View line3,
      TextView testTask01, TextView textView2, TextView testTextView02, ImageView titleTv,
      ImageView topBgIv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textView1 = textView1;
    this.textView2 = taskCheckTv;
  }

  @NonNull
  public static ToolFragmentMainStepTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Delegates to the four-argument overload with the default binding component.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ToolFragmentMainStepTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return (ToolFragmentMainStepTestBinding)ViewDataBinding.inflateInternal(inflater, R.layout.tool_fragment_main_step_test, parent, attachToParent, component);
  }

  @NonNull
  public static ToolFragmentMainStepTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ToolFragmentMainStepTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached with no parent; the caller adds the root view where needed.
    return (ToolFragmentMainStepTestBinding)ViewDataBinding.inflateInternal(inflater, R.layout.tool_fragment_main_step_test, null, false, component);
  }

  public static ToolFragmentMainStepTestBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ToolFragmentMainStepTestBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from the test layout rather than inflating a new one.
    return (ToolFragmentMainStepTestBinding)ViewDataBinding.bind(component, view, R.layout.tool_fragment_main_step_test);
  }
}
