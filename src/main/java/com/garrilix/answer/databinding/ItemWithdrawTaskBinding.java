/*
 * Base binding for item_withdraw_task. It holds the progress bar, the cash TextView and the
 * withdraw StrokeTextView found by id, plus the bound Rule_list item. The subclass supplies
 * setItem, which stores mItem and schedules a rebind; getItem returns the stored value, which is
 * null until one is set. The shorter static inflate and bind forms pass
 * DataBindingUtil.getDefaultComponent() into the deprecated ones, which call inflateInternal or
 * bind with the item_withdraw_task layout id.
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
 * Binding for the item_withdraw_task layout. item is one level rule of the wallet.
 */
public abstract class ItemWithdrawTaskBinding extends ViewDataBinding {
  /**
   * The binding itself never updates this bar, since executeBindings sets no progress, so any
   * value it shows comes from the caller.
   */
  @NonNull
  public final android.widget.ProgressBar progressBar;

  /**
   * executeBindings fills it with the item's formatted money plus a suffix, or sets null text when
   * no item is set.
   */
  @NonNull
  public final android.widget.TextView tvCash;

  @NonNull
  public final com.garrilix.common.widget.StrokeTextView btnWithdraw;

  @Bindable
  protected com.garrilix.common.bean.qcjb.AnswerWithdrawBean.Result.Rule_list mItem;

  protected ItemWithdrawTaskBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ProgressBar progressBar, android.widget.TextView tvCash, com.garrilix.common.widget.StrokeTextView btnWithdraw) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
    this.tvCash = tvCash;
    this.btnWithdraw = btnWithdraw;
  }

  /**
   * The implementation stores the item, sets dirty bit 0x1, notifies listeners and requests a
   * rebind.
   */
  public abstract void setItem(@Nullable com.garrilix.common.bean.qcjb.AnswerWithdrawBean.Result.Rule_list item);

  @Nullable
  public com.garrilix.common.bean.qcjb.AnswerWithdrawBean.Result.Rule_list getItem() {
    return mItem;
  }

  @NonNull
  public static ItemWithdrawTaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemWithdrawTaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The three-argument form delegates here, and component may be null.
    return ViewDataBinding.<ItemWithdrawTaskBinding>inflateInternal(inflater, R.layout.item_withdraw_task, root, attachToRoot, component);
  }

  @NonNull
  public static ItemWithdrawTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemWithdrawTaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemWithdrawTaskBinding>inflateInternal(inflater, R.layout.item_withdraw_task, null, false, component);
  }

  public static ItemWithdrawTaskBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemWithdrawTaskBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemWithdrawTaskBinding)bind(component, view, R.layout.item_withdraw_task);
  }
}
