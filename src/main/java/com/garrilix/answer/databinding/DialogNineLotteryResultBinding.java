/*
 * Exposes the primary and skip text buttons and the ad frame of dialog_nine_lottery_result as
 * final fields. There are no layout variables, so callers attach their own listeners and content
 * to these views. The static factories either inflate the layout or wrap an existing view, and
 * each ends in a library call keyed by the layout id. The overloads without a component pass the
 * default binding component.
 */
package com.garrilix.answer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrilix.answer.R;


/**
 * Binding for the dialog_nine_lottery_result layout.
 */
public abstract class DialogNineLotteryResultBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView btnPrimary;

  @NonNull
  public final android.widget.TextView btnSkip;

  @NonNull
  public final android.widget.FrameLayout adContainer;

  /**
   * Fields are set once from the views the concrete binding found by id and cast.
   */
  protected DialogNineLotteryResultBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView btnPrimary, android.widget.TextView btnSkip, android.widget.FrameLayout adContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnPrimary = btnPrimary;
    this.btnSkip = btnSkip;
    this.adContainer = adContainer;
  }

  @NonNull
  public static DialogNineLotteryResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogNineLotteryResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogNineLotteryResultBinding>inflateInternal(inflater, R.layout.dialog_nine_lottery_result, root, attachToRoot, component);
  }

  @NonNull
  public static DialogNineLotteryResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogNineLotteryResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Returns the root unattached, so the caller must add it.
    return ViewDataBinding.<DialogNineLotteryResultBinding>inflateInternal(inflater, R.layout.dialog_nine_lottery_result, null, false, component);
  }

  public static DialogNineLotteryResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogNineLotteryResultBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from this layout for the library to produce this binding type.
    return (DialogNineLotteryResultBinding)bind(component, view, R.layout.dialog_nine_lottery_result);
  }
}
