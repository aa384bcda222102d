/*
 * Declares the binding for the withdraw-way picker dialog: two bindable variables, a click handler
 * and the selected way, whose setters a subclass implements, plus static factories. The factories
 * inflate the layout or attach to an existing view through ViewDataBinding's inflateInternal or
 * bind with this layout's id, using DataBindingUtil's default component unless one is passed.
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
 * Binding for the dialog_pass_select_withdraw_way layout.
 */
public abstract class DialogPassSelectWithdrawWayBinding extends ViewDataBinding {
  /**
   * Receives the two row clicks plus confirm and cancel; when null, the next rebind leaves those
   * views without listeners.
   */
  @Bindable
  protected com.garrilix.answer.mvvm.ui.dialog.PassSelectWithdrawWayDialog.WithdrawWayClickHandler mHandler;

  /**
   * Index of the chosen way; the implementation treats null as -1, so no row shows selected.
   */
  @Bindable
  protected java.lang.Integer mSelectedWay;

  /**
   * No observable fields are tracked, so the implementation passes 0 as the local field count.
   */
  protected DialogPassSelectWithdrawWayBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * The implementation stores the handler, sets its dirty bit and requests a rebind.
   */
  public abstract void setHandler(@Nullable com.garrilix.answer.mvvm.ui.dialog.PassSelectWithdrawWayDialog.WithdrawWayClickHandler handler);

  @Nullable
  public com.garrilix.answer.mvvm.ui.dialog.PassSelectWithdrawWayDialog.WithdrawWayClickHandler getHandler() {
    return mHandler;
  }

  public abstract void setSelectedWay(@Nullable java.lang.Integer selectedWay);

  @Nullable
  public java.lang.Integer getSelectedWay() {
    return mSelectedWay;
  }

  /**
   * root supplies the layout params, and attachToRoot decides whether the inflated view is added
   * to it.
   */
  @NonNull
  public static DialogPassSelectWithdrawWayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogPassSelectWithdrawWayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogPassSelectWithdrawWayBinding>inflateInternal(inflater, R.layout.dialog_pass_select_withdraw_way, root, attachToRoot, component);
  }

  @NonNull
  public static DialogPassSelectWithdrawWayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and without attaching, so the caller places the root view itself.
   */
  @Deprecated
  @NonNull
  public static DialogPassSelectWithdrawWayBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogPassSelectWithdrawWayBinding>inflateInternal(inflater, R.layout.dialog_pass_select_withdraw_way, null, false, component);
  }

  public static DialogPassSelectWithdrawWayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * For a view already inflated from dialog_pass_select_withdraw_way; the result is cast to this
   * class.
   */
  @Deprecated
  public static DialogPassSelectWithdrawWayBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogPassSelectWithdrawWayBinding)bind(component, view, R.layout.dialog_pass_select_withdraw_way);
  }
}
