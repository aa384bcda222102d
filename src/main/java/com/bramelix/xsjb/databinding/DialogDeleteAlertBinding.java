/*
 * Exposes the confirm and cancel buttons of the dialog_delete_alert layout and keeps the dialog's
 * ClickHandler as a bindable variable for the implementation to call. Static inflate and bind
 * factories use DataBindingUtil's default component unless one is given. They delegate to
 * ViewDataBinding with this layout id.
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
import com.bramelix.xsjb.tool.ui.dialog.DeleteAlertDialog;

/**
  * Interface for direct access to the views in a binding layout without going
  * through reflection.
  */
public abstract class DialogDeleteAlertBinding extends ViewDataBinding {
  @NonNull
  public final ShapeTextView confirmButton;

  @NonNull
  public final ShapeTextView cancelButton;

  /**
   * Null is allowed; storing the handler and scheduling a rebind are left to setListener.
   */
  @Bindable
  protected DeleteAlertDialog.ClickHandler listener;

  /**
   * Takes its views from the implementation's bindings array; _localFieldCount goes unchanged to
   * ViewDataBinding.
   */
  protected DialogDeleteAlertBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeTextView confirmButton, ShapeTextView cancelButton, AppCompatTextView tvTitle,
      AppCompatTextView tvContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmButton = confirmButton;
    this.cancelButton = cancelButton;
  }

  /**
   * root may be null; when attachToRoot is true the inflated tree is added to it.
   */
  @NonNull
  public static DialogDeleteAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogDeleteAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogDeleteAlertBinding>inflateInternal(inflater, R.layout.dialog_delete_alert, root, attachToRoot, component);
  }


  /**
   * Inflates detached, with a null parent and attachToRoot false.
   */
  @NonNull
  public static DialogDeleteAlertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogDeleteAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogDeleteAlertBinding>inflateInternal(inflater, R.layout.dialog_delete_alert, null, false, component);
  }



  /**
   * Binds a view tree already inflated from this layout, using the default component.
   */
  public static DialogDeleteAlertBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogDeleteAlertBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogDeleteAlertBinding)bind(component, view, R.layout.dialog_delete_alert);
  }
  /**
   * Abstract; the implementation decides how the handler is stored and when the views rebind.
   */
  public abstract void setListener(@Nullable DeleteAlertDialog.ClickHandler clickHandler);
}
