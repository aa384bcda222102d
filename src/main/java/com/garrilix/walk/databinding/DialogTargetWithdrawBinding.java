/*
 * Abstract binding for dialog_target_withdraw. It holds the amount and withdraw TextViews and a
 * bindable click handler whose setter the subclass implements. bind wraps an already inflated view
 * of that layout.
 */
package com.garrilix.walk.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrilix.walk.R;
import com.garrilix.walk.dialog.TargetWithdrawDialog;

/** Binding for dialog_target_withdraw: the amount, the withdraw button and the close button. */
public abstract class DialogTargetWithdrawBinding extends ViewDataBinding {
  @NonNull
  public final TextView moneyTv;

  @NonNull
  public final TextView withdrawBtn;

  /**
   * Written through setClickHandler in the subclass, which also marks the click listeners dirty.
   * getClickHandler only reads it.
   */
  @Bindable
  protected TargetWithdrawDialog.ClickHandler mClickHandler;

  protected DialogTargetWithdrawBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView moneyTv, TextView withdrawBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.moneyTv = moneyTv;
    this.withdrawBtn = withdrawBtn;
  }

  public abstract void setClickHandler(@Nullable TargetWithdrawDialog.ClickHandler clickHandler);

  @Nullable
  public TargetWithdrawDialog.ClickHandler getClickHandler() {
    return mClickHandler;
  }

  public static DialogTargetWithdrawBinding bind(@NonNull View view) {
    return (DialogTargetWithdrawBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_target_withdraw);
  }
}
