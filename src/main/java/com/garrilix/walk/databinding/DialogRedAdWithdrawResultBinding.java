/*
 * Gives typed handles for the Lottie animation view, close image, confirm button and time text of
 * dialog_red_ad_withdraw_result, plus static inflate and bind entry points that use the default
 * data binding component. No variables are declared, so content and clicks go through these
 * fields.
 */
package com.garrilix.walk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import com.airbnb.lottie.LottieAnimationView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrilix.walk.R;

/**
 * Binding for the rain result dialog that offers the withdraw after a video.
 */
public abstract class DialogRedAdWithdrawResultBinding extends ViewDataBinding {
  @NonNull
  public final LottieAnimationView animation;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final TextView confirmBtn;

  @NonNull
  public final TextView timeTv;

  protected DialogRedAdWithdrawResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LottieAnimationView animation,
      ImageView closeIv,
      TextView confirmBtn,
      TextView timeTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.animation = animation;
    this.closeIv = closeIv;
    this.confirmBtn = confirmBtn;
    this.timeTv = timeTv;
  }

  @NonNull
  public static DialogRedAdWithdrawResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the tree to root; false only uses root for layout parameters.
    return ViewDataBinding.<DialogRedAdWithdrawResultBinding>inflateInternal(inflater, R.layout.dialog_red_ad_withdraw_result, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogRedAdWithdrawResultBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the caller must add the returned root view itself.
    return ViewDataBinding.<DialogRedAdWithdrawResultBinding>inflateInternal(inflater, R.layout.dialog_red_ad_withdraw_result, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static DialogRedAdWithdrawResultBinding bind(@NonNull View view) {
    // Only valid for views inflated from dialog_red_ad_withdraw_result, since that layout id picks
    // the subclass the cast expects.
    return (DialogRedAdWithdrawResultBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_red_ad_withdraw_result);
  }
}
