/*
 * Declares the view handles and the listener slot for the update-version dialog layout, plus
 * static factories that create a binding for that layout or attach one to an existing view. Every
 * inflate overload ends in inflateInternal with R.layout.dialog_update_version, and both bind
 * overloads pass that same layout id, so each binding returned here targets that one layout. A
 * subclass supplies setListener and the click wiring.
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
import com.bramelix.xsjb.tool.ui.dialog.UpdateVersionDialog;

public abstract class DialogUpdateVersionBinding extends ViewDataBinding {
  @NonNull
  public final ShapeTextView cancelButton;

  @NonNull
  public final AppCompatTextView contentText;

  @NonNull
  public final ShapeTextView updateButton;

  /**
   * Kept here so that a subclass can read it when a click arrives; while it is null, clicks are
   * ignored.
   */
  @Bindable
  protected UpdateVersionDialog.UpdateClickProxy mListener;

  /**
   * The views arrive already located by the subclass, which must pass them in exactly this
   * parameter order; the constructor only stores them.
   */
  protected DialogUpdateVersionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeTextView cancelButton, ShapeTextView updateButton, AppCompatTextView contentText,
      AppCompatTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelButton = cancelButton;
    this.updateButton = updateButton;
    this.contentText = contentText;
  }

  public abstract void setListener(@Nullable UpdateVersionDialog.UpdateClickProxy listener);

  /**
   * The one-argument form inflates with no parent and attachToRoot false, so the root view starts
   * out detached.
   */
  @NonNull
  public static DialogUpdateVersionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * root and attachToRoot are passed through to the inflater, so root can supply layout parameters
   * even when the view is not attached to it.
   */
  @NonNull
  public static DialogUpdateVersionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogUpdateVersionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogUpdateVersionBinding>inflateInternal(inflater, R.layout.dialog_update_version, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogUpdateVersionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogUpdateVersionBinding>inflateInternal(inflater, R.layout.dialog_update_version, null, false, component);
  }

  /**
   * The view must be the root of an inflated dialog_update_version layout; the result is cast to
   * this type.
   */
  public static DialogUpdateVersionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogUpdateVersionBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogUpdateVersionBinding)bind(component, view, R.layout.dialog_update_version);
  }
}
