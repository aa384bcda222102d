/*
 * Exposes the two buttons of dialog_withdraw_success as public final TextViews and offers static
 * inflate and bind factories; it declares no bindable variables. The overloads without a component
 * pass DataBindingUtil's default component to the deprecated ones, which inflate or bind
 * dialog_withdraw_success and cast the result to this type.
 */
package com.garrilix.answer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import android.widget.TextView;
import com.garrilix.answer.R;

/**
 * Typed handle for dialog_withdraw_success; the Impl subclass fills the view fields.
 */
public abstract class DialogWithdrawSuccessBinding extends ViewDataBinding {
  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final TextView confirmButton;

  /**
   * The local field count goes to ViewDataBinding; the two buttons come from array slots 1 and 2
   * in the subclass.
   */
  protected DialogWithdrawSuccessBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cancelButton,
      TextView confirmButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
  }

  @NonNull
  public static DialogWithdrawSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogWithdrawSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogWithdrawSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogWithdrawSuccessBinding>inflateInternal(inflater, R.layout.dialog_withdraw_success, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogWithdrawSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is passed, so the inflated root gets no layout parameters until it is added
    // somewhere.
    return ViewDataBinding.<DialogWithdrawSuccessBinding>inflateInternal(inflater, R.layout.dialog_withdraw_success, null, false, component);
  }

  public static DialogWithdrawSuccessBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogWithdrawSuccessBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds when the view's binding was made for dialog_withdraw_success.
    return (DialogWithdrawSuccessBinding)bind(component, view, R.layout.dialog_withdraw_success);
  }
}
