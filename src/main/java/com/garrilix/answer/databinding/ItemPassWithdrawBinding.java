/*
 * Base of the item_pass_withdraw binding. It has no view fields and no variables, so it carries
 * only the factory methods. Each overload without a component passes the library's default
 * component to the deprecated overload that takes one. All paths end in inflateInternal or bind
 * with the item_pass_withdraw layout id.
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
 * Binding for the item_pass_withdraw layout. Its screens look its views up by id.
 */
public abstract class ItemPassWithdrawBinding extends ViewDataBinding {
  protected ItemPassWithdrawBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * attachToRoot true adds the row to root. With false, root only supplies layout params.
   */
  @NonNull
  public static ItemPassWithdrawBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Kept for callers that supply their own binding component.
   */
  @Deprecated
  @NonNull
  public static ItemPassWithdrawBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemPassWithdrawBinding>inflateInternal(inflater, R.layout.item_pass_withdraw, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the layout_ attributes on the layout's root are not applied.
   */
  @NonNull
  public static ItemPassWithdrawBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemPassWithdrawBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemPassWithdrawBinding>inflateInternal(inflater, R.layout.item_pass_withdraw, null, false, component);
  }

  /**
   * The view must be the root of an inflated item_pass_withdraw; the result is cast to this type.
   */
  public static ItemPassWithdrawBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPassWithdrawBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemPassWithdrawBinding)bind(component, view, R.layout.item_pass_withdraw);
  }
}
