/*
 * Exposes the views of fragment_red_envelop_rain_sign as public fields. They form two LinearLayout
 * groups, the avatar layout and the result layout, each with its own avatar image and text view,
 * plus a close image and ensureTv. No variables are bound, so the visibility and text of both
 * groups are set by the code holding the binding.
 */
package com.garrilix.walk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrilix.walk.R;

/**
 * Binding for the red-envelope rain sign-up page: the amount won (avatar layout) or what is left to 100 yuan (result layout).
 */
public abstract class FragmentRedEnvelopRainSignBinding extends ViewDataBinding {
  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final LinearLayout avatarLayout;

  @NonNull
  public final ImageView avatarIv;

  @NonNull
  public final TextView moneyTv;

  @NonNull
  public final LinearLayout resultLayout;

  @NonNull
  public final ImageView resultAvatarIv;

  @NonNull
  public final TextView remainTv;

  @NonNull
  public final TextView ensureTv;

  /**
   * Fields are assigned from slots 1 to 8 in the order the subclass's sViewsWithIds gives them.
   * The two orders must agree, or a view lands in the wrong field, and a cast fails with
   * ClassCastException where the types differ.
   */
  protected FragmentRedEnvelopRainSignBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView closeIv,
      LinearLayout avatarLayout,
      ImageView avatarIv,
      TextView moneyTv,
      LinearLayout resultLayout,
      ImageView resultAvatarIv,
      TextView remainTv,
      TextView ensureTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeIv = closeIv;
    this.avatarLayout = avatarLayout;
    this.avatarIv = avatarIv;
    this.moneyTv = moneyTv;
    this.resultLayout = resultLayout;
    this.resultAvatarIv = resultAvatarIv;
    this.remainTv = remainTv;
    this.ensureTv = ensureTv;
  }

  @NonNull
  public static FragmentRedEnvelopRainSignBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<FragmentRedEnvelopRainSignBinding>inflateInternal(inflater, R.layout.fragment_red_envelop_rain_sign, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentRedEnvelopRainSignBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<FragmentRedEnvelopRainSignBinding>inflateInternal(inflater, R.layout.fragment_red_envelop_rain_sign, null, false, DataBindingUtil.getDefaultComponent());
  }

  /**
   * For a view already inflated from fragment_red_envelop_rain_sign. The result is cast to this
   * abstract type.
   */
  public static FragmentRedEnvelopRainSignBinding bind(@NonNull View view) {
    return (FragmentRedEnvelopRainSignBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_red_envelop_rain_sign);
  }
}
