/*
 * Gives access to an image view and two text views of the dialog_red_envelop_rain_first layout,
 * plus static ways to obtain the binding. Inflation creates a new tree. bind wraps a tree that
 * already exists. Both paths rely on DataBindingUtil's default component. The subclass chosen for
 * the layout provides the views.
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
 * Binding for the dialog of the first visit to the rain.
 */
public abstract class DialogRedEnvelopRainFirstBinding extends ViewDataBinding {
  @NonNull
  public final ImageView openIv;

  @NonNull
  public final TextView countdownTv;

  @NonNull
  public final TextView homeBtn;

  /**
   * The three views are stored as given. _localFieldCount is handed to the base class, which
   * tracks that many observable fields.
   */
  protected DialogRedEnvelopRainFirstBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView openIv,
      TextView countdownTv,
      TextView homeBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.openIv = openIv;
    this.countdownTv = countdownTv;
    this.homeBtn = homeBtn;
  }

  @NonNull
  public static DialogRedEnvelopRainFirstBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<DialogRedEnvelopRainFirstBinding>inflateInternal(inflater, R.layout.dialog_red_envelop_rain_first, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Uses no parent and attachToRoot false, so the new tree is not attached anywhere.
   */
  @NonNull
  public static DialogRedEnvelopRainFirstBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<DialogRedEnvelopRainFirstBinding>inflateInternal(inflater, R.layout.dialog_red_envelop_rain_first, null, false, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must come from dialog_red_envelop_rain_first for the cast to succeed.
   */
  public static DialogRedEnvelopRainFirstBinding bind(@NonNull View view) {
    return (DialogRedEnvelopRainFirstBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_red_envelop_rain_first);
  }
}
