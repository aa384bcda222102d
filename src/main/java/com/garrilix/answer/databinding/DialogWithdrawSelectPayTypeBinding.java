/*
 * Typed binding for dialog_withdraw_select_pay_type. It has six views reached by ID: a close
 * image, two row layouts that each hold a check image, and a confirm text. It declares no bindable
 * variables, so any listener or image change has to go through these public fields directly. The
 * overloads without a component pass DataBindingUtil's default component to the deprecated ones,
 * which inflate or bind this layout and cast the result.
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
 * Binding for the dialog_withdraw_select_pay_type layout.
 */
public abstract class DialogWithdrawSelectPayTypeBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivClose;

  @NonNull
  public final android.widget.LinearLayout layoutWechat;

  @NonNull
  public final android.widget.ImageView ivCheckWechat;

  @NonNull
  public final android.widget.LinearLayout layoutAlipay;

  @NonNull
  public final android.widget.ImageView ivCheckAlipay;

  @NonNull
  public final android.widget.TextView tvConfirm;

  /**
   * The parameter order matches array slots 1 to 6 in the subclass; swapping two views of the same
   * type would compile but mix them up.
   */
  protected DialogWithdrawSelectPayTypeBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView ivClose, android.widget.LinearLayout layoutWechat, android.widget.ImageView ivCheckWechat, android.widget.LinearLayout layoutAlipay, android.widget.ImageView ivCheckAlipay, android.widget.TextView tvConfirm) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.layoutWechat = layoutWechat;
    this.ivCheckWechat = ivCheckWechat;
    this.layoutAlipay = layoutAlipay;
    this.ivCheckAlipay = ivCheckAlipay;
    this.tvConfirm = tvConfirm;
  }

  @NonNull
  public static DialogWithdrawSelectPayTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // When attachToRoot is false, root only supplies layout parameters for the inflated view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogWithdrawSelectPayTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogWithdrawSelectPayTypeBinding>inflateInternal(inflater, R.layout.dialog_withdraw_select_pay_type, root, attachToRoot, component);
  }

  @NonNull
  public static DialogWithdrawSelectPayTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogWithdrawSelectPayTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is passed, so the root gets no layout parameters until it is added to a container.
    return ViewDataBinding.<DialogWithdrawSelectPayTypeBinding>inflateInternal(inflater, R.layout.dialog_withdraw_select_pay_type, null, false, component);
  }

  public static DialogWithdrawSelectPayTypeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogWithdrawSelectPayTypeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds when the view's binding was made for dialog_withdraw_select_pay_type.
    return (DialogWithdrawSelectPayTypeBinding)bind(component, view, R.layout.dialog_withdraw_select_pay_type);
  }
}
