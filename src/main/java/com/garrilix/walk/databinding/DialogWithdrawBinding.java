/*
 * Exposes six views of dialog_withdraw as final fields and offers static factories that each end
 * in one of two calls: inflateInternal for a new tree or ViewDataBinding.bind for an existing one.
 * The non-deprecated overloads forward to the deprecated ones with
 * DataBindingUtil.getDefaultComponent(), so the component argument is the only difference between
 * the paths.
 */
package com.garrilix.walk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import android.widget.ImageView;
import android.widget.TextView;
import com.garrilix.walk.R;

/**
 * Typed handle for dialog_withdraw; the Impl subclass fills the view fields.
 */
public abstract class DialogWithdrawBinding extends ViewDataBinding {
  @NonNull
  public final TextView actionView;

  @NonNull
  public final TextView threeBeiBtn;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final ImageView ivType;

  @NonNull
  public final TextView tipTitle;

  @NonNull
  public final ImageView closeView;

  protected DialogWithdrawBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView actionView,
      TextView threeBeiBtn,
      TextView tvMsg,
      ImageView ivType,
      TextView tipTitle,
      ImageView closeView) {
    // Fields are assigned once here from views the subclass has already resolved. The argument
    // order must match its slot casts.
    super(_bindingComponent, _root, _localFieldCount);
    this.actionView = actionView;
    this.threeBeiBtn = threeBeiBtn;
    this.tvMsg = tvMsg;
    this.ivType = ivType;
    this.tipTitle = tipTitle;
    this.closeView = closeView;
  }

  @NonNull
  public static DialogWithdrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogWithdrawBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogWithdrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // component is passed through as given. A null here is not replaced by the default component.
    return ViewDataBinding.<DialogWithdrawBinding>inflateInternal(inflater, R.layout.dialog_withdraw, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogWithdrawBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and attachToRoot false, so the returned root is detached.
    return ViewDataBinding.<DialogWithdrawBinding>inflateInternal(inflater, R.layout.dialog_withdraw, null, false, component);
  }

  public static DialogWithdrawBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogWithdrawBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the generic result for the dialog_withdraw layout id to this type.
    return (DialogWithdrawBinding)bind(component, view, R.layout.dialog_withdraw);
  }
}
