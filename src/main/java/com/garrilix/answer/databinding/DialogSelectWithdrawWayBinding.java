/*
 * Declares the typed binding for the withdraw-way dialog layout. It holds three public view
 * fields, two bindable variables (a click handler and an integer type) and static factories that
 * inflate the layout or bind an existing view. Callers get an instance through inflate or bind,
 * then call setType and setDialog. The concrete subclass implements those setters and reacts to
 * them.
 */
package com.garrilix.answer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrilix.answer.R;
import com.garrilix.answer.mvvm.ui.dialog.SelectWithdrawWayDialog;
import com.garrilix.common.widget.StrokeTextView;

public abstract class DialogSelectWithdrawWayBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout alipayLayout;

  @NonNull
  public final ConstraintLayout wechatLayout;

  @NonNull
  public final StrokeTextView confirmText;

  /**
   * Receives the dialog's clicks. It stays null until setDialog assigns it.
   */
  @Bindable
  protected SelectWithdrawWayDialog.WithdrawWayClickHandler dialog;

  /**
   * Boxed Integer, so null is a legal value and readers must handle it.
   */
  @Bindable
  protected Integer type;

  /**
   * Receives views already resolved from the inflated layout, in the order the concrete subclass
   * reads them from its bindings array.
   */
  protected DialogSelectWithdrawWayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout alipayLayout, ConstraintLayout wechatLayout, StrokeTextView confirmText,
      StrokeTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.alipayLayout = alipayLayout;
    this.wechatLayout = wechatLayout;
    this.confirmText = confirmText;
  }

  /**
   * Abstract: the subclass stores the value and schedules the views that depend on it to be
   * redrawn.
   */
  public abstract void setType(@Nullable Integer type);

  @Nullable
  public Integer getType() {
    // Returns the stored value, or null if nothing has assigned it.
    return type;
  }

  public abstract void setDialog(@Nullable SelectWithdrawWayDialog.WithdrawWayClickHandler dialog);

  /**
   * Uses the default binding component. With attachToRoot true the new view is added to root;
   * otherwise root only supplies layout parameters.
   */
  @NonNull
  public static DialogSelectWithdrawWayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, so the result is attached nowhere until the caller adds it.
   */
  @NonNull
  public static DialogSelectWithdrawWayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogSelectWithdrawWayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogSelectWithdrawWayBinding>inflateInternal(inflater, R.layout.dialog_select_withdraw_way, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DialogSelectWithdrawWayBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogSelectWithdrawWayBinding>inflateInternal(inflater, R.layout.dialog_select_withdraw_way, null, false, component);
  }

  /**
   * Wraps a view already inflated from dialog_select_withdraw_way, using the default component.
   */
  public static DialogSelectWithdrawWayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSelectWithdrawWayBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only when the view's layout is dialog_select_withdraw_way.
    return (DialogSelectWithdrawWayBinding)bind(component, view, R.layout.dialog_select_withdraw_way);
  }
}
