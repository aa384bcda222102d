/*
 * Declares the typed binding for the settings dialog layout. It holds two public text views, a
 * bindable voiceOn flag, a click handler and static factories that inflate the layout or bind an
 * existing view. Callers set voiceOn and the handler through the abstract setters, which the
 * concrete subclass implements.
 */
package com.garrilix.answer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrilix.answer.R;
import com.garrilix.answer.mvvm.ui.dialog.SetupDialog;
import com.garrilix.common.widget.StrokeTextView;

public abstract class DialogSetupBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView closeText;

  @NonNull
  public final AppCompatTextView voiceText;

  /**
   * Boxed Boolean. Null is allowed, and the subclass reads it as false when drawing.
   */
  @Bindable
  protected Boolean voiceOn;

  /**
   * Receives the dialog's clicks. It stays null until setDialog assigns it.
   */
  @Bindable
  protected SetupDialog.SettingClickHandler dialog;

  /**
   * Receives views already resolved from the inflated layout. Only closeText and voiceText are
   * kept as fields.
   */
  protected DialogSetupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView closeText, AppCompatTextView voiceText, StrokeTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeText = closeText;
    this.voiceText = voiceText;
  }

  public abstract void setVoiceOn(@Nullable Boolean voiceOn);

  public abstract void setDialog(@Nullable SetupDialog.SettingClickHandler dialog);

  /**
   * With attachToRoot true the inflated view is added to root; otherwise root only supplies layout
   * parameters.
   */
  @NonNull
  public static DialogSetupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, so the caller must attach the returned root view.
   */
  @NonNull
  public static DialogSetupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogSetupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogSetupBinding>inflateInternal(inflater, R.layout.dialog_setup, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DialogSetupBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogSetupBinding>inflateInternal(inflater, R.layout.dialog_setup, null, false, component);
  }

  /**
   * Wraps a view already inflated from dialog_setup, using the default component.
   */
  public static DialogSetupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSetupBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only when the view's layout is dialog_setup.
    return (DialogSetupBinding)bind(component, view, R.layout.dialog_setup);
  }
}
