/*
 * Declares the abstract binding for one evaluation question page: a question text view and a
 * FlowTagLayout for the options. The constructor sets both once as final fields. Every static
 * inflate and bind helper resolves to the tool_fragment_evaluate_list layout, using the default
 * DataBindingComponent unless one is passed.
 */
package com.bramelix.xsjb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.bramelix.xsjb.R;
import com.bramelix.xsjb.tool.widget.flowlayout.FlowTagLayout;

/**
 * Binding for tool_fragment_evaluate_list: one question and its options.
 */
public abstract class ToolFragmentEvaluateListBinding extends ViewDataBinding {
  @NonNull
  public final TextView questionText;

  @NonNull
  public final FlowTagLayout flowTagLayout;

  /**
   * Parameters come in alphabetical order, layout before text, so callers must pass them in that
   * order.
   */
  protected ToolFragmentEvaluateListBinding(Object _bindingComponent, View _root, int _localFieldCount, FlowTagLayout flowTagLayout, TextView questionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.questionText = questionText;
    this.flowTagLayout = flowTagLayout;
  }

  @NonNull
  public static ToolFragmentEvaluateListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ToolFragmentEvaluateListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ToolFragmentEvaluateListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the view is added to root. With false, root only supplies layout
    // params.
    return ViewDataBinding.<ToolFragmentEvaluateListBinding>inflateInternal(inflater, R.layout.tool_fragment_evaluate_list, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ToolFragmentEvaluateListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ToolFragmentEvaluateListBinding>inflateInternal(inflater, R.layout.tool_fragment_evaluate_list, null, false, component);
  }

  public static ToolFragmentEvaluateListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ToolFragmentEvaluateListBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view inflated from this layout and casts the binding that bind returns to this
    // type.
    return (ToolFragmentEvaluateListBinding)bind(component, view, R.layout.tool_fragment_evaluate_list);
  }
}
