/*
 * Exposes five views of the dialog_red_diff_coin_result layout: four text views and an ad
 * container. It also has static methods to create a binding from that layout. Inflating builds a
 * new view tree, and bind wraps a tree already built. Both go through DataBindingUtil's default
 * component. The subclass chosen for the layout passes the views into the constructor.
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
 * Binding for the rain result dialog near 100 yuan: the coins caught and the coins still missing.
 */
public abstract class DialogRedDiffCoinResultBinding extends ViewDataBinding {
  @NonNull
  public final TextView countTv;

  @NonNull
  public final TextView diffCoinTv;

  @NonNull
  public final TextView moneyChangeTv;

  @NonNull
  public final TextView autoExchangeTv;

  @NonNull
  public final FrameLayout adContainer;

  /**
   * The views are assigned in the order given. _localFieldCount is passed up for the base class to
   * size its observable-field tracking.
   */
  protected DialogRedDiffCoinResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView countTv,
      TextView diffCoinTv,
      TextView moneyChangeTv,
      TextView autoExchangeTv,
      FrameLayout adContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.countTv = countTv;
    this.diffCoinTv = diffCoinTv;
    this.moneyChangeTv = moneyChangeTv;
    this.autoExchangeTv = autoExchangeTv;
    this.adContainer = adContainer;
  }

  /**
   * attachToRoot decides whether the inflated tree is added to root or only measured against it. A
   * null root with false yields a detached tree.
   */
  @NonNull
  public static DialogRedDiffCoinResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<DialogRedDiffCoinResultBinding>inflateInternal(inflater, R.layout.dialog_red_diff_coin_result, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogRedDiffCoinResultBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<DialogRedDiffCoinResultBinding>inflateInternal(inflater, R.layout.dialog_red_diff_coin_result, null, false, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must have been inflated from dialog_red_diff_coin_result. The returned binding is
   * cast to this type.
   */
  public static DialogRedDiffCoinResultBinding bind(@NonNull View view) {
    return (DialogRedDiffCoinResultBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_red_diff_coin_result);
  }
}
