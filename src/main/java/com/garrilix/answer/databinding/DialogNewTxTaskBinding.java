/*
 * Wraps the dialog_new_tx_task layout without exposing any view fields or variables, so it only
 * offers ways to obtain the binding and its root view. Every inflate and bind path ends in a
 * library call keyed by the layout id. The overloads without a component argument pass the default
 * binding component.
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
 * Binding for the dialog_new_tx_task layout. Its screens look its views up by id.
 */
public abstract class DialogNewTxTaskBinding extends ViewDataBinding {
  /**
   * Only the root is known to this binding, and the local field count goes to the library
   * unchanged.
   */
  protected DialogNewTxTaskBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static DialogNewTxTaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogNewTxTaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogNewTxTaskBinding>inflateInternal(inflater, R.layout.dialog_new_tx_task, root, attachToRoot, component);
  }

  @NonNull
  public static DialogNewTxTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogNewTxTaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and false attach return a detached root that the caller must add.
    return ViewDataBinding.<DialogNewTxTaskBinding>inflateInternal(inflater, R.layout.dialog_new_tx_task, null, false, component);
  }

  public static DialogNewTxTaskBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogNewTxTaskBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must have been inflated from dialog_new_tx_task for the library to return this
    // binding type.
    return (DialogNewTxTaskBinding)bind(component, view, R.layout.dialog_new_tx_task);
  }
}
