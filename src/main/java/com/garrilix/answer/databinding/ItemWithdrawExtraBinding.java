/*
 * Base of the item_withdraw_extra binding. It exposes a text view and a status image for code to
 * fill in, and declares no variables. The factory overloads without a component pass the library's
 * default component to the deprecated overloads, which inflate or bind item_withdraw_extra through
 * the library.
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
 * Binding for the item_withdraw_extra layout.
 */
public abstract class ItemWithdrawExtraBinding extends ViewDataBinding {
  /**
   * Nothing in this binding sets tvText or ivStatus, so callers write their text and image
   * directly through these fields.
   */
  @NonNull
  public final android.widget.TextView tvText;

  @NonNull
  public final android.widget.ImageView ivStatus;

  /**
   * Stores the two views that the concrete binding mapped from the inflated tree.
   */
  protected ItemWithdrawExtraBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView tvText, android.widget.ImageView ivStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvText = tvText;
    this.ivStatus = ivStatus;
  }

  /**
   * attachToRoot true adds the row to root. With false, root only supplies layout params.
   */
  @NonNull
  public static ItemWithdrawExtraBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemWithdrawExtraBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemWithdrawExtraBinding>inflateInternal(inflater, R.layout.item_withdraw_extra, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the layout_ attributes on the row's root are not applied.
   */
  @NonNull
  public static ItemWithdrawExtraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemWithdrawExtraBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemWithdrawExtraBinding>inflateInternal(inflater, R.layout.item_withdraw_extra, null, false, component);
  }

  /**
   * The view must be the root of an inflated item_withdraw_extra.
   */
  public static ItemWithdrawExtraBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemWithdrawExtraBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemWithdrawExtraBinding)bind(component, view, R.layout.item_withdraw_extra);
  }
}
