/*
 * Declares the typed binding for the task-withdraw-success dialog layout. It exposes six public
 * views, a bindable close handler, an integer type and static factories that inflate the layout or
 * bind an existing view. The subclass implements setType and setDialog, and getType returns the
 * last stored value.
 */
package com.garrilix.answer.databinding;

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

import com.garrilix.answer.R;
import com.garrilix.answer.mvvm.ui.dialog.TaskWithdrawSuccessDialog;

public abstract class DialogTaskWithdrawSuccessBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout contentLayout;

  @NonNull
  public final AppCompatImageView closeImage;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView descText;

  @NonNull
  public final AppCompatTextView confirmText;

  @NonNull
  public final AppCompatTextView subtitleText;

  /**
   * Handler for the dialog's actions. It stays null until setDialog assigns it.
   */
  @Bindable
  protected TaskWithdrawSuccessDialog.AdCloseHandler dialog;

  /**
   * Boxed Integer, so null is a legal value that readers must handle.
   */
  @Bindable
  protected Integer type;

  /**
   * Receives views already resolved from the inflated layout, in the order the subclass reads them
   * from its bindings array.
   */
  protected DialogTaskWithdrawSuccessBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout contentLayout, AppCompatImageView imageView, AppCompatImageView closeImage,
      AppCompatTextView titleText, AppCompatTextView descText, AppCompatTextView tvTips,
      AppCompatTextView confirmText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout = contentLayout;
    this.closeImage = closeImage;
    this.titleText = titleText;
    this.descText = descText;
    this.confirmText = confirmText;
    // The tips view from the layout is published under the field name subtitleText, so callers
    // reach it by that name.
    this.subtitleText = tvTips;
  }

  /**
   * Abstract: the subclass stores the value and arranges the rebind of views that depend on it.
   */
  public abstract void setType(@Nullable Integer type);

  @Nullable
  public Integer getType() {
    // Returns the stored value, or null if nothing has assigned it.
    return type;
  }

  public abstract void setDialog(@Nullable TaskWithdrawSuccessDialog.AdCloseHandler dialog);

  /**
   * Uses the default binding component. With attachToRoot true the view is added to root;
   * otherwise root only supplies layout parameters.
   */
  @NonNull
  public static DialogTaskWithdrawSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, so the caller must attach the returned root view.
   */
  @NonNull
  public static DialogTaskWithdrawSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogTaskWithdrawSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both the root-taking inflate overloads end here with the dialog_task_withdraw_success layout
    // id.
    return ViewDataBinding.<DialogTaskWithdrawSuccessBinding>inflateInternal(inflater, R.layout.dialog_task_withdraw_success, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DialogTaskWithdrawSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogTaskWithdrawSuccessBinding>inflateInternal(inflater, R.layout.dialog_task_withdraw_success, null, false, component);
  }

  /**
   * Wraps a view already inflated from dialog_task_withdraw_success, using the default component.
   */
  public static DialogTaskWithdrawSuccessBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogTaskWithdrawSuccessBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only when the view's layout is dialog_task_withdraw_success.
    return (DialogTaskWithdrawSuccessBinding)bind(component, view, R.layout.dialog_task_withdraw_success);
  }
}
