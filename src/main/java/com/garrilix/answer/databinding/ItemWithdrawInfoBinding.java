/*
 * Base binding for item_withdraw_info, with no view fields and no variables, only static ways to
 * get an instance. Each non-deprecated inflate or bind call forwards to its deprecated twin with
 * DataBindingUtil.getDefaultComponent(). Those twins call inflateInternal or bind with the
 * item_withdraw_info layout id, so every route ends in the same library call.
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
 * Binding for the item_withdraw_info layout. Its screens look its views up by id.
 */
public abstract class ItemWithdrawInfoBinding extends ViewDataBinding {
  /**
   * The local field count is the number of observable fields the concrete class tracks;
   * ItemWithdrawInfoBindingImpl passes 0.
   */
  protected ItemWithdrawInfoBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemWithdrawInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemWithdrawInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemWithdrawInfoBinding>inflateInternal(inflater, R.layout.item_withdraw_info, root, attachToRoot, component);
  }

  @NonNull
  public static ItemWithdrawInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the caller must add the returned root to a view tree
    // itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemWithdrawInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemWithdrawInfoBinding>inflateInternal(inflater, R.layout.item_withdraw_info, null, false, component);
  }

  public static ItemWithdrawInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemWithdrawInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes that the view was inflated from item_withdraw_info.
    return (ItemWithdrawInfoBinding)bind(component, view, R.layout.item_withdraw_info);
  }
}
