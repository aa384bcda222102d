/*
 * Exposes the countdown text and the get-code text views of dialog_pass_security_verification. It
 * holds two bindable variables: a click proxy from the security verification dialog and an
 * AnswerWinHomeViewModel. Getters read the protected fields directly, while the setters are
 * abstract, so storing a value and scheduling a rebind are left to the concrete binding. The
 * static inflate and bind methods go through the library with this layout id, and the overloads
 * without a component argument pass the default binding component.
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
 * Binding for the dialog_pass_security_verification layout.
 */
public abstract class DialogPassSecurityVerificationBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView tvCountDownNum;

  @NonNull
  public final android.widget.TextView stvGetCode;

  @Bindable
  protected com.garrilix.answer.mvvm.ui.dialog.PassSecurityVerificationDialog.ClickProxy mClick;

  @Bindable
  protected com.garrilix.answer.mvvm.viewmodel.AnswerWinHomeViewModel mVm;

  /**
   * Only the two views are passed in, so both variables start unset.
   */
  protected DialogPassSecurityVerificationBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView tvCountDownNum, android.widget.TextView stvGetCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCountDownNum = tvCountDownNum;
    this.stvGetCode = stvGetCode;
  }

  public abstract void setClick(@Nullable com.garrilix.answer.mvvm.ui.dialog.PassSecurityVerificationDialog.ClickProxy click);

  @Nullable
  public com.garrilix.answer.mvvm.ui.dialog.PassSecurityVerificationDialog.ClickProxy getClick() {
    return mClick;
  }

  public abstract void setVm(@Nullable com.garrilix.answer.mvvm.viewmodel.AnswerWinHomeViewModel vm);

  @Nullable
  public com.garrilix.answer.mvvm.viewmodel.AnswerWinHomeViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static DialogPassSecurityVerificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogPassSecurityVerificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogPassSecurityVerificationBinding>inflateInternal(inflater, R.layout.dialog_pass_security_verification, root, attachToRoot, component);
  }

  @NonNull
  public static DialogPassSecurityVerificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogPassSecurityVerificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and false attach, the root comes back detached and must be added by the
    // caller.
    return ViewDataBinding.<DialogPassSecurityVerificationBinding>inflateInternal(inflater, R.layout.dialog_pass_security_verification, null, false, component);
  }

  public static DialogPassSecurityVerificationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogPassSecurityVerificationBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogPassSecurityVerificationBinding)bind(component, view, R.layout.dialog_pass_security_verification);
  }
}
