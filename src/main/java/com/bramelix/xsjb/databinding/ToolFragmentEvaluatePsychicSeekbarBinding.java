/*
 * Declares the binding for a single seekbar question page. It exposes the question text, the
 * percent status text and the SeekBar. The static `inflate` and `bind` overloads all resolve
 * against the `tool_fragment_evaluate_psychic_seekbar` layout, and the short forms fill in the
 * default component. The concrete subclass maps the views and passes them to the constructor.
 */
package com.bramelix.xsjb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bramelix.xsjb.R;

/**
 * Declares no handler setter. The only variable the concrete class accepts is its view model.
 */
public abstract class ToolFragmentEvaluatePsychicSeekbarBinding extends ViewDataBinding {
  @NonNull
  public final TextView percentStatusText;

  @NonNull
  public final TextView questionText;

  @NonNull
  public final SeekBar seekBar;

  /**
   * Keeps three of the five views. The `percentStatusTv` and `questionTv` parameters become
   * `percentStatusText` and `questionText`. The start and end progress labels are not kept.
   */
  protected ToolFragmentEvaluatePsychicSeekbarBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView endProgressText, TextView percentStatusTv,
      TextView questionTv, SeekBar seekBar, TextView startProgressText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.percentStatusText = percentStatusTv;
    this.questionText = questionTv;
    this.seekBar = seekBar;
  }

  @NonNull
  public static ToolFragmentEvaluatePsychicSeekbarBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the component overload, which inflates with no parent and does not attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ToolFragmentEvaluatePsychicSeekbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ToolFragmentEvaluatePsychicSeekbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The `root`/`attachToRoot` pair behaves as in `LayoutInflater.inflate`, and the result is
    // cast to this binding type.
    return ViewDataBinding.<ToolFragmentEvaluatePsychicSeekbarBinding>inflateInternal(inflater, R.layout.tool_fragment_evaluate_psychic_seekbar, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ToolFragmentEvaluatePsychicSeekbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, layout params on the root are not resolved, so the caller supplies them
    // when adding the view.
    return ViewDataBinding.<ToolFragmentEvaluatePsychicSeekbarBinding>inflateInternal(inflater, R.layout.tool_fragment_evaluate_psychic_seekbar, null, false, component);
  }

  public static ToolFragmentEvaluatePsychicSeekbarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ToolFragmentEvaluatePsychicSeekbarBinding bind(@NonNull View view,
      @Nullable Object component) {
    // `view` must be the root of the seekbar layout for the cast to hold.
    return (ToolFragmentEvaluatePsychicSeekbarBinding)bind(component, view, R.layout.tool_fragment_evaluate_psychic_seekbar);
  }
}
