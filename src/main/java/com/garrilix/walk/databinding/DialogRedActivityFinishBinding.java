/*
 * Holds typed handles for the confirm, cancel and auto-jump text views and the ad frame of
 * dialog_red_activity_finish, and exposes static inflate and bind entry points using the default
 * data binding component. No variables are declared, so behaviour is attached through the view
 * fields.
 */
package com.garrilix.walk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrilix.walk.R;

/**
 * Binding for the dialog shown when the rain activity has ended.
 */
public abstract class DialogRedActivityFinishBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView tvAutoJump;

  @NonNull
  public final FrameLayout flAdContainer;

  protected DialogRedActivityFinishBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnConfirm,
      TextView btnCancel,
      TextView tvAutoJump,
      FrameLayout flAdContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConfirm = btnConfirm;
    this.btnCancel = btnCancel;
    this.tvAutoJump = tvAutoJump;
    this.flAdContainer = flAdContainer;
  }

  @NonNull
  public static DialogRedActivityFinishBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated tree to root; false only borrows root's layout
    // parameters.
    return ViewDataBinding.<DialogRedActivityFinishBinding>inflateInternal(inflater, R.layout.dialog_red_activity_finish, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogRedActivityFinishBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent, so the returned root gets no parent layout
    // parameters until it is added somewhere.
    return ViewDataBinding.<DialogRedActivityFinishBinding>inflateInternal(inflater, R.layout.dialog_red_activity_finish, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static DialogRedActivityFinishBinding bind(@NonNull View view) {
    // The layout id selects the generated subclass, so the cast holds only for views inflated from
    // dialog_red_activity_finish.
    return (DialogRedActivityFinishBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_red_activity_finish);
  }
}
