/*
 * Declares the typed view holder for the dialog_newer_withdraw_notice layout. It exposes six of
 * the layout's views, two bindable variables (handler and status) and a getter for status. The
 * setters are abstract and a concrete subclass supplies them. The static inflate and bind methods
 * resolve the concrete binding through ViewDataBinding for this layout id, using the default
 * binding component when none is given.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeTextView;
import com.garrilix.common.widget.DrawableCenterTextView;
import com.garrilix.jxjb.ui.dialog.NewerWithdrawNoticeDialog;
import com.garrilix.walk.R;

public abstract class DialogNewerWithdrawNoticeBinding extends ViewDataBinding {
  @NonNull
  public final DrawableCenterTextView btnWithdraw;

  @NonNull
  public final FrameLayout flAdContainer;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final ShapeTextView stvBgWithdraw;

  @NonNull
  public final AppCompatTextView tvCountDownNum;

  @NonNull
  public final AppCompatTextView tvMoney;

  /**
   * Receives the close and withdraw-button clicks from the concrete binding, and is read at the
   * moment of each click.
   */
  @Bindable
  protected NewerWithdrawNoticeDialog.NewerWithdrawNoticeActions handler;

  /**
   * Chooses between two looks for stvBgWithdraw: 1 selects one icon, text and colour, and any
   * other value, including null, selects the other set.
   */
  @Bindable
  protected Integer status;

  /**
   * The thirteen views arrive in the order the subclass unpacks its bindings array. The six stored
   * here are the ones callers can reach directly.
   */
  protected DialogNewerWithdrawNoticeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, DrawableCenterTextView btnWithdraw, FrameLayout flAdContainer,
      AppCompatImageView ivClose, LottieAnimationView lavFinger,
      ShapeConstraintLayout sclMainLayout, ShapeTextView stvInfoWithdraw,
      ShapeTextView stvBgWithdraw, AppCompatTextView tvAccountInfoContent,
      AppCompatTextView tvAccountInfoTitle, AppCompatTextView tvCountDownNum,
      AppCompatTextView tvMoney, AppCompatTextView tvNewerRedAutoToAccount, View vLineOne) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnWithdraw = btnWithdraw;
    this.flAdContainer = flAdContainer;
    this.ivClose = ivClose;
    this.stvBgWithdraw = stvBgWithdraw;
    this.tvCountDownNum = tvCountDownNum;
    this.tvMoney = tvMoney;
  }

  public abstract void setHandler(@Nullable NewerWithdrawNoticeDialog.NewerWithdrawNoticeActions handler);

  @Nullable
  public Integer getStatus() {
    return status;
  }

  public abstract void setStatus(@Nullable Integer status);

  @NonNull
  public static DialogNewerWithdrawNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogNewerWithdrawNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given and nothing is attached, so the caller decides where the root view goes.
    return ViewDataBinding.<DialogNewerWithdrawNoticeBinding>inflateInternal(inflater, R.layout.dialog_newer_withdraw_notice, null, false, component);
  }

  @NonNull
  public static DialogNewerWithdrawNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogNewerWithdrawNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a parent and attachToRoot true, the root is added to that parent; either way the
    // binding is returned.
    return ViewDataBinding.<DialogNewerWithdrawNoticeBinding>inflateInternal(inflater, R.layout.dialog_newer_withdraw_notice, root, attachToRoot, component);
  }

  public static DialogNewerWithdrawNoticeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogNewerWithdrawNoticeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Only valid for a view inflated from dialog_newer_withdraw_notice; the cast does not hold for
    // a view from any other layout.
    return (DialogNewerWithdrawNoticeBinding)bind(component, view, R.layout.dialog_newer_withdraw_notice);
  }
}
