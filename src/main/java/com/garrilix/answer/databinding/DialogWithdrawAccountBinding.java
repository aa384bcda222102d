/*
 * Gives dialog_withdraw_account a typed binding: its four views with IDs as public fields, two
 * bindable variables (a click handler and an Integer badge) whose setters the subclass implements,
 * and static inflate and bind factories. The overloads without a component pass DataBindingUtil's
 * default component to the deprecated overloads, which call inflateInternal or bind with this
 * layout. The result is cast to this type.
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
 * Binding for the dialog_withdraw_account layout.
 */
public abstract class DialogWithdrawAccountBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView tvTitleTwo;

  @NonNull
  public final android.widget.TextView tvDescription;

  @NonNull
  public final android.widget.TextView tvMoney;

  @NonNull
  public final android.widget.FrameLayout ttAdContainer;

  /**
   * The subclass's executeBindings reads this field. Setting it through setDialogListener, not
   * directly, is what schedules a rebind.
   */
  @Bindable
  protected com.garrilix.answer.mvvm.ui.dialog.WithdrawAccountDialog.WithdrawAccountClickHandler mDialogListener;

  /**
   * Being an Integer, the badge can be null; the subclass unboxes null to 0.
   */
  @Bindable
  protected java.lang.Integer mBadge;

  protected DialogWithdrawAccountBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView tvTitleTwo, android.widget.TextView tvDescription, android.widget.TextView tvMoney, android.widget.FrameLayout ttAdContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTitleTwo = tvTitleTwo;
    this.tvDescription = tvDescription;
    this.tvMoney = tvMoney;
    this.ttAdContainer = ttAdContainer;
  }

  public abstract void setDialogListener(@Nullable com.garrilix.answer.mvvm.ui.dialog.WithdrawAccountDialog.WithdrawAccountClickHandler dialogListener);

  @Nullable
  public com.garrilix.answer.mvvm.ui.dialog.WithdrawAccountDialog.WithdrawAccountClickHandler getDialogListener() {
    return mDialogListener;
  }

  public abstract void setBadge(@Nullable java.lang.Integer badge);

  @Nullable
  public java.lang.Integer getBadge() {
    return mBadge;
  }

  @NonNull
  public static DialogWithdrawAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // When attachToRoot is true, the inflated layout is added to root; when false, root only
    // supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogWithdrawAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogWithdrawAccountBinding>inflateInternal(inflater, R.layout.dialog_withdraw_account, root, attachToRoot, component);
  }

  @NonNull
  public static DialogWithdrawAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogWithdrawAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is passed, so the root view gets no layout parameters until it is added to a
    // container.
    return ViewDataBinding.<DialogWithdrawAccountBinding>inflateInternal(inflater, R.layout.dialog_withdraw_account, null, false, component);
  }

  public static DialogWithdrawAccountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogWithdrawAccountBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds when the view's binding was made for dialog_withdraw_account.
    return (DialogWithdrawAccountBinding)bind(component, view, R.layout.dialog_withdraw_account);
  }
}
