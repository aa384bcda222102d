/*
 * Typed handle for dialog_withdraw_close_extra with two final ImageView fields, closeButton and
 * openIv, which the subclass fills through the protected constructor. Every inflate and bind
 * overload funnels into inflateInternal or ViewDataBinding.bind with the layout id. The public
 * overloads without a component use DataBindingUtil.getDefaultComponent(), and the deprecated ones
 * take the component as given.
 */
package com.garrilix.walk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import android.widget.ImageView;
import com.garrilix.walk.R;

/**
 * Typed handle for dialog_withdraw_close_extra; the Impl subclass fills the view fields.
 */
public abstract class DialogWithdrawCloseExtraBinding extends ViewDataBinding {
  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final ImageView openIv;

  protected DialogWithdrawCloseExtraBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView closeButton,
      ImageView openIv) {
    // Only stores the two views. The argument order matches the subclass's slots 1 and 2.
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.openIv = openIv;
  }

  @NonNull
  public static DialogWithdrawCloseExtraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogWithdrawCloseExtraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogWithdrawCloseExtraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Returns the subclass instance, already added to root when attachToRoot is true.
    return ViewDataBinding.<DialogWithdrawCloseExtraBinding>inflateInternal(inflater, R.layout.dialog_withdraw_close_extra, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogWithdrawCloseExtraBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogWithdrawCloseExtraBinding>inflateInternal(inflater, R.layout.dialog_withdraw_close_extra, null, false, component);
  }

  public static DialogWithdrawCloseExtraBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogWithdrawCloseExtraBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the generic binding returned for dialog_withdraw_close_extra to this type.
    return (DialogWithdrawCloseExtraBinding)bind(component, view, R.layout.dialog_withdraw_close_extra);
  }
}
