/*
 * Exposes the confirm and cancel buttons of the dialog_auth_calendar_permission layout and holds
 * the dialog's ClickHandler as a bindable variable. Static inflate and bind factories use
 * DataBindingUtil's default component when none is given. They delegate to ViewDataBinding with
 * this layout id. setListener is left to the implementation, which stores the handler and requests
 * a rebind so that clicks reach it.
 */
package com.bramelix.xsjb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hjq.shape.view.ShapeTextView;
import com.bramelix.xsjb.R;
import com.bramelix.xsjb.tool.ui.dialog.AuthCalendarPermissionDialog;

/**
  * Interface for direct access to the views in a binding layout without going
  * through reflection.
  */
public abstract class DialogAuthCalendarPermissionBinding extends ViewDataBinding {
  @NonNull
  public final ShapeTextView confirmButton;

  @NonNull
  public final ShapeTextView cancelButton;

  /**
   * The implementation reads this field when a button is clicked; null is allowed and turns clicks
   * into no-ops.
   */
  @Bindable
  protected AuthCalendarPermissionDialog.ClickHandler clickHandler;

  /**
   * Called by the implementation with views taken from its bindings array; _localFieldCount is
   * forwarded unchanged to ViewDataBinding.
   */
  protected DialogAuthCalendarPermissionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ShapeTextView confirmButton, ShapeTextView cancelButton,
      AppCompatTextView tvContent, AppCompatTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmButton = confirmButton;
    this.cancelButton = cancelButton;
  }

  /**
   * root may be null; attachToRoot decides whether the inflated tree is added to it.
   */
  @NonNull
  public static DialogAuthCalendarPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogAuthCalendarPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogAuthCalendarPermissionBinding>inflateInternal(inflater, R.layout.dialog_auth_calendar_permission, root, attachToRoot, component);
  }


  /**
   * Inflates detached, with no parent and attachToRoot false.
   */
  @NonNull
  public static DialogAuthCalendarPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogAuthCalendarPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogAuthCalendarPermissionBinding>inflateInternal(inflater, R.layout.dialog_auth_calendar_permission, null, false, component);
  }



  /**
   * Wraps a view tree already inflated from this layout, using the default component.
   */
  public static DialogAuthCalendarPermissionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogAuthCalendarPermissionBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (DialogAuthCalendarPermissionBinding)bind(component, view, R.layout.dialog_auth_calendar_permission);
  }
  /**
   * Implementations store the handler and schedule a rebind; the handler can also arrive through
   * setVariable with BindingIds.LISTENER.
   */
  public abstract void setListener(@Nullable AuthCalendarPermissionDialog.ClickHandler clickHandler);
}
