/*
 * Typed binding for dialog_withdraw_extra. It has four view fields (two image views, a
 * RecyclerView and a FrameLayout) and no bindable variables, so it carries views only. The inflate
 * overloads without a component use DataBindingUtil's default component and forward to the
 * deprecated ones, which call inflateInternal with this layout. bind casts the binding made for an
 * existing view.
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
 * Binding for the dialog_withdraw_extra layout.
 */
public abstract class DialogWithdrawExtraBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView closeIv;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recycler;

  @NonNull
  public final android.widget.ImageView ensureIv;

  @NonNull
  public final android.widget.FrameLayout adContainer;

  /**
   * Each field is final and set once here from the subclass's mapped array. ViewDataBinding uses
   * the local field count to size its set of field observers.
   */
  protected DialogWithdrawExtraBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView closeIv, androidx.recyclerview.widget.RecyclerView recycler, android.widget.ImageView ensureIv, android.widget.FrameLayout adContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeIv = closeIv;
    this.recycler = recycler;
    this.ensureIv = ensureIv;
    this.adContainer = adContainer;
  }

  @NonNull
  public static DialogWithdrawExtraBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // When attachToRoot is false, root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogWithdrawExtraBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogWithdrawExtraBinding>inflateInternal(inflater, R.layout.dialog_withdraw_extra, root, attachToRoot, component);
  }

  @NonNull
  public static DialogWithdrawExtraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogWithdrawExtraBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is passed, so the inflated root has no layout parameters until it is added
    // somewhere.
    return ViewDataBinding.<DialogWithdrawExtraBinding>inflateInternal(inflater, R.layout.dialog_withdraw_extra, null, false, component);
  }

  public static DialogWithdrawExtraBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogWithdrawExtraBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds when the view's binding was made for dialog_withdraw_extra.
    return (DialogWithdrawExtraBinding)bind(component, view, R.layout.dialog_withdraw_extra);
  }
}
