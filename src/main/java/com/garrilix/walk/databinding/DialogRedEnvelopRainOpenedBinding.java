/*
 * Holds nine views of the dialog_red_envelop_rain_opened layout: a plain view, image views, text
 * views and an ad container. Static methods inflate the layout or bind an existing tree of it,
 * both through DataBindingUtil's default component. The subclass chosen for the layout passes
 * every view in.
 */
package com.garrilix.walk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrilix.walk.R;

/**
 * Binding for the dialog shown after signing up: the pay account and the withdraw buttons.
 */
public abstract class DialogRedEnvelopRainOpenedBinding extends ViewDataBinding {
  /**
   * The view carrying the root_view id, typed only as View. It is distinct from the binding's own
   * root, which getRoot returns.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final ImageView bgImage;

  @NonNull
  public final ImageView avatarIv;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView amountTv;

  @NonNull
  public final ImageView withdrawIv;

  @NonNull
  public final TextView btnTv;

  @NonNull
  public final TextView weChatTv;

  @NonNull
  public final FrameLayout adContainer;

  /**
   * The nine views are assigned in parameter order to final fields. _localFieldCount goes to the
   * base class for observable-field tracking.
   */
  protected DialogRedEnvelopRainOpenedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View rootView,
      ImageView bgImage,
      ImageView avatarIv,
      TextView titleTv,
      TextView amountTv,
      ImageView withdrawIv,
      TextView btnTv,
      TextView weChatTv,
      FrameLayout adContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootView = rootView;
    this.bgImage = bgImage;
    this.avatarIv = avatarIv;
    this.titleTv = titleTv;
    this.amountTv = amountTv;
    this.withdrawIv = withdrawIv;
    this.btnTv = btnTv;
    this.weChatTv = weChatTv;
    this.adContainer = adContainer;
  }

  /**
   * When attachToRoot is true, the tree is added to root. When it is false, root only lends layout
   * parameters, and a null root leaves the tree detached.
   */
  @NonNull
  public static DialogRedEnvelopRainOpenedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<DialogRedEnvelopRainOpenedBinding>inflateInternal(inflater, R.layout.dialog_red_envelop_rain_opened, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogRedEnvelopRainOpenedBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<DialogRedEnvelopRainOpenedBinding>inflateInternal(inflater, R.layout.dialog_red_envelop_rain_opened, null, false, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must have been inflated from dialog_red_envelop_rain_opened. The result is cast to
   * this type.
   */
  public static DialogRedEnvelopRainOpenedBinding bind(@NonNull View view) {
    return (DialogRedEnvelopRainOpenedBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_red_envelop_rain_opened);
  }
}
