/*
 * Declares the typed view holder for the dialog_newer_sign_in layout. It exposes four inflated
 * views as final fields and two bindable variables, status and handler, whose setters a concrete
 * subclass supplies. All the static inflate and bind methods lead into ViewDataBinding, which
 * picks the concrete binding for this layout id. The overloads without a component fill in
 * DataBindingUtil.getDefaultComponent().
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
import androidx.recyclerview.widget.RecyclerView;

import com.garrilix.jxjb.ui.dialog.NewerSignInDialog;
import com.garrilix.walk.R;

public abstract class DialogNewerSignInBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final RecyclerView rvSignIn;

  @NonNull
  public final AppCompatTextView tvVideo;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Read by the concrete binding on each rebind. Only the value 1 changes what is shown, and a
   * null status counts as 0.
   */
  @Bindable
  protected Integer status;

  /**
   * Receives the dialog's click events. It is read when a click happens, so it may be set or
   * replaced after inflation.
   */
  @Bindable
  protected NewerSignInDialog.SignInListener handler;

  /**
   * The view arguments arrive in the order the subclass constructor unpacks its bindings array;
   * only the four exposed ones are stored.
   */
  protected DialogNewerSignInBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clRoot, ConstraintLayout clMain, FrameLayout flAdContainer,
      AppCompatImageView ivSignInTop, RecyclerView rvSignIn, AppCompatTextView tvVideo,
      AppCompatTextView tvTitle, View vLineOne) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clRoot = clRoot;
    this.rvSignIn = rvSignIn;
    this.tvVideo = tvVideo;
    this.tvTitle = tvTitle;
  }

  public abstract void setStatus(@Nullable Integer status);

  public abstract void setHandler(@Nullable NewerSignInDialog.SignInListener handler);

  @NonNull
  public static DialogNewerSignInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogNewerSignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller decides where the root view
    // goes and no parent layout params are applied to it.
    return ViewDataBinding.<DialogNewerSignInBinding>inflateInternal(inflater, R.layout.dialog_newer_sign_in, null, false, component);
  }

  @NonNull
  public static DialogNewerSignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogNewerSignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the root is added to the given parent; with false the parent is only
    // used while inflating.
    return ViewDataBinding.<DialogNewerSignInBinding>inflateInternal(inflater, R.layout.dialog_newer_sign_in, root, attachToRoot, component);
  }

  public static DialogNewerSignInBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogNewerSignInBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view that was already inflated; the cast holds only if that view came from
    // dialog_newer_sign_in.
    return (DialogNewerSignInBinding)bind(component, view, R.layout.dialog_newer_sign_in);
  }
}
