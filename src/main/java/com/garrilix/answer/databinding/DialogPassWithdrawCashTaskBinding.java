/*
 * Declares the binding for the withdraw cash task dialog, which has no bindable variables and no
 * id-mapped view fields and only supplies static factories. Each inflate and bind overload ends in
 * ViewDataBinding's inflateInternal or bind with dialog_pass_withdraw_cash_task, using
 * DataBindingUtil's default component when none is given.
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
 * Binding for the dialog_pass_withdraw_cash_task layout. Its screens look its views up by id.
 */
public abstract class DialogPassWithdrawCashTaskBinding extends ViewDataBinding {
  /**
   * The implementation passes 0 as the local field count.
   */
  protected DialogPassWithdrawCashTaskBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static DialogPassWithdrawCashTaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates to the component overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogPassWithdrawCashTaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogPassWithdrawCashTaskBinding>inflateInternal(inflater, R.layout.dialog_pass_withdraw_cash_task, root, attachToRoot, component);
  }

  @NonNull
  public static DialogPassWithdrawCashTaskBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, so the caller places the root view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogPassWithdrawCashTaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogPassWithdrawCashTaskBinding>inflateInternal(inflater, R.layout.dialog_pass_withdraw_cash_task, null, false, component);
  }

  public static DialogPassWithdrawCashTaskBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogPassWithdrawCashTaskBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding found for a view already inflated from this layout.
    return (DialogPassWithdrawCashTaskBinding)bind(component, view, R.layout.dialog_pass_withdraw_cash_task);
  }
}
