/*
 * Gives typed handles for the three images and three text views of dialog_red_ad_result, plus
 * static inflate and bind entry points that use the default data binding component. No variables
 * are declared, so the dialog's text and clicks are set on these fields directly.
 */
package com.garrilix.walk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrilix.walk.R;

/**
 * Binding for the rain result dialog that offers a reward video.
 */
public abstract class DialogRedAdResultBinding extends ViewDataBinding {
  @NonNull
  public final ImageView topIv;

  @NonNull
  public final ImageView centerIv;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final TextView startAdTv;

  @NonNull
  public final TextView withdrawTv;

  @NonNull
  public final TextView countdownTv;

  protected DialogRedAdResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView topIv,
      ImageView centerIv,
      ImageView closeIv,
      TextView startAdTv,
      TextView withdrawTv,
      TextView countdownTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.topIv = topIv;
    this.centerIv = centerIv;
    this.closeIv = closeIv;
    this.startAdTv = startAdTv;
    this.withdrawTv = withdrawTv;
    this.countdownTv = countdownTv;
  }

  @NonNull
  public static DialogRedAdResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true attaches the tree to root; false uses root only for layout parameters.
    return ViewDataBinding.<DialogRedAdResultBinding>inflateInternal(inflater, R.layout.dialog_red_ad_result, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogRedAdResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, leaving the caller to add the root view.
    return ViewDataBinding.<DialogRedAdResultBinding>inflateInternal(inflater, R.layout.dialog_red_ad_result, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static DialogRedAdResultBinding bind(@NonNull View view) {
    // The cast holds only for views inflated from dialog_red_ad_result, because that layout id
    // chooses the generated subclass.
    return (DialogRedAdResultBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_red_ad_result);
  }
}
