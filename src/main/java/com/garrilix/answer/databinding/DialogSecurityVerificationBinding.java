/*
 * Declares the binding for the security verification dialog. It holds two id-mapped TextViews
 * handed in by a subclass constructor, and two bindable variables, a click handler and a view
 * model, each with an abstract setter and a getter. The static factories inflate
 * dialog_security_verification or bind an existing view through ViewDataBinding's inflateInternal
 * or bind. They use DataBindingUtil's default component unless a component is passed.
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
 * Binding for the dialog_security_verification layout.
 */
public abstract class DialogSecurityVerificationBinding extends ViewDataBinding {
  /**
   * Final and set once in the constructor from the subclass's id-mapped slots, so the reference
   * cannot change after construction.
   */
  @NonNull
  public final android.widget.TextView tvCountDownNum;

  @NonNull
  public final android.widget.TextView stvGetCode;

  @Bindable
  protected com.garrilix.answer.mvvm.ui.dialog.SecurityVerificationDialog.SecurityClickHandler mClickHandler;

  /**
   * Null until a view model is set through setMSecurityViewModel.
   */
  @Bindable
  protected com.garrilix.answer.mvvm.viewmodel.AnswerHomeViewModel mMSecurityViewModel;

  protected DialogSecurityVerificationBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView tvCountDownNum, android.widget.TextView stvGetCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCountDownNum = tvCountDownNum;
    this.stvGetCode = stvGetCode;
  }

  /**
   * The getter returns the stored field directly; storing it and requesting a rebind is left to
   * the implementation.
   */
  public abstract void setClickHandler(@Nullable com.garrilix.answer.mvvm.ui.dialog.SecurityVerificationDialog.SecurityClickHandler clickHandler);

  @Nullable
  public com.garrilix.answer.mvvm.ui.dialog.SecurityVerificationDialog.SecurityClickHandler getClickHandler() {
    return mClickHandler;
  }

  public abstract void setMSecurityViewModel(@Nullable com.garrilix.answer.mvvm.viewmodel.AnswerHomeViewModel mSecurityViewModel);

  @Nullable
  public com.garrilix.answer.mvvm.viewmodel.AnswerHomeViewModel getMSecurityViewModel() {
    return mMSecurityViewModel;
  }

  @NonNull
  public static DialogSecurityVerificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates to the component overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogSecurityVerificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogSecurityVerificationBinding>inflateInternal(inflater, R.layout.dialog_security_verification, root, attachToRoot, component);
  }

  @NonNull
  public static DialogSecurityVerificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogSecurityVerificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attaching; the caller adds the root view.
    return ViewDataBinding.<DialogSecurityVerificationBinding>inflateInternal(inflater, R.layout.dialog_security_verification, null, false, component);
  }

  public static DialogSecurityVerificationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSecurityVerificationBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding found for a view already inflated from this layout.
    return (DialogSecurityVerificationBinding)bind(component, view, R.layout.dialog_security_verification);
  }
}
