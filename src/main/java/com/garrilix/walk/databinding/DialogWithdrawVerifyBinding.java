/*
 * Abstract binding for dialog_withdraw_verify holding the cancel and confirm TextViews. inflate
 * and bind both use the default binding component, and bind wraps a view already inflated from
 * that layout.
 */
package com.garrilix.walk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrilix.walk.R;

public abstract class DialogWithdrawVerifyBinding extends ViewDataBinding {
  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final TextView confirmButton;

  protected DialogWithdrawVerifyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cancelButton, TextView confirmButton) {
    // The two buttons are stored once here, in the order the subclass reads slots 1 and 2.
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
  }

  @NonNull
  public static DialogWithdrawVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<DialogWithdrawVerifyBinding>inflateInternal(inflater, R.layout.dialog_withdraw_verify, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static DialogWithdrawVerifyBinding bind(@NonNull View view) {
    return (DialogWithdrawVerifyBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_withdraw_verify);
  }
}
