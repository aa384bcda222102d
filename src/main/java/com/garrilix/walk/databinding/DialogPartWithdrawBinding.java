/*
 * Declares the typed view holder for the dialog_part_withdraw layout. It exposes four views and a
 * single bindable handler, whose setter a subclass supplies. Every inflate and bind overload
 * resolves through ViewDataBinding with this layout id, adding
 * DataBindingUtil.getDefaultComponent() when no component is passed. Unlike the two dialog
 * bindings before it, this one carries no status variable.
 */
package com.garrilix.walk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.garrilix.common.widget.NumberFlipView;
import com.garrilix.jxjb.ui.dialog.PartWithdrawDialog;
import com.garrilix.walk.R;

public abstract class DialogPartWithdrawBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final NumberFlipView numberFlipView;

  @NonNull
  public final AppCompatTextView tvWithdraw;

  /**
   * Receives the dialog's actions, and is the only bindable variable of this layout.
   */
  @Bindable
  protected PartWithdrawDialog.PartWithdrawActions handler;

  /**
   * Eight views arrive in the order the concrete binding unpacks them, and only four of them are
   * stored as fields.
   */
  protected DialogPartWithdrawBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clRoot, FrameLayout flContainer, AppCompatImageView ivBg,
      AppCompatImageView ivClose, AppCompatImageView ivDecorate, NumberFlipView numberFlipView,
      ShapeConstraintLayout sclMain, AppCompatTextView tvWithdraw) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flContainer = flContainer;
    this.ivClose = ivClose;
    this.numberFlipView = numberFlipView;
    this.tvWithdraw = tvWithdraw;
  }

  public abstract void setHandler(@Nullable PartWithdrawDialog.PartWithdrawActions handler);

  @NonNull
  public static DialogPartWithdrawBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogPartWithdrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root is not attached and the caller adds it where needed.
    return ViewDataBinding.<DialogPartWithdrawBinding>inflateInternal(inflater, R.layout.dialog_part_withdraw, null, false, component);
  }

  @NonNull
  public static DialogPartWithdrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogPartWithdrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the root is added to the given parent; with false the parent is only
    // used while inflating.
    return ViewDataBinding.<DialogPartWithdrawBinding>inflateInternal(inflater, R.layout.dialog_part_withdraw, root, attachToRoot, component);
  }

  public static DialogPartWithdrawBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogPartWithdrawBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from dialog_part_withdraw.
    return (DialogPartWithdrawBinding)bind(component, view, R.layout.dialog_part_withdraw);
  }
}
